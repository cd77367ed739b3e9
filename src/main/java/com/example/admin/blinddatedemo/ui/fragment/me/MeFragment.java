/*
 * Shows the signed-in user's own profile page: a photo banner, the ID and thumb-up count, six
 * verification badges, a two-tab area that switches between an album grid and a profile summary, a
 * partner-preference summary and an unread-message badge. Data comes from two sources: the
 * UserBean cached in MySharedPreferences, re-read in initData, onResume and the face-badge click,
 * and MyPresenter requests whose responses arrive in onHttpSuccess under an int method code.
 * initData must run before initView, because it creates the presenter and the menu dialog that
 * initView wires up. Response handlers check a bound view for null and stop early once
 * onDestroyView has unbound the views.
 */
package com.example.admin.blinddatedemo.ui.fragment.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.FragmentAdapter;
import com.example.admin.blinddatedemo.adapter.HomeDetailsPictureAdapter;
import com.example.admin.blinddatedemo.model.bean.GetUserSelection;
import com.example.admin.blinddatedemo.model.bean.MyItemEnity;
import com.example.admin.blinddatedemo.model.bean.OtherMessage;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.model.bean.UserImageBean;
import com.example.admin.blinddatedemo.model.bean.VipManage;
import com.example.admin.blinddatedemo.presenter.MyPresenter;
import com.example.admin.blinddatedemo.ui.activity.HomeFaceActivity;
import com.example.admin.blinddatedemo.ui.activity.RegAddInfActivity;
import com.example.admin.blinddatedemo.ui.activity.WebActivity;
import com.example.admin.blinddatedemo.ui.activity.me.ActivityEducation;
import com.example.admin.blinddatedemo.ui.activity.me.ActivityHouse;
import com.example.admin.blinddatedemo.ui.activity.me.AddPersonalInfOlderActivity;
import com.example.admin.blinddatedemo.ui.activity.me.AllPictureActivity;
import com.example.admin.blinddatedemo.ui.activity.me.CarActivity;
import com.example.admin.blinddatedemo.ui.activity.me.ChangePhoneActivity;
import com.example.admin.blinddatedemo.ui.activity.me.ChooseMateActivity;
import com.example.admin.blinddatedemo.ui.activity.me.IdCardActivity;
import com.example.admin.blinddatedemo.ui.activity.me.ManagementActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MessageActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyAddressActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyBlacklistActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyContentActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyDyActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyFaceActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyGiftActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyOrderActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyUserActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyVisiterActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyZFBActivity;
import com.example.admin.blinddatedemo.ui.activity.me.RZOKActivity;
import com.example.admin.blinddatedemo.ui.activity.me.SetActivity;
import com.example.admin.blinddatedemo.ui.activity.me.VideoActivity;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.ui.dialog.MyItemDialog;
import com.example.admin.blinddatedemo.ui.fragment.BaseFragment;
import com.example.admin.blinddatedemo.ui.fragment.home.HomeDetailsPictureFragment;
import com.example.admin.blinddatedemo.util.Enity;
import com.example.admin.blinddatedemo.util.GlideUtil;
import com.example.admin.blinddatedemo.util.MyActivityManager;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.loader.GlideImageLoader;
import com.timqi.collapsibletextview.CollapsibleTextView;
import com.youth.banner.Banner;
import com.youth.banner.transformer.AccordionTransformer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Most fields below are ButterKnife view bindings. They are only usable between the bind call in
 * onCreateView and the unbind in onDestroyView; outside that window the handlers in onHttpSuccess
 * find them null.
 */
public class MeFragment extends BaseFragment {


