/*
 * Shows prefecture entries as a swipeable card stack and opens a filtered user list when a card is
 * tapped. initView registers with EventBus, sets up the vertical pager and asks the presenter for
 * page 1; the reply reaches onHttpSuccess under request code 158 and refills mList. A DyEnity
 * event builds the card stack right away if mList already has data. If mList is empty, it requests
 * the data and sets isOtherIn, so the reply handler builds the stack instead. isShow makes both
 * paths build the stack at most once, and GetNewData events request page 1 again to refill the
 * same list.
 */
package com.example.admin.blinddatedemo.ui.fragment.prefecture;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.admin.blinddatedemo.EvenEnity.DyEnity;
import com.example.admin.blinddatedemo.EvenEnity.GetNewData;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.BaseFragmentPagerAdapter;
import com.example.admin.blinddatedemo.adapter.PrefectureAdapter;
import com.example.admin.blinddatedemo.model.bean.ImgAndStrEnity;
import com.example.admin.blinddatedemo.model.bean.prefecture.ListPrefecture;
import com.example.admin.blinddatedemo.presenter.HomePresenter;
import com.example.admin.blinddatedemo.ui.activity.ScreenListActivity;
import com.example.admin.blinddatedemo.ui.activity.prefecture.PrefectureBoutiqueActivity;
import com.example.admin.blinddatedemo.ui.fragment.BaseFragment;
import com.example.admin.blinddatedemo.ui.fragment.Guide2Fragment;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;
import com.example.admin.blinddatedemo.util.view.viewpager.VerticalViewPager;
import com.example.admin.blinddatedemo.util.view.viewpager.conf.CardPageTransformer;
import com.example.admin.blinddatedemo.util.view.viewpager.conf.OnPageTransformerListener;
import com.example.admin.blinddatedemo.util.view.viewpager.conf.PageTransformerConfig;
import com.google.gson.Gson;
import com.mcxtzhang.layoutmanager.swipecard.CardConfig;
import com.mcxtzhang.layoutmanager.swipecard.OverLayCardLayoutManager;
import com.mcxtzhang.layoutmanager.swipecard.RenRenCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrrfectureFriendFragment2 extends BaseFragment {

    @BindView(R.id.vp_main)
    VerticalViewPager vpMain;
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
    private BaseFragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    /**
     * The one list of entries for this fragment; onHttpSuccess clears and refills it in place
     * rather than replacing it, and the adapter, the swipe callback and the click listeners are
     * all given or index this same field.
     */
    private List<ImgAndStrEnity> mList=new ArrayList<>();
    /**
     * Becomes true once the card adapter, layout manager and ItemTouchHelper are set up, from
     * either the event path or the reply path; both paths check it, so a second helper is never
     * attached.
     */
    private boolean isShow=false;
    /**
     * Set only when a DyEnity arrives while mList is empty; it tells onHttpSuccess to build the
     * card stack when that request's reply lands, and is cleared there.
     */
    private boolean isOtherIn=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields stay null until this runs, and initView and both build paths use
        // recyclerView and vpMain.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so events keep arriving until the fragment
        // itself is destroyed, not just its view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        // initView and both onEvent handlers call homePresenter, so this must run before any of
        // them.
        homePresenter = new HomePresenter(this, getContext());
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // A plain linear layout holds the list until a build path swaps in
        // OverLayCardLayoutManager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // EventBus throws if an object registers twice, so this check lets initView run again for
        // a recreated view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Passes 1 as the PageTransformerConfig.ViewType for the vertical pager.
        initPager(1);
        // The spinner shown here is dismissed only by a 158 reply in onHttpSuccess or by
        // onHttpError.
        showLoading();
        HashMap<String,Object> map=new HashMap<>();
        map.put("indexPage",1);
        homePresenter.listPrefecture(map);
    }

    /**
     * init VerticalPager
     */
    private void initPager(@PageTransformerConfig.ViewType int type) {
        // The listener passed below has an empty body, so per-page offsets from the transformer
        // are ignored here.
        vpMain.setPageTransformer(true,
                CardPageTransformer.getBuild()
                        .addAnimationType(98)
                        .setRotation(-45)
                        .addAnimationType(97)

                        .setViewType(type)

                        .setOnPageTransformerListener(new OnPageTransformerListener() {
                            @Override
                            public void onPageTransformerListener(View view, float offset) {
                            }
                        })
                        .setTranslationOffset(100)
                        .setScaleOffset(0)
                        .create());
    }

    /**
     * Opens PrefectureBoutiqueActivity, not this fragment, and needs only a Context, so callers
     * need no fragment instance.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, PrefectureBoutiqueActivity.class);
        context.startActivity(intent);
    }

    /**
     * Wraps each mList entry in its own Guide2Fragment, in list order; an empty mList gives an
     * empty list.
     */
    @NonNull
    private List<Fragment> getFragments() {

        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            list.add(Guide2Fragment.newInstance(mList.get(i)));
        }
        return list;
    }


    /**
     * Runs on the main thread, so it can touch recyclerView and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DyEnity enity) {
        // CardConfig fields are static, so this reset applies to every card layout in the process,
        // on both branches.
        CardConfig.SCALE_GAP = 0;
        // An empty list means no reply has filled it yet, so the stack is built later in
        // onHttpSuccess rather than here.
        if(mList.size()==0){
            HashMap<String,Object> map=new HashMap<>();
            map.put("indexPage",1);
            homePresenter.listPrefecture(map);
            isOtherIn=true;
        }else {
            if(!isShow){
                prefectureAdapter = new PrefectureAdapter(getContext(),mList);
                recyclerView.setAdapter(prefectureAdapter);
                ////////卡片集合
                recyclerView.setLayoutManager(new OverLayCardLayoutManager());
                // SCALE_GAP and TRANS_Y_GAP are assigned after initConfig so that these values,
                // not the ones it sets, stay in effect.
                CardConfig.initConfig(getContext());
                // Sized to the entries loaded at this moment; for example, 5 prefectures gives 5.
                // Later refills change mList but not this count.
                CardConfig.MAX_SHOW_COUNT = mList.size();
                CardConfig.SCALE_GAP = 0;
                CardConfig.TRANS_Y_GAP = 200;

                // The callback gets the same mList that the click listener indexes by position.
                RenRenCallback renRenCallback = new RenRenCallback(recyclerView, prefectureAdapter, mList);
                ItemTouchHelper touchHelper = new ItemTouchHelper(renRenCallback);
                touchHelper.attachToRecyclerView(recyclerView);

                prefectureAdapter.setItemCheckListener(new PrefectureAdapter.ItemCheckListener() {
                    @Override
                    public void itemCheck(int position) {
                        // Builds the query for the tapped card: the saved user id and ykSex, each
                        // "" when unset, the card's prefecture id and page 1.
                        HashMap<String,Object> map=new HashMap<>();
                        map.put("userId",PreferenceUtils.getValue("userId",""));
                        map.put("prefectureId",mList.get(position).getId());
                        map.put("sex",PreferenceUtils.getValue("ykSex",""));
                        map.put("indexPage",1);
                        // The title gets "专区" appended unless the text already contains it; for
                        // example "A" becomes "A专区", while "A专区" stays as it is.
                        ScreenListActivity.startAction(getContext(),map,1,mList.get(position).getText().contains("专区")?mList.get(position).getText():mList.get(position).getText()+"专区");
                    }
                });
                isShow=true;
            }
        }

    }
    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        super.onHttpSuccess(requestCode, msg);
        // Only request code 158, the prefecture list, is handled; for any other code the spinner
        // stays up.
        if(requestCode ==158){
            ListPrefecture   mhome= (ListPrefecture)  msg.obj  ;
            Log.e("图片",new Gson().toJson(mhome));
            // A null list leaves mList untouched, while an empty one clears it to zero entries.
            if(mhome.getResult().getHlPrefectures()!=null) {
                mList.clear();
                for(int j=0;j<mhome.getResult().getHlPrefectures().size();j++){
                    // The third argument is the entry's index as a string, so the first prefecture
                    // gets "0"; the numeric id is also turned into a string.
                    ImgAndStrEnity imgAndStrEnity=new ImgAndStrEnity(
                            mhome.getResult().getHlPrefectures().get(j).getImage(),
                            mhome.getResult().getHlPrefectures().get(j).getName(),
                            j+"",mhome.getResult().getHlPrefectures().get(j).getContent());
                    imgAndStrEnity.setId(mhome.getResult().getHlPrefectures().get(j).getId()+"");
                    imgAndStrEnity.setContent(mhome.getResult().getHlPrefectures().get(j).getContent());
                    mList.add(imgAndStrEnity);
                }
            }
            // The adapter exists only after a build, so a refill of an existing stack, such as
            // after GetNewData, is shown through this call.
            if(prefectureAdapter!=null){
                prefectureAdapter.notifyDataSetChanged();
            }

            // The deferred build asked for by a DyEnity that arrived before any data; it matches
            // the event path's setup step for step.
            if(isOtherIn && !isShow){
                isOtherIn=false;
                isShow=true;
                prefectureAdapter = new PrefectureAdapter(getContext(),mList);
                recyclerView.setAdapter(prefectureAdapter);
                ////////卡片集合
                recyclerView.setLayoutManager(new OverLayCardLayoutManager());
                CardConfig.initConfig(getContext());
                // If the reply held no entries, this count is 0.
                CardConfig.MAX_SHOW_COUNT = mList.size();
                CardConfig.SCALE_GAP = 0;
                CardConfig.TRANS_Y_GAP = 200;

                RenRenCallback renRenCallback = new RenRenCallback(recyclerView, prefectureAdapter, mList);
                ItemTouchHelper touchHelper = new ItemTouchHelper(renRenCallback);
                touchHelper.attachToRecyclerView(recyclerView);

                prefectureAdapter.setItemCheckListener(new PrefectureAdapter.ItemCheckListener() {
                    @Override
                    public void itemCheck(int position) {
                        HashMap<String,Object> map=new HashMap<>();
                        map.put("userId",PreferenceUtils.getValue("userId",""));
                        map.put("prefectureId",mList.get(position).getId());
                        map.put("sex", PreferenceUtils.getValue("ykSex",""));
                        map.put("indexPage",1);
                        ScreenListActivity.startAction(getContext(),map,1,mList.get(position).getText().contains("专区")?mList.get(position).getText():mList.get(position).getText()+"专区");
                    }
                });
            }
            dismissLoading();
        }
    }

    @Override
    public void onHttpError(int requestCode, String msg) {
        super.onHttpError(requestCode, msg);
        dismissLoading();
        ToastUtils.show(msg);
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_boutique_prefecture2;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetNewData enity) {
        refresh = true;
        HashMap<String,Object> map=new HashMap<>();
        map.put("indexPage",1);
        homePresenter.listPrefecture(map);
    }

}
