/*
 * Hosts the app's main screen: a pager of five fragments driven by a bottom navigation bar, where
 * every tab tap goes through onTabSelected, which blocks tabs 2 and 4 while no "userId" preference
 * is stored. Chat-related EventBus events arrive here: contact-exchange requests and replies,
 * unread counts that redraw the chat-tab badge, gifts and forced logout. Server calls go through
 * MyPresenter, and their results come back in onHttpSuccess, switched on integer codes. A single
 * AMap location fix per start stores coordinates in MyApplication and uploads the user's position
 * record through Retrofit. onCreate creates the location client that onResume restarts, and
 * onDestroy unregisters from EventBus and destroys that client.
 */
package com.example.admin.blinddatedemo;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jzvd.Jzvd;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.example.admin.blinddatedemo.EvenEnity.ChatNumberEvent;
import com.example.admin.blinddatedemo.EvenEnity.DyEnity;
import com.example.admin.blinddatedemo.EvenEnity.LoginOut;
import com.example.admin.blinddatedemo.EvenEnity.RonYunMessageEnity;
import com.example.admin.blinddatedemo.EvenEnity.ShowNearEvent;
import com.example.admin.blinddatedemo.EvenEnity.WXChangeEnity;
import com.example.admin.blinddatedemo.adapter.FragmentAdapter;
import com.example.admin.blinddatedemo.application.MyApplication;
import com.example.admin.blinddatedemo.model.bean.AccountStatus;
import com.example.admin.blinddatedemo.model.bean.OtherMessage;
import com.example.admin.blinddatedemo.model.bean.PayGiftEnity;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.model.bean.lbs.LBSData;
import com.example.admin.blinddatedemo.model.protocol.IHttpInterface;
import com.example.admin.blinddatedemo.presenter.BaseView;
import com.example.admin.blinddatedemo.presenter.MyPresenter;
import com.example.admin.blinddatedemo.ui.activity.AppealPhoneActivity;
import com.example.admin.blinddatedemo.ui.activity.LoginActivity;
import com.example.admin.blinddatedemo.ui.dialog.AdDialog;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.ui.dialog.GiftDialog;
import com.example.admin.blinddatedemo.ui.dialog.WXDialog;
import com.example.admin.blinddatedemo.ui.fragment.chat.ChatFragment;
import com.example.admin.blinddatedemo.ui.fragment.dynamic.DynamicFragment;
import com.example.admin.blinddatedemo.ui.fragment.home.HomeFragment;
import com.example.admin.blinddatedemo.ui.fragment.me.MeFragment;
import com.example.admin.blinddatedemo.ui.fragment.prefecture.PrefectureFragment;
import com.example.admin.blinddatedemo.util.MPermissionUtils;
import com.example.admin.blinddatedemo.util.MyActivityManager;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.UpdateManager;
import com.example.admin.blinddatedemo.util.ronyun.TestMessage;
import com.example.admin.blinddatedemo.util.view.NoScrollViewPager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as the tab listener for the bar, the location callback for the AMap client and the BaseView
 * that MyPresenter reports results to.
 */
public class MainActivity extends AppCompatActivity implements BottomNavigationBar.OnTabSelectedListener, AMapLocationListener, BaseView {
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    /**
     * List index equals page index equals tab position: 0 home, 1 prefecture, 2 chat, 3 dynamic, 4
     * me. The bar items in onCreate are added in the same order, so the two must be changed
     * together.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    private FragmentAdapter fragmentAdapter;//配置适配器
    /**
     * Keeps the chat tab (position 2) so the badge handlers can swap its badge item before
     * re-initialising the bar.
     */
    private BottomNavigationItem bottomNavigationItem = null;
    /**
     * Created in initLoc during onCreate, and null before that; onResume calls startLocation on it
     * without a null check, relying on onCreate having run first.
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    //声明mListener对象，定位监听器
    private LocationSource.OnLocationChangedListener mListener = null;
    RonYunMessageEnity ronYunMessageEnity = null;//融云消息
    private OtherMessage otherMessage;

    /**
     * Profile cached from MySharedPreferences in onCreate and onResume; it stays null if loading
     * throws, and onLocationChanged skips the upload in that case.
     */
    private UserBean userBean;


