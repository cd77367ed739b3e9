/*
 * Lets the signed-in user fill in and submit an education record: a school name, a level picked
 * from a list, and a certificate image. On start it asks the presenter for the stored record under
 * status code "5". When the reply carries an education entry, it fills the form, shows the image
 * and shows a review or failure notice. Picking an image uploads it at once, and the returned URL
 * lands in path, which submit requires. Each presenter reply comes back through onHttpSuccess or
 * onHttpError, keyed by request code, and both close the loading indicator.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.model.bean.ImageUploadEnity;
import com.example.admin.blinddatedemo.model.bean.ListRZBean;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.ui.dialog.CheckItemDialog;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
import com.example.admin.blinddatedemo.util.Enity;
import com.example.admin.blinddatedemo.util.GlideUtil;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 学历认证
 */
public class ActivityEducation extends SwipeBackAppCompatActivity {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etSchool)
    EditText etSchool;
    @BindView(R.id.tvCarNumber)
    TextView tvCarNumber;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    /**
     * Created in initData; initView already calls it for the first query, so it must be set before
     * initView runs.
     */
    private MyOtherPresenter myOtherPresenter;
    /**
     * Image URL sent as imageUrl on submit; empty means no certificate yet. It is set from an
     * upload reply or from the stored diploma.
     */
    private String path = "";
    /**
     * Last fetched record; it stays null until the code 146 reply arrives, so submit skips the
     * in-review check until then.
     */
    private ListRZBean listRZBean=null;
    @Override
    protected void initData() {
        myOtherPresenter = new MyOtherPresenter(this, this);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionbar = getSupportActionBar();
            if (actionbar != null) {
                actionbar.setDisplayHomeAsUpEnabled(true);
                actionbar.setDisplayShowTitleEnabled(false);
                actionbar.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }
        // 查询已提交的认证资料
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        map.put("statusCode", "5");
        myOtherPresenter.AllAuthentication(map);
        txtTitle.setText("学历认证");
        // Opens a single-image gallery picker with a camera option; the pick returns to
        // onActivityResult under CHOOSE_REQUEST.
        img.setOnClickListener(view -> {
            PictureSelector.create(ActivityEducation.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_white_style)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)
                    .previewVideo(true)
                    .enablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .isGif(false)
                    .openClickSound(false)
                    .minimumCompressSize(200)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        });
        tvCarNumber.setOnClickListener(v -> {
            // Choosing the last entry of Enity.xw only closes the sheet and leaves the text
            // unchanged; with five entries, index 4 just dismisses while index 2 writes entry 2.
            CheckItemDialog dialog = new CheckItemDialog(ActivityEducation.this, R.style.ActionSheetDialogStyle, this, Enity.xw);
            dialog.setmGetDialogCheckListener(position -> {
                if (position == Enity.xw.size() - 1) {
                    dialog.dismiss();
                } else {
                    tvCarNumber.setText(Enity.xw.get(position));
                    dialog.dismiss();
                }
            });
            dialog.show();

        });
        tvSubmit.setOnClickListener(view -> {
            //待审核中无法修改，请耐心等待审核
            if(listRZBean!=null&&listRZBean.getResult().getEducationSelection()!=null&&listRZBean.getResult().getEducationSelection().getStatus().equals("2")){
                ToastShow("认证中无法修改，请耐心等待审核");
                return;
            }
            // Checks run in order (school, level, image) and stop with a toast at the first one
            // that is empty.
            if (TextUtils.isEmpty(etSchool.getText())) {
                ToastUtils.show("学校名字不能为空");

                return;
            }
            if (TextUtils.isEmpty(tvCarNumber.getText())) {
                ToastUtils.show("请选择学历");

                return;
            }
            if (path.equals("")) {
                ToastUtils.show("请选择学历证书");
                return;
            }

            // All values go as strings; imageUrl is the uploaded URL, not a local file path.
            HashMap<String, Object> map_upload = new HashMap<>();
            map_upload.put("userId", PreferenceUtils.getValue("userId", ""));
            map_upload.put("school", etSchool.getText().toString());
            map_upload.put("education", tvCarNumber.getText().toString());
            map_upload.put("imageUrl", path);
            // The indicator is closed again in onHttpSuccess or onHttpError.
            showLoading();
            myOtherPresenter.inputEducationInfo(map_upload);

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so path keeps its previous value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Uploads the first selected file and previews the local file at once; path
                    // changes only when the upload reply arrives, so submitting earlier sends the
                    // old value or fails the empty check.
                    if (selectList.size() > 0) {
                        showLoading();
                        File file = new File(selectList.get(0).getPath());
                        myOtherPresenter.uploadImageQiniuyun(file);
                        GlideUtil.setImage(this, img, selectList.get(0).getPath());
                    }
                    break;
            }
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through ActivityEducation_ViewBinding; they stay null until
        // this runs.
        ButterKnife.bind(this);
    }

    /**
     * Takes no extras; the screen reads the user id from preferences itself.
     */
    public static void startAction(Context context) {
        context.startActivity(new Intent(context, ActivityEducation.class));
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_education;
    }

    @Override
    public void onHttpSuccess(int requestCode, Message message) {
        super.onHttpSuccess(requestCode, message);
        dismissLoading();
        // Code 108 carries the uploaded image; its URL replaces path, so a new pick overrides a
        // stored diploma.
        if (requestCode == 108) {
            ImageUploadEnity imageUploadEnity = (ImageUploadEnity) message.obj;
            path = imageUploadEnity.getResult().get_imageUrl();
            dismissLoading();
        } else if (127 == requestCode) {
            Bean bean = (Bean) message.obj;
            dismissLoading();
            Commom2Dialog bindAccountDialog = new Commom2Dialog(mContext, R.style.dialog, "您的认证资料已提交，正在审核中，请耐心等待。", (dialog, confirm) -> {
                finish();
            });
            bindAccountDialog.show();
        }else if(146==requestCode){
            listRZBean=(ListRZBean)message.obj;
            if(listRZBean.getResult().getEducationSelection()!=null){
                GlideUtil.setImage(this, img, listRZBean.getResult().getEducationSelection().getDiploma());
                // The stored diploma fills path only if no upload has set it yet, so an upload
                // that finished first is kept.
                if (TextUtils.isEmpty(path) && !TextUtils.isEmpty(listRZBean.getResult().getEducationSelection().getDiploma())) {
                    path = listRZBean.getResult().getEducationSelection().getDiploma();
                }
                etSchool.setText(listRZBean.getResult().getEducationSelection().getSchoolName());
                tvCarNumber.setText(listRZBean.getResult().getEducationSelection().getEducation());
                // Only statuses "2" and "4" show a message; any other status leaves tvMessage as
                // the layout sets it.
                if(listRZBean.getResult().getEducationSelection().getStatus().equals("2")){
                    tvMessage.setText("认证中，请耐心等待");
                    tvMessage.setVisibility(View.VISIBLE);
                }
                else if(listRZBean.getResult().getEducationSelection().getStatus().equals("4")){
                    // The failure reason is appended directly after the label, with no separator.
                    tvMessage.setText("认证失败"+listRZBean.getResult().getEducationSelection().getFailureReason());
                    tvMessage.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onHttpError(int requestCode, String msg) {
        // Any failure closes the indicator and toasts the server text; path and the form stay as
        // they were.
        super.onHttpError(requestCode, msg);
        dismissLoading();
        ToastUtils.show(msg);
    }

}
