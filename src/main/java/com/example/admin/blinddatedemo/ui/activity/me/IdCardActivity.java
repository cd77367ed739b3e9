/*
 * Runs identity verification: the front of an ID card is photographed with the OCR camera,
 * recognized to extract name, ID number and address, previewed, and uploaded through
 * LoginActivityPresenter. A second image can be picked from the gallery and uploaded the same way.
 * Upload replies (what 108) store the returned URL in idCardFront or idCardHand depending on
 * UploadImageType, which must be set just before each upload starts. Submit needs both the
 * uploaded front URL and the recognized fields. It sends them with sex, age, birth date,
 * constellation and zodiac derived from the number. The reply (what 106) updates the cached
 * UserBean and leaves the page according to type.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.model.bean.ImageUploadEnity;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.presenter.LoginActivityPresenter;
import com.example.admin.blinddatedemo.ui.activity.LoginActivity;
import com.example.admin.blinddatedemo.ui.activity.RegAddInfActivity;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.util.FileUtil;
import com.example.admin.blinddatedemo.util.GlideUtil;
import com.example.admin.blinddatedemo.util.IdCardUtil;
import com.example.admin.blinddatedemo.util.MPermissionUtils;
import com.example.admin.blinddatedemo.util.MyActivityManager;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.RegularUtil;
import com.example.admin.blinddatedemo.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import eo.cn.pictureselectortoll.utils.PhotoUtils;

import io.rong.imkit.RongIM;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * @ClassName IdCardActivity
 * @Description 身份认证
 **/
