/*
 * Displays one online goods item (banner images, prices, counters, HTML detail in a WebView), a
 * paged comment list and a rotating ticker of claim messages. initData creates the DYPresenter and
 * asks for protocol text, onResume requests the goods and the gift barrage, and answers are
 * handled in onHttpSuccess or onHttpError by request type. A goods answer fills the views and
 * starts comment page 1 through the shared hashMap field, which load-more later reuses with a
 * higher pageNum. The position field decides whether a like answer updates a comment row or the
 * goods. Claiming runs tvGet, then the address screen, then an EventBus address event, then
 * showAssistance, then a goods reload.
 */
package com.example.admin.blinddatedemo.ui.fragment.dynamic;

import android.app.Dialog;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.DynamicDetailOneAdapter;
import com.example.admin.blinddatedemo.application.MyApplication;
import com.example.admin.blinddatedemo.model.bean.AddressEnity;
import com.example.admin.blinddatedemo.model.bean.GetUserProtocol;
import com.example.admin.blinddatedemo.model.bean.GiftBarrage;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.model.bean.hd.OnLineGoods;
import com.example.admin.blinddatedemo.model.bean.hd.ShowAssistance;
import com.example.admin.blinddatedemo.model.bean.prefecture.ListComments;
import com.example.admin.blinddatedemo.presenter.DYPresenter;
import com.example.admin.blinddatedemo.ui.activity.HomeDetailsActivity;
import com.example.admin.blinddatedemo.ui.activity.LoginActivity;
import com.example.admin.blinddatedemo.ui.activity.dy.DyOfflineOneActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyAddressActivity;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.ui.dialog.HelpDialog;
import com.example.admin.blinddatedemo.ui.fragment.BaseFragment;
import com.example.admin.blinddatedemo.util.GlideUtil;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;
import com.example.admin.blinddatedemo.util.loader.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.transformer.AccordionTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @描述 动态线上图文Fragment
 */
public class DyLineOnFragment extends BaseFragment {

