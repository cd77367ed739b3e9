/*
 * Shows the signed-in user's agency page: a profile header, a QR code for inviting others, up to
 * six agents, and a dialog listing the user's inviters. initView sets up the toolbar, both lists
 * and the click handlers, and draws the QR code from the cached UserBean. onResume reloads that
 * UserBean, fills the header, and sends the agent-list request through MyOtherPresenter using the
 * shared map1. Results come back through onHttpSuccess, keyed by task tag: tag 167 fills the agent
 * list and tag 183 opens the inviter dialog. myOtherPresenter is created in initData and is used
 * by both onResume and the invite-more tap.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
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

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.MyAgencyAdapter;
import com.example.admin.blinddatedemo.adapter.MyYQAdapter;
import com.example.admin.blinddatedemo.application.MyApplication;
import com.example.admin.blinddatedemo.model.bean.MyAgency;
import com.example.admin.blinddatedemo.model.bean.MyYQEnity;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.activity.HomeDetailsActivity;
import com.example.admin.blinddatedemo.ui.activity.LoginActivity;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.ui.dialog.CheckItemDialog;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.ui.dialog.MyInviteDialog;
import com.example.admin.blinddatedemo.util.DateUtils;
import com.example.admin.blinddatedemo.util.Enity;
import com.example.admin.blinddatedemo.util.GlideUtil;
import com.example.admin.blinddatedemo.util.ImageSaveUtil;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.QRCodeUtil;
import com.example.admin.blinddatedemo.util.loader.GlideImageLoader;
import com.timqi.collapsibletextview.CollapsibleTextView;
import com.youth.banner.Banner;
import com.youth.banner.transformer.AccordionTransformer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * M-代理
 */

