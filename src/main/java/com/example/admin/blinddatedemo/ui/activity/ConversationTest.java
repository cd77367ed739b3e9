/*
 * Runs a private chat screen opened through a URI whose query gives the chat partner's title and
 * targetId. On setup it registers with MyActivityManager and EventBus, posts the unread
 * private-message count, and sets RongIM's current user from the cached profile. A toolbar menu
 * offers four actions: profile, a WHActivity screen, blacklisting through HomeDPresenter, and
 * reporting. A GetVideo event opens a video picker, and the chosen file is sent to the partner as
 * a FileMessage. onDestroy undoes the manager and EventBus registrations made in initView.
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.admin.blinddatedemo.EvenEnity.GetVideo;
import com.example.admin.blinddatedemo.EvenEnity.RonYunMessageEnity;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.presenter.BaseView;
import com.example.admin.blinddatedemo.presenter.HomeDPresenter;
import com.example.admin.blinddatedemo.ui.activity.me.WHActivity;
import com.example.admin.blinddatedemo.ui.dialog.ChatWin;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.util.MyActivityManager;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;
import com.example.admin.blinddatedemo.util.ronyun.TestMessage;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.sight.record.SightRecordActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天
 */
public class ConversationTest extends SwipeBackAppCompatActivity implements BaseView {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtLeft)
    TextView txtLeft;

    /**
     * Holds the targetId from the launch URI. Profile, blacklist, report and file-message actions
     * are all aimed at this id.
     */
    private String userId = "";
    private HomeDPresenter homeDPresenter;

    @Override
    protected int getPageLayoutID() {
        return R.layout.conversation;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        MyActivityManager.addActivity(this);
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated initView from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The unread count across all private conversations is posted so other subscribers can
        // update their display.
        int unreadCount = RongIM.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE);
        EventBus.getDefault().post(new RonYunMessageEnity(unreadCount));
        // getIntent().getData() must not be null, so this screen has to be started with a URI. If
        // a query parameter is missing it is null; string concatenation then shows a missing title
        // as "与null聊天".
        String title = getIntent().getData().getQueryParameter("title");
        userId = getIntent().getData().getQueryParameter("targetId");
        homeDPresenter = new HomeDPresenter(this, this);
        txtTitle.setText("与" + title + "聊天");
        // The partner's title is stored under the "tallName" key, replacing any earlier value.
        PreferenceUtils.commit("tallName", title);
        txtLeft.setOnClickListener(view -> {
            finish();
        });
        UserBean userBean = null;
        try {
            userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only userBean itself is null-checked; its result and user info are dereferenced
        // directly, so a cached profile must include them.
        if (userBean != null) {
            // The numeric id is joined with an empty string to turn it into the string id that
            // RongIM's UserInfo takes.
            UserInfo userInfo = new UserInfo(userBean.getResult().getUserInfo().getId() + "", userBean.getResult().getUserInfo().getNickname(), Uri.parse(userBean.getResult().getUserInfo().getHeadImage()));
            RongIM.getInstance().setCurrentUserInfo(userInfo);
        }
        txtSetting.setOnClickListener(view -> {
            ChatWin chatWin = new ChatWin(this);
            chatWin.showAsDropDown(toolbar);
            // The popup is dismissed first. Indexes 0 to 3 map to profile, WHActivity, blacklist
            // and report; any other index does nothing.
            chatWin.setOnItemCheck(resourceId -> {
                chatWin.dismiss();
                switch (resourceId) {
                    case 0://个人资料
                        HomeDetailsActivity.startAction(this, userId);
                        break;
                    case 1:
                        WHActivity.startAction(this);
                        break;
                    case 2://添加黑名单
                        new CommomDialog(ConversationTest.this, R.style.dialog, "加入黑名单，你将不再收到对方的消息，并且你们互相看不懂对方的动态更新", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                // The blacklist request is sent only when the user confirms. Its
                                // result arrives in onHttpSuccess under tag 177.
                                if (confirm) {
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("userId", PreferenceUtils.getValue("userId", ""));
                                    params.put("isomerismIds", userId + "");
                                    params.put("type", 1);
                                    homeDPresenter.blacklist(params);
                                    dialog.dismiss();
                                }
                            }
                        }).setTextTwo("取消", "拉黑").show();
                        break;
                    case 3://举报
                        InformActivity.startAction(this, userId, 1);
                        break;
                }

            });
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which is needed to start the picker
     * activity whatever thread posted it. The picker allows exactly one video, permits camera
     * capture up to 15 seconds, and returns through onActivityResult with CHOOSE_REQUEST.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetVideo getVideo) {
        //激活相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .isGif(false)
                .openClickSound(false)
                .minimumCompressSize(200)
                .videoQuality(0)
                .recordVideoSecond(15)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick does not return RESULT_OK, so it is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //选择视频
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    // Only the first item is used, which matches the picker's one-item limit.
                    if (selectList.size() > 0) {
                        String path = selectList.get(0).getPath();
                        if (selectList.size() > 0) {
                            Log.e("MyPlugin", path);
                            FileMessage fileMessage = FileMessage.obtain(Uri.parse("file://" + path));
                            if (fileMessage != null) {
                                fileMessage.setType("bin");
                                // The message goes to userId as a private conversation. The three
                                // null arguments mean no caller-side push text or callback is
                                // given, so the send result is not observed here.
                                RongIM.getInstance().sendMessage(io.rong.imlib.model.Message.obtain(userId, Conversation.ConversationType.PRIVATE, fileMessage), null, null, null);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Only startSightRecord assigns this field, reading it from the launch intent.
     */
    private Conversation.ConversationType conversationType;

    /**
     * 跳转到小视频录制页面
     * 参数说明：
     * activity 是跳转 Activity 的上下文
     */
    private void startSightRecord(Activity activity) {
        // The intent extra is used with a default of 1 when the extra is absent.
        conversationType = Conversation.ConversationType.setValue(getIntent().getIntExtra("conversationType", 1));
        File file = null;
        // The RongCloud/Media folder under external storage is only chosen, and created if absent,
        // when write permission is granted; otherwise file keeps its null value.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            file = new File(Environment.getExternalStorageDirectory(),
                    "RongCloud/Media");
            if (!file.exists()) {
                file.mkdirs();
            }
        }

        Intent intent = new Intent(activity, SightRecordActivity.class);
        intent.putExtra("conversationType", conversationType.getValue());
        intent.putExtra("targetId", userId);
        intent.putExtra("recordSightDir", file.getAbsolutePath());

        // Caps the recording at 10, passed as the maxRecordDuration extra to SightRecordActivity.
        intent.putExtra("maxRecordDuration", 10);

        activity.startActivity(intent);
    }

    @Override
    public void onHttpSuccess(int tag, Message msg) {
        // Only tag 177, the blacklist answer, is handled. On success a toast is shown and the chat
        // screen closes.
        switch (tag) {
            case 177://拉入黑名单
                Bean bean = (Bean) msg.obj;
                ToastUtils.show("加入黑名单成功");
                finish();
                break;

        }
    }

    @Override
    public void onHttpError(int tag, String errorMsg) {
        // Every error is shown as a toast whatever the tag, and there is no loading state to hide.
        ToastUtils.show(errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyActivityManager.removeActivity(this);
        // Pairs with the guarded register in initView so this activity stops receiving GetVideo
        // events once destroyed.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Wraps url in a TestMessage, attaches extra, and sends it to targetId as a private
     * conversation. The callbacks only log the message content at each stage, so callers get no
     * result.
     */
    public void sendMyGiftMessage(String extra, String targetId, String url) {
        TestMessage testMessage = TestMessage.obtain(url);
        testMessage.setExtra(extra);
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE,
                testMessage);
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message sentMessage) {
                Log.e("发送消息onAttached", sentMessage.getContent().toString());
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message sentMessage) {
                Log.e("发送消息onSuccess", sentMessage.getContent().toString());
            }

            @Override
            public void onError(io.rong.imlib.model.Message sentMessage, RongIMClient.ErrorCode errorCode) {
                Log.e("发送消息onError", sentMessage.getContent().toString());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //使用ButterKnife
        ButterKnife.bind(this);
    }
}
