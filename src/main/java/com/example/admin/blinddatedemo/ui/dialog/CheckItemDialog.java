/*
 * Bottom sheet that lists the given strings in a RecyclerView and reports the index the user
 * checks. onCreate inflates the layout and builds the adapter over the list. It then pins the
 * window to the bottom of the screen at full width before wiring the adapter's check callback to
 * the dialog's own listener. The Activity is used only to read the display height for that
 * positioning.
 */
package com.example.admin.blinddatedemo.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.CheckItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class CheckItemDialog extends Dialog {

    private Context context;
    private RecyclerView recyclerView;
    private CheckItemAdapter adapter;
    private getDialogCheckListener mGetDialogCheckListener;
    private List<String> mLists = new ArrayList<>();
    private Activity activity;

    /**
     * The list reference is kept as given and passed to the adapter when the dialog is first
     * created.
     */
    public CheckItemDialog(@NonNull Context context, int themeResId, Activity activity, List<String> lists) {
        super(context, themeResId);
        this.context = context;
        this.activity = activity;
        this.mLists = lists;
    }

    public CheckItemDialog(@NonNull Context context, Activity activity, List<String> lists) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.mLists = lists;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_check_item, null);
        // recyclerView must be found before initView, which attaches the layout manager and
        // adapter to it.
        recyclerView = view.findViewById(R.id.recyclerView);
        setContentView(view);
        initView();
        /*-获得当前窗体-*/
        Window window = this.getWindow();
        /*-设置dialog在屏幕底部-*/
        window.setWindowAnimations(R.style.ActionSheetDialogStyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0; //这两句设置了dialog的位置
        // A y offset equal to the display height moves the window to the bottom of the screen.
        wl.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        /*-设置dialog宽度铺满屏幕，高度自适应-*/
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Clearing the decor view padding lets the content reach both screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // Applies the changed position and size to the window.
        onWindowAttributesChanged(wl);
        // Registered after initView because the adapter is created there. The dialog listener is
        // looked up on each check, so it can be set after the dialog is shown.
        adapter.setTextCheckListener((int index) -> {
            if (mGetDialogCheckListener != null) {
                mGetDialogCheckListener.itemCheck(index);
            }
        });
    }

    public void setmGetDialogCheckListener(getDialogCheckListener listener) {
        this.mGetDialogCheckListener = listener;
    }

    public interface getDialogCheckListener {
        void itemCheck(int pos);
    }

    private void initView() {
        adapter = new CheckItemAdapter(context, mLists);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }
}