public class MyAgencyActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.imgVip)
    ImageView imgVip;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.imgCollect)
    ImageView imgCollect;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.imgMessage)
    ImageView imgMessage;
    @BindView(R.id.imgShare)
    ImageView imgShare;
    @BindView(R.id.imgMore)
    ImageView imgMore;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.tvCheck)
    TextView tvCheck;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvAgencyNumber)
    TextView tvAgencyNumber;
    @BindView(R.id.tvContent)
    CollapsibleTextView tvContent;
    @BindView(R.id.imgZxing)
    ImageView imgZxing;
    @BindView(R.id.tvAgency)
    TextView tvAgency;
    @BindView(R.id.imgAgencyMore)
    ImageView imgAgencyMore;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.imgInviteMore)
    ImageView imgInviteMore;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.lyDL)
    LinearLayout lyDL;

    @BindView(R.id.lyInviteMore)
    LinearLayout lyInviteMore;


    /**
     * Sends the agent-list and inviter requests; both answers come back through onHttpSuccess and
     * onHttpError on this activity.
     */
    private MyOtherPresenter myOtherPresenter;
    private List<Object> mList = new ArrayList<>();
    private MyAgencyAdapter myAgencyAdapter;
    private MyYQAdapter myYQAdapter;
    /**
     * Cached profile, re-read from MySharedPreferences in initView and on every onResume;
     * userInfoBean stays null if that read or its getResult chain throws.
     */
    private UserBean userBean;
    private UserBean.ResultBean.UserInfoBean userInfoBean;
    /**
     * Request parameters shared by both requests: onResume puts userId and indexPage 1, and the
     * invite-more tap sends the same map to superiorAgency.
     */
    HashMap<String, Object> map1 = new HashMap<>();


    @Override
    protected void initData() {

        myOtherPresenter = new MyOtherPresenter(this, this);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The null checks let the page still build if the layout has no toolbar or no action bar
        // is attached.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }


        txtTitle.setText("我的邀请");

        for (int i = 0; i < 6; i++) {
            mList.add("");
        }

        //普通显示
        myAgencyAdapter = new MyAgencyAdapter(R.layout.item_my_agency);
        // Each list gets its own vertical LinearLayoutManager; recyclerView2 shows MyYQAdapter
        // with the same row layout as the agent list.
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        recyclerView1.setAdapter(myAgencyAdapter);
        myYQAdapter = new MyYQAdapter(R.layout.item_my_agency);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.setAdapter(myYQAdapter);


        // A missing or unreadable stored UserBean is logged and skipped, so the QR code below is
        // drawn only when userInfoBean was read.
        try {
            userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
            userInfoBean = userBean.getResult().getUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (userInfoBean != null) {
            try {
                URLEncoder.encode(userInfoBean.getNickname(), "GBK");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }

            // Uri.encode percent-escapes the nickname, so a space becomes %20 and characters such
            // as & or # cannot break the query string; the referrer id is the user's own id.
            String Url = "http://www.share.example/marriage#/pages/shareRegister/shareRegister?referrerId=" + userInfoBean.getId() + "&nickname=" + Uri.encode(userInfoBean.getNickname());
            // QRCodeUtil renders the link as an image, which GlideUtil puts into imgZxing.
            GlideUtil.setImage(MyAgencyActivity.this, imgZxing, QRCodeUtil.createQRCode(Url)); //二维码
        }


        //保存本地二维码
        imgZxing.setOnClickListener(view -> {
            // Opens an action sheet with the Enity.imgSave options for saving the QR image.
            CheckItemDialog normalListDialog = new CheckItemDialog(MyAgencyActivity.this, R.style.ActionSheetDialogStyle, MyAgencyActivity.this, Enity.imgSave);

            normalListDialog.setmGetDialogCheckListener(pos -> {
                // The last option only closes the sheet. Any other option saves what imgZxing
                // currently shows: if imgSave has two entries, pos 1 closes and pos 0 saves.
                if (pos == Enity.imgSave.size() - 1) {
                    normalListDialog.dismiss();
                } else {
                    normalListDialog.dismiss();
                    // The drawing cache has to be enabled before getDrawingCache can return the
                    // bitmap that is passed to the gallery saver.
                    imgZxing.setDrawingCacheEnabled(true);
                    ImageSaveUtil.saveImageToGallery(MyAgencyActivity.this, imgZxing.getDrawingCache());
                }
            });

            normalListDialog.show();

        });


        //查看更多
        tvAgency.setOnClickListener(view -> {
            // Opens the full agent list for the user's own id, or an empty id if none is stored.
            MyAgencyListActivity.startAction(this, PreferenceUtils.getValue("userId", ""));
        });

        //分享邀请好友
        imgShare.setOnClickListener(view -> {
            // Passing null as the default makes an absent userId come back as null, which is read
            // as logged out; the dialog then offers the login screen.
            if (PreferenceUtils.getValue("userId", null) == null) {//判断有没有登录
                new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            LoginActivity.startAction(MyAgencyActivity.this);
                            dialog.dismiss();
                        }
                    }
                }).setTitle("").show();

            } else {
                UserBean userBean = null;
                try {
                    userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Without a stored profile no share link can be built, so the tap does nothing.
                if (userBean == null) {
                    return;
                }

                // The share link uses the user's id twice, once as a path segment and once as
                // referrerId, plus the Uri-encoded nickname and a fixed code; opening the share
                // panel happens right after this setup call.
                MyApplication.getInstance().getShareDetalis(MyAgencyActivity.this, "http://www.share.example" + "/marriage_share/index.html#/invite/" + PreferenceUtils.getValue("userId", "") + "?&referrerId=" + PreferenceUtils.getValue("userId", "") + "&nickname=" + Uri.encode(userBean.getResult().getUserInfo().getNickname()) + "&code=3002", "", "注册成为我的代理吧", "注册成为我的代理吧");
                MyApplication.getInstance().mShareAction.open();

            }


        });


        //代理人列表
        myAgencyAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // In this handler any tapped child opens the agent list for that agent's id; onResume
            // sets the item-child handler again with more checks.
            MyAgencyListActivity.startAction(this, "" + myAgencyAdapter.getData().get(position).getId());

        });



        lyInviteMore.setOnClickListener(view -> {
            // map1 is only filled in onResume, so by the time of a tap it already holds userId and
            // indexPage 1; the reply arrives as task tag 183.
            myOtherPresenter.superiorAgency(map1);
        });



    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the profile on every resume so the header reflects changes made on other
        // screens.
        try {
            userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
            userInfoBean = userBean.getResult().getUserInfo();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            map1.put("userId", PreferenceUtils.getValue("userId", ""));
            map1.put("indexPage", 1);
            // The request is sent before any field is read, so a null userInfoBean still triggers
            // it; the dereference just after then throws, and the empty catch skips the rest of
            // the header.
            myOtherPresenter.myAgency(map1);

            tvNumber.setText(userInfoBean.getThumpUp() + "");
            //banner
            List<String> images = new ArrayList<>();
            images.add(userInfoBean.getHeadImage());
            banner.setBannerAnimation(AccordionTransformer.class);
            // The banner shows a single image, the user's head image, with a 3000 ms delay between
            // pages.
            banner.setImages(images).setDelayTime(3000).setImageLoader(new GlideImageLoader()).start();

            tvUserName.setText(userInfoBean.getNickname());


            // City and area are joined with no separator; Java string concatenation turns a null
            // part into the text "null".
            tvAddress.setText(userInfoBean.getWorkCity() + userInfoBean.getWorkArea());

            tvContent.setFullString(userInfoBean.getSelfIntroduction());

            // Constant-first equals handles a null type. Type "1" hides the badge but keeps its
            // space (INVISIBLE); any other value shows the gold image.
            if ("1".equals(userInfoBean.getAssociatorType())) {
                imgVip.setVisibility(View.INVISIBLE);
            } else {
                GlideUtil.setImage(this, imgVip, R.mipmap.matchmaker_gold);
            }


            String temp = userInfoBean.getHobby() == null ? "" : userInfoBean.getHobby();
            String[] hobbys = temp.split(",");
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < hobbys.length; i++) {
                stringBuffer.append(hobbys[i] + " ");
            }


            String im = "";
            if (userInfoBean.getAge() != null) {
                im += userInfoBean.getAge() + "岁   ";
            }
            if (userInfoBean.getAnimal() != null) {
                im += userInfoBean.getAnimal() + "  ";
            }
            if (userInfoBean.getAnnualEarnings() != null && !userInfoBean.getAnnualEarnings().equals("")) {
                im += userInfoBean.getAnnualEarnings() + "  ";
            }

            // tvCheck is shown only when the stored isVip value is exactly "4"; a missing value
            // uses the "" default and hides it.
            if (PreferenceUtils.getValue("isVip", "").equals("4")) {
                tvCheck.setVisibility(View.VISIBLE);
            } else {
                tvCheck.setVisibility(View.GONE);
            }

            // With no marriage time, a fixed fallback phrase is used instead.
            String dataStr = "";
            if (userInfoBean.getMarriageTime() != null) {
                dataStr = "期望" + userInfoBean.getMarriageTime() + "结婚";
            } else {
                dataStr = "期望尽快结婚";
            }

            tvMessage.setText("ID:" + userInfoBean.getShowUserId() + "   " + dataStr);


            tvAgencyNumber.setText("代理总人数 " + userInfoBean.getAgencyCount());

            tvTime.setText("注册时间" + DateUtils.convertTimeToStringS(userInfoBean.getBeBannnerTime()));

        } catch (Exception exception) {
        }

        //代理人列表
        myAgencyAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // Compares as strings: an agent id of 42 becomes "42" and is matched against the
            // stored userId.
            if (PreferenceUtils.getValue("userId", "").equals("" + myAgencyAdapter.getData().get(position).getId())) {
                new Commom2Dialog(MyAgencyActivity.this, R.style.dialog, "自己无法查看自己", new Commom2Dialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                    }
                }).setCel("知道了").show();
            } else {
                switch (view.getId()) {
                    // Tapping the row opens that agent's own agent list, and tapping the avatar
                    // opens their profile details.
                    case R.id.ly:
                        MyAgencyListActivity.startAction(this, "" + myAgencyAdapter.getData().get(position).getId());
                        break;
                    case R.id.imgHead:
                        HomeDetailsActivity.startAction(MyAgencyActivity.this, "" + myAgencyAdapter.getData().get(position).getId());
                        break;

                }
            }


        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and looks views up from the window's decor view, so
        // the layout must already be in the window at that point.
        ButterKnife.bind(this);

    }

    public static void startAction(Context mContext) {
        mContext.startActivity(new Intent(mContext, MyAgencyActivity.class));
    }

    @Override
    public void onHttpSuccess(int taskTag, Message msg) {
        super.onHttpSuccess(taskTag, msg);
        //代理列表
        if (taskTag == 167) {
            dismissLoading();
            MyAgency myAgency = (MyAgency) msg.obj;
            if (myAgency.getResult().getUserInfos() != null) {
                //最多显示6个数据
                if (myAgency.getResult().getUserInfos().size() > 6) {
                    // Keeps only the first six agents: with nine returned, subList(0, 6) keeps
                    // indices 0 to 5 and stores them back on the result before display.
                    myAgency.getResult().setUserInfos(myAgency.getResult().getUserInfos().subList(0, 6));
                    myAgencyAdapter.replaceData(myAgency.getResult().getUserInfos());
                    myAgencyAdapter.notifyDataSetChanged();
                } else {
                    myAgencyAdapter.replaceData(myAgency.getResult().getUserInfos());
                    myAgencyAdapter.notifyDataSetChanged();
                }
            }
            if (userInfoBean != null) {
                // The count in the title comes from the cached profile, not from this response, so
                // it can differ from the number of rows shown.
                tvAgency.setText("代理列表（" + userInfoBean.getAgencyCount() + ")");
            }
        }

        //邀请人列表
        if (taskTag == 183) {
            dismissLoading();
            MyYQEnity myYQEnity = (MyYQEnity) msg.obj;
            // Any non-null list opens the inviter dialog, including an empty one; only null shows
            // the no-inviter toast.
            if (myYQEnity.getResult().getUserInfos() != null) {
                new MyInviteDialog(this, R.style.dialog, "", myYQEnity,null).show();
            } else {
                ToastShow("抱歉！你没有邀请人");
            }


        }

    }

    @Override
    public void onHttpError(int taskTag, String errorMsg) {
        super.onHttpError(taskTag, errorMsg);
        // Every failed request, whatever its tag, closes the loading indicator and shows the
        // server's error text.
        dismissLoading();
        ToastShow(errorMsg);
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_my_agency;
    }
}
