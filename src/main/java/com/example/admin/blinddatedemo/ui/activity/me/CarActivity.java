/*
 * Lets the user verify a car by photographing a vehicle licence, reading its brand and model with
 * the OCR SDK, uploading the photo, and submitting both to the server for review. On start it
 * loads any earlier car verification record and fetches an OCR access token in parallel. The
 * camera button is blocked until the token arrives. A capture is recognized first, and only a
 * successful parse leads to the upload. The upload's returned URL is stored in path, which submit
 * requires together with a non-empty car name. Server replies all arrive in onHttpSuccess, told
 * apart by their request code.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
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

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.model.bean.CarOrcEnity;
import com.example.admin.blinddatedemo.model.bean.ImageUploadEnity;
import com.example.admin.blinddatedemo.model.bean.ListRZBean;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
import com.example.admin.blinddatedemo.util.Base64Util;
import com.example.admin.blinddatedemo.util.FileUtil;
import com.example.admin.blinddatedemo.util.GlideUtil;
import com.example.admin.blinddatedemo.util.HttpUtil;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;
import com.example.admin.blinddatedemo.util.carorc.RecognizeService;
import com.google.gson.Gson;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CarActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Every server call goes through this presenter, and its replies come back to onHttpSuccess or
     * onHttpError with a numeric request code.
     */
    private MyOtherPresenter myOtherPresenter;
    private String access_token = "";
    @BindView(R.id.imgCard)
    ImageView imgCard;
    @BindView(R.id.tvCarName)
    TextView tvCarName;
    @BindView(R.id.tvCarNumber)
    TextView tvCarNumber;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    /**
     * The last verification record, filled by reply 146; while it is still null, submit skips the
     * pending-status check.
     */
    private ListRZBean listRZBean = null;
    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_car;
    }

    @Override
    protected void initData() {
        myOtherPresenter = new MyOtherPresenter(this, this);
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
        // Asks for the user's existing verification with statusCode "3", and the reply comes back
        // as request 146 to fill the form.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        map.put("statusCode", "3");
        myOtherPresenter.AllAuthentication(map);
        txtTitle.setText("车辆认证");
        // The token fetch is asynchronous, so a tap on the image before it completes only shows a
        // toast.
        initAccessToken();
        imgCard.setOnClickListener(view -> {
            if (!checkTokenStatus()) {
                return;
            }
            Intent intent = new Intent(this, CameraActivity.class);
            // The camera writes the photo to this save-file path, and onActivityResult reads the
            // same path back for display and recognition.
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFile(getApplication()).getAbsolutePath());
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_GENERAL);
            startActivityForResult(intent, REQUEST_CODE_VEHICLE_LICENSE);
        });
        tvSubmit.setOnClickListener(view -> {
            // A record whose status is "2" is under review, so submitting again is refused.
            if (listRZBean != null)
                if (listRZBean.getResult().getCarAuthentication() != null)
                    if (listRZBean.getResult().getCarAuthentication().getStatus().equals("2")) {
                        ToastShow("认证中无法修改，请耐心等待审核");
                        return;
                    }
            // path is set either by a finished upload (reply 108) or by the licence URL of an
            // earlier record (reply 146); empty means there is no licence image to send.
            if (path.equals("")) {
                ToastUtils.show("请上传行驶证");
                return;
            }


            // The name is filled only by a successful recognition or by an earlier record, so an
            // empty field means no licence was read.
            if (TextUtils.isEmpty(tvCarName.getText())) {
                ToastUtils.show("请上传行驶证");
                return;
            }
            showLoading();
            HashMap<String,Object> map1=new HashMap<>();
            map1.put("userId", PreferenceUtils.getValue("userId", ""));
            // carBrand and carModel are both sent as the same recognized text; the reply comes
            // back as request 128.
            map1.put("carBrand", tvCarName.getText().toString());
            map1.put("carModel", tvCarName.getText().toString());
            map1.put("imageUrl", path);
            myOtherPresenter.inputCarInfo(map1);

        });

    }

    /**
     * Shows a toast when the token is missing and returns the flag, so callers just return on
     * false.
     */
    private boolean checkTokenStatus() {
        if (!hasGotToken) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }

    private static final int REQUEST_CODE_BANKCARD = 111;
    private static final int REQUEST_CODE_VEHICLE_LICENSE = 120;
    /**
     * Set from the OCR callback and read on each image tap; nothing in this class resets it.
     */
    private boolean hasGotToken = false;

    /**
     * Fetches the OCR token once per activity. On success only the flag is kept, and the token
     * string itself is not stored.
     */
    private void initAccessToken() {
        OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                // On failure the flag stays false, so the camera stays blocked for the rest of
                // this activity's life.
                error.printStackTrace();
                ToastUtils.show("licence方式获取token失败" + error.getMessage());
                Log.e("输出",error.getMessage());
            }
        }, getApplicationContext());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or any other request code is ignored.
        if (requestCode == REQUEST_CODE_VEHICLE_LICENSE && resultCode == Activity.RESULT_OK) {
            // The loading indicator stays up through recognition and upload; it is dismissed by
            // the upload's reply, by onHttpError, or by a parse failure below.
            showLoading();
            final String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
            GlideUtil.setImageNoCach(this, imgCard, filePath);
            RecognizeService.recVehicleLicense(this, FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                    new RecognizeService.ServiceListener() {
                        @Override
                        public void onResult(String result) {
                            try {
                                JSONObject jsonObject =new JSONObject(result);
                                // Expects a shape like {"words_result": {"品牌型号": {"words":
                                // "..."}}}; if any of these keys is missing, a JSONException is
                                // thrown and caught below.
                                JSONObject json = new JSONObject(jsonObject.getString("words_result"));
                                JSONObject jsonObject1=new JSONObject(json.getString("品牌型号"));
                                tvCarName.setText(jsonObject1.getString("words"));
                                File file=new File(filePath);
                                // The upload starts only after the brand was parsed, and its reply
                                // (request 108) stores the image URL in path.
                                myOtherPresenter.uploadImageQiniuyun(file);


                            } catch (JSONException e) {
                                ToastUtils.show("识别错误，请重新识别");
                                dismissLoading();
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Reads the image at filePath, Base64-encodes it, URL-encodes it into a form body asking for
     * the top 5 matches, and posts it with access_token. It then parses the reply into CarOrcEnity
     * and shows the name of the first match.
     */
    public void carOrc(final String filePath) {
        try {
            byte[] imgData = com.example.admin.blinddatedemo.util.carorc.FileUtil.readFileByBytes(filePath);
            String imgStr = Base64Util.encode(imgData);

            String params = "image=" + URLEncoder.encode(imgStr, "UTF-8") + "&top_num=5";

            String result = HttpUtil.post("https://aip.baidubce.com/rest/2.0/image-classify/v1/car", access_token, params);


            final CarOrcEnity carOrcEnity = new Gson().fromJson(result, CarOrcEnity.class);
            // The text update is posted with runOnUiThread, so the view is touched on the UI
            // thread whichever thread calls this.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                    tvCarName.setText(carOrcEnity.getResult().get(0).getName());
                }
            });
        } catch (Exception e) {
            // Any failure, including an empty result list at get(0) inside the Runnable, is
            // outside this try and is not caught here.
            dismissLoading();
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Launches this screen from any Context with a plain Intent.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, CarActivity.class);
        context.startActivity(intent);
    }

    /**
     * URL of the licence image to submit; empty until an upload or an earlier record supplies one.
     */
    private String path="";

    @Override
    public void onHttpError(int what, String error) {
        super.onHttpError(what, error);
        // Clears the loading indicator for every failed request, so a failed upload or submit
        // never leaves it showing.
        dismissLoading();
        ToastUtils.show(error);
    }

    @Override
    public void onHttpSuccess(int what, Message obj) {
        super.onHttpSuccess(what, obj);
        dismissLoading();
        // Reply to uploadImageQiniuyun: the uploaded image URL becomes the one that submit sends.
        if (what == 108) {
            ImageUploadEnity imageUploadEnity = (ImageUploadEnity) obj.obj;
            path = imageUploadEnity.getResult().get_imageUrl();


        } else if (128 == what) {
            Bean bean = (Bean) obj.obj;
            // Confirming the dialog closes this screen.
            Commom2Dialog commom2Dialog = new Commom2Dialog(mContext, R.style.dialog, "您的认证资料已提交，正在审核中，请耐心等待。", (dialog, confirm) -> finish());
            commom2Dialog.show();


        } else if (what == 146) {
            listRZBean = (ListRZBean) obj.obj;
            // A user with no car verification gets no carAuthentication, and the form then stays
            // empty.
            if (listRZBean.getResult().getCarAuthentication() != null) {
                GlideUtil.setImage(this, imgCard, listRZBean.getResult().getCarAuthentication().getDrivingLicence());
                // A URL from an upload that finished before this reply is kept; the stored licence
                // is used only when path is still empty.
                if (TextUtils.isEmpty(path) && !TextUtils.isEmpty(listRZBean.getResult().getCarAuthentication().getDrivingLicence())) {
                    path = listRZBean.getResult().getCarAuthentication().getDrivingLicence();
                }
                // Both text views show the brand field of the record.
                tvCarNumber.setText( listRZBean.getResult().getCarAuthentication().getBrand());
                tvCarName.setText(listRZBean.getResult().getCarAuthentication().getBrand());
                // Only status "2" (pending) and "4" (failed, with reason) change tvMessage; other
                // statuses leave it as it was.
                if (listRZBean.getResult().getCarAuthentication().getStatus().equals("2")) {
                    tvMessage.setText("认证中，请耐心等待");
                    tvMessage.setVisibility(View.VISIBLE);
                } else if (listRZBean.getResult().getCarAuthentication().getStatus().equals("4")) {
                    tvMessage.setText("认证失败" + listRZBean.getResult().getCarAuthentication().getFailureReason());
                    tvMessage.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
