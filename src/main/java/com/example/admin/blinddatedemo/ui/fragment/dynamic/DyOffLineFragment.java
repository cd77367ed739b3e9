/*
 * Lists offline activities and loads page 1 through DYPresenter.selectActivityList on every resume
 * and on every pull-to-refresh. A reply with code 132 replaces the adapter's data, hides loading
 * and stops the refresh spinner, while an error also toasts its message. Each item child tap first
 * checks for a saved userId and otherwise prompts for login. A row tap opens the activity detail.
 * A tvType tap opens a payment web page when the activity is open and not yet joined, and shows a
 * notice dialog otherwise. The unbinder saved in onCreateView is released in onDestroyView.
 */
package com.example.admin.blinddatedemo.ui.fragment.dynamic;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.DyOfflineAdapter;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.model.bean.hd.LineOffGoods;
import com.example.admin.blinddatedemo.presenter.DYPresenter;
import com.example.admin.blinddatedemo.ui.activity.LoginActivity;
import com.example.admin.blinddatedemo.ui.activity.WebActivity;
import com.example.admin.blinddatedemo.ui.activity.dy.DyOfflineDetailActivity;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.ui.fragment.BaseFragment;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DyOffLineFragment extends BaseFragment {
    private List<Object> mList = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    Unbinder unbinder;
    private DyOfflineAdapter dyOfflineAdapter;
    private DYPresenter dyPresenter;

    /**
     * One map is shared by the resume and refresh requests. Each request overwrites the same two
     * keys, userId and indexPage.
     */
    private HashMap<String, Object> map = new HashMap<>();

    private int indexPage = 1;

    @Override
    protected void initData() {
        dyPresenter = new DYPresenter(this, getContext());
    }

    /**
     * Read from preferences only when a payment tap happens. A failed read keeps whatever value
     * was last read, which is null at first.
     */
    private UserBean userBean = null;

    @Override
    protected void initView(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dyOfflineAdapter = new DyOfflineAdapter(R.layout.item_dy_offline);
        recyclerView.setAdapter(dyOfflineAdapter);
        // Handles taps on item child views. The switch below acts on the ly and tvType ids and
        // ignores any other id.
        dyOfflineAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A missing userId blocks every child action and shows the login prompt. Only a
            // confirm click opens LoginActivity.
            if (PreferenceUtils.getValue("userId", null) == null) {
                new CommomDialog(getContext(), R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            LoginActivity.startAction(getContext());
                            dialog.dismiss();
                        }
                    }
                }).setTitle("").show();
                return;
            }
            switch (view.getId()) {
                case R.id.ly:

                    // The adapter item is cast to ActivityInfoListBean, which is the type
                    // DyOfflineDetailActivity is given.
                    DyOfflineDetailActivity.startAction(getContext(),(LineOffGoods.ResultBean.ActivityInfoListBean)dyOfflineAdapter.getData().get(position));

                    break;
                case R.id.tvType:
                    TextView tvType = (TextView) view.getRootView().findViewById(R.id.tvType);
                    // Payment is offered only when the status is the string "1" and enrollStatus
                    // is 0. For example, status "1" with enrollStatus 0 opens payment, while
                    // status "1" with enrollStatus 1, or status "2", shows the dialog.
                    if (dyOfflineAdapter.getData().get(position).getStatus().equals("1") && dyOfflineAdapter.getData().get(position).getEnrollStatus() == 0) {
                        //可以报名，进入支付页面
                        try {
                            userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
                        } catch (Exception e) {
                            e.printStackTrace();}
                        // Stops before building the URL, because the name and phone below are read
                        // from userBean.
                        if (userBean == null) {
                            ToastUtils.show("用户信息读取失败，请重新登录");
                            break;
                        }
                        // Name and phone go through Uri.encode, so characters like '&' or spaces
                        // cannot split the query; for example, a name "A&B" becomes "A%26B".
                        // userId and activityId are added without encoding.
                        WebActivity.startAction(getContext(), "#/pages/payActivity/payActivity?userId=" + PreferenceUtils.getValue("userId", "") + "&activityId=" + dyOfflineAdapter.getData().get(position).getId() + "&fieldname=" + Uri.encode(userBean.getResult().getUserInfo().getName()) + "&fieldphone=" + Uri.encode(userBean.getResult().getUserInfo().getPhone()), "");
                    } else {
                        //已经报名或活动已截止报名
                        new Commom2Dialog(getContext(), R.style.dialog, "你已经报名成功或者活动已经截止报名", null).show();
                    }
                    break;
                default:
                    break;
            }

        });

        // Pull-to-refresh always asks for page 1. The spinner is stopped in onHttpSuccess for code
        // 132 or in onHttpError.
        swipe.setOnRefreshListener(() -> {
            map.put("userId", PreferenceUtils.getValue("userId", ""));
            map.put("indexPage", 1);
            dyPresenter.selectActivityList(map);
        });

    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_dy_offline;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binding is stored so onDestroyView can release it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, swipe is null, which is why the reply handlers check it before use.
        unbinder.unbind();
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        super.onHttpSuccess(what, msg);
        switch (what) {
            // Code 132 is the reply to selectActivityList. replaceData swaps in the whole new list
            // rather than appending to it.
            case 132:
                dismissLoading();
                LineOffGoods lineOffGoods = (LineOffGoods) msg.obj;
                dyOfflineAdapter.replaceData(lineOffGoods.getResult().getActivityInfoList());
                dyOfflineAdapter.notifyDataSetChanged();
                // A reply can arrive after the view was destroyed and unbound, and swipe is null
                // then.
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHttpError(int what, String msg) {
        super.onHttpError(what, msg);
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
        dismissLoading();
        ToastUtils.show(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("线下活动", "显示");
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        map.put("indexPage", 1);
        dyPresenter.selectActivityList(map);
    }
}
