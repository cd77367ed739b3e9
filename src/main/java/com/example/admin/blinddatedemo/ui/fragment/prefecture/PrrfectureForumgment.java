/*
 * Lists forum posts in a paged RecyclerView with pull-to-refresh and load-more, and handles likes,
 * comments, profile opening and sharing from each row. Requests go through
 * PrefecturePresenter.listForum with the shared map carrying userId and indexPage. Results arrive
 * in onHttpSuccess, where each forum item is copied into a ListAllDynamic.ResultBean.DynamicBean
 * so DynamicAdapter can show it. The refresh flag decides whether a page replaces or extends the
 * list, and position remembers which row a like request was for until its response comes back.
 * onHttpError rolls back a failed load-more page.
 */
package com.example.admin.blinddatedemo.ui.fragment.prefecture;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.DynamicAdapter;
import com.example.admin.blinddatedemo.model.bean.ListForum;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.model.bean.prefecture.ListAllDynamic;
import com.example.admin.blinddatedemo.presenter.PrefecturePresenter;
import com.example.admin.blinddatedemo.ui.activity.DyCommentOneActivity;
import com.example.admin.blinddatedemo.ui.activity.HomeDetailsActivity;
import com.example.admin.blinddatedemo.ui.activity.IssueActivity;
import com.example.admin.blinddatedemo.ui.activity.LoginActivity;
import com.example.admin.blinddatedemo.ui.activity.WebActivity;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.ui.fragment.BaseFragment;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PrrfectureForumgment extends BaseFragment {
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvIssue)
    TextView tvIssue;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    Unbinder unbinder;

    private List<Object> mList = new ArrayList<>();
    private DynamicAdapter dynamicAdapter;
    private PrefecturePresenter prefecturePresenter;
    /**
     * Shared request parameters: userId and indexPage are written before listForum calls, and
     * every later call reuses the same map.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Page number sent to listForum, starting at 1; load-more raises it and every refresh resets
     * it to 1.
     */
    private int indexPage = 1;  //页码
    /**
     * Row index of the last like or unlike request, read when response code 122 or 125 arrives.
     */
    private int position = 0;

    /**
     * Stored profile of the current user, reloaded on each resume and read by the same-sex check
     * on row clicks.
     */
    private UserBean userBean = null;

    @Override
    protected void initData() {
        // The presenter must exist before onResume and the listeners call listForum on it.
        prefecturePresenter = new PrefecturePresenter(this, getContext());
        // Setting refresh makes the first response replace the adapter contents instead of
        // appending.
        refresh = true;
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        map.put("indexPage", indexPage);
        prefecturePresenter.listForum(map);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, replacing any pages loaded before, and picks up a
        // userId that may have changed after a login.
        refresh = true;
        indexPage = 1;
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        map.put("indexPage", indexPage);
        prefecturePresenter.listForum(map);
        try {
            // A failed read is only printed, and userBean then keeps its previous value, possibly
            // null.
            userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        dynamicAdapter = new DynamicAdapter(R.layout.item_forum_fragment);
        recyclerView.setAdapter(dynamicAdapter);

        tvIssue.setOnClickListener(view -> {
            IssueActivity.startAction(getContext(), 1);
        });
        // Asks for the next page; if that request fails, onHttpError steps indexPage back.
        // Example: after page 1 this sends 2, an error returns it to 1, and the next scroll sends
        // 2 again.
        dynamicAdapter.setOnLoadMoreListener(() -> {
            indexPage++;
            map.put("indexPage", indexPage);
            prefecturePresenter.listForum(map);
        });

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same reset as onResume: page 1 with refresh set, so the response replaces the
                // list.
                refresh = true;
                indexPage = 1;
                map.put("userId", PreferenceUtils.getValue("userId", ""));
                map.put("indexPage", indexPage);
                prefecturePresenter.listForum(map);
            }
        });
        //点赞
        dynamicAdapter.setOnItemChildClickListener((adapter, view, position1) -> {

            // Every child click first requires a stored userId; without one, only the login prompt
            // appears and no row action runs.
            if (PreferenceUtils.getValue("userId", null) == null) {
                CommomDialog commomDialog = new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            LoginActivity.startAction(getContext());
                            dialog.dismiss();
                        }
                    }
                }).setTitle("");
                commomDialog.show();
                return;
            }

            // Blocks interaction when the viewer and the row's author have the same sex, unless
            // the row is the viewer's own; both ids are turned into strings before comparing.
            if (userBean.getResult().getUserInfo().getSex().equals(dynamicAdapter.getData().get(position1).getSex())
                    && !(dynamicAdapter.getData().get(position1).getUserId() + "").equals(userBean.getResult().getUserInfo().getId() + "")) {
                ToastUtils.show("同性不能互动");
                return;
            }

            switch (view.getId()) {
                case R.id.imgGood:
                    if (PreferenceUtils.getValue("userId", null) != null) {
                        // Remembered so the like response updates this row; a tap on another row
                        // before the response arrives would move it.
                        position = position1;
                        // A local map, separate from the paging map field, so like parameters do
                        // not end up in listForum requests.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("userId", PreferenceUtils.getValue("userId", ""));
                        map.put("relevanceId", dynamicAdapter.getData().get(position1).getId() + "");
                        map.put("type", 5);
                        // A praise status of "1" is what a successful like writes, so this tap
                        // unlikes; any other value sends a like.
                        if (dynamicAdapter.getData().get(position1).getPraiseStatus().equals("1")) {
                            showLoading();
                            prefecturePresenter.cancelLike(map);

                        } else {
                            showLoading();
                            prefecturePresenter.like(map);
                        }
                    } else {
                        CommomDialog commomDialog = new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    LoginActivity.startAction(getContext());
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("");
                        commomDialog.show();
                    }
                    break;
                // The row body and the comment label both open DyCommentOneActivity with the row's
                // item.
                case R.id.ly:
                    DyCommentOneActivity.startAction(getContext(), dynamicAdapter.getData().get(position1), 2);
                    break;
                case R.id.imgHead:
                    // Opening one's own profile is refused with a notice instead of navigating.
                    if ( PreferenceUtils.getValue("userId", "").equals(dynamicAdapter.getData().get(position1).getUserId())   ) {
                        Commom2Dialog commomDialog3 = new Commom2Dialog(mContext, R.style.dialog, "自己无法查看自己", new Commom2Dialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                dialog.dismiss();
                            }
                        }).setCel("知道了");
                        commomDialog3.show();
                        return;
                    }

                    HomeDetailsActivity.startAction(getContext(), dynamicAdapter.getData().get(position1).getUserId());
                    break;
                case R.id.tvSay:
                    DyCommentOneActivity.startAction(getContext(), dynamicAdapter.getData().get(position1), 2);
                    break;
                case R.id.tvShare:
                    if (PreferenceUtils.getValue("userId", null) == null) {
                        CommomDialog commomDialog = new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    LoginActivity.startAction(getContext());
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("");
                        commomDialog.show();
                        return;
                    }
                    // A local copy re-read from preferences; if the read fails it stays null.
                    UserBean userBean = null;
                    try {
                        userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Uri.encode percent-encodes the nickname so characters such as & or spaces
                    // cannot break the query; for example "A&B" becomes "A%26B".
                    WebActivity.startAction(getContext(), "#/pages/sharedisplay/sharedisplay?referrerId=" + PreferenceUtils.getValue("userId", "")
                            + "&nickname=" + Uri.encode(userBean.getResult().getUserInfo().getNickname()), "");
                    break;
            }

        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_prefecture_forum;
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        super.onHttpSuccess(what, msg);
        // Code 154 carries a ListForum in msg.obj. Each HlForumsBean is copied field by field into
        // a DynamicBean, with time, id and counts turned into strings for its setters.
        if (what == 154) {
            List<ListAllDynamic.ResultBean.DynamicBean> forumBeanList = new ArrayList<>();
            ListForum listForum = (ListForum) msg.obj;
            // A null forum list skips both replace and append, leaving paging state as is, but the
            // spinner and empty view below still update.
            if (listForum.getResult().getHlForums() != null) {
                for (ListForum.ResultBean.HlForumsBean hlForumsBean : listForum.getResult().getHlForums()) {
                    ListAllDynamic.ResultBean.DynamicBean forumBean = new ListAllDynamic.ResultBean.DynamicBean();
                    forumBean.setTitle(hlForumsBean.getTitle());
                    forumBean.setContent(hlForumsBean.getContent());
                    forumBean.setTime(hlForumsBean.getTime() + "");
                    forumBean.setDynamicCommentCount(hlForumsBean.getFourmCommentCount() + "");
                    forumBean.setDynamicPraiseCount(hlForumsBean.getFourmPraiseCount() + "");
                    forumBean.setImage(hlForumsBean.getImage());
                    forumBean.setId(hlForumsBean.getId() + "");
                    forumBean.setUserId(hlForumsBean.getUserId());
                    forumBean.setVideo(hlForumsBean.getVideo());
                    forumBean.setPraiseStatus(hlForumsBean.getPraiseStatus());
                    forumBean.setShareNum(hlForumsBean.getShareNum() + "");
                    forumBeanList.add(forumBean);
                }
                // A refresh result replaces the data and clears refresh, so later pages append.
                if (refresh) {
                    dynamicAdapter.replaceData(forumBeanList);
                    dynamicAdapter.notifyDataSetChanged();
                    dynamicAdapter.loadMoreComplete();
                    refresh = false;
                } else {
                    dynamicAdapter.addData(forumBeanList);
                    dynamicAdapter.notifyDataSetChanged();
                    dynamicAdapter.loadMoreComplete();
                    // An empty page ends load-more; a non-empty page leaves it enabled for the
                    // next scroll.
                    if (listForum.getResult().getHlForums().size() == 0) {
                        dynamicAdapter.loadMoreEnd();
                    }

                }
            }

            // Bound views may already be cleared by unbind in onDestroyView, so a late response
            // checks them before use.
            if (swipe != null) {
                swipe.setRefreshing(false);
            }
            if (blandLl == null) {
                return;
            }
            // blandLl, the empty-state layout, is shown only when the adapter holds no rows.
            if (dynamicAdapter.getData().size() > 0) {
                blandLl.setVisibility(View.GONE);
            } else {
                blandLl.setVisibility(View.VISIBLE);
            }
        } else if (what == 122) {
            dismissLoading();
            // Code 122 marks the row at position as liked and adds one to its count, so "4"
            // becomes "5"; the count string must parse as an integer.
            dynamicAdapter.getData().get(position).setPraiseStatus("1");
            dynamicAdapter.getData().get(position).setDynamicPraiseCount((Integer.valueOf(dynamicAdapter.getData().get(position).getDynamicPraiseCount()) + 1) + "");
            dynamicAdapter.notifyItemChanged(position);
        } else if (what == 125) {
            dismissLoading();
            // Code 125 reverses a like: the status becomes "0" and the count drops by one, so "5"
            // becomes "4".
            dynamicAdapter.getData().get(position).setPraiseStatus("0");
            dynamicAdapter.getData().get(position).setDynamicPraiseCount((Integer.valueOf(dynamicAdapter.getData().get(position).getDynamicPraiseCount()) - 1) + "");
            dynamicAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onHttpError(int what, String error) {
        super.onHttpError(what, error);
        // Also ends the loading indicator shown for like requests.
        dismissLoading();
        ToastUtils.show(error);
        // Only a failed load-more undoes the page increment and marks loading failed; a failed
        // refresh leaves indexPage at 1.
        if (what == 154 && !refresh) {
            indexPage--;
            dynamicAdapter.loadMoreFail();
        }
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }
}
