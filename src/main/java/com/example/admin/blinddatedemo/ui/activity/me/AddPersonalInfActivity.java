/*
 * Shows and edits one user's profile in a form of pickers and text fields. The intent's type
 * chooses the mode: 0 fills in a profile and then opens MainActivity, 1 edits it behind a toolbar
 * with a back arrow, and 3 shows someone else's profile read-only. initData picks the source
 * record and starts a background parse of the province/city/area asset, whose lists the work-place
 * picker later reads, and initView copies the record into the views. On submit, the view texts and
 * the picker-chosen codes go into a map for MyOtherPresenter, and onHttpSuccess handles the
 * results. Background work and follow-up steps reach the UI thread through messages on mHandler.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.admin.blinddatedemo.EvenEnity.HobbyEnity;
import com.example.admin.blinddatedemo.MainActivity;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.HobbiesEnity;
import com.example.admin.blinddatedemo.model.bean.ImageUploadEnity;
import com.example.admin.blinddatedemo.model.bean.JsonBean;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.activity.HobbyActivity;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.util.DateUtils;
import com.example.admin.blinddatedemo.util.Enity;
import com.example.admin.blinddatedemo.util.GetJsonDataUtil;
import com.example.admin.blinddatedemo.util.GlideUtil;
import com.example.admin.blinddatedemo.util.IdCardUtil;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * Activity behind the profile form; the fields below are the form widgets, the picker option lists
 * and the codes that pickers store apart from the text shown.
 */
