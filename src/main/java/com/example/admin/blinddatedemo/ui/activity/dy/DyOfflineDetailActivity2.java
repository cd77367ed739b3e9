/*
 * Shows the detail page of one offline activity, picked by an id passed in the intent, and lets
 * the user like it, share it or open its content on another screen. initData reads the id and
 * status and asks DYPresenter for the detail. onHttpSuccess receives the reply as a
 * LineOffGoodsDe, keeps it in lineOffGoodsDe and fills the banner, web view, counters and like
 * icon from it. The like button and the txtSetting link do nothing until that object has arrived.
 * Like and unlike replies update the same object in place, so the counter and icon stay in step
 * with it.
 */
package com.example.admin.blinddatedemo.ui.activity.dy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.model.bean.hd.LineOffGoodsDe;
import com.example.admin.blinddatedemo.presenter.DYPresenter;
import com.example.admin.blinddatedemo.ui.activity.LoginActivity;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.ui.activity.WebActivity;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.util.DateUtils;
import com.example.admin.blinddatedemo.util.GlideUtil;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.loader.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.transformer.AccordionTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DyOfflineDetailActivity2 extends SwipeBackAppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvSeeNumber)
    TextView tvSeeNumber;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvApplyNumber)
    TextView tvApplyNumber;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.imgShare)
    ImageView imgShare;
    @BindView(R.id.tvShareNumber)
    TextView tvShareNumber;
    @BindView(R.id.imgGood)
    ImageView imgGood;
    @BindView(R.id.tvGoodsNumber)
    TextView tvGoodsNumber;
    @BindView(R.id.tvGet)
    TextView tvGet;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    private DYPresenter dyPresenter;
    /**
     * Read from the "activityId" extra; sent with the detail request, and as relevanceId with like
     * and unlike requests.
     */
    private String activityId;
    /**
     * Stays null until the detail reply is handled, and the click handlers return early while it
     * is null; later like and unlike replies change its thumb-up status and count directly.
     */
    private LineOffGoodsDe lineOffGoodsDe = null;
    private UserBean userBean = null;
    /**
     * Read from the "status" extra; "0" gives tvGet the first label and a gray background, and any
     * other value gives the second label and the theme color.
     */
    private String status="";


    /**
     * Puts in the two extras that initData reads back, under the same keys "activityId" and
     * "status".
     */
    public static void startAction(Context context,String id,String status) {
        context.startActivity(new Intent(context, DyOfflineDetailActivity2.class).putExtra("activityId", id).putExtra("status",status));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler.
        ButterKnife.bind(this);
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_dy_offline_details2;
    }

    /**
     * Sends the detail request with the stored userId (an empty string when none is stored) and
     * the activity id, then sets how tvGet looks; the other views are filled later, when
     * onHttpSuccess handles the reply.
     */
    @Override
    protected void initData() {
        activityId = getIntent().getStringExtra("activityId");
        status=getIntent().getStringExtra("status");
        dyPresenter = new DYPresenter(this, this);
        // The loading indicator stays up until onHttpSuccess or onHttpError dismisses it.
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        // Appending "" turns a missing id into the text "null" rather than a null value.
        map.put("activityId", activityId + "");
        dyPresenter.showActivitiDetail(map);
        // If the stored user can't be read, the stack trace is printed and userBean stays null.
        try {
            userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(status.equals("0")){
            tvGet.setText("签到");
            tvGet.setBackgroundColor(getResources().getColor(R.color.gray03));
        }else {
            tvGet.setText("已签到");
            tvGet.setBackgroundColor(getResources().getColor(R.color.themetext));
        }
    }

    /**
     * Sets the toolbar up as the action bar with a back arrow and no title, configures the WebView
     * and hooks up txtSetting.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar seat = getSupportActionBar();
            if (seat != null) {
                seat.setDisplayHomeAsUpEnabled(true);
                seat.setDisplayShowTitleEnabled(false);
                seat.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }

        // Where a setting is set again further down, the later value holds; the cache mode ends as
        // LOAD_NO_CACHE, not LOAD_DEFAULT.
        WebSettings ws = webView.getSettings();
        ws.setLoadWithOverviewMode(true);
        ws.setBuiltInZoomControls(true);
        ws.setJavaScriptEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setSupportZoom(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setGeolocationEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setAllowFileAccess(true);

        ws.setSupportZoom(true);
        ws.setLoadWithOverviewMode(true);
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Taps are ignored until the detail has loaded; after that it opens DyOfflineOneActivity
        // with the constant 4, the activity's HTML content and its id as a string.
        txtSetting.setOnClickListener(v -> {
                    if (lineOffGoodsDe == null) {
                        return;
                    }
            DyOfflineOneActivity.startAction(DyOfflineDetailActivity2.this, 4, lineOffGoodsDe.getResult().getActivityInfo().getContent(), lineOffGoodsDe.getResult().getActivityInfo().getId() + "");
                }
        );
    }

    /**
     * Wraps an HTML fragment in a full page whose viewport matches the device width and whose
     * images are capped at 100% width; for example "<p>hi</p>" becomes head + "<p>hi</p>" +
     * "</body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>" + "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }


    /**
     * Share and like first check that a userId is stored, and show a login dialog if it is not.
     */
    @OnClick({R.id.imgShare, R.id.imgGood, R.id.tvGet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgShare:


                // The null default lets this check tell a missing userId apart from a stored one.
                if (PreferenceUtils.getValue("userId", null) == null) {
                    new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // Only the confirm button opens LoginActivity and closes the dialog.
                            if (confirm) {
                                LoginActivity.startAction(DyOfflineDetailActivity2.this);
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("").show();
                    return;
                }
                // Reads the stored user again into a local variable because the share link needs
                // the nickname; if it can't be read, nothing happens.
                UserBean userBean = null;
                try {
                    userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (userBean == null) {
                    return;
                }
                // The nickname goes through Uri.encode, so spaces or non-ASCII characters in it
                // stay valid inside the query string.
                WebActivity.startAction(this, "#/pages/sharedisplay/sharedisplay?referrerId=" + PreferenceUtils.getValue("userId", "") + "&nickname=" + Uri.encode(userBean.getResult().getUserInfo().getNickname()), "");
                break;
            case R.id.imgGood:
                if (PreferenceUtils.getValue("userId", null) == null) {
                    new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                        }
                    }).setTitle("").show();
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("userId", PreferenceUtils.getValue("userId", ""));
                map.put("relevanceId", activityId + "");
                // The type value is the constant "6"; relevanceId carries this page's activity id.
                map.put("type", "6");
                if (lineOffGoodsDe == null) {
                    return;
                }
                showLoading();
                // Status 1 is the state shown with the good icon, so a tap sends cancelLike; any
                // other value sends like.
                if (lineOffGoodsDe.getResult().getActivityInfo().getThumpUpStatus() == 1) {
                    showLoading();
                    dyPresenter.cancelLike(map);
                } else {
                    showLoading();
                    dyPresenter.like(map);
                }
                break;
            case R.id.tvGet:
                break;
        }
    }


    /**
     * Any failed request hides the loading indicator and shows the error text as a toast.
     */
    @Override
    public void onHttpError(int whr, String e) {
        super.onHttpError(whr, e);
        dismissLoading();
        ToastShow(e);
    }

    /**
     * Branches on the request code: 133 carries the detail object and fills the page, while 125
     * and 122 adjust the kept detail locally without fetching it again.
     */
    @Override
    public void onHttpSuccess(int whr, Message msg) {
        super.onHttpSuccess(whr, msg);
        if (whr == 133) {
            dismissLoading();
            lineOffGoodsDe = ((LineOffGoodsDe) msg.obj);

            List<String> list = new ArrayList<>();
            // The image field holds several URLs separated by ';'; for example "a.jpg;b.jpg" gives
            // two banner pages.
            for (String s : lineOffGoodsDe.getResult().getActivityInfo().getImage().split(";")) {
                list.add(s);
            }
            //设置banner样式
            banner.setBannerAnimation(AccordionTransformer.class);
            //设置图片集合
            banner.setImages(list).setDelayTime(3000).setImageLoader(new GlideImageLoader()).start();

            // The content goes through getHtmlData, so its images fit the screen width.
            webView.loadData(getHtmlData(lineOffGoodsDe.getResult().getActivityInfo().getContent()), "text/html; charset=UTF-8", null);


            tvApplyNumber.setText("已报名：" + lineOffGoodsDe.getResult().getActivityInfo().getEnrollCount() + "");
            tvSeeNumber.setText("浏览量" + lineOffGoodsDe.getResult().getActivityInfo().getViewCount());
            tvTitle.setText(lineOffGoodsDe.getResult().getActivityInfo().getTitle());
            // Both times arrive as strings, and Long.parseLong throws NumberFormatException if
            // either one is not a plain decimal number.
            tvStartTime.setText("活动开始报名时间:" + DateUtils.convertTimeToString(Long.parseLong(lineOffGoodsDe.getResult().getActivityInfo().getActivityBeginTime())));
            tvEndTime.setText("活动结束报名时间:" + DateUtils.convertTimeToString(Long.parseLong(lineOffGoodsDe.getResult().getActivityInfo().getEnrollEndTime())));
            tvShareNumber.setText(lineOffGoodsDe.getResult().getActivityInfo().getRetransmissionNum() + "");
            tvGoodsNumber.setText(lineOffGoodsDe.getResult().getActivityInfo().getThumpUpCount() + "");
            // The icon follows the thumb-up status: 1 shows good, and any other value shows
            // good_un.
            if (lineOffGoodsDe.getResult().getActivityInfo().getThumpUpStatus() == 1) {
                GlideUtil.setImage(DyOfflineDetailActivity2.this, imgGood, R.mipmap.good);
            } else {
                GlideUtil.setImage(DyOfflineDetailActivity2.this, imgGood, R.mipmap.good_un);
            }
        } else if (whr == 125) {
            dismissLoading();
            // Sets the status to 0 and lowers the count by one, so 5 becomes 4. This branch needs
            // lineOffGoodsDe to have been loaded already.
            lineOffGoodsDe.getResult().getActivityInfo().setThumpUpStatus(0);
            lineOffGoodsDe.getResult().getActivityInfo().setThumpUpCount((lineOffGoodsDe.getResult().getActivityInfo().getThumpUpCount() - 1));
            GlideUtil.setImage(DyOfflineDetailActivity2.this, imgGood, R.mipmap.good_un);
            tvGoodsNumber.setText(lineOffGoodsDe.getResult().getActivityInfo().getThumpUpCount() + "");
        } else if (whr == 122) {
            dismissLoading();
            // Sets the status to 1 and raises the count by one, so 4 becomes 5. A like followed by
            // an unlike brings the count back to where it started.
            lineOffGoodsDe.getResult().getActivityInfo().setThumpUpStatus(1);
            lineOffGoodsDe.getResult().getActivityInfo().setThumpUpCount((lineOffGoodsDe.getResult().getActivityInfo().getThumpUpCount() + 1));
            GlideUtil.setImage(DyOfflineDetailActivity2.this, imgGood, R.mipmap.good);
            tvGoodsNumber.setText(lineOffGoodsDe.getResult().getActivityInfo().getThumpUpCount() + "");
        }
    }
}
