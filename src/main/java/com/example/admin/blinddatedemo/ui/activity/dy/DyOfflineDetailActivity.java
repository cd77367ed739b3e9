/*
 * Shows the details of one offline activity that was passed in through the Intent. initData asks
 * DYPresenter for the detail, and onHttpSuccess fills the banner, web content, counters and signup
 * button when the type 133 result arrives. Like and unlike taps send requests whose results (122
 * and 125) update the cached LineOffGoodsDe and the like icon in place. Signup and share open
 * WebActivity with a route built from the stored userId and UserBean. The settings click and the
 * like tap guard against a missing detail, but the signup and success handlers read lineOffGoodsDe
 * directly, so they expect the detail response to have been handled first.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.model.bean.hd.LineOffGoods;
import com.example.admin.blinddatedemo.model.bean.hd.LineOffGoodsDe;
import com.example.admin.blinddatedemo.presenter.DYPresenter;
import com.example.admin.blinddatedemo.ui.activity.LoginActivity;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.ui.activity.WebActivity;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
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

public class DyOfflineDetailActivity extends SwipeBackAppCompatActivity {


    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvGet)
    TextView tvGet;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvApplyNumber)
    TextView tvApplyNumber;
    @BindView(R.id.tvSeeNumber)
    TextView tvSeeNumber;
    @BindView(R.id.tvShareNumber)
    TextView tvShareNumber;
    @BindView(R.id.tvGoodsNumber)
    TextView tvGoodsNumber;
    @BindView(R.id.imgGood)
    ImageView imgGood;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.imgShare)
    ImageView imgShare;
    private String id;
    private DYPresenter dyPresenter;
    /**
     * Holds the last detail response. It stays null until onHttpSuccess handles type 133, and the
     * settings click, like handler and signup handler read it through
     * getResult().getActivityInfo().
     */
    private LineOffGoodsDe lineOffGoodsDe = null;
    /**
     * Loaded once in initData from MySharedPreferences. A failed read is only logged and leaves
     * the field null.
     */
    private UserBean userBean = null;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_dy_offline_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        // Set by startAction. Its id drives both the detail request here and the relevanceId of
        // the like and unlike requests.
        activityInfoListBean = (LineOffGoods.ResultBean.ActivityInfoListBean) getIntent().getSerializableExtra("activityInfoListBean");
        dyPresenter = new DYPresenter(this, this);
        // Each showLoading here and in the like handler is closed by dismissLoading in
        // onHttpSuccess or onHttpError.
        showLoading();
        HashMap<String, Object> hashMap = new HashMap<>();
        // Defaults to an empty string when no userId is stored, so the detail request is still
        // sent for logged-out users.
        hashMap.put("userId", PreferenceUtils.getValue("userId", ""));
        hashMap.put("activityId", activityInfoListBean.getId() + "");
        // onHttpSuccess handles the response to this request under type 133.
        dyPresenter.showActivitiDetail(hashMap);
        try {
            userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Replaces the default title with the gold back arrow, and only does so when the layout
        // provides a toolbar.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }
        // Taps are ignored until the detail has loaded. Otherwise it passes 4, the HTML content
        // and the activity id to DyOfflineOneActivity.
        txtSetting.setOnClickListener((View v) -> {
            if (lineOffGoodsDe == null) {
                return;
            }
            DyOfflineOneActivity.startAction(this, 4, lineOffGoodsDe.getResult().getActivityInfo().getContent(), lineOffGoodsDe.getResult().getActivityInfo().getId() + "");


        });
    }

    @OnClick({R.id.imgGood, R.id.tvGet, R.id.imgShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgGood:
                // Reads userId with a null default, so a missing key is treated as not logged in.
                // Other reads use an empty-string default instead.
                String userId = PreferenceUtils.getValue("userId", null);
                if (userId == null) {
                    // The close listener here is empty, whereas the share branch starts
                    // LoginActivity when the dialog is confirmed.
                    CommomDialog commomDialog = new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {

                        }
                    });
                    commomDialog.setTitle("").show();
                } else {
                    if (lineOffGoodsDe == null) {
                        break;
                    }
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("userId", PreferenceUtils.getValue("userId", ""));
                    // Uses the id of the bean passed at launch, not the id inside the loaded
                    // detail.
                    hashMap.put("relevanceId", activityInfoListBean.getId() + "");
                    hashMap.put("type", "6");
                    showLoading();
                    // The current thumbs-up status picks the request: 1 cancels, anything else
                    // likes. Local status and count change only when onHttpSuccess receives the
                    // result, so a failed request leaves the icon and number unchanged.
                    if (lineOffGoodsDe.getResult().getActivityInfo().getThumpUpStatus() == 1) {
                        showLoading();
                        dyPresenter.cancelLike(hashMap);
                    } else {
                        showLoading();
                        dyPresenter.like(hashMap);
                    }

                }
                break;


            case R.id.tvGet:
                // Decides by the visible label, which onHttpSuccess sets to "报名" only when status
                // is "1" and enrollStatus is not 1. Every other label shows the notice dialog
                // instead.
                if (tvGet.getText().toString().equals("报名")) {
                    UserBean userBean = null;
                    try {
                        userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (userBean == null) {
                        break;
                    }
                    // Builds the pay page route from userId, the loaded activity id, and the name
                    // and phone in the stored UserBean, the name and phone URL encoded.
                    WebActivity.startAction(this, "#/pages/payActivity/payActivity?userId=" + PreferenceUtils.getValue("userId", "") + "&activityId=" + lineOffGoodsDe.getResult().getActivityInfo().getId() + "&fieldname=" + Uri.encode(userBean.getResult().getUserInfo().getName()) + "&fieldphone=" + Uri.encode(userBean.getResult().getUserInfo().getPhone()), "");

                } else {
                    new Commom2Dialog(this, R.style.dialog, "你已经报名成功或者活动已经截止报名", null).show();
                }
                break;

            case R.id.imgShare:

                // Same login check as the like branch, but here confirming the dialog opens
                // LoginActivity.
                String sharerId = PreferenceUtils.getValue("userId", null);
                UserBean userBean1 = null;
                if (sharerId == null) {

                    CommomDialog commomDialog = new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                LoginActivity.startAction(DyOfflineDetailActivity.this);
                                dialog.dismiss();
                            }
                        }
                    });
                    commomDialog.setTitle("").show();
                } else {
                    try {
                        userBean1 = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The share route carries the current userId as referrerId and the stored
                    // nickname, URL encoded.
                    WebActivity.startAction(this, "#/pages/sharedisplay/sharedisplay?referrerId=" + PreferenceUtils.getValue("userId", "") + "&nickname=" + Uri.encode(userBean1.getResult().getUserInfo().getNickname()), "");
                }
                break;
        }
    }

    /**
     * Filled in initData from the "activityInfoListBean" extra.
     */
    private LineOffGoods.ResultBean.ActivityInfoListBean activityInfoListBean;

    /**
     * Puts only the "activityInfoListBean" extra, which initData dereferences to build the detail
     * request.
     */
    public static void startAction(Context context, LineOffGoods.ResultBean.ActivityInfoListBean activityInfoListBean) {
        context.startActivity(new Intent(context, DyOfflineDetailActivity.class).putExtra("activityInfoListBean", activityInfoListBean));
    }

    /**
     * Wraps an HTML fragment in a page with a device-width viewport and CSS that caps images at
     * the WebView width. For example, "<p>hi</p>" becomes head + "<p>hi</p>" + "</body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    @Override
    public void onHttpError(int totalT, String message) {
        super.onHttpError(totalT, message);
        dismissLoading();
        ToastShow(message);
    }


    @Override
    public void onHttpSuccess(int totalType, Message obj) {
        super.onHttpSuccess(totalType, obj);
        // Marks the item as not liked and lowers the count, for example from 5 to 4, then swaps in
        // the unliked icon.
        if (totalType == 125) {
            dismissLoading();
            lineOffGoodsDe.getResult().getActivityInfo().setThumpUpStatus(0);
            lineOffGoodsDe.getResult().getActivityInfo().setThumpUpCount(lineOffGoodsDe.getResult().getActivityInfo().getThumpUpCount() - 1);
            GlideUtil.setImage(this, imgGood, R.mipmap.good_un);
            tvGoodsNumber.setText(lineOffGoodsDe.getResult().getActivityInfo().getThumpUpCount() + "");
        } else if (totalType == 122) {
            dismissLoading();
            lineOffGoodsDe.getResult().getActivityInfo().setThumpUpStatus(1);
            lineOffGoodsDe.getResult().getActivityInfo().setThumpUpCount(lineOffGoodsDe.getResult().getActivityInfo().getThumpUpCount() + 1);
            GlideUtil.setImage(this, imgGood, R.mipmap.good);
            tvGoodsNumber.setText(lineOffGoodsDe.getResult().getActivityInfo().getThumpUpCount() + "");

        } else if (totalType == 133) {
            // Detail response: cache it, then fill every view from its activityInfo.
            dismissLoading();
            lineOffGoodsDe = (LineOffGoodsDe) obj.obj;
            List<String> imageList = new ArrayList<>();
            // The image field holds several URLs separated by ';'. For example, "a.jpg;b.jpg"
            // gives two banner pages. String.split drops trailing empty pieces, so "a.jpg;" yields
            // one page.
            String imgs[] = lineOffGoodsDe.getResult().getActivityInfo().getImage().split(";");
            for (String imgItem : imgs) {
                imageList.add(imgItem);
            }
            //设置轮播图参数
            //设置banner动画效果
            banner.setBannerAnimation(AccordionTransformer.class);
            //设置轮播图片
            banner.setImages(imageList)
                    .setDelayTime(3000)
                    .setImageLoader(new GlideImageLoader())
                    .start();
            // The UTF-8 encoding argument makes the HTML content decode correctly.
            webView.loadDataWithBaseURL(null, getHtmlData(lineOffGoodsDe.getResult().getActivityInfo().getContent()), "text/html", "UTF-8", null);//这种写法可以正确解码
            tvApplyNumber.setText("已报名：" + lineOffGoodsDe.getResult().getActivityInfo().getEnrollCount());
            tvSeeNumber.setText("浏览量" + lineOffGoodsDe.getResult().getActivityInfo().getViewCount());
            tvTitle.setText(lineOffGoodsDe.getResult().getActivityInfo().getTitle());
            // Both times arrive as strings of milliseconds and are parsed with Long.parseLong, so
            // a non-numeric value throws NumberFormatException here.
            tvStartTime.setText("活动开始报名时间:" + DateUtils.convertTimeToString(Long.parseLong(lineOffGoodsDe.getResult().getActivityInfo().getActivityBeginTime())));
            tvEndTime.setText("活动结束报名时间:" +
                    DateUtils.convertTimeToString(Long.parseLong(lineOffGoodsDe.getResult().getActivityInfo().getEnrollEndTime())));
            tvShareNumber.setText(lineOffGoodsDe.getResult().getActivityInfo().getRetransmissionNum() + "");
            tvGoodsNumber.setText(lineOffGoodsDe.getResult().getActivityInfo().getThumpUpCount() + "");
            // Status "1" leaves signup open, and enrollStatus 1 then shows it as already enrolled.
            // "2", "3" and any other value show closed, in-progress or ended, all on the grey
            // background, which blocks the signup branch in onViewClicked.
            if (lineOffGoodsDe.getResult().getActivityInfo().getStatus().equals("1")) {
                if (lineOffGoodsDe.getResult().getActivityInfo().getEnrollStatus() == 1) {
                    tvGet.setText("已报名");
                    tvGet.setBackgroundColor(getResources().getColor(R.color.gray03));
                } else {
                    tvGet.setText("报名");
                    tvGet.setBackgroundColor(getResources().getColor(R.color.themetext));
                }
            } else if (lineOffGoodsDe.getResult().getActivityInfo().getStatus().equals("2")) {
                tvGet.setText("截止报名");
                tvGet.setBackgroundColor(getResources().getColor(R.color.gray03));

            } else if (lineOffGoodsDe.getResult().getActivityInfo().getStatus().equals("3")) {
                tvGet.setText("进行中");
                tvGet.setBackgroundColor(getResources().getColor(R.color.gray03));
            } else {
                tvGet.setText("已结束");
                tvGet.setBackgroundColor(getResources().getColor(R.color.gray03));
            }
            tvShareNumber.setText(lineOffGoodsDe.getResult().getActivityInfo().getRetransmissionNum() + "");
            // Sets the initial like icon from the status that the like and unlike results later
            // toggle.
            if (lineOffGoodsDe.getResult().getActivityInfo().getThumpUpStatus() == 1) {
                GlideUtil.setImage(this, imgGood, R.mipmap.good);
            } else {
                GlideUtil.setImage(this, imgGood, R.mipmap.good_un);
            }
        }
    }
}
