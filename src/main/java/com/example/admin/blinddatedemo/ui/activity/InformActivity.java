/*
 * Screen for reporting either a user or a dynamic post: the user picks a reason from a list the
 * server supplies, types a description and attaches at least one image, then submits. Submitting
 * takes two asynchronous steps through HomeDPresenter. The compressed images are uploaded first,
 * and when onHttpSuccess receives code 109 the returned image URL is sent with the text, reason
 * and target id through allReport. Code 178 shows a confirmation that closes the screen, and code
 * 199 fills the reason picker. The type extra decides whether dyId is sent as reportUserId (type
 * 1) or as dynamicId (any other value).
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.GridImageAdapter;
import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.model.bean.GetAllReportType;
import com.example.admin.blinddatedemo.model.bean.ImageUploadEnity;
import com.example.admin.blinddatedemo.presenter.HomeDPresenter;
import com.example.admin.blinddatedemo.ui.dialog.CheckItemDialog;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
import com.example.admin.blinddatedemo.util.FullyGridLayoutManager;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;
import com.example.admin.blinddatedemo.util.view.ClearEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InformActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.txtTitle)TextView txtTitle;
    @BindView(R.id.txtSetting)TextView txtSetting;
    @BindView(R.id.toolbar)Toolbar toolbar;
    @BindView(R.id.etContent)ClearEditText etContent;
    @BindView(R.id.recycler)RecyclerView recycler;
    @BindView(R.id.tvAddress)TextView tvAddress;
    @BindView(R.id.tvIsOpen)TextView tvIsOpen;
    @BindView(R.id.rlDy)RelativeLayout rlDy;
    @BindView(R.id.tvType)TextView tvType;
    @BindView(R.id.tvSubmit)TextView tvSubmit;



    private GridImageAdapter adapter;
    /**
     * Holds the current media selection, which the adapter, the preview handler, the picker's
     * preselection and the upload loop all read. It is replaced as a whole on each picker result,
     * never appended to.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * The same limit is given to the adapter and to the picker, so both cap the selection at 9.
     */
    private int maxSelectNum = 9;
    private HomeDPresenter homeDPresenter;
    /**
     * Id of the reported target, filled from the intent. getStringExtra gives null if the extra is
     * absent, and that null is then put into the report map as it is.
     */
    private String dyId = "";
    /**
     * A value of 1 means dyId is a user id; any other value means it is a post id. It defaults to
     * 1 and is also sent to the server as statusCode.
     */
    private int type = 1;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_jb;
    }

    @Override
    protected void initData() {
        homeDPresenter=new HomeDPresenter(this,this);
        dyId = getIntent().getStringExtra("dyId");
        type = getIntent().getIntExtra("type",1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The toolbar becomes the action bar with a back arrow and no built-in title, because
        // txtTitle shows the title instead.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }
        txtTitle.setText("举报");
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recycler.setAdapter(adapter);
        // Position is used directly as an index into selectList. The size guard ignores taps while
        // nothing is selected.
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // Per the case comments below, 1 opens image preview, 2 video and 3 audio; any
                    // other value does nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(InformActivity.this).themeStyle(R.style.picture_white_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(InformActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(InformActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });



        // The checks run in order: the reason still shows its default text, the content is empty,
        // or no image is chosen. Each failure shows a toast and stops.
        tvSubmit.setOnClickListener(v -> {
            if (tvType.getText().toString().equals("举报原因")) {
                ToastShow("请选择举报类型");
                return;
            }
            if (TextUtils.isEmpty(etContent.getText())) {
                ToastShow("举报内容不能为空");
                return;
            }
            if (selectList.size() <= 0) {
                ToastShow("图片必须上传一张");
                return;
            }
            // Only the upload starts here. The report itself is sent from onHttpSuccess once the
            // 109 reply arrives, and the loading indicator stays up in between.
            if (selectList.size() > 0) {
                showLoading();
                List<File> files = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    Log.e("图片-----》", media.getPath());
                    // The compressed file is uploaded, not the original path that is logged above.
                    files.add(new File(media.getCompressPath()));
                }

                homeDPresenter.uploadImageQiniuyuns(files);
            }else {
                showLoading();
                HashMap<String, Object> map=new HashMap<>();
                map.put("userId", PreferenceUtils.getValue("userId",""));
                map.put("type",tvType.getText().toString());
                map.put("content",etContent.getText().toString());
                map.put("image", img);
                map.put("content",etContent.getText().toString());
                if (type == 1) {
                    map.put("reportUserId", dyId);
                }else {
                    map.put("dynamicId", dyId);
                }
                map.put("statusCode",type);
                homeDPresenter.allReport(map);
            }
        });
        // Each tap requests the reason list with an empty map. The picker dialog opens only when
        // the 199 reply arrives, so repeated taps can open several dialogs.
        tvType.setOnClickListener(v -> {
            HashMap<String, Object> map=new HashMap<>();
            homeDPresenter.getAllReportType(map);

        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result changes the selection; a cancelled picker keeps the
        // earlier list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    //选择 pictureSelector
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Opens an image-only gallery in multiple mode with camera access and compression on, allowing
     * one to maxSelectNum images. The result comes back to onActivityResult under CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            int maxSelectNum = InformActivity.this.maxSelectNum;
            PictureSelector.create(InformActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_white_style)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.MULTIPLE)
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
                    .selectionMedia(selectList)
                    .minimumCompressSize(200)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through InformActivity_ViewBinding, which finds them under
        // the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    public void onHttpError(int errorCode, String msg) {
        super.onHttpError(errorCode, msg);
        dismissLoading();
        ToastShow(msg);
    }
    /**
     * URL of the uploaded image, set by the 109 reply and read only when the report map is built.
     */
    private String img = "";

    @Override
    public void onHttpSuccess(int whatCode, Message msg) {
        super.onHttpSuccess(whatCode, msg);
        // The 108 reply only shows a toast and does not touch the loading indicator.
        if (whatCode==108){
            ImageUploadEnity imageUploadEnity = (ImageUploadEnity) msg.obj;
            ToastUtils.show("上传成功");
        }else if (whatCode==109){
            dismissLoading();
            ImageUploadEnity imageUploadEnity = (ImageUploadEnity) msg.obj;
           img =  imageUploadEnity.getResult().get_imageUrl();
            showLoading();
            HashMap<String, Object> map=new HashMap<>();
            map.put("userId", PreferenceUtils.getValue("userId",""));
            map.put("type",tvType.getText().toString());
            map.put("content",etContent.getText().toString());
            map.put("image", img);
            map.put("content",etContent.getText().toString());
            // Both id keys are always sent, and the unused one is an empty string. For example,
            // type 1 with dyId "42" sends reportUserId "42" and dynamicId "".
            if (type == 1) {
                map.put("reportUserId", dyId);
                map.put("dynamicId", "");
            }else {
                map.put("dynamicId", dyId);
                map.put("reportUserId", "");
            }
            map.put("statusCode",type);
            homeDPresenter.allReport(map);
        }else if (whatCode == 178) {
            Bean obj = (Bean) msg.obj;
            dismissLoading();
            new Commom2Dialog(mContext, R.style.dialog, "你的举报提交成功，我们将尽快核实相关信息，对违背平台规则的用户进行封号处理",
                    new Commom2Dialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            finish();
                        }
                    }).setCel("知道了")
                    .show();
        }else if (whatCode==199){
            GetAllReportType obj = (GetAllReportType) msg.obj;
            if (obj.getResult().getReportTypes() != null){
                List<String> stringList=new ArrayList<>();
                for (GetAllReportType.ResultBean.ReportTypesBean reportTypesBean:obj.getResult().getReportTypes()){
                    stringList.add(reportTypesBean.getName());
                }
                stringList.add("取消");
                CheckItemDialog dialog=new CheckItemDialog(this,R.style.ActionSheetDialogStyle,this,stringList);
                dialog.setmGetDialogCheckListener(i -> {
                        if (i == stringList.size() - 1) {
                            dialog.dismiss();
                        } else {
                            tvType.setText(stringList.get(i));
                            dialog.dismiss();
                        }
                });
                dialog.show();
            }
        }
    }

    /**
     * Entry point for this screen: id is passed as dyId, and type decides whether it is sent as a
     * user id or a post id.
     */
    public static void startAction(Context context, String id,int type) {
        context.startActivity(new Intent(context, InformActivity.class).putExtra("dyId", id).putExtra("type",type));
    }
}