    /**
     * This activity is passed as both arguments; as a BaseView it receives the presenter's results
     * in onHttpSuccess and onHttpError.
     */
    private MyPresenter myPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must follow setContentView; before binding, the @BindView fields viewPager and
        // bottomNavigationBar are still null.
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        new UpdateManager(this, false);

        myPresenter = new MyPresenter(this, this);

        //获取自己的信息
        try {
            // A failed read or cast is swallowed here, leaving userBean null.
            userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
        } catch (Exception e) {
            e.printStackTrace();
        }


        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Registered so that removeAllActivities in the logout and ban paths can finish this
        // screen too; onDestroy removes it again.
        MyActivityManager.addActivity(this);
        viewPager.setScroll(false);
        fragmentList.add(new HomeFragment());
        fragmentList.add(new PrefectureFragment());
        fragmentList.add(new ChatFragment());
        fragmentList.add(new DynamicFragment());
        fragmentList.add(new MeFragment());
        // The adapter serves fragmentList in order, so page i is fragmentList.get(i).
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        bottomNavigationBar.setTabSelectedListener(this);
        TextBadgeItem numberBadgeItem = new TextBadgeItem()
                .setBackgroundColorResource(R.color.colorAccent)
                .setAnimationDuration(200)
                .setText("3")
                .setHideOnSelect(true);//当选中状态时消失，未选中状态显示
        //BottomNavigationBar样式
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);//配置模式
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);//配置背景样式
        bottomNavigationBar.setBarBackgroundColor(R.color.black);
        bottomNavigationBar.setActiveColor(R.color.themetext).setInActiveColor(R.color.white);
        bottomNavigationItem = new BottomNavigationItem(R.mipmap.say_black, "聊天")
                .setActiveColorResource(R.color.themetext);
        // Items are added in the same order as fragmentList. At this point positoin still holds
        // its initial 0, so the home tab starts selected. initialise() must come after every
        // addItem, because it builds the tab views.
        bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.home, "首页")
                .setActiveColorResource(R.color.themetext))
                .addItem(new BottomNavigationItem(R.mipmap.area
                        , "专区")
                        .setActiveColorResource(R.color.themetext))
                .addItem(bottomNavigationItem)
                .addItem(new BottomNavigationItem(R.mipmap.game, "活动")
                        .setActiveColorResource(R.color.themetext))//设置选中颜色,将会覆盖全局颜色
                .addItem(new BottomNavigationItem(R.mipmap.me, "我的")
                        .setActiveColorResource(R.color.themetext))
                .setFirstSelectedPosition(positoin)//设置默认选中的item
                .initialise();

        // Runs after initialise() because it edits the tab views that call creates; every handler
        // that calls initialise() again repeats this call. The arguments are a margin of 2, a 20
        // dp icon and 14 dp text.
        setBottomNavigationItem(bottomNavigationBar, 2, 20, 14);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the bar's highlight in step with whichever page is now shown.
                bottomNavigationBar.selectTab(i);//联系ViewPager和BottomNavigationBar
                // Stops any playing video so it doesn't keep playing on a page the user has left.
                Jzvd.releaseAllVideos();

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //权限判断
        // 检查该权限是否已经获取  没有获取就申请权限吧
        MPermissionUtils.requestPermissionsResult(this, 6, new String[]{Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                },
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {

                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showTipsDialog(MainActivity.this);

                    }
                });

        // Creates mLocationClient, which onResume needs when it restarts location.
        initLoc();

        // Closing the ad dialog always switches to page 3, whatever the confirm flag says.
        adDialog = new AdDialog(this, R.style.dialog, "", new AdDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                viewPager.setCurrentItem(3);
            }
        });
        if (!adDialog.isShowing()) {
            adDialog.show();
        }
        getConversationPush();
    }

    /**
     * Type 0 is an incoming exchange request from another user, 1 an accepted reply and 2 a
     * refused reply. The profile is read again from preferences instead of using the cached field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXChangeEnity wxChangeEnity) {

        //获取自己的信息
        UserBean userBean = null;
        try {
            userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (wxChangeEnity.getType() == 0) {
            // Building the reply needs your own nickname and contact id, so without a loaded
            // profile the request is dropped silently.
            if (userBean == null || userBean.getResult() == null || userBean.getResult().getUserInfo() == null) {
                return;
            }

            // The reply reverses the roles: requestId becomes your own stored userId and receiveId
            // becomes the original sender's requestId, so the answer goes back to the requester.
            WXChangeEnity wxChangeEnity1 = new WXChangeEnity();
            wxChangeEnity1.setName(userBean.getResult().getUserInfo().getNickname());
            wxChangeEnity1.setWx(userBean.getResult().getUserInfo().getWechatNum());
            wxChangeEnity1.setRequestId(PreferenceUtils.getValue("userId", ""));
            wxChangeEnity1.setReceiveId(wxChangeEnity.getRequestId());

            //复制微信号到剪切板
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // The requester's contact id is put on the clipboard before the dialog appears, and
            // the dialog text says so.
            clipboard.setText(wxChangeEnity.getWx());
            Log.e("消息弹框", "弹框");

            // Shown on the top activity so the dialog appears over whichever screen is in front,
            // not only over this one.
            WXDialog wxDialog = new WXDialog(MyActivityManager.getTopActivity(), R.style.dialog, wxChangeEnity.getName() + "想和你交换微信（已经为您复制到" + "剪切板）",
                    new WXDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm, String wx) {
                            // Accepting sends type 1 with the id typed into the dialog. The body
                            // is a fixed prefix followed by the JSON of the reply, sent with a
                            // visible system notice, and the keyboard the dialog's input raised is
                            // hidden.
                            if (confirm) {
                                wxChangeEnity1.setType(1);
                                wxChangeEnity1.setWx(wx);
                                String body = "xqrjchangewechat" + new Gson().toJson(wxChangeEnity1);

                                sendMyGiftMessage(body, wxChangeEnity1.getReceiveId(), "系统提示：同意交换微信");
                                View view = getWindow().peekDecorView();
                                if (view != null) {
                                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                }
                                dialog.dismiss();

                            } else {
                                // Refusing sends type 2 the same way, with a different notice
                                // text.
                                wxChangeEnity1.setType(2);
                                wxChangeEnity1.setWx(wx);
                                String body = "xqrjchangewechat" + new Gson().toJson(wxChangeEnity1);
                                sendMyGiftMessage(body, wxChangeEnity1.getReceiveId(), "系统提示：拒绝交换微信");
                                View view = getWindow().peekDecorView();
                                if (view != null) {
                                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                }
                            }
                        }
                    });

            // setTextTwo supplies the two button labels, cancel first and exchange second.
            wxDialog.setTitle("").setTextTwo("不，再想想", "交换").show();
        } else if (wxChangeEnity.getType() != 0) {
            // An accepted reply copies the partner's contact id; pressing the dialog's button
            // dismisses it and launches the external app through an explicit launcher component
            // with FLAG_ACTIVITY_NEW_TASK.
            if (wxChangeEnity.getType() == 1) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboard.setText(wxChangeEnity.getWx());
                Commom2Dialog commomDialog = new Commom2Dialog(MyActivityManager.getTopActivity(), R.style.dialog, "恭喜，对方接受和你交换微信号，" + "TA的微信是" + wxChangeEnity.getWx() + "（已经为您复制到复制板）", new Commom2Dialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                        //打开微信
                        Intent intent = new Intent();
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                    }
                }).setCel("知道了");
                commomDialog.show();
            } else if (wxChangeEnity.getType() == 2) {
                // A refusal is only reported; the close listener does nothing.
                Commom2Dialog commomDialog = new Commom2Dialog(MyActivityManager.getTopActivity(), R.style.dialog, "很抱歉，对方拒绝和你交换微信号", new Commom2Dialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {

                    }
                }).setCel("知道了");
                commomDialog.show();
            }
        }
    }

    /**
     * Any String posted on the default EventBus lands here and is used as the userId for a
     * personal-centre request, but only while a user is logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRnty(String ronyun) {
        if(PreferenceUtils.getValue("userId", null)!=null){
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", ronyun);
            map.put("isomerismId", 0);
            map.put("type", 1);
            map.put("pageNum", "1");
            myPresenter.getPersonalCenter(map);
        }

    }

    /**
     * Ignored while logged out. A count of 0 gets a transparent badge with transparent "0" text,
     * so nothing is visible; any other count shows a red badge with the number. After that the bar
     * is re-initialised on the remembered tab and restyled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRY(RonYunMessageEnity ronYunMessageEnity) {
        if(PreferenceUtils.getValue("userId",null)==null)return;
        if (ronYunMessageEnity.getNumber() == 0) {
            TextBadgeItem numberBadgeItem = new TextBadgeItem()
                    .setBackgroundColorResource(R.color.transparent)
                    .setAnimationDuration(200)
                    .setTextColor(getResources().getColor(R.color.transparent))
                    .setText("0");
            bottomNavigationItem.setBadgeItem(numberBadgeItem);
            bottomNavigationBar.setFirstSelectedPosition(positoin);
            bottomNavigationBar.initialise();
            setBottomNavigationItem(bottomNavigationBar, 2, 20, 14);


        } else {
            TextBadgeItem numberBadgeItem = new TextBadgeItem()
                    .setBackgroundColorResource(R.color.red)
                    .setAnimationDuration(200)
                    .setText("" + ronYunMessageEnity.getNumber());
            bottomNavigationItem.setBadgeItem(numberBadgeItem);
            bottomNavigationBar.setFirstSelectedPosition(positoin);
            bottomNavigationBar.initialise();
            setBottomNavigationItem(bottomNavigationBar, 2, 20, 14);
        }
    }


    /**
     * The last tab that was actually opened. Re-initialising the bar reselects it, and a blocked
     * tap reverts to it; only a successful switch in onTabSelected updates it.
     */
    private int positoin = 0;//默认是首页

    @Override
    public void onHttpSuccess(int whate, android.os.Message msg) {
        // Code 194 carries an OtherMessage in msg.obj.
        if (whate == 194) {
            otherMessage = (OtherMessage) msg.obj;
            if (otherMessage.getResult() != null) {
                otherMessage.getResult().getMsgCount().getGiftMsgCount();//礼物消息
                otherMessage.getResult().getMsgCount().getOnlineMsgCount();//上线消息
                otherMessage.getResult().getMsgCount().getPraiseMsgCount();//点赞消息
                otherMessage.getResult().getMsgCount().getVipMsgCount();//vip消息
                otherMessage.getResult().getMsgCount().getVisitMsgCount();//谁看过我的消息数量
                otherMessage.getResult().getMsgCount().getOtherMsgCount();//其他消息

            }
            // Rebuilds the chat badge like onEventRY does, but with setHideOnSelect(true), so the
            // badge hides while the chat tab is selected.
            if (ronYunMessageEnity != null) {
                int num = ronYunMessageEnity.getNumber();
                TextBadgeItem numberBadgeItem = new TextBadgeItem()
                        .setBackgroundColorResource(R.color.red)
                        .setAnimationDuration(200)
                        .setText("" + ronYunMessageEnity.getNumber())
                        .setHideOnSelect(true);//当选中状态时消失，未选中状态显示
                bottomNavigationItem.setBadgeItem(numberBadgeItem);
                bottomNavigationBar.setFirstSelectedPosition(positoin);
                bottomNavigationBar.initialise();
                setBottomNavigationItem(bottomNavigationBar, 2, 20, 14);
            }

        } else if (whate == 107) {
            // Code 107 carries a UserBean. Its id, nickname and head image are pushed into
            // RongIM's user-info cache, so conversations show the current name and avatar.
            UserBean.ResultBean.UserInfoBean userInfoBean = ((UserBean) msg.obj).getResult().getUserInfo();
            UserInfo userInfo = new UserInfo("" + userInfoBean.getId(), userInfoBean.getNickname(), Uri.parse(userInfoBean.getHeadImage()));
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        } else if (whate == 205) {
            // Code 205 carries the account status, and the string "2" triggers a forced logout.
            AccountStatus accountStatus = (AccountStatus) msg.obj;
            if (accountStatus.getResult().getUserInfo().getStatus().equals("2")) {
                //退出当前登录
                PreferenceUtils.commit("userId", null);
                RongIM.getInstance().logout();
                JPushInterface.deleteAlias(MainActivity.this, 0);
                CommomDialog commomDialog = new CommomDialog(MainActivity.this, R.style.dialog, "抱歉，您有违规操作，已被封号处理，如果误封，请进行申诉！", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Confirm is the appeal button and leads to the appeal screen; the other
                        // button leads to login. Both finish every tracked activity first.
                        if (confirm) {
                            MyActivityManager.removeAllActivities();
                            AppealPhoneActivity.startAction(MainActivity.this);
                            dialog.dismiss();
                        } else {
                            MyActivityManager.removeAllActivities();
                            LoginActivity.startAction(MainActivity.this);

                        }
                    }
                }).setTextTwo("退出", "申诉");
                commomDialog.show();
            }
        }
    }

    @Override
    public void onHttpError(int whate, String msg) {

    }

    private void getConversationPush() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowNearEvent showNearEvent) {


    }

    /**
     * Reports a new chat between the stored user and the event's userId through the presenter; a
     * missing stored id is sent as an empty string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatNumberEvent chatNumberEvent) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        map.put("toUserId", chatNumberEvent.getUserId());
        myPresenter.insertChat(map);
    }

    /**
     * The dialog's click listener does nothing. The clearing and the jump to login happen in
     * onDismiss, so any way the dialog is closed ends at the login screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginOut loginOut) {
        JPushInterface.deleteAlias(MainActivity.this, 0);
        RongIM.getInstance().logout();
        Commom2Dialog commomDialog = new Commom2Dialog(MyActivityManager.getTopActivity(), R.style.dialog, "抱歉，此账号已在其他地方登陆，请重新登录", new Commom2Dialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
            }
        });
        commomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                PreferenceUtils.commit("userId", null);
                MyActivityManager.removeAllActivities();
                LoginActivity.startAction(MainActivity.this);
            }
        });
        commomDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayGiftEnity enity) {
        // Gift popups are on unless the "switchGift" preference holds something other than the
        // default "1".
        String switchGift = PreferenceUtils.getValue("switchGift", "1");
        if (switchGift.equals("1")) {
            // The text reads as buyer, gift name and count, for example "A 送你 Rose  X3"; the image
            // comes from the event.
            GiftDialog giftDialog = new GiftDialog(MyActivityManager.getTopActivity(), R.style.dialog, enity.getBuyername() + " 送你 " + enity.getName() + "  X" + enity.getBuygiftcount(), null);
            giftDialog.setTitle("", enity.getImage()).show();

        }
    }

    /**
     * Despite its name, fromUserId is the target id of the private conversation. content becomes
     * the visible TestMessage text, and gift rides along in its extra field.
     */
    public void sendMyGiftMessage(String gift, String fromUserId, String content) {
        TestMessage myTextMessage = TestMessage.obtain(content);
        //构建消息的内容，这里的 TestMessage 是继承于 MessageContent 的自定义消息类型。
        myTextMessage.setExtra(gift);
        // Both push arguments are null, and all three callbacks only log the message content.
        RongIM.getInstance().sendMessage(Message.obtain(fromUserId, Conversation.ConversationType.PRIVATE, myTextMessage), null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
                Log.e("发送消息onAttached", message.getContent().toString());
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                Log.e("发送消息onSuccess", message.getContent().toString());
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                Log.e("发送消息onError", message.getContent().toString());
            }
        });
    }


    /**
     * Restyles the tabs by reading the bar's private "mTabContainer" field through reflection.
     * getDeclaredFields sees only fields declared on the bar's runtime class, so if no such field
     * matches, nothing changes. The view ids looked up belong to fixed-mode tab views, the mode
     * set in onCreate.
     */
    private void setBottomNavigationItem(BottomNavigationBar bottomNavigationBar, int marginInput, int bottom_nav_iconsize, int bottom_nav_textsize) {

        int margin = marginInput;
        int bottom_nav_icon_size = bottom_nav_iconsize;
        int bottom_nav_text_size = bottom_nav_textsize;
        Class barClass = bottomNavigationBar.getClass();

        Field[] fields = barClass.getDeclaredFields();
        for (int i = 0; i < fields.length; i = i + 1) {
            Field field = fields[i];
            field.setAccessible(true);
            if (field.getName().equals("mTabContainer")) {
                try {
                    LinearLayout mTabContainer = (LinearLayout) field.get(bottomNavigationBar);
                    for (int j = 0; j < mTabContainer.getChildCount(); j++) {
                        View view = mTabContainer.getChildAt(j);
                        // Each tab container gets a height of 56 dp, with 12 dp of padding left
                        // and right and none at the top or bottom.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams
                                (ViewGroup.LayoutParams.MATCH_PARENT, dip2px(56));
                        FrameLayout mContainer = view.findViewById(R.id.fixed_bottom_navigation_container);
                        //去除padding，设置水波纹效果的响应范围（响应部分被限制在FIXED类型的BarItem内部）
                        mContainer.setLayoutParams(layoutParams);
                        mContainer.setPadding(dip2px(12), dip2px(0),
                                dip2px(12), dip2px(0));
                        TextView labelView = view.findViewById(R.id.fixed_bottom_navigation_title);
                        labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, bottom_nav_text_size);
                        labelView.setIncludeFontPadding(false);
                        //设置下边距，使文字能够居底显示
                        labelView.setPadding(0, 0, 0,
                                dip2px(20 - bottom_nav_text_size - margin / 2));
                        //修改ImageView参数控制图标大小，layoutParam中参数gravity会失效，居中参数应设置给父级(mContainer)
                        ImageView iconView = view.findViewById(R.id.fixed_bottom_navigation_icon);
                        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(dip2px(bottom_nav_icon_size), dip2px(bottom_nav_icon_size));
                        //设置下边距，使图片微调居中显示
                        layoutParams1.setMargins(0, 0, 0, margin / 2);
                        layoutParams1.gravity = Gravity.CENTER;
                        iconView.setLayoutParams(layoutParams1);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Rounds to the nearest pixel for positive values: 13 dp at density 1.5 gives 19.5 + 0.5 = 20.
     */
    public int dip2px(float dpValue) {
        final float scale = this.getApplication().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While logged in, every resume rechecks the account status, and the answer comes back as
        // code 205 in onHttpSuccess.
        if(PreferenceUtils.getValue("userId",null)!=null){
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", PreferenceUtils.getValue("userId", ""));
            myPresenter.accountStatus(map);

        }

        //获取自己的信息
        try {
            userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The client is set to a single fix, so each resume triggers one new location callback.
        mLocationClient.startLocation();
        //发送请求消息
        EventBus.getDefault().post(new RonYunMessageEnity(RongIM.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE)));
    }

    /**
     * Results arrive in onLocationChanged. High-accuracy mode, address lookup, one fix per start,
     * an active Wi-Fi scan and no mock locations are configured before the first startLocation.
     */
    private void initLoc() {
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI，默认为强制刷新
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }

    @Override
    public void onTabSelected(int position) {
        // Every tab tap rechecks the account status while logged in.
        if(PreferenceUtils.getValue("userId",null)!=null){
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", PreferenceUtils.getValue("userId", ""));
            myPresenter.accountStatus(map);
        }
        if(position==1){
            Log.e("动态发布","刷新数据");
        }
        // isLogin is true when no userId is stored, that is, when the user is logged out.
        boolean isLogin = false;
        if (PreferenceUtils.getValue("userId", null) == null ) {
            isLogin = true;
        }
        // While logged out, tabs 2 and 4 are refused: the bar is moved back to the last opened tab
        // and a dialog offers the login screen.
        if (isLogin &&( position == 4||position==2 )) {
            bottomNavigationBar.selectTab(positoin);//取消失败的，重新选中
            CommomDialog mommomDialog = new CommomDialog(this, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        LoginActivity.startAction(MainActivity.this);
                        dialog.dismiss();

                    }

                }
            }).setTitle("");
            mommomDialog.show();
        } else {
            try {
                viewPager.setCurrentItem(position);
                if (position == 2) {

                } else if (position == 1) {
                    // Opening tab 1 posts DyEnity for any subscriber that needs it.
                    EventBus.getDefault().post(new DyEnity());
                }
                Jzvd.releaseAllVideos();//用于滑动Tab滑动到其他页面，停止视频播放
                // Updated only after setCurrentItem succeeds; an exception is swallowed and leaves
                // the previous tab recorded.
                this.positoin = position;

            }catch (Exception e){

            }
        }

    }


    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    /**
     * Convenience launcher; the caller supplies the context that starts this screen.
     */
    public static void startAction(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets MPermissionUtils run the listener given in onCreate for request code 6.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyActivityManager.removeActivity(this);
        EventBus.getDefault().unregister(this);
        // Stopping and destroying the location client releases it; the null check covers a failure
        // before initLoc ran.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 means the fix succeeded; any other code is only logged below.
            if (aMapLocation.getErrorCode() == 0) {
                //解析定位结果
                //定位时间
                String time = null;
                //定位方式
                String locationType = aMapLocation.getLocationType() + "";
                //获取纬度
                String latitude = aMapLocation.getLatitude() + "";

                //获取经度
                String longitude = aMapLocation.getLongitude() + "";
                //获取定位精度
                String accurary = aMapLocation.getAccuracy() + "";
                //获取定位时间
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                time = df.format(date);
                //获取定位地址
                String address = aMapLocation.getAddress();
                //获取定位国家
                String country = aMapLocation.getCountry();
                //获取定位省信息
                String province = aMapLocation.getProvince();
                //获取定位市信息
                String city = aMapLocation.getCity();
                //获取定位城区信息
                String district = aMapLocation.getDistrict();
                //获取定位街道信息
                String street = aMapLocation.getStreet();
                //获取定位街道门牌号信息
                String streetNum = aMapLocation.getStreetNum();
                //获取城市编码
                String cityCode = aMapLocation.getCityCode();
                //获取地区编码
                String adCode = aMapLocation.getAdCode();
                // The coordinates are stored in MyApplication before the profile check, so they
                // are updated even when no upload follows.
                MyApplication.lat = aMapLocation.getLatitude();
                MyApplication.lnt = aMapLocation.getLongitude();
                LBSData lbsData = new LBSData();
                if (userBean == null || userBean.getResult() == null || userBean.getResult().getUserInfo() == null) {
                    return;
                }
                // The record is keyed by the profile's yunUserId and carries the stored userId,
                // avatar, nickname, sex and address.
                lbsData.set_id(userBean.getResult().getYunUserId());
                lbsData.setUserId(PreferenceUtils.getValue("userId", "") + "");
                lbsData.setUserImage(userBean.getResult().getUserInfo().getHeadImage());
                lbsData.setUserName(userBean.getResult().getUserInfo().getNickname());
                // The location string puts longitude first: a longitude of 116.4 and latitude of
                // 39.9 give "116.4,39.9".
                lbsData.set_location(MyApplication.lnt + "," + MyApplication.lat);
                lbsData.set_address(aMapLocation.getAddress());
                lbsData.setSex(userBean.getResult().getUserInfo().getSex());
                String loc = new Gson().toJson(lbsData);
                // A new Retrofit instance is built for each fix. The base URL comes from the
                // "server.url" system property and falls back to the server_url string resource.
                Retrofit retrofit_http = new Retrofit.Builder()
                        .addConverterFactory(GsonConverterFactory.create())
                        .baseUrl(System.getProperty("server.url", getString(R.string.server_url)))
                        .build();
                IHttpInterface calllbackRequest = retrofit_http.create(IHttpInterface.class);
                HashMap<String, Object> map = new HashMap<>();
                map.put("key", "YOUR_AMAP_KEY");
                map.put("tableid", "YOUR_TABLE_ID");
                map.put("data", loc);
                Log.e("输出", loc);
                // The map carries the key, the table id and the JSON record as "data", and enqueue
                // sends it asynchronously.
                retrofit2.Call<JsonObject> callback = calllbackRequest.update(map);

                callback.enqueue(new retrofit2.Callback<JsonObject>() {
                    @Override
                    public void onResponse(retrofit2.Call<JsonObject> call, Response<JsonObject> response) {
                        // Logs the response body if present; otherwise, because of operator
                        // precedence, it logs the error body's text, or an empty string.
                        Log.e("输出", response.body() != null ? response.body().toString() : "" +
                                (response.errorBody() != null ? response.errorBody().toString() : ""));
                    }

                    @Override
                    public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {

                        Log.e("输出", t.toString());
                    }
                });
            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Created and shown in onCreate; its close listener switches the pager to page 3.
     */
    private AdDialog adDialog = null;
}
