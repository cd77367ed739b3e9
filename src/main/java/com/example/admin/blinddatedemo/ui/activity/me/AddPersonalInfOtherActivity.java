/*
 * Shows and edits a user's extended profile, covering body, lifestyle, work place, family, hobbies
 * and avatar, and sends it to the server through MyOtherPresenter. The intent's type selects the
 * mode. Types 0 and 1 load the signed-in user's data from MySharedPreferences and allow editing,
 * type 0 also adds a skip action leading to ChooseMateActivity, and type 3 shows a passed-in
 * profile read only. Tapping a row opens a picker or the gallery, and each choice writes the row's
 * TextView and, for coded fields, a string field such as drink or maStatue; tvSubmit gathers all
 * of these into one map for updateUserInfo. A Handler starts a background thread that parses
 * province, city and area data into three parallel lists, and the work-place picker opens only
 * after that thread has posted success. Replies come back through onHttpSuccess, dispatched on a
 * numeric request code, or through onHttpError.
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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.model.bean.HobbiesEnity;
import com.example.admin.blinddatedemo.model.bean.ImageUploadEnity;
import com.example.admin.blinddatedemo.model.bean.JsonBean;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.util.DateUtils;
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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * Overrides the base activity's page hooks (getPageLayoutID, initData, initView) and HTTP
 * callbacks. The values those hooks set, above all type and userInfoBean, are shared by every
 * click handler below.
 */
public class AddPersonalInfOtherActivity extends SwipeBackAppCompatActivity {


    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvReligion)
    TextView tvReligion;
    @BindView(R.id.tvStature)
    TextView tvStature;
    @BindView(R.id.tvBirth)
    TextView tvBirth;
    @BindView(R.id.tvDrink)
    TextView tvDrink;

    @BindView(R.id.etWX)
    EditText etWX;
    @BindView(R.id.etMe)
    EditText etMe;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    /**
     * Mode from the intent extra "type". Types 0 and 1 edit the signed-in user's profile and type
     * 3 is read only. Any other value gets no title or button changes in initData and otherwise
     * behaves like 1 wherever the code tests only for 0 or 3.
     */
    private int type=0;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Option lists copied from Enity in initData. sg feeds the stature picker and tz the weight
     * picker, and both pickers open at their middle entry.
     */
    private List<String> sg = new ArrayList<>();
    private List<String> tz = new ArrayList<>();
    private List<String> nl = new ArrayList<>();
    /**
     * Codes sent as drink and smoke. A picker choice is stored as its index plus one, so the first
     * entry becomes "1", while a loaded profile keeps its stored code; an empty string means
     * unset.
     */
    private String smoke = "";
    private String drink = "";
    /**
     * Value sent as headImage on submit. It is set either from the part of the loaded image URL
     * after "com//" or from get_imageUrl in the upload reply.
     */
    private String path = "";
    /**
     * Marital status sent on submit: the picked index into Enity.hy as a string, or the stored
     * value copied in initView.
     */
    private String maStatue = "";
    /**
     * sTime is the marriage time sent on submit, in epoch milliseconds when chosen from the picker
     * or as loaded otherwise; bTime keeps the loaded birth date.
     */
    private String sTime = "";
    private String bTime = "";
    @BindView(R.id.tvCareer)
    TextView tvCareer;
    /**
     * Saved signed-in user, loaded for types 0 and 1 and written back to MySharedPreferences after
     * a successful update whenever type is not 3.
     */
    private UserBean userBean = null;
    @BindView(R.id.tvWork)
    TextView tvWork;
    @BindView(R.id.tvSon)
    TextView tvSon;

    /**
     * Index of the last annual-earnings choice, as a string.
     */
    private String nsr = "0";
    @BindView(R.id.tvMate)
    TextView tvMate;
    @BindView(R.id.tvBlood)
    TextView tvBlood;
    @BindView(R.id.tvSmoke)
    TextView tvSmoke;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvHobby)
    TextView tvHobby;
    @BindView(R.id.tvMarriedTime)
    TextView tvMarriedTime;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvRank)
    TextView tvRank;
    /**
     * Static, so it outlives this activity instance. It is set on the UI thread once the province
     * data has been parsed, and tvWork checks it before opening its picker.
     */
    public static boolean isLoaded = false;
    /**
     * Three parallel picker columns. For province i, options2Items.get(i) lists its cities and
     * options3Items.get(i).get(c) lists the areas of city c, so all three must keep matching
     * indices. The background thread in initJsonData fills them, and the UI thread reads them only
     * after isLoaded is set.
     */
    public ArrayList<JsonBean> options1Items = new ArrayList<>();
    public ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Parser thread, created at most once per activity. tvWork also requires it to have ended
     * before it reads the lists.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // initData and then initView (through getJsonTocity) both send MSG_LOAD_DATA,
                    // and this guard keeps those two sends to a single parse.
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
                    // Only a flag is set here. Nothing is notified; tvWork reads the flag on its
                    // next click.
                    isLoaded = true;

                    break;

                // No message is shown for a failure. parseData returns whatever it read, and
                // initJsonData still posts MSG_LOAD_SUCCESS afterwards.
                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };
    /**
     * Reads the intent extras and fixed option lists, sets up the toolbar, starts the province
     * parse and creates the presenter. For types 0 and 1, the intent's userInfoBean is then
     * replaced by the one held in the saved UserBean.
     */
    @Override
    protected void initData() {
        // Profile passed in by startAction. For type 3 it is the only data source; for types 0 and
        // 1 it is overwritten below when a saved user exists.
        userInfoBean = (UserBean.ResultBean.UserInfoBean) getIntent().getSerializableExtra("userInfoBean");
        sg.addAll(Enity.getSG());
        tz.addAll(Enity.getTZ());
        nl.addAll(Enity.getNL());
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }
        // Default skip action. For type 0, initView sets a second listener that passes the user id
        // and finishes, and that listener replaces this one.
        txtSetting.setOnClickListener(v->{
            ChooseMateActivity.startAction(this,0,"");
        });