    /**
     * Set in onCreateView by ButterKnife.bind and released in onDestroyView; the bound view fields
     * are usable only between those calls, which is why answer handlers null-check views such as
     * tvOldPrice, tvGet and tvCommentNumber before touching them.
     */
    Unbinder unbinder;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvOldPrice)
    TextView tvOldPrice;
    @BindView(R.id.tvCheckNumber)
    TextView tvCheckNumber;
    @BindView(R.id.tvLookNumber)
    TextView tvLookNumber;
    @BindView(R.id.tvGoodNumber)
    TextView tvGoodNumber;
    @BindView(R.id.tvCommentNumber)
    TextView tvCommentNumber;
    @BindView(R.id.imgGood)
    ImageView imgGood;
    @BindView(R.id.imgMore)
    ImageView imgMore;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    private DYPresenter dyPresenter;
    private DynamicDetailOneAdapter dynamicDetailOneAdapter;
    @BindView(R.id.tvGet)
    TextView tvGet;
    @BindView(R.id.imgHelp)
    ImageView imgHelp;
    @BindView(R.id.lyGood)
    LinearLayout lyGood;
    @BindView(R.id.lyMore)
    LinearLayout lyMore;
    @BindView(R.id.lyHelp)
    LinearLayout lyHelp;
    @BindView(R.id.teSwitcher)
    TextSwitcher teSwitcher;
    @BindView(R.id.imgShare)
    ImageView imgShare;
    @BindView(R.id.lyShare)
    LinearLayout lyShare;
    @BindView(R.id.lyPL)
    LinearLayout lyPL;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    /**
     * Comment page last requested. Each goods answer resets it to 1 and load-more raises it by
     * one. A comment error while not refreshing lowers it again, so a failed page 3 leaves it at 2
     * and the next load-more asks for 3 once more.
     */
    private int pageNumber = 1;
    /**
     * Shared parameters for comment paging: a goods answer fills userId, composeId, type and
     * pageNum, and the load-more listener then overwrites only pageNum. Local maps with the same
     * name in other methods shadow this field.
     */
    HashMap<String, Object> hashMap = new HashMap<>();
    /**
     * Index of the comment row whose like button was tapped; -1 means a like or unlike answer
     * belongs to the goods itself. It is reset to -1 after a row is updated and on every HTTP
     * error.
     */
    private int position = -1;
    /**
     * Login profile re-read from MySharedPreferences in onResume; the comment click handler reads
     * its sex and id.
     */
    private UserBean userBean;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Latest goods answer, null until the first one arrives, which is why the header actions check
     * hasGoods first.
     */
    private OnLineGoods onLineGoods;
    private AddressEnity.ResultBean.AddressesBean addressesBean = null;
    /**
     * Protocol text from the GetUserProtocol answer, handed to HelpDialog; it is null until that
     * answer arrives.
     */
    private GetUserProtocol getUserProtocol = null;

    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_dy_online;
    }

    @Override
    protected void initData() {
        // The presenter receives this fragment, so its results come back through onHttpSuccess and
        // onHttpError.
        dyPresenter = new DYPresenter(this, getContext());
        //协议
        HashMap<String, Object> hashMap = new HashMap<>();
        // The code is sent exactly as given; the result is handled in the 194 branch of
        // onHttpSuccess.
        hashMap.put("code", "2005");
        dyPresenter.getUserProtocol(hashMap);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The strike-through paint flag draws the original price crossed out next to the current
        // price.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        scrollView.scrollTo(0, 0);
        // This page shows only until a goods answer replaces the WebView content through loadData.
        webView.loadUrl("https://www.jianshu.com/");
        teSwitcher.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.face_in));
        // A TextSwitcher needs its two child views from a factory before setText can work; every
        // child gets the same background, white text and 11sp size.
        teSwitcher.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                TextView tv = new TextView(getContext());
                tv.setBackgroundResource(R.drawable.shop_btn_bg);
                tv.setTextColor(getResources().getColor(android.R.color.white));
                tv.setTextSize(11f);
                return tv;
            }
        });
        dynamicDetailOneAdapter = new DynamicDetailOneAdapter(R.layout.item_dy_comment_one);
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView2.setAdapter(dynamicDetailOneAdapter);
        // Load-more relies on the goods answer having already put userId, composeId and type into
        // the field map. For example, after page 1, reaching the end of the list sends pageNum 2.
        dynamicDetailOneAdapter.setOnLoadMoreListener(() -> {
            pageNumber++;
            hashMap.put("pageNum", pageNumber);
            dyPresenter.listComments(hashMap);
        });

        // The lambda's position parameter shadows the field; the field is set only in the imgGoods
        // case, so the like answer can find the row.
        dynamicDetailOneAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // With no stored userId the user is not logged in. This dialog's listener does
            // nothing, unlike the header buttons, whose dialogs open LoginActivity on confirm.
            if (PreferenceUtils.getValue("userId", null) == null) {
                new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {

                    }
                }).setTitle("").show();
            } else {

                // Interaction is refused when the row author has the same sex as the user, unless
                // the author is the user. Ids are compared as strings through + "", so a user with
                // id 7 tapping a row whose fromUserId is 7 passes even when both sexes match.
                if (userBean.getResult().getUserInfo().getSex().equals(dynamicDetailOneAdapter.getData().get(position).getSex()) && !(dynamicDetailOneAdapter.getData().get(position).getFromUserId() + "").equals(userBean.getResult().getUserInfo().getId() + "")) {
                    ToastUtils.show("同性不能互动");
                } else {

                    switch (view.getId()) {
                        case R.id.img:
                            // Tapping one's own avatar shows a notice instead of opening one's own
                            // profile.
                            if (PreferenceUtils.getValue("userId", "").equals(dynamicDetailOneAdapter.getData().get(position).getFromUserId() + "")) {
                                new Commom2Dialog(getContext(), R.style.dialog, "自己无法查看自己", new Commom2Dialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        dialog.dismiss();
                                    }
                                }).setCel("知道了").show();

                            } else {

                                HomeDetailsActivity.startAction(mContext, dynamicDetailOneAdapter.getData().get(position).getFromUserId() + "");
                            }

                            break;

                        case R.id.imgGoods:
                            // Records the row index so the 122 or 125 answer updates this comment
                            // instead of the goods.
                            this.position = position;
                            if (PreferenceUtils.getValue("userId", null) != null) {

                                HashMap<String, Object> hashMap = new HashMap<>();
                                hashMap.put("userId", PreferenceUtils.getValue("userId", ""));
                                hashMap.put("relevanceId", dynamicDetailOneAdapter.getData().get(position).getId() + "");
                                // Comment likes send type as the string "3", while goods likes
                                // below send the integer 8.
                                hashMap.put("type", "3");
                                // Status "1" means the comment is already liked, so a tap cancels
                                // the like; any other value sends a new like.
                                if (dynamicDetailOneAdapter.getData().get(position).getThumpUpStatus().equals("1")) {
                                    showLoading();
                                    dyPresenter.cancelLike(hashMap);
                                } else {
                                    showLoading();
                                    dyPresenter.like(hashMap);
                                }

                            } else {
                                new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {

                                    }
                                }).setTitle("").show();
                            }
                            break;
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding happens after super has created the view, so the @BindView fields point into
        // this view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // The guard avoids registering twice: EventBus throws on a duplicate register, and
        // registration is undone only in onDestroy, while onCreateView can run again when the view
        // is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }


    /**
     * One handler serves all header buttons. Every action except help first demands a stored
     * userId and then returns early through hasGoods when no goods has loaded yet.
     */
    @OnClick({R.id.imgGood, R.id.lyGood, R.id.lyMore, R.id.imgMore, R.id.lyHelp, R.id.imgHelp, R.id.tvGet, R.id.lyShare, R.id.lyPL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lyShare:
                //分享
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
                } else {

                    UserBean userBean = null;
                    try {
                        // The profile is read here for the nickname placed in the share link.
                        userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!hasGoods()) break;
                    // The goods image field is a comma-separated list; the first entry becomes the
                    // share thumbnail.
                    String[] str = onLineGoods.getResult().getGoods().getImage().split(",");
                    // The share link carries the goods id, the user's id as referrer and the
                    // nickname, which Uri.encode escapes so spaces or non-ASCII characters cannot
                    // break the query string.
                    MyApplication.getInstance().getShareDetalis(getActivity(), "http://www.share-host.example/marriage_share/index.html#/goods/" + onLineGoods.getResult().getGoods().getId() + "?&referrerId=" + PreferenceUtils.getValue("userId", "") + "&nickname=" + Uri.encode(userBean.getResult().getUserInfo().getNickname()) + "&code=3002", str[0], onLineGoods.getResult().getGoods().getTitle(), onLineGoods.getResult().getGoods().getTitle());
                    // Opens the share panel after the previous call has prepared it; the order
                    // matters.
                    MyApplication.getInstance().mShareAction.open();
                }
                break;
            case R.id.lyGood:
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
                } else {
                    if (!hasGoods()) break;
                    // Status "0" means not yet liked, so a like is sent, and any other value
                    // cancels. This path never sets position, so with it at -1 the answer updates
                    // the goods counters.
                    if (onLineGoods.getResult().getThumpUpStatus().equals("0")) {
                        showLoading();
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("userId", PreferenceUtils.getValue("userId", ""));
                        hashMap.put("relevanceId", onLineGoods.getResult().getGoods().getId() + "");
                        hashMap.put("type", 8);
                        dyPresenter.like(hashMap);
                    } else {
                        showLoading();
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("userId", PreferenceUtils.getValue("userId", ""));
                        hashMap.put("relevanceId", onLineGoods.getResult().getGoods().getId() + "");
                        hashMap.put("type", 8);
                        dyPresenter.cancelLike(hashMap);
                    }

                }

                break;
            case R.id.lyMore:
            case R.id.imgMore:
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
                } else {
                    if (!hasGoods()) break;
                    // Opens the detail screen with mode 3, the goods HTML detail and its id.
                    DyOfflineOneActivity.startAction(getContext(), 3, onLineGoods.getResult().getGoods().getDetailed(), onLineGoods.getResult().getGoods().getId() + "");
                }
                break;

            case R.id.lyHelp:
            case R.id.imgHelp:
                //动态帮助
                new HelpDialog(getContext(), getActivity(), getUserProtocol).show();
                break;
            case R.id.tvGet:

                if (PreferenceUtils.getValue("userId", null) == null) {
                    new CommomDialog(getContext(), R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                LoginActivity.startAction(getContext());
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

                    if (!hasGoods()) break;
                    // A claim starts only when the goods has no order id; an existing order is the
                    // state the button labels as already claimed. onEvent continues the claim once
                    // an address arrives.
                    if (onLineGoods.getResult().getOrderId() == null || onLineGoods.getResult().getOrderId().equals("")) {
                        MyAddressActivity.startAction(getContext(), 1);
                    }
                }
                break;
        }
    }


    /**
     * EventBus subscriber: a non-null address is stored and its id is sent with the user and goods
     * ids to showAssistance, whose success is handled as request type 175.
     */
    @Subscribe
    public void onEvent(AddressEnity.ResultBean.AddressesBean addressesBean) {
        if (addressesBean != null) {
            this.addressesBean = addressesBean;
            //线上
            showLoading();
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", PreferenceUtils.getValue("userId", ""));
            hashMap.put("goodsId", onLineGoods.getResult().getGoods().getId() + "");
            hashMap.put("addressId", this.addressesBean.getId() + "");
            dyPresenter.showAssistance(hashMap);
        }
    }

    /**
     * Refreshes goods and the gift ticker every time the fragment resumes, so coming back from the
     * address or detail screens shows current counts and claim state. The profile is re-read for
     * the same reason.
     */
    @Override
    public void onResume() {
        super.onResume();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", PreferenceUtils.getValue("userId", ""));
        dyPresenter.getOnLineGoods(hashMap);


        //显示礼物助力
        HashMap<String, Object> hashMap2 = new HashMap<>();
        // Type 2 is sent exactly as given; the answer is handled in the 191 branch.
        hashMap2.put("type", 2);
        dyPresenter.giftBarrage(hashMap2);

        try {
            userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Any failed request hides loading and clears position, so a later goods like cannot be
     * applied to an old comment row.
     */
    @Override
    public void onHttpError(int errType, String msg) {
        super.onHttpError(errType, msg);
        dismissLoading();
        position = -1;
        ToastUtils.show(msg);
        // Only a comment request that failed outside the first-page refresh rolls the page back
        // and marks load-more as failed, so the user can retry that page.
        if (errType == 145 && !refresh) {
            pageNumber--;
            dynamicDetailOneAdapter.loadMoreFail();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the EventBus subscription and the ticker timer when the fragment itself is
        // destroyed, not just its view.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        timer.cancel();
        timer = null;
    }

    @Override
    public void onHttpSuccess(int requestType, Message message) {
        super.onHttpSuccess(requestType, message);
        // Goods answer: it fills the views, then always restarts comment paging from page 1 for
        // this goods id.
        if (requestType == 126) {
            dismissLoading();
            onLineGoods = (OnLineGoods) message.obj;
            if (onLineGoods.getResult().getGoods() != null) {
                // tvOldPrice being null shows the view is unbound, and then all view updates are
                // skipped.
                if (tvOldPrice != null) {
                    //原价
                    tvOldPrice.setText(onLineGoods.getResult().getGoods().getOriginalPrice() + "");
                    tvPrice.setText(onLineGoods.getResult().getGoods().getNowPrice() + "");
                    tvTitle.setText(onLineGoods.getResult().getGoods().getTitle());
                    //已领
                    tvCheckNumber.setText("已领取  " + onLineGoods.getResult().getTotalReceived());
                    //浏览量
                    tvLookNumber.setText("浏览量  " + onLineGoods.getResult().getGoods().getViewNum());
                    //点赞
                    tvGoodNumber.setText("点赞  " + onLineGoods.getResult().getGoods().getThumpUp());
                    //是否点赞
                    if (onLineGoods.getResult().getThumpUpStatus() == null || onLineGoods.getResult().getThumpUpStatus().equals("")) {

                    } else if (onLineGoods.getResult().getThumpUpStatus().equals("0")) {
                        GlideUtil.setImage(getContext(), imgGood, R.mipmap.good_un);

                    } else {
                        GlideUtil.setImage(getContext(), imgGood, R.mipmap.good);
                    }
                    //Banner轮播图
                    String[] banners = onLineGoods.getResult().getGoods().getImage().split(",");
                    List<String> images = new ArrayList<>();
                    for (String str : banners) {
                        images.add(str);
                    }
                    banner.setBannerAnimation(AccordionTransformer.class);
                    banner.setImages(images).setDelayTime(3000).setBannerAnimation(Transformer.DepthPage).setImageLoader(new GlideImageLoader()).start();

                    //webview
                    webView.loadData(getHtmlData(onLineGoods.getResult().getGoods().getDetailed()), "text/html; charset=UTF-8", null);
                }
                // refresh = true together with page 1 makes the next comment answer replace the
                // list instead of appending to it.
                refresh = true;
                pageNumber = 1;
                hashMap.put("userId", PreferenceUtils.getValue("userId", ""));
                hashMap.put("composeId", onLineGoods.getResult().getGoods().getId() + "");
                hashMap.put("type", 3);
                hashMap.put("pageNum", pageNumber);
                dyPresenter.listComments(hashMap);
                if (tvGet == null) {
                    return;
                }
                // With no order id the button offers the free claim in the theme color; otherwise
                // it turns gray and reads as claimed.
                if (onLineGoods.getResult().getOrderId() == null || onLineGoods.getResult().getOrderId().equals("")) {
                    tvGet.setBackgroundColor(getResources().getColor(R.color.themetext));
                    tvGet.setText("免费领取");
                } else {
                    tvGet.setBackgroundColor(getResources().getColor(R.color.gray03));
                    tvGet.setText("已领取");
                }
            }
        } else if (requestType == 122) {
            dismissLoading();
            // Like succeeded. The counts are strings, so the comment count is parsed, raised and
            // turned back into a string: "12" becomes "13", and the row is redrawn.
            if (position != -1) {
                //评论点赞
                dynamicDetailOneAdapter.getData().get(position).setThumpUpStatus("1");
                dynamicDetailOneAdapter.getData().get(position).setCommentPraiseCount(Integer.valueOf(dynamicDetailOneAdapter.getData().get(position).getCommentPraiseCount()) + 1 + "");
                dynamicDetailOneAdapter.notifyItemChanged(position);
                position = -1;
            } else {
                // With position at -1 the like was for the goods: its status and its thumbs-up
                // string change in the same way as a row, and the label and icon follow when
                // bound.
                onLineGoods.getResult().setThumpUpStatus("1");
                String str = Integer.valueOf(onLineGoods.getResult().getGoods().getThumpUp()) + 1 + "";
                onLineGoods.getResult().getGoods().setThumpUp(str);
                if (tvGoodNumber != null) {
                    tvGoodNumber.setText("点赞 " + str);
                    GlideUtil.setImage(getContext(), imgGood, R.mipmap.good);
                }
            }
        } else if (requestType == 125) {
            dismissLoading();
            // Unlike succeeded; this mirrors the like branch, lowering the count by one ("13"
            // becomes "12") and setting status "0".
            if (position != -1) {
                //评论点赞
                dynamicDetailOneAdapter.getData().get(position).setThumpUpStatus("0");
                dynamicDetailOneAdapter.getData().get(position).setCommentPraiseCount(Integer.valueOf(dynamicDetailOneAdapter.getData().get(position).getCommentPraiseCount()) - 1 + "");
                dynamicDetailOneAdapter.notifyItemChanged(position);
                position = -1;
            } else {
                onLineGoods.getResult().setThumpUpStatus("0");
                String str = Integer.valueOf(onLineGoods.getResult().getGoods().getThumpUp()) - 1 + "";
                onLineGoods.getResult().getGoods().setThumpUp(str);
                if (tvGoodNumber != null) {
                    tvGoodNumber.setText("点赞 " + str);
                    GlideUtil.setImage(getContext(), imgGood, R.mipmap.good_un);
                }
            }

        } else if (requestType == 175) {
            // Claim succeeded. The goods is reloaded so tvGet switches to the claimed state; the
            // loading shown in onEvent stays until that goods answer dismisses it.
            ShowAssistance showAssistance = (ShowAssistance) message.obj;
            ToastUtils.show("礼品领取成功，请注意查收");
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", PreferenceUtils.getValue("userId", ""));
            dyPresenter.getOnLineGoods(hashMap);

        } else if (requestType == 194) {
            // Kept for HelpDialog.
            getUserProtocol = (GetUserProtocol) message.obj;
        } else if (requestType == 191) {

            GiftBarrage giftBarrage = (GiftBarrage) message.obj;
            dismissLoading();

            // Each message becomes one HTML line with the claimer's name in color, and times is
            // reset so the ticker starts at the first line.
            if (giftBarrage.getResult().getMessage() != null) {
                times = 0;
                List<String> list = new ArrayList<>();
                for (GiftBarrage.ResultBean.MessageBean messageBean : giftBarrage.getResult().getMessage()) {
                    if (teSwitcher != null) {
                        teSwitcher.setVisibility(View.VISIBLE);
                    }
                    list.add("恭喜~<font color='#BBA472'>" + messageBean.getGetUserName() + "</font>免费领礼品一份!");
                }
                showTextSwitch(list);

            }
        } else if (requestType == 145) {
            dismissLoading();
            ListComments listComments = (ListComments) message.obj;

            // After a goods answer the first page replaces the list and clears refresh. Later
            // pages are appended, and an empty page ends load-more.
            if (refresh) {
                dynamicDetailOneAdapter.replaceData(listComments.getResult().getCommentList());
                dynamicDetailOneAdapter.notifyDataSetChanged();
                refresh = false;
                dynamicDetailOneAdapter.loadMoreComplete();
            } else {
                dynamicDetailOneAdapter.addData(listComments.getResult().getCommentList());
                dynamicDetailOneAdapter.notifyDataSetChanged();
                dynamicDetailOneAdapter.loadMoreComplete();
                if (listComments.getResult().getCommentList().size() == 0) {
                    dynamicDetailOneAdapter.loadMoreEnd();
                }
            }


            if (tvCommentNumber == null) {
                return;
            }
            // The count shown is the number of rows loaded so far, not a total reported by the
            // server.
            tvCommentNumber.setText("评论（" + dynamicDetailOneAdapter.getData().size() + ")");

            // The blank placeholder appears only when no comment is loaded.
            if (dynamicDetailOneAdapter.getData().size() > 0) {
                blandLl.setVisibility(View.GONE);
            } else {
                blandLl.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Index of the next ticker line; only the timer task reads and advances it, on the UI thread.
     */
    private int times = 0;

    /**
     * Replaced by each showTextSwitch call and cancelled in onDestroy.
     */
    Timer timer = new Timer();

    /**
     * A cancelled Timer cannot take new tasks, so any old one is cancelled and a new one fires at
     * once and then every 4000 ms. Each tick hops to the UI thread before touching the switcher.
     * Each line shows once: with three lines the ticks show indexes 0, 1 and 2, and the fourth
     * tick finds times equal to the size and hides the switcher.
     */
    public void showTextSwitch(final List<String> mStrings) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (times == mStrings.size()) {
                                teSwitcher.setVisibility(View.GONE);
                                return;
                            }
                            teSwitcher.setText(Html.fromHtml(mStrings.get(times++ % mStrings.size())));
                        } catch (Exception e) {
                        }

                    }
                });
            }
        };
        timer = new Timer();
        timer.schedule(task, 0, 4000);
    }

    /**
     * True only when the goods answer, its result and its goods object are all present.
     */
    private boolean hasGoods() {
        return onLineGoods != null && onLineGoods.getResult() != null && onLineGoods.getResult().getGoods() != null;
    }

    /**
     * Wraps the goods HTML in a page whose viewport meta uses the device width and blocks zooming,
     * and whose style caps images at 100% width, so a wide image scales down instead of forcing a
     * horizontal scroll.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }
}
