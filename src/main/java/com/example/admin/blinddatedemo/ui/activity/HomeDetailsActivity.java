/*
 * Shows another member's profile on a dating app: a photo banner or intro video, profile facts,
 * certification badges, shared hobbies, partner preferences, and photo and feed tabs. onResume
 * sends the data requests through HomeDPresenter. onHttpSuccess then fills the views, using the
 * integer flag to pick how each payload is cast and shown. Click handlers for chat, gifts, likes,
 * online reminders, assisted dates, reports, blocking and sharing first check for a logged-in
 * userId in PreferenceUtils. They then compare the viewed user's sex (userBean) with the stored
 * logged-in profile (userBeanL), so both beans must be loaded before most actions work.
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.example.admin.blinddatedemo.EvenEnity.GetCheck;
import com.example.admin.blinddatedemo.EvenEnity.ToBalckEvent;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.FragmentAdapter;
import com.example.admin.blinddatedemo.adapter.OtherRZAdapter;
import com.example.admin.blinddatedemo.application.MyApplication;
import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.model.bean.ChatRestrictBean;
import com.example.admin.blinddatedemo.model.bean.GetUserSelection;
import com.example.admin.blinddatedemo.model.bean.HobbiesSame;
import com.example.admin.blinddatedemo.model.bean.ListRZBean;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.model.bean.UserImageBean;
import com.example.admin.blinddatedemo.presenter.HomeDPresenter;
import com.example.admin.blinddatedemo.presenter.WebPresenter;
import com.example.admin.blinddatedemo.ui.activity.me.AddPersonalInfOtherActivity;
import com.example.admin.blinddatedemo.ui.activity.me.AllPictureActivity;
import com.example.admin.blinddatedemo.ui.activity.me.ChooseMateOtherActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyDyActivity;
import com.example.admin.blinddatedemo.ui.dialog.CheckItemDialog;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.ui.fragment.home.HomeDetailsPictureFragment;
import com.example.admin.blinddatedemo.ui.fragment.home.HomeDetailsdDnamicFragment;
import com.example.admin.blinddatedemo.util.DateUtils;
import com.example.admin.blinddatedemo.util.Enity;
import com.example.admin.blinddatedemo.util.GlideUtil;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;
import com.example.admin.blinddatedemo.util.loader.GlideImageLoader;
import com.example.admin.blinddatedemo.util.ronyun.RonYunUtill;
import com.example.admin.blinddatedemo.util.view.MyJZDSTD;
import com.example.admin.blinddatedemo.util.view.viewpager.MyViewPager;
import com.timqi.collapsibletextview.CollapsibleTextView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AccordionTransformer;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeDetailsActivity extends SwipeBackAppCompatActivity {
    public static int expendedtag = 2;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvInf)
    TextView tvInf;
    @BindView(R.id.lyInf)
    LinearLayout lyInf;
    @BindView(R.id.tvInterest)
    TextView tvInterest;
    @BindView(R.id.imgBreak)
    ImageView imgBreak;
    @BindView(R.id.imgViewUser)
    Banner imgViewUser;
    @BindView(R.id.jzvdstd)
    MyJZDSTD jzvdstd;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.imgPresent)
    ImageView imgPresent;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.tvContent)
    CollapsibleTextView tvContent;
    @BindView(R.id.recyclerViewRZ)
    RecyclerView recyclerViewRZ;
    @BindView(R.id.lyArea)
    LinearLayout lyArea;
    @BindView(R.id.tvIsIdCard)
    TextView tvIsIdCard;
    @BindView(R.id.tvIsEd)
    TextView tvIsEd;
    @BindView(R.id.tvIsHouse)
    TextView tvIsHouse;
    @BindView(R.id.tvIsCar)
    TextView tvIsCar;
    @BindView(R.id.tvIsFace)
    TextView tvIsFace;
    @BindView(R.id.tvIsVideo)
    TextView tvIsVideo;
    @BindView(R.id.tvWish)
    TextView tvWish;
    @BindView(R.id.lyBottom)
    LinearLayout lyBottom;
    @BindView(R.id.lyCollect)
    LinearLayout lyCollect;
    @BindView(R.id.imgCollect)
    ImageView imgCollect;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvVideo)
    ImageView tvVideo;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvAreaMore)
    TextView tvAreaMore;
    @BindView(R.id.tvInfMore)
    TextView tvInfMore;
    @BindView(R.id.imgVip)
    ImageView imgVip;
    @BindView(R.id.imgOther2)
    TextView imgOther2;
    @BindView(R.id.imgPresent2)
    TextView imgPresent2;
    @BindView(R.id.imgSay2)
    TextView imgSay2;
    @BindView(R.id.tv_isCer)
    TextView tv_isCer;
    @BindView(R.id.imgOther)
    ImageView imgOther;
    @BindView(R.id.tvCheck)
    TextView tvCheck;
    @BindView(R.id.tvYue)
    TextView tvYue;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.viewPager)
    MyViewPager viewPager;
    @BindView(R.id.tl_mall)
    TabLayout tlMall;
    @BindView(R.id.imgSay)
    ImageView imgSay;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tvIsOnLine)
    TextView tvIsOnLine;
    @BindView(R.id.imgShare)
    ImageView imgShare;
    @BindView(R.id.tvPictureMore)
    TextView tvPictureMore;
    /**
     * Tab titles for the two ViewPager pages, in page order. Entry 0 is later replaced with a
     * version that includes the album count when a flag 141 response arrives.
     */
    private ArrayList<String> titleList = new ArrayList<String>() {{
        add("相册");
        add("TA动态");
    }};
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private FragmentAdapter fragmentAdapter;
    private OtherRZAdapter otherRZAdapter;
    private ShareAction mShareAction;
    private HomeDPresenter homeDPresenter;
    private UMShareListener mShareListener;
    private WebPresenter webPresenter;
    /**
     * Profile of the viewed user, set only by the flag 107 response. Every click handler that
     * reads it assumes that response has already arrived.
     */
    private UserBean userBean = null;
    /**
     * Id of the profile being viewed, taken from the "userId" intent extra. It is compared with
     * the stored logged-in userId to tell an own-profile view from another member's.
     */
    private String isomerismId = "";
    public static String share;
    /**
     * Cached user info of the logged-in member. It is re-read from MySharedPreferences before
     * several actions and used for the chat identity in the flag 207 handler.
     */
    private UserBean.ResultBean.UserInfoBean userInfoBean = null;
    /**
     * Logged-in member's full profile as saved in MySharedPreferences. Its sex and certification
     * fields gate interactions with the viewed user.
     */
    private UserBean userBeanL = null;
    /**
     * Optional request mode from the "type" intent extra, 0 when absent. Values 3 and 4 override
     * the type sent with the personal-centre and shared-hobby requests.
     */
    private int type = 0;
    private int ONLINE_CODE = 111;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_home_details;
    }

    /**
     * Reads the launch extras and creates both presenters with this activity as their context and
     * callback target. onResume reads isomerismId and type, and depends on these values being set
     * here.
     */
    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 0);
        homeDPresenter = new HomeDPresenter(this, this);
        isomerismId = getIntent().getStringExtra("userId");
        webPresenter = new WebPresenter(this, this);
    }

    /**
     * Re-requests everything on each resume, so the page is refreshed after returning from
     * payment, report or certification screens. Two maps are built: map1 describes the viewer and
     * target for getSameHobbies and getPersonalCenter. map only names the viewed user for
     * viewBigImage and getUserSelection.
     */
    @Override
    protected void onResume() {
        super.onResume();
        HashMap<String, Object> map1 = new HashMap<>();
        // type 1 marks the viewer looking at their own profile and type 2 marks someone else's.
        // For example, a stored userId "42" with isomerismId "42" sends type 1, and "42" against
        // "57" sends type 2.
        if (PreferenceUtils.getValue("userId", "").equals(isomerismId)) {
            map1.put("userId", PreferenceUtils.getValue("userId", ""));
            map1.put("isomerismId", isomerismId);
            map1.put("type", 1);
            map1.put("pageNum", "1");
        } else {
            map1.put("userId", PreferenceUtils.getValue("userId", ""));
            map1.put("isomerismId", isomerismId);
            map1.put("type", 2);
            map1.put("pageNum", "1");
        }
        // An explicit launch type of 3 or 4 replaces the 1/2 value chosen above. Any other launch
        // type, including the default 0, leaves it unchanged.
        if (type == 3) {
            map1.put("type", type);
        } else if (type == 4) {
            map1.put("type", type);
        }

        // Requests keyed only by the viewed user's id, always asking for the first page.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", isomerismId);
        map.put("pageNum", "1");
        homeDPresenter.viewBigImage(map);
        homeDPresenter.getSameHobbies(map1);
        homeDPresenter.viewBigImage(map);
        homeDPresenter.getPersonalCenter(map1);

        homeDPresenter.getUserSelection(map);
    }

    /**
     * Loads the logged-in profile, sets up the certification grid, and wires the click listeners
     * that are not routed through onViewClicked. The handlers read userBean at click time, so none
     * of them works until the profile response has arrived.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        // A missing or unreadable stored profile is only logged. userBeanL then stays null and
        // userInfoBean keeps its previous value.
        try {
            userBeanL = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
            userInfoBean = userBeanL.getResult().getUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Certification labels are laid out three per row.
        otherRZAdapter = new OtherRZAdapter(R.layout.item_other_rz);
        recyclerViewRZ.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewRZ.setAdapter(otherRZAdapter);
        //私聊
        imgSay.setOnClickListener(v -> {
            // Private chat button. Without a stored userId, a dialog offers to open LoginActivity,
            // and only the confirm button dismisses it after starting login.
            if (PreferenceUtils.getValue("userId", null) == null) {
                new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            LoginActivity.startAction(HomeDetailsActivity.this);
                            dialog.dismiss();
                        }
                    }
                }).setTitle("").show();
            } else {
                // Re-reads the stored profile just before the sex check, so changes saved
                // elsewhere since initView are seen here.
                try {
                    userBeanL = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
                    userInfoBean = userBeanL.getResult().getUserInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (userBean == null) {
                    return;
                }
                // Interaction is refused when both members have the same sex value. An info dialog
                // with a single dismiss button is shown, and nothing is sent.
                if (userBean.getResult().getUserInfo().getSex().equals(userBeanL.getResult().getUserInfo().getSex())) {
                    new Commom2Dialog(this, R.style.dialog, "同性不能互动", new Commom2Dialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                        }
                    }).setCel("知道了").show();
                    return;
                }
                // Asks the server whether chat is restricted between the two members. The actual
                // message send happens in the flag 207 branch of onHttpSuccess, which uses the
                // returned status.
                HashMap<String, Object> map = new HashMap<>();
                map.put("userId", PreferenceUtils.getValue("userId", ""));
                map.put("toUserId", userBean.getResult().getUserInfo().getId());
                homeDPresenter.chatRestrict(map);

            }
        });

        //私聊
        imgSay2.setOnClickListener(v -> {
            // Second chat button with the same login check, stored-profile reload, same-sex rule
            // and chatRestrict request as imgSay.
            if (PreferenceUtils.getValue("userId", null) == null) {
                new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            LoginActivity.startAction(HomeDetailsActivity.this);
                            dialog.dismiss();
                        }
                    }
                }).setTitle("").show();
            } else {
                try {
                    userBeanL = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
                    userInfoBean = userBeanL.getResult().getUserInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (userBean == null) {
                    return;
                }
                if (userBean.getResult().getUserInfo().getSex().equals(userBeanL.getResult().getUserInfo().getSex())) {
                    new Commom2Dialog(this, R.style.dialog, "同性不能互动", new Commom2Dialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                        }
                    }).setCel("知道了").show();
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("userId", PreferenceUtils.getValue("userId", ""));
                map.put("toUserId", userBean.getResult().getUserInfo().getId());
                homeDPresenter.chatRestrict(map);
            }
        });

        // Shows the title and bottom action bar only while the app bar is fully collapsed, and
        // hides them when fully expanded. Intermediate IDLE states leave the current visibility
        // unchanged.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Log.d("STATE", state.name());
                if (state == State.EXPANDED) {
                    //展开
                    lyBottom.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    //折叠
                    tvTitle.setVisibility(View.VISIBLE);
                    lyBottom.setVisibility(View.VISIBLE);

                }


            }
        });


        //相册和动态
        tvPictureMore.setOnClickListener(v -> {
            // The "more" link follows the selected tab. Tab index 1 opens the viewed user's feed
            // list, and any other index opens their full album. Both need a logged-in user.
            if (PreferenceUtils.getValue("userId", null) != null) {
                if (tlMall.getSelectedTabPosition() == 1) {
                    MyDyActivity.startAction(this, "" + userBean.getResult().getUserInfo().getId());
                } else {
                    AllPictureActivity.startAction(this, "" + userBean.getResult().getUserInfo().getId());
                }
            } else {
                new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            LoginActivity.startAction(HomeDetailsActivity.this);
                            dialog.dismiss();
                        }
                    }
                }).setTitle("").show();
            }


        });

        //上线提醒
        tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Online-reminder action. In order, it checks login, reloads the stored profile,
                // applies the same-sex rule, checks whether a reminder already exists, and checks
                // the purchased service flag before sending setOnlieCall.
                if (PreferenceUtils.getValue("userId", null) != null) {
                    try {
                        userBeanL = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
                        userInfoBean = userBeanL.getResult().getUserInfo();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (userBean == null) {
                        return;
                    }
                    if (userBean.getResult().getUserInfo().getSex().equals(userBeanL.getResult().getUserInfo().getSex())) {
                        new Commom2Dialog(HomeDetailsActivity.this, R.style.dialog, "同性不能互动", new Commom2Dialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                dialog.dismiss();
                            }
                        }).setCel("知道了").show();
                        return;
                    }
                    // A getOlineStatus of "1" means the reminder was already added. The flag 161
                    // handler sets this value after a successful request, so a repeat tap only
                    // shows the info dialog.
                    if (userBean.getResult().getOlineStatus().equals("1")) {
                        new Commom2Dialog(mContext, R.style.dialog, "该用户已经加入您的上线提醒列表", new Commom2Dialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                dialog.dismiss();
                            }
                        }).setCel("知道了").show();
                        return;
                    }
                    try {
                        userBeanL = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
                        userInfoBean = userBeanL.getResult().getUserInfo();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Only a stored "sxfw" value of "1" allows the request. Any other value,
                    // including the empty default, leads to the purchase prompt.
                    if (PreferenceUtils.getValue("sxfw", "").equals("1")) {
                        HashMap<String, Object> map1 = new HashMap<>();
                        map1.put("userId", PreferenceUtils.getValue("userId", ""));
                        map1.put("toUserId", userBean.getResult().getUserInfo().getId() + "");
                        webPresenter.setOnlieCall(map1);
                    } else {
                        new CommomDialog(mContext, R.style.dialog, "需要购买上线服务才能使用", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    // Opens the in-app web payment page, passing the logged-in
                                    // userId both in the route query and as the second argument.
                                    WebActivity.startAction(HomeDetailsActivity.this, "#/pages/payOnline/payOnline?userId=" + PreferenceUtils.getValue("userId", ""), PreferenceUtils.getValue("userId", "") + "");
                                    dialog.dismiss();
                                }
                            }
                        }).setTextTwo("下次", "去购买").show();
                    }
                } else {

                    new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                LoginActivity.startAction(HomeDetailsActivity.this);
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("").show();
                }
            }
        });

        //平台帮约
        tvYue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assisted-date action. It follows the same login, reload and same-sex checks as
                // the other actions. It then refuses if an application already exists and requires
                // a positive stored "bycs" count before asking for confirmation.
                if (PreferenceUtils.getValue("userId", null) != null) {
                    try {
                        userBeanL = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
                        userInfoBean = userBeanL.getResult().getUserInfo();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (userBean == null) {
                        return;
                    }
                    if (userBean.getResult().getUserInfo().getSex().equals(userBeanL.getResult().getUserInfo().getSex())) {
                        new Commom2Dialog(HomeDetailsActivity.this, R.style.dialog, "同性不能互动", new Commom2Dialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                dialog.dismiss();
                            }
                        }).setCel("知道了").show();
                        return;
                    }
                    // A getAppmomentStatus of "1" marks an existing application. The flag 162
                    // handler sets this after a successful apply.
                    if (userBean.getResult().getAppmomentStatus().equals("1")) {
                        new Commom2Dialog(mContext, R.style.dialog, "该用户已经申请帮约", new Commom2Dialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                dialog.dismiss();
                            }
                        }).setCel("知道了").show();
                        return;
                    }
                    // The stored count defaults to "0", so a user with no record sees the purchase
                    // prompt. For example, "2" passes this check, and after a successful apply the
                    // flag 162 branch stores "1".
                    if (Integer.valueOf(PreferenceUtils.getValue("bycs", "0")) <= 0) {
                        new CommomDialog(mContext, R.style.dialog, "需要购买平台帮约服务才能使用", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    WebActivity.startAction(HomeDetailsActivity.this, "#/pages/payYueTA/payYueTA?userId=" + PreferenceUtils.getValue("userId", ""), PreferenceUtils.getValue("userId", "") + "");
                                    dialog.dismiss();
                                }
                            }
                        }).setTextTwo("下次", "去购买").show();
                    } else {

                        // The request is sent only after the user confirms. The count itself is
                        // reduced locally in the flag 162 handler, not here.
                        new CommomDialog(mContext, R.style.dialog, "是否确定需要“平台帮约”，帮约成功后将会扣除1次帮约次数哦~", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    HashMap<String, Object> map1 = new HashMap<>();
                                    map1.put("userId", PreferenceUtils.getValue("userId", ""));
                                    map1.put("toUserId", userBean.getResult().getUserInfo().getId() + "");
                                    homeDPresenter.appoinmentApply(map1);
                                    dialog.dismiss();

                                }
                            }
                        }).setTextTwo("算了", "确定").show();
                    }
                } else {

                    new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                LoginActivity.startAction(HomeDetailsActivity.this);
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("").show();
                }
            }
        });

        imgPresent2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gift button. After the login and same-sex checks, it opens the web gift page for
                // the viewed user.
                if (PreferenceUtils.getValue("userId", null) != null) {
                    try {
                        userBeanL = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
                        userInfoBean = userBeanL.getResult().getUserInfo();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (userBean == null) {
                        return;
                    }
                    if (userBean.getResult().getUserInfo().getSex().equals(userBeanL.getResult().getUserInfo().getSex())) {
                        new Commom2Dialog(HomeDetailsActivity.this, R.style.dialog, "同性不能互动", new Commom2Dialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                dialog.dismiss();
                            }
                        }).setCel("知道了").show();
                        return;
                    }
                    //礼物
                    UserInfo userInfo = new UserInfo(userBean.getResult().getUserInfo().getId() + "", userBean.getResult().getUserInfo().getNickname(), Uri.parse(userBean.getResult().getUserInfo().getHeadImage()));
                    // The route carries the buyer's userId, the receiver's id, and both nicknames
                    // as query parameters, concatenated without further encoding.
                    WebActivity.startAction(HomeDetailsActivity.this, "#/pages/paygift/paygift?userId=" + PreferenceUtils.getValue("userId", "") + "&isomerismId=" + userBean.getResult().getUserInfo().getId() + "&buyername=" + Uri.encode(userBeanL.getResult().getUserInfo().getNickname()) + "&receivername=" + Uri.encode(userBean.getResult().getUserInfo().getNickname()), PreferenceUtils.getValue("userId", ""));
                } else {
                    new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                LoginActivity.startAction(HomeDetailsActivity.this);
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("").show();
                }
            }
        });

        imgOther2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Report/block menu. Unlike the other actions, it compares sexes using the
                // userBeanL loaded in initView, without reloading the stored profile.
                if (PreferenceUtils.getValue("userId", null) == null) {
                    new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                LoginActivity.startAction(HomeDetailsActivity.this);
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("").show();
                } else {
                    if (userBean == null) {
                        return;
                    }
                    if (userBean.getResult().getUserInfo().getSex().equals(userBeanL.getResult().getUserInfo().getSex())) {
                        new Commom2Dialog(HomeDetailsActivity.this, R.style.dialog, "同性不能互动", new Commom2Dialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                dialog.dismiss();
                            }
                        }).setCel("知道了").show();
                        return;
                    }
                    // Action-sheet dialog listing the entries of Enity.jb. The callback receives
                    // the index of the tapped entry.
                    CheckItemDialog dialog = new CheckItemDialog(HomeDetailsActivity.this, R.style.ActionSheetDialogStyle, HomeDetailsActivity.this, Enity.jb);
                    dialog.setmGetDialogCheckListener(checkNum -> {
                        // The last index only closes the sheet. Index 0 opens the report screen
                        // for the viewed user, and index 1 blocks immediately with type 1. For
                        // example, with three entries, index 2 only dismisses. Other indexes do
                        // nothing.
                        if (checkNum == Enity.jb.size() - 1) {
                            dialog.dismiss();
                        } else if (checkNum == 0) {

                            InformActivity.startAction(HomeDetailsActivity.this, userBean.getResult().getUserInfo().getId() + "", 1);
                            dialog.dismiss();

                        } else if (checkNum == 1) {

                            HashMap<String, Object> map1 = new HashMap<>();
                            map1.put("userId", PreferenceUtils.getValue("userId", ""));
                            map1.put("isomerismIds", userBean.getResult().getUserInfo().getId() + "");
                            map1.put("type", 1);
                            homeDPresenter.blacklist(map1);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Forces the pager to be measured and laid out again each time another page is
                // selected.
                viewPager.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        imgBreak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //身份验证详情
        otherRZAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Routes a tapped certification label to an AllAuthentication request with a fixed
            // statusCode. Identity sends 1, image sends 2, car sends 3, property sends 4 and
            // education sends 5. The response is shown by the flag 146 branch.
            if (otherRZAdapter.getData().get(position).equals("身份认证")) {
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("userId", "" + userBean.getResult().getUserInfo().getId());
                map1.put("statusCode", "1");
                homeDPresenter.AllAuthentication(map1);
            } else if (otherRZAdapter.getData().get(position).equals("学历认证")) {
                // Fairness rule: if the logged-in profile is available and its matching
                // certification is not "3", a dialog replaces the request. When no stored profile
                // exists, the check is skipped and the request goes through.
                if (userBeanL != null && userBeanL.getResult().getUserInfo() != null) {
                    if (!userBeanL.getResult().getUserInfo().getEducationAuthentication().equals("3")) {
                        new Commom2Dialog(mContext, R.style.dialog, "基于平台公平原则，您需完成此项认证才能使用该功能", new Commom2Dialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    dialog.dismiss();
                                }
                            }
                        }).show();
                        return;
                    }
                }
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("userId", "" + userBean.getResult().getUserInfo().getId());
                map1.put("statusCode", "5");
                homeDPresenter.AllAuthentication(map1);
            } else if (otherRZAdapter.getData().get(position).equals("房产认证")) {
                if (userBeanL != null && userBeanL.getResult().getUserInfo() != null) {
                    if (!userBeanL.getResult().getUserInfo().getHousesAuthentication().equals("3")) {
                        new Commom2Dialog(mContext, R.style.dialog, "基于平台公平原则，您需完成此项认证才能使用该功能", new Commom2Dialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    dialog.dismiss();
                                }
                            }
                        }).show();
                        return;
                    }
                }
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("userId", "" + userBean.getResult().getUserInfo().getId());
                map1.put("statusCode", "4");
                homeDPresenter.AllAuthentication(map1);
            } else if (otherRZAdapter.getData().get(position).equals("车辆认证")) {
                if (userBeanL != null && userBeanL.getResult().getUserInfo() != null) {
                    if (!userBeanL.getResult().getUserInfo().getCarAuthentication().equals("3")) {
                        new Commom2Dialog(mContext, R.style.dialog, "基于平台公平原则，您需完成此项认证才能使用该功能", new Commom2Dialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    dialog.dismiss();
                                }
                            }
                        }).show();
                        return;
                    }
                }
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("userId", "" + userBean.getResult().getUserInfo().getId());
                map1.put("statusCode", "3");
                homeDPresenter.AllAuthentication(map1);
            } else if (otherRZAdapter.getData().get(position).equals("形象认证")) {
                if (userBeanL != null && userBeanL.getResult().getUserInfo() != null) {
                    if (!userBeanL.getResult().getUserInfo().getVisualizeAuthentication().equals("3")) {
                        new Commom2Dialog(mContext, R.style.dialog, "基于平台公平原则，您需完成此项认证才能使用该功能", new Commom2Dialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    dialog.dismiss();
                                }
                            }
                        }).show();
                        return;
                    }
                }
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("userId", "" + userBean.getResult().getUserInfo().getId());
                map1.put("statusCode", "2");
                homeDPresenter.AllAuthentication(map1);
            } else if (otherRZAdapter.getData().get(position).equals("人脸认证")) {
                if (userBeanL != null && userBeanL.getResult().getUserInfo() != null) {
                    if (!userBeanL.getResult().getUserInfo().getFaceAuthentication().equals("3")) {
                        new Commom2Dialog(mContext, R.style.dialog, "基于平台公平原则，您需完成此项认证才能使用该功能", new Commom2Dialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    dialog.dismiss();
                                }
                            }
                        }).show();
                        return;
                    }
                }
                // Face certification never sends a request. Once the viewer passes their own face
                // check, a fixed success dialog is shown.
                new Commom2Dialog(mContext, R.style.dialog, "人脸认证成功", new Commom2Dialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                        }
                    }
                }).show();
            }
        });
    }

    /**
     * Spreads TabLayout tabs evenly with fixed side margins. It reads the TabLayout's private
     * tab-strip LinearLayout through reflection and replaces each tab view's layout params.
     */
    public static void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // Depends on the support TabLayout class declaring a field named slidingTabIndicator. The lookup
            // and the read below only log their checked exceptions, and later lines use the
            // results directly.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // dp values are converted to pixels by truncating density × dp. At density 3.0, 10 dp
        // becomes 30 px, and at density 1.5 it becomes 15 px.
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip, whatever its
            // label length. The margins are then applied on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * The context must be an Activity, because the cast to Activity is used to reach the window
     * manager for the default display's metrics.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric;
    }

    /**
     * Uses the framework's dp conversion on the context's resource metrics, returning a float
     * without truncation. For example, 10 dp at density 2.0 gives 20.0 px.
     */
    public static float getPXfromDP(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * ButterKnife sends clicks from the listed views here. The switch below picks the action by
     * view id, after a single login check that covers every case.
     */
    @OnClick({2131296620, 2131296715, 2131296615, 2131296608, 2131296605, 2131297399, 2131297343, 2131297405,
            2131297402, 2131297404, 2131297401, 2131297403, 2131297408})
    public void onViewClicked(View view) {
        // Without a stored userId, every action in this method stops here and offers login
        // instead.
        if (PreferenceUtils.getValue("userId", null) == null) {
            new CommomDialog(mContext, R.style.dialog,
                    "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        LoginActivity.startAction(HomeDetailsActivity.this);
                        dialog.dismiss();
                    }
                }
            }).setTitle("").show();
            return;
        }
        if (userBean == null) {
            return;
        }
        switch (view.getId()) {
            // Certification badges use a two-step gate. First, the viewer's own matching
            // certification must be "3". Then a viewed user whose status is "1" gets a short toast
            // instead of a request. Identity then requests statusCode 1.
            case R.id.tvIsIdCard:
                if (userBeanL != null && userBeanL.getResult().getUserInfo() != null) {
                    if (!userBeanL.getResult().getUserInfo().getIdenAuthentication().equals("3")) {
                        new Commom2Dialog(mContext, R.style.dialog, "基于平台公平原则，您需完成此项认证才能使用该功能", new Commom2Dialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    dialog.dismiss();
                                }
                            }
                        }).show();
                        return;
                    }
                }
                // This check reads userBean, so it needs the flag 107 profile to have loaded.
                if(userBean.getResult().getUserInfo().getIdenAuthentication().equals("1")) {
                    ToastShow("用户还没验证");
                    return;
                }
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("userId", "" + userBean.getResult().getUserInfo().getId());
                map1.put("statusCode", "1");
                homeDPresenter.AllAuthentication(map1);
                break;
            case R.id.tvIsEd:
                if (userBeanL != null && userBeanL.getResult().getUserInfo() != null) {
                    if (!userBeanL.getResult().getUserInfo().getEducationAuthentication().equals("3")) {
                        new Commom2Dialog(mContext, R.style.dialog, "基于平台公平原则，您需完成此项认证才能使用该功能", new Commom2Dialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    dialog.dismiss();
                                }
                            }
                        }).show();
                        return;
                    }
                }
                if(userBean.getResult().getUserInfo().getEducationAuthentication().equals("1")) {
                    ToastShow("用户还没验证");
                    return;
                }
                HashMap<String, Object> map5 = new HashMap<>();
                map5.put("userId", "" + userBean.getResult().getUserInfo().getId());
                map5.put("statusCode", "5");
                homeDPresenter.AllAuthentication(map5);
                break;
            case R.id.tvIsHouse:
                if (userBeanL != null && userBeanL.getResult().getUserInfo() != null) {
                    if (!userBeanL.getResult().getUserInfo().getHousesAuthentication().equals("3")) {
                        new Commom2Dialog(mContext, R.style.dialog, "基于平台公平原则，您需完成此项认证才能使用该功能", new Commom2Dialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    dialog.dismiss();
                                }
                            }
                        }).show();
                        return;
                    }
                }
                if(userBean.getResult().getUserInfo().getHousesAuthentication().equals("1")) {
                    ToastShow("用户还没验证");
                    return;
                }
                HashMap<String, Object> map2 = new HashMap<>();
                map2.put("userId", "" + userBean.getResult().getUserInfo().getId());
                map2.put("statusCode", "4");
                homeDPresenter.AllAuthentication(map2);
                break;
            case R.id.tvIsCar:
                if (userBeanL != null && userBeanL.getResult().getUserInfo() != null) {
                    if (!userBeanL.getResult().getUserInfo().getCarAuthentication().equals("3")) {
                        new Commom2Dialog(mContext, R.style.dialog, "基于平台公平原则，您需完成此项认证才能使用该功能", new Commom2Dialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    dialog.dismiss();
                                }
                            }
                        }).show();
                        return;
                    }
                }
                if(userBean.getResult().getUserInfo().getCarAuthentication().equals("1")) {
                    ToastShow("用户还没验证");
                    return;
                }
                HashMap<String, Object> map3 = new HashMap<>();
                map3.put("userId", "" + userBean.getResult().getUserInfo().getId());
                map3.put("statusCode", "3");
                homeDPresenter.AllAuthentication(map3);
                break;
            case R.id.tvIsFace:
                if (userBeanL != null && userBeanL.getResult().getUserInfo() != null) {
                    if (!userBeanL.getResult().getUserInfo().getFaceAuthentication().equals("3")) {
                        new Commom2Dialog(mContext, R.style.dialog, "基于平台公平原则，您需完成此项认证才能使用该功能", new Commom2Dialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    dialog.dismiss();
                                }
                            }
                        }).show();
                        return;
                    }
                }
                if(userBean.getResult().getUserInfo().getFaceAuthentication().equals("1")) {
                    ToastShow("用户还没验证");
                    return;
                }
                // Like the grid item, the face badge only shows a fixed success dialog after both
                // checks pass.
                new Commom2Dialog(mContext, R.style.dialog, "人脸认证成功", new Commom2Dialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                        }
                    }
                }).show();
                break;
            case R.id.tvIsVideo:
                if (userBeanL != null && userBeanL.getResult().getUserInfo() != null) {
                    if (!userBeanL.getResult().getUserInfo().getVisualizeAuthentication().equals("3")) {
                        new Commom2Dialog(mContext, R.style.dialog, "基于平台公平原则，您需完成此项认证才能使用该功能", new Commom2Dialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    dialog.dismiss();
                                }
                            }
                        }).show();
                        return;
                    }
                }
                if(userBean.getResult().getUserInfo().getVisualizeAuthentication().equals("1")) {
                    ToastShow("用户还没验证");
                    return;
                }
                HashMap<String, Object> map4 = new HashMap<>();
                map4.put("userId", "" + userBean.getResult().getUserInfo().getId());
                map4.put("statusCode", "2");
                homeDPresenter.AllAuthentication(map4);
                break;

            //性格标签更多
            case R.id.tvInfMore:
                // Opens the viewed user's full personal info in mode 3, passing their
                // UserInfoBean.
                AddPersonalInfOtherActivity.startAction(HomeDetailsActivity.this, 3, userBean.getResult().getUserInfo());
                break;
            case R.id.tvAreaMore:
                // Opens the viewed user's partner-preference screen in mode 3, passing their id as
                // a string.
                ChooseMateOtherActivity.startAction(this, 3, userBean.getResult().getUserInfo().getId() + "");
                break;
            case R.id.imgPresent:
                //送礼
                if (PreferenceUtils.getValue("userId", null) != null) {
                    try {
                        userBeanL = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
                        userInfoBean = userBeanL.getResult().getUserInfo();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The gift badge repeats the imgPresent2 flow after reloading the stored
                    // profile.
                    if (userBean.getResult().getUserInfo().getSex().equals(userBeanL.getResult().getUserInfo().getSex())) {
                        new Commom2Dialog(HomeDetailsActivity.this, R.style.dialog, "同性不能互动", new Commom2Dialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                dialog.dismiss();
                            }
                        }).setCel("知道了").show();
                        return;
                    }
                    //礼物
                    UserInfo userInfo = new UserInfo(userBean.getResult().getUserInfo().getId() + "", userBean.getResult().getUserInfo().getNickname(), Uri.parse(userBean.getResult().getUserInfo().getHeadImage()));
                    WebActivity.startAction(HomeDetailsActivity.this, "#/pages/paygift/paygift?userId=" + PreferenceUtils.getValue("userId", "") + "&isomerismId=" + userBean.getResult().getUserInfo().getId() + "&buyername=" + Uri.encode(userBeanL.getResult().getUserInfo().getNickname()) + "&receivername=" + Uri.encode(userBean.getResult().getUserInfo().getNickname()), PreferenceUtils.getValue("userId", ""));
                } else {
                    new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                LoginActivity.startAction(HomeDetailsActivity.this);
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("").show();
                }

                break;
            case R.id.imgOther:
                if (PreferenceUtils.getValue("userId", null) == null) {
                    new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                LoginActivity.startAction(HomeDetailsActivity.this);
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("").show();
                    return;
                }
                if (userBean.getResult().getUserInfo().getSex().equals(userBeanL.getResult().getUserInfo().getSex())) {
                    new Commom2Dialog(HomeDetailsActivity.this, R.style.dialog, "同性不能互动", new Commom2Dialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                        }
                    }).setCel("知道了").show();
                    return;
                }
                // Same menu as imgOther2, except that blocking at index 1 first asks for
                // confirmation in a second dialog. The blacklist request is sent only when the
                // user confirms.
                CheckItemDialog dialog = new CheckItemDialog(HomeDetailsActivity.this, R.style.ActionSheetDialogStyle, HomeDetailsActivity.this, Enity.jb);
                dialog.setmGetDialogCheckListener(checkNum -> {
                    if (checkNum == Enity.jb.size() - 1) {
                        dialog.dismiss();
                    } else if (checkNum == 0) {
                        InformActivity.startAction(HomeDetailsActivity.this, userBean.getResult().getUserInfo().getId() + "", 1);
                        dialog.dismiss();
                    } else if (checkNum == 1) {
                        dialog.dismiss();
                        new CommomDialog(HomeDetailsActivity.this, R.style.dialog, "加入黑名单，你将不再收到对方的消息，并且你们互相看不懂对方的动态更新", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    HashMap<String, Object> map1 = new HashMap<>();
                                    map1.put("userId", PreferenceUtils.getValue("userId", ""));
                                    map1.put("isomerismIds", userBean.getResult().getUserInfo().getId() + "");
                                    map1.put("type", 1);
                                    homeDPresenter.blacklist(map1);
                                    dialog.dismiss();
                                }
                            }
                        }).setTextTwo("取消", "拉黑").show();
                    }
                });
                dialog.show();
                break;

            case R.id.lyCollect:
                if (PreferenceUtils.getValue("userId", null) != null) {
                    try {
                        userBeanL = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
                        userInfoBean = userBeanL.getResult().getUserInfo();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (userBean.getResult().getUserInfo().getSex().equals(userBeanL.getResult().getUserInfo().getSex())) {
                        new Commom2Dialog(HomeDetailsActivity.this, R.style.dialog, "同性不能互动", new Commom2Dialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                dialog.dismiss();
                            }
                        }).setCel("知道了").show();
                        return;
                    }
                    // The like toggle targets isomerismId with type 1. The matching responses are
                    // flags 122 and 125.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("userId", PreferenceUtils.getValue("userId", ""));
                    map.put("relevanceId", "" + isomerismId);
                    map.put("type", 1);
                    // A status of "1" means already liked, so the tap unlikes. Any other value, or
                    // no status at all, sends a like.
                    if (userBean.getResult().getThumpUpStatus() != null) {
                        if (userBean.getResult().getThumpUpStatus().equals("1")) {
                            homeDPresenter.cancelLike(map);
                        } else {
                            homeDPresenter.like(map);
                        }
                    } else {
                        homeDPresenter.like(map);
                    }


                } else {

                    new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                LoginActivity.startAction(HomeDetailsActivity.this);
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("").show();

                }
                break;
            case R.id.imgShare:
                if (PreferenceUtils.getValue("userId", null) == null) {
                    new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                LoginActivity.startAction(HomeDetailsActivity.this);
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("").show();
                    return;
                }
                // This local userBean hides the field. It holds the logged-in member's stored
                // profile, whose nickname goes into the share link. this.userBean still supplies
                // the viewed user's head image.
                UserBean userBean = null;
                try {
                    userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The share link carries the viewed user's id, the logged-in userId as referrer,
                // and the logged-in nickname. The same text is used for both title and
                // description.
                MyApplication.getInstance().getShareDetalis(this, "http://www.share-site.example/marriage_share/index.html#/user/" + isomerismId
                        + "?&referrerId=" + PreferenceUtils.getValue("userId", "")
                        + "&nickname=" + Uri.encode(userBean.getResult().getUserInfo().getNickname()) + "&code=3002", this.userBean.getResult().getUserInfo().getHeadImage(), "给你分享一个好友", "给你分享一个好友");

                // The share board is configured by MyApplication and opened on its shared
                // ShareAction, not on this activity's mShareAction.
                MyApplication.getInstance().mShareAction.open();

                break;


            default:
                break;
        }
    }


    /**
     * Starts the profile without a type extra, so initData falls back to type 0.
     */
    public static void startAction(Context context, String id) {
        context.startActivity(new Intent(context, HomeDetailsActivity.class).putExtra("userId", id));
    }

    /**
     * The type extra is passed through. Only 3 and 4 change the request type in onResume.
     */
    public static void startAction(Context context, String id, int type) {
        context.startActivity(new Intent(context, HomeDetailsActivity.class).putExtra("userId", id).putExtra("type", type));
    }


    /**
     * On API 21 and later, content is laid out under a transparent status bar while the navigation
     * bar is painted black. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for the bar colours to
     * take effect.
     */
    @Override
    public void initWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.BLACK);
        }
    }


    /**
     * A message containing the no-access text closes the page after a toast. Any other error is
     * shown through ToastUtils and the page stays open.
     */
    @Override
    public void onHttpError(int flag, String msg) {
        super.onHttpError(flag, msg);
        dismissLoading();
        if (msg.contains("无访问权限")) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            ToastUtils.show(msg);
        }

    }

    /**
     * Handles every successful response by flag, casting message.obj to the bean type that flag
     * carries. Several branches update userBean in place so that later clicks see the new like,
     * reminder or assisted-date state without a reload.
     */
    @Override
    public void onHttpSuccess(int flag, Message message) {
        super.onHttpSuccess(flag, message);
        // Flag 107 carries the full UserBean. It builds the tabs, the media header, badges, the
        // text fields and the action states in one pass.
        if (flag == 107) {
            userBean = (UserBean) message.obj;
            final UserBean.ResultBean.UserInfoBean userInfo = userBean.getResult().getUserInfo();
            HomeDetailsPictureFragment homeDetailsPictureFragment = new HomeDetailsPictureFragment();
            Bundle bundle = new Bundle();
            bundle.putString("userId", userInfo.getId() + "");
            HomeDetailsdDnamicFragment homeDetailsdDnamicFragment = new HomeDetailsdDnamicFragment();
            homeDetailsPictureFragment.setArguments(bundle);
            homeDetailsdDnamicFragment.setArguments(bundle);

            // Both fragments get the same arguments Bundle holding the viewed user's id. They
            // replace fragmentList's pages, in the same order as titleList, on each reload.
            fragmentList.clear();
            fragmentList.add(homeDetailsPictureFragment);
            fragmentList.add(homeDetailsdDnamicFragment);
            fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), titleList, fragmentList);
            viewPager.setAdapter(fragmentAdapter);
            tlMall.setupWithViewPager(viewPager);

            //设置间距
            int left = 10; //左右间距为10dp
            int right = 10;
            // Gives each tab 10 dp of margin on both sides.
            setIndicator(this, tlMall, left, right);

            // With a non-empty intro video, the player is set up with the head image as its
            // thumbnail and goes landscape in fullscreen. Tapping the banner starts playback.
            // Without one, the player is hidden and only the banner shows.
            if (userInfo.getVisualizeVideo() != null && !userInfo.getVisualizeVideo().equals("")) {
                jzvdstd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                tvVideo.setVisibility(View.VISIBLE);
                jzvdstd.setUp(userInfo.getVisualizeVideo()
                        , "", 1);
                jzvdstd.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.setImage(mContext, jzvdstd.thumbImageView, userInfo.getHeadImage());
                imgViewUser.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        jzvdstd.startVideo();
                    }
                });
            } else {
                tvVideo.setVisibility(View.GONE);
                imgViewUser.setVisibility(View.VISIBLE);
                jzvdstd.setVisibility(View.GONE);
            }
            final List<String> images = new ArrayList<>();


            // A head image takes priority and becomes the only banner image. Only when it is empty
            // are the six carousel slots used, skipping empty ones. For example, slots "a", "",
            // "c" with the rest empty give two images.
            if (!TextUtils.isEmpty(userInfo.getHeadImage())) {//原有图片
                images.add(userInfo.getHeadImage());
            } else {//相册图片
                if (userBean.getResult().getCarouselPicture() != null) {

                    if (!userBean.getResult().getCarouselPicture().getFirstLocation().equals("")) {
                        images.add(userBean.getResult().getCarouselPicture().getFirstLocation());
                    }
                    if (!userBean.getResult().getCarouselPicture().getSecondeLocation().equals("")) {
                        images.add(userBean.getResult().getCarouselPicture().getSecondeLocation());
                    }
                    if (!userBean.getResult().getCarouselPicture().getThridLocation().equals("")) {
                        images.add(userBean.getResult().getCarouselPicture().getThridLocation());
                    }
                    if (!userBean.getResult().getCarouselPicture().getFourthLocation().equals("")) {
                        images.add(userBean.getResult().getCarouselPicture().getFourthLocation());
                    }
                    if (!userBean.getResult().getCarouselPicture().getFifthLocation().equals("")) {
                        images.add(userBean.getResult().getCarouselPicture().getFifthLocation());
                    }
                    if (!userBean.getResult().getCarouselPicture().getSixthLocation().equals("")) {
                        images.add(userBean.getResult().getCarouselPicture().getSixthLocation());
                    }
                }


            }
            // The banner starts only with at least one image, rotating every 3000 ms with an
            // accordion transition and a right-aligned indicator.
            if (images.size() > 0) {
                boolean isShow = false;
                // Any head-image status other than "3" shows tv_isCer and passes true to the image
                // loader.
                if (!"3".equals(userInfo.getHeadImageStatus())) {//认证
                    isShow = true;
                    tv_isCer.setVisibility(View.VISIBLE);
                }
                imgViewUser.setBannerAnimation(AccordionTransformer.class);

                imgViewUser
                        .setImages(images)
                        .setDelayTime(3000)
                        .setIndicatorGravity(BannerConfig.RIGHT)
                        .setImageLoader(new GlideImageLoader(isShow))
                        .start();
            }

            tvNumber.setText(userInfo.getThumpUp() + "");
            tvId.setText("ID:" + userInfo.getShowUserId());
            if (userInfo.getIdenAuthentication().equals("1")) {
                tvIsIdCard.setTextColor(getResources().getColor(R.color.gray03));
                tvIsIdCard.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_gray));
            }
            // Sets the initial like button look from the like status. The lyCollect click reads
            // the same field to choose between like and unlike.
            if ("1".equals(userBean.getResult().getThumpUpStatus())) {
                lyCollect.setBackground(getResources().getDrawable(R.drawable.home_item_tran75));
                GlideUtil.setImage(this, imgCollect, R.mipmap.good2);
            } else {
                lyCollect.setBackground(getResources().getDrawable(R.drawable.home_item_gray75));
                GlideUtil.setImage(this, imgCollect, R.mipmap.good_un2);
            }
            // Builds the tappable certification list and colours the badges. A status of "1" or
            // "4" makes a badge grey and leaves it out of the list. Any other status gets theme
            // colours and adds the label. For example, car "2" and house "4" give a list
            // containing only the car label.
            List<String> list = new ArrayList<>();
            if (userInfo.getIdenAuthentication().equals("1") || userInfo.getIdenAuthentication().equals("4")) {
                tvIsIdCard.setTextColor(getResources().getColor(R.color.gray03));
                tvIsIdCard.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_gray));
            } else {
                tvIsIdCard.setTextColor(getResources().getColor(R.color.themetext));
                tvIsIdCard.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_rich));
                list.add("身份认证");
            }

            if (userInfo.getEducationAuthentication().equals("1") || userInfo.getEducationAuthentication().equals("4")) {
                tvIsEd.setTextColor(getResources().getColor(R.color.gray03));
                tvIsEd.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_gray));
            } else {
                list.add("学历认证");
                tvIsEd.setTextColor(getResources().getColor(R.color.themetext));
                tvIsEd.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_rich));
            }

            if (userInfo.getHousesAuthentication().equals("1") || userInfo.getHousesAuthentication().equals("4")) {
                tvIsHouse.setTextColor(getResources().getColor(R.color.gray03));
                tvIsHouse.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_gray));
            } else {
                list.add("房产认证");
                tvIsHouse.setTextColor(getResources().getColor(R.color.themetext));
                tvIsHouse.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_rich));
            }

            if (userInfo.getCarAuthentication().equals("1") || userInfo.getCarAuthentication().equals("4")) {
                tvIsCar.setTextColor(getResources().getColor(R.color.gray03));
                tvIsCar.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_gray));
            } else {
                list.add("车辆认证");
                tvIsCar.setTextColor(getResources().getColor(R.color.themetext));
                tvIsCar.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_rich));
            }

            if (userInfo.getFaceAuthentication().equals("1") || userInfo.getFaceAuthentication().equals("4")) {
                tvIsFace.setTextColor(getResources().getColor(R.color.gray03));
                tvIsFace.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_gray));
            } else {
                list.add("人脸认证");
                tvIsFace.setTextColor(getResources().getColor(R.color.themetext));
                tvIsFace.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_rich));
            }

            if (userInfo.getVisualizeAuthentication().equals("1") || userInfo.getVisualizeAuthentication().equals("4")) {
                tvIsVideo.setTextColor(getResources().getColor(R.color.gray03));
                tvIsVideo.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_gray));
            } else {
                list.add("形象认证");
                tvIsVideo.setTextColor(getResources().getColor(R.color.themetext));
                tvIsVideo.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_rich));
            }
            // The grid is replaced with the labels collected above, in the order identity,
            // education, property, car, face, image.
            otherRZAdapter.replaceData(list);
            otherRZAdapter.notifyDataSetChanged();

            tvUserName.setText(userInfo.getNickname());
            tvAddress.setText(userInfo.getWorkCity() + userInfo.getWorkArea());
            String stature = "";
            // A stature of "0" shows a private label instead of a height.
            if (userInfo.getStature().equals("0")) {
                stature = "保密    |    ";
            } else {
                stature = userInfo.getStature() + "cm    |    ";
            }
            // Fields are joined with a spaced bar. For example, age 28 and stature 170 start the
            // line with the age and "170cm" segments, followed by constellation and income.
            tvMessage.setText(userInfo.getAge() + "岁    |    " + stature + userInfo.getConstellation() + "    |    " + userInfo.getAnnualEarnings());
            tvContent.setFullString(userInfo.getSelfIntroduction());
            // A null marriage time falls back to a generic wish text.
            if (userInfo.getMarriageTime() != null)
                tvWish.setText("期望结婚" + userInfo.getMarriageTime());
            else
                tvWish.setText("期望尽快结婚");
            // Member type "1" hides the VIP icon, and any other value shows the member badge.
            if (userInfo.getAssociatorType().equals("1")) {
                imgVip.setVisibility(View.INVISIBLE);
            } else {
                GlideUtil.setImage(this, imgVip, R.mipmap.member);
            }
            String[] hobbies = userInfo.getHobby().split(",");

            String ids = "";
            for (int j = 0; j < hobbies.length; j++) {
                ids = ids + hobbies[j] + " ";
            }


            // The info line adds each field only when it is present, ending each with spaces. A
            // stature of "0" is left out, as in the header line.
            String inf = "";
            if (userInfo.getAge() != null) {
                inf = inf + userInfo.getAge() + "岁    ";
            }
            if (userInfo.getAnimal() != null) {
                inf = inf + userInfo.getAnimal() + "    ";
            }
            if (userInfo.getConstellation() != null) {
                inf = inf + userInfo.getConstellation() + "    ";
            }
            if (userInfo.getWorkCity() != null) {
                inf = inf + userInfo.getWorkCity() + "    ";
            }


            // Status "0" is shown as online, and every other value as offline.
            tvIsOnLine.setText(userInfo.getOnlineStatus().equals("0") ? "在线" : "离线");
            String maritalStatus = "";
            // The marital status is used as an index into Enity.hy. If parsing or lookup throws,
            // the raw server value is shown instead.
            try {
                maritalStatus = Enity.hy.get(Integer.parseInt(userInfo.getMaritalStatus()));
            } catch (Exception e) {
                maritalStatus = userInfo.getMaritalStatus() + "";
            }
            inf = inf + maritalStatus + "    ";
            if (userInfo.getStature() != null && !userInfo.getStature().equals("0")) {
                inf = inf + userInfo.getStature() + "cm    ";
            }
            if (userInfo.getAnnualEarnings() != null) {
                inf = inf + userInfo.getAnnualEarnings() + "     ";
            }
            String drink = "";
            // Drink codes are 1-based. For example, "2" reads Enity.drink.get(1). A non-numeric or
            // out-of-range value throws, is swallowed, and the item is skipped.
            try {
                if (userInfo.getDrink() != null && !userInfo.getDrink().equals("")) {
                    drink = Enity.drink.get(Integer.parseInt(userInfo.getDrink()) - 1) + "";
                    inf = inf + drink + "喝酒   ";
                }
            } catch (Exception e) {
            }
            String smoke = "";
            // Smoking codes are resolved the same way, 1-based, through the same Enity.drink list.
            try {
                if (userInfo.getSmoke() != null && !userInfo.getSmoke().equals("")) {
                    smoke = Enity.drink.get(Integer.parseInt(userInfo.getSmoke()) - 1) + "";
                    inf = inf + smoke + "抽烟   ";
                }
            } catch (Exception e) {
            }

            if (userInfo.getOccupation() != null) {
                inf = inf + userInfo.getOccupation() + "    ";
            }

            tvInf.setText(inf);
            if (inf.equals("")) {
                tvInf.setText("暂无数据");
            }
            // Existing assisted-date and reminder states set the button texts and the reminder
            // button's visibility. Both are updated again by the flag 162 and 161 branches.
            if (userBean.getResult().getAppmomentStatus().equals("1")) {
                tvYue.setText("已经帮约");
            }
            if (userBean.getResult().getOlineStatus().equals("1")) {
                tvCheck.setVisibility(View.INVISIBLE);
            } else {
                tvCheck.setVisibility(View.VISIBLE);
            }
            dismissLoading();
        } else if (flag == 140) {

            // Flag 140 carries the partner standard. It is rendered as one line of preferences,
            // and entries equal to the "no preference" text are left out.
            GetUserSelection userSelection = (GetUserSelection) message.obj;

            // A null standard shows the no-data text and returns right away.
            if (userSelection.getResult().getSpouseStandard() == null) {
                tvArea.setText("暂无择偶标准资料");
                dismissLoading();
                return;
            }
            String hy = "";
            try {
                hy = Enity.hy2.get(Integer.parseInt(userSelection.getResult().getSpouseStandard().getMaritalStatus()));
            } catch (Exception e) {
                hy = userSelection.getResult().getSpouseStandard().getMaritalStatus() + "";
            }
            String area = "";
            // Marital status is resolved through Enity.hy2 with the same raw-value fallback, and
            // is kept only when it is not the "no preference" text.
            if (!hy.equals("不限")) {
                area = hy + "    ";
            }
            if (!userSelection.getResult().getSpouseStandard().getAgeScope().equals("不限") && !userSelection.getResult().getSpouseStandard().getAgeScope().equals("")) {
                area = area + userSelection.getResult().getSpouseStandard().getAgeScope() + "岁    ";
            }
            if (!userSelection.getResult().getSpouseStandard().getAnimal().equals("不限")) {
                area = area + userSelection.getResult().getSpouseStandard().getAnimal() + "    ";
            }
            if (!userSelection.getResult().getSpouseStandard().getConstellation().equals("不限")) {
                area = area + userSelection.getResult().getSpouseStandard().getConstellation() + "      ";
            }
            try {
                if (userSelection.getResult().getSpouseStandard().getDrink() != null && !userSelection.getResult().getSpouseStandard().getDrink().equals("")) {
                    // Code "0" is read at index 0 and any other code n at index n − 1, so "0" and
                    // "1" both resolve to Enity.drink.get(0). Lookup errors are swallowed and the
                    // item is skipped.
                    if (userSelection.getResult().getSpouseStandard().getDrink().equals("0")) {
                        area = area + Enity.drink.get(Integer.parseInt(userSelection.getResult().getSpouseStandard().getDrink())) + "喝酒    ";
                    } else {
                        area = area + Enity.drink.get(Integer.parseInt(userSelection.getResult().getSpouseStandard().getDrink()) - 1) + "喝酒    ";
                    }
                }
            } catch (Exception e) {

            }
            try {
                if (userSelection.getResult().getSpouseStandard().getSmoke() != null && !userSelection.getResult().getSpouseStandard().getSmoke().equals("")) {
                    if (userSelection.getResult().getSpouseStandard().getSmoke().equals("0")) {
                        area = area + Enity.drink.get(Integer.parseInt(userSelection.getResult().getSpouseStandard().getSmoke())) + "抽烟    ";
                    } else {
                        area = area + Enity.drink.get(Integer.parseInt(userSelection.getResult().getSpouseStandard().getSmoke()) - 1) + "抽烟    ";
                    }
                }
            } catch (Exception e) {

            }

            if (!userSelection.getResult().getSpouseStandard().getReligion().equals("不限")) {
                area = area + userSelection.getResult().getSpouseStandard().getReligion() + "    ";

            }
            if (!userSelection.getResult().getSpouseStandard().getWeight().equals("不限") && !userSelection.getResult().getSpouseStandard().getWeight().equals(""))
                area = area + userSelection.getResult().getSpouseStandard().getWeight() + "(kg)     ";

            if (!"".equals(userSelection.getResult().getSpouseStandard().getWorkCity()) && !userSelection.getResult().getSpouseStandard().getWorkCity().equals("不限"))
                area = area + userSelection.getResult().getSpouseStandard().getWorkCity() + "(工作地)    ";
            // The free-text description, when present, is appended last, after the optional
            // weight and work-city entries.
            if (!TextUtils.isEmpty(userSelection.getResult().getSpouseStandard().getBewrite()))
                area = area + userSelection.getResult().getSpouseStandard().getBewrite() + "  ";
            tvArea.setText(area);

            if (area.equals("")) {
                tvArea.setText("暂无择偶标准资料");
            }
            dismissLoading();
        } else if (flag == 144) {
            // Flag 144 lists the shared hobbies separated by four spaces. A null or empty list
            // shows the no-shared-hobby text.
            HobbiesSame hobbies = (HobbiesSame) message.obj;
            String ids = "";
            if (hobbies.getResult().getHobbyList() != null) {
                for (String s : hobbies.getResult().getHobbyList()) {
                    ids = ids + s + "    ";
                }
            }
            tvInterest.setText(ids);
            if (ids.equals("")) {
                tvInterest.setText("暂无共同兴趣爱好");
            }
        } else if (flag == 122) {
            // Flag 122 confirms a like. The counter is recomputed from the displayed number, so
            // "5" becomes "6". The cached status and count are updated so the next tap sends an
            // unlike.
            int number = Integer.valueOf((tvNumber.getText().toString()));
            tvNumber.setText((number + 1) + "");
            userBean.getResult().setThumpUpStatus("1");
            lyCollect.setBackground(getResources().getDrawable(R.drawable.home_item_tran75));
            GlideUtil.setImage(this, imgCollect, R.mipmap.good2);
            userBean.getResult().getUserInfo().setThumpUp(Integer.valueOf(userBean.getResult().getUserInfo().getThumpUp()) + 1 + "");

            // Tells other EventBus subscribers that the like state changed to true.
            EventBus.getDefault().post(new GetCheck(true));

            dismissLoading();
        } else if (flag == 125) {
            // Flag 125 confirms an unlike, so "6" becomes "5". The status is set to "0" and false
            // is posted on EventBus.
            int number = Integer.valueOf((tvNumber.getText().toString()));
            tvNumber.setText((number - 1) + "");
            userBean.getResult().setThumpUpStatus("0");
            userBean.getResult().getUserInfo().setThumpUp(Integer.valueOf(userBean.getResult().getUserInfo().getThumpUp()) - 1 + "");
            GlideUtil.setImage(this, imgCollect, R.mipmap.good_un2);
            lyCollect.setBackground(getResources().getDrawable(R.drawable.home_item_gray75));
            EventBus.getDefault().post(new GetCheck(false));
            dismissLoading();
        } else if (flag == 146) {
            // Flag 146 shows certification details. Each non-null section overwrites title and
            // msg, so the last present section wins in the order identity, car, education,
            // property, image. Status "2" adds an in-review line, "4" adds a failed line, and
            // other statuses add nothing.
            ListRZBean listRZBean = (ListRZBean) message.obj;
            String title = "";
            String msg = "";

            //身份证认证
            if (listRZBean.getResult().getIdentityApprove() != null) {
                String status = "";
                if (listRZBean.getResult().getIdentityApprove().getStatus().equals("2")) {
                    status = "认证状态：认证中";
                } else if (listRZBean.getResult().getIdentityApprove().getStatus().equals("4")) {
                    status = "认证状态：认证失败";
                }

                title = "身份信息";
                msg = "姓名：" + listRZBean.getResult().getIdentityApprove().getName()
                        + "\n身份证：" + listRZBean.getResult().getIdentityApprove().getIdCardNum()
                        + "\n户籍地址：" + listRZBean.getResult().getIdentityApprove().getCensusRegister()
                        + "\n认证时间：" + DateUtils.convertTimeToStringS(listRZBean.getResult().getIdentityApprove().getTime())
                        + "\n" + status;
            }
            if (listRZBean.getResult().getCarAuthentication() != null) {
                String status = "";
                if (listRZBean.getResult().getCarAuthentication().getStatus().equals("2")) {
                    status = "认证状态：认证中";
                } else if (listRZBean.getResult().getCarAuthentication().getStatus().equals("4")) {
                    status = "认证状态：认证失败";
                }

                title = "私家车";
                msg = "品牌型号：" + listRZBean.getResult().getCarAuthentication().getStyle()
                        + "\n认证时间：" + DateUtils.convertTimeToStringS(listRZBean.getResult().getCarAuthentication().getTime())
                        + "\n" + status;
            }
            if (listRZBean.getResult().getEducationSelection() != null) {
                String status = "";
                if (listRZBean.getResult().getEducationSelection().getStatus().equals("2")) {
                    status = "认证状态：认证中";
                } else if (listRZBean.getResult().getEducationSelection().getStatus().equals("4")) {
                    status = "认证状态：认证失败";
                }

                title = "学历信息";
                msg = "学历：" + listRZBean.getResult().getEducationSelection().getEducation()
                        + "\n毕业院校：" + listRZBean.getResult().getEducationSelection().getSchoolName()
                        + "\n认证时间：" + DateUtils.convertTimeToStringS(listRZBean.getResult().getEducationSelection().getTime())
                        + "\n" + status;
            }
            if (listRZBean.getResult().getHlHousesAuthentication() != null) {
                String status = "";
                if (listRZBean.getResult().getHlHousesAuthentication().getStatus().equals("2")) {
                    status = "认证状态：认证中";
                } else if (listRZBean.getResult().getHlHousesAuthentication().getStatus().equals("4")) {
                    status = "认证状态：认证失败";
                }

                // An isCommon value of "0" is shown as yes for joint ownership, and any other
                // value as no.
                String hezu = listRZBean.getResult().getHlHousesAuthentication().getIsCommon().equals("0") ? "是" : "否";
                title = "房产";
                msg = "房子落座：" + listRZBean.getResult().getHlHousesAuthentication().getProvince()
                        + "-" + listRZBean.getResult().getHlHousesAuthentication().getCity()
                        + listRZBean.getResult().getHlHousesAuthentication().getArea()
                        + "\n是否与他人共有：" + hezu
                        + "\n建筑面积：" + listRZBean.getResult().getHlHousesAuthentication().getBuildingArea()
                        + "\n套内建筑面积（使用面积）：" + listRZBean.getResult().getHlHousesAuthentication().getUseArea()
                        + "\n认证时间：" + DateUtils.convertTimeToStringS(listRZBean.getResult().getHlHousesAuthentication().getTime())
                        + "\n" + status;
            }

            if (listRZBean.getResult().getVisualizeAuthentication() != null) {
                String status = "";
                if (listRZBean.getResult().getVisualizeAuthentication().getStatus().equals("2")) {
                    status = "认证状态：认证中";
                } else if (listRZBean.getResult().getVisualizeAuthentication().getStatus().equals("4")) {
                    status = "认证状态：认证失败";
                }
                title = "形象视频";
                msg =
                        "认证时间：" + DateUtils.convertTimeToStringS(listRZBean.getResult().getVisualizeAuthentication().getTime())
                                + "\n" + status;
            }


            dismissLoading();
            // The dialog is created with a null close listener, showing whichever title and
            // message were set last.
            new Commom2Dialog(mContext, R.style.dialog, msg, null).setTitle(title).show();
        } else if (flag == 161) {
            // Flag 161 confirms the online reminder. Setting getOlineStatus to "1" hides tvCheck,
            // and any later check in the click handler shows the already-added dialog.
            dismissLoading();
            Bean bean = (Bean) message.obj;
            ToastShow("上线提醒设置成功");
            userBean.getResult().setOlineStatus("1");
            if (userBean.getResult().getOlineStatus().equals("1")) {
                tvCheck.setVisibility(View.INVISIBLE);
            } else {
                tvCheck.setVisibility(View.VISIBLE);
            }
        } else if (flag == 162) {
            // Flag 162 confirms the assisted-date application. It marks the status as applied,
            // changes the button text and uses up one stored credit.
            dismissLoading();
            Bean bean = (Bean) message.obj;
            new Commom2Dialog(mContext, R.style.dialog, "已收到您的“平台帮约”申请，稍后私人红娘将会跟您联系，请注意接听来点哦~", new Commom2Dialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    dialog.dismiss();
                }
            }).setCel("知道了").show();
            userBean.getResult().setAppmomentStatus("1");
            if (userBean.getResult().getAppmomentStatus().equals("1")) {
                tvYue.setText("已经帮约");
            }
            // The stored "bycs" count is decremented as text. For example, "3" is saved as "2".
            PreferenceUtils.commit("bycs", Integer.valueOf(PreferenceUtils.getValue("bycs", "0")) - 1 + "");
        } else if (flag == 177) {
            // Flag 177 confirms the block. It broadcasts ToBalckEvent so other screens can react,
            // then closes this profile.
            Bean bean = (Bean) message.obj;
            dismissLoading();
            ToastUtils.show("加入黑名单成功");
            EventBus.getDefault().post(new ToBalckEvent());
            finish();
        } else if (flag == 141) {
            // Flag 141 replaces the first tab title with the album count. For example, a count of
            // 12 produces "相册(12)".
            UserImageBean msg1 = (UserImageBean) message.obj;
            titleList.set(0, "相册(" + msg1.getResult().getCount() + ")");
            TabLayout.Tab albumTab = tlMall.getTabAt(0);
            if (albumTab != null) {
                albumTab.setText(titleList.get(0));
            }
        } else if (flag == 207) {
            // Flag 207 follows chatRestrict. It refreshes RongIM's cached identity for the viewed
            // user, sets the current user from userInfoBean, then sends through RonYunUtill with
            // the returned restriction status.
            ChatRestrictBean chatRestrictBean = (ChatRestrictBean) message.obj;
            //刷新用户缓存数据
            UserInfo userInfo1 = new UserInfo(userBean.getResult().getUserInfo().getId() + "", userBean.getResult().getUserInfo().getNickname(), Uri.parse(userBean.getResult().getUserInfo().getHeadImage()));
            RongIM.getInstance().refreshUserInfoCache(userInfo1);
            // userInfoBean must have been loaded from the stored profile, as the chat click
            // handlers do right before sending chatRestrict.
            UserInfo user = new UserInfo(userInfoBean.getId() + "", userInfoBean.getNickname(), Uri.parse(userInfoBean.getHeadImage()));
            RongIM.getInstance().setCurrentUserInfo(user);
            //发消息
            RonYunUtill.sendMessage(this, userBean.getResult().getUserInfo().getId() + "", userBean.getResult().getUserInfo().getNickname(), chatRestrictBean.getResult().getStatus());
        }
    }


    /**
     * Umeng share callback used by getShareDetalis. On a successful share it calls getNetShare.
     */
    public class CustomShareListener implements UMShareListener {

        /**
         * The activity is held only through a WeakReference, so a pending share callback does not
         * keep it in memory.
         */
        private WeakReference<HomeDetailsActivity> mActivity;

        private CustomShareListener(HomeDetailsActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            getNetShare();
        }

        public void getNetShare() {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Logs every share error. For platforms outside the listed group, the throwable's
            // message is logged a second time under another tag.
            Log.e("tag", "0000000" + t.getMessage());
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    }


    /**
     * Builds a share board limited to WeChat, WeChat Moments, QQ, Sina and QZone, and records "wx"
     * in the static share field. The board is only configured here, so a caller must still open
     * mShareAction.
     */
    private void getShareDetalis(String url, String image, String name) {
        share = "wx";

        mShareListener = new CustomShareListener(this);
        mShareAction = new ShareAction(this).setDisplayList(
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.SINA,
                SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Platforms that are not installed show a toast naming the platform and
                        // share nothing.
                        if (!UMShareAPI.get(HomeDetailsActivity.this).isInstall(HomeDetailsActivity.this, share_media)) {
                            Toast.makeText(HomeDetailsActivity.this, "未安装" + share_media, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        UMWeb web = null;
                        try {
                            // The link is URL-decoded as UTF-8 before being wrapped in UMWeb, so
                            // "%2F" becomes "/". It then gets the given name as title, a fixed
                            // description and the app's home icon as thumbnail.
                            String uu = URLDecoder.decode(url, "UTF-8");
                            web = new UMWeb(uu);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        Log.d("water", "urlurl:" + url);
                        web.setTitle(name); //标题
                        web.setDescription("我发现了一个不错的商品，赶快来看看吧");
                        web.setThumb(new UMImage(HomeDetailsActivity.this, R.mipmap.home));
                        new ShareAction(HomeDetailsActivity.this).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(mShareListener)
                                .share();
                    }
                });
    }

    /**
     * Turns the AppBarLayout's raw vertical offset into three states and calls onStateChanged only
     * when the state changes, not on every scroll pixel.
     */
    public abstract static class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
        public enum State {
            EXPANDED,
            COLLAPSED,
            IDLE
        }

        /**
         * The state starts as IDLE, so the first offset of 0 reports EXPANDED.
         */
        private State mCurrentState = State.IDLE;

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            // Offset 0 means fully expanded. An absolute offset at or beyond the total scroll
            // range means collapsed, and anything else is IDLE. For example, with a range of 300,
            // −300 is COLLAPSED and −150 is IDLE.
            if (i == 0) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                mCurrentState = State.COLLAPSED;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                mCurrentState = State.IDLE;
            }
        }

        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
    }

    /**
     * Releases every Jzvd player when the page is destroyed, so the intro video does not keep
     * playing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }
}