type=getIntent().getIntExtra("type",0);
         mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        myOtherPresenter=new MyOtherPresenter(this,this);
         if (type==0){
             txtTitle.setText("补充个人资料");
             // If no UserBean is saved, or it has no result, the exception is only logged and
             // userInfoBean keeps the intent's value.
             try {
                 userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
                 userInfoBean=userBean.getResult().getUserInfo();
             } catch (Exception e) {
                 e.printStackTrace();
             }
             txtSetting.setText("跳过");
         }else if (type==3){
             // Read only: submit is hidden, the skip text is cleared, and the two text fields stop
             // taking focus from touch. onViewClicked also returns early for type 3, so no picker
             // opens.
             txtTitle.setText("他人资料");
             tvSubmit.setVisibility(View.GONE);
             txtSetting.setText("");
                etName.setFocusableInTouchMode(false);
                etWX.setFocusableInTouchMode(false);
         }else  if (type==1){
             txtTitle.setText("补充个人资料");
             try {
                 userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
                 userInfoBean=userBean.getResult().getUserInfo();
             } catch (Exception e) {
                 e.printStackTrace();
             }
             tvSubmit.setText("提交");
         }





    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_add_personal_inf_other;
    }

    private UserBean.ResultBean.UserInfoBean userInfoBean;
    /**
     * Fills the views from userInfoBean as left by initData. The whole body sits in one try with
     * an empty catch, so the first exception silently skips every later line. Examples are a null
     * bean at the sex line, or a head image URL without "com//".
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        // Only type 0 gets the skip action that also closes this screen.
        if (type==0){
            txtSetting.setText("跳过");
            txtSetting.setOnClickListener(v->{
                ChooseMateActivity.startAction(this,type,PreferenceUtils.getValue("userId",""));
                finish();
            });
        }
        // Second MSG_LOAD_DATA; the handler ignores it because the parser thread already exists by
        // then.
        getJsonTocity();

        try {
            // The lifestyle and family rows are filled only for types other than 0. For type 0,
            // the lines after this block fill only sex, birth, avatar, earnings, career, hobby and
            // weight.
            if (type!=0 && userInfoBean!=null){
                tvRank.setText(""+userInfoBean.getSeqencingInHome());
                tvHobby.setText(""+userInfoBean.getHobby());
                maStatue=userInfoBean.getMaritalStatus();
                String ss="";
                // Marital status is stored as an index into Enity.hy, so "2" shows
                // Enity.hy.get(2). A non-numeric or out-of-range value throws here and is shown as
                // raw text instead.
                try {
                    ss=Enity.hy.get(Integer.parseInt(userInfoBean.getMaritalStatus()));
                }catch (Exception e){
                    ss=""+userInfoBean.getMaritalStatus();
                }

                tvMate.setText(ss);
                tvBlood.setText(userInfoBean.getBloodType());
                try {
                    // Stored drink codes are index plus one, so "3" shows Enity.drink.get(2). "0"
                    // is also mapped to index 0, so "0" and "1" show the same label.
                    if (userInfoBean.getDrink() != null && !userInfoBean.getDrink().equals("")) {
                        drink = userInfoBean.getDrink();
                        if (userInfoBean.getDrink().equals("0")){
                            tvDrink.setText(Enity.drink.get(Integer.valueOf(userInfoBean.getDrink()) ));
                        }else {
                            tvDrink.setText(Enity.drink.get(Integer.valueOf(userInfoBean.getDrink()) -1));
                        }

                    }
                } catch (Exception e) {

                }
                try {
                    tvCareer.setText(userInfoBean.getOccupation());
                } catch (Exception e) {

                }
                try {
                    // Smoke uses the same code scheme, and also takes its labels from Enity.drink.
                    if (userInfoBean.getSmoke() != null && !userInfoBean.getSmoke().equals("")) {
                        smoke = userInfoBean.getSmoke();
                        if (userInfoBean.getSmoke().equals("0")){
                            tvSmoke.setText(Enity.drink.get(Integer.valueOf(userInfoBean.getSmoke())));
                        }else {
                            tvSmoke.setText(Enity.drink.get(Integer.valueOf(userInfoBean.getSmoke())-1));
                        }

                    }
                } catch (Exception e) {

                }
                // Keeping the server value in sTime means an unchanged marriage time is sent back
                // exactly as it was loaded.
                sTime = userInfoBean.getMarriageTime();
                if (userInfoBean.getMarriageTime() != null && !userInfoBean.getMarriageTime().equals(""))
                    tvMarriedTime.setText(userInfoBean.getMarriageTime());
                // Birth date is expected as epoch milliseconds in a string. A non-numeric value
                // throws a NumberFormatException that reaches the outer catch and ends the fill.
                if (userInfoBean.getBirthDate() != null && !userInfoBean.getBirthDate().equals(""))
                    tvBirth.setText(DateUtils.convertTimeToStringS(Long.parseLong(userInfoBean.getBirthDate())));
                // A stature of "0" is shown as the placeholder 保密, and weight below follows the
                // same rule. Submit sends back whatever text the row holds.
                tvStature.setText("0".equals(userInfoBean.getStature())?"保密":userInfoBean.getStature() );
                tvReligion.setText(""+userInfoBean.getReligion());

                tvSex.setText(""+userInfoBean.getSex());
                // Shown as province-city, the same dash-separated form that the submit handler
                // splits apart again.
                if (userInfoBean.getWorkProvince() != null && !userInfoBean.getWorkProvince().equals(""))
                    tvWork.setText(userInfoBean.getWorkProvince() + "-" + userInfoBean.getWorkCity());
                // "1" shows 是 and any other non-null value shows 否. Submit maps the label back
                // into a code.
                if (userInfoBean.getChild() != null)
                    tvSon.setText(userInfoBean.getChild().equals("1")?"是":"否");


                etName.setText(""+userInfoBean.getNickname());
                etWX.setText("保密");
                etMe.setText(""+userInfoBean.getSelfIntroduction());
            }
            // Runs for every type and sits outside the null check above, so a null userInfoBean
            // throws here and leaves the remaining views unset.
            tvSex.setText(userInfoBean.getSex());
            bTime= userInfoBean.getBirthDate();
            if (userInfoBean.getBirthDate() != null && !userInfoBean.getBirthDate().equals(""))
                tvBirth.setText(DateUtils.convertTimeToStringS(Long.parseLong(userInfoBean.getBirthDate())));
            GlideUtil.setImage(this, img, userInfoBean.getHeadImage());
            tvMoney.setText(""+ userInfoBean.getAnnualEarnings());
            // Keeps the part after "com//" as the image path. For example, a URL ending in
            // "com//img/1.jpg" gives "img/1.jpg". Without that marker the index is out of range,
            // so career, hobby and weight are not filled again.
            path= userInfoBean.getHeadImage().split("com//")[1];
            tvCareer.setText( userInfoBean.getOccupation());
            tvHobby.setText( userInfoBean.getHobby());
            tvWeight.setText( "0".equals(userInfoBean.getWeight())?"保密":userInfoBean.getWeight() );
        }catch (Exception e){

        }



    }

    private MyOtherPresenter myOtherPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
/**
 * Launches this screen with a mode and a profile. The bean travels as a Serializable extra, and
 * initData reads both back under the same keys.
 */