public class IdCardActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Shows the scanned front of the card; a click opens the OCR camera, and after a successful
     * recognition the captured file is loaded here.
     */
    @BindView(R.id.imgZ)
    ImageView imgZ;
    /**
     * Shows the picked second image; a click opens the gallery picker, whose result is previewed
     * here and uploaded.
     */
    @BindView(R.id.imgF)
    ImageView imgF;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Absolute path of the captured front image, set when the camera returns and again in
     * recIDCard before it is previewed in imgZ.
     */
    private String idZ = "";
    /**
     * Compressed path of the image picked through imgF; this file is what gets uploaded while
     * UploadImageType is 1.
     */
    private String idF = "";
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Request code whose result supplies username and idcard through intent extras.
     */
    private static final int INTO_IDCARDSCAN_PAGE = 100;// 身份证扫描页面
    /**
     * Request code for the OCR CameraActivity started from imgZ; its result triggers recognition
     * in onActivityResult.
     */
    private static final int REQUEST_CODE_CAMERA = 102;//扫描返回
    private final int CHOOSE_PHOTO = 2;
    /**
     * Set true only by the initAccessToken success callback and never reset; until then
     * checkTokenStatus blocks the camera.
     */
    private boolean hasGotToken = false;
    /**
     * Remote image URL taken from an upload reply (what 108) while UploadImageType is 0; submit
     * refuses to run while it is still empty.
     */
    private String idCardFront = "";
    /**
     * Remote URL stored by the same upload reply when UploadImageType is 1.
     */
    private String idCardHand = "";
    private LoginActivityPresenter basePresenter;
    /**
     * Name, ID number and address filled by OCR recognition; submit requires all three and derives
     * sex, age, birth date and more from idcard.
     */
    private String username, idcard, home;
    /**
     * Entry mode from the intent extra, default 0: modes 0 and 2 get the exit-confirm dialog and
     * go on to RegAddInfActivity after success, other values just close the page.
     */
    private int type = 0;
    /**
     * Cached user object read from shared preferences at submit time and written back, updated,
     * when authentication succeeds.
     */
    private UserBean userBean;
    private int UploadImageType = 0;//上传图片1-手持,0-正面


    @Override
    protected void initData() {
        // A missing extra yields 0, which behaves like mode 2 for the back button.
        type = getIntent().getIntExtra("type", 0);
        basePresenter = new LoginActivityPresenter(IdCardActivity.this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            final ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }
        // For modes 0 and 2 the toolbar back arrow does not simply close the page: it asks for
        // confirmation and then logs the user out.
        if (type == 2 || type == 0) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new CommomDialog(IdCardActivity.this, R.style.dialog, "婚姻是件严肃的事，是否确定退出实名返回登录注册页面",
                            new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    // On confirm the stored userId is cleared, every tracked
                                    // activity is removed, the chat session and push alias are
                                    // dropped and the login page is opened.
                                    if (confirm) {
                                        PreferenceUtils.commit("userId", null);
                                        MyActivityManager.removeAllActivities();
                                        RongIM.getInstance().logout();
                                        LoginActivity.startAction(IdCardActivity.this);
                                        JPushInterface.deleteAlias(IdCardActivity.this, 0);
                                        dialog.dismiss();
                                    }
                                }
                            }).setTitle("").setTextTwo("再考虑下", "确定").show();
                }
            });
        }
        txtTitle.setText("身份认证");
        // The token fetch is asynchronous; imgZ clicks are refused until its success callback sets
        // hasGotToken.
        initAccessToken();
        tvSubmit.setOnClickListener(view -> {
            // idCardFront is only set by an upload reply after the front image was recognized, so
            // this checks that the front flow got that far.
            if (idCardFront.equals("")) {
                ToastUtils.show("请选择图片");
                return;
            }
            // username, idcard and home come from recognition; any empty or null value stops the
            // submit with a rescan prompt.
            if (TextUtils.isEmpty(idcard) || TextUtils.isEmpty(home) || TextUtils.isEmpty(username)) {
                ToastUtils.show("用户信息错误，请重新扫描");
            } else {
                // A failed read is swallowed, leaving userBean as it was; the 106 handler later
                // writes through this object.
                try {
                    userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
                } catch (Exception e) {

                }
                // The loading indicator stays up until onHttpSuccess (106) or onHttpError
                // dismisses it.
                showLoading();
                HashMap<String, Object> map = new HashMap<>();
                map.put("userId", PreferenceUtils.getValue("userId", null));
                map.put("idCardFront", idCardFront);
                map.put("idCardHand", "默认");
                map.put("name", username);
                // Sex, age, constellation, zodiac animal and birth date are all derived from the
                // ID number by IdCardUtil rather than taken from the OCR result.
                map.put("sex", IdCardUtil.getGenderByIdCard(idcard));
                map.put("age", IdCardUtil.getAgeByIdCard(idcard) + "");
                map.put("domicile", home);
                map.put("idCardNum", idcard);
                // The constellation is computed from the month and day parts of the number.
                map.put("constellation", IdCardUtil.getConstellation(IdCardUtil.getMonthByIdCard(idcard), IdCardUtil.getDateByIdCard(idcard)));
                map.put("animal", IdCardUtil.getShengXiao(idcard) + "");
                // The birth part of the number is parsed as yyyyMMdd in the device time zone, so
                // the value sent is the epoch milliseconds of local midnight on that day, as
                // decimal text.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                Date date = null;
                try {
                    date = sdf.parse(IdCardUtil.getBirthByIdCard(idcard));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                map.put("birthDate", date.getTime() + "");
                // The presenter answers through onHttpSuccess with what 106 or through
                // onHttpError.
                basePresenter.idenAuthentication(map);
            }
        });


        imgZ.setOnClickListener(v -> {
            // checkTokenStatus already shows its own long toast when the token is missing, so this
            // adds a second message.
            if (!checkTokenStatus()) {
                ToastUtils.show("身份识别token获取失败");
                return;
            }
            // The native camera model is initialized here because the intent below sets
            // KEY_NATIVE_MANUAL; the error callback takes no action for any code, so the camera is
            // still opened.
            CameraNativeHelper.init(IdCardActivity.this, OCR.getInstance().getLicense(),
                    new CameraNativeHelper.CameraNativeInitCallback() {
                        @Override
                        public void onError(int errorCode, Throwable e) {
                            switch (errorCode) {
                                case 10:
                                case 11:
                                case 12:
                                    break;
                                default:
                                    String.valueOf(errorCode);
                                    break;
                            }

                        }
                    });
            // Storage and camera permissions are requested under code 4; the camera opens only
            // from onPermissionGranted, and the system answer arrives through
            // onRequestPermissionsResult below.
            MPermissionUtils.requestPermissionsResult(this,
                    4,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                    new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {

                            Intent intent = new Intent(IdCardActivity.this, CameraActivity.class);
                            // The camera writes its picture to FileUtil.getSaveFile, the same call
                            // onActivityResult uses to find the file for recognition.
                            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                                    FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                            intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, true);
                            // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
                            // 请手动使用CameraNativeHelper初始化和释放模型
                            intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL, true);
                            // Fixes the capture to the front side, so the result comes back with
                            // CONTENT_TYPE_ID_CARD_FRONT and the front recognition branch runs.
                            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                            startActivityForResult(intent, REQUEST_CODE_CAMERA);


                        }

                        @Override
                        public void onPermissionDenied() {
                            MPermissionUtils.showTipsDialog(IdCardActivity.this);
                        }
                    });


        });
        imgF.setOnClickListener(view -> {
            // Marks the next upload reply as the hand-held image; recIDCard sets it back to 0
            // before its own upload, and the flag is only read when a what 108 reply arrives.
            UploadImageType = 1;
            // Single-image gallery picker with compression on; its result arrives as
            // PictureConfig.CHOOSE_REQUEST, where the compressed path is used.
            PictureSelector
                    .create(IdCardActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_white_style)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.SINGLE)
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
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through IdCardActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * type is read back in initData; see the field for how 0, 2 and other values differ.
     */
    public static void startAction(Context context, int type) {
        Intent intent = new Intent(context, IdCardActivity.class).putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_id_card;
    }

    /**
     * Returns the token flag and shows a long toast when it is false.
     */
    private boolean checkTokenStatus() {
        if (!hasGotToken) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }

    /**
     * Fetches the OCR access token using the SDK license; only success sets hasGotToken, while
     * failure just reports the error message.
     */
    private void initAccessToken() {
        OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                String token = result.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                ToastUtils.show("licence方式获取token失败" + error.getMessage());
                Log.e("输出", error.getMessage());
            }
        }, getApplicationContext());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_PHOTO:
                if (resultCode == RESULT_OK && null != data) {
                    String imagePath = PhotoUtils.getPath(IdCardActivity.this, data.getData());
                    Log.e("图片路径", imagePath);
                    // Compresses the picked file with Tiny, target size 1024, before reacting to
                    // the result.
                    Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                    options.size = 1024;
                    Tiny.getInstance().source(imagePath).asFile().withOptions(options).compress(new FileCallback() {
                        @Override
                        public void callback(boolean isSuccess, String outfile, Throwable t) {
                            if (isSuccess) {
                                showLoading();

                            } else {
                                ToastUtils.show("图片上传失败");
                            }
                        }
                    });
                }
                break;
            case REQUEST_CODE_CAMERA:
                // showLoading here is matched by dismissLoading in recIDCard's failure paths or,
                // after a successful recognition, by the upload reply.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        showLoading();
                        String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                        String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                        idZ = filePath;
                        // Front and back captures go to recIDCard with the matching side constant;
                        // this screen only launches front captures.
                        if (!TextUtils.isEmpty(contentType)) {
                            if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                                recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                            } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                                recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
                            }
                        }
                    }
                }
                break;
            case PictureConfig.CHOOSE_REQUEST:
                // Only the first selected item is used; its compressed path is previewed in imgF
                // and uploaded, with UploadImageType already 1 from the click.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    idF = selectList.get(0).getCompressPath();
                    GlideUtil.setImage(IdCardActivity.this, imgF, idF);
                    showLoading();

                    basePresenter.uploadImageQiniuyun(new File(idF));
                }
                break;
            case INTO_IDCARDSCAN_PAGE:
                if (resultCode == RESULT_OK) {
                    // Reads name and number from the returned extras; nothing is uploaded on this
                    // path.
                    Bundle extras = data.getExtras();
                    username = extras.getString("username");
                    idcard = extras.getString("idcard");
                    home = extras.getString("");
                    ToastUtils.show(username + idcard);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the image file to the OCR service for the given side and, on a valid result, previews
     * and uploads it. The caller must already have shown loading: each failure branch dismisses
     * it, and the success branch leaves it for the upload reply.
     */
    private void recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        File file = new File(filePath);
        param.setImageFile(file);
        idZ = file.getAbsolutePath();
        param.setIdCardSide(idCardSide);
        // Direction detection lets the SDK handle a rotated card photo.
        param.setDetectDirection(true);
        param.setImageQuality(20);
        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // A null ID number counts as unrecognized; a null name or address makes toString
                // throw, which the catch turns into the same message.
                if (result.getIdNumber() != null) {
                    try {
                        username = result.getName().toString();
                        idcard = result.getIdNumber().toString();
                        home = result.getAddress().toString();
                        // The recognized number must pass RegularUtil.isCard before the image is
                        // previewed or uploaded.
                        if (!RegularUtil.isCard(idcard)) {
                            dismissLoading();
                            ToastShow("身份证识别不对，请重新扫描");
                            return;
                        }
                        GlideUtil.setImageNoCach(IdCardActivity.this, imgZ, idZ);
                        // Set right before the upload so the what 108 reply stores its URL in
                        // idCardFront.
                        UploadImageType = 0;
                        basePresenter.uploadImageQiniuyun(file);
                    } catch (Exception e) {
                        dismissLoading();
                        ToastUtils.show("无法识别该图片");
                    }
                } else {
                    dismissLoading();
                    ToastUtils.show("无法识别该图片");

                }
            }

            @Override
            public void onError(OCRError error) {
                dismissLoading();
                ToastUtils.show("扫描识别失败,请重新扫描");
            }
        });
    }


    /**
     * Dispatches presenter replies by code: 108 is an image upload, 106 the identity
     * authentication.
     */
    @Override
    public void onHttpSuccess(int what, Message msg) {
        super.onHttpSuccess(what, msg);
        switch (what) {
            case 108:
                ImageUploadEnity fileEnity = (ImageUploadEnity) msg.obj;
                // The slot that gets the URL depends on UploadImageType when the reply arrives,
                // which is the value set for the most recently started upload.
                if (UploadImageType == 0) {
                    idCardFront = fileEnity.getResult().get_imageUrl();
                } else {
                    idCardHand = fileEnity.getResult().get_imageUrl();
                }
                dismissLoading();
                ToastUtils.show("图片上传成功");
                break;
            case 106:
                // Authentication succeeded: the cached user gets authentication status "2" and the
                // sex, birth date and age derived from idcard, computed as in the submit request,
                // and is then saved.
                Bean ment = (Bean) msg.obj;
                ToastUtils.show(ment.getMessage());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                Date date = null;
                try {
                    date = sdf.parse(IdCardUtil.getBirthByIdCard(idcard));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                userBean.getResult().getUserInfo().setIdenAuthentication("2");
                userBean.getResult().getUserInfo().setSex(IdCardUtil.getGenderByIdCard(idcard));
                userBean.getResult().getUserInfo().setBirthDate(date.getTime() + "");
                userBean.getResult().getUserInfo().setAge(IdCardUtil.getAgeByIdCard(idcard) + "");
                // Appending "" stores the text "null" rather than null if a field is missing.
                PreferenceUtils.commit("idCardNum", idcard + "");
                PreferenceUtils.commit("userName", username + "");
                MySharedPreferences.setData(UserBean.sharedPreferences, userBean);
                // Modes 0 and 2 clear the activity stack and continue to RegAddInfActivity, with
                // mode 2 also finishing this page explicitly; any other mode just returns to the
                // previous page.
                if (type == 0) {
                    MyActivityManager.removeAllActivities();
                    RegAddInfActivity.startAction(this);
                    dismissLoading();
                }else if(type==2){
                    MyActivityManager.removeAllActivities();
                    RegAddInfActivity.startAction(this);
                    finish();
                    dismissLoading();
                }
                else {
                    finish();
                    dismissLoading();
                }
                break;
        }
    }

    /**
     * Forwards the result to MPermissionUtils, which issued request code 4 from the imgZ handler.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Any failed request, upload or authentication, ends the loading state and shows the server's
     * message.
     */
    @Override
    public void onHttpError(int what, String message) {
        super.onHttpError(what, message);
        dismissLoading();
        ToastUtils.show(message);
    }
}
