/*
 * Shows the member management screen: a toolbar, the user's head image, name, ID, member level and
 * end time, a five-page card carousel, and one action button whose label and target depend on the
 * stored "vip" preference. initData creates the presenter. Each onResume sends a vipManage request
 * with the stored userId and restyles the header from the preference. The reply is handled in
 * onHttpSuccess under request code 164, which fills in the profile texts and image. initView
 * builds the pager from getFragments and wires the arrow buttons to step one page at a time within
 * bounds.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.BaseFragmentPagerAdapter;
import com.example.admin.blinddatedemo.model.bean.VipManage;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.ui.activity.WebActivity;
import com.example.admin.blinddatedemo.ui.fragment.GuideFragment;
import com.example.admin.blinddatedemo.util.DateUtils;
import com.example.admin.blinddatedemo.util.GlideUtil;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.view.viewpager.conf.CardPageTransformer;
import com.example.admin.blinddatedemo.util.view.viewpager.conf.OnPageTransformerListener;
import com.example.admin.blinddatedemo.util.view.viewpager.conf.PageTransformerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ManagementActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.tvIsVip)
    TextView tvIsVip;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvSeeDL)
    TextView tvSeeDL;
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.ly)
    LinearLayout ly;
    /**
     * The five GuideFragment pages, set in initView; the right-arrow listener reads its size for
     * the upper bound.
     */
    private List<Fragment> mFragments;
    private BaseFragmentPagerAdapter mAdapter;
    private MyOtherPresenter myOtherPresenter;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_management;
    }

    @Override
    protected void initData() {
        myOtherPresenter = new MyOtherPresenter(this,this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", PreferenceUtils.getValue("userId", ""));
        // Needs myOtherPresenter from initData, and runs on every resume, so coming back to this
        // screen requests the profile again.
        myOtherPresenter.vipManage(hashMap);
        // A vip of "1" gets one background and the label 购买, "2" gets the other background with
        // 续费, and "3" and "4" share that background with 查看代理. Any other value, including the
        // empty default, leaves the layout's background and text unchanged.
        if (PreferenceUtils.getValue("vip", "").equals("1")) {
            ly.setBackground(getResources().getDrawable(R.mipmap.gerexinx));
            tvSeeDL.setText("购买");
        } else if (PreferenceUtils.getValue("vip", "").equals("2")) {
            ly.setBackground(getResources().getDrawable(R.mipmap.gaoji));
            tvSeeDL.setText("续费");
        } else if (PreferenceUtils.getValue("vip", "").equals("3")) {
            ly.setBackground(getResources().getDrawable(R.mipmap.gaoji));
            tvSeeDL.setText("查看代理");
        } else if (PreferenceUtils.getValue("vip", "").equals("4")) {
            ly.setBackground(getResources().getDrawable(R.mipmap.gaoji));
            tvSeeDL.setText("查看代理");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 初始化toolbar
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }
        // The local placeholder head image stays until the request code 164 reply loads the user's
        // own image.
        GlideUtil.setImageRroud(this, imgHead, R.mipmap.man);
        txtTitle.setText("会员后台管理中心");
        // Must run before initPager, which gives this list to the adapter.
        mFragments = getFragments();

        initPager(2);

        imgLeft.setOnClickListener(view -> {
            // Both arrows clamp to the page range. With five pages the left arrow stops at index 0
            // and the right arrow at mFragments.size() - 1 = 4, so a tap at either end does
            // nothing.
            if (vpMain.getCurrentItem() > 0) {
                vpMain.setCurrentItem((vpMain.getCurrentItem() - 1));
            }
        });

        imgRight.setOnClickListener(view -> {
            if (vpMain.getCurrentItem() < mFragments.size() - 1) {
                vpMain.setCurrentItem((vpMain.getCurrentItem() + 1));
            }
        });

        tvSeeDL.setOnClickListener(view -> {
            // Branches on vip the same way as onResume: "1" and "2" open the payVip web page with
            // the userId appended as a query parameter, "3" and "4" open MyAgencyActivity, and any
            // other value makes the tap do nothing.
            if (PreferenceUtils.getValue("vip", "").equals("1")) {
                WebActivity.startAction(this,"#/pages/payVip/payVip?userId="+PreferenceUtils.getValue("userId",""), "");
            } else if (PreferenceUtils.getValue("vip", "").equals("2")) {
                WebActivity.startAction(this,"#/pages/payVip/payVip?userId="+PreferenceUtils.getValue("userId",""), "");
            } else if (PreferenceUtils.getValue("vip", "").equals("3")) {
                MyAgencyActivity.startAction(this);
            } else if (PreferenceUtils.getValue("vip", "").equals("4")) {
                MyAgencyActivity.startAction(this);
            }
        });
    }

    private void initPager(@PageTransformerConfig.ViewType int viewType) {
        // With five pages, indexes 1 to 3 keep all five pages attached. Only at index 0 or 4 does
        // the page four steps away fall outside the limit.
        vpMain.setOffscreenPageLimit(3);// ViewPager预加载3张图片
        // create(vpMain) finishes the builder against this pager. The listener passed in has an
        // empty body, so transform positions are not acted on here.
        vpMain.setPageTransformer(true, CardPageTransformer.getBuild()
                .addAnimationType(98)
                .setRotation(-45)
                .addAnimationType(97)
                .setViewType(viewType)
                .setOnPageTransformerListener(new OnPageTransformerListener() {
                    @Override
                    public void onPageTransformerListener(View view, float position) {
                    }
                })
                .setTranslationOffset(40)
                .setScaleOffset(80)
                .create(vpMain));
        mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), mFragments, null);
        vpMain.setAdapter(mAdapter);
        // Only logs positions and scroll states; a page change updates no other view.
        vpMain.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                Log.e("输出onPageScrolled", "" + i);
            }

            @Override
            public void onPageSelected(int i) {
                Log.e("输出onPageSelected", "" + i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                Log.e("输出onPage", "" + i);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * No extras are passed, because the screen reads userId and vip from PreferenceUtils.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, ManagementActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onHttpError(int requestCode, String exception) {
        super.onHttpError(requestCode, exception);
        // Hides the loading indicator and toasts the error text for any failed request, whatever
        // its requestCode.
        dismissLoading();
        ToastShow(exception);
    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        super.onHttpSuccess(requestCode, msg);
        switch (requestCode) {
            // Only this code is handled, and its payload is cast to VipManage. Other codes do
            // nothing beyond the base class.
            case 164:
                dismissLoading();
                VipManage vipManage = (VipManage) msg.obj;
                tvName.setText(vipManage.getResult().getUser().getNickname());
                tvIsVip.setText(vipManage.getResult().getUser().getVipName());
                // A vip of "3" or "4" shows 永久 in place of a date. All other values format
                // associatorEndTime through DateUtils.
                if (PreferenceUtils.getValue("vip", "").equals("3")) {
                    tvTime.setText("永久");
                } else if (PreferenceUtils.getValue("vip", "").equals("4")) {
                    tvTime.setText("永久");
                } else {
                    tvTime.setText(DateUtils.convertTimeToStringS(vipManage.getResult().getUser().getAssociatorEndTime()));
                }
                tvId.setText("ID:" + vipManage.getResult().getUser().getShowUserId());
                GlideUtil.setImageRroud(this, imgHead, vipManage.getResult().getUser().getHeadImage());

                break;
        }
    }

    /**
     * 数据源
     */
    @NonNull
    private List<Fragment> getFragments() {
        vpMain = (ViewPager) findViewById(R.id.vp_main);
        List<Fragment> xxx = new ArrayList<Fragment>();
        // Creates five pages, each a GuideFragment built with its index from 0 to 4. This count
        // sets the pager size and the right-arrow limit.
        for (int i = 0; i < 5; i++) {
            xxx.add(GuideFragment.newInstance(i));
        }
        return xxx;
    }
}
