/*
 * Shows the featured prefectures as a stack of swipeable cards, and tapping a card opens
 * ScreenListActivity filtered by that prefecture. initView sets up the toolbar and the vertical
 * pager transformer, shows the loading indicator and asks HomePresenter for page 1 of the list; it
 * relies on homePresenter having been created in initData. The reply comes back through
 * onHttpSuccess with request code 158. There each prefecture becomes an ImgAndStrEnity in mList,
 * and the RecyclerView gets a PrefectureAdapter, an OverLayCardLayoutManager and a RenRenCallback
 * that all share that list. On an error the loader is dismissed and the server message is shown as
 * a toast.
 */
package com.example.admin.blinddatedemo.ui.activity.prefecture;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.BaseFragmentPagerAdapter;
import com.example.admin.blinddatedemo.adapter.PrefectureAdapter;
import com.example.admin.blinddatedemo.model.bean.ImgAndStrEnity;
import com.example.admin.blinddatedemo.model.bean.prefecture.ListPrefecture;
import com.example.admin.blinddatedemo.presenter.HomePresenter;
import com.example.admin.blinddatedemo.ui.activity.ScreenListActivity;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.ui.fragment.Guide2Fragment;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.view.viewpager.VerticalViewPager;
import com.example.admin.blinddatedemo.util.view.viewpager.conf.CardPageTransformer;
import com.example.admin.blinddatedemo.util.view.viewpager.conf.OnPageTransformerListener;
import com.example.admin.blinddatedemo.util.view.viewpager.conf.PageTransformerConfig;
import com.mcxtzhang.layoutmanager.swipecard.CardConfig;
import com.mcxtzhang.layoutmanager.swipecard.OverLayCardLayoutManager;
import com.mcxtzhang.layoutmanager.swipecard.RenRenCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PrefectureBoutiqueActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    private PrefectureAdapter prefectureAdapter;
    private HomePresenter homePresenter;
    /**
     * Filled only in onHttpSuccess and passed by reference to both PrefectureAdapter and
     * RenRenCallback, so a card's position is an index into this list and the click listener can
     * use it directly.
     */
    private List<ImgAndStrEnity> mList = new ArrayList<>();
    @BindView(R.id.vp_main)
    VerticalViewPager vpMain;
    private BaseFragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments;

    @Override
    protected void initData() {
        // The activity is passed as the presenter's view, so replies come back to onHttpSuccess
        // and onHttpError below.
        homePresenter = new HomePresenter(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);//显示返回键
                actionBar.setDisplayShowTitleEnabled(false);//取消默认标题
                actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);//返回图标
            }
        }
        txtTitle.setText("精选专区");
        // A placeholder layout manager; it is replaced by OverLayCardLayoutManager once the list
        // arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initPager(1);
        // The loader stays up until request 158 succeeds or any request fails.
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("indexPage", 1);
        homePresenter.listPrefecture(map);
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_boutique_prefecture;
    }

    /**
     * Builds the page transformer for vpMain from the given view type with the listed offsets. The
     * listener body is empty, so no per-page callback work happens.
     */
    private void initPager(@PageTransformerConfig.ViewType int type) {
        vpMain.setPageTransformer(true, CardPageTransformer.getBuild()
                .addAnimationType(98)
                .setRotation(-45)
                .addAnimationType(97)
                .setViewType(type)
                .setOnPageTransformerListener(new OnPageTransformerListener() {
                    @Override
                    public void onPageTransformerListener(View view, float value) {
                    }
                })
                .setTranslationOffset(100)
                .setScaleOffset(0)
                .create());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through PrefectureBoutiqueActivity_ViewBinding; until this
        // runs they are null.
        ButterKnife.bind(this);
    }

    /**
     * Starts the screen with no extras; everything it shows is loaded from the server.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, PrefectureBoutiqueActivity.class);
        context.startActivity(intent);
    }

    /**
     * Wraps each entry of mList in a Guide2Fragment, keeping the list order; an empty mList gives
     * an empty list.
     */
    @NonNull
    private List<Fragment> getFragments() {
        vpMain = (VerticalViewPager) findViewById(R.id.vp_main);
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            fragmentList.add(Guide2Fragment.newInstance(mList.get(i)));
        }
        return fragmentList;
    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        // The base class handles the reply first, then the codes this screen asked for are
        // handled.
        super.onHttpSuccess(requestCode, msg);
        switch (requestCode) {
            case 158: {
                ListPrefecture listPrefecture = (ListPrefecture) msg.obj;
                // If the server sends no prefecture list, nothing is appended, but the adapter and
                // card setup below still run on whatever mList already holds.
                if (listPrefecture.getResult().getHlPrefectures() != null) {
                    for (int i = 0; i < listPrefecture.getResult().getHlPrefectures().size(); i++) {
                        // The third argument is the entry's index as text, so three prefectures
                        // get "0", "1" and "2".
                        ImgAndStrEnity imgAndStrEnity = new ImgAndStrEnity(listPrefecture.getResult().getHlPrefectures().get(i).getImage(), listPrefecture.getResult().getHlPrefectures().get(i).getName(), i + "", listPrefecture.getResult().getHlPrefectures().get(i).getContent());
                        imgAndStrEnity.setId(listPrefecture.getResult().getHlPrefectures().get(i).getId() + "");
                        // The + "" turns a null content into the text "null" rather than leaving
                        // it null.
                        imgAndStrEnity.setContent(listPrefecture.getResult().getHlPrefectures().get(i).getContent() + "");
                        mList.add(imgAndStrEnity);
                    }
                }
                prefectureAdapter = new PrefectureAdapter(this, mList);
                recyclerView.setAdapter(prefectureAdapter);
                recyclerView.setLayoutManager(new OverLayCardLayoutManager());
                // CardConfig values are static, so they hold for the whole process.
                // ActivityFXDialog also writes MAX_SHOW_COUNT, and whichever screen runs last
                // decides it.
                CardConfig.initConfig(this);
                // Every card is stacked; with five prefectures the count is 5, and with an empty
                // list it is 0.
                CardConfig.MAX_SHOW_COUNT = mList.size();//最大显示数量
                CardConfig.SCALE_GAP = 0;//每个卡片相差的比例
                CardConfig.TRANS_Y_GAP = 200;//偏移量
                // The swipe callback gets the same mList as the adapter, so both act on one list.
                RenRenCallback callback = new RenRenCallback(recyclerView, prefectureAdapter, mList);
                ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
                itemTouchHelper.attachToRecyclerView(recyclerView);

                prefectureAdapter.setItemCheckListener(new PrefectureAdapter.ItemCheckListener() {
                    @Override
                    public void itemCheck(int position) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("userId", PreferenceUtils.getValue("userId",""));
                        // The position comes from the adapter and indexes the same mList that
                        // backs it.
                        params.put("prefectureId", mList.get(position).getId());
                        params.put("sex", PreferenceUtils.getValue("ykSex",""));
                        params.put("indexPage", 1);
                        ScreenListActivity.startAction(PrefectureBoutiqueActivity.this, params, 1);
                    }
                });
                // Dismissed only for code 158; other success codes leave the loader as it is.
                dismissLoading();
                break;
            }
        }
    }

    @Override
    public void onHttpError(int requestCode, String message) {
        super.onHttpError(requestCode, message);
        // Runs for every failed request code, then shows the server message as a toast.
        dismissLoading();
        ToastShow(message);
    }
}
