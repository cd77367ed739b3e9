/*
 * Base for the app's fragments: it inflates the subclass's layout once, binds ButterKnife fields,
 * and then calls initData and initView in that order. Later onCreateView calls return the same
 * root view. It also provides a reusable loading dialog, which HTTP error callbacks close, and
 * paging fields (page size, offset, refresh and more flags) for subclasses. mContext is captured
 * in onCreate, so showLoading works only after that point.
 */
package com.example.admin.blinddatedemo.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.example.admin.blinddatedemo.presenter.BaseView;
import com.example.admin.blinddatedemo.util.WrapContentLinearLayoutManager;

/**
 * fragment基类
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    /**
     * getClass() returns the concrete subclass, so each fragment gets its own name as its tag.
     */
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;

    protected View rootView; //父布局
    protected int mWidth, mHeight; /*宽高*/

    protected boolean refresh = true; /*下拉刷新*/
    protected boolean hasMore = true; /*上拉加载更多*/
    protected final static int SIZE = 10; /*条数*/
    protected int mOffset = 1; /*位移量*/
    protected int lastVisibleItem; /*最后一个可见的item的位置*/
    protected WrapContentLinearLayoutManager linearLayoutManager; /*RecyclerView的LinearLayoutManager*/

    /**
     * 初始化播放界面大小
     */
    protected void observerView(int w, int h) {
        // Needs an attached activity. mWidth is the screen width in pixels and mHeight is mWidth *
        // w / h in integer arithmetic. For example, a 1080-pixel screen with w=9 and h=16 gives
        // 1080*9/16 = 607. An h of 0 throws ArithmeticException.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mWidth = metrics.widthPixels;
        mHeight = mWidth * w / h;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    //初始化布局
    protected abstract int getPageLayoutID();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // Because rootView is reused, a fragment recreating its view keeps the old views and
            // is not bound or initialised again.
            if (rootView == null) {
                rootView = inflater.inflate(getPageLayoutID(), container, false);
                ButterKnife.bind(this, rootView);
                initData();
                initView(savedInstanceState);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化视图
     */
    protected abstract void initView(Bundle savedInstanceState);

    @Override
    public void onHttpSuccess(int typeCode, Message msg) {
    }

    @Override
    public void onHttpError(int typeCode, String msg) {
        // Every HTTP error closes the current loading dialog; success callbacks leave it to
        // subclasses.
        dismissLoading();
    }

    public Dialog loadingDialog;
    private MaterialDialog materialDialog;
    private MaterialDialog.Builder builder;
    public void showLoading()
    {
        // The builder is created once and reused, so content set by showLoading(String) remains:
        // showLoading("x") followed later by showLoading() shows "x" again.
        if (builder == null) {
            builder = new MaterialDialog.Builder(mContext);
            builder.cancelable(false);
            builder.title("等一下");
            builder.content("正在请求数据...").progress(true, 0);
        }
        // Each call shows a new dialog and keeps only the newest one for dismissLoading, so a
        // dialog shown earlier without a dismiss stays open.
        materialDialog = builder.show();
    }

    public void showLoading(String message)
    {
        if(builder==null){
            builder = new MaterialDialog.Builder(mContext);
            builder.cancelable(false);
            builder.title("等一下");
        }
        builder.content(message).progress(true, 0);
        materialDialog = builder.show();
    }
    public void dismissLoading() {
        // Only the most recently shown dialog is closed.
        if (materialDialog != null)
            materialDialog.dismiss();
    }
}
