/*
 * Shows one post, passed in through the intent, as a single-item list above a paged list of its
 * first-level comments, with an input box for adding a comment. Requests go through DYPresenter
 * and come back in onHttpSuccess or onHttpError, told apart by the request code: 145 is a comment
 * page, 148 an added comment, 122 a like, 125 a cancelled like and 187 a delete. The fields map,
 * pageNumber, the refresh flag, huifuType and position carry state from a click or page request to
 * the response that follows it. EventBus events reload the comments (DyEvent) or lower the counts
 * (CommentEnity), and a DyEvent is posted when the screen is destroyed.
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.admin.blinddatedemo.EvenEnity.CommentEnity;
import com.example.admin.blinddatedemo.EvenEnity.DyEvent;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.DynamicAdapter;
import com.example.admin.blinddatedemo.adapter.DynamicDetailOneAdapter;
import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.model.bean.prefecture.ListAllDynamic;
import com.example.admin.blinddatedemo.model.bean.prefecture.ListComments;
import com.example.admin.blinddatedemo.presenter.DYPresenter;
import com.example.admin.blinddatedemo.ui.dialog.CheckItemDialog;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.util.Enity;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;
import com.example.admin.blinddatedemo.util.view.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：动态评论列表
 */
public class DyCommentOneActivity extends SwipeBackAppCompatActivity {


    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvCommentNumber)
    TextView tvCommentNumber;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.etSay)
    ClearEditText etSay;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.txtLeft)
    TextView txtLeft;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    /**
     * Adapter for the top list; its data is mList, so index 0 is always the post being viewed.
     */
    private DynamicAdapter dynamicAdapter;
    /**
     * Holds only the post taken from the intent, added in initData.
     */
    private List<ListAllDynamic.ResultBean.DynamicBean> mList = new ArrayList<>();
    private DynamicDetailOneAdapter dynamicDetailOneAdapter;
    private List<ListComments.ResultBean.CommentListBean> mDetialOneList = new ArrayList<>();
    /**
     * The post from the intent; its comment count string is also edited here as comments are added
     * or removed.
     */
    private ListAllDynamic.ResultBean.DynamicBean dynamicBean = null;
    /**
     * One-based page of comments last requested: reset to 1 on a reload, raised by load-more and
     * lowered again when that page fails.
     */
    private int pageNumber = 1;
    private DYPresenter dyPresenter;
    /**
     * Query parameters for listComments. They are filled in onResume and onEvent, and load-more
     * reuses them, changing only pageNum.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Target of the last like or unlike: 0 means the post, 1 means the comment at position. The
     * 122 and 125 handlers read it.
     */
    private int huifuType = 0;
    /**
     * Index in the comment list of the comment whose like state was last requested.
     */
    private int position = 0;
    /**
     * Cached profile of the logged-in user; it stays null if reading it fails, and then the
     * same-sex check is skipped.
     */
    private UserBean userBean;
    /**
     * Value from the intent: 1 and 2 choose the post's item layout, and the same value is sent as
     * "type" or "statusCode" in requests.
     */
    private int type = 1;

    @Override
    protected void initData() {
        // The post comes back as the Serializable written by startAction.
        dynamicBean = (ListAllDynamic.ResultBean.DynamicBean) getIntent().getSerializableExtra("dynamicBean");
        type = getIntent().getIntExtra("type", 0);
        dyPresenter = new DYPresenter(this, this);
        // Puts the post into the top list's data, so that list shows exactly one item.
        mList.add(dynamicBean);
        try {
            // Wrapped in try so that a failed read only leaves userBean null.
            userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setDisplayShowTitleEnabled(false);
                supportActionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        blandLl.setVisibility(View.VISIBLE);
        // Picks the post layout by type; no adapter is built for other values.
        if (type == 1) {

            dynamicAdapter = new DynamicAdapter(R.layout.item_dynamic_fragment2, mList);
        } else if (type == 2) {
            dynamicAdapter = new DynamicAdapter(R.layout.item_forum_fragment, mList);
        }

        // Header text, for example "评论（4)" when the count string is "4".
        tvCommentNumber.setText("评论（" + dynamicBean.getDynamicCommentCount() + ")");

        // Marks the single-item top list as having no more pages.
        dynamicAdapter.loadMoreEnd(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(dynamicAdapter);

        dynamicDetailOneAdapter = new DynamicDetailOneAdapter(R.layout.item_dy_comment_one);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.setAdapter(dynamicDetailOneAdapter);
        //禁止recyclerView自动滑动
        recyclerView2.setFocusable(false);


        // This listener is replaced by the one set further down, because a view keeps only its
        // last click listener.
        txtSetting.setOnClickListener(v -> ToastUtils.show("分享"));

        tvSend.setOnClickListener(v -> {
            // An empty input shows a toast and sends nothing.
            if (TextUtils.isEmpty(etSay.getText())) {
                ToastUtils.show("内容不能为空");
                return;
            }
            // A local map, so the shared paging parameters in the field map stay untouched.
            HashMap map = new HashMap<>();
            map.put("userId", PreferenceUtils.getValue("userId", ""));
            map.put("composeId", "" + dynamicBean.getId());
            map.put("comment", etSay.getText().toString());
            map.put("type", type);
            // The response arrives as code 148, which clears the input and reloads page 1.
            dyPresenter.addComment(map);
        });

        // Clicks on the post: interaction is refused when the user has the same sex as the author
        // and is not the author. The check only runs when userBean loaded.
        dynamicAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            //需判断性别
            if (userBean != null && userBean.getResult().getUserInfo().getSex().equals(dynamicAdapter.getData().get(i).getSex())
                    && !(dynamicAdapter.getData().get(i).getUserId().equals("" + userBean.getResult().getUserInfo().getId()))) {
                ToastUtils.show("同性不能互动");
                return;
            } else {

                switch (view.getId()) {
                    case R.id.imgHead:

                        // Viewing one's own profile is refused with a dialog; any other author
                        // opens HomeDetailsActivity.
                        if (PreferenceUtils.getValue("userId", "").equals(dynamicAdapter.getData().get(i).getUserId())) {

                            new Commom2Dialog(mContext, R.style.dialog, "自己无法查看自己", new Commom2Dialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    dialog.dismiss();
                                }
                            }).setCel("知道了").show();
                        } else {
                            HomeDetailsActivity.startAction(this, dynamicAdapter.getData().get(i).getUserId());
                        }

                        break;
                    // Delete asks for confirmation first. On confirm it deletes item 0, the only
                    // post, and success arrives as code 187.
                    case R.id.tvText:

                        //删除
                        new CommomDialog(this, R.style.dialog, "是否删除该动态",
                                new CommomDialog.OnCloseListener() {

                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            HashMap<String, Object> map = new HashMap<>();
                                            map.put("id", dynamicAdapter.getData().get(0).getId());
                                            map.put("statusCode", type);
                                            dyPresenter.deleteDynamic(map);
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTextTwo("取消", "确定").show();
                        break;

                    case R.id.tvShare:
                        ToastUtils.show("分享");

                        break;
                    // Like or unlike on the post; huifuType 0 tells the 122/125 handlers to update
                    // item 0.
                    case R.id.imgGood:

                        huifuType = 0;
                        // A stored userId counts as being logged in; without one, a prompt offers
                        // LoginActivity.
                        if (PreferenceUtils.getValue("userId", null) != null) {

                            HashMap map = new HashMap<>();
                            map.put("userId", PreferenceUtils.getValue("userId", ""));
                            map.put("relevanceId", "" + dynamicAdapter.getData().get(i).getId());
                            // The relevance type sent is 5 when type is 2, otherwise 2.
                            if (type == 2) {

                                map.put("type", 5);
                            } else {
                                map.put("type", 2);
                            }
                            // A praise status of "1" means already liked, so the call cancels the
                            // like (response 125); otherwise it likes (response 122).
                            if (dynamicAdapter.getData().get(i).getPraiseStatus().equals("1")) {
                                //取消赞
                                showLoading();
                                dyPresenter.cancelLike(map);
                            } else {
                                //点赞
                                showLoading();
                                dyPresenter.like(map);
                            }
                        } else {
                            new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        LoginActivity.startAction(DyCommentOneActivity.this);
                                        dialog.dismiss();
                                    }
                                }
                            }).setTitle("").show();
                        }
                        break;

                    default:
                        break;
                }

            }
        });


        // Asks for the next page with the shared parameters. onHttpError undoes the increment if
        // that page fails.
        dynamicDetailOneAdapter.setOnLoadMoreListener(() -> {
            pageNumber++;
            map.put("pageNum", pageNumber);
            dyPresenter.listComments(map);
        });

        /**
         * 评论
         */

        dynamicDetailOneAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // The same same-sex rule as for the post, applied to the comment's author. Both ids
            // are turned into strings with "" + so they compare as text.
            if (userBean != null && userBean.getResult().getUserInfo().getSex().equals(dynamicDetailOneAdapter.getData().get(position).getSex())
                    && !(("" + dynamicDetailOneAdapter.getData().get(position).getFromUserId()).equals("" + userBean.getResult().getUserInfo().getId()))) {
                ToastUtils.show("同性不能互动");
                return;
            } else {
                switch (view.getId()) {
                    // Like or unlike on a comment. huifuType 1 and position are stored first, so
                    // the 122/125 handler changes that row.
                    case R.id.imgGoods:
                        //点赞
                        huifuType = 1;
                        this.position = position;
                        if (PreferenceUtils.getValue("userId", null) != null) {
                            HashMap map = new HashMap<>();
                            map.put("userId", PreferenceUtils.getValue("userId", ""));
                            map.put("relevanceId", "" + dynamicDetailOneAdapter.getData().get(position).getId());
                            // Comment likes are sent with relevance type 3.
                            map.put("type", 3);
                            // A thumbs-up status of "1" means already liked, so the like is
                            // cancelled (response 125); otherwise the comment is liked (response
                            // 122).
                            if (dynamicDetailOneAdapter.getData().get(position).getThumpUpStatus().equals("1")) {
                                //取消赞
                                showLoading();
                                dyPresenter.cancelLike(map);
                            } else {
                                //点赞
                                showLoading();
                                dyPresenter.like(map);
                            }
                        } else {
                            new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        LoginActivity.startAction(DyCommentOneActivity.this);
                                        dialog.dismiss();
                                    }
                                }
                            }).setTitle("").show();
                        }
                        break;

                    // Opens the comment author's profile, unless the author is the current user.
                    case R.id.img:
                        //个人详情


                        Log.e("输出", "测试" + PreferenceUtils.getValue("userId", "") + "---" + dynamicDetailOneAdapter.getData().get(position).getFromUserId() + "---");

                        // Both ids are compared as strings, so a number and the stored text id
                        // match when their digits agree.
                        if (("" + PreferenceUtils.getValue("userId", "")).equals("" + dynamicDetailOneAdapter.getData().get(position).getFromUserId())) {

                            new Commom2Dialog(mContext, R.style.dialog, "自己无法查看自己", new Commom2Dialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    dialog.dismiss();
                                }
                            }).setCel("知道了").show();
                        } else {
                            HomeDetailsActivity.startAction(mContext, dynamicDetailOneAdapter.getData().get(position).getFromUserId() + "");

                        }
                        break;

                    // Tapping the nested reply list and tapping the row both open the second-level
                    // comment screen for this comment, with 1 as its type.
                    case R.id.recyclerView:

                        //二级评论
                        DyCommentTwoActivity.startAction(this, dynamicDetailOneAdapter.getData().get(position), 1);
                        break;

                    case R.id.ly:

                        //二级评论
                        DyCommentTwoActivity.startAction(this, dynamicDetailOneAdapter.getData().get(position), 1);
                        break;

                }

            }
        });


        // The post's owner gets the Enity.meDy menu; anyone else gets Enity.otherDy.
        txtSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dynamicAdapter.getData().get(0).getUserId() != null && dynamicAdapter.getData().get(0).getUserId().equals(PreferenceUtils.getValue("userId", ""))) {

                    CheckItemDialog dialog = new CheckItemDialog(DyCommentOneActivity.this, R.style.ActionSheetDialogStyle, DyCommentOneActivity.this, Enity.meDy);
                    dialog.setmGetDialogCheckListener(new CheckItemDialog.getDialogCheckListener() {
                        @Override
                        public void itemCheck(int which) {
                            // In the owner's menu, item 1 only closes the dialog and item 0
                            // deletes the post (response 187).
                            if (which == 1) {
                                dialog.dismiss();
                            } else if (which != 1 && which == 0) {
                                //删除动态
                                showLoading();
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("id", dynamicAdapter.getData().get(0).getId());
                                map.put("statusCode", type);
                                dyPresenter.deleteDynamic(map);
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.show();
                } else {


                    // Menu offered to users who do not own the post.
                    CheckItemDialog dialog = new CheckItemDialog(DyCommentOneActivity.this, R.style.ActionSheetDialogStyle, DyCommentOneActivity.this, Enity.otherDy);
                    dialog.setmGetDialogCheckListener(new CheckItemDialog.getDialogCheckListener() {
                        @Override
                        public void itemCheck(int which) {
                            // The last item of otherDy closes the dialog; item 0 opens the report
                            // screen with the post id and 2.
                            if (which == Enity.otherDy.size() - 1) {
                                dialog.dismiss();
                            } else if (which != 1 && which == 0) {
                                //举报
                                InformActivity.startAction(DyCommentOneActivity.this, "" + dynamicAdapter.getData().get(0).getId(), 2);
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.show();
                }
            }
        });

    }


    /**
     * Runs on the main thread after a CommentEnity event. It lowers the post's comment count by
     * one and the first comment's praise count by one, for example "5" to "4". It needs at least
     * one comment loaded and numeric count strings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRY(CommentEnity enity) {

        dynamicBean.setDynamicCommentCount("" + (Integer.valueOf( dynamicBean.getDynamicCommentCount()) - 1));
        tvCommentNumber.setText("评论（" + dynamicBean.getDynamicCommentCount() + ")");
        dynamicAdapter.notifyDataSetChanged();
        ( dynamicDetailOneAdapter.getData().get(0)).setCommentPraiseCount("" + (Integer.valueOf( dynamicDetailOneAdapter.getData().get(0).getCommentPraiseCount()) - 1));
        // Redraws the comment list after the count change.
        dynamicDetailOneAdapter.notifyDataSetChanged();


    }

    /**
     * Each resume reloads page 1, including a return from login or from the second-level screen.
     * Setting refresh makes the result replace the list instead of appending to it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refresh = true;
        pageNumber = 1;
        map.put("composeId", "" + dynamicBean.getId());
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        map.put("pageNum", pageNumber);
        // Pages hold 20 comments.
        map.put("pageSize", 20);
        map.put("type", type);
        dyPresenter.listComments(map);

    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_dy_comment_one;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views in this activity's layout.
        ButterKnife.bind(this);
    }


    /**
     * Entry point: passes the post as a Serializable extra and type as an int extra, which
     * initData reads back.
     */
    public static void startAction(Context context, ListAllDynamic.ResultBean.DynamicBean dynamicBean, int type) {
        context.startActivity(new Intent(context, DyCommentOneActivity.class)
                .putExtra("dynamicBean", dynamicBean)
                .putExtra("type", type)
        );
    }


    @Override
    public void onHttpError(int what, String error) {
        super.onHttpError(what, error);
        dismissLoading();
        ToastUtils.show(error);
        // A failed comment page that was not a reload was a load-more. pageNumber drops back by
        // one, so that page is asked for again: if page 3 fails, pageNumber returns to 2, and the
        // next load-more requests 3. loadMoreFail lets the user retry.
        if (what == 145 && !refresh) {
            pageNumber--;
            dynamicDetailOneAdapter.loadMoreFail();
        }
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        super.onHttpSuccess(what, msg);
        // Comment page loaded.
        if (what == 145) {
            dismissLoading();
            ListComments listComments = (ListComments) msg.obj;
            // A reload replaces the list and clears the refresh flag, so later pages are appended.
            if (refresh) {
                dynamicDetailOneAdapter.replaceData(listComments.getResult().getCommentList());
                dynamicDetailOneAdapter.notifyDataSetChanged();
                refresh = false;
                dynamicDetailOneAdapter.loadMoreComplete();
            } else {
                // A load-more appends its page; an empty page ends paging through loadMoreEnd.
                dynamicDetailOneAdapter.addData(listComments.getResult().getCommentList());
                dynamicDetailOneAdapter.notifyDataSetChanged();
                dynamicDetailOneAdapter.loadMoreComplete();

                if (listComments.getResult().getCommentList().size() == 0) {
                    dynamicDetailOneAdapter.loadMoreEnd();
                }
            }


            // The blank placeholder shows only while no comments are loaded.
            if (dynamicDetailOneAdapter.getData().size() > 0) {

                blandLl.setVisibility(View.GONE);
            } else {
                blandLl.setVisibility(View.VISIBLE);
            }
        } else if (what == 148) {
            // Comment added.
            dismissLoading();
            Bean bean = (Bean) msg.obj;
            etSay.setText("");
            // Hides the soft keyboard, then adds one to the post's comment count, for example "4"
            // to "5".
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            //隐藏软件盘
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            //评论数量+1
            dynamicBean.setDynamicCommentCount("" + (Integer.valueOf( dynamicBean.getDynamicCommentCount()) + 1));
            tvCommentNumber.setText("评论（" + dynamicBean.getDynamicCommentCount() + ")");
            dynamicAdapter.notifyDataSetChanged();
            ToastUtils.show(bean.getResult().toString());
            // Reloads from page 1 so the new comment appears.
            refresh = true;
            pageNumber = 1;
            map.put("pageNum", pageNumber);
            dyPresenter.listComments(map);
        } else if (what == 122) {
            // huifuType picks the target: with 0 the post at index 0 is marked liked and its count
            // raised by one; otherwise the comment at position is.
            dismissLoading();
            //点赞成功
            if (huifuType == 0) {
                (dynamicAdapter.getData().get(0)).setPraiseStatus("1");
                (dynamicAdapter.getData().get(0)).setDynamicPraiseCount("" + (Integer.valueOf((dynamicAdapter.getData().get(0)).getDynamicPraiseCount()) + 1));
                dynamicAdapter.notifyItemChanged(0);
            } else {
                (dynamicDetailOneAdapter.getData().get(position)).setThumpUpStatus("1");
                (dynamicDetailOneAdapter.getData().get(position)).setCommentPraiseCount("" + (Integer.valueOf((dynamicDetailOneAdapter.getData().get(position)).getCommentPraiseCount()) + 1));
                dynamicDetailOneAdapter.notifyItemChanged(position);
            }

        } else if (what == 125) {
            // Like cancelled: the same target choice as code 122, marking status "0" and lowering
            // the count by one.
            dismissLoading();
            //取消点赞成功
            if (huifuType == 0) {
                (dynamicAdapter.getData().get(0)).setPraiseStatus("0");
                (dynamicAdapter.getData().get(0)).setDynamicPraiseCount("" + (Integer.valueOf((dynamicAdapter.getData().get(0)).getDynamicPraiseCount()) - 1));
                dynamicAdapter.notifyItemChanged(0);
            } else {
                (dynamicDetailOneAdapter.getData().get(position)).setThumpUpStatus("0");
                (dynamicDetailOneAdapter.getData().get(position)).setCommentPraiseCount("" + (Integer.valueOf((dynamicDetailOneAdapter.getData().get(position)).getCommentPraiseCount()) - 1));
                dynamicDetailOneAdapter.notifyItemChanged(position);
            }

        } else if (what == 187) {


            // Post deleted: posts a DyEvent so subscribers reload, then closes the screen.
            ToastShow("删除成功");
            EventBus.getDefault().post(new DyEvent());

            dismissLoading();
            finish();
        }
    }

    /**
     * A DyEvent reloads comments from page 1 with the same parameters as onResume, showing the
     * loading view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DyEvent event) {
        showLoading();
        refresh = true;
        pageNumber = 1;
        map.put("composeId", "" + dynamicBean.getId());
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        map.put("pageNum", pageNumber);
        map.put("pageSize", 20);
        map.put("type", type);
        dyPresenter.listComments(map);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters before posting, so this instance does not receive its own DyEvent while
        // other subscribers do.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new DyEvent());
    }
}
