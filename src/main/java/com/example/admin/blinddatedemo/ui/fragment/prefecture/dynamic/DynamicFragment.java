/*
 * Shows a paged list of posts, one instance per tab, with like, profile, comment, share and
 * navigation actions on each row. The tab index from the arguments picks a status code in one
 * shared request map. Each load reuses that map, changing only the page, sex and sometimes user
 * id, and passes it to the presenter. Replies come back through onHttpSuccess and onHttpError,
 * keyed by request id. The inherited refresh flag decides whether a list reply replaces the rows
 * or appends to them. Views and the event bus subscription live only between onCreateView and
 * onDestroyView.
 */
package com.example.admin.blinddatedemo.ui.fragment.prefecture.dynamic;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.example.admin.blinddatedemo.EvenEnity.DyEvent;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.DynamicAdapter;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.model.bean.prefecture.ListAllDynamic;
import com.example.admin.blinddatedemo.presenter.PrefecturePresenter;
import com.example.admin.blinddatedemo.ui.activity.DyCommentOneActivity;
import com.example.admin.blinddatedemo.ui.activity.HomeDetailsActivity;
import com.example.admin.blinddatedemo.ui.activity.IssueActivity;
import com.example.admin.blinddatedemo.ui.activity.LoginActivity;
import com.example.admin.blinddatedemo.ui.activity.WebActivity;
import com.example.admin.blinddatedemo.ui.dialog.CheckItemDialog;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.ui.fragment.BaseFragment;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.OpenGPSUtil;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the geocode listener so that address lookups started by GeocodeSearch report back to
 * this fragment.
 */
