package com.example.admin.blinddatedemo.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.ImageUploadEnity;
import com.example.admin.blinddatedemo.model.bean.ListRZBean;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
import com.example.admin.blinddatedemo.util.GlideUtil;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 视频认证：选一段自我介绍视频上传，提交审核
 */
public class VideoActivity extends SwipeBackAppCompatActivity {

    private ImageView img;
    private TextView tvMessage;
    private MyOtherPresenter myOtherPresenter;
    private String path = "";
    private String status = "";

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, VideoActivity.class));
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_video;
    }

    @Override
    protected void initData() {
        myOtherPresenter = new MyOtherPresenter(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
        }
        ((TextView) findViewById(R.id.txtTitle)).setText("视频认证");
        img = findViewById(R.id.img);
        tvMessage = findViewById(R.id.tvMessage);
        img.setOnClickListener(v -> PictureSelector.create(VideoActivity.this)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .previewVideo(true)
                .isCamera(true)
                .forResult(PictureConfig.CHOOSE_REQUEST));
        findViewById(R.id.tvSubmit).setOnClickListener(v -> {
            if (status.equals("2")) {
                ToastShow("认证中无法修改，请耐心等待审核");
                return;
            }
            if (path.equals("")) {
                ToastShow("请选择认证视频");
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", PreferenceUtils.getValue("userId", ""));
            map.put("video", path);
            showLoading();
            myOtherPresenter.inputUserVideo(map);
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        map.put("statusCode", "2");
        myOtherPresenter.AllAuthentication(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                showLoading();
                myOtherPresenter.uploadImageQiniuyun(new File(selectList.get(0).getPath()));
                GlideUtil.setImage(this, img, selectList.get(0).getPath());
            }
        }
    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        super.onHttpSuccess(requestCode, msg);
        dismissLoading();
        if (requestCode == 108) {
            path = ((ImageUploadEnity) msg.obj).getResult().get_imageUrl();
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText("视频已上传，请提交认证");
        } else if (requestCode == 147) {
            new Commom2Dialog(mContext, R.style.dialog, "您的认证资料已提交，正在审核中，请耐心等待。", (dialog, confirm) -> finish()).show();
        } else if (requestCode == 146) {
            ListRZBean.ResultBean.VisualizeAuthenticationBean video = ((ListRZBean) msg.obj).getResult().getVisualizeAuthentication();
            if (video == null) {
                return;
            }
            status = video.getStatus();
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(status.equals("2") ? "认证中，请耐心等待" : status.equals("3") ? "已认证" : "认证失败，请重新上传");
        }
    }

    @Override
    public void onHttpError(int requestCode, String msg) {
        super.onHttpError(requestCode, msg);
        ToastShow(msg);
    }
}
