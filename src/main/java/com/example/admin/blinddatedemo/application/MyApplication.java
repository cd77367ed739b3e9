package com.example.admin.blinddatedemo.application;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import com.example.admin.blinddatedemo.EvenEnity.ChatNumberEvent;
import com.example.admin.blinddatedemo.EvenEnity.LoginOut;
import com.example.admin.blinddatedemo.EvenEnity.RonYunMessageEnity;
import com.example.admin.blinddatedemo.EvenEnity.WXChangeEnity;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.PayGiftEnity;
import com.example.admin.blinddatedemo.model.bean.UserImageBean;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;
import com.example.admin.blinddatedemo.util.ronyun.MyExtensionModule;
import com.example.admin.blinddatedemo.util.ronyun.TestMessage;
import com.example.admin.blinddatedemo.util.ronyun.TestMessageProvider;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * 应用：全局状态、分享面板，启动时初始化存储、Toast 与融云（自定义消息、扩展栏、监听）
 */
public class MyApplication extends Application {

    private static final String WX_PREFIX = "xqrjchangewechat", GIFT_PREFIX = "xqrjpaygift";

    private static MyApplication instance;
    /** 当前定位 */
    public static double lat, lnt;
    /** 1 = 打开的是自己的相册 */
    public static int type;
    /** 当前相册的图片 */
    public static List<UserImageBean.ResultBean.AlbumsBean> usAlbumsBeans = new ArrayList<>();
    /** 今日还可发起的聊天数，-1 = 不限 */
    public static int canChatNumber;

    public ShareAction mShareAction;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PreferenceUtils.init(this);
        MySharedPreferences.init(this);
        ToastUtils.init(this);
        initRongIM();
    }

    private void initRongIM() {
        RongIM.init(this);
        RongIM.registerMessageType(TestMessage.class);
        RongIM.registerMessageTemplate(new TestMessageProvider());
        // 扩展栏用自己的插件（交换微信、礼物等）替换默认模块
        RongExtensionManager manager = RongExtensionManager.getInstance();
        for (IExtensionModule module : manager.getExtensionModules()) {
            if (module instanceof DefaultExtensionModule) {
                manager.unregisterExtensionModule(module);
            }
        }
        manager.registerExtensionModule(new MyExtensionModule());
        RongIM.setOnReceiveMessageListener((message, left) -> {
            EventBus.getDefault().post(new RonYunMessageEnity(RongIM.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE)));
            if (message.getContent() instanceof TestMessage) {
                String extra = ((TestMessage) message.getContent()).getExtra();
                if (extra != null && extra.startsWith(WX_PREFIX)) {
                    EventBus.getDefault().post(new Gson().fromJson(extra.substring(WX_PREFIX.length()), WXChangeEnity.class));
                } else if (extra != null && extra.startsWith(GIFT_PREFIX)) {
                    EventBus.getDefault().post(new Gson().fromJson(extra.substring(GIFT_PREFIX.length()), PayGiftEnity.class));
                }
            }
            return false;
        });
        RongIM.setConnectionStatusListener(status -> {
            if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                EventBus.getDefault().post(new LoginOut());
            }
        });
        // 用户信息由 MainActivity 向服务器取得后 refreshUserInfoCache
        RongIM.setUserInfoProvider(userId -> {
            EventBus.getDefault().post(userId);
            return null;
        }, true);
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(Message message) {
                EventBus.getDefault().post(new ChatNumberEvent(message.getTargetId()));
                return message;
            }

            @Override
            public boolean onSent(Message message, RongIMClient.ErrorCode errorCode) {
                return false;
            }
        });
    }

    /**
     * 准备分享面板（微信、朋友圈），由调用者 mShareAction.open()
     */
    public void getShareDetalis(final Activity activity, final String url, final String thumbUrl, final String title, final String description) {
        mShareAction = new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback((snsPlatform, shareMedia) -> {
                    if (!UMShareAPI.get(activity).isInstall(activity, shareMedia)) {
                        Toast.makeText(activity, "未安装" + shareMedia, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    UMWeb web = new UMWeb(url);
                    web.setTitle(title);
                    web.setDescription(description);
                    web.setThumb(TextUtils.isEmpty(thumbUrl) ? new UMImage(activity, R.mipmap.logonew) : new UMImage(activity, thumbUrl));
                    new ShareAction(activity).withMedia(web).setPlatform(shareMedia).share();
                });
    }
}
