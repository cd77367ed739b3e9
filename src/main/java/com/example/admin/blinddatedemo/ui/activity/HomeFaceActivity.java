package com.example.admin.blinddatedemo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.FaceDetector;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.ChatRestrictBean;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.model.bean.home.FacePair;
import com.example.admin.blinddatedemo.presenter.HomePresenter;
import com.example.admin.blinddatedemo.util.GlideUtil;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ronyun.RonYunUtill;
import com.example.admin.blinddatedemo.util.view.SpreadView;
import com.example.admin.blinddatedemo.util.view.WaveView;

import java.util.HashMap;
import java.util.Map;

/**
 * 颜值配：按颜值分为自己找一位颜值相当的异性
 * 没有颜值分时先在自己的头像上测出（正脸检测的置信度，0-100）并保存
 */
public class HomeFaceActivity extends SwipeBackAppCompatActivity {

    TextView txtTitle;
    TextView txtSetting;
    Toolbar toolbar;
    SpreadView spreadView;
    WaveView wave;
    ImageView imgHead;
    RelativeLayout rl1;
    RelativeLayout rl2;
    ImageView im1;
    ImageView im2;
    ImageView im3;
    ImageView im4;
    ImageView im5;
    TextView tvSubmit;
    ImageView imgMe;
    ImageView imgHe;
    TextView tv;
    TextView tvGet;
    ImageView imgLoad;
    ImageView imgUserHead;
    LinearLayout lyLoad;
    LinearLayout lyShow;

    private HomePresenter homePresenter;
    private UserBean userBean;
    private int faceScore;
    private String heId = "";
    private String heName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, HomeFaceActivity.class));
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_home_face;
    }

    @Override
    protected void initData() {
        homePresenter = new HomePresenter(this, this);
        try {
            userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
            faceScore = userBean.getResult().getUserInfo().getFaceScore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }
        txtTitle.setText("颜值配");
        String img = PreferenceUtils.getValue("img", "");
        GlideUtil.setImageRroud(this, imgHead, img);
        GlideUtil.setImage(this, imgMe, img);
        tv.setText(faceScore > 0 ? "我的颜值分：" + faceScore : "点击开始匹配，寻找颜值相当的TA");
        tvSubmit.setOnClickListener(v -> {
            lyLoad.setVisibility(View.GONE);
            lyShow.setVisibility(View.VISIBLE);
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", PreferenceUtils.getValue("userId", ""));
            if (faceScore > 0) {
                tv.setText("正在为您寻找有缘人…");
                homePresenter.facePair(map);
                return;
            }
            int score = measureFace(imgMe.getDrawable());
            if (score == 0) {
                ToastShow("未能在头像中识别到正脸，请更换清晰的正脸头像");
                return;
            }
            faceScore = score;
            map.put("faceScore", score);
            showLoading();
            homePresenter.saveFaceScore(map);
        });
        imgHe.setOnClickListener(v -> HomeDetailsActivity.startAction(this, heId));
        tvGet.setOnClickListener(v -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", PreferenceUtils.getValue("userId", ""));
            map.put("toUserId", heId);
            homePresenter.chatRestrict(map);
        });
    }

    /**
     * 头像中正脸的置信度 × 100，找不到人脸为 0
     */
    private int measureFace(Drawable drawable) {
        if (drawable == null || drawable.getIntrinsicWidth() < 2 || drawable.getIntrinsicHeight() < 1) {
            return 0;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth() & ~1, drawable.getIntrinsicHeight(), Bitmap.Config.RGB_565);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        FaceDetector.Face[] faces = new FaceDetector.Face[1];
        if (new FaceDetector(bitmap.getWidth(), bitmap.getHeight(), 1).findFaces(bitmap, faces) == 0 || faces[0] == null) {
            return 0;
        }
        return Math.max(1, Math.min(100, Math.round(faces[0].confidence() * 100)));
    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        super.onHttpSuccess(requestCode, msg);
        dismissLoading();
        if (requestCode == 168) {
            if (userBean != null) {
                userBean.getResult().getUserInfo().setFaceScore(faceScore);
                MySharedPreferences.setData(UserBean.sharedPreferences, userBean);
            }
            tv.setText("我的颜值分：" + faceScore + "，正在为您寻找有缘人…");
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", PreferenceUtils.getValue("userId", ""));
            homePresenter.facePair(map);
        } else if (requestCode == 169) {
            Map<?, ?> he = (Map<?, ?>) ((Map<?, ?>) ((FacePair) msg.obj).getResult()).get("userInfo");
            heId = String.valueOf(he.get("id"));
            heName = String.valueOf(he.get("nickname"));
            int heScore = (int) Double.parseDouble(String.valueOf(he.get("faceScore")));
            GlideUtil.setImage(this, imgHe, String.valueOf(he.get("headImage")));
            GlideUtil.setImageRroud(this, imgUserHead, String.valueOf(he.get("headImage")));
            // 颜值分每相差 10 分少一颗心
            int hearts = Math.max(1, 5 - Math.abs(heScore - faceScore) / 10);
            ImageView[] ims = {im1, im2, im3, im4, im5};
            for (int i = 0; i < ims.length; i++) {
                ims[i].setImageResource(R.mipmap.heart);
                ims[i].setVisibility(i < hearts ? View.VISIBLE : View.INVISIBLE);
            }
            tv.setText(heName + "  颜值分：" + heScore);
            lyShow.setVisibility(View.GONE);
            lyLoad.setVisibility(View.VISIBLE);
            tvSubmit.setText("再配一次");
        } else if (requestCode == 207) {
            ChatRestrictBean chatRestrictBean = (ChatRestrictBean) msg.obj;
            RonYunUtill.sendMessage(this, heId, heName, chatRestrictBean.getResult().getStatus());
        }
    }

    @Override
    public void onHttpError(int requestCode, String msg) {
        super.onHttpError(requestCode, msg);
        if (requestCode == 168) {
            faceScore = 0;
        }
        tv.setText(msg);
        ToastShow(msg);
    }
}
