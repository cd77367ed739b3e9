/*
 * Shows a list of MyItemEnity rows in a dialog that sits at the left edge at full screen height,
 * and reports the tapped row through a callback. The caller builds the dialog with its list,
 * registers a getDialogCheckListener through setmGetDialogCheckListener, and then shows it.
 * onCreate inflates the layout, sets the window animation, position and size, and connects a
 * MyItemAdapter to a vertical RecyclerView. A click on a row's child view passes the row position
 * to the listener and then closes the dialog.
 */
package com.example.admin.blinddatedemo.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.MyItemAdapter;
import com.example.admin.blinddatedemo.model.bean.MyItemEnity;

import java.util.ArrayList;
import java.util.List;

public class MyItemDialog extends Dialog{

    private MyItemAdapter myItemAdapter; //列表适配器
    /**
     * Both constructors replace this with the caller's list reference, which may be null; the same
     * list is later handed to the adapter.
     */
    private List<MyItemEnity> mLists = new ArrayList<>(); // 列表数据
    private RecyclerView recyclerView; //列表
    private Context context;
    private Activity activity; //父类对象
    private getDialogCheckListener mGetDialogCheckListener; //回调

    //定义回调接口
    public interface getDialogCheckListener {
        /**
         * Receives the adapter position of the row whose child view was clicked.
         */
        void itemCheck(int position);
    }

    //设置监听事件方法
    public void setmGetDialogCheckListener(getDialogCheckListener mGetDialogCheckListener) {
        this.mGetDialogCheckListener = mGetDialogCheckListener;
    }

    /**
     * @param context  上下文件
     * @param resId    指定该dialog的样式
     * @param activity 父类对象
     * @param mLists   列表数据
     */
    public MyItemDialog(@NonNull Context context, @StyleRes int resId, Activity activity, List<MyItemEnity> mLists) {
        // resId is the dialog theme and is passed to Dialog unchanged.
        super(context, resId);
        this.context = context;
        this.activity = activity;
        this.mLists = mLists;
    }

    public MyItemDialog(@NonNull Context context, Activity activity, List<MyItemEnity> mLists) {
        // Uses the default dialog theme.
        super(context);
        this.context = context;
        this.activity = activity;
        this.mLists = mLists;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_my_item, null);
        //获取控件
        recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
        //将布局设置给Dialog
        setContentView(view);
        initView();
        //获取dialog所在的窗体
        Window dialogWindow = getWindow();
        //设置dialog出入动画
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogStyle);
        //从左边弹出，设置坐标
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // With LEFT gravity, x and y of 0 put the window flush against the left edge; y has no
        // visible effect because the height fills the screen.
        params.y = 0;
        params.x = 0;
        params.gravity = Gravity.LEFT;
        // WRAP_CONTENT width lets the list's content decide how far the panel reaches across the
        // screen, and MATCH_PARENT height makes it span the full height.
        params.width =  WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        //消除边距
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // Pushes the edited layout parameters to the window so the gravity and size take effect.
        this.onWindowAttributesChanged(params);
        //设置RecyclerView数据样式，这里是纵向滚动
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        //设置Adapter
        myItemAdapter = new MyItemAdapter(R.layout.item_my_item, mLists);
        recyclerView.setAdapter(myItemAdapter);
        // BaseQuickAdapter reports clicks on a row's child views here, separately from clicks on
        // the whole row.
        myItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // With no registered listener the click is ignored and the dialog stays open; with
                // one, the position is delivered first and the dialog is dismissed afterwards.
                if(mGetDialogCheckListener != null) {
                    mGetDialogCheckListener.itemCheck(position);
                    dismiss();
                }
            }
        });
    }

    private void initView() {
    }
}