public class DynamicFragment extends BaseFragment implements GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvIssue)
    TextView tvIssue;
    Unbinder unbinder;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    private DynamicAdapter dynamicAdapter;
    private PrefecturePresenter prefecturePresenter;
    /**
     * Tab index, expected in 0..5. It maps to the statusCode sent with every list request.
     */
    private int type = 0;
    private List<Object> mList = new ArrayList<>();
    /**
     * Request parameters shared by every list load. Entries are overwritten in place, so keys set
     * once, such as userId and statusCode, carry over to later pages and refreshes.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private GeocodeSearch geocodeSearch;
    /**
     * One-based page index sent as indexPage. Load-more raises it before the request, and a failed
     * load-more lowers it again.
     */
    private int pageNum = 1;
    private int position = 0;
    /**
     * The row object whose like or unlike request is in flight. The reply finds it again by
     * identity, so a list refresh in between cannot update the wrong row.
     */
    private Object likedItem = null;
    /**
     * Logged-in user, read from stored preferences. It is loaded in initView and again lazily on
     * row clicks if still null.
     */
    private UserBean userBean = null;

    @Override
    protected int getPageLayoutID() {

        return R.layout.fragment_prefecture_dy_all;
    }

    private boolean isVisibleToUser = false;

    @Override
    protected void initData() {
        // Bundle.getInt yields 0 for a missing "type" key, so such a fragment behaves as the first
        // tab.
        type = getArguments().getInt("type");
        prefecturePresenter = new PrefecturePresenter(this, getContext());

        try {
            // Setting refresh before the request makes its reply replace the rows rather than
            // append to them.
            refresh = true;
            map.put("userId", PreferenceUtils.getValue("userId", ""));
            pageNum = 1;
            map.put("indexPage", pageNum);
            map.put("sex", PreferenceUtils.getValue("ykSex", ""));
            // For example, type 1 sends statusCode 5. Types 4 and 5 both send 4, and any other
            // type leaves statusCode as it already was.
            switch (type) {
                case 0:
                    map.put("statusCode", 1);
                    break;
                case 1:
                    map.put("statusCode", 5);
                    break;
                case 2:
                    map.put("statusCode", 2);
                    break;
                case 3:
                    map.put("statusCode", 3);
                    break;
                case 4:
                    map.put("statusCode", 4);
                    break;
                case 5:
                    map.put("statusCode", 4);
                    break;
            }
            if (prefecturePresenter == null) {
                prefecturePresenter = new PrefecturePresenter(this, getContext());
            }
            // Any exception while building or sending the request is dropped, so a failed first
            // load shows nothing.
            prefecturePresenter.listAllDynamic(map);
        } catch (Exception e) {

        }


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dynamicAdapter = new DynamicAdapter(R.layout.item_dynamic_fragment);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(dynamicAdapter);
        recyclerView.setFocusable(false);
        // Pull-to-refresh returns to page 1 and rereads sex, but it keeps the userId and
        // statusCode already in the map.
        swipe.setOnRefreshListener(() -> {
            refresh = true;
            pageNum = 1;
            map.put("indexPage", pageNum);
            map.put("sex", PreferenceUtils.getValue("ykSex", ""));
            prefecturePresenter.listAllDynamic(map);
        });
        // The page number is raised before the request and refresh stays false, so the reply is
        // appended.
        dynamicAdapter.setOnLoadMoreListener(() -> {
            pageNum++;
            map.put("indexPage", pageNum);
            prefecturePresenter.listAllDynamic(map);
        });
        // A null stored userId means nobody is logged in. The dialog then offers login and the
        // publish screen is not opened.
        tvIssue.setOnClickListener(view -> {


            if (PreferenceUtils.getValue("userId", null) == null) {
                new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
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

            IssueActivity.startAction(getContext(), 0);
        });
        // Each row action first requires a login and a loaded user. If the user still cannot be
        // read, the click is ignored.
        dynamicAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            if (PreferenceUtils.getValue("userId", null) == null) {
                new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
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


            if (userBean == null) {
                try {
                    userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (userBean == null) return;
            }
            // When the viewer's sex equals the author's and the post is not the viewer's own, a
            // toast blocks the action. Ids are compared as strings, so numeric and text ids still
            // match.
            if (userBean.getResult().getUserInfo().getSex().equals(dynamicAdapter.getData().get(position).getSex()) && !(dynamicAdapter.getData().get(position).getUserId() + "").equals(userBean.getResult().getUserInfo().getId() + "")) {

                ToastUtils.show("同性不能互动");
                return;
            }
            switch (view.getId()) {
                case R.id.imgGood:

                    if (PreferenceUtils.getValue("userId", null) == null) {
                        new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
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

                    // The clicked index and item are remembered because the like reply arrives
                    // later and must locate this row.
                    this.position = position;
                    likedItem = dynamicAdapter.getData().get(position);
                    // This local map shadows the field, so the list request parameters stay
                    // untouched.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("userId", PreferenceUtils.getValue("userId", ""));
                    map.put("relevanceId", dynamicAdapter.getData().get(position).getId() + "");
                    map.put("type", 2);

                    // Praise status "1" marks the post as already liked, so the tap undoes it; any
                    // other value sends a like.
                    if (dynamicAdapter.getData().get(position).getPraiseStatus().equals("1")) {
                        showLoading();
                        prefecturePresenter.cancelLike(map);
                    } else {
                        showLoading();
                        prefecturePresenter.like(map);
                    }


                    break;
                case R.id.imgHead:

                    // Opening one's own profile is refused with an information dialog; other
                    // authors open their detail page.
                    if (PreferenceUtils.getValue("userId", "").equals(dynamicAdapter.getData().get(position).getUserId())) {
                        new Commom2Dialog(mContext, R.style.dialog, "自己无法查看自己", new Commom2Dialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                dialog.dismiss();
                            }
                        }).setCel("知道了").show();
                        return;
                    }
                    HomeDetailsActivity.startAction(getContext(), dynamicAdapter.getData().get(position).getUserId());
                    break;
                // Tapping the comment button or the row body opens the same comment screen, in
                // mode 1.
                case R.id.tvSay:
                    DyCommentOneActivity.startAction(getContext(), dynamicAdapter.getData().get(position), 1);
                    break;
                case R.id.ly:
                    DyCommentOneActivity.startAction(getContext(), dynamicAdapter.getData().get(position), 1);
                    break;
                case R.id.tvShare:
                    if (PreferenceUtils.getValue("userId", null) == null) {
                        new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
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
                    UserBean bean = null;
                    try {

                        bean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The share path carries the viewer's id as referrer and the nickname
                    // URL-encoded with Uri.encode, so spaces and non-ASCII characters survive in
                    // the query.
                    String url = "#/pages/sharedisplay/sharedisplay?referrerId=" + PreferenceUtils.getValue("userId", "") + "&nickname=" + Uri.encode(bean.getResult().getUserInfo().getNickname());


                    WebActivity.startAction(getContext(), url, "");
                    break;
                case R.id.tvAddresss:
                    // The post's address is geocoded first; the navigation choice is offered only
                    // when the lookup returns a point.
                    GeocodeSearch(dynamicAdapter.getData().get(position).getDetailedAddress());
                    break;
            }
        });

        recyclerView.scrollToPosition(0);


        try {
            userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // When this tab is already visible as its views are built, it loads page 1 itself. The
            // load is skipped while refresh is still true, meaning an earlier page-1 load has not
            // yet been answered.
            if (getUserVisibleHint()) {
                Log.e("动态发布", "显示" + type);
                switch (type) {
                    case 0:
                        map.put("statusCode", 1);
                        break;
                    case 1:
                        map.put("statusCode", 5);
                        break;
                    case 2:
                        map.put("statusCode", 2);
                        break;
                    case 3:
                        map.put("statusCode", 3);
                        break;
                    case 4:
                        map.put("statusCode", 4);
                        break;
                    case 5:
                        map.put("statusCode", 4);
                        break;
                }
                if (prefecturePresenter == null) {
                    prefecturePresenter = new PrefecturePresenter(this, getContext());
                }
                if (!refresh) {
                    refresh = true;
                    map.put("userId", PreferenceUtils.getValue("userId", ""));
                    pageNum = 1;
                    map.put("indexPage", pageNum);
                    map.put("sex", PreferenceUtils.getValue("ykSex", ""));
                    prefecturePresenter.listAllDynamic(map);
                }
            }
        } catch (Exception e) {

        }

        // Glide image requests are paused while the list moves and resumed once it is idle, so
        // loading does not compete with scrolling.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    Glide.with(mContext).resumeRequests();
                else Glide.with(mContext).pauseRequests();
            }
        });
    }

    /**
     * A new searcher is built for each call. The address serves as both the place name and the
     * city of the query, and the result arrives in onGeocodeSearched.
     */
    public void GeocodeSearch(String address) {

        geocodeSearch = new GeocodeSearch(getContext());
        geocodeSearch.setOnGeocodeSearchListener(this);
        GeocodeQuery geocodeQuery = new GeocodeQuery(address, address);
        geocodeSearch.getFromLocationNameAsyn(geocodeQuery);
    }

    /**
     * Binding and bus registration here are undone in onDestroyView. Between the two, bound views
     * are null, which is why the reply handlers check them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A failed list load-more lowers the page again, so the next scroll asks for the same page.
     * For example, a failure at page 3 returns pageNum to 2, and the retry sends 3. A failed
     * refresh leaves the page at 1.
     */
    @Override
    public void onHttpError(int typeId, String error) {
        super.onHttpError(typeId, error);
        dismissLoading();
        if (typeId == 0x89 && !refresh) {
            pageNum--;
            dynamicAdapter.loadMoreFail();
        }
        ToastUtils.show(error);
        if (swipe != null) {
            swipe.setRefreshing(false);

        }
    }

    @Override
    public void onHttpSuccess(int typeId, Message result) {
        super.onHttpSuccess(typeId, result);
        if (typeId == 0x89) {
            dismissLoading();


            ListAllDynamic bean = (ListAllDynamic) result.obj;
            // A refresh reply replaces all rows, with a null list treated as empty. It then clears
            // refresh so that later replies append.
            if (refresh) {
                if (bean.getResult().getDynamic() == null) {

                    dynamicAdapter.replaceData(new ArrayList<>());
                } else {
                    dynamicAdapter.replaceData(bean.getResult().getDynamic());
                }

                dynamicAdapter.notifyDataSetChanged();
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
                refresh = false;
                dynamicAdapter.loadMoreComplete();
            } else {

                // An appended page that is null or empty calls loadMoreEnd, which stops further
                // load-more requests.
                if (bean.getResult().getDynamic() != null) {
                    dynamicAdapter.addData(bean.getResult().getDynamic());
                }
                dynamicAdapter.notifyDataSetChanged();
                dynamicAdapter.loadMoreComplete();
                if (bean.getResult().getDynamic() == null || bean.getResult().getDynamic().size() == 0) {
                    dynamicAdapter.loadMoreEnd();
                }

            }
            if (swipe != null) {
                swipe.setRefreshing(false);

            }
            // The blank placeholder is shown only while the adapter has no rows, whether it was
            // emptied by a refresh or never filled.
            if (blandLl != null) {
                if (dynamicAdapter.getData().size() > 0) {
                    blandLl.setVisibility(View.GONE);
                } else {
                    blandLl.setVisibility(View.VISIBLE);
                }
            }
        } else if (typeId == 0x7a) {
            dismissLoading();
            // indexOf returns -1 if the liked item left the list, for instance after a refresh,
            // and the reply is then ignored.
            position = dynamicAdapter.getData().indexOf(likedItem);
            if (position < 0) return;
            dynamicAdapter.getData().get(position).setPraiseStatus("1");
            // The like count is stored as text, so it is parsed, raised by one and stored back:
            // for example, "7" becomes "8".
            dynamicAdapter.getData().get(position).setDynamicPraiseCount("" + (Integer.valueOf(dynamicAdapter.getData().get(position).getDynamicPraiseCount()) + 1));
            dynamicAdapter.notifyItemChanged(position);

        } else if (typeId == 0x7d) {
            dismissLoading();
            position = dynamicAdapter.getData().indexOf(likedItem);
            if (position < 0) return;

            dynamicAdapter.getData().get(position).setPraiseStatus("0");
            // This is the unlike reply: status goes to "0" and the text count drops by one, for
            // example "8" becomes "7".
            dynamicAdapter.getData().get(position).setDynamicPraiseCount("" + (Integer.valueOf(dynamicAdapter.getData().get(position).getDynamicPraiseCount()) - 1));
            dynamicAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Treats the longitude and latitude as x and y in polar form. It adds small sine and cosine
     * corrections to the radius and the angle, converts back, and then shifts the result by fixed
     * offsets. The query coordinates are not read.
     */
    LatLng bd_encrypt(double gg_lat, double gg_lon, double query_lat, double query_lon) {

        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        double bd_lat = z * Math.sin(theta) + 0.006;
        double bd_lon = z * Math.cos(theta) + 0.0065;

        return new LatLng(bd_lat, bd_lon);

    }

    /**
     * Reverse-geocode results are not used, so this callback does nothing.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // Only result code 1000 with at least one address shows the dialog; any other outcome does
        // nothing.
        if (i == 1000) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
                // The first match is taken as the post's location.
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                LatLonPoint point = address.getLatLonPoint();
                showLoading();
                List<String> nameList = new ArrayList<>();
                LatLng rectifyMap = new LatLng((float) point.getLatitude(), (float) point.getLongitude());
                OpenGPSUtil openGPSUtil = new OpenGPSUtil(getContext());
                // The choices are shown in this order, so index 0 is the first navigation app,
                // index 1 the second and the last index is cancel.
                nameList.add("百度地图导航");
                nameList.add("高德地图导航");
                nameList.add("取消");
                dismissLoading();
                CheckItemDialog dialog = new CheckItemDialog(getContext(), R.style.ActionSheetDialogStyle, getActivity(), nameList);
                dialog.setmGetDialogCheckListener(checkedItem -> {
                    // With three entries, index 2 is cancel and only closes the dialog.
                    if (checkedItem == nameList.size() - 1) {
                        dialog.dismiss();
                    } else if (checkedItem == 0) {
                        // The first option converts the coordinates with gaoDeToBaidu before
                        // navigating; the second passes them unchanged. Either option toasts if
                        // its app package is not installed.
                        if (openGPSUtil.isAvilible("com.baidu.BaiduMap")) {//传入指定应用包名
                            double[] baidumapLls = OpenGPSUtil.gaoDeToBaidu(rectifyMap.latitude, rectifyMap.longitude);
                            openGPSUtil.startNavi(null, new LatLng(baidumapLls[0], baidumapLls[1]));//百度地图使用转换后的经纬度

                        } else {

                            ToastUtils.show("未检测到百度地图,请先安装");
                        }
                        dialog.dismiss();
                    } else if (checkedItem == 1) {
                        if (openGPSUtil.isAvilible("com.autonavi.minimap")) {//传入指定应用包名 高德地图
                            openGPSUtil.startNaviGao(null, rectifyMap);

                        } else {
                            ToastUtils.show("未检测到高德地图,请先安装");
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();


    }


    /**
     * Hidden-state changes are only logged; reloading is driven by the visibility hint and events.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("回显", hidden + "动态");

    }

    /**
     * Every time this tab becomes visible it reloads page 1. If the presenter does not exist yet,
     * the call throws, the catch drops it, and the first load is left to initData.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("回显", isVisibleToUser + "动态setUserVisibleHint" + map.toString());
        if (isVisibleToUser) {

            try {

                refresh = true;
                pageNum = 1;
                map.put("indexPage", pageNum);
                map.put("sex", PreferenceUtils.getValue("ykSex", ""));
                prefecturePresenter.listAllDynamic(map);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Runs on the main thread for each posted DyEvent. Every instance with a live view reloads
     * page 1 for its own tab status code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DyEvent event) {
        Log.e("动态发布aaa", "显示" + type);
        try {
            refresh = true;
            switch (type) {
                case 0:
                    map.put("statusCode", 1);
                    break;
                case 1:
                    map.put("statusCode", 5);
                    break;
                case 2:
                    map.put("statusCode", 2);
                    break;
                case 3:
                    map.put("statusCode", 3);
                    break;
                case 4:
                    map.put("statusCode", 4);
                    break;
                case 5:
                    map.put("statusCode", 4);
                    break;
            }
            pageNum = 1;
            map.put("indexPage", pageNum);
            map.put("sex", PreferenceUtils.getValue("ykSex", ""));
            prefecturePresenter.listAllDynamic(map);
        } catch (Exception e) {

        }

    }

}
