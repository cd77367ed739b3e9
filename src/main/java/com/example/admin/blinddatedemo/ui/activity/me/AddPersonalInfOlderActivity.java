/*
 * Drives a profile form that the user either fills in and submits, or opens in view-only mode for
 * another profile, chosen by the "type" extra. initData picks the profile to show, from the intent
 * extra or the stored UserBean, and sets the title and buttons for the mode. initView then copies
 * that profile into the bound views. Each tapped field opens a list picker that writes the chosen
 * text back, and for drink, smoke and marital status also a code field. Submit rebuilds the
 * profile from the views, sends it through MyOtherPresenter and finishes on the type 139 reply. In
 * parallel, a background thread started through mHandler parses province.json into the three-level
 * list behind the work-location picker, and isLoaded gates that picker.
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
import com.example.admin.blinddatedemo.model.bean.Bean;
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

public class AddPersonalInfOlderActivity extends SwipeBackAppCompatActivity {

    /**
     * Codes handled by mHandler: LOAD_DATA starts the parse thread and LOAD_SUCCESS sets isLoaded.
     * LOAD_FAILED is posted by parseData but has no case, so it falls through to default.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvHobby)
    TextView tvHobby;
    @BindView(R.id.tvRank)
    TextView tvRank;
    @BindView(R.id.tvConstellation)
    TextView tvConstellation;
    @BindView(R.id.tvMate)
    TextView tvMate;
    @BindView(R.id.tvBlood)
    TextView tvBlood;
    @BindView(R.id.tvDrink)
    TextView tvDrink;
    @BindView(R.id.tvStature)
    TextView tvStature;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvBirth)
    TextView tvBirth;
    @BindView(R.id.tvCareer)
    TextView tvCareer;
    @BindView(R.id.tvSmoke)
    TextView tvSmoke;
    @BindView(R.id.tvSon)
    TextView tvSon;
    @BindView(R.id.tvReligion)
    TextView tvReligion;
    @BindView(R.id.tvWork)
    TextView tvWork;
    @BindView(R.id.etWX)
    EditText etWX;
    @BindView(R.id.etMe)
    EditText etMe;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Mode taken from the "type" extra. Branches exist for 0, 1 and 3, and 3 makes onViewClicked
     * return before any picker opens.
     */
    private int type = 0;

    /**
     * Copies of the Enity lists without their last element. sg, tz and zy back the stature, weight
     * and career pickers, so a picked index maps straight into these copies.
     */
    private List<String> sg = new ArrayList<>();
    private List<String> tz = new ArrayList<>();
    private List<String> nl = new ArrayList<>();
    private List<String> zy = new ArrayList<>();
    /**
     * Server codes for drink and smoke, not display text. A picker index i is stored as i + 1, and
     * loading shows Enity.drink at code - 1, except that code "0" shows index 0.
     */
    private String smoke = "";
    private String drink = "";
    /**
     * Relative head-image path sent as "headImage". It is taken from the stored image URL after
     * "com//", or from the upload reply's _imageUrl.
     */
    private String path = "";
    /**
     * Marital status code sent on submit. It is the picker index as a string, for example "2" for
     * the third Enity.hy entry.
     */
    private String maStatue = "";
    /**
     * Static, so one flag is shared by every instance of this activity and stays true after the
     * first successful parse. tvWork therefore also checks the thread state before opening its
     * picker.
     */
    public static boolean isLoaded = false;
    /**
     * Raw marriage time and birth date from the profile. bTime holds epoch milliseconds as text,
     * parsed with Long.parseLong.
     */
    private String sTime = "";
    private String bTime = "";
    /**
     * Annual earnings as loaded, later the tvMoney picker index. The submit map takes tvMoney's
     * text, not this field.
     */
    private String nsr = "0";
    /**
     * Profile read from shared preferences. It is written back after a successful update when type
     * is not 3.
     */
    private UserBean userBean = null;
    private UserBean.ResultBean.UserInfoBean userInfoBean;


    @Override
    protected void initData() {

        userInfoBean = (UserBean.ResultBean.UserInfoBean) getIntent().getSerializableExtra("userInfoBean");

        // Any exception here is printed and swallowed, for example a null stored bean hitting
        // getResult(). In that case userInfoBean keeps the intent value, which may be null.
        try {
            userBean = ((UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences));
            // The intent's profile is used only for type 3. In every other mode the stored user's
            // own profile replaces it, so type 1 with a passed bean still edits the stored one.
            if (userInfoBean == null || getIntent().getIntExtra("type", 0) != 3) {
                userInfoBean = userBean.getResult().getUserInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // subList(0, size - 1) leaves out the final entry of each list. An empty Enity list would
        // give an end index of -1 and throw.
        sg.addAll(Enity.getSG().subList(0, Enity.getSG().size() - 1));
        tz.addAll(Enity.getTZ().subList(0, Enity.getTZ().size() - 1));
        nl.addAll(Enity.getNL().subList(0, Enity.getNL().size() - 1));
        zy.addAll(Enity.getZY().subList(0, Enity.getZY().size() - 1));

        // Default settings action. initView replaces it for type 0, so which listener is active
        // depends on type having been set before initView runs.
        txtSetting.setOnClickListener(v -> {
            ChooseMateActivity.startAction(this, 0, "");
        });

        type = getIntent().getIntExtra("type", 0);
        // Starts the province parse. initView's getJsonTocity sends the same message, and the
        // thread == null guard keeps it to one thread.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // Must exist before any submit or image result, because both call into this presenter.
        myOtherPresenter = new MyOtherPresenter(this, this);
        if (type == 0) {
            txtTitle.setText("补充个人资料");
            txtSetting.setText("");
        } else if (type == 3) {
            txtTitle.setText("他人资料");
            tvSubmit.setVisibility(View.GONE);
            txtSetting.setText("");
            etName.setFocusableInTouchMode(false);
            etWX.setFocusableInTouchMode(false);
        } else if (type == 1) {
            txtTitle.setText("补充个人资料");

            if (toolbar != null) {
                setSupportActionBar(toolbar);
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setDisplayShowTitleEnabled(false);
                    actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
                }
            }

            tvSubmit.setText("保存");
        }
    }


    /**
     * Delivered on the main thread while registered, between initView and onDestroy. It overwrites
     * the hobby text with the event's value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final HobbyEnity enity) {
        tvHobby.setText(enity.getHobby());
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        // Paired with the unregister in onDestroy. onEvent only receives HobbyEnity posts after
        // this line.
        EventBus.getDefault().register(this);

        // In type 0 the settings tap opens ChooseMateActivity with the stored userId and closes
        // this screen.
        if (type == 0) {
            txtSetting.setText("");
            txtSetting.setOnClickListener(v -> {
                ChooseMateActivity.startAction(this, type, PreferenceUtils.getValue("userId", ""));
                finish();
            });
        }

        getJsonTocity();
        // One outer catch covers the whole fill. Any exception, such as a null userInfoBean at the
        // bTime line or a non-numeric birth date, silently skips every later field.
        try {
            if (userInfoBean != null) {
                // A rank of "0" is shown blank, which makes submit's empty check demand a new
                // pick.
                tvRank.setText("0".equals(userInfoBean.getSeqencingInHome()) ? ""
                        : "" + userInfoBean.getSeqencingInHome());
                tvHobby.setText("" + userInfoBean.getHobby());
                maStatue = userInfoBean.getMaritalStatus();
                String s;
                try {
                    // Status codes index Enity.hy, so "1" shows Enity.hy.get(1). Non-numeric or
                    // out-of-range values fall back to the raw text.
                    s = Enity.hy.get(Integer.parseInt(userInfoBean.getMaritalStatus()));
                } catch (Exception e) {
                    s = "" + userInfoBean.getMaritalStatus();
                }
                tvMate.setText(s);
                tvBlood.setText("0".equals(userInfoBean.getBloodType()) ? "" : userInfoBean.getBloodType());
                try {
                    // Empty or null drink leaves both the view and the drink code untouched. For
                    // example, code "3" shows Enity.drink.get(2) and keeps drink = "3".
                    if (userInfoBean.getDrink() != null) {
                        if (!userInfoBean.getDrink().equals("")) {
                            drink = userInfoBean.getDrink();
                            if (userInfoBean.getDrink().equals("0")) {
                                tvDrink.setText(Enity.drink.get(Integer.valueOf(userInfoBean.getDrink())));
                            } else {
                                tvDrink.setText(Enity.drink.get(Integer.valueOf(userInfoBean.getDrink()) - 1));
                            }
                        }
                    }
                } catch (Exception e) {

                }
                try {
                    tvCareer.setText(userInfoBean.getOccupation());
                } catch (Exception e) {

                }


                // Smoke codes are decoded with the same Enity.drink list that the smoke picker
                // uses, with the same code - 1 rule.
                try {
                    if (userInfoBean.getSmoke() != null) {
                        if (!userInfoBean.getSmoke().equals("")) {
                            smoke = userInfoBean.getSmoke();
                            if (userInfoBean.getSmoke().equals("0")) {
                                tvSmoke.setText(Enity.drink.get(Integer.valueOf(userInfoBean.getSmoke())));
                            } else {
                                tvSmoke.setText(Enity.drink.get(Integer.valueOf(userInfoBean.getSmoke()) - 1));
                            }
                        }
                    }
                } catch (Exception e) {

                }


                sTime = userInfoBean.getMarriageTime();

                if (userInfoBean.getMarriageTime() != null) {
                    if (!userInfoBean.getMarriageTime().equals(""))
                        tvMarriedTime.setText(userInfoBean.getMarriageTime());
                }
                // The birth date is epoch milliseconds as text. The same conversion is repeated
                // below, outside the null check on userInfoBean.
                if (userInfoBean.getBirthDate() != null) {
                    if (!userInfoBean.getBirthDate().equals("")) {
                        tvBirth.setText(DateUtils.convertTimeToStringS(Long.parseLong(userInfoBean.getBirthDate())));
                    }
                }

                // "0" becomes 保密, and submit turns 保密 back into "0". Weight follows the same rule
                // further down.
                tvStature.setText("0".equals(userInfoBean.getStature()) ? "保密" : userInfoBean.getStature());
                tvReligion.setText("" + userInfoBean.getReligion());
                tvSex.setText("" + userInfoBean.getSex());


                // Builds "province-city-area", the same shape the location picker produces and
                // submit splits on "-".
                if (userInfoBean.getWorkProvince() != null) {
                    if (!userInfoBean.getWorkProvince().equals(""))
                        tvWork.setText(userInfoBean.getWorkProvince()
                                + "-" + userInfoBean.getWorkCity() + "-"
                                + userInfoBean.getWorkArea());
                }
                // Only "1" shows 是. Submit maps 有 or 是 back to "1" and anything else to "0".
                if (userInfoBean.getChild() != null) {
                    tvSon.setText(userInfoBean.getChild().equals("1") ? "是" : "否");
                }

                // String concatenation turns a null value into the text "null", which then counts
                // as non-empty.
                etName.setText("" + userInfoBean.getNickname());
                etWX.setText("" + userInfoBean.getWechatNum());
                etMe.setText("" + userInfoBean.getSelfIntroduction());
            }
            bTime = userInfoBean.getBirthDate();
            if (!TextUtils.isEmpty(bTime)) {
                tvBirth.setText(DateUtils.convertTimeToStringS(Long.parseLong(bTime)));
            }

            // Derives the constellation from the month and day read out of the ID card number.
            if (!TextUtils.isEmpty(userInfoBean.getIdCardNum())) {
                tvConstellation.setText(IdCardUtil.getConstellation(IdCardUtil.getMonthByIdCard(userInfoBean.getIdCardNum())
                        , IdCardUtil.getDateByIdCard(userInfoBean.getIdCardNum())));
            }

            GlideUtil.setImage(this, img, userInfoBean.getHeadImage());

            tvMoney.setText("" + userInfoBean.getAnnualEarnings());
            // Keeps the part after the first "com//", so "abccom//dir/p.jpg" gives "dir/p.jpg". A
            // URL without that marker leaves path unchanged.
            String headImage = userInfoBean.getHeadImage();
            if (headImage != null && headImage.contains("com//")) {
                path = headImage.split("com//")[1];
            }
            tvCareer.setText(userInfoBean.getOccupation());
            tvHobby.setText(userInfoBean.getHobby());
            tvWeight.setText("0".equals(userInfoBean.getWeight()) ? "保密" : userInfoBean.getWeight());

            nsr = userInfoBean.getAnnualEarnings();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields. They are null before this call, so view access in initData
        // and initView depends on when the base class calls them relative to this line.
        ButterKnife.bind(this);
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_add_personal_inf_older;
    }

    /**
     * Extras are read back in initData under the same keys, "type" and "userInfoBean".
     */
    public static void startAction(Context ctx, int type, UserBean.ResultBean.UserInfoBean userInfoBean) {
        ctx.startActivity(new Intent(ctx, AddPersonalInfOlderActivity.class)
                .putExtra("type", type)
                .putExtra("userInfoBean", userInfoBean));
    }

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tvMarriedTime)
    TextView tvMarriedTime;
    @BindView(R.id.tvMoney)
    TextView tvMoney;

    /**
     * One click handler serves every editable field and the submit button.
     */
    @OnClick({R.id.tvSex, R.id.img, R.id.tvMarriedTime, R.id.tvMate, R.id.tvBlood, R.id.tvBirth, R.id.tvDrink,
            R.id.tvStature, R.id.tvWeight, R.id.tvCareer, R.id.tvSmoke, R.id.tvSon, R.id.tvHobby, R.id.tvMoney,
            R.id.tvReligion, R.id.tvRank, R.id.tvSubmit, R.id.tvWork})
    public void onViewClicked(View view) {
        // Hides the soft keyboard before any picker opens, using the decor view's window token.
        View v = getWindow().peekDecorView();
        if (null != view) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
        }

        // View-only mode stops here, so no picker, upload or submit runs for type 3.
        if (type == 3) {
            return;
        }

        switch (view.getId()) {
            case R.id.img:
                // Single image, cropped to 3:2 and compressed. The result comes back to
                // onActivityResult under PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_white_style)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(3)// 每行显示个数
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)// 是否可预览图片
                        .previewVideo(true)// 是否可预览视频
                        .enablePreviewAudio(true) // 是否可播放音频
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .enableCrop(true)// 是否裁剪
                        .compress(true)// 是否压缩
                        .synOrAsy(true)//同步true或异步false 压缩
                        .withAspectRatio(3, 2)// 裁剪比例
                        .isGif(false)// 是否显示gif图片
                        .openClickSound(false)// 是否开启点击声音
                        .isDragFrame(true)// 是否可拖动裁剪框(固定)
                        .minimumCompressSize(200)// 小于多大不压缩
                        .rotateEnabled(false)
                        .scaleEnabled(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tvSubmit:
                // Only these fields are required. Sex, weight, child, marital status, WeChat and
                // self-introduction may be empty on submit.
                if (TextUtils.isEmpty(tvCareer.getText())
                        || TextUtils.isEmpty(tvBirth.getText())
                        || TextUtils.isEmpty(tvDrink.getText())
                        || TextUtils.isEmpty(tvBlood.getText())
                        || TextUtils.isEmpty(tvMarriedTime.getText())
                        || TextUtils.isEmpty(tvMarriedTime.getText())
                        || TextUtils.isEmpty(tvMoney.getText())
                        || TextUtils.isEmpty(tvReligion.getText())
                        || TextUtils.isEmpty(tvSmoke.getText())
                        || TextUtils.isEmpty(tvStature.getText())
                        || TextUtils.isEmpty(tvRank.getText())
                        || TextUtils.isEmpty(tvWork.getText())
                        || TextUtils.isEmpty(etName.getText())
                        || TextUtils.isEmpty(tvHobby.getText())
                        ) {
                    ToastUtils.show("请填完整信息");
                    return;
                }
                if (userInfoBean == null) {
                    userInfoBean = new UserBean.ResultBean.UserInfoBean();
                }
                // The loading state is cleared in onHttpSuccess or onHttpError.
                showLoading();
                userInfoBean.setUserId(PreferenceUtils.getValue("userId", ""));
                // The displayed 保密 placeholder goes back to code "0" before sending.
                userInfoBean.setStature(tvStature.getText().toString().equals("保密") ? "0" : tvStature.getText().toString());
                userInfoBean.setAnnualEarnings(tvMoney.getText().toString());
                userInfoBean.setBloodType(tvBlood.getText().toString());
                // A limit of -1 keeps trailing empty parts, so "P-C-" still yields three elements
                // with an empty area. Text with fewer than two dashes would throw here.
                userInfoBean.setWorkCity(tvWork.getText().toString().split("-", -1)[1]);
                userInfoBean.setWorkArea(tvWork.getText().toString().split("-", -1)[2]);
                userInfoBean.setWorkProvince(tvWork.getText().toString().split("-", -1)[0]);
                userInfoBean.setMarriageTime(tvMarriedTime.getText().toString());
                userInfoBean.setReligion(tvReligion.getText().toString());
                userInfoBean.setOccupation(tvCareer.getText().toString());
                // Drink and smoke send the stored codes, not the labels shown in tvDrink and
                // tvSmoke.
                userInfoBean.setDrink(drink);
                userInfoBean.setSmoke(smoke);
                userInfoBean.setSeqencingInHome(tvRank.getText().toString());
                userInfoBean.setWechatNum(etWX.getText().toString());
                userInfoBean.setHobby(tvHobby.getText().toString());
                userInfoBean.setNickname(etName.getText().toString());
                userInfoBean.setWeight(tvWeight.getText().toString().equals("保密") ? "0" : tvWeight.getText().toString());
                userInfoBean.setMaritalStatus(maStatue);
                // matches needs the whole text to be 有 or 是, so 是 gives "1" and 否 gives "0".
                userInfoBean.setChild(tvSon.getText().toString().matches("有|是") ? "1" : "0");
                userInfoBean.setSelfIntroduction(etMe.getText().toString());

                HashMap<String, Object> map = new HashMap<>();
                map.put("userId", userInfoBean.getUserId());
                // headImage comes from path, not from the profile object, so it carries the latest
                // upload result.
                map.put("headImage", path);
                map.put("stature", userInfoBean.getStature());
                map.put("annualEarnings", userInfoBean.getAnnualEarnings());
                map.put("bloodType", userInfoBean.getBloodType());
                map.put("workProvince", userInfoBean.getWorkProvince());
                map.put("workCity", userInfoBean.getWorkCity());
                map.put("workArea", userInfoBean.getWorkArea());
                map.put("marriageTime", userInfoBean.getMarriageTime());
                map.put("religion", userInfoBean.getReligion());
                map.put("occupation", userInfoBean.getOccupation());
                map.put("drink", userInfoBean.getDrink());
                map.put("smoke", userInfoBean.getSmoke());
                map.put("seqencingInHome", userInfoBean.getSeqencingInHome());
                map.put("wechatNum", userInfoBean.getWechatNum());
                map.put("hobby", userInfoBean.getHobby());
                map.put("nickname", userInfoBean.getNickname());
                map.put("weight", userInfoBean.getWeight());
                map.put("maritalStatus", userInfoBean.getMaritalStatus());
                map.put("child", userInfoBean.getChild());
                map.put("selfIntroduction", userInfoBean.getSelfIntroduction());
                // The reply arrives in onHttpSuccess as type 139, or in onHttpError.
                myOtherPresenter.updateUserInfo(map);
                break;
            case R.id.tvWork:
                // The picker opens only after the flag is set and the parse thread has ended.
                // isAlive() returning false also makes the thread's writes to the option lists
                // visible here.
                if (isLoaded && thread != null && !thread.isAlive()) {
                    showPickerView();
                } else {
                    Toast.makeText(this, "Please waiting until the data is parsed", Toast.LENGTH_SHORT).show();
                }
                // Asking again does not start a second parse while a thread exists, because
                // MSG_LOAD_DATA only creates one when thread is null.
                if (!isLoaded) {
                    ToastUtils.show("数据未解析完,稍等片刻");
                    getJsonTocity();
                }
                break;
            case R.id.tvMarriedTime: {
                // Every single-list picker below follows this pattern: the selected index options1
                // indexes the same list that is passed to setPicker.
                OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvMarriedTime.setText(Enity.xwjh1.get(options1));
                    }
                })
                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();

                pvNoLinkOptions.setPicker(Enity.xwjh1);
                pvNoLinkOptions.show();
            }
            break;
            case R.id.tvReligion: {
                OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvReligion.setText(Enity.zj.get(options1));
                    }
                })
                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();

                pvNoLinkOptions.setPicker(Enity.zj);
                // Opens with the last Enity.zj entry preselected.
                pvNoLinkOptions.setSelectOptions(Enity.zj.size() - 1);
                pvNoLinkOptions.show();
            }
            break;
            case R.id.tvMate: {
                OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Stores the index, so the third entry gives maStatue = "2", matching how
                        // initView decodes it.
                        maStatue = options1 + "";
                        tvMate.setText(Enity.hy.get(options1));
                    }
                })
                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();

                pvNoLinkOptions.setPicker(Enity.hy);
                pvNoLinkOptions.show();
            }
            break;
            case R.id.tvBlood: {
                OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvBlood.setText(Enity.xx.get(options1));
                    }
                })
                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();

                pvNoLinkOptions.setPicker(Enity.xx);
                pvNoLinkOptions.show();
            }
            break;
            case R.id.tvDrink: {
                OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Index 0 stores "1", which initView decodes back to Enity.drink.get(0).
                        drink = (options1 + 1) + "";
                        tvDrink.setText(Enity.drink.get(options1));
                    }
                })
                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();

                pvNoLinkOptions.setPicker(Enity.drink);
                pvNoLinkOptions.show();
            }
            break;
            case R.id.tvSmoke: {
                OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Smoke reuses the Enity.drink labels and the same index + 1 code.
                        smoke = (options1 + 1) + "";
                        tvSmoke.setText(Enity.drink.get(options1));
                    }
                })
                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();

                pvNoLinkOptions.setPicker(Enity.drink);
                pvNoLinkOptions.show();
            }
            break;
            case R.id.tvStature: {
                OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvStature.setText(sg.get(options1));
                    }
                })
                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();

                pvNoLinkOptions.setPicker(sg);
                pvNoLinkOptions.show();
            }
            break;
            case R.id.tvWeight: {
                OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvWeight.setText(tz.get(options1));
                    }
                })
                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();

                pvNoLinkOptions.setPicker(tz);
                pvNoLinkOptions.show();
            }
            break;
            case R.id.tvCareer: {
                OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvCareer.setText(zy.get(options1));
                    }
                })
                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();

                pvNoLinkOptions.setPicker(zy);
                pvNoLinkOptions.show();
            }
            break;
            case R.id.tvSon: {
                OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvSon.setText(Enity.pd.get(options1));
                    }
                })
                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();

                pvNoLinkOptions.setPicker(Enity.pd);
                // Opens with the second Enity.pd entry preselected.
                pvNoLinkOptions.setSelectOptions(1);
                pvNoLinkOptions.show();
            }
            break;
            case R.id.tvHobby:
                // The chosen hobbies come back through onEvent.
                HobbyActivity.startAction(this, tvHobby.getText().toString());
                break;
            case R.id.tvMoney: {
                OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Keeps the index in nsr, while tvMoney shows the label.
                        nsr = options1 + "";
                        tvMoney.setText(Enity.nsr.get(options1));
                    }
                })
                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();

                pvNoLinkOptions.setPicker(Enity.nsr);
                pvNoLinkOptions.show();
            }
            break;
            case R.id.tvRank: {
                OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvRank.setText(Enity.ph.get(options1));
                    }
                })
                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();

                pvNoLinkOptions.setPicker(Enity.ph);
                pvNoLinkOptions.show();
            }
            break;
        }
    }

    private MyOtherPresenter myOtherPresenter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cropped file is used because cropping is enabled in the gallery request.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                showLoading();
                // Upload result arrives as type 108, which sets path. The image shows at once from
                // the local crop.
                myOtherPresenter.uploadImageQiniuyun(new File(selectList.get(0).getCutPath()));
                GlideUtil.setImage(this, img, selectList.get(0).getCutPath());
            }
        }
    }


    /**
     * Parser thread. It stays null until the first MSG_LOAD_DATA and is never recreated.
     */
    private Thread thread;

    /**
     * Created on the activity's thread, so handleMessage and the isLoaded write run there, not on
     * the parser thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Guard so repeated load requests reuse the existing thread instead of parsing
                    // again.
                    if (thread == null) {//如果已创建就不再重新创建子线程了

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
                    isLoaded = true;
                    break;

                default:
                    break;
            }
        }
    };

    public void getJsonTocity() {
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }


    /**
     * Runs on the parser thread and fills three parallel lists. options2Items.get(p) holds the
     * cities of province p, and options3Items.get(p).get(c) holds the areas of city c.
     */
    private void initJsonData() {//解析数据

        // Reads province.json from assets.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        // If parsing fails, this gets only the entries read so far, possibly none, and the loops
        // below just build fewer provinces.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级)

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());//该城市对应地区所有数据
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
        // Posts success even when parseData failed, so isLoaded can become true with partial or
        // empty data.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    /**
     * Parses each array element into a JsonBean with Gson. On any exception it returns what it
     * collected so far and posts MSG_LOAD_FAILED.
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
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Filled only by initJsonData. Index i at each level refers to the same province.
     */
    public ArrayList<JsonBean> options1Items = new ArrayList<>();
    public ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Shows the three-level province, city and area picker over the parsed lists.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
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

        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages means a late MSG_LOAD_SUCCESS is dropped. The parser thread
        // itself is not stopped.
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Full image URL from the upload reply. Only path is sent on submit.
     */
    private String allpath = "";

    @Override
    public void onHttpError(int type, String error) {
        super.onHttpError(type, error);
        // Clears the loading state whichever request failed, then shows the error text.
        dismissLoading();
        ToastUtils.show(error);
    }


    @Override
    public void onHttpSuccess(int type, Message msg) {
        super.onHttpSuccess(type, msg);
        // Reply codes are matched by number: 108 for the image upload, 139 for the profile update
        // and 120 for the hobby list.
        if (type == 108) {
            dismissLoading();
            ImageUploadEnity imageUploadEnity = (ImageUploadEnity) msg.obj;
            path = imageUploadEnity.getResult().get_imageUrl();
            allpath = imageUploadEnity.getResult().getImageUrl();
            ToastUtils.show("图片提交成功");
        } else if (type == 139) {
            Bean bean = (Bean) msg.obj;
            dismissLoading();
            if (this.type != 3) {
                // Saves the userBean read in initData back to preferences. This is skipped in
                // view-only mode.
                MySharedPreferences.setData(UserBean.sharedPreferences, userBean);
            }
            // The first-fill flow opens the main screen and the ChooseMateActivity screen before
            // closing.
            if (this.type == 0) {
                MainActivity.startAction(this);
                ChooseMateActivity.startAction(this, this.type, PreferenceUtils.getValue("userId", ""));
                ToastUtils.show("提交成功");

                finish();
            } else {
                ToastUtils.show("提交成功");
                finish();
            }
        } else if (type == 120) {
            dismissLoading();

            HobbiesEnity entity = (HobbiesEnity) msg.obj;
            // items and selected are parallel arrays indexed by hobby position, and every entry
            // starts unchecked.
            final String[] items = new String[entity.getResult().getHobbies().size()];
            final boolean[] selected = new boolean[entity.getResult().getHobbies().size()];
            for (int i = 0; i < entity.getResult().getHobbies().size(); i++) {
                selected[i] = false;
                items[i] = entity.getResult().getHobbies().get(i).getName();
            }
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("兴趣爱好");
            builder.setMultiChoiceItems(items, null, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                    selected[which] = isChecked;
                }
            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Joins the checked names, each followed by a comma, so picking "a" and "c"
                    // gives "a,c,". No selection gives 保密.
                    String ss = "";
                    for (int i = 0; i < selected.length; i++) {
                        if (selected[i]) {
                            ss += items[i] + ",";
                        }
                    }
                    if (ss.equals("")) {
                        tvHobby.setText("保密");
                    } else {
                        tvHobby.setText(ss);
                    }
                }
            }).show();

        }
    }
}
