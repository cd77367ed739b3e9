/*
 * Hosts a web page in a WebView and acts as the bridge between that page and native payment,
 * sharing and messaging. Navigation to any URL containing the marker "xqrj" is intercepted. Share
 * requests open a WeChat share board. Payment requests record the purchase kind in preferences
 * under "payType" and send the order number to WebPresenter. The presenter's responses come back
 * through onHttpSuccess, which launches the Alipay or WeChat SDK. After payment success a
 * personal-center request is made, and the returned UserBean is stored and then handled according
 * to the saved "payType" (for a gift, an IM message to the recipient).
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.example.admin.blinddatedemo.EvenEnity.WXZFEvenBusEnity;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.application.MyApplication;
import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.model.bean.PayGiftEnity;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.model.bean.WeiXinEnity;
import com.example.admin.blinddatedemo.model.bean.ZFBEnity;
import com.example.admin.blinddatedemo.presenter.WebPresenter;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
import com.example.admin.blinddatedemo.util.Ey;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;
import com.example.admin.blinddatedemo.util.alipay.AuthResult;
import com.example.admin.blinddatedemo.util.alipay.PayResult;
import com.example.admin.blinddatedemo.util.ronyun.TestMessage;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//支付跳转参考网页
public class WebActivity extends SwipeBackAppCompatActivity {
    /**
     * Path or full address taken from the intent; apart from "logistics" pages, it is appended to
     * the configured web base URL before loading.
     */
    private String url="";
    /**
     * Read from the intent but not used by any method shown here.
     */
    public String toUserId;
    private WebPresenter webPresenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Read from the intent's "type" extra; startAction never puts that extra, so it stays 0 when
     * the activity is opened through startAction.
     */
    private int type=0;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    // 商户私钥，pkcs8格式
    public static final String RSA_PRIVATE = "";
    public static final String RSA2_PRIVATE = "";
    /**
     * Value put in Message.what by payV2 so that mHandler can tell an Alipay pay result apart from
     * an auth result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.webview)
    WebView webView;
    private String giftContent="";
    /**
     * Loaded from stored preferences in initData and reloaded each time a share target is clicked;
     * it stays null if nothing is stored or loading throws.
     */
    private UserBean userBean;
    /**
     * Logged-in user's info captured in initData; the UserBean branch of onHttpSuccess copies its
     * IM token into each freshly fetched user record.
     */
    private UserBean.ResultBean.UserInfoBean userInfoBean;
    @Override
    protected void initData() {
        // initView reads this value to pick the title and build the address to load.
        url = getIntent().getStringExtra("url");
        toUserId = getIntent().getStringExtra("toUserId");
        webPresenter = new WebPresenter(this, this);
        type = getIntent().getIntExtra("type",0);
        // Subscribes this activity to EventBus so that onEventRY receives WXZFEvenBusEnity events;
        // onDestroy unregisters it to keep the pair balanced.
        EventBus.getDefault().register(this);
        // Any failure here, such as no stored user or a failed cast, is caught and printed, and
        // both user fields stay null.
        try {
            userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
            userInfoBean = userBean.getResult().getUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //判断是否有toolbar
        if (toolbar != null) {

            // 支持ActionBar套子布局
            setSupportActionBar(toolbar);
            //支持返回操作，不显示标题
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                //设置返回图标
                actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);

            }

        }
        // The url is checked against keywords in order and the first match sets the title; a url
        // matching none keeps the layout's default text.
        if (url.contains("payVip")) {
            txtTitle.setText("会员购买");
        } else if (url.contains("payOnline")) {
            txtTitle.setText("上线服务购买");
        } else if (url.contains("payTopRank")) {
            txtTitle.setText("我要上榜");
        } else if (url.contains("payBtmRank")) {
            txtTitle.setText("我要上榜");
        } else if (url.contains("payActivity")) {
            txtTitle.setText("活动报名");
        } else if (url.contains("payYueTA")) {
            txtTitle.setText("平台帮约");
        } else if (url.contains("paygift")) {
            txtTitle.setText("购买礼物");
        } else if (url.contains("payhelp")) {
            txtTitle.setText("助力");
        } else if (url.contains("logistics")) {
            txtTitle.setText("物流查看");
        } else if (url.contains("sharedisplay")) {
            txtTitle.setText("分享");
        } else if (url.contains("UserAgreement")) {
            // Agreement pages pick their title from the "code" query value; for example
            // "UserAgreement?code=1003" gives the online-service agreement title, and any unlisted
            // code falls back to the generic "协议".
            Map<String, String> mMap = getParameters(url);
            if (mMap.get("code").equals("1001")){
                txtTitle.setText("用户协议");
            }else if (mMap.get("code").equals("1002")){
                txtTitle.setText("线下活动协议");
            }else if (mMap.get("code").equals("1003")){
                txtTitle.setText("上线服务协议");
            }else if (mMap.get("code").equals("1004")){
                txtTitle.setText("会员服务协议");
            }else if (mMap.get("code").equals("1005")){
                txtTitle.setText("约ta服务协议");
            }else if (mMap.get("code").equals("1006")){
                txtTitle.setText("红人尊享专区");
            }else if (mMap.get("code").equals("1007")){
                txtTitle.setText("相亲日记服务协议书");
            }else if (mMap.get("code").equals("1008")){
                txtTitle.setText("轮播图上榜规则");
            }else if (mMap.get("code").equals("1009")){
                txtTitle.setText("礼物返利协议");
            }else if (mMap.get("code").equals("1010")){
                txtTitle.setText("会员权益中心协议");
            }else if (mMap.get("code").equals("3001")){
                txtTitle.setText("礼品分享");
            }else {
                txtTitle.setText("协议");
            }
        }
        //获取WebSettings对象
        WebSettings settings = webView.getSettings();
        //支持js
        settings.setJavaScriptEnabled(true);
        // Appends a fixed marker to the default user agent, so the server can tell from request
        // headers that the page runs inside this app.
        settings.setUserAgentString(settings.getUserAgentString() + " mkBrowser/");
        //适应屏幕
        settings.setUseWideViewPort(true);
        //将图片调整到适合webView大小
        settings.setLoadWithOverviewMode(true);

        //支持缩放
        settings.setSupportZoom(true);
        //支持缩放，但不显示缩放按钮
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//根据cache-control获取数据。
        settings.setAllowFileAccess(true);//设置可以访问文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新窗口
        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //这个属性设置了是否可以使用本地的html5 localstorage
        webView.getSettings().setDomStorageEnabled(true);
        // 设置数据库适用
        webView.getSettings().setDatabaseEnabled(true);
        // Logistics links are loaded as given. Every other url is relative and is prefixed with
        // the "web.url" system property, or with the web_url string resource when that property is
        // not set.
        if (url.contains("logistics")) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl(System.getProperty("web.url", getString(R.string.web_url)) + url);
        }

        // The string overload handles navigation on older platform versions, and the
        // WebResourceRequest overload below handles it on API 21 and later; both run the same
        // chain, so any change must be made in both.
        webView.setWebViewClient(new WebViewClient() {
            /**
             * 每次页面加载就会调用这个方法
             * @param view
             * @param url
             * @return
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // A signup-complete page ends the flow: a success toast is shown and the activity
                // finishes, while the WebView still gets the default decision.
                if (url.contains("Activitysignup")) {
                    ToastShow("报名成功");
                    finish();
                    return super.shouldOverrideUrlLoading(view, url);
                }
                else if(!url.contains("xqrj")) {
                    return super.shouldOverrideUrlLoading(view, url);
                }else if (url.contains("sharedisplay")){
                    // Payload after "jsonstr=" is URL-decoded and parsed by Gson into a shareBean.
                    // For example, "...sharedisplay?jsonstr=%7B%22title%22%3A%22t%22%7D" gives
                    // data[1] = {"title":"t"}.
                    String data[]=url.split("jsonstr=");
                    try {
                        data[1]= URLDecoder.decode(data[1],"UTF-8");
                    }catch (UnsupportedEncodingException e){
                        e.printStackTrace();
                    }
                    shareBean enity = new Gson().fromJson(data[1], shareBean.class);
                    Log.e("de",enity.getIconurl());
                    // Builds a new share board for this page and opens it. Returning true keeps
                    // the WebView from loading the marked URL.
                    getShareDetalis(enity.getPageurl(),enity.getIconurl(),enity.getTitle(),"分享注册");
                    mShareAction.open();
                    return true;
                }else if (url.contains("payhelp")){
                    String data[]=url.split("jsonstr=");
                    try {
                        data[1]= URLDecoder.decode(data[1],"UTF-8");
                    }catch (UnsupportedEncodingException e){
                        e.printStackTrace();
                    }
                    shareBean enity = new Gson().fromJson(data[1], shareBean.class);
                    Log.e("de",enity.getIconurl());
                    getShareDetalis(enity.getPageurl(),enity.getIconurl(),enity.getTitle(),"好友助力");
                    mShareAction.open();
                    return true;
                }
                else if (url.contains("xqrj")) {
                    // 加载的url是自定义协议地址
                    String data[] = url.split("jsonstr=");
                    if (url.contains("payOnline")) {
                        // The purchase kind saved here is read back in onHttpSuccess once the
                        // refreshed user arrives, to decide which dialog or message follows.
                        PreferenceUtils.commit("payType", Ey.payType.线上服务.toString());
                    } else if (url.contains("payVip")) {
                        PreferenceUtils.commit("payType", Ey.payType.支付会员.toString());
                        Map<String, String> mMap = getParameters(url);
                        String dingdanhao = mMap.get("orderNum");
                        final String payType = mMap.get("payway");
                    } else if (url.contains("payTopRank")) {
                        PreferenceUtils.commit("payType", Ey.payType.上面的榜.toString());
                    } else if (url.contains("payBtmRank")) {
                        PreferenceUtils.commit("payType", Ey.payType.下面的榜.toString());
                        Map<String, String> mMap = getParameters(url);
                        String dingdanhao = mMap.get("orderNum");
                        final String payType = mMap.get("payway");
                    } else if (url.contains("payActivity")) {
                        PreferenceUtils.commit("payType", Ey.payType.付费活动报名.toString());
                    } else if (url.contains("payYueTA")) {
                        PreferenceUtils.commit("payType", Ey.payType.平台帮约.toString());
                    } else if (url.contains("paygift")) {
                        PreferenceUtils.commit("payType", Ey.payType.购买礼物.toString());
                        try {
                            // Only gift purchases carry a JSON payload; it is decoded before being
                            // stored.
                            data[1]= URLDecoder.decode(data[1],"UTF-8");
                        }catch (UnsupportedEncodingException e){
                            e.printStackTrace();
                        }
                        // The gift JSON is saved with a "xqrjpaygift" prefix. onHttpSuccess later
                        // splits on that prefix and takes element [1]; for example
                        // "xqrjpaygift{...}" splits into "" and "{...}".
                        PreferenceUtils.commit("payGiftJson", "xqrjpaygift" + data[1]);
                        PayGiftEnity enity = new Gson().fromJson(data[1], PayGiftEnity.class);
                    }
                    // Order number and payment method are read from the query part before
                    // "jsonstr=", so JSON text after it cannot add or override parameters.
                    Map<String, String> mMap1 = getParameters(data[0]);
                    String dingdanhao = mMap1.get("orderNum");
                    final String payType = mMap1.get("payway");

                    // Only the order number goes to the server, under the key "outTradeNo".
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("outTradeNo", dingdanhao);
                    Log.e("订单编号", dingdanhao);
                    // A payway of exactly "alipay" requests an Alipay order string; any other
                    // value goes to unifiedorder, whose response branch builds a WeChat PayReq.
                    if (payType.equals("alipay")) {
                        webPresenter.alipayRequest(map);
                    } else {
                        webPresenter.unifiedorder(map);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            //API大于等于21时通过这个方法拦截URL
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // The same interception chain as the string overload runs on the URL taken from
                // the request, so behavior matches across API levels.
                final String url = request.getUrl().toString();
                if (url.contains("Activitysignup")) {
                    ToastShow("报名成功");
                    finish();
                    return super.shouldOverrideUrlLoading(view, url);
                //不含自定义标签的地址直接返回
                }else if(!url.contains("xqrj")) {
                    return super.shouldOverrideUrlLoading(view, url);
                }else if (url.contains("sharedisplay")){
                    String data[]=url.split("jsonstr=");
                    try {
                        data[1]= URLDecoder.decode(data[1],"UTF-8");
                    }catch (UnsupportedEncodingException e){
                        e.printStackTrace();
                    }
                    shareBean enity = new Gson().fromJson(data[1], shareBean.class);
                    Log.e("de",enity.getIconurl());
                    getShareDetalis(enity.getPageurl(),enity.getIconurl(),enity.getTitle(),"分享注册");
                    mShareAction.open();
                    return true;
                }else if (url.contains("payhelp")){
                    String data[]=url.split("jsonstr=");
                    try {
                        data[1]= URLDecoder.decode(data[1],"UTF-8");
                    }catch (UnsupportedEncodingException e){
                        e.printStackTrace();
                    }
                    shareBean enity = new Gson().fromJson(data[1], shareBean.class);
                    Log.e("de",enity.getIconurl());
                    getShareDetalis(enity.getPageurl(),enity.getIconurl(),enity.getTitle(),"好友助力");
                    mShareAction.open();
                    return true;
                }
                else if (url.contains("xqrj")) {
                    // 加载的url是自定义协议地址
                    String data[] = url.split("jsonstr=");
                    if (url.contains("payOnline")) {
                        PreferenceUtils.commit("payType", Ey.payType.线上服务.toString());
                    } else if (url.contains("payVip")) {
                        PreferenceUtils.commit("payType", Ey.payType.支付会员.toString());
                        Map<String, String> mMap = getParameters(url);
                        String dingdanhao = mMap.get("orderNum");
                        final String payType = mMap.get("payway");
                    } else if (url.contains("payTopRank")) {
                        PreferenceUtils.commit("payType", Ey.payType.上面的榜.toString());
                    } else if (url.contains("payBtmRank")) {
                        PreferenceUtils.commit("payType", Ey.payType.下面的榜.toString());
                        Map<String, String> mMap = getParameters(url);
                        String dingdanhao = mMap.get("orderNum");
                        final String payType = mMap.get("payway");
                    } else if (url.contains("payActivity")) {
                        PreferenceUtils.commit("payType", Ey.payType.付费活动报名.toString());
                    } else if (url.contains("payYueTA")) {
                        PreferenceUtils.commit("payType", Ey.payType.平台帮约.toString());
                    } else if (url.contains("paygift")) {
                        PreferenceUtils.commit("payType", Ey.payType.购买礼物.toString());
                        try {
                            data[1]= URLDecoder.decode(data[1],"UTF-8");
                        }catch (UnsupportedEncodingException e){
                            e.printStackTrace();
                        }
                        PreferenceUtils.commit("payGiftJson", "xqrjpaygift" + data[1]);
                        PayGiftEnity enity = new Gson().fromJson(data[1], PayGiftEnity.class);
                    }
                    Map<String, String> mMap1 = getParameters(data[0]);
                    String dingdanhao = mMap1.get("orderNum");
                    final String payType = mMap1.get("payway");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("outTradeNo", dingdanhao);
                    // Same choice of payment path as the string overload, written with an early
                    // return; both paths consume the navigation.
                    if (payType.equals("alipay")) {
                        webPresenter.alipayRequest(map);
                        return true;
                    }
                    webPresenter.unifiedorder(map);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        // Mirrors page-load progress in the ProgressBar. The bar is hidden at 100, shown for 1 to
        // 99, and left unchanged at 0.
        webView.setWebChromeClient(new WebChromeClient() {
            private static final int WEB_PROGRESS_MAX = 100;

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progress.setProgress(newProgress);

                if (newProgress > 0) {
                    if (newProgress == WEB_PROGRESS_MAX)
                        /**
                         * 加载完毕隐藏
                         */
                        progress.setVisibility(View.INVISIBLE);
                    else
                        /**
                         * 加载中显示
                         */
                        progress.setVisibility(View.VISIBLE);
                }
            }
        });
        // Logs the relative url behind a fixed host prefix, which is not the base used when
        // loading at 217.
        Log.e("网页加载", "http://www.matchmaking.example/marriage" + url);
    }

    /**
     * 解析链接
     *
     * @param url
     * @return
     */
    public Map<String, String> getParameters(String url) {
        //将url参数转换成map
        Map<String, String> map = new HashMap<>();
        // A null or blank input gives an empty map, and so does every other early return below, so
        // callers get a map and not null.
        if (url == null || "".equals(url.trim())) {
            return map;
        }
        try {
            // The whole url is decoded before splitting, so any encoded "?", "&" or "=" inside
            // values also turns into a separator.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Exactly one "?" is required; an address with none or with two gives an empty map.
        String[] url_splits = url.split("[?]");
        if (url_splits.length != 2) {
            return map;
        }
        if ("".equals(url_splits[1].trim())) {
            return map;
        }
        String[] param_splits = url_splits[1].split("&");
        if (param_splits == null || param_splits.length == 0) {
            return map;
        }
        for (int i = 0; i < param_splits.length; i++) {
            // Pieces without "=" are skipped. A piece like "a=" splits to a single element and
            // maps "a" to "". A piece like "a=b=c" (three parts) or "=b" (empty key) is dropped.
            // Example: "p?orderNum=A1&payway=alipay" gives {orderNum=A1, payway=alipay}.
            if (param_splits[i] == null || !param_splits[i].trim().contains("=")) {
                continue;
            } else {
                String[] temp = param_splits[i].split("=");
                if (temp.length == 1) {
                    map.put(temp[0], "");
                } else if (temp.length != 2 || "".equals(temp[0].trim())) {
                    continue;
                } else {
                    map.put(temp[0], temp[1]);
                }
            }
        }
        return map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields only here, after super.onCreate, so those fields
        // are null until this call returns.
        ButterKnife.bind(this);
    }

    /**
     * Starts the page with only "url" and "toUserId" extras.
     */
    public static void startAction(Context context, String url, String toUserId) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra("url", url).putExtra("toUserId", toUserId));

    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        super.onHttpSuccess(requestCode, msg);
        // The response type is chosen by requestCode, and msg.obj is cast to the bean that branch
        // expects.
        if (requestCode == 161) {
            dismissLoading();
            Bean bean = (Bean) msg.obj;
            ToastShow("上线提醒设置成功");
            finish();
        } else if (requestCode == 107) {
            dismissLoading();
            /**
             * 订单成功后重新获取我的信息
             */
            UserBean enity = (UserBean) msg.obj;

            // The IM token from the user loaded in initData is copied into the new record before
            // it is saved at 496, so the stored copy keeps the token.
            enity.getResult().getUserInfo().setRyToken(userInfoBean.getRyToken());
            if (!enity.getResult().getUserInfo().getAssociatorType().equals("1")){
                MyApplication.canChatNumber = -1;
            }
            // Membership type, online-service status and remaining appointment count are also
            // cached as separate preference values for quick lookup.
            PreferenceUtils.commit("vip",enity.getResult().getUserInfo().getAssociatorType());
            PreferenceUtils.commit("sxfw",""+enity.getResult().getUserInfo().getBuyonlineStatus());
            PreferenceUtils.commit("bycs",enity.getResult().getUserInfo().getSurplusAppointmentNum());
            MySharedPreferences.setData(UserBean.sharedPreferences, enity);
            if (PreferenceUtils.getValue("payType", "").equals(Ey.payType.购买礼物.toString())) {
                // Reads the stored gift JSON back by splitting off the "xqrjpaygift" prefix saved
                // when the gift payment was intercepted.
                PayGiftEnity enity1 = new Gson().fromJson(PreferenceUtils.getValue("payGiftJson", "").split("xqrjpaygift")[1], PayGiftEnity.class);
                if (enity1!=null) {
                    // The message extra is the stored prefixed gift string, and the recipient is
                    // the gift's isomerismId; the default value passed is used only if the
                    // "payGiftJson" key has no value.
                    sendMyGiftMessage(PreferenceUtils.getValue("payGiftJson", enity1.getIsomerismId()),enity1.getIsomerismId());
                }
                finish();
            } else if (PreferenceUtils.getValue("payType", "").equals(Ey.payType.线上服务.toString())) {
                // For online-service and membership purchases the activity stays open until the
                // user closes the dialog, and its close listener finishes the activity.
                new Commom2Dialog(this, R.style.dialog, "上线提醒服务购买成功！你可以对心仪对象设置上线提醒，不会错过每一次相遇哦", new Commom2Dialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        finish();
                    }
                }).setCel("知道了").show();
            } else if (PreferenceUtils.getValue("payType", "").equals(Ey.payType.支付会员.toString())) {
                new Commom2Dialog(this, R.style.dialog, "购买会员成功，将享受更多待遇", new Commom2Dialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        finish();
                    }
                }).setCel("知道了").show();
            }else {
                finish();
            }
        } else if (requestCode == 163) {
            // After showing the server message, this branch fetches the personal center with
            // isomerismId "0" and page 1.
            Bean bean = (Bean) msg.obj;
            ToastShow(bean.getMessage());
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", PreferenceUtils.getValue("userId", ""));
            map.put("isomerismId", "0");
            map.put("type", 1);
            map.put("pageNum", "1");
            webPresenter.getPersonalCenter(map);
        } else if (requestCode == 189) {
            dismissLoading();
            // This branch takes the WeChat prepay data and hands it to genPayReq.
            WeiXinEnity weiXinEnity = (WeiXinEnity) msg.obj;
            genPayReq(weiXinEnity);
        } else if (requestCode == 203) {
            // This branch takes the Alipay order string and starts payment on a worker thread
            // through payV2.
            ZFBEnity zfbEntity = (ZFBEnity) msg.obj;
            payV2(zfbEntity.getResult());
        }
    }

    //通知对方自己送出了礼物
    public void sendMyGiftMessage(String content,String toUserID){
        // The message body is a fixed system notice; the gift details go in the extra field so the
        // receiving side can read them.
        TestMessage testMessage = TestMessage.obtain("系统提示：送出礼物");
        testMessage.setExtra(content);
        // Sends the message in a private conversation addressed to toUserID. The callbacks only
        // log, so a failed send is not shown to the user.
        RongIM.getInstance().sendMessage(io.rong.imlib.model.Message.obtain(toUserID, Conversation.ConversationType.PRIVATE, testMessage),
                null,
                null,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(io.rong.imlib.model.Message message) {
                        Log.e("发送消息onAttached", message.getContent().toString());
                    }

                    @Override
                    public void onSuccess(io.rong.imlib.model.Message message) {
                        //消息发送成功
                        Log.e("发送消息onSuccess", message.getContent().toString());

                    }

                    @Override
                    public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                        //消息发送失败
                        Log.e("发送消息onError", message.getContent().toString());

                    }
                });
    }
    @Override
    public void onHttpError(int requestCode, String error_message) {
        // Every failed request, whatever its code, dismisses the loading indicator and shows the
        // server's error text as a toast.
        super.onHttpError(requestCode, error_message);
        dismissLoading();
        ToastShow(error_message);
    }

    //调用阿里支付
    public void payV2(final String order) {
        // PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread. The
        // result map is posted to mHandler so the result is handled on the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(WebActivity.this);
                Map<String, String> result = alipay.payV2(order, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    // Only the status "9000" counts as paid. It triggers a personal-center refresh
                    // with isomerismId "302", whose response is handled in onHttpSuccess. Every
                    // other status, failures included, shows the cancel toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show("支付成功");
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("userId", PreferenceUtils.getValue("userId", ""));
                        map.put("isomerismId", "302");
                        map.put("type", 1);
                        map.put("pageNum", "1");
                        webPresenter.getPersonalCenter(map);
                    } else {
                        ToastUtils.show("支付被取消");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(WebActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(WebActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Created anew for each WeChat payment in genPayReq and used by sendPayReq, so sendPayReq must
     * run after genPayReq has set it.
     */
    IWXAPI msgApi;
    private PayReq req;

    private void genPayReq(WeiXinEnity weiXinEnity) {
        // The WeChat API is registered with the app id returned by the server for this order, not
        // a fixed id.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(weiXinEnity.getResult().getAppid());
        req = new PayReq();
        req.appId = weiXinEnity.getResult().getAppid();
        req.partnerId = weiXinEnity.getResult().getPartnerid();
        req.prepayId = weiXinEnity.getResult().getPrepayid();
        // Every other PayReq field is copied from the server's prepay response; packageValue is
        // the fixed "Sign=WXPay" value that the WeChat app payment request uses.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = weiXinEnity.getResult().getNoncestr();
        req.timeStamp = weiXinEnity.getResult().getTimestamp();
        req.sign = weiXinEnity.getResult().getSign();
        sendPayReq(req);
    }

    /**
     * 微信发送支付
     */
    private void sendPayReq(PayReq req) {
        Log.i("进来没有--》》", "sendPayReq");
        msgApi.sendReq(req);
        // The loading indicator is dismissed after 2000 ms no matter what happens. The payment
        // outcome does not come back here; onEventRY reacts to a WXZFEvenBusEnity event instead.
        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        }, 1000 * 2);
    }

    /**
     * Gson target for share payloads; the JSON keys must be exactly title, iconurl and pageurl for
     * the fields to be filled.
     */
    class shareBean {
        private String title;
        private String iconurl;
        private String pageurl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIconurl() {
            return iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
        }

        public String getPageurl() {
            return pageurl;
        }

        public void setPageurl(String pageurl) {
            this.pageurl = pageurl;
        }
    }

    private UMShareListener mShareListener;
    private ShareAction mShareAction;
    /**
     * Set to "wx" each time a share board is built; it is public and static, so other classes can
     * read it.
     */
    public static String share;
    private void getShareDetalis(final String url, String iconUrl, final String name, final String content) {
        share = "wx";
        //每次调用分享都重新注册监听,防止接收的数据不是本次分享内容
        mShareListener = new CustomShareListener(this);
        // The board offers only WeChat chat and Moments. Nothing is shared until the user picks a
        // target, which runs the callback below.
        mShareAction =
                new ShareAction(WebActivity.this)
                        .setDisplayList(SHARE_MEDIA.WEIXIN,

                                SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                // If the chosen app is not installed, a toast is shown and sharing
                                // stops.
                                if (!(UMShareAPI.get(WebActivity.this).isInstall(WebActivity.this, share_media))) {
                                    Toast.makeText(WebActivity.this, "未安装" + share_media, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                UMWeb web = null;
                                try {
                                    // The page url is URL-decoded once more here, after the whole
                                    // payload was already decoded when intercepted.
                                    web = new UMWeb(URLDecoder.decode(url,"UTF-8"));
                                }catch (UnsupportedEncodingException e){
                                    e.printStackTrace();
                                }
                                Log.d("water", "urlurl:" + url);
                                web.setTitle(name);//标题
                                web.setDescription(content);//描述

                                try {
                                    // User data is reloaded at click time, so the thumbnail
                                    // matches the user stored at that moment and not the one from
                                    // initData.
                                    userBean = (UserBean) MySharedPreferences
                                            .getObjectData(UserBean.sharedPreferences);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                //有用户信息时用头像作缩略图，否则用logo
                                if (userBean != null && userBean.getResult() != null && userBean.getResult().getUserInfo() != null) {
                                    web.setThumb(new UMImage(WebActivity.this, userBean.getResult().getUserInfo().getHeadImage()));
                                } else {
                                    web.setThumb(new UMImage(WebActivity.this, R.mipmap.logonew));
                                }
                                // A second ShareAction sends the built web card straight to the
                                // chosen platform, and results go to the listener created for this
                                // board.
                                new ShareAction(WebActivity.this).withMedia(web)
                                        .setPlatform(share_media)
                                        .setCallback(mShareListener)
                                        .share();
                            }
                        });
    }

    /**
     * Runs on the main thread for each WXZFEvenBusEnity posted while the activity is registered,
     * and makes the same personal-center refresh as a successful Alipay payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//事件回调
    public void onEventRY(WXZFEvenBusEnity eventBusEnity) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        map.put("isomerismId", "302");
        map.put("type", 1);
        map.put("pageNum", "1");
        webPresenter.getPersonalCenter(map);
    }

    /**
     * 利用这个方法，判断分享是否成功，分享成功的回调
     */
    public class CustomShareListener implements UMShareListener {

        /**
         * Holds the activity only weakly, so a pending share callback does not keep it alive.
         */
        private WeakReference<WebActivity> mActivity;

        private CustomShareListener(WebActivity activity) {
            mActivity = new WeakReference<>(activity);
        }


        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A successful share only calls getNetShare, which currently does nothing.
            getNetShare();
        }

        //获取网络分享回调此处
        public void getNetShare() {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            Log.e("tag", "0000000" + t.getMessage());
            // The error is logged a second time only for platforms outside this list; listed
            // platforms get only the first log line.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL &&
                    platform != SHARE_MEDIA.FLICKR &&
                    platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in initData, so events are no longer delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        /**
         * 解决缓存问题
         */
        try {
            // Removes the WebView's database files when the page closes; failures are caught and
            // printed.
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    //这里重写WebViewClient方法，使点击链接不会调用系统浏览器
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            // Consumes marked online-service URLs and shows their order number as a toast; every
            // other URL gets the default handling.
            if (url.contains("xqrj") && url.contains("payOnline")) {
                // 加载的url是自定义协议地址
                Map<String, String> mMap = getParameters(url);
                ToastShow("" + mMap.get("orderNum"));
                return true;
            } else { // It may be "http" or "https", you can process here.
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }




}