public class AddPersonalInfActivity extends SwipeBackAppCompatActivity {
    /**
     * what codes for mHandler: 1 starts the JSON parse thread, 2 marks the city lists as ready, 3
     * is a parse failure that is ignored, 4 finishes a successful save.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private static final int MSG_UPDATE_SUCCESS = 0x0004;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvConstellation)
    TextView tvConstellation;
    @BindView(R.id.tvMarriedTime)
    TextView tvMarriedTime;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvReligion)
    TextView tvReligion;
    @BindView(R.id.tvRank)
    TextView tvRank;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etWX)
    EditText etWX;
    @BindView(R.id.etMe)
    EditText etMe;
    @BindView(R.id.tvSmoke)
    TextView tvSmoke;
    @BindView(R.id.tvHobby)
    TextView tvHobby;
    @BindView(R.id.tvDrink)
    TextView tvDrink;
    @BindView(R.id.tvCareer)
    TextView tvCareer;
    @BindView(R.id.tvBlood)
    TextView tvBlood;
    @BindView(R.id.tvMate)
    TextView tvMate;
    @BindView(R.id.tvBirth)
    TextView tvBirth;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvStature)
    TextView tvStature;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvWork)
    TextView tvWork;
    @BindView(R.id.tvSon)
    TextView tvSon;
    /**
     * Mode from the intent extra "type"; initData sets it, and it stays 0 if the extra is absent.
     */
    private int type = 0;
    /**
     * Copies of the height, weight, age and occupation option lists from Enity without each list's
     * last entry; the stature, weight and career pickers read sg, tz and zy.
     */
    private List<String> sg = new ArrayList<>();
    private List<String> tz = new ArrayList<>();
    private List<String> nl = new ArrayList<>();
    private List<String> zy = new ArrayList<>();
    /**
     * Numeric codes sent for smoke and drink, kept apart from the label text; a picker choice
     * stores its index plus one, so the first entry is "1".
     */
    private String smoke = "";
    private String drink = "";
    /**
     * Head image path in the short form the server expects; it is filled from the part of the
     * loaded URL after "com//" or from an upload response, and it is sent as headImage on submit.
     */
    private String path = "";
    /**
     * Marital status code, the index of the chosen entry, which is sent as maritalStatus.
     */
    private String maStatue = "";
    private String sTime = "";
    private String bTime = "";
    /**
     * Income index set by the money picker; submit sends the label text from tvMoney instead.
     */
    private String nsr = "0";
    /**
     * Record shown in the form and filled on submit; a new instance is created if it is still null
     * then.
     */
    private UserBean.ResultBean.UserInfoBean userInfoBean;
    /**
     * Stored login user loaded from shared preferences; it is written back after a successful save
     * unless the mode is 3.
     */
    private UserBean userBean = null;
    /**
     * Static, so every instance shares it; initData resets it to false and MSG_LOAD_SUCCESS sets
     * it to true, and the work-place click checks it before opening the three-level picker.
     */
    public static boolean isLoaded = false;
    //省市区三级选择器的数据源
    public ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Parallel to options1Items: entry i holds the city names of province i, and
     * options3Items[i][c] holds the area names of city c, so one index triple picks one place.
     */
    public ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Runs on the main looper, so every case may touch views; background steps only post messages
     * here.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Later MSG_LOAD_DATA messages, for example from the work-place click before
                    // loading finishes, reuse the existing thread, so each activity instance
                    // parses the file once at most.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    // Work-place clicks open the picker from this point on.
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    break;
                case MSG_UPDATE_SUCCESS:
                    dismissLoading();
                    // In mode 3 the form shows someone else's data, so the stored login user is
                    // left alone.
                    if (type != 3)
                        MySharedPreferences.setData(UserBean.sharedPreferences, userBean);
                    // Mode 0 opens MainActivity before closing; the other modes only close and
                    // return to the previous screen.
                    if (type == 0) {
                        MainActivity.startAction(AddPersonalInfActivity.this);
                        ToastUtils.show("提交成功");
                        finish();
                    } else {
                        ToastUtils.show("提交成功");
                        finish();
                    }
                    break;
            }
        }
    };
    /**
     * 子线程
     */
    private Thread thread;//解析Json时避免阻塞创建子线程

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_add_personal_inf;
    }

    @Override
    protected void initData() {
        // The record passed in by startAction; modes other than 3 replace it below with the stored
        // user's own info.
        userInfoBean = (UserBean.ResultBean.UserInfoBean) getIntent().getSerializableExtra("userInfoBean");
        try {
            // Any exception here, such as no stored user, is printed and skipped, and userInfoBean
            // then stays as the intent extra.
            userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
            // Read straight from the intent because the type field is not set until a few lines
            // below.
            if (getIntent().getIntExtra("type", 0) != 3)
                userInfoBean = userBean.getResult().getUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // subList(0, size - 1) leaves out the last entry; for a list of 5 items the copy holds
        // indices 0 to 3.
        sg.addAll(Enity.getSG().subList(0, Enity.getSG().size() - 1));
        tz.addAll(Enity.getTZ().subList(0, Enity.getTZ().size() - 1));
        nl.addAll(Enity.getNL().subList(0, Enity.getNL().size() - 1));
        zy.addAll(Enity.getZY().subList(0, Enity.getZY().size() - 1));
        // Default target for the settings text; for mode 0, initView sets a new listener that
        // replaces this one.
        txtSetting.setOnClickListener(view -> ChooseMateActivity.startAction(this, 0, ""));
        type = getIntent().getIntExtra("type", 0);
        // Resets the shared flag so a previous instance's finished load does not enable the picker
        // before this instance's lists are built.
        isLoaded = false;
        //向子线程发送开启子线程解析Json数据请求信号
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // Presenter for the upload and save requests; its answers come back through onHttpSuccess
        // and onHttpError.
        myOtherPresenter = new MyOtherPresenter(this, this);
        if (type == 0) {
            txtTitle.setText("补充个人资料");
            txtSetting.setText("");
        } else if (type == 3) {
            txtTitle.setText("他人资料");
            tvSubmit.setVisibility(View.GONE);
            txtSetting.setText("");
            // In mode 3 the text fields cannot take focus from touch, so they cannot be edited;
            // etMe is left as it is.
            etName.setFocusableInTouchMode(false);
            etWX.setFocusableInTouchMode(false);
        } else if (type == 1) {
            txtTitle.setText("补充个人资料");
            if (toolbar != null) {
                setSupportActionBar(toolbar);
                final ActionBar ab = getSupportActionBar();
                if (ab != null) {
                    ab.setDisplayHomeAsUpEnabled(true);
                    ab.setDisplayShowTitleEnabled(false);
                    ab.setHomeAsUpIndicator(R.mipmap.back_gold);
                }

            }
            tvSubmit.setText("保存");
        }
    }

    /**
     * Receives the hobby text posted on the EventBus and shows it on the main thread; registration
     * happens in initView and ends in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEvent(HobbyEnity enity) {
        tvHobby.setText(enity.getHobby());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Needed before onEvent can get any HobbyEnity posts; onDestroy undoes it.
        EventBus.getDefault().register(this);
        if (type == 0) {
            txtSetting.setText("");
            // Passes the current type and stored userId to the mate screen and closes this form.
            txtSetting.setOnClickListener(v -> {
                ChooseMateActivity.startAction(AddPersonalInfActivity.this, type, PreferenceUtils.getValue("userId", ""));
                finish();
            });
        }
        // Sends a second MSG_LOAD_DATA; the handler's thread check stops it from starting a second
        // parse.
        getJsonTocity();
        try {
            if (userInfoBean != null) {
                // A stored "0" shows an empty field, and any other value shows as it is.
                tvRank.setText(userInfoBean.getSeqencingInHome().equals("0") ? "" : "" + userInfoBean.getSeqencingInHome());
                tvHobby.setText("" + userInfoBean.getHobby());
                // The stored code is used as an index into Enity.maritalStatus; for example "2"
                // shows the entry at index 2, and it is sent back unchanged if the picker is not
                // used.
                maStatue = userInfoBean.getMaritalStatus();
                if (!TextUtils.isEmpty(maStatue))
                    tvMate.setText(Enity.maritalStatus.get(Integer.valueOf(maStatue)));
                // A blood type of "0" shows as empty.
                tvBlood.setText(userInfoBean.getBloodType().equals("0") ? "" : userInfoBean.getBloodType());
                try {
                    // Stored codes start at 1 and the list starts at 0, so "3" shows the entry at
                    // index 2; "0" is read as index 0. Bad or out-of-range codes are caught and
                    // leave the view blank.
                    if (!(userInfoBean.getDrink() == null || userInfoBean.getDrink().equals(""))) {
                        drink = userInfoBean.getDrink();
                        //处理如果是后台的请求就不用加。
                        if (userInfoBean.getDrink().equals("0"))
                            tvDrink.setText(Enity.drink.get(Integer.valueOf(userInfoBean.getDrink())));
                        else
                            tvDrink.setText(Enity.drink.get(Integer.valueOf(userInfoBean.getDrink()) - 1));
                    }

                } catch (Exception e) {

                }
                try {
                    tvCareer.setText(userInfoBean.getOccupation());
                } catch (Exception e) {

                }
                try {
                    // Decoded like drink, with the same offset and the same Enity.drink list for
                    // the label.
                    if (!(userInfoBean.getSmoke() == null || userInfoBean.getSmoke().equals(""))) {
                        smoke = userInfoBean.getSmoke();
                        //处理如果是后台的请求就不用加。
                        if (userInfoBean.getSmoke().equals("0"))
                            tvSmoke.setText(Enity.drink.get(Integer.valueOf(userInfoBean.getSmoke())));
                        else
                            tvSmoke.setText(Enity.drink.get(Integer.valueOf(userInfoBean.getSmoke()) - 1));
                    }

                } catch (Exception e) {

                }
                // sTime keeps the raw marriage time even when it is empty.
                sTime = userInfoBean.getMarriageTime();
                if (!(userInfoBean.getMarriageTime() == null || userInfoBean.getMarriageTime().equals("")))
                    tvMarriedTime.setText(userInfoBean.getMarriageTime());
                if (!(userInfoBean.getBirthDate() == null || userInfoBean.getBirthDate().equals("")))
                    tvBirth.setText(DateUtils.convertTimeToStringS(Long.parseLong(userInfoBean.getBirthDate())));
                // "0" shows as "保密", and submit turns "保密" back into "0", so the stored value
                // survives a save unchanged.
                tvStature.setText(userInfoBean.getStature().equals("0") ? "保密" : userInfoBean.getStature());
                tvReligion.setText("" + userInfoBean.getReligion());
                tvSex.setText("" + userInfoBean.getSex());
                if (!(userInfoBean.getWorkProvince() == null || userInfoBean.getWorkProvince().equals("")))
                    tvWork.setText(userInfoBean.getWorkProvince() + "-" + userInfoBean.getWorkCity() + "-" + userInfoBean.getWorkArea());
                // The single & evaluates both sides; a value of "1" shows "有", and any other
                // non-empty value except "无" shows "无".
                if (!(userInfoBean.getChild() == null || TextUtils.isEmpty(userInfoBean.getChild())) & !"无".equals(userInfoBean.getChild())) {
                    tvSon.setText("1".equals(userInfoBean.getChild()) ? "有" : "无");
                }
                etName.setText("" + userInfoBean.getNickname());
                etWX.setText("" + userInfoBean.getWechatNum());
                etMe.setText("" + userInfoBean.getSelfIntroduction());
            }
            // This runs outside the null check, so when userInfoBean is null it throws and the
            // outer catch skips every line below.
            bTime = userInfoBean.getBirthDate();
            if (!TextUtils.isEmpty(bTime))
                tvBirth.setText(DateUtils.convertTimeToStringS(Long.parseLong(userInfoBean.getBirthDate())));

            // The constellation comes only from the month and day in the ID card number; with no
            // number the field stays as laid out.
            if (TextUtils.isEmpty(userInfoBean.getIdCardNum())) {

            } else {
                tvConstellation.setText(IdCardUtil.getConstellation(IdCardUtil.getMonthByIdCard(userInfoBean.getIdCardNum()).shortValue()
                        , IdCardUtil.getDateByIdCard(userInfoBean.getIdCardNum()).shortValue()));
            }
            GlideUtil.setImage(this, img, userInfoBean.getHeadImage());
            tvMoney.setText("" + userInfoBean.getAnnualEarnings());
            path = userInfoBean.getHeadImage().split("com//")[1];
            tvCareer.setText(userInfoBean.getOccupation());
            tvHobby.setText(userInfoBean.getHobby());
            tvWeight.setText(userInfoBean.getWeight().equals("0") ? "保密" : userInfoBean.getWeight());
            // Copies the stored income into nsr; submit sends tvMoney's text, not nsr.
            nsr = userInfoBean.getAnnualEarnings();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Opens this form; userInfoBean goes through the intent as a Serializable extra, and initData
     * reads it back with getSerializableExtra.
     */
    public static void startAction(Context context, int type, UserBean.ResultBean.UserInfoBean userInfoBean) {
        context.startActivity(new Intent(context, AddPersonalInfActivity.class).putExtra("type", type).putExtra("userInfoBean", userInfoBean));
    }

    private MyOtherPresenter myOtherPresenter;

    @OnClick({R.id.tvStature, R.id.tvMoney, R.id.tvWork, R.id.tvSon, R.id.img, R.id.tvSubmit, R.id.tvHobby, R.id.tvMate, R.id.tvMarriedTime, R.id.tvReligion, R.id.tvRank, R.id.tvSm, R.id.tvSmoke, R.id.tvDrink, R.id.tvCareer, R.id.tvBlood, R.id.tvWeight, R.id.tvBirth, R.id.tvSex})
    public void onViewClicked(View view) {
        // Hides the soft keyboard from whatever window holds it before any picker opens over the
        // form.
        InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = AddPersonalInfActivity.this.getWindow().peekDecorView();
        if (view != null)
            m.hideSoftInputFromWindow(v.getWindowToken(), 0);  //强制隐藏键盘
        // In mode 3 nothing on the form reacts to clicks, so the data cannot be changed.
        if (type == 3)
            return;
        switch (view.getId()) {
            case R.id.img:
                // Picks one image, crops it at 3:2 and compresses it; the result comes back in
                // onActivityResult with PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_white_style)// 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .previewVideo(true)
                        .enablePreviewAudio(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)
                        .compress(true)
                        .synOrAsy(true)
                        .withAspectRatio(3, 2)
                        .isGif(false)
                        .openClickSound(false)
                        .isDragFrame(true)
                        .minimumCompressSize(200)
                        .rotateEnabled(false)
                        .scaleEnabled(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tvHobby:
                HobbyActivity.startAction(this, tvHobby.getText().toString());
                break;
            case R.id.tvSubmit:
                // Needed when no record was loaded, for example when no stored user was found in
                // initData.
                if (userInfoBean == null)
                    userInfoBean = new UserBean.ResultBean.UserInfoBean();
                showLoading();
                // The record always gets the stored login userId, whichever mode sent it here.
                userInfoBean.setUserId(PreferenceUtils.getValue("userId", ""));
                // Most fields are read back from the label text; smoke, drink and marital status
                // use the codes stored by the pickers.
                userInfoBean.setStature(tvStature.getText().toString().equals("保密") ? "0" : tvStature.getText().toString());
                userInfoBean.setAnnualEarnings(tvMoney.getText().toString());
                userInfoBean.setMarriageTime(tvMarriedTime.getText().toString());
                userInfoBean.setOccupation(tvCareer.getText().toString());
                userInfoBean.setSmoke(smoke);
                userInfoBean.setWechatNum(etWX.getText().toString());
                userInfoBean.setHobby(tvHobby.getText().toString());
                userInfoBean.setDrink(drink);
                userInfoBean.setNickname(etName.getText().toString());
                userInfoBean.setSelfIntroduction(etMe.getText().toString());
                userInfoBean.setMaritalStatus(maStatue);
                userInfoBean.setReligion(tvReligion.getText().toString());
                userInfoBean.setWeight(tvWeight.getText().toString().equals("保密") ? "0" : tvWeight.getText().toString());
                userInfoBean.setBloodType(tvBlood.getText().toString());
                userInfoBean.setSeqencingInHome(tvRank.getText().toString());
                // An empty label sends "", "有" sends "1", and any other text sends "0".
                userInfoBean.setChild(tvSon.getText().toString().equals("") ? "" : tvSon.getText().toString().equals("有") ? "1" : "0");
                // The -1 limit keeps empty trailing parts, so "A-B-" splits into three items and
                // an empty area is still sent.
                String[] work = tvWork.getText().toString().split("-", -1);
                // With fewer than three parts, such as an unset label, the work fields keep
                // whatever the record already held.
                if (work.length > 2) {
                    userInfoBean.setWorkProvince(work[0]);
                    userInfoBean.setWorkCity(work[1]);
                    userInfoBean.setWorkArea(work[2]);
                }
                // Request body whose keys are the server's field names; headImage is taken from
                // path rather than the record.
                HashMap<String, Object> map = new HashMap<>();
                map.put("userId", userInfoBean.getUserId());
                map.put("stature", userInfoBean.getStature());
                map.put("annualEarnings", userInfoBean.getAnnualEarnings());
                map.put("marriageTime", userInfoBean.getMarriageTime());
                map.put("occupation", userInfoBean.getOccupation());
                map.put("smoke", userInfoBean.getSmoke());
                map.put("wechatNum", userInfoBean.getWechatNum());
                map.put("hobby", userInfoBean.getHobby());
                map.put("headImage", path);
                map.put("drink", userInfoBean.getDrink());
                map.put("nickname", userInfoBean.getNickname());
                map.put("selfIntroduction", userInfoBean.getSelfIntroduction());
                map.put("maritalStatus", userInfoBean.getMaritalStatus());
                map.put("religion", userInfoBean.getReligion());
                map.put("weight", userInfoBean.getWeight());
                map.put("bloodType", userInfoBean.getBloodType());
                map.put("seqencingInHome", userInfoBean.getSeqencingInHome());
                map.put("child", userInfoBean.getChild());
                map.put("workProvince", userInfoBean.getWorkProvince());
                map.put("workCity", userInfoBean.getWorkCity());
                map.put("workArea", userInfoBean.getWorkArea());
                // The answer arrives in onHttpSuccess, which posts MSG_UPDATE_SUCCESS after a
                // delay, or in onHttpError, which closes the loading state.
                myOtherPresenter.updateUserInfo(map);
                break;
            case R.id.tvBlood:
                OptionsPickerView pvOptions = new OptionsPickerBuilder(AddPersonalInfActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvBlood.setText(Enity.xx.get(options1));
                    }
                })

                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent)) //设置外部遮罩颜色
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                pvOptions.setPicker(Enity.xx);//一级选择器
                pvOptions.show();
                break;
            case R.id.tvMate:
                OptionsPickerView pvOptions1 = new OptionsPickerBuilder(AddPersonalInfActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Stores the list index as the code; the label shown comes from Enity.hy.
                        maStatue = options1 + "";
                        tvMate.setText(Enity.hy.get(options1));
                    }
                })

                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent)) //设置外部遮罩颜色
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                pvOptions1.setPicker(Enity.hy);//一级选择器
                pvOptions1.show();
                break;
            case R.id.tvRank:
                OptionsPickerView pvOptions2 = new OptionsPickerBuilder(AddPersonalInfActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvRank.setText(Enity.ph.get(options1));
                    }
                })

                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent)) //设置外部遮罩颜色
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                pvOptions2.setPicker(Enity.ph);//一级选择器
                pvOptions2.show();
                break;
            case R.id.tvMoney:
                OptionsPickerView pvOptions5 = new OptionsPickerBuilder(AddPersonalInfActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Keeps the chosen index, but the request sends the label text from
                        // tvMoney.
                        nsr = options1 + "";
                        tvMoney.setText(Enity.nsr.get(options1));

                    }
                })

                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent)) //设置外部遮罩颜色
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                pvOptions5.setPicker(Enity.nsr);//一级选择器
                pvOptions5.show();
                break;
            case R.id.tvStature:
                OptionsPickerView pvOptions6 = new OptionsPickerBuilder(AddPersonalInfActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvStature.setText(sg.get(options1));
                    }
                })

                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent)) //设置外部遮罩颜色
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                pvOptions6.setPicker(sg);//一级选择器
                pvOptions6.show();
                break;
            case R.id.tvWeight:
                OptionsPickerView pvOptions7 = new OptionsPickerBuilder(AddPersonalInfActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvWeight.setText(tz.get(options1));
                    }
                })

                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent)) //设置外部遮罩颜色
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                pvOptions7.setPicker(tz);//一级选择器
                pvOptions7.show();
                break;
            case R.id.tvMarriedTime:
                OptionsPickerView pvOptions8 = new OptionsPickerBuilder(AddPersonalInfActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvMarriedTime.setText(Enity.xwjh1.get(options1));
                    }
                })

                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent)) //设置外部遮罩颜色
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                pvOptions8.setPicker(Enity.xwjh1);//一级选择器
                pvOptions8.show();
                break;
            case R.id.tvReligion:
                OptionsPickerView pvOptions9 = new OptionsPickerBuilder(AddPersonalInfActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvReligion.setText(Enity.zj.get(options1));
                    }
                })

                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent)) //设置外部遮罩颜色
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                pvOptions9.setPicker(Enity.zj);//一级选择器
                // Starts the religion wheel on its last entry.
                pvOptions9.setSelectOptions(Enity.zj.size() - 1);
                pvOptions9.show();
                break;
            case R.id.tvSmoke:
                OptionsPickerView pvOptions10 = new OptionsPickerBuilder(AddPersonalInfActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The code is the index plus one; choosing index 0 stores "1", which
                        // initView later shows as index 0 again.
                        smoke = (options1 + 1) + "";
                        tvSmoke.setText(Enity.drink.get(options1));
                    }
                })

                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent)) //设置外部遮罩颜色
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                pvOptions10.setPicker(Enity.drink);//一级选择器
                pvOptions10.show();
                break;
            case R.id.tvDrink:
                OptionsPickerView pvOptions100 = new OptionsPickerBuilder(AddPersonalInfActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Same plus-one code as smoke, so the first entry is stored as "1".
                        drink = (options1 + 1) + "";
                        tvDrink.setText(Enity.drink.get(options1));

                    }
                })

                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent)) //设置外部遮罩颜色
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                pvOptions100.setPicker(Enity.drink);//一级选择器
                pvOptions100.show();
                break;
            case R.id.tvCareer:
                OptionsPickerView pvOptions11 = new OptionsPickerBuilder(AddPersonalInfActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvCareer.setText(zy.get(options1));
                    }
                })

                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent)) //设置外部遮罩颜色
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                pvOptions11.setPicker(zy);//一级选择器
                pvOptions11.show();
                break;
            case R.id.tvBirth:
                break;
            case R.id.tvWork:
                // The three-level picker needs all three lists to be complete, which isLoaded
                // says.
                if (isLoaded) {
                    showPickerView();
                } else {
                    ToastUtils.show("数据未解析完,稍等片刻");
                    // Only sends another load message; while the thread exists no new parse
                    // starts, so the user has to tap again after it finishes.
                    getJsonTocity();
                }
                break;
            case R.id.tvSon:
                OptionsPickerView pvOptions12 = new OptionsPickerBuilder(AddPersonalInfActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvSon.setText(Enity.pd.get(options1));
                    }
                })

                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent)) //设置外部遮罩颜色
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                pvOptions12.setPicker(Enity.pd);//一级选择器
                // Starts this picker on index 1.
                pvOptions12.setSelectOptions(1);
                pvOptions12.show();
                break;
            case R.id.tvSex:
                break;
            default:

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from the gallery opened on the image click is handled here.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            if (selectList.size() > 0) {
                // 例如 LocalMedia 里面返回五种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                // 4.media.getOriginalPath()); media.isOriginal());为true时此字段才有值
                showLoading();
                // Uses the crop path because cropping is on; the file is uploaded, and the server
                // path comes back through onHttpSuccess.
                File file = new File(selectList.get(0).getCutPath());
                myOtherPresenter.uploadImageQiniuyun(file);
                GlideUtil.setImage(this, img, selectList.get(0).getCutPath());

            }
        }
    }

    /**
     * 需要解析的数据是放在asset目录中的，
     * 在子线程中异步获取数据
     */
    public void getJsonTocity() {
        //向子线程发送开启子线程解析Json数据请求信号
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    /**
     * 在子线程中解析Json解析数据
     */
    private void initJsonData() {//解析数据

        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         */
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        // Runs on the background thread; if parsing fails part way, the entries read so far are
        // still used.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // The outer index is the province, and each pass appends one city list and one area-list
        // list, so all three lists stay the same length.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A city with no areas gets a single empty name, so options3Items[i][c] always
                    // holds an entry for index 0.
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Sent after the loop even if parseData reported a failure, so isLoaded then becomes true
        // with whatever entries were parsed.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Turns a JSON array string into JsonBean items with Gson, one object at a time; on any
     * exception it stops, sends MSG_LOAD_FAILED and returns the items added so far, or an empty
     * list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // MSG_LOAD_FAILED does nothing in the handler, so the failure shows only as fewer
            // provinces.
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * 弹出选择器
     */
    private void showPickerView() {// 弹出选择器

        // Joins the three chosen names with "-", the same format submit splits into province, city
        // and area.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(AddPersonalInfActivity.this, new OnOptionsSelectListener() {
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
                .setBackgroundId(getResources().getColor(R.color.transparent)) //设置外部遮罩颜色
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setContentTextSize(20)
                .build();
        // The three lists must be parallel, as initJsonData builds them, or the picker's index
        // lookups go out of range.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing all messages and callbacks also drops a pending delayed save completion, so no
        // finish or navigation follows a destroyed activity.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Full image URL from the upload response; this class only stores it.
     */
    private String allpath = "";

    @Override
    public void onHttpError(int url, String msg) {
        super.onHttpError(url, msg);
        dismissLoading();
        ToastUtils.show(msg);
    }

    @Override
    public void onHttpSuccess(int url, Message obj) {
        super.onHttpSuccess(url, obj);
        // Each branch matches the request code passed to this method and reads the matching result
        // type from obj.obj.
        if (url == 108) {
            // 头像上传
            dismissLoading();
            ImageUploadEnity userBean = (ImageUploadEnity) obj.obj;
            path = userBean.getResult().get_imageUrl();
            allpath = userBean.getResult().getImageUrl();
            ToastUtils.show("图片提交成功");
        } else if (url == 139) {
            // 资料保存
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The one-second delay postpones MSG_UPDATE_SUCCESS, which closes the loading
                    // state, stores the user and leaves the screen.
                    mHandler.sendEmptyMessage(MSG_UPDATE_SUCCESS);
                }
            }, 1000);
        } else if (url == 120) {
            // 兴趣爱好列表
            dismissLoading();
            // Fills a multi-choice dialog with the hobby names, all unchecked at first.
            HobbiesEnity tokenBean = (HobbiesEnity) obj.obj;
            String[] arr = new String[tokenBean.getResult().getHobbies().size()];
            final String[] items = arr;
            // Parallel to items and updated by each checkbox click; the OK button reads it.
            final boolean[] selected = new boolean[tokenBean.getResult().getHobbies().size()];
            for (int i = 0; i < tokenBean.getResult().getHobbies().size(); i++) {
                selected[i] = false;
                items[i] = tokenBean.getResult().getHobbies().get(i).getName();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("兴趣爱好");
            builder.setMultiChoiceItems(items, null, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1, boolean arg2) {
                    selected[arg1] = arg2;

                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    // Joins the checked names in list order, each followed by a comma, so checking
                    // the first and third of "a", "b", "c" gives "a,c,".
                    String str = "";
                    for (int i = 0; i < selected.length; i++) {
                        if (selected[i]) {
                            str += items[i] + ",";
                        }
                    }
                    // With nothing checked the field shows "保密" in place of an empty string.
                    if (str.equals(""))
                        tvHobby.setText("保密");
                    else
                        tvHobby.setText(str);
                }
            }).show();
        }
    }
}
