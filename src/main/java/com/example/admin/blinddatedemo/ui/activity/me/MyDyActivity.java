/*
 * Shows a paged feed of dynamics for one user, chosen by the "userId" intent extra. The activity
 * takes one of two modes: when that id matches the stored signed-in id it lists the user's own
 * posts with statusCode 5; otherwise it lists that user's posts with statusCode 6 and the viewed
 * id sent as isomerismId. onResume reloads page 1 on every return, and list, like, unlike and
 * delete responses arrive in onHttpSuccess under codes 137, 122, 125 and 187. Row taps first pass
 * a login check and a same-sex check, then open comments, confirm a delete, toggle a like or open
 * a share page. The inherited refresh flag and pageNum decide whether a list response replaces the
 * rows or appends to them.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.admin.blinddatedemo.EvenEnity.DyEvent;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.DynamicAdapter;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.model.bean.prefecture.ListAllDynamic;
import com.example.admin.blinddatedemo.presenter.PrefecturePresenter;
import com.example.admin.blinddatedemo.ui.activity.DyCommentOneActivity;
import com.example.admin.blinddatedemo.ui.activity.IssueActivity;
import com.example.admin.blinddatedemo.ui.activity.LoginActivity;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.ui.activity.WebActivity;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyDyActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    @BindView(R.id.tvIssue)
    TextView tvIssue;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private DynamicAdapter dynamicAdapter;
    private int type = 0;
    private List<ListAllDynamic.ResultBean.DynamicBean> mList = new ArrayList<>();
    /**
     * Shared list-request parameters; onResume fills userId, statusCode and sometimes isomerismId,
     * and refresh and load-more change only indexPage.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * One-based page number; load-more raises it before requesting, and a failed load-more lowers
     * it back.
     */
    private int pageNum = 1;
    private String userId = "";
    /**
     * The row whose like or unlike request is in flight, so the 122 or 125 response updates that
     * row and not whichever row was tapped last.
     */
    private int position = 0;
    private PrefecturePresenter prefecturePresenter;
    /**
     * The signed-in user's profile read from shared preferences in initData; its sex and id feed
     * the same-sex check on row taps.
     */
    private UserBean bean;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_my_dy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        prefecturePresenter = new PrefecturePresenter(MyDyActivity.this, this);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }
        // Compares the userId field, which initData fills from the intent, so the title and the
        // visibility of the settings and publish controls depend on that assignment having
        // happened first.
        if (userId.equals(PreferenceUtils.getValue("userId", ""))) {
            txtTitle.setText("我的动态");
            txtSetting.setVisibility(View.VISIBLE);
        } else {
            txtTitle.setText("TA的动态");
            txtSetting.setVisibility(View.GONE);
            tvIssue.setVisibility(View.GONE);
        }

        dynamicAdapter = new DynamicAdapter(R.layout.item_dynamic_fragment2, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(dynamicAdapter);
        tvIssue.setOnClickListener(v -> IssueActivity.startAction(MyDyActivity.this, 0));
        // Keeps the userId, statusCode and isomerismId keys set by onResume and only resets the
        // page, so a refresh lists the same owner's posts.
        swipe.setOnRefreshListener(() -> {
            refresh = true;
            pageNum = 1;
            map.put("indexPage", pageNum);
            prefecturePresenter.listAllDynamic(map);
        });
        dynamicAdapter.setOnLoadMoreListener(() -> {
            // Example: with page 2 shown, page 3 is requested; if it fails, onHttpError returns
            // pageNum to 2 so a retry asks for page 3 again.
            pageNum++;
            map.put("indexPage", pageNum);
            prefecturePresenter.listAllDynamic(map);

        });
        dynamicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Passing null as the default lets a missing stored id stand for "not logged in"; such
            // a user only gets a login prompt and no action runs.
            if (PreferenceUtils.getValue("userId", null) == null) {
                CommomDialog dialog = new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {//登录
                            LoginActivity.startAction(MyDyActivity.this);
                            dialog.dismiss();
                        }
                    }
                }).setTitle("");
                dialog.show();
                return;
            }
            // 同性之间不能互动
            if (bean.getResult().getUserInfo().getSex().equals(dynamicAdapter.getData().get(position).getSex()) && !dynamicAdapter.getData().get(position).getUserId().equals(bean.getResult().getUserInfo().getId() + "")) {
                ToastShow("同性不能互动");
                return;
            }
            switch (view.getId()) {
                case R.id.ly:
                    DyCommentOneActivity.startAction(this, dynamicAdapter.getData().get(position), 1);
                    break;
                case R.id.tvText:
                    CommomDialog dialog3 = new CommomDialog(this, R.style.dialog, "是否删除该动态", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {//删除
                                // This local map is a separate delete request and leaves the
                                // shared list parameters unchanged.
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("id", dynamicAdapter.getData().get(position).getId());
                                map.put("statusCode", 1);
                                prefecturePresenter.deleteDynamic(map);
                                dialog.dismiss();
                            }
                        }
                    }).setTextTwo("取消", "确定");
                    dialog3.show();
                    break;
                case R.id.imgGood:
                    if (PreferenceUtils.getValue("userId", null) == null) {
                        CommomDialog dialog2 = new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {//登录
                                    LoginActivity.startAction(MyDyActivity.this);
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("");
                        dialog2.show();
                        return;
                    }
                    // Saves the row before the request, because the 122 and 125 responses use the
                    // saved row to update its state and count.
                    this.position = position;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("userId", PreferenceUtils.getValue("userId", ""));
                    map.put("relevanceId", dynamicAdapter.getData().get(position).getId() + "");
                    map.put("type", 2);
                    // A praiseStatus of "1" means the current user already likes this post, so the
                    // tap cancels the like; any other value sends a new like.
                    if (dynamicAdapter.getData().get(position).getPraiseStatus().equals("1")) {
                        showLoading();
                        prefecturePresenter.cancelLike(map);
                    } else {
                        showLoading();
                        prefecturePresenter.like(map);
                    }
                    break;
                case R.id.tvSay:
                    DyCommentOneActivity.startAction(this, dynamicAdapter.getData().get(position), 1);
                    break;
                case R.id.tvShare:
                    //打开分享页
                    if (PreferenceUtils.getValue("userId", null) == null) {
                        CommomDialog dialog4 = new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {//登录
                                    LoginActivity.startAction(MyDyActivity.this);
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("");
                        dialog4.show();
                        return;
                    }
                    // Reads the stored profile again only to get the nickname for the share link.
                    UserBean userBean = null;
                    try {
                        userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    WebActivity.startAction(this, "#/pages/sharedisplay/sharedisplay?referrerId="+PreferenceUtils.getValue("userId", "")
                            + "&nickname=" + Uri.encode(userBean.getResult().getUserInfo().getNickname()), "");
                    break;
            }
        });
    }

    @Override
    protected void initData() {
        showLoading();
        // The viewed user's id from the extra that startAction sets; onResume compares it with the
        // signed-in id to pick the mode.
        userId = getIntent().getStringExtra("userId");
        try {
            bean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (userId.equals(PreferenceUtils.getValue("userId", ""))) {
            refresh = true;
            // In own mode, the user id is both the viewer and the owner. In the other branch,
            // userId is the viewer and isomerismId the user whose posts are listed.
            map.put("userId", userId);//自己动态
            pageNum = 1;
            map.put("indexPage", pageNum);
            map.put("statusCode", 5);
        } else {
            refresh = true;
            map.put("userId", PreferenceUtils.getValue("userId", ""));
            pageNum = 1;
            map.put("isomerismId", userId);//他人的动态
            map.put("indexPage", pageNum);
            map.put("statusCode", 6);
        }
        // Creates the presenter here too if it is still null, so this request has a presenter even
        // if initView has not run yet.
        if (prefecturePresenter == null) {
            prefecturePresenter = new PrefecturePresenter(MyDyActivity.this, this);
        }
        prefecturePresenter.listAllDynamic(map);
        // The click listener is set again on every resume; each call replaces the previous
        // listener.
        txtSetting.setOnClickListener(v -> MyDyMessageActivity.startAction(MyDyActivity.this));
    }

    public static void startAction(Context context, String userId) {
        Intent intent = new Intent(context, MyDyActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public void onHttpError(int url, String error) {
        super.onHttpError(url, error);
        dismissLoading();
        ToastUtils.show(error);
        // Rolls back the page only for a failed load-more of the feed; failed likes, unlikes and
        // deletes change only the toast, loading indicator and spinner.
        if (url == 137 && !refresh) {
            pageNum--;
            dynamicAdapter.loadMoreFail();
        }
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }

    //获取
    @Override
    public void onHttpSuccess(int url, Message message) {
        super.onHttpSuccess(url, message);
        if (url == 137) {
            dismissLoading();
            ListAllDynamic bean = (ListAllDynamic) message.obj;
            if (refresh) {
                // A null list on refresh becomes an empty list, so the rows are cleared and the
                // blank placeholder appears.
                if (bean.getResult().getDynamic() == null) {
                    dynamicAdapter.replaceData(new ArrayList<>());
                } else {
                    dynamicAdapter.replaceData(bean.getResult().getDynamic());
                }
                dynamicAdapter.notifyDataSetChanged();
                refresh = false;
                dynamicAdapter.loadMoreComplete();
            } else {
                // A null page on load-more counts as empty, which ends load-more below.
                List<ListAllDynamic.ResultBean.DynamicBean> more = bean.getResult().getDynamic() == null ? new ArrayList<>() : bean.getResult().getDynamic();
                dynamicAdapter.addData(more);
                dynamicAdapter.notifyDataSetChanged();
                dynamicAdapter.loadMoreComplete();
                if (more.size() == 0) {
                    dynamicAdapter.loadMoreEnd();
                }
            }
            if (swipe != null) {
                swipe.setRefreshing(false);
            }
            // The placeholder reflects the adapter's total rows after this page, not the size of
            // the page itself.
            if (dynamicAdapter.getData().size() > 0) {
                blandLl.setVisibility(View.GONE);
            } else {
                blandLl.setVisibility(View.VISIBLE);
            }
        } else if (url == 122) {
            dismissLoading();
            //点赞
            dynamicAdapter.getData().get(position).setPraiseStatus("1");
            // The count is kept as a string, so it is parsed, changed by one and turned back into
            // a string. Example: "5" becomes "6" after a like, and the 125 branch turns "6" back
            // into "5" after an unlike.
            dynamicAdapter.getData().get(position).setDynamicPraiseCount((Integer.valueOf(dynamicAdapter.getData().get(position).getDynamicPraiseCount()) + 1) + "");
            dynamicAdapter.notifyItemChanged(position);
        } else if (url == 125) {
            dismissLoading();
            //取消点赞
            dynamicAdapter.getData().get(position).setPraiseStatus("0");
            dynamicAdapter.getData().get(position).setDynamicPraiseCount((Integer.valueOf(dynamicAdapter.getData().get(position).getDynamicPraiseCount()) - 1) + "");
            dynamicAdapter.notifyItemChanged(position);
        } else if (url == 187) {
            //删除成功
            ToastShow("删除成功");
            // Posts a DyEvent so EventBus subscribers elsewhere can react to the deletion, then
            // reloads page 1 so the deleted post leaves this list.
            EventBus.getDefault().post(new DyEvent());
            refresh = true;
            pageNum = 1;
            map.put("indexPage", pageNum);
            prefecturePresenter.listAllDynamic(map);
            dismissLoading();
        }
    }
}
