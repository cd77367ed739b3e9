/*
 * Shows one item's detail page: an optional HTML body in a WebView above a paged list of comments.
 * From it the user can post comments, like or unlike a comment, open a profile or reply thread,
 * and share. initData reads the startAction intent extras, then initView sets up the screen by
 * type and sends the first listComments request. The map field holds the list query and is reused
 * for every page. pageNumber and the refresh flag decide in onHttpSuccess whether a response
 * replaces or extends the adapter rows. Like and unlike results find their row through the
 * position field set at tap time.
 */
package com.example.admin.blinddatedemo.ui.activity.dy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.DynamicDetailOneAdapter;
import com.example.admin.blinddatedemo.application.MyApplication;
import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.model.bean.prefecture.ListComments;
import com.example.admin.blinddatedemo.presenter.DYPresenter;
import com.example.admin.blinddatedemo.ui.activity.DyCommentTwoActivity;
import com.example.admin.blinddatedemo.ui.activity.HomeDetailsActivity;
import com.example.admin.blinddatedemo.ui.activity.LoginActivity;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;
import com.example.admin.blinddatedemo.util.view.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DyOfflineOneActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.txtLeft)
    TextView txtLeft;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvCommentNumber)
    TextView tvCommentNumber;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.etSay)
    ClearEditText etSay;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    @BindView(R.id.ly)
    LinearLayout ly;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private DynamicDetailOneAdapter dynamicDetailOneAdapter;
    private List<Object> mDetialOneList = new ArrayList<>();
    //网页正文
    private String content;
    private UserBean userBean;

    private DYPresenter dyPresenter;
    private String id;
    private int type;
    /**
     * Query parameters for listComments. They are built once in initView and kept, so load-more
     * and the post-comment reload only update pageNum before sending again.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * One-based page last requested. It goes up by one on load more and back down by one when that
     * request fails.
     */
    private int pageNumber = 1;
    /**
     * Adapter row of the last like or unlike tap, read back when the matching success response
     * arrives.
     */
    private int position = 0;
    private String imgPath = "";

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_dy_offline_one;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // type defaults to 0 when the extra is absent. That matches no branch in initView, so the
        // WebView, the input row and the title stay as laid out.
        type = getIntent().getIntExtra("type", 0);
        content = getIntent().getStringExtra("content");
        id = getIntent().getStringExtra("id");
        // getStringExtra returns null when no imgPath extra was sent, replacing the "" initial
        // value.
        imgPath = getIntent().getStringExtra("imgPath");
        dyPresenter = new DYPresenter(this, this);
        recyclerView2.setFocusable(false);
        // A failure to read the stored user is only logged. userBean then stays null and the
        // same-sex check in the row click handler is skipped.
        try {
            userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                //显示返回按钮
                actionBar.setDisplayHomeAsUpEnabled(true);
                //隐藏标题
                actionBar.setDisplayShowTitleEnabled(false);
                //设置返回按钮的图标左
                actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }
        scrollView.scrollTo(0, 0);
        // Types 4 and 3 hide the HTML body. Type 3 also hides the ly container, and type 5 shows
        // txtSetting, which opens the share panel.
        if (type == 4) {
            webView.setVisibility(View.GONE);
            txtTitle.setText("线下活动评价");
        } else if (type == 5) {
            txtTitle.setText("精彩瞬间");
            txtSetting.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            webView.setVisibility(View.GONE);
            txtTitle.setText("线上礼品评论");
            type = 3;
            ly.setVisibility(View.GONE);
        }

        // Marks the first request as a refresh so onHttpSuccess replaces rather than appends the
        // adapter rows.
        refresh = true;
        pageNumber = 1;
        // id + "" turns a null id into the text "null" rather than a null value.
        map.put("composeId", id + "");
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        map.put("pageNum", pageNumber);
        map.put("pageSize", 20);
        map.put("type", type);
        dyPresenter.listComments(map);


        for (int i = 0; i < 4; i++) {
            mDetialOneList.add("");
        }
        // content is wrapped by getHtmlData so images shrink to the screen width.
        webView.loadData(getHtmlData(content), "text/html; charset=UTF-8", null);


        dynamicDetailOneAdapter = new DynamicDetailOneAdapter(R.layout.item_dy_comment_one);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.setAdapter(dynamicDetailOneAdapter);

        // Posting builds its own map so the paging keys in the field map are left untouched.
        // Success arrives in the branch that clears etSay and reloads page 1.
        tvSend.setOnClickListener(view -> {
            if (TextUtils.isEmpty(etSay.getText())) {
                ToastUtils.show("内容不能为空");
                return;
            }
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("userId", PreferenceUtils.getValue("userId", ""));
            map.put("composeId", id + "");
            map.put("comment", etSay.getText().toString());
            map.put("type", type);
            dyPresenter.addComment(map);
        });

        // Load more reuses the field map, so every other key stays as set in initView. Example:
        // after page 1, pageNumber becomes 2 and pageNum 2 is sent; if that fails, onHttpError
        // sets it back to 1.
        dynamicDetailOneAdapter.setOnLoadMoreListener(() -> {
            pageNumber += 1;
            map.put("pageNum", pageNumber);
            dyPresenter.listComments(map);
        });

        // A null userId preference means logged out and brings a login prompt. Otherwise a share
        // link is built from id, the current userId and the URL-encoded nickname of the stored
        // user, with imgPath as the image, and the share panel is opened.
        txtSetting.setOnClickListener(view -> {
            UserBean bean = null;
            if (PreferenceUtils.getValue("userId", null) == null) {
                new CommomDialog(this, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            LoginActivity.startAction(DyOfflineOneActivity.this);
                            dialog.dismiss();
                        }
                    }
                }).setTitle("").show();
            } else {
                try {
                    bean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MyApplication.getInstance().getShareDetalis(this,
                        "http://www.share.example/marriage_share/index.html#/activity/" + id + "?&referrerId="
                                + PreferenceUtils.getValue("userId", "") + "&nickname="
                                + Uri.encode(bean.getResult().getUserInfo().getNickname()) + "&code=3002",
                        imgPath, "分享一个精彩瞬间", "分享一个精彩瞬间");
                MyApplication.getInstance().mShareAction.open();
            }
        });


        // Runs before any child click is handled. A row whose sex equals the logged-in user's is
        // blocked unless its author is that user. Both ids are joined with "" so they compare as
        // strings whatever their types.
        dynamicDetailOneAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (userBean != null && userBean.getResult().getUserInfo().getSex().equals(dynamicDetailOneAdapter.getData().get(position).getSex())) {
                //假如不是自己的,同性不能互动
                if (!("" + dynamicDetailOneAdapter.getData().get(position).getFromUserId()).equals("" + userBean.getResult().getUserInfo().getId())) {
                    ToastUtils.show("同性不能互动");
                    return;
                }
            }


            switch (view.getId()) {
                case R.id.img:
                    // Tapping one's own avatar shows a notice instead of opening a profile page.
                    if (PreferenceUtils.getValue("userId", "").equals(dynamicDetailOneAdapter.getData().get(position).getFromUserId() + "")) {
                        new Commom2Dialog(this, R.style.dialog, "自己无法查看自己", new Commom2Dialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                dialog.dismiss();
                            }
                        }).setCel("知道了").show();
                        return;
                    }
                    HomeDetailsActivity.startAction(mContext, dynamicDetailOneAdapter.getData().get(position).getFromUserId() + "");

                    break;
                case R.id.ly:
                    // For gift comments (type 3) the ly area does nothing, though the recyclerView
                    // child below still opens the reply thread.
                    if (type == 3) {
                        return;
                    }
                    DyCommentTwoActivity.startAction(this, dynamicDetailOneAdapter.getData().get(position), 1);


                    break;
                case R.id.recyclerView:

                    DyCommentTwoActivity.startAction(this, dynamicDetailOneAdapter.getData().get(position), 1);

                    break;
                case R.id.imgGoods:
                    // Stored so the like or unlike success branch knows which row to update.
                    this.position = position;
                    if (PreferenceUtils.getValue("userId", null) != null) {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("userId", PreferenceUtils.getValue("userId", ""));
                        map.put("relevanceId", dynamicDetailOneAdapter.getData().get(position).getId() + "");
                        map.put("type", "3");
                        // A thumbs-up status of "1" means already liked, so the tap cancels the
                        // like; any other value sends a like. Here type is the string "3", while
                        // the list query sends the integer type.
                        if (dynamicDetailOneAdapter.getData().get(position).getThumpUpStatus().equals("1")) {
                            showLoading();
                            dyPresenter.cancelLike(map);
                        } else {
                            showLoading();
                            dyPresenter.like(map);
                        }
                    } else {
                        // Unlike the share prompt's listener, this one takes no action on either
                        // button.
                        new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                            }
                        }).setTitle("").show();
                    }

                    break;
            }
        });

    }


    /**
     * Wraps an HTML fragment in a full page. Its viewport meta fits the device width and turns off
     * zoom, and its CSS caps images at 100% width. A null bodyHTML becomes the text "null" in the
     * body.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }


    /**
     * @param type    4是线下活动评价，5是精彩瞬间，3是线上礼品评论
     * @param content 内容
     */
    public static void startAction(Context context, int type, String content, String id) {
        // No imgPath extra is put, so initData reads null and the share passes a null image.
        Intent intent = new Intent(context, DyOfflineOneActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    /**
     * Same as the four-argument form, plus the image used when sharing.
     */
    public static void startAction(Context context, int type, String content, String id, String imgPath) {
        Intent intent = new Intent(context, DyOfflineOneActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        intent.putExtra("id", id);
        intent.putExtra("imgPath", imgPath);
        context.startActivity(intent);
    }


    /**
     * Every error hides the loading indicator and shows the message. Only a failed load-more page
     * of the comment list (action 145 without refresh) moves pageNumber back, so the next scroll
     * asks for the same page, and tells the adapter the load failed.
     */
    @Override
    public void onHttpError(int action, String message) {
        super.onHttpError(action, message);
        dismissLoading();
        ToastUtils.show(message);
        if (action == 145 && !refresh) {
            pageNumber -= 1;
            dynamicDetailOneAdapter.loadMoreFail();
        }
    }

    @Override
    public void onHttpSuccess(int action, Message msg) {
        super.onHttpSuccess(action, msg);
        if (action == 145) {
            dismissLoading();
            ListComments bean = (ListComments) msg.obj;
            // A refresh replaces the rows and clears the flag so later pages append. An empty
            // appended page ends load more.
            if (refresh) {
                dynamicDetailOneAdapter.replaceData(bean.getResult().getCommentList());
                dynamicDetailOneAdapter.notifyDataSetChanged();
                refresh = false;
                dynamicDetailOneAdapter.loadMoreComplete();
            } else {
                dynamicDetailOneAdapter.addData(bean.getResult().getCommentList());
                dynamicDetailOneAdapter.notifyDataSetChanged();
                dynamicDetailOneAdapter.loadMoreComplete();
                if (bean.getResult().getCommentList().size() == 0) {
                    dynamicDetailOneAdapter.loadMoreEnd();
                }
            }
            // Shows the number of rows loaded so far, not a server total. Example: two full pages
            // of 20 show 评论（40).
            tvCommentNumber.setText("评论（" + dynamicDetailOneAdapter.getData().size() + ")");
            if (dynamicDetailOneAdapter.getData().size() > 0) {
                blandLl.setVisibility(View.GONE);
            } else {
                blandLl.setVisibility(View.VISIBLE);
            }
        } else if (action == 148) {
            dismissLoading();
            Bean bean = (Bean) msg.obj;
            // After a successful post the input is cleared, the keyboard hidden, and the list
            // reloaded from page 1 so the new comment shows.
            etSay.setText("");
            InputMethodManager inputMethodManager = (
                    InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    getWindow().getDecorView().getWindowToken(), 0);
            ToastUtils.show(bean.getMessage());
            refresh = true;
            pageNumber = 1;
            map.put("pageNum", pageNumber);
            dyPresenter.listComments(map);
        } else if (action == 122) {
            dismissLoading();
            // Like success marks the row liked and adds one to its praise count, which is held as
            // a string: "7" becomes "8".
            dynamicDetailOneAdapter.getData().get(position).setThumpUpStatus("1");
            dynamicDetailOneAdapter.getData().get(position).setCommentPraiseCount(Integer.valueOf(dynamicDetailOneAdapter.getData().get(position).getCommentPraiseCount()) + 1 + "");
            dynamicDetailOneAdapter.notifyItemChanged(position);
        } else if (action == 125) {
            dismissLoading();
            // Unlike success clears the liked mark and subtracts one: "7" becomes "6".
            dynamicDetailOneAdapter.getData().get(position).setThumpUpStatus("0");
            dynamicDetailOneAdapter.getData().get(position).setCommentPraiseCount(Integer.valueOf(dynamicDetailOneAdapter.getData().get(position).getCommentPraiseCount()) - 1 + "");
            dynamicDetailOneAdapter.notifyItemChanged(position);
        }
    }

}
