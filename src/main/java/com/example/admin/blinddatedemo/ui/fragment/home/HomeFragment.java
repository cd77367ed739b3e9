/*
 * Runs the home tab's member list. It builds a paged RecyclerView of profiles, a pull-down header
 * of filter labels, three filter tabs and a ticker of gift messages, and sends every load through
 * HomePresenter, whose replies come back as result codes in onHttpSuccess and onHttpError. One
 * shared map carries the request parameters for all calls, so keys put by one handler (statusCode,
 * first, sex, userId, type) stay in place for later loads. The fields refresh, number and type
 * decide whether a reply replaces or appends rows, which page comes next and which presenter call
 * load-more uses. EventBus is registered in onCreateView and unregistered in onDestroyView, where
 * the ticker timer is also cancelled.
 */
package com.example.admin.blinddatedemo.ui.fragment.home;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.bumptech.glide.Glide;
import com.example.admin.blinddatedemo.EvenEnity.GetCheck;
import com.example.admin.blinddatedemo.EvenEnity.GetNewData;
import com.example.admin.blinddatedemo.EvenEnity.ToBalckEvent;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.CommonAdapter;
import com.example.admin.blinddatedemo.adapter.ExtendHeadAdapter;
import com.example.admin.blinddatedemo.adapter.HomeHeadAdapter;
import com.example.admin.blinddatedemo.adapter.HomeItemAdapter;
import com.example.admin.blinddatedemo.model.bean.GiftBarrage;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.model.bean.home.HomeList;
import com.example.admin.blinddatedemo.presenter.HomePresenter;
import com.example.admin.blinddatedemo.ui.activity.BeComeHNActivity;
import com.example.admin.blinddatedemo.ui.activity.HomeDetailsActivity;
import com.example.admin.blinddatedemo.ui.activity.HomeFaceActivity;
import com.example.admin.blinddatedemo.ui.activity.HomeScreenActivity;
import com.example.admin.blinddatedemo.ui.activity.HomeSharkActivity;
import com.example.admin.blinddatedemo.ui.activity.LoginActivity;
import com.example.admin.blinddatedemo.ui.activity.WebActivity;
import com.example.admin.blinddatedemo.ui.dialog.ActivityFXDialog;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.ui.dialog.CustomWin;
import com.example.admin.blinddatedemo.ui.fragment.BaseFragment;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;
import com.example.admin.blinddatedemo.util.view.MyJZDSTD;
import com.example.admin.blinddatedemo.util.view.head.ExtendListHeader;
import com.example.admin.blinddatedemo.util.view.head.GoPageListener;
import com.example.admin.blinddatedemo.util.view.head.PullExtendLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {
    private static  final  int  REQUEST_SCAN = 0x0000;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.txtLeft)
    TextView txtLeft;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    Unbinder unbinder;
    @BindView(R.id.lyMore)
    LinearLayout lyMore;
    @BindView(R.id.imgTest)
    ImageView imgTest;
    @BindView(R.id.teSwitcher)
    TextSwitcher teSwitcher;
    @BindView(R.id.ly3)
    LinearLayout ly3;

    /**
     * Holds the visible profile rows: a reply that arrives while refresh is set replaces them, and
     * any other reply appends to them.
     */
    private HomeItemAdapter homeItemAdapter;
    private List<HomeList.ResultBean.UserInfoListBean> homeEnities = new ArrayList<>();
    private HomePresenter homePresenter;
    private View view;
    /**
     * Shared request parameters for list loads and userPush; handlers overwrite keys but never
     * clear the map, so a key from an earlier request is sent again with later ones.
     */
    private HashMap<String,Object> map = new HashMap<>();
    /**
     * Page counter: every reload resets it to 1 and load-more pre-increments it before sending, so
     * the first load-more asks for page 2.
     */
    private int number = 1;
    /**
     * Index of the row last tapped in the item child listener; like and unlike results and
     * GetCheck events update the row at this index.
     */
    private int position = 0;
    /**
     * Chooses the load-more call: 0 sends getOppositeSexList with key "number", 1 sends
     * dropDownSearch with key "indexPage". Each reload sets it from the login state.
     */
    private int type= 0;

    private LinearLayout add, scan;
    private GoPageListener mGoPageListener;
    /**
     * Labels for the pull-down header grid, three of them to fill one row of the three-column
     * layout.
     */
    List<String> mDatas = new ArrayList<>();


    ExtendListHeader mPullNewHeader;
    RecyclerView listFooter;
    RecyclerView listHeader;
    PullExtendLayout mPullExtendLayout;
    private HomeHeadAdapter homeHeadAdapter;

    Unbinder unbinder1;
    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_home;
    }



    /**
     * Header label currently highlighted; null until the first header tap.
     */
    private TextView textView = null;
    /**
     * Flipped after each reload. The reload that sees true sends statusCode 3 and the next sends
     * 1, so pulling to refresh three times sends 3, 1, 3.
     */
    private boolean isCity = true;
    private String sex ="";
    /**
     * Sent as "first" with dropDownSearch; only the swipe-refresh handler ever sets it to false,
     * and nothing sets it back to true.
     */
    private boolean isFirst = true;
    /**
     * True while the list is scrolled to its top, as recorded by onScrolled for logged-in users;
     * onResume reads it to decide whether pull-extend may be re-enabled.
     */
    private boolean isDingBu = true;

    @Override
    protected void initData() {
        // Initial sex filter comes from the "ykSex" preference, or an empty string; a GetNewData
        // event replaces it later.
        sex = PreferenceUtils.getValue("ykSex","");
        mPullNewHeader = (ExtendListHeader) rootView.findViewById(R.id.extend_header);
        mPullExtendLayout = (PullExtendLayout) rootView.findViewById(R.id.pull_extend);
        // The header list lives inside the ExtendListHeader view and is laid out as a three-column
        // grid.
        listHeader = mPullNewHeader.getRecyclerView();
        listHeader.setLayoutManager(new GridLayoutManager(getContext(),3));
        mDatas.add("全国");
        mDatas.add("同城");
        mDatas.add("同性");
        homeHeadAdapter = new HomeHeadAdapter(R.layout.item_head,mDatas);
        listHeader.setAdapter(homeHeadAdapter);

        // On a header tap, this moves the highlight to the tapped label and reloads page 1 with
        // the statusCode that matches its text.
        homeHeadAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TextView textView1 = view.findViewById(R.id.tv1);
            // On the first tap there is no earlier label to reset; on later taps the previous
            // label returns to gray and black before the new one is highlighted.
            if(textView == null){
                textView1.setBackground(getResources().getDrawable(R.drawable.home_item_zheng_line_rich2));
                textView1.setTextColor(getResources().getColor(R.color.themetext));
                textView = textView1;
            }else{
                textView.setBackground(getResources().getDrawable(R.drawable.home_item_zheng_line_gray));
                textView.setTextColor(getResources().getColor(R.color.black));
                textView1.setBackground(getResources().getDrawable(R.drawable.home_item_zheng_line_rich2));
                textView1.setTextColor(getResources().getColor(R.color.themetext));
                textView = textView1;
            }

            // Each label selects a statusCode: "全国" sends 3, "同城" sends 1 and "同性" sends 2. The
            // matching tab (tv1, tv2 or tv3) is highlighted through setMyTe.
            if(textView1.getText().equals("全国")){
                type = 1;
                refresh = true;
                setMyTe(tv1);
                number =1;
                map.put("indexPage",number);
                map.put("statusCode",3);
                // Because type is set to 1 a few lines above, each of the three header cases ends
                // in dropDownSearch.
                if (type == 0){
                    homePresenter.getOppositeSexList(map);
                }else{
                    map.put("first",isFirst);
                    homePresenter.dropDownSearch(map); //获取下拉列表
                }

            }else if(textView1.getText().equals("同城")){
                type = 1;
                refresh = true;
                setMyTe(tv2);
                number =1;
                map.put("indexPage",number);
                map.put("statusCode",1);
                if (type == 0){
                    homePresenter.getOppositeSexList(map);
                }else{
                    map.put("first",isFirst);
                    homePresenter.dropDownSearch(map); //获取下拉列表
                }

            }else if(textView1.getText().equals("同性")){
                type = 1;
                refresh = true;
                setMyTe(tv3);
                number =1;
                map.put("indexPage",number);
                map.put("statusCode",2);
                if (type == 0){
                    homePresenter.getOppositeSexList(map);
                }else{
                    map.put("first",isFirst);
                    homePresenter.dropDownSearch(map); //获取下拉列表
                }
            }
        });

        // This replaces homeHeadAdapter as the adapter of listHeader; a tap on its items shows
        // only a toast made of the label followed by "功能待实现".
        listHeader.setAdapter(new ExtendHeadAdapter(mDatas).setItemClickListener(new CommonAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(int position, View view) {
                ToastUtils.show(mDatas.get(position)+"功能待实现");
            }
        }));



        // The pull-extend header and footer start closed.
        mPullExtendLayout.closeExtendHeadAndFooter();
        // The presenter is created here and nowhere else; initView, onResume, the listeners and
        // the event handlers all call it.
        homePresenter = new HomePresenter(this, getContext());
        homeItemAdapter = new HomeItemAdapter(R.layout.item_home);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_ly, null);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(homeItemAdapter);


        ((SimpleItemAnimator) recyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
        // The spinner shows right away and keeps spinning until the first list reply (103 or 190)
        // with refresh set, or an error, turns it off.
        swipe.setRefreshing(true);

        //展开收起title
        appBar.setExpanded(false);
        // Load-more fires when the list nears its end; the listener below chooses the request from
        // type and number.
        homeItemAdapter.setEnableLoadMore(true);
        //加载更多
        homeItemAdapter.setOnLoadMoreListener(() -> {

            // Guests are limited by page count. The first load uses page 1, and two load-mores
            // raise number to 2 and then 3. The next attempt sees 3 and ends loading, so a guest
            // sees at most three pages.
            if (PreferenceUtils.getValue("userId", null) == null  && number==3){
                Toast.makeText(getContext(), "抱歉，游客只能查看这么多数据，想查看更多！请注册登录....", Toast.LENGTH_SHORT).show();
                homeItemAdapter.loadMoreEnd();
                return;
            }
            // The two endpoints page with different keys, "number" for getOppositeSexList and
            // "indexPage" for dropDownSearch, so only the key of the chosen call is advanced.
            if (type == 0){
                map.put("number", ++number);
                homePresenter.getOppositeSexList(map);

            }else{
                map.put("indexPage", ++number);
                map.put("first",isFirst);
                homePresenter.dropDownSearch(map); //获取下拉列表
            }


        }, recyclerView);
        //刷新
        swipe.setOnRefreshListener(() -> {
            // A separate local map keeps the gift request's type=1 out of the shared list
            // parameters.
            HashMap<String,Object> map = new HashMap<>();
            map.put("type",1);
            homePresenter.giftBarrage(map);
            swipe.setRefreshing(true);
            refresh = true;
            number = 1;
            this.map.put("number", number);
            this.map.put("indexPage", number);
            this.map.put("sex", sex);
            // The statusCode alternates on each pull between 3 and 1, and isCity is flipped below
            // after it is read.
            if (isCity) {
                this.map.put("statusCode", 3);
            } else {
                this.map.put("statusCode", 1);
            }

            // Trace: isFirst starts true. A pull made while isCity is false keeps first=true. The
            // first pull made while isCity is true sets isFirst to false for good, and every later
            // request sends false.
            if ( isFirst && !isCity){
                this.map.put("first",isFirst);
            }else{
                isFirst =false;
                this.map.put("first",isFirst);
            }

            isCity = !isCity;
            // A stored userId means a logged-in user, who gets dropDownSearch with type 1; guests
            // get getOppositeSexList with type 0.
            if (PreferenceUtils.getValue("userId", null) != null) {
                type =1;
                homePresenter.dropDownSearch(this.map); //获取下拉列表
            } else {
                type =0;
                homePresenter.getOppositeSexList(this.map);
            }
        });

        //子控件点击事件
        homeItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The tapped index is stored before the switch so that the async like results can find
            // the row again.
            this.position = position;
            switch (view.getId()){
                case R.id.lyHome:

                // Tapping your own profile shows an info dialog and opens nothing.
                if (PreferenceUtils.getValue("userId","").equals(homeItemAdapter.getData().get(position).getUserInfo().getId())){
                    new Commom2Dialog(mContext, R.style.dialog, "自己无法查看自己", new Commom2Dialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                        }
                    }).setCel("知道了").show();
                    return;
                }
                // Releases any list video before opening the detail screen, so no video keeps
                // playing behind it.
                Jzvd.releaseAllVideos();
                HomeDetailsActivity.startAction(getContext(),homeItemAdapter.getData().get(position).getUserInfo().getId()+"");
                break;

                case R.id.lyCollect:

                // Guests get a login prompt, and only a confirm opens LoginActivity; the like
                // request is not sent.
                if (PreferenceUtils.getValue("userId",null)==null){
                    new CommomDialog(mContext, R.style.dialog,  "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！"
                            , new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                LoginActivity.startAction(getContext());
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("").show();
                    return;
                }
                //   点赞事件
                Log.e("输出","" + map.get("statusCode"));
                String buer = "";
                // If statusCode was never put into the map, get returns null and toString throws;
                // the catch leaves buer as the empty string, so the like goes ahead.
                try {
                    buer = map.get("statusCode").toString();
                }catch (Exception e){}

                // statusCode "2" is the one set by the "同性" tab or label; in that mode likes are
                // refused with a dialog.
                if (buer != null &&"2".equals(buer)){
                    new Commom2Dialog(getContext(), R.style.dialog, "同性不能互动", new Commom2Dialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                        }
                    }).setCel("知道了").show();
                    return;
                }

                this.position = position;
                HashMap<String,Object> hashMap = new HashMap<>();
                hashMap.put("userId",PreferenceUtils.getValue("userId",""));
                hashMap.put("relevanceId",homeItemAdapter.getData().get(position).getUserInfo().getId()+"");
                hashMap.put("type",1);
                // The row's thumb-up status picks the request: "1" sends cancelLike, anything else
                // sends like. The row changes only when code 122 or 125 comes back.
                if (homeItemAdapter.getData().get(position).getThumpUpStatus().equals("1")){
                    homePresenter.cancelLike(hashMap);
                }else{
                    homePresenter.like(hashMap);
                }
                break;

                // Same flow as lyCollect, except that a loading indicator is shown, which the 122
                // or 125 success, or onHttpError, dismisses.
                case R.id.imgCollect:
                if (PreferenceUtils.getValue("userId",null) ==null){
                    new CommomDialog(mContext, R.style.dialog,  "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！"
                            , new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                LoginActivity.startAction(getContext());
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("").show();
                    return;
                }


                Log.e("输出","" + map.get("statusCode"));
                String buer1 = "";
                try {
                    buer1 = map.get("statusCode").toString();
                }catch (Exception e){}

                if (buer1 != null &&"2".equals(buer1)){
                    new Commom2Dialog(getContext(), R.style.dialog, "同性不能互动", new Commom2Dialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                        }
                    }).setCel("知道了").show();
                    return;
                }

                this.position = position;
                HashMap<String,Object> hashMap1 = new HashMap<>();
                hashMap1.put("userId",PreferenceUtils.getValue("userId",""));
                hashMap1.put("relevanceId",homeItemAdapter.getData().get(position).getUserInfo().getId()+"");
                hashMap1.put("type",1);
                if (homeItemAdapter.getData().get(position).getThumpUpStatus().equals("1")){
                    showLoading();
                    homePresenter.cancelLike(hashMap1);
                }else{
                    showLoading();
                    homePresenter.like(hashMap1);
                }
                break;
                default:

            }
        });

        // Opens a dropdown menu under the toolbar; every item first requires a stored userId.
        txtLeft.setOnClickListener(view -> {
            CustomWin customWin = new CustomWin(getContext());
            customWin.showAsDropDown(toolbar);
            customWin.setOnItemCheck(po -> {
                if (PreferenceUtils.getValue("userId", null) == null) {
                    new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！"
                            , new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                LoginActivity.startAction(getContext());
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("").show();
                    return;
                }
                switch (po) {
                    case 0:
                        // A vip value of "1" gets an upgrade dialog whose confirm opens the payVip
                        // web page; any other value opens HomeFaceActivity.
                        if (PreferenceUtils.getValue("vip","").equals("1")){
                            new CommomDialog(mContext, R.style.dialog, "此功能只对付费会员开放,请先升级成会员", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        WebActivity.startAction(getContext(),"#/pages/payVip/payVip?userId="+PreferenceUtils.getValue("userId",""),"");
                                        dialog.dismiss();
                                    }
                                }
                            }).setTextTwo("算了", "去升级").show();

                        }else{
                            HomeFaceActivity.startAction(getContext());
                        }

                        break;
                    case 1:
                        HomeSharkActivity.startAction(getContext());
                        break;
                    case 2:
                        // vip "4" only shows a toast, vip "3" opens BeComeHNActivity, and any
                        // other value gets a dialog that offers the payVip page.
                        if (PreferenceUtils.getValue("vip","").equals("4")){
                            ToastUtils.show("恭喜你已经是红娘");
                        }else
                        if (PreferenceUtils.getValue("vip","").equals("3")){
                            BeComeHNActivity.startAction(getContext());
                        }else{
                            new CommomDialog(mContext, R.style.dialog, "必须成为终身会员才能申请成为红娘", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        WebActivity.startAction(getContext(),"#/pages/payVip/payVip?userId="+PreferenceUtils.getValue("userId",""),"");
                                        dialog.dismiss();
                                    }
                                }
                            }).setTextTwo("下次", "成为会员").show();
                        }

                        break;
                    case 3:
                        // Opens the payYueTA web page for the current userId with no vip check.
                        WebActivity.startAction(getContext(),"#/pages/payYueTA/payYueTA?userId="+PreferenceUtils.getValue("userId",""),"");
                        break;
                    default:
                        break;
                }
                // Only the logged-in path reaches this; the guest branch returns earlier.
                customWin.dismiss();
            });

        });

        // Opens the screening activity; nothing here reloads the list when it returns.
        txtSetting.setOnClickListener(view -> HomeScreenActivity.startAction(getContext()));

        //滑动暂停图片加载
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Glide requests are paused while the list moves and resumed once it is idle.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(mContext).resumeRequests();
                } else {
                    Glide.with(mContext).pauseRequests();
                }
            }
        });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Needs homePresenter, which only initData assigns. userPush goes out through the shared
        // map, so userId stays in it for later list requests.
        if (PreferenceUtils.getValue("userId", null) != null) {
            number = 1;
            map.put("userId", PreferenceUtils.getValue("userId",""));
            homePresenter.userPush(map);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("输出滑动false", newState+"");
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (PreferenceUtils.getValue("userId", null) != null) {
                    if (recyclerView.canScrollVertically(-1)) {
                        Log.e(TAG, "direction -1: true");
                        mPullExtendLayout.setPullRefreshEnabled(false);
                        isDingBu = false;
                    } else {
                        Log.e(TAG, "direction -1: false");
                        isDingBu = true;
                        mPullExtendLayout.setPullRefreshEnabled(true);
                    }
                }

            }
        });
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            // When a row is recycled off-screen and its player's source holds the URL now playing,
            // all videos are released unless the current player's currentScreen is 2. Any
            // exception is ignored.
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                try {
                    MyJZDSTD myJZDSTD = ((MyJZDSTD) view.findViewById(R.id.Layout_Item_Video_JzVdStd));
                    if (myJZDSTD != null && myJZDSTD.isShown()) {
                        if (myJZDSTD.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                            Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                            if (currentJzvd != null && currentJzvd.currentScreen != 2) {
                                Jzvd.releaseAllVideos();
                            }
                        }
                    }
                }catch (Exception e){}
            }
        });

        // Tab handlers mirror the header labels: tv1 sends statusCode 3, tv2 sends 1 and tv3 sends
        // 2. Since type is set to 1 first, each one calls dropDownSearch for page 1.
        tv1.setOnClickListener(view -> {
            type = 1;
            refresh = true;
            setMyTe(tv1);
            number =1;
            map.put("indexPage",number);
            map.put("statusCode",3);
            if (type == 0){
                homePresenter.getOppositeSexList(map);
            }else{
                map.put("first",isFirst);
                homePresenter.dropDownSearch(map); //获取下拉列表
            }

        });
        tv2.setOnClickListener(view -> {
            type = 1;
            refresh = true;
            setMyTe(tv2);
            number =1;
            map.put("indexPage",number);
            map.put("statusCode",1);
            if (type == 0){
                homePresenter.getOppositeSexList(map);
            }else{
                map.put("first",isFirst);
                homePresenter.dropDownSearch(map); //获取下拉列表
            }

        });
        tv3.setOnClickListener(view -> {
            type = 1;
            refresh = true;
            setMyTe(tv3);
            number =1;
            map.put("indexPage",number);
            map.put("statusCode",2);
            if (type == 0){
                homePresenter.getOppositeSexList(map);
            }else{
                map.put("first",isFirst);
                homePresenter.dropDownSearch(map); //获取下拉列表
            }

        });

        //加载动画
        teSwitcher.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.face_in));
        // Each view the switcher creates is a white 14sp TextView on the button background, so
        // both the incoming and the outgoing text look the same.
        teSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                final TextView textView = new TextView(getContext());
                textView.setBackgroundResource(R.drawable.shop_btn_bg);
                textView.setTextColor(getResources().getColor(
                        android.R.color.white));
                textView.setTextSize(14f);
                return textView;
            }
        });
        //刷新

        if (getUserVisibleHint()){
            // The first load runs only when the fragment is visible: a gift-ticker request, then a
            // list load with refresh set so that the reply replaces the rows.
            HashMap<String,Object> map = new HashMap<>();
            map.put("type",1);
            homePresenter.giftBarrage(map);
            refresh = true;
            try {
                // Any failure reading the stored UserBean is caught, and userInfoBean stays null.
                userInfoBean = ((UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences)).getResult().getUserInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isCity) {
                this.map.put("statusCode", 3);
            } else {
                this.map.put("statusCode", 1);
            }

            isCity = !isCity;
            // Guests send "type" as the string "1" to getOppositeSexList. Logged-in users send the
            // integer 2 with userId, indexPage and first to dropDownSearch. The map key "type" is
            // separate from the type field.
            if (PreferenceUtils.getValue("userId", null) == null) {
                number = 1;
                this.map.put("number", number);
                this.map.put("sex", sex);
                this.map.put("type", "1");
                homePresenter.getOppositeSexList(this.map);
                type = 0;
            } else {
                number = 1;
                this.map.put("userId", PreferenceUtils.getValue("userId", ""));
                this.map.put("number", number);
                if (userInfoBean != null) {
                    // A null sex or an unreadable stored user falls back to "男".
                    this.map.put("sex", userInfoBean.getSex() == null ? "男" : userInfoBean.getSex());
                } else {
                    this.map.put("sex", "男");
                }
                this.map.put("type", 2);
                this.map.put("indexPage", number);
                this.map.put("first",isFirst);
                homePresenter.dropDownSearch(this.map); //获取下拉列表
                type =1;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("输出","回显示"+hidden);
        Jzvd.releaseAllVideos();
    }

    private UserBean.ResultBean.UserInfoBean userInfoBean;

    /**
     * Resets all three tabs to gray with black text, then highlights the given one, so exactly one
     * tab looks selected afterwards.
     */
    public void setMyTe(TextView textView){
        tv2.setBackground(getResources().getDrawable(R.drawable.home_item_zheng_line_gray));
        tv1.setBackground(getResources().getDrawable(R.drawable.home_item_zheng_line_gray));
        tv3.setBackground(getResources().getDrawable(R.drawable.home_item_zheng_line_gray));
        tv2.setTextColor(getResources().getColor(R.color.black));
        tv1.setTextColor(getResources().getColor(R.color.black));
        tv3.setTextColor(getResources().getColor(R.color.black));
        textView.setBackground(getResources().getDrawable(R.drawable.home_item_zheng_line_rich2));
        textView.setTextColor(getResources().getColor(R.color.themetext));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()){
            HashMap<String,Object> map = new HashMap<>();
            map.put("type",1);
            homePresenter.giftBarrage(map);
        }
        if (PreferenceUtils.getValue("userId",null) == null) {
         lyMore.setVisibility(View.GONE);
        }else {
            lyMore.setVisibility(View.VISIBLE);
        }


        // The third tab and its container appear only when the stored vip value is "4".
        if (PreferenceUtils.getValue("vip", "").equals("4")){
            tv3.setVisibility(View.VISIBLE);
            ly3.setVisibility(View.VISIBLE);
        }else{
            tv3.setVisibility(View.GONE);
            ly3.setVisibility(View.GONE);
        }

        homeHeadAdapter.notifyDataSetChanged();
        // Pull-extend comes back on resume only for a logged-in user whose list was last seen at
        // the top; guests always have it off.
        if (PreferenceUtils.getValue("userId", null) != null) {
            if (isDingBu){
                mPullExtendLayout.setPullRefreshEnabled(true);}
        } else {
            mPullExtendLayout.setPullRefreshEnabled(false);
        }



    }

    /**
     * Shows the gift messages one at a time, every SWITCH_TIME ms, starting at once; the caller
     * resets times to 0 first.
     */
    public    void    showTextSwitch(final List<String> mStrings) {
        teSwitcher.setVisibility(View.VISIBLE);
        // Cancelling any running timer first stops two tasks from advancing times at once.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                // TimerTask runs on a background thread, so the TextSwitcher is updated on the UI
                // thread.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        // With 3 messages they show at 0 s, 4 s and 8 s; at 12 s times equals 3
                        // and the switcher is hidden. Later ticks keep hiding it until the timer
                        // is cancelled.
                        if (times==mStrings.size()){
                            teSwitcher.setVisibility(View.GONE);
                        }else{
                            try {
                                // times is compared with the size before the modulo is applied, so
                                // the modulo never wraps; any exception from the text or its HTML
                                // is swallowed.
                                teSwitcher.setText(Html.fromHtml(mStrings.get(times++ %mStrings.size())));
                            }catch (Exception e){}
                        }
                    }
                });
            }
        };
        timer = new Timer();
        timer.schedule(task, 0, SWITCH_TIME);
    }
    /**
     * Index of the next message to show; onHttpSuccess resets it to 0 for each new gift reply.
     */
    int times = 0;
    final static int            SWITCH_TIME           = 4000;
    Timer timer =new  Timer();
    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View    view=super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return  view;
    }
    @Override
    public void onHttpSuccess(int code, Message msg) {
        super.onHttpSuccess(code, msg);
        if (103 == code) {//获取TA的信息
            dismissLoading();
            HomeList homeItem = (HomeList) msg.obj;
            // A reply that arrives while refresh is set replaces the list, clears refresh and
            // stops the spinner; any other reply is a load-more page and is appended.
            if (refresh) {
                homeItemAdapter.replaceData(homeItem.getResult().getUserInfoList());
                homeItemAdapter.notifyDataSetChanged();
                refresh = false;
                swipe.setRefreshing(false);
                homeItemAdapter.loadMoreComplete();

            } else {
                homeItemAdapter.addData(homeItem.getResult().getUserInfoList());
                homeItemAdapter.notifyDataSetChanged();
                homeItemAdapter.loadMoreComplete();

                // An empty page means no more data, so load-more is ended and does not fire again.
                if (homeItem.getResult().getUserInfoList().size() == 0) {
                    homeItemAdapter.loadMoreEnd();
                }

            }
        }else if (code == 122){//点赞成功
            dismissLoading();
            // Updates the row at the last tapped position. The thumb-up count must be a decimal
            // integer string, since Integer.valueOf parses it; "7" becomes "8" here and "6" on
            // code 125.
            homeItemAdapter.getData().get(position).setThumpUpStatus("1");
            homeItemAdapter.getData().get(position).getUserInfo().setThumpUp(Integer.valueOf(homeItemAdapter.getData().get(position).getUserInfo().getThumpUp())+1+"");
            homeItemAdapter.notifyItemChanged(position);
        }else if (code == 125){//取消点赞成功
            dismissLoading();
            homeItemAdapter.getData().get(position).setThumpUpStatus("0");
            homeItemAdapter.getData().get(position).getUserInfo().setThumpUp(Integer.valueOf(homeItemAdapter.getData().get(position).getUserInfo().getThumpUp())-1+"");
            homeItemAdapter.notifyItemChanged(position);
        }else if (code == 156){

            HomeList homeItem = (HomeList) msg.obj;
            // The dialog opens only when the reply holds a non-empty user list.
            if (homeItem.getResult().getUserInfos() == null) return;
            if (homeItem.getResult().getUserInfos().size() == 0) return;
            ActivityFXDialog commomDialog = new ActivityFXDialog(getContext(), R.style.dialog, homeItem.getResult().getUserInfos());
            commomDialog.show();
        }else if (code == 190) {//获取TA的信息
            dismissLoading();
            HomeList homeItem = (HomeList) msg.obj;
            if (refresh) {
                homeItemAdapter.replaceData(homeItem.getResult().getUserInfoList());
                homeItemAdapter.notifyDataSetChanged();
                refresh = false;
                swipe.setRefreshing(false);
                homeItemAdapter.loadMoreComplete();
                // isCity has already been flipped after the request, so false means the request
                // used statusCode 3 and shows "全国", and true means it used 1 and shows "同城".
                if (!isCity){
                    Toast.makeText(getContext(),"全国",Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getContext(),"同城",Toast.LENGTH_SHORT).show();
                }

            } else {
                homeItemAdapter.addData(homeItem.getResult().getUserInfoList());
                homeItemAdapter.notifyDataSetChanged();
                homeItemAdapter.loadMoreComplete();

                if (homeItem.getResult().getUserInfoList().size() == 0) {
                    homeItemAdapter.loadMoreEnd();
                }

            }
            // The empty-state layout shows only when no rows remain after this reply.
            if (homeItemAdapter.getData().size() > 0){
                blandLl.setVisibility(View.GONE);
            }else {
                blandLl.setVisibility(View.VISIBLE);
            }
        } else if (191 == code){
            GiftBarrage homeItem = (GiftBarrage) msg.obj;
            dismissLoading();
            // A null message list hides the ticker. Otherwise each entry becomes an HTML line with
            // the giver and receiver names in color, followed by the gift name and the count.
            if (homeItem.getResult().getMessage() !=null){
                times =0;
                teSwitcher.setVisibility(View.VISIBLE);
                List<String> list = new ArrayList<>();
                for (GiftBarrage.ResultBean.MessageBean data: homeItem.getResult().getMessage()) {
                    list.add("<font color='#BBA472'> 〉  "+data.getGiveUserName() +"</font>"+" 赠送 " +"<font color='#BBA472'>"+data.getGetUserName() +"</font>"+data.getGiftName() +" x" +data.getNumber() +"，"+"真是大手笔！");
                }
                if (list.size() > 0){
                    showTextSwitch(list);
                }else{
                    teSwitcher.setVisibility(View.GONE);
                }
            }else{
                teSwitcher.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onHttpError(int code, String msg) {
        super.onHttpError(code, msg);
        if (103 == code) {
            if (refresh) {
                refresh = false;
                if (swipe != null)
                    swipe.setRefreshing(false);
                ToastUtils.show(msg);
            } else {
                homeItemAdapter.loadMoreFail();
                ToastUtils.show(msg);
            }
        }else{
            dismissLoading();

            ToastUtils.show(msg);

        }

        // swipe is null-checked because after onDestroyView the ButterKnife unbind leaves the
        // bound views null.
        if (swipe != null)
            swipe.setRefreshing(false);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //视图销毁
        unbinder1.unbind();
        EventBus.getDefault().unregister(this);
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Reloads page 1 with the current sex, alternating statusCode just like a swipe refresh, and
     * chooses the endpoint by login state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ToBalckEvent event) {
        refresh = true;
        number = 1;
        map.put("number", number);
        map.put("indexPage", number);
        map.put("sex", sex);
        if (isCity) {
            map.put("statusCode", 3);
        } else {
            map.put("statusCode", 1);
        }

        isCity = !isCity;

        if (PreferenceUtils.getValue("userId", null) != null) {
            type =1;
            map.put("first",isFirst);
            homePresenter.dropDownSearch(map); //获取下拉列表
        } else {
            type =0;
            homePresenter.getOppositeSexList(map);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetCheck event) {
        if (event.isIscheck()){
            homeItemAdapter.getData().get(position).setThumpUpStatus("1");
            homeItemAdapter.getData().get(position).getUserInfo().setThumpUp(Integer.valueOf(homeItemAdapter.getData().get(position).getUserInfo().getThumpUp())+1+"");
            homeItemAdapter.notifyItemChanged(position);
        }else{
            homeItemAdapter.getData().get(position).setThumpUpStatus("0");
            homeItemAdapter.getData().get(position).getUserInfo().setThumpUp(Integer.valueOf(homeItemAdapter.getData().get(position).getUserInfo().getThumpUp())-1+"");
            homeItemAdapter.notifyItemChanged(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetNewData event) {
       sex = event.getSex();
        Log.e("性别",sex);
        refresh = true;
        number = 1;
        map.put("number", number);
        map.put("indexPage", number);
        map.put("sex", sex);
        if (isCity) {
            map.put("statusCode", 3);
        } else {
            map.put("statusCode", 1);
        }

        isCity = !isCity;
        if (PreferenceUtils.getValue("userId", null) != null) {
            type =1;
            map.put("first",isFirst);
            homePresenter.dropDownSearch(map); //获取下拉列表
        } else {
            type =0;
            homePresenter.getOppositeSexList(map);
        }
    }


}
