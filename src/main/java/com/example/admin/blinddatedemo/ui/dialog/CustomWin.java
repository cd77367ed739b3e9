/*
 * Pop-up menu that lists four fixed entries, each with an icon, in a RecyclerView and passes the
 * tapped position to an onItemChck callback. The constructor sets the size and touch behaviour,
 * inflates the layout and calls initData, so the list exists once the window is built. The
 * callback is read at click time, so it can be registered at any point.
 */
package com.example.admin.blinddatedemo.ui.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.ImgAndStrAdapter;
import com.example.admin.blinddatedemo.model.bean.ImgAndStrEnity;

import java.util.ArrayList;
import java.util.List;

public class CustomWin extends PopupWindow {

    private Context context;
    private List<ImgAndStrEnity> list = new ArrayList<>();
    private RecyclerView listView;
    private ImgAndStrAdapter imgAndStrAdapter;
    private View view;

    private onItemChck onItemChck;

    public CustomWin(Context context, int width, int height) {
        this.context = context;
        setWidth(width);
        setHeight(height);
        // Focusable plus outside-touchable with a background drawable set lets a tap outside or
        // the back key close the window.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        view = LayoutInflater.from(context).inflate(R.layout.popwin_menu, null);
        setContentView(view);
        setAnimationStyle(R.style.ActionSheetDialogStyle);
        initData();
    }

    /**
     * Both dimensions wrap the content, so the window is only as wide as its widest row.
     */
    public CustomWin(Context context) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Positions follow the order of the add calls: 0 for the first entry through 3 for the last.
     */
    private void initData() {
        list.add(new ImgAndStrEnity(R.mipmap.face, "颜值配"));
        list.add(new ImgAndStrEnity(R.mipmap.shake, "摇一摇"));
        list.add(new ImgAndStrEnity(R.mipmap.matchmaker_gold, "申请红娘"));
        list.add(new ImgAndStrEnity(R.mipmap.heart, "约TA"));
        listView = (RecyclerView) view.findViewById(R.id.title_list);
        imgAndStrAdapter = new ImgAndStrAdapter(R.layout.item_meuc, list);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(imgAndStrAdapter);
        imgAndStrAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            // With no callback registered, taps are ignored.
            if (onItemChck != null) {
                onItemChck.ItemCheck(position);
            }
        });

    }

    public void setOnItemCheck(onItemChck onItemChck) {
        this.onItemChck = onItemChck;
    }

    public interface onItemChck {
        void ItemCheck(int position);
    }
}
