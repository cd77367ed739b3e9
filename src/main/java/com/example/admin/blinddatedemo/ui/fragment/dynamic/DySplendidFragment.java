/*
 * Shows a pull-to-refresh list of moments loaded through DYPresenter, and lets the user open a
 * moment, like or unlike it, or share a link, each gated on a stored userId. The list request
 * (methodId 134) is sent on resume, when the fragment becomes visible and on pull-to-refresh,
 * using the shared map, which holds indexPage 1 and the current userId. Like and cancel-like taps
 * record the tapped row in the position field before calling the presenter. onHttpSuccess then
 * updates that row's status and count for 122 or 125, so a response applies to whichever row was
 * tapped last. Errors dismiss the loading dialog, show a toast and stop the spinner.
 */
package com.example.admin.blinddatedemo.ui.fragment.dynamic;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.DySplendidAdapter;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.model.bean.hd.LineJCGoods;
import com.example.admin.blinddatedemo.presenter.DYPresenter;
import com.example.admin.blinddatedemo.ui.activity.LoginActivity;
import com.example.admin.blinddatedemo.ui.activity.WebActivity;
import com.example.admin.blinddatedemo.ui.activity.dy.DyOfflineOneActivity;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.ui.fragment.BaseFragment;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DySplendidFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    Unbinder unbinder;
    private List<Object> mList = new ArrayList<>();
    private DySplendidAdapter dySplendidAdapter;
    /**
     * Request parameters reused by every list load; only userId is rewritten before each call.
     */
    private HashMap<String,Object> map= new HashMap<>();
    private DYPresenter dyPresenter;
    /**
     * Row index of the most recent like or cancel-like request, read back when its response
     * arrives.
     */
    private int position = 0;

    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_dy_offline;
    }

    @Override
    protected void initData() {
        // The presenter reports results back to this fragment through onHttpSuccess and
        // onHttpError.
        dyPresenter = new DYPresenter(this,getContext());
        // The page number is set only here, so each load asks for page 1 and replaces the whole
        // list.
        map.put("indexPage",1);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dySplendidAdapter = new DySplendidAdapter(R.layout.item_dy_splendid);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(dySplendidAdapter);
        // The spinner stays on until the first list response or an error turns it off.
        swipe.setRefreshing(true);
        // One listener serves all child views of a row and branches on the id of the view that was
        // tapped.
        dySplendidAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ly) {
                // No stored userId counts as logged out, and a login prompt is shown instead of
                // the action.
                if (PreferenceUtils.getValue("userId", null) == null) {
                    CommomDialog dialog = new CommomDialog(getContext(), R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // Only a confirm press opens the login screen and dismisses the
                            // dialog; any other press does nothing here.
                            if (confirm) {
                                LoginActivity.startAction(getContext());
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("");
                    dialog.show();
                } else {
                    // Opens the moment with the constant 5, its content, its id converted to a
                    // string, and its cover image.
                    DyOfflineOneActivity.startAction(getContext(), 5, dySplendidAdapter.getData().get(position).getMomentInfo().getContent(), dySplendidAdapter.getData().get(position).getMomentInfo().getId() + "", dySplendidAdapter.getData().get(position).getMomentInfo().getCover());
                }
            } else if (view.getId() == R.id.imgGood) {

                if (PreferenceUtils.getValue("userId", null) != null) {
                    // In a lambda, this is the fragment, so this sets the field from the lambda's
                    // position parameter, which shadows it.
                    this.position = position;
                    HashMap<String, Object> like = new HashMap<>();
                    like.put("userId", PreferenceUtils.getValue("userId", ""));
                    like.put("relevanceId", dySplendidAdapter.getData().get(position).getMomentInfo().getId() + "");
                    like.put("type", 7);
                    // A status of "1" marks the row as already liked, so the tap cancels the like;
                    // any other value sends a like.
                    if (dySplendidAdapter.getData().get(position).getThumpUpStatus().equals("1")) {
                      showLoading();
                        dyPresenter.cancelLike(like);
                    }else{
                      showLoading();
                        dyPresenter.like(like);

                    }

                } else {
                    CommomDialog dialog = new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                LoginActivity.startAction(getContext());
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("");
                    dialog.show();
                }

            } else if (view.getId() == R.id.tvShare) {
                if (PreferenceUtils.getValue("userId",null)== null) {
                    CommomDialog dialog = new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                LoginActivity.startAction(getContext());
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("");
                    dialog.show();
                }else{
                    // If reading the stored user throws, the error is printed, userBean stays null
                    // and no share page opens.
                    UserBean userBean=null;
                    try {
                        userBean=(UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (userBean != null) {
                        // The nickname is URL-encoded, so "a b" becomes "a%20b"; the referrerId is
                        // the raw userId.
                        WebActivity.startAction(getContext(), "#/pages/sharedisplay/sharedisplay?referrerId=" + PreferenceUtils.getValue("userId", "")+"&nickname="+Uri.encode(userBean.getResult().getUserInfo().getNickname()), "");
                    }
                }
            } else if (view.getId() == R.id.lyGood) {

                // Same like or cancel-like logic as the imgGood branch, so a tap on either view
                // gives the same result.
                if (PreferenceUtils.getValue("userId", null) != null) {
                    this.position = position;
                    HashMap<String, Object> like = new HashMap<>();
                    like.put("userId", PreferenceUtils.getValue("userId", ""));
                    like.put("relevanceId", dySplendidAdapter.getData().get(position).getMomentInfo().getId() + "");
                    like.put("type", 7);
                    if (dySplendidAdapter.getData().get(position).getThumpUpStatus().equals("1")) {
                      showLoading();
                        dyPresenter.cancelLike(like);
                    }else{
                      showLoading();
                        dyPresenter.like(like);

                    }
                } else {
                    CommomDialog dialog = new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                LoginActivity.startAction(getContext());
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("");
                    dialog.show();
                }
            }

        });
        swipe.setOnRefreshListener(() -> {
            // The userId is read again on each refresh, so a login since the last load is picked
            // up.
            map.put("userId",PreferenceUtils.getValue("userId", ""));
            dyPresenter.selectMomentList(map);
        });
    }

    /**
     * Wraps an HTML fragment in a page with a device-width viewport and images capped at full
     * width; "<p>x</p>" comes back as the head, then "<p>x</p></body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        return head + bodyHTML + "</body></html>";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binding returned here is kept so onDestroyView can release the view fields.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls swipe and the other view fields, which is why the callbacks check swipe
        // for null.
        unbinder.unbind();
    }

    @Override
    public void onHttpError(int methodId, String error) {
        super.onHttpError(methodId, error);
        dismissLoading();
        ToastUtils.show(error);
        // A response that arrives after the view is destroyed finds swipe null, and this step is
        // skipped.
        if (swipe!=null){
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, for example after returning from login or a
        // detail screen.
        map.put("userId",PreferenceUtils.getValue("userId",""));
        dyPresenter.selectMomentList(map);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The empty catch swallows any failure here, such as dyPresenter still being null when
        // visibility is set before initData has run.
        try{
            if (getUserVisibleHint()){
                map.put("userId",PreferenceUtils.getValue("userId",""));
                dyPresenter.selectMomentList(map);
            }
        }catch (Exception e){
        }
    }

    @Override
    public void onHttpSuccess(int methodId, Message msg) {
        super.onHttpSuccess(methodId, msg);
        // 134: moment list, 122: like, 125: cancel like
        if (methodId == 134) {
            dismissLoading();
            LineJCGoods lineJCGoods=(LineJCGoods) msg.obj;
            // A null list clears all rows; an empty but non-null list is handled below.
            if (lineJCGoods.getResult().getMomentList()==null){
                dySplendidAdapter.replaceData(new ArrayList<>());
                dySplendidAdapter.notifyDataSetChanged();
                dySplendidAdapter.loadMoreComplete();
            }else{
                dySplendidAdapter.replaceData(lineJCGoods.getResult().getMomentList());
                dySplendidAdapter.notifyDataSetChanged();
                // loadMoreEnd is reached only when the server returns an empty list, not a null
                // one.
                if (dySplendidAdapter.getData().size()==0){
                    dySplendidAdapter.loadMoreEnd();
                }
            }
            if (swipe!=null){
                swipe.setRefreshing(false);
            }
        } else if (methodId == 122) {
            dismissLoading();
            // The count is stored as a string; "4" is parsed, raised to 5, and stored back as "5".
            dySplendidAdapter.getData().get(position).setThumpUpStatus("1");
            dySplendidAdapter.getData().get(position).getMomentInfo().setThumpUp(Integer.valueOf(dySplendidAdapter.getData().get(position).getMomentInfo().getThumpUp()) + 1 + "");
            dySplendidAdapter.notifyItemChanged(position);

        } else if (methodId == 125) {
            dismissLoading();
            dySplendidAdapter.getData().get(position).setThumpUpStatus("0");
            // The reverse of a like: a count of "5" becomes "4", and the status goes back to "0".
            dySplendidAdapter.getData().get(position).getMomentInfo().setThumpUp(Integer.valueOf(dySplendidAdapter.getData().get(position).getMomentInfo().getThumpUp()) - 1 + "");
            dySplendidAdapter.notifyItemChanged(position);

        }
    }
}
