/*
 * Shows one comment with its replies and lets the user reply to it, like it, or delete it.
 * initData reads the comment from the launch intent and makes it the only item of the top list.
 * initView wires the toolbar, both lists and the click handlers, and each onResume asks
 * DYPresenter for a page of replies. Results come back through onHttpSuccess keyed by the integer
 * what. One branch converts replies into comment beans for the lower list, and the others update
 * the top item's like state, close the screen after deletion, or reset the input and refetch after
 * a reply. Reply queries share the field map, and the inherited refresh flag decides whether a
 * reply page replaces or extends the lower list.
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
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.admin.blinddatedemo.EvenEnity.CommentEnity;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.DynamicDetailOneAdapter;
import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.model.bean.ClickOnReply;
import com.example.admin.blinddatedemo.model.bean.UserBean;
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

public class DyCommentTwoActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.txtLeft)
    TextView txtLeft;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvCommentNumber)
    TextView tvCommentNumber;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    @BindView(R.id.etSay)
    ClearEditText etSay;
    @BindView(R.id.tvSend)
    TextView tvSend;
    /**
     * Backing list for the top adapter. initData puts the incoming comment in it as the sole
     * element, so index 0 in the like branches of onHttpSuccess always refers to that comment.
     */
    private List<ListComments.ResultBean.CommentListBean> mCommentListBeanList = new ArrayList<>();
    /**
     * Both use the same adapter class. The first shows the parent comment from
     * mCommentListBeanList, and the second starts empty and is filled with replies converted in
     * onHttpSuccess.
     */
    private DynamicDetailOneAdapter dynamicDetailOneAdapter, dynamicDetailTwoAdapter;
    /**
     * The comment passed in through startAction. initData dereferences it right away, so an intent
     * without this extra fails there, before any view is set up.
     */
    private ListComments.ResultBean.CommentListBean commentListBean;
    private DYPresenter dyPresenter;
    /**
     * Profile of the logged-in user, read from shared preferences. It stays null when the read
     * fails, and the item click handlers then skip their same-sex check.
     */
    private UserBean userBean;
    private int pageNumber = 1;
    /**
     * Reused query for the reply list: onResume fills it, and the post-reply branch sends it again
     * unchanged.
     */
    private HashMap<String, Object> map = new HashMap<>();

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_dy_comment_one;
    }

    @Override
    protected void initData() {

        commentListBean = (ListComments.ResultBean.CommentListBean) getIntent().getSerializableExtra("commentListBean");
        // Type 1 is set on the parent comment before it becomes the top list's only item.
        commentListBean.setType(1);
        dyPresenter = new DYPresenter(this, this);
        mCommentListBeanList.add(commentListBean);
        // A failed read is only logged and leaves userBean null, so the screen still opens.
        try {
            userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                // 去掉标题
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }
        // The settings action shows only for the comment's author. Both sides are compared as
        // strings because the stored id is text and the author id is concatenated with "".
        if (PreferenceUtils.getValue("userId", "").equals(commentListBean.getFromUserId() + "")) {
            txtSetting.setVisibility(View.VISIBLE);
        } else {
            txtSetting.setVisibility(View.GONE);
        }
        // The action sheet reports a tapped position. Position 1 only closes it. Position 0 shows
        // the loading indicator and asks the presenter to delete this comment, sending its id with
        // type 1; the screen closes later, when the delete-success branch in onHttpSuccess runs.
        txtSetting.setOnClickListener(v -> {
            CheckItemDialog dialog = new CheckItemDialog(DyCommentTwoActivity.this, R.style.ActionSheetDialogStyle, DyCommentTwoActivity.this, Enity.meDy);
            dialog.setmGetDialogCheckListener(position -> {
                if (position == 1) {
                    dialog.dismiss();
                } else {
                    if (position != 1 && position == 0) {
                        showLoading();
                        // A local map so the shared reply-query field is left untouched.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("relevanceId", commentListBean.getId() + "");
                        map.put("type", 1);
                        dyPresenter.deleteComment(map);
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        });
        txtTitle.setText("评论");
        // Uses the reply count carried in with the comment. The post-reply branch increments it
        // and rewrites this label.
        tvCommentNumber.setText("评论（" + commentListBean.getReplyNumber() + ")");
        dynamicDetailOneAdapter = new DynamicDetailOneAdapter(R.layout.item_dy_comment_one, mCommentListBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(dynamicDetailOneAdapter);

        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        // Created without data. onHttpSuccess supplies each reply page.
        dynamicDetailTwoAdapter = new DynamicDetailOneAdapter(R.layout.item_dy_comment_one);
        recyclerView2.setAdapter(dynamicDetailTwoAdapter);

        // Sends a reply addressed to the comment's author, with replyType 1. Empty input only
        // shows a toast. The text and keyboard are cleared only in the success branch, so a failed
        // send keeps what was typed.
        tvSend.setOnClickListener(v -> {
            if (TextUtils.isEmpty(etSay.getText())) {
                ToastUtils.show("内容不能为空");
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", PreferenceUtils.getValue("userId", ""));
            map.put("commentId", commentListBean.getId() + "");
            map.put("toUserId", commentListBean.getFromUserId());
            map.put("comment", etSay.getText().toString());
            map.put("replyType", 1);
            dyPresenter.addReply(map);
        });

        // Before handling a tap, this blocks interaction with an item whose author has the same
        // sex as the logged-in user, unless the author is the user. For example, equal sexes with
        // user id 7 and author id 9 give the toast and return, while ids 7 and 7 fall through.
        // With userBean null the check is skipped.
        dynamicDetailOneAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (userBean != null && userBean.getResult().getUserInfo().getSex().equals(dynamicDetailOneAdapter.getData().get(position).getSex())) {
                if (!(dynamicDetailOneAdapter.getData().get(position).getFromUserId() + "").equals(userBean.getResult().getUserInfo().getId() + "")) {
                    ToastUtils.show("同性不能互动");
                    return;
                }
            }
            switch (view.getId()) {
                case R.id.img:
                    // Tapping one's own avatar shows a notice dialog instead of opening the
                    // profile page.
                    if (PreferenceUtils.getValue("userId", "").equals(dynamicDetailOneAdapter.getData().get(position).getFromUserId() + "")) {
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
                case R.id.imgGoods:
                    // Passing null as the default makes a missing user id detectable. Logged-out
                    // users get a dialog that opens LoginActivity only on confirm.
                    if (PreferenceUtils.getValue("userId", null) != null) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("userId", PreferenceUtils.getValue("userId", ""));
                        map.put("relevanceId", dynamicDetailOneAdapter.getData().get(position).getId() + "");
                        map.put("type", 3);
                        // A status of "1" is treated as already liked, so the tap cancels the
                        // like, and any other value sends a like. Both requests use type 3 and the
                        // tapped item's id.
                        if (dynamicDetailOneAdapter.getData().get(position).getThumpUpStatus().equals("1")) {
                            showLoading();
                            dyPresenter.cancelLike(map);
                        } else {
                            showLoading();
                            dyPresenter.like(map);
                        }
                    } else {
                        new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！",
                                new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            LoginActivity.startAction(DyCommentTwoActivity.this);
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("").show();
                    }
                    break;
                default:
                    break;
            }
        });
        // Same same-sex check and avatar handling as the top list. The like icon is ignored for
        // replies.
        dynamicDetailTwoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (userBean != null && userBean.getResult().getUserInfo().getSex().equals(dynamicDetailTwoAdapter.getData().get(position).getSex())) {
                if (!(dynamicDetailTwoAdapter.getData().get(position).getFromUserId() + "").equals(userBean.getResult().getUserInfo().getId() + "")) {
                    ToastUtils.show("同性不能互动");
                    return;
                }
            }
            switch (view.getId()) {
                case R.id.img:
                    if (PreferenceUtils.getValue("userId", "").equals(dynamicDetailTwoAdapter.getData().get(position).getFromUserId() + "")) {
                        new Commom2Dialog(mContext, R.style.dialog, "自己无法查看自己", new Commom2Dialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                dialog.dismiss();
                            }
                        }).setCel("知道了").show();
                    } else {
                        HomeDetailsActivity.startAction(mContext, dynamicDetailTwoAdapter.getData().get(position).getFromUserId() + "");
                    }
                    break;
                case R.id.imgGoods:
                    break;
                default:
                    break;
            }
        });
    }

    public static void startAction(Context mContext, ListComments.ResultBean.CommentListBean commentListBean, int type) {
        // The comment travels as a Serializable extra, which initData reads back under the same
        // "commentListBean" key.
        mContext.startActivity(new Intent(mContext, DyCommentTwoActivity.class).putExtra("commentListBean", commentListBean).putExtra("type", type));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume requests the reply page again. Setting refresh makes onHttpSuccess replace
        // the lower list instead of appending to it.
        refresh = true;
        map.put("commentId", commentListBean.getId() + "");
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        map.put("pageNum", pageNumber);
        map.put("pageSize", 20);
        dyPresenter.clickOnReply(map);
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        super.onHttpSuccess(what, msg);
        if (what == 149) {
            // Each reply is mapped onto a comment bean so the shared adapter class can draw it.
            // composeId receives the parent comment's id, and the praise count is left null.
            ClickOnReply clickOnReply = (ClickOnReply) msg.obj;
            List<ListComments.ResultBean.CommentListBean> list = new ArrayList<>();
            // A missing result or reply list yields an empty page instead of an exception.
            if (clickOnReply.getResult() != null && clickOnReply.getResult().getReplyList() != null) {
                for (ClickOnReply.ResultBean.ReplyListBean mReplyListBean : clickOnReply.getResult().getReplyList()) {
                    ListComments.ResultBean.CommentListBean mListBean = new ListComments.ResultBean.CommentListBean();
                    mListBean.setCommentPraiseCount(null);
                    mListBean.setComposeId(mReplyListBean.getCommentId() + "");
                    mListBean.setContent(mReplyListBean.getContent());
                    mListBean.setHeadPortrait(mReplyListBean.getFromUserHeadImage());
                    mListBean.setNickName(mReplyListBean.getFromUserNickName());
                    mListBean.setFromUserId(mReplyListBean.getFromUserId());
                    mListBean.setTime(mReplyListBean.getTime());
                    list.add(mListBean);
                }
            }
            // On refresh, an empty page leaves the existing rows in place, and refresh is cleared
            // either way. For example, a refetch after a reply that returns 0 items keeps the
            // earlier rows. Without refresh, the page is appended.
            if (refresh) {
                if (list.size() != 0) {
                    dynamicDetailTwoAdapter.replaceData(list);
                    dynamicDetailTwoAdapter.notifyDataSetChanged();
                }
                refresh = false;
            } else {

                dynamicDetailTwoAdapter.addData(list);
                dynamicDetailTwoAdapter.notifyDataSetChanged();
            }
            // The empty-state layout follows the adapter's row count after the update, so it shows
            // only when no reply rows remain.
            if (dynamicDetailTwoAdapter.getData().size() > 0) {
                blandLl.setVisibility(View.GONE);
            } else {
                blandLl.setVisibility(View.VISIBLE);
            }
        } else if (what == 186) {
            // After the delete-success toast, EventBus subscribers receive a CommentEnity before
            // this screen closes.
            dismissLoading();
            ToastShow("删除成功");
            EventBus.getDefault().post(new CommentEnity());
            finish();
        } else if (what == 122) {
            dismissLoading();
            // Acts on the top list's only item, the parent comment. It marks the comment liked and
            // adds one to its praise count, which is stored as a string and parsed with
            // Integer.valueOf, so "4" becomes "5".
            dynamicDetailOneAdapter.getData().get(0).setThumpUpStatus("1");
            dynamicDetailOneAdapter.getData().get(0).setCommentPraiseCount((Integer.valueOf(dynamicDetailOneAdapter.getData().get(0).getCommentPraiseCount()) + 1) + "");
            dynamicDetailOneAdapter.notifyItemChanged(0);
        } else if (what == 125) {
            dismissLoading();
            // The reverse of the previous branch: it marks the comment not liked and subtracts
            // one, so "5" becomes "4".
            dynamicDetailOneAdapter.getData().get(0).setThumpUpStatus("0");
            dynamicDetailOneAdapter.getData().get(0).setCommentPraiseCount((Integer.valueOf(dynamicDetailOneAdapter.getData().get(0).getCommentPraiseCount()) - 1) + "");
            dynamicDetailOneAdapter.notifyItemChanged(0);
        } else if (what == 150) {
            // After a reply is posted, this clears the input, hides the keyboard, raises the reply
            // count (for example 3 to 4) and refreshes the label. It then resends the shared query
            // with refresh set, so the new page replaces the old rows.
            dismissLoading();
            Bean bean = (Bean) msg.obj;
            etSay.setText("");
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            commentListBean.setReplyNumber(Integer.valueOf(commentListBean.getReplyNumber()) + 1);
            tvCommentNumber.setText("评论（" + commentListBean.getReplyNumber() + ")");
            dynamicDetailOneAdapter.notifyDataSetChanged();
            ToastUtils.show(bean.getResult().toString());
            refresh = true;
            dyPresenter.clickOnReply(map);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind uses DyCommentTwoActivity_ViewBinding to fill the annotated fields from
        // the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    public void onHttpError(int what, String failString) {
        // Any failed request ends the loading indicator and shows the failure text. The screen and
        // the typed input stay as they were.
        super.onHttpError(what, failString);
        dismissLoading();
        ToastUtils.show(failString);
    }
}
