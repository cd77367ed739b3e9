/*
 * Shows a bundled video as a full-screen portrait splash and then routes the user to the next
 * screen. Four sources make this routing decision: the video finishing, a tap on the ly overlay, a
 * tap on tvJb, and a posted Splash event. Each one reads the "GuideActivity" and "userId"
 * preferences and the UserBean cached in onCreate, opens one activity and finishes. Network
 * results arrive through the BaseView callbacks: code 105 stores a user and goes to MainActivity,
 * and code 180 swaps in a new video path. EventBus registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.example.admin.blinddatedemo.EvenEnity.Splash;
import com.example.admin.blinddatedemo.MainActivity;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.EnteringSpread;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.presenter.BaseView;
import com.example.admin.blinddatedemo.presenter.OpenPresenter;
import com.example.admin.blinddatedemo.ui.activity.me.AddPersonalInfActivity;
import com.example.admin.blinddatedemo.ui.activity.me.IdCardActivity;
import com.example.admin.blinddatedemo.util.MyActivityManager;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;
import com.example.admin.blinddatedemo.util.view.CustomerVideoView;
import com.example.admin.blinddatedemo.util.view.OpenJZDSTD;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SplashActivity extends AppCompatActivity implements BaseView {

    @BindView(R.id.splash)
    ImageView splash;
    private OpenPresenter openPresenter;
    @BindView(R.id.video_view)
    CustomerVideoView videoView;
    private int timeLong = 0;
    /**
     * Cached user read once in onCreate. Every routing branch reads this copy.
     */
    private UserBean userBean;
    @BindView(R.id.tvJb)
    TextView tvJb;
    @BindView(R.id.jzvdstd)
    OpenJZDSTD jzvdstd;
    @BindView(R.id.ly)
    LinearLayout ly;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // Registration must come before any Splash event can reach onEvent. onDestroy removes it.
        EventBus.getDefault().register(this);
        openPresenter = new OpenPresenter(this, this);
        try {
            // A failed read is only printed and leaves userBean null. Once a userId exists, every
            // routing path then falls through to LoginActivity.
            userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Hides the navigation bar in immersive mode so the video fills the screen.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(params);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window1 = this.getWindow();
            // On API 21 and above, the translucent flags are cleared and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added, because setStatusBarColor only takes
            // effect under those flags. The layout flags let content draw under the now
            // transparent status bar.
            window1.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window1.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window1.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window1.setStatusBarColor(Color.TRANSPARENT);
            window1.setNavigationBarColor(Color.BLACK);
        }
        String uriUrl = "android.resource://" + this.getPackageName() + "/" + R.raw.ml;
        videoView.setVideoURI(Uri.parse(uriUrl));

        // When playback reaches its end the user is routed. This listener and the two click
        // listeners below share one decision tree and differ only in their logout steps.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.e("日志打印，暂停", "测试");
                // A missing GuideActivity key defaults to "0", the only value that allows the
                // stored-login checks. Any other value goes straight to LoginActivity.
                String value = PreferenceUtils.getValue("GuideActivity", "0");
                // A null userId means no stored login, so LoginActivity opens.
                String userId = PreferenceUtils.getValue("userId", null);
                if (value.equals("0")) {
                    if (userId == null) {
                        Intent intent = new Intent();
                        intent.setClass(SplashActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        // Every level of the user chain must be present, or the user logs in
                        // again. Example: GuideActivity absent, userId "42", authentication "2",
                        // head image "a.jpg" and occupation "teacher" pass every check below and
                        // open MainActivity.
                        if (userBean != null && userBean.getResult() != null && userBean.getResult().getUserInfo() != null) {
                            // Authentication values "1" and "4" send the user to IdCardActivity
                            // with argument 2 before anything else is checked.
                            if (userBean.getResult().getUserInfo().getIdenAuthentication().equals("1") || userBean.getResult().getUserInfo().getIdenAuthentication().equals("4")) {
                                IdCardActivity.startAction(SplashActivity.this, 2);
                            } else {
                                // If the head image is non-null and either it or the occupation is
                                // empty, the saved login is cleared, the logout steps below run,
                                // and LoginActivity opens.
                                if (userBean.getResult().getUserInfo().getHeadImage() != null && (userBean.getResult().getUserInfo().getHeadImage().equals("") || "".equals(userBean.getResult().getUserInfo().getOccupation()))) {
                                    //删除保存的用户信息
                                    PreferenceUtils.commit("userId", null);
                                    MyActivityManager.removeAllActivities();       //删除所有的activity
                                    RongIM.getInstance().logout();            //融云注销
                                    LoginActivity.startAction(SplashActivity.this);
                                    JPushInterface.deleteAlias(SplashActivity.this, 0);   //删除极光别名
                                    // The return skips the finish() at the end of the listener.
                                    return;
                                } else {
                                    if (userBean.getResult().getUserInfo().getHeadImage() != null && userBean.getResult().getUserInfo().getHeadImage().equals("")) {
                                        RegAddInfActivity.startAction(SplashActivity.this);
                                    } else {
                                        if (userBean.getResult().getUserInfo().getHeadImage() != null && "".equals(userBean.getResult().getUserInfo().getOccupation())) {

                                            AddPersonalInfActivity.startAction(SplashActivity.this, 0, null);
                                        } else {
                                            // MainActivity opens only when the checks above find
                                            // nothing missing.
                                            MainActivity.startAction(SplashActivity.this);
                                        }
                                    }
                                }
                            }
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(SplashActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                // Finishing removes the splash, so Back from the next screen does not return to
                // it.
                finish();
            }
        });
        //点击视频跳过
        ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = PreferenceUtils.getValue("GuideActivity", "0");
                String userId = PreferenceUtils.getValue("userId", null);
                // Playback is paused before navigating so the video does not keep running while
                // the next screen opens.
                videoView.pause();
                if (value.equals("0")) {
                    if (userId == null) {
                        Intent intent = new Intent();
                        intent.setClass(SplashActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        if (userBean != null && userBean.getResult() != null && userBean.getResult().getUserInfo() != null) {
                            if (userBean.getResult().getUserInfo().getIdenAuthentication().equals("1") || userBean.getResult().getUserInfo().getIdenAuthentication().equals("4")) {
                                IdCardActivity.startAction(SplashActivity.this, 2);
                            } else {
                                if (userBean.getResult().getUserInfo().getHeadImage() != null && (userBean.getResult().getUserInfo().getHeadImage().equals("") || "".equals(userBean.getResult().getUserInfo().getOccupation()))) {
                                    //删除保存的用户信息
                                    PreferenceUtils.commit("userId", null);
                                    // Unlike the completion path, this path also blanks the stored
                                    // chatId, and it sets the JPush alias to an empty string
                                    // instead of deleting it.
                                    PreferenceUtils.commit("chatId","");
                                    MyActivityManager.removeAllActivities();       //删除所有的activity
                                    RongIM.getInstance().logout();            //融云注销
                                    LoginActivity.startAction(SplashActivity.this);
                                    JPushInterface.setAlias(SplashActivity.this, 0, "");   //设置极光别名为空
                                    return;
                                } else {
                                    if (userBean.getResult().getUserInfo().getHeadImage() != null && userBean.getResult().getUserInfo().getHeadImage().equals("")) {
                                        RegAddInfActivity.startAction(SplashActivity.this);
                                    } else {
                                        if (userBean.getResult().getUserInfo().getHeadImage() != null && "".equals(userBean.getResult().getUserInfo().getOccupation())) {

                                            AddPersonalInfActivity.startAction(SplashActivity.this, 0, null);
                                        } else {
                                            MainActivity.startAction(SplashActivity.this);
                                        }
                                    }
                                }
                            }
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(SplashActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });

        // A tap on tvJb runs the same routing. Its logout branch only clears userId and chatId,
        // logs out of RongIM and starts LoginActivity directly. It does not close other activities
        // or touch the JPush alias.
        tvJb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String value = PreferenceUtils.getValue("GuideActivity", "0");
                String userId = PreferenceUtils.getValue("userId", null);
                if (value.equals("0")) {
                    if (userId == null) {
                        Intent intent = new Intent();
                        intent.setClass(SplashActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        if (userBean != null && userBean.getResult() != null && userBean.getResult().getUserInfo() != null) {
                            if (userBean.getResult().getUserInfo().getIdenAuthentication().equals("1") || userBean.getResult().getUserInfo().getIdenAuthentication().equals("4")) {
                                IdCardActivity.startAction(SplashActivity.this, 2);
                            } else {
                                if (userBean.getResult().getUserInfo().getHeadImage() != null && (userBean.getResult().getUserInfo().getHeadImage().equals("") || "".equals(userBean.getResult().getUserInfo().getOccupation()))) {
                                    //删除保存的用户信息
                                    PreferenceUtils.commit("userId", null);
                                    PreferenceUtils.commit("chatId","");
                                    RongIM.getInstance().logout();            //融云注销
                                    Intent intent = new Intent();
                                    intent.setClass(SplashActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    return;
                                } else {
                                    if (userBean.getResult().getUserInfo().getHeadImage() != null && userBean.getResult().getUserInfo().getHeadImage().equals("")) {
                                        RegAddInfActivity.startAction(SplashActivity.this);
                                    } else {
                                        if (userBean.getResult().getUserInfo().getHeadImage() != null && "".equals(userBean.getResult().getUserInfo().getOccupation())) {

                                            AddPersonalInfActivity.startAction(SplashActivity.this, 0, null);
                                        } else {
                                            MainActivity.startAction(SplashActivity.this);
                                        }
                                    }
                                }
                            }
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(SplashActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });

        // Once the video is prepared, an info listener watches for the first rendered frame.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {

                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        // On MEDIA_INFO_VIDEO_RENDERING_START, a background thread waits 500 ms
                        // and then makes ly's background transparent. The layer covering the video
                        // therefore clears half a second after the first frame is drawn.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            new Thread() {
                                public void run() {
                                    super.run();
                                    try {
                                        Thread.sleep(500);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    // The view change has to run on the UI thread, so it is posted
                                    // with runOnUiThread after the sleep.
                                    SplashActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ly.setBackgroundColor(getResources().getColor(R.color.transparent));
                                        }
                                    });
                                }
                            }.start();
                            // Returning true marks this info event as handled. All other events
                            // return false.
                            return true;
                        }

                        return false;
                    }
                });

            }
        });

    }


    /**
     * Runs on the posting thread, since no threadMode is given. Its check is shorter than the
     * listeners' check: after the authentication test, a non-empty head image opens MainActivity
     * and a null or empty one opens RegAddInfActivity. It has no logout branch and no occupation
     * check.
     */
    @Subscribe
    public void onEvent(Splash splash) {
        String value = PreferenceUtils.getValue("GuideActivity", "0");
        String userId = PreferenceUtils.getValue("userId", null);
        if (value.equals("0")) {
            if (userId == null) {
                Intent intent = new Intent();
                intent.setClass(SplashActivity.this, LoginActivity.class);
                startActivity(intent);
            } else {
                if (userBean != null && userBean.getResult() != null && userBean.getResult().getUserInfo() != null) {
                    if (userBean.getResult().getUserInfo().getIdenAuthentication().equals("1") || userBean.getResult().getUserInfo().getIdenAuthentication().equals("4")) {
                        IdCardActivity.startAction(SplashActivity.this, 2);
                    } else {
                        if (userBean.getResult().getUserInfo().getHeadImage() != null && !userBean.getResult().getUserInfo().getHeadImage().equals("")) {
                            MainActivity.startAction(SplashActivity.this);
                        } else {
                            RegAddInfActivity.startAction(SplashActivity.this);
                        }
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        } else {
            Intent intent = new Intent();
            intent.setClass(SplashActivity.this, LoginActivity.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * This empty override ignores Back while the splash is showing.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback starts on every resume, so a splash that was paused in the background continues
        // when it returns.
        videoView.start();
    }

    @Override
    protected void onPause() {
        videoView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the finished activity no longer receives Splash
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHttpSuccess(int what, Message message) {
        // Code 105 carries a UserBean in message.obj. It is cached under the key onCreate reads,
        // and its fields are committed as strings, so any null field becomes the text "null".
        // RongIM is then connected with its token and MainActivity opens.
        if (what == 105) {
            // This local variable shadows the field, so the field keeps the copy read in onCreate.
            UserBean userBean = (UserBean) message.obj;
            MySharedPreferences.setData(UserBean.sharedPreferences, userBean);
            PreferenceUtils.commit("userId", userBean.getResult().getUserInfo().getId() + "");
            PreferenceUtils.commit("idCardNum", userBean.getResult().getUserInfo().getIdCardNum() + "");
            PreferenceUtils.commit("phone", userBean.getResult().getUserInfo().getPhone() + "");
            PreferenceUtils.commit("userName", userBean.getResult().getUserInfo().getName() + "");
            PreferenceUtils.commit("img", userBean.getResult().getUserInfo().getHeadImage() + "");
            connect(userBean.getResult().getUserInfo().getRyToken());
            Toast.makeText(SplashActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
            MainActivity.startAction(SplashActivity.this);
            finish();
        } else if (what == 180) {
            EnteringSpread enteringSpread = (EnteringSpread) message.obj;
            if (enteringSpread.getResult() != null) {
                videoView.setVideoPath(enteringSpread.getResult().getSpread());
                videoView.start();

            }
        }
    }

    /**
     * <p>连接融云服务器。</p>
     *
     * @param token 从服务端获取的用户身份令牌（Token）。
     */
    private void connect(String token) {

        // RongIM.connect reports back through this callback: a bad token and a failure each show a
        // toast, and a success is only logged.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {

            /**
             * Token 错误
             */
            @Override
            public void onTokenIncorrect() {
                ToastUtils.show("Token 错误");
            }

            /**
             * 连接融云成功
             *
             * @param userid 当前 token 对应的用户 id
             */
            @Override
            public void onSuccess(String userid) {
                Log.d("LoginActivity", "--onSuccess" + userid + "///" + token);
            }

            /**
             * 连接融云失败
             *
             * @param errorCode 错误码
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtils.show("连接融云失败" + errorCode.getMessage());
            }
        });
    }

    @Override
    public void onHttpError(int what, String msssage) {
        // Errors for any request code are only shown as a toast. Routing is left to the video and
        // tap listeners.
        ToastUtils.show(msssage);
    }
}
