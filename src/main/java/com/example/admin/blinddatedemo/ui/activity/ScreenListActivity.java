/*
 * Shows a paged list of user cards from one of three sources: a search (type 0), a prefecture
 * query (any other type), or a ready-made list passed in the intent. initData reads the intent
 * extras. initView then wires the toolbar, adapter and listeners and requests the first page, and
 * the results come back through onHttpSuccess and onHttpError, keyed by request number. The fields
 * pageNum, map and position and the refresh flag are shared: listeners set them before calling the
 * presenter, and the callbacks read them to choose between replacing and appending, and to find
 * which row to update. EventBus subscriptions, registered in initView and dropped in onDestroy,
 * let other screens change a row's thumb-up state or force a reload.
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.admin.blinddatedemo.EvenEnity.GetCheck;
import com.example.admin.blinddatedemo.EvenEnity.ToBalckEvent;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.HomeItemAdapter;
import com.example.admin.blinddatedemo.model.bean.home.HomeList;
import com.example.admin.blinddatedemo.model.bean.prefecture.GetPrefectureInfo;
import com.example.admin.blinddatedemo.presenter.HomePresenter;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScreenListActivity extends SwipeBackAppCompatActivity {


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
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    @BindView(R.id.blank_img)
    ImageView blankImg;

    private HomeItemAdapter homeItemAdapter;
    private HomePresenter homePresenter;

    /**
     * Index of the last clicked row. The thumb-up response branches and the GetCheck handler
     * change the item at this index, so it must still point at the same item when they run.
     */
    private int position = 0;
    /**
     * Filled only by the list overload of startAction; when non-null it is shown as-is and no page
     * request is sent at start.
     */
    private List<HomeList.ResultBean.UserInfoListBean> mList;
    /**
     * Query parameters handed to the presenter; the page key ("pageNum" or "indexPage") is written
     * into it before every list request.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Page being requested: reset to 1 by every refresh path and incremented by load-more, so
     * after two load-mores it is 3.
     */
    private int pageNum = 0;
    /**
     * 0 selects searchUser with the "pageNum" key and a fixed title; any other value selects
     * getPrefectureInfo with the "indexPage" key and the title extra.
     */
    private int type = 0;

    private String title = "";


    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_screenlist;
    }

    @Override
    protected void initData() {
         type = getIntent().getIntExtra("type", 0);
         title = getIntent().getStringExtra("title");
        // Keeps the default empty map when no "map" extra was sent, so the later put calls never
        // run on null.
        HashMap<String, Object> extraMap = (HashMap<String, Object>) getIntent().getSerializableExtra("map");
        if (extraMap != null) {
            map = extraMap;
        }
        // Null unless the activity was started through the list overload of startAction.
        mList = (List<HomeList.ResultBean.UserInfoListBean>) getIntent().getSerializableExtra("mList");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            final ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setDisplayShowTitleEnabled(false);
                ab.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }

        if(type == 0){
            txtTitle.setText("筛选结果");
        }else {
            txtTitle.setText(title);
        }




        //取消条目改变时的动画效果
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        homePresenter = new HomePresenter(this, this);
        homeItemAdapter = new HomeItemAdapter(R.layout.item_home);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(homeItemAdapter);
        //recyclerview滚动监听，滚动暂停加载图片，快速滚动时以节省系统资源
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(mContext).resumeRequests();
                } else {
                    Glide.with(mContext).pauseRequests();
                }
            }
        });


        // Both lyCollect and imgCollect toggle thumb-up for the row, and lyHome opens the user's
        // details. Any of these clicks first records the row in position.
        homeItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            this.position = position;

            switch (view.getId()) {
                case R.id.lyCollect:

                    // The null default means a missing "userId" preference is treated as not
                    // logged in.
                    if (PreferenceUtils.getValue("userId", null) != null) {
                        this.position = position;
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("userId", PreferenceUtils.getValue("userId", ""));
                        map.put("relevanceId", homeItemAdapter.getData().get(position).getUserInfo().getId()+"");
                        map.put("type", 1);

                        // Status "1" sends cancelLike and anything else sends like; the row itself
                        // changes only when the response reaches onHttpSuccess.
                        if (homeItemAdapter.getData().get(position).getThumpUpStatus().equals("1")) {
                            homePresenter.cancelLike(map);
                        } else {
                            homePresenter.like(map);
                        }

                    } else {


                        // Shown when no user id is stored; only the confirm button dismisses it.
                        new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("").show();

                    }

                    break;
                case R.id.lyHome:

                    // The id is turned into a string so it can be compared with the stored
                    // "userId" string.
                    String id = homeItemAdapter.getData().get(position).getUserInfo().getId()+"";


                    // Clicking one's own card shows an info dialog instead of opening the details
                    // screen.
                    if (PreferenceUtils.getValue("userId", "").equals(id)) {
                        new Commom2Dialog(this, R.style.dialog, "自己无法查看自己", new Commom2Dialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                dialog.dismiss();
                            }
                        }).setCel("知道了").show();
                    } else {
                        HomeDetailsActivity.startAction(this,homeItemAdapter.getData().get(position).getUserInfo().getId() + "");
                    }


                    break;

                // Same thumb-up toggle and login check as the lyCollect case.
                case R.id.imgCollect:

                    if (PreferenceUtils.getValue("userId", null) != null) {
                        this.position = position;
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("userId", PreferenceUtils.getValue("userId", ""));
                        map.put("relevanceId", homeItemAdapter.getData().get(position).getUserInfo().getId()+"");
                        map.put("type", 1);

                        if (homeItemAdapter.getData().get(position).getThumpUpStatus().equals("1")) {
                            homePresenter.cancelLike(map);
                        } else {
                            homePresenter.like(map);
                        }
                    } else {
                        new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("").show();
                    }


                    break;
            }

        });


        // Pull-to-refresh always restarts at page 1 and sets refresh, so the response replaces the
        // list instead of appending to it. This also runs when the screen started with a
        // ready-made list; then the map holds only the page key.
        swipe.setOnRefreshListener(() -> {





            if(type == 0){
                pageNum = 1;
                refresh = true;
                map.put("pageNum", pageNum);
                homePresenter.searchUser(map);
            }else {

                pageNum = 1;
                refresh = true;
                map.put("indexPage", pageNum);
                homePresenter.getPrefectureInfo(map);
            }


        });


        // Only the two request paths install a load-more listener; a passed-in list gets none
        // until a ToBalckEvent arrives.
        if (mList != null) {
            homeItemAdapter.replaceData(mList);
        } else if(type == 0){
            pageNum = 1;
            refresh = true;
            map.put("pageNum", pageNum);
            homePresenter.searchUser(map);
            homeItemAdapter.setOnLoadMoreListener(() -> {
                // pageNum is advanced before the request is sent; a failed load-more steps it back
                // in onHttpError.
                pageNum++;
                map.put("pageNum", pageNum);
                homePresenter.searchUser(map);
            }, recyclerView);

        }else {

            pageNum = 1;
            refresh = true;
            map.put("indexPage", pageNum);
            homePresenter.getPrefectureInfo(map);
            homeItemAdapter.setOnLoadMoreListener(() -> {
                pageNum++;
                map.put("indexPage", pageNum);
                homePresenter.getPrefectureInfo(map);
            }, recyclerView);
        }





    }

    @Override
    protected void onResume() {
        super.onResume();



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onHttpSuccess(int reqnum, Message msg) {
        super.onHttpSuccess(reqnum, msg);

        // The refresh spinner is stopped for every response, whatever the request number.
        if (swipe != null)
            swipe.setRefreshing(false);

        // Request 151 carries a HomeList whose user list either replaces the rows (refresh) or is
        // appended (load-more).
        if ( 151 == reqnum) {

            dismissLoading();
            HomeList homeList = (HomeList) msg.obj;

            if (refresh) {

                homeItemAdapter.replaceData(homeList.getResult().getUserList());
                homeItemAdapter.notifyDataSetChanged();
                refresh = false;
            } else {

                homeItemAdapter.addData(homeList.getResult().getUserList());
                homeItemAdapter.notifyDataSetChanged();
                homeItemAdapter.loadMoreComplete();
                // An empty appended page ends load-more, so scrolling to the bottom no longer asks
                // for more.
                if (homeList.getResult().getUserList().size() == 0) {
                    homeItemAdapter.loadMoreEnd();
                }

            }
            // The blank view is shown only when the adapter holds no rows after the update.
            if (homeItemAdapter.getData().size() > 0) {
                blandLl.setVisibility(View.GONE);
            } else {
                blandLl.setVisibility(View.VISIBLE);
            }





        } else if (122 == reqnum) {

            dismissLoading();
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

            homeItemAdapter.getData().get(position).setThumpUpStatus("1");
            // The count is kept as a string: it is parsed, incremented and turned back into a
            // string, e.g. "5" becomes "6". Integer.valueOf throws NumberFormatException if the
            // text is not a number.
            homeItemAdapter.getData().get(position).getUserInfo().setThumpUp(Integer.valueOf(homeItemAdapter.getData().get(position).getUserInfo().getThumpUp()) + 1 + "");
            homeItemAdapter.notifyItemChanged(position);

        } else if (125 == reqnum) {
            dismissLoading();
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

            homeItemAdapter.getData().get(position).setThumpUpStatus("0");
            // Mirror of the 122 branch: status "0", and the count drops by one, e.g. "6" becomes
            // "5".
            homeItemAdapter.getData().get(position).getUserInfo().setThumpUp(Integer.valueOf(homeItemAdapter.getData().get(position).getUserInfo().getThumpUp()) - 1 + "");
            homeItemAdapter.notifyItemChanged(position);

        }else if( 159 == reqnum){

            dismissLoading();
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            // Request 159 returns prefecture data. Each AllDataBean is wrapped in a
            // UserInfoListBean with the same user info and thumb-up status, so the same adapter
            // can show it.
            GetPrefectureInfo getPrefectureInfo = (GetPrefectureInfo) msg.obj;

            List<HomeList.ResultBean.UserInfoListBean> list =new ArrayList<>();
            HomeList.ResultBean.UserInfoListBean userInfoListBean;


            for (GetPrefectureInfo.ResultBean.AllDataBean resultBean: getPrefectureInfo.getResult().getAllData()) {

                userInfoListBean = new HomeList.ResultBean.UserInfoListBean();
                userInfoListBean.setThumpUpStatus(resultBean.getUserInfo().getThumpUpStatus());
                userInfoListBean.setUserInfo(resultBean.getUserInfo());
                list.add(userInfoListBean);

            }


            // Unlike the 151 branch, this refresh path also calls loadMoreComplete.
            if (refresh) {
                homeItemAdapter.replaceData(list);
                homeItemAdapter.notifyDataSetChanged();
                refresh = false;
                homeItemAdapter.loadMoreComplete();
            } else {

                homeItemAdapter.addData(list);
                homeItemAdapter.notifyDataSetChanged();
                homeItemAdapter.loadMoreComplete();
                if (list.size() == 0) {
                    homeItemAdapter.loadMoreEnd();
                }

            }
            if (homeItemAdapter.getData().size() > 0) {
                blandLl.setVisibility(View.GONE);
            } else {
                blandLl.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onHttpError(int reqnum, String message) {
        super.onHttpError(reqnum, message);
        if (swipe != null)
            swipe.setRefreshing(false);

        // For 103 only a toast is shown; loading is not dismissed and paging is left alone, apart
        // from clearing refresh.
        if (103 == reqnum) {

            if (refresh) {
                refresh = false;
                ToastUtils.show(message);
            } else {
                ToastUtils.show(message);
            }

        } else {

            dismissLoading();
            // A failed load-more steps pageNum back, so the retry asks for the same page: page 3
            // fails, pageNum returns to 2, and the next load-more sends 3 again. A failed refresh
            // leaves refresh set, so the next list response still replaces the rows.
            if ((151 == reqnum || 159 == reqnum) && !refresh) {
                pageNum--;
                homeItemAdapter.loadMoreFail();
            }
            ToastUtils.show(message);
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so this activity gets no more events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Applies a thumb-up change made elsewhere to the row at position: true sets status "1" and
     * adds one to the count, false sets "0" and subtracts one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetCheck event) {

        if (event.isIscheck()) {
            homeItemAdapter.getData().get(position).setThumpUpStatus("1");
            homeItemAdapter.getData().get(position).getUserInfo().setThumpUp(Integer.valueOf(homeItemAdapter.getData().get(position).getUserInfo().getThumpUp()) + 1 + "");
            homeItemAdapter.notifyItemChanged(position);
        } else {
            homeItemAdapter.getData().get(position).setThumpUpStatus("0");
            homeItemAdapter.getData().get(position).getUserInfo().setThumpUp(Integer.valueOf(homeItemAdapter.getData().get(position).getUserInfo().getThumpUp()) - 1 + "");
            homeItemAdapter.notifyItemChanged(position);
        }
    }




    /**
     * Reloads from page 1 and installs the load-more listener again. On a screen started with a
     * ready-made list, this switches it to request mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ToBalckEvent event) {


        if (type == 0) {
            pageNum = 1;
            refresh = true;
            map.put("pageNum", pageNum);
            homePresenter.searchUser(map);
            homeItemAdapter.setOnLoadMoreListener(() -> {
                pageNum++;
                map.put("pageNum", pageNum);
                homePresenter.searchUser(map);
            }, recyclerView);

        } else {

            pageNum = 1;
            refresh = true;
            map.put("indexPage", pageNum);
            homePresenter.getPrefectureInfo(map);
            homeItemAdapter.setOnLoadMoreListener(() -> {
                pageNum++;
                map.put("indexPage", pageNum);
                homePresenter.getPrefectureInfo(map);
            }, recyclerView);
        }

    }


    /**
     * Starts without a title extra, so a non-zero type sets the title to null.
     */
    public static void startAction(Context context, HashMap<String, Object> map,int type) {
        context.startActivity(new Intent(context, ScreenListActivity.class).putExtra("map", map).putExtra("type", type));
    }
    /**
     * The title is shown only when type is not 0.
     */
    public static void startAction(Context context, HashMap<String, Object> map,int type,String title) {
        context.startActivity(new Intent(context, ScreenListActivity.class).putExtra("map", map).putExtra("type", type).putExtra("title",title));
    }

    /**
     * The cast succeeds only if the list's class implements Serializable, as ArrayList does.
     */
    public static void startAction(Context context, List<HomeList.ResultBean.UserInfoListBean> list) {
        context.startActivity(new Intent(context, ScreenListActivity.class).putExtra("mList", (Serializable) list));
    }
}