    @BindView(R.id.imgSet)
    ImageView imgSet;
    @BindView(R.id.tvMessageNumber)
    TextView tvMessageNumber;
    @BindView(R.id.tvIsEd)
    TextView tvIsEd;
    @BindView(R.id.tvIsHouse)
    TextView tvIsHouse;
    @BindView(R.id.tvIsCar)
    TextView tvIsCar;
    @BindView(R.id.tvIsIdCard)
    TextView tvIsIdCard;
    @BindView(R.id.tvIsFace)
    TextView tvIsFace;
    @BindView(R.id.tvIsVideo)
    TextView tvIsVideo;
    @BindView(R.id.tvPictureMore)
    TextView tvPictureMore;
    @BindView(R.id.tvContent)
    CollapsibleTextView tvContent;
    @BindView(R.id.imgVip)
    ImageView imgVip;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.tl_mall)
    TabLayout tlMall;
    @BindView(R.id.tvYue)
    TextView tvYue;
    @BindView(R.id.tvEditor)
    TextView tvEditor;
    @BindView(R.id.tvMeMore)
    TextView tvMeMore;
    @BindView(R.id.tvVip)
    TextView tvVip;
    @BindView(R.id.tvWish)
    TextView tvWish;
    @BindView(R.id.tvCheck)
    TextView tvCheck;
    @BindView(R.id.tvOrder)
    TextView tvOrder;
    @BindView(R.id.tvDy)
    TextView tvDy;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Adapter for the three-column album grid. Created in initView and filled by the album
     * response handler, which passes it at most six image paths.
     */
    private HomeDetailsPictureAdapter homeDetailsPictureAdapter;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.imgCollect)
    ImageView imgCollect;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvInterest)
    TextView tvInterest;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.ly)
    LinearLayout ly;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    @BindView(R.id.tv_isCer)
    TextView tv_isCer;
    @BindView(R.id.lyTt)
    LinearLayout lyTt;
    @BindView(R.id.imgMessage)
    ImageView imgMessage;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.imgMore)
    ImageView imgMore;
    Unbinder unbinder;
    /**
     * Titles of the two tabs in tlMall, read by index. Index 0 is the album tab, whose title the
     * album response later rewrites to include the photo count. Index 1 is the profile tab.
     */
    private ArrayList<String> titleList = new ArrayList<String>() {
        {
            add("相册");
            add("我的资料");
        }
    };


    private ArrayList<Fragment> fragmentList = new ArrayList();
    private FragmentAdapter fragmentAdapter;

    /**
     * Created in initData with this fragment as the callback target. Its results come back through
     * onHttpSuccess, keyed by the method codes handled there.
     */
    private MyPresenter myPresenter;


    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_me;
    }

    /**
     * Runs before initView. It loads the cached user, seeds the shared request map with the stored
     * userId, and builds the eight menu entries and their dialog. If the cache read throws, the
     * exception is printed and userBean and userInfoBean stay as they were, which can be null.
     */
    @Override
    protected void initData() {
       try {
           // Reads the cached UserBean object. A missing or malformed cache throws inside this
           // try; the catch only prints the stack trace, so later code that dereferences
           // userInfoBean must cope with it being null.
           userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
           userInfoBean = userBean.getResult().getUserInfo();
       } catch (Exception e) {
           e.printStackTrace();
       }
           // Puts the stored userId, or an empty string if none is saved, into the shared map that
           // initView and onResume send to getUserSelection.
           map.put("userId", PreferenceUtils.getValue("userId", ""));

        myPresenter = new MyPresenter(this,getContext());

        // The order in which these entries are added fixes their positions in MyItemDialog. The
        // switch in initView's dialog listener maps position 0 to 7 onto activities in this same
        // order, so reordering or inserting an entry here needs the same change there.
        myItemEnities.add(new MyItemEnity(R.mipmap.account, "我的账号"));
        myItemEnities.add(new MyItemEnity(R.mipmap.heart, "心动列表"));
        myItemEnities.add(new MyItemEnity(R.mipmap.see, "访问记录"));
        myItemEnities.add(new MyItemEnity(R.mipmap.my_address, "收货地址"));

        myItemEnities.add(new MyItemEnity(R.mipmap.alipay_black, "我的支付宝"));
        myItemEnities.add(new MyItemEnity(R.mipmap.present, "礼物明细"));
        myItemEnities.add(new MyItemEnity(R.mipmap.activity, "活动信息"));
        myItemEnities.add(new MyItemEnity(R.mipmap.blacklist, "黑名单"));
        // Built once here and shown from the imgMore click. The click listener is attached in
        // initView, which is why initView must follow this method.
        myItemDialog = new MyItemDialog(getContext(), R.style.ActionSheetDialogStyle,getActivity(), myItemEnities);


    }


    /**
     * Request parameters shared across lifecycle methods. initData and initView write userId.
     * onResume sends the map to getUserSelection and then adds isomerismId, type and pageNum
     * before sending it to getPersonalCenter, so from the second resume on, getUserSelection also
     * receives those extra keys.
     */
    private HashMap<String, Object> map = new HashMap<>();


    /**
     * Sets up the views once. It uses bound views such as recyclerView and scrollView, so
     * ButterKnife.bind in onCreateView must already have run. It also uses myPresenter and
     * myItemDialog, so initData must have run.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        // Asks for the user's partner-selection data. The response is handled by the
        // GetUserSelection branch of onHttpSuccess, which fills tvInterest and tvEditor.
        myPresenter.getUserSelection(map);
        HomeDetailsPictureFragment homeDetailsPictureFragment = new HomeDetailsPictureFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", "0");
        homeDetailsPictureFragment.setArguments(bundle);
        fragmentList.add(homeDetailsPictureFragment);
        fragmentList.add(new MeMoreFragment());
        scrollView.scrollTo(0, 0);

        homeDetailsPictureAdapter = new HomeDetailsPictureAdapter(R.layout.item_home_picture);
        // Album thumbnails are laid out three per row. With the six-item cap in the album handler,
        // that gives at most two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(homeDetailsPictureAdapter);
        recyclerView.setFocusable(false);
        // Tabs are added in titleList order, so tab position 0 is the album tab and position 1 is
        // the profile tab. The selection listener and the response handlers test
        // getSelectedTabPosition against these positions.
        tlMall.addTab(tlMall.newTab().setText(titleList.get(0)));
        tlMall.addTab(tlMall.newTab().setText(titleList.get(1)));
        tlMall.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Profile tab: hides the album grid and its frame and shows the text summary. It
                // turns the action link into a completeness label taken from the cached userBean,
                // and sets type to 1 so a tvPictureMore click opens the profile editor instead of
                // the album.
                if (tlMall.getSelectedTabPosition() == 1) {
                    recyclerView.setVisibility(View.GONE);
                    tvMeMore.setVisibility(View.VISIBLE);
                    tvPictureMore.setText("完整度："+userBean.getResult().getInfoPercent()+"%   编辑资料");
                    rl.setVisibility(View.GONE);
                    type = 1;
                } else {
                    // Album tab: the link text depends on the tab title written by the album
                    // handler. For example, "相册(0)" gives the upload prompt, while "相册(10)" does
                    // not contain "(0)" and gives the view-more text.
                    if (tlMall.getTabAt(0).getText().toString().contains("(0)")) {
                        tvPictureMore.setText("上传相册");
                    } else {

                        tvPictureMore.setText("查看更多");
                    }
                    type = 0;
                    recyclerView.setVisibility(View.VISIBLE);
                    tvMeMore.setVisibility(View.GONE);
                    rl.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The position passed in is the index of the tapped entry in myItemEnities. Cases 0 to 7
        // follow the order the entries were added in initData, and any other value does nothing.
        myItemDialog.setmGetDialogCheckListener((item) -> {
            switch (item) {
                case 0:
                    ChangePhoneActivity.startAction(getContext());
                    break;
                case 1:
                    MyUserActivity.startAction(getContext());
                    break;
                case 2:
                    MyVisiterActivity.startAction(getContext());
                    break;
                case 3:
                    MyAddressActivity.startAction(getContext(),0);
                    break;
                case 4:
                    MyZFBActivity.startAction(getContext());
                    break;
                case 5:
                    MyGiftActivity.startAction(getContext());
                    break;
                case 6:
                    MyContentActivity.startAction(getContext());
                    break;
                case 7:
                    MyBlacklistActivity.startAction(getContext());
                    break;
                default:
                    break;
            }

        });
        // Gives each tab equal width, with a 10 dip gap on both sides. The pixel amount is
        // computed inside setIndicator from the display density.
        MeFragment.setIndicator(getContext(), tlMall, 10, 10);

        // A tap on any banner page, and a tap on lyTt below, opens RegAddInfActivity with the
        // argument 1. The ly click in onViewClicked does the same.
        banner.setOnBannerListener((position)->{
            RegAddInfActivity.startAction(getContext(), 1);
        });

        lyTt.setOnClickListener((view)->{
            RegAddInfActivity.startAction(getContext(), 1);
        });

    }


    /**
     * Reaches into TabLayout's private indicator container by reflection. It gives every tab view
     * a weight of 1 and zero width, so the tabs share the row equally, clears their padding, and
     * sets left and right margins converted from dip.
     */
    public static void setIndicator(Context context, TabLayout tabLayout, int leftDip, int rightDip) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            // The field is looked up by its exact private name on the runtime class of tabLayout.
            // This depends on the support library version declaring a field with that name
            // directly on that class.
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout layout = null;
        try {
            layout = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Margins are dip times the screen density, truncated to int. For example, at density
        // 2.75, 10 dip gives 27.5 and is cast to 27 px.
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1.0 makes the LinearLayout split the free width evenly. With two
            // tabs, each tab view gets half of the row minus its margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Reads the metrics of the window's default display. The context is cast to Activity, so
     * passing an application or service context throws ClassCastException.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * Converts a dp value to pixels.
     */
    public static float getPXfromDP(float px, Context mContext) {
        // Despite its name, px holds the dp amount. For example, 10 on a screen with density 3.0
        // returns 30.0f.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                px, mContext.getResources().getDisplayMetrics());
    }

    /**
     * Which tab area is active: 0 for the album, 1 for the profile. Written only by the tab
     * listener. Read by the album response, which shows the empty-album view only when this is 0,
     * and by the tvPictureMore click.
     */
    private int type = 0;
    private List<String> imgPath = new ArrayList<>();

    /**
     * Binds the ButterKnife fields to the view returned by the base class. The unbinder is kept so
     * onDestroyView can release the bindings.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view); //绑定layout到当前 Fragment
        return view;
    }


    /**
     * Menu entries for MyItemDialog, filled in initData. Their positions are the indices that the
     * dialog listener in initView switches on.
     */
    private List<MyItemEnity> myItemEnities = new ArrayList<>();
    /**
     * Cached profile of the signed-in user, re-read from MySharedPreferences in initData, onResume
     * and the face-badge click. onResume and the click handlers call methods on it without a null
     * check.
     */
    UserBean.ResultBean.UserInfoBean userInfoBean = null;

    private UserBean userBean = null;
    /**
     * Every time the page becomes visible, it reloads the cached user and fires the VIP,
     * message-count, album, selection and personal-center requests. It then fills the header from
     * the cached data. The whole body after the requests sits in one try, so a null field or view
     * stops the remaining updates for this resume, with no error shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
            userInfoBean = userBean.getResult().getUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A fresh local map carrying only userId is used for the VIP request. Its response sets
        // vipName, which the face-badge click reads.
        HashMap<String,Object> map = new HashMap<>();
        map.put("userId",PreferenceUtils.getValue("userId", ""));
        myPresenter.vipManage(map);
        try {
            HashMap<String,Object> map1 = new HashMap<>();
            map1.put("userId",PreferenceUtils.getValue("userId", ""));
            // map1 asks for the first page. The same map goes to both otherMessage and
            // viewBigImage, whose responses are handled by the OtherMessage and UserImageBean
            // branches of onHttpSuccess.
            map1.put("pageNum",1);
            myPresenter.otherMessage(map1);
            myPresenter.viewBigImage(map1);
            myPresenter.getUserSelection(this.map);
            tvNumber.setText(userInfoBean.getThumpUp() + "");
            tvId.setText("ID:" + userInfoBean.getShowUserId());
            List list = new ArrayList();
            // Picks the banner photo. If an image-approval status is present, status "1" or "2"
            // shows the approval image with the badge visible, and any other value shows the head
            // image with the badge hidden. If there is no such status, the head image is used only
            // when non-empty, and the badge follows HeadImageStatus instead.
            if (!TextUtils.isEmpty(userInfoBean.getImageApproveStatus())) {
                if ("1".equals(userInfoBean.getImageApproveStatus()) || "2".equals(userInfoBean.getImageApproveStatus())) {
                    list.add(userInfoBean.getHeadApproveImage());
                    tv_isCer.setVisibility(View.VISIBLE);
                } else {
                    list.add(userInfoBean.getHeadImage());
                    tv_isCer.setVisibility(View.INVISIBLE);
                }
            } else {
                if (!TextUtils.isEmpty(userInfoBean.getHeadImage())) {
                    list.add(userInfoBean.getHeadImage());
                }


                if ("1".equals(userInfoBean.getHeadImageStatus()) || "2".equals(userInfoBean.getHeadImageStatus())) {
                    tv_isCer.setVisibility(View.VISIBLE);
                }else {
                    tv_isCer.setVisibility(View.INVISIBLE);
                }
            }
            // The banner starts only when a photo was found, so an empty list leaves it as it was.
            // Pages change every 3000 ms using the accordion transition.
            if (list.size() > 0) {
                banner.setBannerAnimation(AccordionTransformer.class);
                banner.setImages(list).setDelayTime(3000).setImageLoader(new GlideImageLoader()).start();
            }

            // Adds the paging and type keys to the shared map before getPersonalCenter. Its
            // UserBean response is handled by the longer header-refresh branch in onHttpSuccess.
            this.map.put("userId", PreferenceUtils.getValue("userId", ""));
            this.map.put("isomerismId","0");
            this.map.put("type",1);
            this.map.put("pageNum","1");
            myPresenter.getPersonalCenter(this.map);
            // A value of "1" greys out a badge. This path has no else, so a badge greyed on an
            // earlier pass stays grey here. The response branch in onHttpSuccess resets both
            // states.
            if (userInfoBean.getIdenAuthentication().equals("1")) {
                tvIsIdCard.setTextColor(getResources().getColor(R.color.gray03));
                tvIsIdCard.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_gray));
            }

            if (userInfoBean.getEducationAuthentication().equals("1")) {
                tvIsEd.setTextColor(getResources().getColor(R.color.gray03));
                tvIsEd.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_gray));
            }

            if (userInfoBean.getHousesAuthentication().equals("1")) {
                tvIsHouse.setTextColor(getResources().getColor(R.color.gray03));
                tvIsHouse.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_gray));
            }

            if (userInfoBean.getCarAuthentication().equals("1")) {
                tvIsCar.setTextColor(getResources().getColor(R.color.gray03));
                tvIsCar.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_gray));
            }

            if (userInfoBean.getFaceAuthentication().equals("1")) {
                tvIsFace.setTextColor(getResources().getColor(R.color.gray03));
                tvIsFace.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_gray));
            }
            if (userInfoBean.getVisualizeAuthentication().equals("1")) {
                tvIsVideo.setTextColor(getResources().getColor(R.color.gray03));
                tvIsVideo.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_gray));
            }

            tvUserName.setText(userInfoBean.getNickname());
            tvAddress.setText(userInfoBean.getWorkCity() + userInfoBean.getWorkArea());
            tvContent.setFullString("" + userInfoBean.getSelfIntroduction());
            if (userInfoBean.getMarriageTime() != null) {
                tvWish.setText("期望结婚" + userInfoBean.getMarriageTime());
            } else {
                tvWish.setText("期望尽快结婚");
            }
            // Associator type "1" hides the member icon. Every other value shows it with the
            // member image.
            if (userInfoBean.getAssociatorType().equals("1")) {
                imgVip.setVisibility(View.INVISIBLE);
            } else {
                imgVip.setVisibility(View.VISIBLE);
                GlideUtil.setImage(getContext(), imgVip, R.mipmap.member);
            }

            String[] arry = userInfoBean.getHobby().split(",");
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < arry.length; i++) {
                stringBuilder.append(arry[i] + " ");
            }


            // Builds the one-line profile summary from the fields that are present: age, zodiac
            // animal, constellation, city, marital status, height, income, drinking, smoking and
            // occupation, separated by spaces.
            StringBuilder tv = new StringBuilder();

            if (userInfoBean.getAge() != null) {
                tv.append(userInfoBean.getAge() + "岁   ");
            }

            if (userInfoBean.getAnimal() != null)
                tv.append(userInfoBean.getAnimal() + "  ");
            if (userInfoBean.getConstellation() != null) {
                tv.append(userInfoBean.getConstellation() + "  ");
            }
            if (userInfoBean.getWorkCity() != null) {
                tv.append(userInfoBean.getWorkCity() + "  ");
            }
            // The marital status code is parsed as an int and looked up in Enity.maritalStatus. If
            // the parse or the lookup throws, the raw text is appended instead.
            try {

                tv.append(Enity.maritalStatus.get(
                        Integer.parseInt(userInfoBean.getMaritalStatus())
                ) + "  ");
            } catch (Exception e) {
                tv.append(userInfoBean.getMaritalStatus() + "  ");
            }


            // A height of "0" is treated as unset and left out, so "170" is shown as "170cm" but
            // "0" adds nothing.
            if (userInfoBean.getStature() != null&&!userInfoBean.getStature().equals("0")) {
                tv.append(userInfoBean.getStature() + "cm  ");
            }

            if (userInfoBean.getAnnualEarnings() != null&&!userInfoBean.getAnnualEarnings().equals("")) {
                tv.append(userInfoBean.getAnnualEarnings() + "  ");
            }
            // Codes are shifted down by one to index Enity.drink, except that "0" maps straight to
            // index 0. So "0" and "1" both read entry 0, and "3" reads entry 2. The smoking block
            // below uses the same mapping on the same table.
            if (userInfoBean.getDrink() != null&&!userInfoBean.getDrink().equals("")) {
                if (userInfoBean.getDrink().equals("0")) {
                    tv.append(Enity.drink.get(Integer.parseInt(userInfoBean.getDrink())) + "喝酒  ");
                }else {
                    tv.append(Enity.drink.get(Integer.parseInt(userInfoBean.getDrink())-1) + "喝酒  ");
                }
            }


            if (userInfoBean.getSmoke() != null) {
                if (userInfoBean.getSmoke().equals("0")) {
                    tv.append(Enity.drink.get(Integer.parseInt(userInfoBean.getSmoke())) + "抽烟  ");
                }else {
                    tv.append(Enity.drink.get(Integer.parseInt(userInfoBean.getSmoke())-1) + "抽烟  ");
                }
            }


            if (userInfoBean.getOccupation() != null) {
                tv.append(userInfoBean.getOccupation() + "  ");
            }


            tvMeMore.setText(tv.toString());




            // The tvCheck view appears only for associator type "4" and is hidden for all other
            // types.
            if(userBean.getResult().getUserInfo().getAssociatorType().equals("4")){
                tvCheck.setVisibility(View.VISIBLE);
            }else {
                tvCheck.setVisibility(View.GONE);
            }
        }catch (Exception e){

        }
    }

    /**
     * ButterKnife's unbind clears the bound view fields. This is why the response handlers check
     * tvInterest, blandLl, tvNumber and tvMessageNumber for null and stop early after the view is
     * gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Created in initData and shown from the imgMore click. It must exist before initView attaches
     * its item listener.
     */
    private MyItemDialog myItemDialog;

    /**
     * Each view whose id is listed in this annotation is routed to this method. The switch below
     * dispatches on getId, so a case here only fires if its view's id is also in the list.
     */
    @OnClick({2131296620, 2131296584, 2131296603, 2131296614, 2131296604, 2131297355, 2131297405, 2131297402,
            2131297404, 2131297401, 2131297403, 2131297408, 2131297490, 2131297363, 2131297449, 2131297454, 2131297364,
            2131296708})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.imgSet:
                SetActivity.startAction(getContext());
                break;

            case R.id.imgMessage:
                MessageActivity.startAction(getContext());
                break;

            case R.id.ly:
                RegAddInfActivity.startAction(getContext(), 1);
                break;
            // Opens the bottom menu built in initData. The choice is handled by the listener set
            // in initView.
            case R.id.imgMore:
                myItemDialog.show();
                break;
            case R.id.tvVip:
                ManagementActivity.startAction(getContext());
                break;
            case R.id.tvDy:
                MyDyActivity.startAction(getContext(),PreferenceUtils.getValue("userId",""));
                break;
            // Opens the partner-standard screen with mode 1 for the stored userId. tvEditor itself
            // shows the completeness percentage from the selection response.
            case R.id.tvEditor:
                ChooseMateActivity.startAction(getContext(), 1,PreferenceUtils.getValue("userId", ""));
                break;
            case R.id.tvIsEd:

                ActivityEducation.startAction(getContext()         );
                break;
            case R.id.tvIsHouse:
                ActivityHouse.startAction(getContext());
                break;
            case R.id.tvIsCar:
                CarActivity.startAction(getContext());
                break;
            // Identity status "2" or "3" goes to RZOKActivity. Every other value, including an
            // empty string, starts IdCardActivity with the argument 1. A null userInfoBean or
            // status throws here.
            case R.id.tvIsIdCard:
                if (userInfoBean.getIdenAuthentication().equals("2")) {
                    RZOKActivity.startAction(getContext());
                } else if (userInfoBean.getIdenAuthentication().equals("3")) {
                    RZOKActivity.startAction(getContext());
                } else {
                    IdCardActivity.startAction(getContext(),1);
                }
                break;
            // Re-reads the cached user so the face-score and face-status checks below use the
            // latest stored data, not the copy from the last resume.
            case R.id.tvIsFace:
                try {
                    userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
                    userInfoBean = userBean.getResult().getUserInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Gates the feature on vipName from the VipManage response. The two listed tier
                // names get an upgrade prompt that opens the payment web page and then stop. Until
                // that response arrives, vipName is empty and this gate does not block.
                if("普通会员".equals(vipName)||"高级会员".equals(vipName)){
                    new CommomDialog(mContext, R.style.dialog, "该功能只对付费会员开放，请先升级成为会员", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {

                            if (confirm) {

                                WebActivity.startAction(getContext(),"#/pages/payVip/payVip?userId="+PreferenceUtils.getValue("userId", ""),"");


                                dialog.dismiss();


                            }

                        }
                    }).setTextTwo("算了", "去升级").show();
                    return;
                }

                // A face score of 0 goes straight to face capture. With a non-zero score, face
                // status "3" offers HomeFaceActivity instead. Otherwise, a stored vip value of "1"
                // shows a purchase prompt, and anything else opens face capture again.
                if (userInfoBean.getFaceScore()==0) {
                    MyFaceActivity.startAction(getContext());
                } else {
                    if (userInfoBean.getFaceAuthentication().equals("3")) {
                        new CommomDialog(mContext, R.style.dialog, "恭喜你人脸认证成功，是否体验颜值配功能", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {

                                if (confirm) {
                                    HomeFaceActivity.startAction(getContext());
                                        dialog.dismiss();


                                }

                            }
                        }).setTextTwo("下次体验", "确定").show();
                    } else {
                        if (PreferenceUtils.getValue("vip","").equals("1")) {
                            new CommomDialog(mContext, R.style.dialog, "需要购买会员才能使用", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {

                                    if (confirm) {

                                        WebActivity.startAction(getContext(),"#/pages/payVip/payVip?userId="+PreferenceUtils.getValue("userId", ""),"");


                                        dialog.dismiss();


                                    }

                                }
                            }).setTextTwo("下次", "去购买").show();
                            return;
                        }

                        MyFaceActivity.startAction(getContext());
                    }


                }
                break;
            case R.id.tvIsVideo:
                VideoActivity.startAction(getContext());
                break;

            case R.id.tvOrder:
                MyOrderActivity.startAction(getContext());
                break;
            // On the album tab (type 0), opens the full album for the stored userId, passing a
            // list of ten empty strings. On the profile tab, opens the personal-info editor with
            // mode 1 and a null third argument.
            case R.id.tvPictureMore:
                if (type == 0) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < 10; i++) {
                        list.add("");
                    }

                    AllPictureActivity.startAction(getContext(), list, PreferenceUtils.getValue("userId", ""));
                } else {
                    AddPersonalInfOlderActivity.startAction(getContext(), 1,null);
                }
                break;

            default:
                break;
        }
    }



    /**
     * Tier name from the VipManage response. It is empty until that response arrives, and only the
     * face-badge click reads it.
     */
    private String vipName="";

    /**
     * Dispatches presenter responses on the method code and casts msg.obj to the bean type that
     * each branch expects. A code with no branch here does nothing beyond the base class call.
     */
    @Override
    public void onHttpSuccess(int method, Message msg) {
        super.onHttpSuccess(method, msg);

        // Partner-preference response. Builds a summary for tvInterest from the spouse standard,
        // skipping every field whose value is the no-preference marker "不限". Empty and null values
        // are also skipped for age, income, drinking and smoking.
        if (method == 140) {
            GetUserSelection getUserSelection = (GetUserSelection) msg.obj;

            StringBuilder tv = new StringBuilder();

            String s;
            try {
                // The marital code is parsed and looked up in Enity.maritalStatus2. If that fails,
                // the raw value is used as text, so a null value becomes the string "null".
                s = Enity.maritalStatus2.get(Integer.parseInt(getUserSelection.getResult().getSpouseStandard().getMaritalStatus()));
            } catch (Exception e) {
                s = "" + getUserSelection.getResult().getSpouseStandard().getMaritalStatus();
            }
            if (!s.equals("不限"))
                tv.append(s + "  ");

            // The age range is appended with a years suffix only when it is neither "不限" nor
            // empty. For example, "25-30" becomes "25-30岁".
            if (!getUserSelection.getResult().getSpouseStandard().getAgeScope().equals("不限")&&!getUserSelection.getResult().getSpouseStandard().getAgeScope().equals(""))
                tv.append(getUserSelection.getResult().getSpouseStandard().getAgeScope() + "岁 ");


            if (!getUserSelection.getResult().getSpouseStandard().getAnimal().equals("不限"))
                tv.append(getUserSelection.getResult().getSpouseStandard().getAnimal() + " ");
            // Income is wrapped in its own try, so a null income range skips only this field and
            // lets the rest of the summary be built.
            try {
                if (!getUserSelection.getResult().getSpouseStandard().getAnnualEarningsScope().equals("不限"))
                    tv.append((getUserSelection.getResult().getSpouseStandard().getAnnualEarningsScope()==null?"":getUserSelection.getResult().getSpouseStandard().getAnnualEarningsScope() + " "));

            } catch (Exception e) {
            }


            if (!getUserSelection.getResult().getSpouseStandard().getBewrite().equals("不限"))
                tv.append(getUserSelection.getResult().getSpouseStandard().getBewrite() + " ");
            if (!getUserSelection.getResult().getSpouseStandard().getConstellation().equals("不限"))
                tv.append(getUserSelection.getResult().getSpouseStandard().getConstellation() + " ");

            // Drinking and smoking use the same shift as the profile summary: "0" reads index 0
            // and any other code n reads index n-1 of Enity.drink. Each block swallows its own
            // parse or lookup failure.
            try {
                if (getUserSelection.getResult().getSpouseStandard().getDrink()!=null&&!getUserSelection.getResult().getSpouseStandard().getDrink().equals("")) {
                    if (getUserSelection.getResult().getSpouseStandard().getDrink().equals("0")) {
                        tv.append(Enity.drink.get(Integer.parseInt(getUserSelection.getResult().getSpouseStandard().getDrink())) + "喝酒 ");
                    }else {
                        tv.append(Enity.drink.get(Integer.parseInt(getUserSelection.getResult().getSpouseStandard().getDrink())-1) + "喝酒 ");
                    }
                }
            } catch (Exception e) {

            }
               try {
                if (getUserSelection.getResult().getSpouseStandard().getSmoke()!=null&&!getUserSelection.getResult().getSpouseStandard().getSmoke().equals("")) {
                    if (getUserSelection.getResult().getSpouseStandard().getSmoke().equals("0")) {
                        tv.append(Enity.drink.get(Integer.parseInt(getUserSelection.getResult().getSpouseStandard().getSmoke())) + "抽烟 ");
                    }else {
                        tv.append(Enity.drink.get(Integer.parseInt(getUserSelection.getResult().getSpouseStandard().getSmoke())-1) + "抽烟 ");
                    }
                }
            } catch (Exception e) {

            }



            if (!getUserSelection.getResult().getSpouseStandard().getReligion().equals("不限"))
                tv.append(getUserSelection.getResult().getSpouseStandard().getReligion() + " ");

            if (!getUserSelection.getResult().getSpouseStandard().getWeight().equals("不限"))
                tv.append(getUserSelection.getResult().getSpouseStandard().getWeight()+ "  ");

            if (!getUserSelection.getResult().getSpouseStandard().getWorkCity().equals("不限"))
                tv.append(getUserSelection.getResult().getSpouseStandard().getWorkCity() + "   ");

            // Stops once the view has been unbound, so the summary built above is dropped. This
            // check sits after the string work, so the response data is still read even when there
            // is no view to update.
            if (tvInterest == null) {
                return;
            }
            tvInterest.setText(tv.toString());

            // The completeness percentage comes from this response, while the profile tab's label
            // uses the one in the cached userBean.
            tvEditor.setText("完整度："+getUserSelection.getResult().getInfoPercent()+"%   编辑择偶标准");
        } else if (method == 141) {
            // Album response. It fills the grid, updates the empty-state view and the album tab's
            // count, and then sets the action link text to match the selected tab.
            UserImageBean userImageBean = (UserImageBean) msg.obj;

            if (userImageBean.getResult().getAlbums() != null) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < userImageBean.getResult().getAlbums().size(); i++) {
                    // Only indices 0 to 5 are kept, so the grid shows at most six photos. For
                    // example, with ten albums, the first six are shown.
                    if (i <= 5) {
                        list.add(userImageBean.getResult().getAlbums().get(i).getImage());

                    }
                }
                homeDetailsPictureAdapter.replaceData(list);
                homeDetailsPictureAdapter.notifyDataSetChanged();
                refresh = false;
            }

            dismissLoading();
            if (blandLl == null) {
                return;
            }
            // The empty-album view is updated only while the album tab is active. On the profile
            // tab it is left as it was.
            if(type==0){
                if (homeDetailsPictureAdapter.getItemCount() > 0) {
                    blandLl.setVisibility(View.GONE);
                } else {
                    blandLl.setVisibility(View.VISIBLE);
                }
            }
            // The total count goes into the tab title. The "(0)" test below, in the tab listener
            // and in the UserBean branch all read this title to choose the link text.
            tlMall.getTabAt(0).setText("相册(" + userImageBean.getResult().getCount() + ")");

            // On the profile tab, the link shows the cached userBean completeness. On the album
            // tab, it depends on whether the title holds "(0)", so a count of 0 gives the upload
            // prompt and any other count gives view-more.
            if (tlMall.getSelectedTabPosition() == 1) {
                tvPictureMore.setText("完整度："+userBean.getResult().getInfoPercent()+"%   编辑资料");
            } else {
                if (tlMall.getTabAt(0).getText().toString().contains("(0)")) {
                    tvPictureMore.setText("上传相册");
                } else {
                    tvPictureMore.setText("查看更多");
                }
            }
        } else if (method == 107) {
            // Personal-center response carrying a fresh UserBean. It merges in values that only
            // the cached copy holds, persists the result and related flags, may force identity
            // re-verification, and then redraws the header, badges and summary.
            dismissLoading();

            UserBean userBean1 = (UserBean) msg.obj;
            UserBean.ResultBean.UserInfoBean userInfoBean1 = userBean1.getResult().getUserInfo();
            // The RongYun token and YunUserId are copied from the cached bean into the new one
            // before saving, so they survive the overwrite. The completeness percentage flows the
            // other way, into the cached bean that the tab labels read. All of this needs the
            // cached userBean and userInfoBean to be non-null.
            userBean1.getResult().getUserInfo().setRyToken(userInfoBean.getRyToken());

            userBean.getResult().setInfoPercent(userBean1.getResult().getInfoPercent());
            userBean1.getResult().setYunUserId(userBean.getResult().getYunUserId());
            // Stores the associator type, online-purchase status and remaining appointment count
            // as plain preferences. Other code reads them without the bean; for example, the
            // face-badge click reads "vip".
            PreferenceUtils.commit("vip",userBean1.getResult().getUserInfo().getAssociatorType());
            PreferenceUtils.commit("sxfw",userBean1.getResult().getUserInfo().getBuyonlineStatus()+"");
            PreferenceUtils.commit("bycs",userBean1.getResult().getUserInfo().getSurplusAppointmentNum());

            // Replaces the cached bean, so later reads in onResume and the face-badge click see
            // this response merged with the copied fields.
            MySharedPreferences.setData(UserBean.sharedPreferences, userBean1);
            // Identity status "4" shows a blocking dialog. Both buttons clear every activity.
            // Confirming also starts IdCardActivity with the argument 2, and cancelling just
            // closes the app's activities.
            if(userBean1.getResult().getUserInfo().getIdenAuthentication().equals("4")){


                new CommomDialog(mContext, R.style.dialog, "很抱歉，您身份认证失败或者图片审核不通过，请重新上传，否则将强制退出", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {

                        if (confirm) {
                            MyActivityManager.removeAllActivities();
                            IdCardActivity.startAction(getContext(), 2);
                            dialog.dismiss();
                        }else {
                            MyActivityManager.removeAllActivities();
                        }
                    }
                }).setTitle("").setTextTwo("退出程序", "上传").show();

            }




            // With no bound view, only the isVip flag is saved before returning. The full path
            // saves the same flag further down.
            if (tvNumber == null) {
                PreferenceUtils.commit("isVip",userBean1.getResult().getUserInfo().getAssociatorType());
                return;
            }
            tvNumber.setText(userInfoBean1.getThumpUp() + "");
            tvId.setText("ID:" + userInfoBean1.getShowUserId());
            List list = new ArrayList();

            // Picks the banner photo with the same rules as onResume: the approval image or the
            // head image depending on the approval status, and the badge driven by either that
            // status or HeadImageStatus.
            if (!TextUtils.isEmpty(userInfoBean1.getImageApproveStatus())) {
                if ("1".equals(userInfoBean1.getImageApproveStatus()) || "2".equals(userInfoBean1.getImageApproveStatus())) {
                    list.add(userInfoBean1.getHeadApproveImage());
                    tv_isCer.setVisibility(View.VISIBLE);
                } else {
                    list.add(userInfoBean1.getHeadImage());
                    tv_isCer.setVisibility(View.INVISIBLE);
                }
            } else {
                if (!TextUtils.isEmpty(userInfoBean1.getHeadImage())) {
                    list.add(userInfoBean1.getHeadImage());
                }
                if ("1".equals(userInfoBean1.getHeadImageStatus()) || "2".equals(userInfoBean1.getHeadImageStatus())) {
                    tv_isCer.setVisibility(View.VISIBLE);
                }else {
                    tv_isCer.setVisibility(View.INVISIBLE);
                }
            }


            // When no head photo was found, up to six carousel locations from the response are
            // used in order, skipping empty ones. For example, with only the first and third set,
            // the banner gets two pages.
            if (list.size() == 0) {
                if (userBean1.getResult().getCarouselPicture() != null) {
                    if(!userBean1.getResult().getCarouselPicture().getFirstLocation().equals("")) {
                        list.add(userBean1.getResult().getCarouselPicture().getFirstLocation());
                    }
                    if(!userBean1.getResult().getCarouselPicture().getSecondeLocation().equals("")) {
                        list.add(userBean1.getResult().getCarouselPicture().getSecondeLocation());
                    }
                    if(!userBean1.getResult().getCarouselPicture().getThridLocation().equals("")) {
                        list.add(userBean1.getResult().getCarouselPicture().getThridLocation());
                    }
                    if(!userBean1.getResult().getCarouselPicture().getFourthLocation().equals("")) {
                        list.add(userBean1.getResult().getCarouselPicture().getFourthLocation());
                    }
                    if(!userBean1.getResult().getCarouselPicture().getFifthLocation().equals("")) {
                        list.add(userBean1.getResult().getCarouselPicture().getFifthLocation());
                    }
                    if(!userBean1.getResult().getCarouselPicture().getSixthLocation().equals("")) {
                        list.add(userBean1.getResult().getCarouselPicture().getSixthLocation());
                    }
                }


            }

            if (list.size() > 0) {
                banner.setBannerAnimation(AccordionTransformer.class);
                banner.setImages(list).setDelayTime(3000).setIndicatorGravity(7).setImageLoader(new GlideImageLoader()).start();
            }

            // Unlike onResume, each badge is set both ways: status "1" or "4" turns it grey, and
            // any other status restores the theme color and border. This undoes a grey state left
            // from an earlier pass.
            if (userInfoBean1.getIdenAuthentication().equals("1")|| userInfoBean1.getIdenAuthentication().equals("4")) {
                tvIsIdCard.setTextColor(getResources().getColor(R.color.gray03));
                tvIsIdCard.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_gray));
            } else {
                tvIsIdCard.setTextColor(getResources().getColor(R.color.themetext));
                tvIsIdCard.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_rich));
            }

            if (userInfoBean1.getEducationAuthentication().equals("1")|| userInfoBean1.getEducationAuthentication().equals("4")) {
                tvIsEd.setTextColor(getResources().getColor(R.color.gray03));
                tvIsEd.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_gray));
            } else {
                tvIsEd.setTextColor(getResources().getColor(R.color.themetext));
                tvIsEd.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_rich));
            }
            if (userInfoBean1.getHousesAuthentication().equals("1")|| userInfoBean1.getHousesAuthentication().equals("4")) {
                tvIsHouse.setTextColor(getResources().getColor(R.color.gray03));
                tvIsHouse.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_gray));
            } else {
                tvIsHouse.setTextColor(getResources().getColor(R.color.themetext));
                tvIsHouse.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_rich));
            }
            if (userInfoBean1.getCarAuthentication().equals("1")|| userInfoBean1.getCarAuthentication().equals("4")) {
                tvIsCar.setTextColor(getResources().getColor(R.color.gray03));
                tvIsCar.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_gray));
            } else {
                tvIsCar.setTextColor(getResources().getColor(R.color.themetext));
                tvIsCar.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_rich));
            }

            if (userInfoBean1.getFaceAuthentication().equals("1")|| userInfoBean1.getFaceAuthentication().equals("4")) {
                tvIsFace.setTextColor(getResources().getColor(R.color.gray03));
                tvIsFace.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_gray));
            } else {
                tvIsFace.setTextColor(getResources().getColor(R.color.themetext));
                tvIsFace.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_rich));
            }

            if (userInfoBean1.getVisualizeAuthentication().equals("1")|| userInfoBean1.getVisualizeAuthentication().equals("4")) {
                tvIsVideo.setTextColor(getResources().getColor(R.color.gray03));
                tvIsVideo.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_gray));
            } else {
                tvIsVideo.setTextColor(getResources().getColor(R.color.themetext));
                tvIsVideo.setBackground(getResources().getDrawable(R.drawable.home_item_tran_line_rich));
            }
            tvUserName.setText(userInfoBean1.getNickname());
            tvAddress.setText(userInfoBean1.getWorkCity() + userInfoBean1.getWorkArea());
            if (userInfoBean1.getMarriageTime() != null) {
                tvWish.setText("期望结婚" + userInfoBean1.getMarriageTime());
            } else {
                tvWish.setText("期望尽快结婚");
            }


            // Same member-icon rule as onResume: associator type "1" hides the icon and any other
            // type shows it.
            if (userInfoBean1.getAssociatorType().equals("1")) {
                imgVip.setVisibility(View.INVISIBLE);
            } else {
                imgVip.setVisibility(View.VISIBLE);
                GlideUtil.setImage(getContext(), imgVip, R.mipmap.member);
            }


            StringBuilder tv = new StringBuilder();

            if (userInfoBean1.getAge() != null) {
                tv.append(userInfoBean1.getAge() + "岁   ");
            }

            if (userInfoBean1.getAnimal() != null)
                tv.append(userInfoBean1.getAnimal() + "  ");
            if (userInfoBean1.getConstellation() != null) {
                tv.append(userInfoBean1.getConstellation() + "  ");
            }
            if (userInfoBean1.getWorkCity() != null) {
                tv.append(userInfoBean1.getWorkCity() + "  ");
            }
            // This branch looks marital status up in Enity.hy rather than the table onResume uses.
            // The same raw-text fallback applies when the parse or lookup throws.
            try {

                tv.append(Enity.hy.get(
                        Integer.parseInt(userInfoBean1.getMaritalStatus())
                ) + "  ");
            } catch (Exception e) {
                tv.append(userInfoBean1.getMaritalStatus() + "  ");
            }


            if (userInfoBean1.getStature() != null&&!userInfoBean1.getStature().equals("0")) {
                tv.append(userInfoBean1.getStature() + "cm  ");
            }

            if (userInfoBean1.getAnnualEarnings() != null&&!userInfoBean1.getAnnualEarnings().equals("")) {
                tv.append(userInfoBean1.getAnnualEarnings() + "  ");
            }
            if (userInfoBean1.getDrink() != null&&!userInfoBean1.getDrink().equals("")) {
                if (userInfoBean1.getDrink().equals("0")) {
                    tv.append(Enity.drink.get(Integer.parseInt(userInfoBean1.getDrink())) + "喝酒  ");
                }else {
                    tv.append(Enity.drink.get(Integer.parseInt(userInfoBean1.getDrink())-1) + "喝酒  ");
                }
            }


            // Smoking uses the same code-to-index shift as drinking. The try limits a bad code to
            // dropping just this field.
            try {


            if (userInfoBean1.getSmoke() != null) {
                tv.append((userInfoBean1.getSmoke().equals("0")&&!userInfoBean1.getSmoke().equals("")? Enity.drink.get(Integer.valueOf(userInfoBean1.getSmoke())) : Enity.drink.get(Integer.valueOf(userInfoBean1.getSmoke())-1)) + "抽烟  ");
            }
            } catch (Exception e) {

            }


            if (userInfoBean1.getOccupation() != null) {
                tv.append(userInfoBean1.getOccupation() + "  ");
            }

            // A profile with none of the fields above shows a no-data placeholder instead of an
            // empty line.
            if(tv.toString().equals("")){
                tv.append("暂无数据");
            }


            // Saves isVip on the full path too, then shows tvCheck only for associator type "4".
            PreferenceUtils.commit("isVip",userBean1.getResult().getUserInfo().getAssociatorType());
            if(userBean1.getResult().getUserInfo().getAssociatorType().equals("4")){
                tvCheck.setVisibility(View.VISIBLE);
            }else {
                tvCheck.setVisibility(View.GONE);
            }

            tvMeMore.setText(tv.toString());


            // Recomputes the link text. On the profile tab, it uses the completeness from this
            // fresh response rather than from the cached bean.
            if (tlMall.getSelectedTabPosition() == 1) {

                tvPictureMore.setText("完整度："+userBean1.getResult().getInfoPercent()+"%   编辑资料");
            } else {
                if (tlMall.getTabAt(0).getText().toString().contains("(0)")) {
                    tvPictureMore.setText("上传相册");
                } else {
                    tvPictureMore.setText("查看更多");
                }


            }
        }else if(method==194){
            // Message-count response. The eight category counts are added up for the badge. A null
            // result leaves the total at 0. A null count object inside a non-null result is not
            // checked.
            otherMessage = (OtherMessage) msg.obj;
            int num=0;
            if(otherMessage.getResult()!=null){
                num=otherMessage.getResult().getMsgCount().getGiftMsgCount()
                        +otherMessage.getResult().getMsgCount().getOnlineMsgCount()
                        +otherMessage.getResult().getMsgCount().getPraiseMsgCount()
                        +otherMessage.getResult().getMsgCount().getVipMsgCount()
                        +otherMessage.getResult().getMsgCount().getVisitMsgCount()
                        +otherMessage.getResult().getMsgCount().getOtherMsgCount()
                        +otherMessage.getResult().getMsgCount().getActivityMsgCount()
                        +otherMessage.getResult().getMsgCount().getDynamicMsgCount();
            }

            // Any total above 0 shows the badge with the number. Zero or less hides it.
            if (tvMessageNumber == null) {
                return;
            }
            if(num>0){
                tvMessageNumber.setVisibility(View.VISIBLE);
                tvMessageNumber.setText(""+num);

            }else {
                tvMessageNumber.setVisibility(View.GONE);
            }
        }else if(method==164){
            // VIP response. The tier name is kept in vipName for the face-badge gate in
            // onViewClicked.
            dismissLoading();
            vipName=((VipManage) msg.obj).getResult().getUser().getVipName();


        }
    }

    /**
     * The last message-count response, stored by the 194 branch of onHttpSuccess.
     */
    private OtherMessage otherMessage=null;
}
