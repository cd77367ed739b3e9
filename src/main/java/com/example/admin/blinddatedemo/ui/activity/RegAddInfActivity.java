/*
 * Edits a user's profile (nickname, avatar, self-introduction, prefecture, work location and two
 * picker fields), prefilled from the UserBean saved in preferences. On start a worker thread
 * parses province.json into three parallel lists that feed the three-level work-location picker
 * once the main-thread handler sets isLoaded. An avatar pick returns through onActivityResult with
 * code PictureConfig.CHOOSE_REQUEST and is then uploaded by the presenter. All server replies come back through
 * onHttpSuccess, which branches on request code: 108 upload, 139 save, 158 prefecture list and 209
 * suggested texts. The "type" extra picks the button label and where the screen goes after a save.
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.admin.blinddatedemo.MainActivity;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.model.bean.GetTextBean;
import com.example.admin.blinddatedemo.model.bean.ImageUploadEnity;
import com.example.admin.blinddatedemo.model.bean.JsonBean;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.model.bean.prefecture.ListPrefecture;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.activity.me.AddPersonalInfActivity;
import com.example.admin.blinddatedemo.ui.dialog.CheckItemDialog;
import com.example.admin.blinddatedemo.util.Enity;
import com.example.admin.blinddatedemo.util.GetJsonDataUtil;
import com.example.admin.blinddatedemo.util.GlideUtil;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class RegAddInfActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvMate)
    TextView tvMate;
    @BindView(R.id.tvStature)
    TextView tvStature;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.etMe)
    EditText etMe;
    @BindView(R.id.tvGetText)
    TextView tvGetText;
    @BindView(R.id.tvZQ)
    TextView tvZQ;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvWork)
    TextView tvWork;
    /**
     * Read from the intent: 0 shows "next step" and continues to AddPersonalInfActivity after
     * saving, 3 locks the nickname and opens MainActivity after saving, and any other value just
     * finishes.
     */
    private int type = 0;
    /**
     * Holds the chosen marital index as a string, e.g. picker row 2 gives "2", or the saved
     * maritalStatus value.
     */
    private String maStatue = "";
    /**
     * Shared by the marital and stature pickers; each click builds a new picker and replaces it.
     */
    private OptionsPickerView pvOptions = null;
    private MyOtherPresenter myOtherPresenter;
    /**
     * Stays null if loading from preferences fails, and userInfoBean then stays null too, so no
     * field is prefilled.
     */
    private UserBean userBean;
    private UserBean.ResultBean.UserInfoBean userInfoBean;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_reg_add_inf;
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the extra is absent, which is what startAction(Context) produces.
        type = getIntent().getIntExtra("type", 0);
        // Any exception here (nothing saved, no result or no user info) is only logged and leaves
        // userInfoBean null.
        try {
            userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
            userInfoBean = userBean.getResult().getUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        scrollView.scrollTo(0, 0);
        if (type == 3) {
            // With type 3 the nickname field cannot take focus by touch, so it can't be edited.
            etName.setFocusableInTouchMode(false);
        }
        // Posts MSG_LOAD_DATA so the handler starts the background parse of the city data.
        getJsonTocity();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Replies to presenter calls arrive in onHttpSuccess or onHttpError of this activity.
        myOtherPresenter = new MyOtherPresenter(this, this);
        // Reads type and userInfoBean, both set in initData. Only non-zero types get the toolbar
        // as action bar with a back arrow.
        if (type == 0) {
            tvNext.setText("下一步");
        } else {
            tvNext.setText("保存");
            if (toolbar != null) {
                setSupportActionBar(toolbar);
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setDisplayShowTitleEnabled(false);
                    actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
                }
            }
        }
        txtTitle.setText("个人资料");
        if (userInfoBean != null) {
            // One try wraps the whole prefill. An exception at any step, such as an image URL
            // without "com//" or a child value that isn't a number, silently skips the remaining
            // steps of this block.
            try {
                etName.setText(userInfoBean.getNickname() + "");
                if (!TextUtils.isEmpty(userInfoBean.getImageApproveStatus())) {
                    // Approval status "1" or "2" shows the approval image; any other non-empty
                    // status shows headImage.
                    if ("1".equals(userInfoBean.getImageApproveStatus()) ||
                            "2".equals(userInfoBean.getImageApproveStatus())) {
                        GlideUtil.setImage(this, img, userInfoBean.getHeadApproveImage());
                        allPath = userInfoBean.getHeadApproveImage();
                        path = allPath.split("com//")[1];
                    } else {
                        GlideUtil.setImage(this, img, userInfoBean.getHeadImage());
                        allPath = userInfoBean.getHeadImage();
                        path = allPath.split("com//")[1];
                    }
                } else if (!TextUtils.isEmpty(userInfoBean.getHeadImage())) {
                    GlideUtil.setImage(this, img, userInfoBean.getHeadImage());
                    allPath = userInfoBean.getHeadImage();
                    path = allPath.split("com//")[1];
                }
                etMe.setText(userInfoBean.getSelfIntroduction() + "");
                tvZQ.setText(userInfoBean.getPrefectureName());
                prefecture = userInfoBean.getPrefecture();
                // The stored child value is parsed as an index into Enity.pd.
                tvStature.setText(Enity.pd.get(Integer.parseInt(userInfoBean.getChild())));
            } catch (Exception e) {

            }
            // The saved marital value is an index into Enity.maritalStatus, although the picker
            // below lists Enity.hy.
            if (userInfoBean.getMaritalStatus() != null && !userInfoBean.getMaritalStatus().equals("")) {
                try {
                    maStatue = userInfoBean.getMaritalStatus();
                    tvMate.setText(Enity.maritalStatus.get(Integer.valueOf(maStatue)));
                    // Recomputes path from the displayed image, matching allPath.
                    path = allPath.split("com//")[1];
                } catch (Exception e) {

                }
            }
        }
        // Shown as "province-city-area", the same format the save handler splits on "-".
        if (userInfoBean != null && userInfoBean.getWorkProvince() != null
                && !userInfoBean.getWorkProvince().equals("")) {
            tvWork.setText(userInfoBean.getWorkProvince()
                    + "-"
                    + userInfoBean.getWorkCity()
                    + "-" +
                    userInfoBean.getWorkArea());
        }

        // Blocks changing the avatar while the approval status, or headImageStatus when there is
        // no approval status, equals "2".
        img.setOnClickListener(view -> {
            if (userInfoBean != null) {
                if (!TextUtils.isEmpty(userInfoBean.getImageApproveStatus())) {
                    if ("2".equals(userInfoBean.getImageApproveStatus())) {
                        ToastUtils.show("头像审核中，无法更换头像");
                        return;
                    }
                } else {
                    if ("2".equals(userInfoBean.getHeadImageStatus())) {
                        ToastUtils.show("头像审核中，无法更换头像");
                        return;
                    }
                }
            }
            // Single-image gallery pick with camera, square crop and compression; the result
            // returns to onActivityResult with request code PictureConfig.CHOOSE_REQUEST.
            PictureSelector.create(RegAddInfActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_white_style)
                    .maxSelectNum(1)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(2)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(true)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .withAspectRatio(1, 1)// 裁剪比例
                    .isGif(false)// 是否显示gif图片
                    .openClickSound(false)// 是否开启点击声音
                    .isDragFrame(true)// 是否可拖动裁剪框(固定)
                    .cropCompressQuality(90)// 裁剪压缩质量
                    .minimumCompressSize(500)// 小于500kb的图片不压缩
                    .rotateEnabled(false) // 裁剪是否可旋转图片
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        });
        // Requires intro, prefecture, work location and nickname to be non-empty and an image path
        // to exist; the marital and stature fields are neither checked nor sent.
        tvNext.setOnClickListener(view -> {
            if (TextUtils.isEmpty(etMe.getText()) ||
                    TextUtils.isEmpty(tvZQ.getText()) ||
                    TextUtils.isEmpty(tvWork.getText()) ||
                    TextUtils.isEmpty(etName.getText())) {
                ToastUtils.show("请填完整信息");
                return;
            }
            if (path.equals("")) {
                ToastUtils.show("请上传封面图");
                return;
            }
            if (userInfoBean == null) {
                // Creates an empty bean when none was loaded, so the setters below always have a
                // target.
                userInfoBean = new UserBean.ResultBean.UserInfoBean();
            }
            showLoading();
            // Falls back to "" when no userId is stored.
            userInfoBean.setUserId(PreferenceUtils.getValue("userId", ""));
            userInfoBean.setHeadImage(allPath);
            userInfoBean.setSelfIntroduction(etMe.getText().toString());
            userInfoBean.setNickname(etName.getText().toString());
            // The fields are split from the tvWork text, e.g. "P-C-A" gives province "P", city
            // "C", area "A". For "P-C-", a plain split drops the trailing empty string and index 2
            // would be out of range, while limit -1 yields area "".
            userInfoBean.setWorkCity(tvWork.getText().toString().split("-")[1]);
            // keep a trailing empty area
            userInfoBean.setWorkArea(tvWork.getText().toString().split("-", -1)[2]);
            userInfoBean.setWorkProvince(tvWork.getText().toString().split("-")[0]);
            userInfoBean.setPrefecture(prefecture);
            userInfoBean.setPrefectureName(tvZQ.getText().toString());
            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", userInfoBean.getUserId());
            // Sends the relative path, while the local bean keeps the full allPath.
            params.put("headImage", path);
            params.put("selfIntroduction", userInfoBean.getSelfIntroduction());
            // Prefecture id from the saved data or from the prefecture picker.
            params.put("prefecture", prefecture);
            params.put("nickname", userInfoBean.getNickname());
            params.put("workProvince", userInfoBean.getWorkProvince());
            params.put("workCity", userInfoBean.getWorkCity());
            params.put("workArea", userInfoBean.getWorkArea());
            myOtherPresenter.updateUserInfo(params);
        });
        tvMate.setOnClickListener(view -> {
            pvOptions = new OptionsPickerBuilder(RegAddInfActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Stores the picked row index as a string.
                    maStatue = "" + options1;
                    tvMate.setText(Enity.hy.get(options1));
                }
            }).setBackgroundId(getResources().getColor(R.color.transparent))
                    .setTitleBgColor(getResources().getColor(R.color.black))
                    .setCancelColor(Color.WHITE)
                    .setSubmitColor(Color.WHITE).build();
            pvOptions.setPicker(Enity.hy);
            pvOptions.show();
        });
        tvStature.setOnClickListener(view -> {
            pvOptions = new OptionsPickerBuilder(RegAddInfActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    tvStature.setText(Enity.pd.get(options1));
                }
            }).setBackgroundId(getResources().getColor(R.color.transparent))
                    .setTitleBgColor(getResources().getColor(R.color.black))
                    .setCancelColor(Color.WHITE)
                    .setSubmitColor(Color.WHITE).build();
            pvOptions.setPicker(Enity.pd);
            // Preselects row 1; the choice only changes the label text.
            pvOptions.setSelectOptions(1);
            pvOptions.show();
        });
        tvZQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                // Requests page 1 of prefectures; the picker is built when reply 158 arrives.
                params.put("indexPage", 1);
                myOtherPresenter.listPrefecture(params);
            }
        });

        tvGetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("userId", PreferenceUtils.getValue("userId", ""));
                // Requests suggested self-introduction texts; reply 209 opens a choice dialog.
                params.put("type", "0");
                myOtherPresenter.getText(params);
            }
        });

        tvWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before the background parse reports success do nothing.
                if (isLoaded) {
                    showPickerView();
                }
            }
        });

    }


    /* --------------------- 城市 --------------------------*/
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Static, so it is shared by every instance in the process; cleared when a parse starts.
     */
    public static boolean isLoaded = false;
    /**
     * Remembers the worker so repeated MSG_LOAD_DATA messages start at most one parse per
     * instance.
     */
    private Thread thread;


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        isLoaded = false;
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    // Set on the main thread only after the worker has filled all three lists.
                    isLoaded = true;
                    break;

                // No state changes on failure.
                case MSG_LOAD_FAILED:
                    break;

            }
        }
    };


    public void getJsonTocity() {
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    /**
     * 弹出城市选择器
     */
    private void showPickerView() {// 弹出选择器

        // Local picker shadowing the field; the three wheels use the parallel lists below.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(RegAddInfActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "-" + options2Items.get(options1).get(option2)
                        + "-" + options3Items.get(options1).get(option2).get(options3);
                tvWork.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .setTitleBgColor(getResources().getColor(R.color.black))
                .setBackgroundId(getResources().getColor(R.color.transparent))
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();

    }

    /**
     * Parallel lists: index p is a province in options1Items, options2Items.get(p) holds its city
     * names, and options3Items.get(p).get(c) holds the area names of city c. The worker thread
     * fills them and the picker reads them after success.
     */
    public ArrayList<JsonBean> options1Items = new ArrayList<>();
    public ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private void initJsonData() {//解析数据

        // Reads province.json from assets as one string.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // Builds one city list and one list of area lists per province, so all three lists keep
        // the same province order.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                cityList.add(jsonBean.get(i).getCityList().get(c).getName());

                ArrayList<String> city_AreaList = new ArrayList<>();//添加该城市所有地区数据
                // A null or empty area list is replaced by a single "" so the third wheel always
                // has a row to select.
                if (jsonBean.get(i).getCityList().get(c).getArea() == null || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    city_AreaList.add("");
                } else {
                    city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }

        // Posted even when parsing failed, so isLoaded becomes true with whatever list parseData
        // returned.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * 解析Json
     *
     * @param result
     * @return
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        // Returns the entries parsed before any exception, or an empty list.
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each element is turned back into JSON text and mapped by Gson; an element that
                // is not an object makes optJSONObject return null, and the resulting exception
                // ends the loop.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Posts the failure message; initJsonData then still posts MSG_LOAD_SUCCESS.
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }
    /* --------------------- City end--------------------------*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields through RegAddInfActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    public static void startAction(Context context) {
        // Opens the screen without a type, which initData reads as 0.
        context.startActivity(new Intent(context, RegAddInfActivity.class));
    }

    public static void startAction(Context context, int type) {
        context.startActivity(new Intent(context, RegAddInfActivity.class).putExtra("type", type));
    }

    /**
     * Image path relative to the host, sent as headImage when saving.
     */
    private String path = "";//imgPath
    /**
     * Full image URL, stored in the local bean and used for display.
     */
    private String allPath = "";
    /**
     * Prefecture id as a string, sent as "prefecture".
     */
    private String prefecture = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the current image and paths unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    showLoading();
                    // The compressed file is uploaded and shown at once, but path changes only
                    // when reply 108 arrives, so saving before that sends the old path.
                    myOtherPresenter.uploadImageQiniuyun(new File(selectList.get(0).getCompressPath()));
                    GlideUtil.setImage(this, img, selectList.get(0).getCompressPath());
                }
            }
        }
    }

    @Override
    public void onHttpSuccess(int requestCode, Message message) {
        super.onHttpSuccess(requestCode, message);
        // Reply 108 is the image upload: its _imageUrl becomes path and its imageUrl becomes
        // allPath.
        if (requestCode == 108) {
            dismissLoading();
            ImageUploadEnity imageUploadEnity = (ImageUploadEnity) message.obj;
            path = imageUploadEnity.getResult().get_imageUrl();
            allPath = imageUploadEnity.getResult().getImageUrl();
            ToastUtils.show("图片提交成功");
        } else if (requestCode == 139) {
            Bean bean = (Bean) message.obj;
            dismissLoading();
            // Writes userBean back to preferences before leaving the screen.
            MySharedPreferences.setData(UserBean.sharedPreferences, userBean);
            if (type == 0) {
                AddPersonalInfActivity.startAction(this, type, null);
                ToastUtils.show(bean.getMessage());
                finish();
            } else {
                if (type == 3) {
                    MainActivity.startAction(this);
                    ToastUtils.show(bean.getMessage());
                    finish();
                } else {
                    ToastUtils.show(bean.getMessage());
                    finish();
                }
            }

        } else if (requestCode == 158) {//城区列表
            ListPrefecture listPrefecture = (ListPrefecture) message.obj;
            // A null list shows no picker.
            if (listPrefecture.getResult().getHlPrefectures() != null) {
                List<String> aa = new ArrayList<>();
                for (ListPrefecture.ResultBean.HlPrefecturesBean prefecturesBean : listPrefecture.getResult().getHlPrefectures()) {
                    aa.add(prefecturesBean.getName());
                }
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Reads the id by the picked row from the same reply list that built the
                        // names, so rows and ids line up.
                        prefecture = listPrefecture.getResult().getHlPrefectures().get(options1).getId() + "";
                        tvZQ.setText(aa.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE).build();
                pvOptions.setPicker(aa);
                pvOptions.show();
            }
        } else if (requestCode == 209) {//获取文案
            GetTextBean getTextBean = (GetTextBean) message.obj;
            List<String> list_two = new ArrayList<>();
            for (GetTextBean.ResultBean.TextBean textBean : getTextBean.getResult().getText()) {
                list_two.add(textBean.getText());
            }
            // "Cancel" is added last, so its position is always list_two.size() - 1.
            list_two.add("取消");
            CheckItemDialog checkItemDialog = new CheckItemDialog(RegAddInfActivity.this,
                    R.style.ActionSheetDialogStyle, RegAddInfActivity.this, list_two);
            checkItemDialog.setmGetDialogCheckListener(position -> {
                // The last position dismisses the dialog and leaves the text unchanged.
                if (position == list_two.size() - 1) {//取消
                    checkItemDialog.dismiss();
                    return;
                }
                etMe.setText(list_two.get(position));
                checkItemDialog.dismiss();
            });
            checkItemDialog.show();
        }
    }

    @Override
    public void onHttpError(int code, String errorMsg) {
        super.onHttpError(code, errorMsg);
        // Any failure ends the loading indicator started by the upload or save.
        dismissLoading();
        ToastUtils.show(errorMsg);
    }
}