public static void startAction(Context context,int type, UserBean.ResultBean.UserInfoBean userInfoBean){
        context.startActivity(new Intent(context,AddPersonalInfOtherActivity.class).putExtra("type",type).putExtra("userInfoBean",userInfoBean));
}
    @OnClick({R.id.img, R.id.tvWeight, R.id.tvStature, R.id.tvMarriedTime, R.id.tvReligion, R.id.tvCareer, R.id.tvHobby,
            R.id.tvSmoke, R.id.tvDrink, R.id.tvMate, R.id.tvWork, R.id.tvSon, R.id.tvMoney, R.id.tvBlood, R.id.tvRank,R.id.tvSubmit,
            R.id.tvSex, R.id.tvBirth})
    public void onViewClicked(View view) {
        View focusView = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
        if (type==3)return;
        switch (view.getId()) {
            case R.id.img:
                // Gallery limited to exactly one image with a 3:2 crop and compression. The result
                // arrives in onActivityResult under PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())//PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .theme(R.style.picture_white_style)//主题样式设置
                        .maxSelectNum(1)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(3)// 每行显示个数
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                        .previewImage(true)// 是否可预览图片
                        .previewVideo(true)// 是否可预览视频
                        .enablePreviewAudio(true)
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .enableCrop(true)// 是否裁剪 true裁剪，false不裁剪
                        .compress(true)// 是否压缩 true为压缩，false为不压缩
                        .synOrAsy(true)//同步true或异步false 压缩
                        .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .isGif(false)// 是否显示gif图片
                        .openClickSound(false)// 是否开启点击声音
                        .isDragFrame(true)// 是否可拖动裁剪框(固定)
                        .minimumCompressSize(200)// 小于200kb的图片不压缩
                        .rotateEnabled(false)
                        .scaleEnabled(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                break;

            case R.id.tvStature:
                OptionsPickerView ow = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {

                        tvStature.setText(sg.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                ow.setPicker(sg);
                // Opens at the middle entry, for example index 30 when sg has 60 items.
                ow.setSelectOptions(sg.size() / 2);
                ow.show();
                break;
            case R.id.tvMoney:

                OptionsPickerView ov = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The index is kept in nsr, but submit sends the label shown in tvMoney.
                        nsr = options1 + "";
                        tvMoney.setText(Enity.nsr.get(options1));

                    }
                }).setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                ov.setPicker(Enity.nsr);
                ov.show();
                break;
            case R.id.tvWeight:
                // The local picker named tz hides the field tz. That is why the callback uses
                // AddPersonalInfOtherActivity.this.tz and the lines below use this.tz.
                OptionsPickerView tz = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {

                        tvWeight.setText(AddPersonalInfOtherActivity.this.tz.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                tz.setPicker(this.tz);
                tz.setSelectOptions(this.tz.size() / 2);
                tz.show();
                break;
            case R.id.tvHobby:
               // The hobby dialog is built in onHttpSuccess when the presenter's reply arrives;
               // the loading view is dismissed there or in onHttpError.
               showLoading();
                myOtherPresenter.getHobbies();

                break;
            case R.id.tvDrink:
                OptionsPickerView ma = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Stored as index plus one, so the first entry becomes "1"; initView
                        // subtracts one when it loads the value.
                        drink = (options1 + 1) + "";
                        tvDrink.setText(Enity.drink.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                ma.setPicker(Enity.drink);
                ma.show();

                break;
            case R.id.tvMate:
                OptionsPickerView mas = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Stored as the plain index, matching how initView looks it up in
                        // Enity.hy.
                        maStatue = options1 + "";
                        tvMate.setText(Enity.hy.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                mas.setPicker(Enity.hy);
                mas.show();

                break;
            case R.id.tvMarriedTime:
                // Date only: the boolean array shows year, month and day and hides hour, minute
                // and second. The picker starts at the current date.
                TimePickerView m = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Stored as epoch milliseconds in a string, while the label shows the
                        // formatted date.
                        sTime = date.getTime() + "";
                        tvMarriedTime.setText(DateUtils.convertTimeToStringS(date.getTime()));
                    }
                }).setBackgroundId(getResources().getColor(R.color.transparent))
                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                m.setDate(Calendar.getInstance());
                m.show();
                break;

            case R.id.tvSmoke:
                OptionsPickerView plv = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Same code scheme and label list as drink: the index plus one is stored
                        // and the Enity.drink label is shown.
                        smoke = (options1 + 1) + "";
                        tvSmoke.setText(Enity.drink.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();

                plv.setPicker(Enity.drink);
                plv.show();

                break;
            case R.id.tvWork:

                // The area lists are safe to read only after the worker has posted success and its
                // thread has ended. Until then a wait message is shown and nothing opens.
                if (isLoaded && thread != null && !thread.isAlive()) {
                    showPickerView();
                } else {
                    ToastUtils.show("数据未解析完,稍等片刻");
                    return;
                }
                break;
            case R.id.tvSon:
                OptionsPickerView so = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {

                        // Shows the Enity.pd label. Submit turns it back into "1" only when the
                        // label is 有 or 是.
                        tvSon.setText(Enity.pd.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                so.setPicker(Enity.pd);
                so.show();
                break;
            case R.id.tvRank:
                OptionsPickerView ph = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {

                        tvRank.setText(Enity.ph.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                ph.setPicker(Enity.ph);
                ph.show();
                break;
            case R.id.tvReligion:
                OptionsPickerView zj = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvReligion.setText(Enity.zj.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                zj.setPicker(Enity.zj);
                zj.show();
                break;
            case R.id.tvBlood:
                OptionsPickerView xx = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvBlood.setText(Enity.xx.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                xx.setPicker(Enity.xx);
                xx.show();
                break;
            case R.id.tvSubmit:
                // Type 0 with no saved user can reach this point without a bean, so a fresh one
                // collects the values.
                if (userInfoBean==null)
                    userInfoBean=new UserBean.ResultBean.UserInfoBean();
                showLoading();

             userInfoBean.setUserId(PreferenceUtils.getValue("userId",""));
             userInfoBean.setStature(tvStature.getText().toString());
             userInfoBean.setAnnualEarnings(tvMoney.getText().toString());
             userInfoBean.setBloodType(tvBlood.getText().toString());
             // Splits the dash-joined work place, so "A-B-C" sets province A, city B and area C.
             // An empty label yields a single empty part, so only the province is set, to "".
             String[] work = tvWork.getText().toString().split("-");
             if (work.length > 1)
                 userInfoBean.setWorkCity(work[1]);
             userInfoBean.setWorkProvince(work[0]);
             if (work.length > 2)
                 userInfoBean.setWorkArea(work[2]);
             userInfoBean.setMarriageTime(sTime);
             userInfoBean.setReligion(tvReligion.getText().toString());
             userInfoBean.setOccupation(tvCareer.getText().toString());
             userInfoBean.setDrink(drink);
             userInfoBean.setSmoke(smoke);
             userInfoBean.setSeqencingInHome(tvRank.getText().toString());
             userInfoBean.setWechatNum(etWX.getText().toString());
             userInfoBean.setHobby(tvHobby.getText().toString());
             userInfoBean.setNickname(etName.getText().toString());
             userInfoBean.setWeight(tvWeight.getText().toString());
             userInfoBean.setMaritalStatus(maStatue);
             // An empty label sends "", 有 or 是 sends "1", and any other label sends "0".
             userInfoBean.setChild(tvSon.getText().toString().equals("") ? "" : tvSon.getText().toString().matches("有|是") ? "1" : "0");
             userInfoBean.setSelfIntroduction(etMe.getText().toString());
                // Keys are the server field names. headImage takes path rather than a bean value,
                // so a new avatar is included only after its upload reply has set path.
                HashMap<String, Object> map = new HashMap<>();

                map.put("userId", userInfoBean.getUserId());
                map.put("stature", userInfoBean.getStature());
                map.put("annualEarnings", userInfoBean.getAnnualEarnings());
                map.put("bloodType", userInfoBean.getBloodType());
                map.put("workProvince", userInfoBean.getWorkProvince());
                map.put("workCity", userInfoBean.getWorkCity());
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
                map.put("headImage", path);
                map.put("workArea", userInfoBean.getWorkArea());
                map.put("maritalStatus", userInfoBean.getMaritalStatus());
                map.put("child", userInfoBean.getChild());
                map.put("selfIntroduction", userInfoBean.getSelfIntroduction());

                // The reply arrives in onHttpSuccess (code 139) or in onHttpError, either of which
                // ends the loading view.
                myOtherPresenter.updateUserInfo(map);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> pic = PictureSelector.obtainMultipleResult(data);
            if (pic.size() > 0) {
                showLoading();
                myOtherPresenter.uploadImageQiniuyun(new File(pic.get(0).getCutPath()));
                GlideUtil.setImage(this, img, pic.get(0).getCutPath());
            }

        }
    }

    /**
     * Starts the province parse through the handler; a repeat call does nothing once the thread
     * exists.
     */
    public void getJsonTocity() {
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    /**
     * Runs on the worker thread. It parses the asset file into options1Items and, for each
     * province, appends its city names to options2Items and one area list per city to
     * options3Items. It then posts MSG_LOAD_SUCCESS to the UI thread.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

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

                //如果无地区数据，添加空字符串，防止三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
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

        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    /**
     * Expects a JSON array of objects and maps each one to JsonBean with Gson. On any error it
     * logs, posts MSG_LOAD_FAILED and returns the entries read so far, so an unreadable file gives
     * an empty list.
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
     * Opens three linked columns over the parsed lists. The callback joins the chosen province
     * name, city and area with dashes. A city whose area list is [""] gives "A-B-", and split("-")
     * drops that trailing empty part, so submit sets no area.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "-" + options2Items.get(options1).get(options2)
                        + "-" + options3Items.get(options1).get(options2).get(options3);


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

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onHttpError(int type, String error) {
        super.onHttpError(type, error);
        dismissLoading();
        ToastUtils.show(error);
    }

    /**
     * Holds getImageUrl from the upload reply, while path holds get_imageUrl, the form sent on
     * submit.
     */
    private String allpath="";

    @Override
    public void onHttpSuccess(int type, Message message) {
        super.onHttpSuccess(type, message);
        if (type == 108) {
            dismissLoading();
            ImageUploadEnity ent = (ImageUploadEnity) message.obj;
            path=ent.getResult().get_imageUrl();
            allpath=ent.getResult().getImageUrl();
            ToastUtils.show("图片提交成功");
        }else if (type == 139) {
            Bean entity = (Bean) message.obj;
            dismissLoading();
            // The saved UserBean is written back only for the user's own profile, not for type 3.
            if (this.type!=3) {
                MySharedPreferences.setData(UserBean.sharedPreferences, userBean);
            }
            // Type 0 goes on to ChooseMateActivity with the user id; other types just close.
            if (this.type==0){
                ChooseMateActivity.startAction(this,this.type,PreferenceUtils.getValue("userId",""));
                ToastUtils.show("提交成功");
                finish();
            }else {
                ToastUtils.show("提交成功");
                finish();
            }

        }else   if (type == 120) {
            dismissLoading();
            HobbiesEnity entity = (HobbiesEnity) message.obj;

            // Parallel arrays: items holds the hobby names and selected holds their checked state.
            // All entries start unchecked, so hobbies already shown in tvHobby are not
            // preselected.
            final String[] items = new String[entity.getResult().getHobbies().size()];
            final boolean[] selected = new boolean[entity.getResult().getHobbies().size()];
            for (int i = 0; i < entity.getResult().getHobbies().size(); i++) {
                selected[i] = false;
                items[i] = entity.getResult().getHobbies().get(i).getName();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("兴趣爱好");
            builder.setMultiChoiceItems(items, null,
                    new DialogInterface.OnMultiChoiceClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which,
                                            boolean isChecked) {
                            selected[which] = isChecked;
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Joins the checked names, each followed by ";". For example, checking A and B
                    // gives "A;B;", which submit then sends as hobby.
                    String temp = "";
                    for (int i = 0; i < selected.length; i++) {
                        if (selected[i])
                            temp += items[i] + ";";
                    }
                   tvHobby.setText(temp);
                }
            }).show();
        }
    }
}
