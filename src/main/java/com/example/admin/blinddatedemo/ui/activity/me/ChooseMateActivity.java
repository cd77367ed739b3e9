/*
 * Shows and edits the signed-in user's partner-preference form: age, height, weight, income, work
 * and household regions, marital details, habits and free text. initData requests the user's saved
 * standard and builds the two-column range lists. initView sets the screen mode from the "type"
 * extra and wires the submit and suggestion buttons. onHttpSuccess then fills the views from a
 * GetUserSelection, shows a chooser for a GetTextBean, or closes after a save. Province, city and
 * area lists are parsed on a worker thread started through mHandler, and the two region pickers
 * open once that thread has filled the lists.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.admin.blinddatedemo.MainActivity;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.model.bean.GetTextBean;
import com.example.admin.blinddatedemo.model.bean.GetUserSelection;
import com.example.admin.blinddatedemo.model.bean.JsonBean;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.presenter.LoginActivityPresenter;
import com.example.admin.blinddatedemo.presenter.MyPresenter;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.ui.dialog.CheckItemDialog;
import com.example.admin.blinddatedemo.util.Enity;
import com.example.admin.blinddatedemo.util.GetJsonDataUtil;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;
import com.example.admin.blinddatedemo.util.view.MyOptionsPickerBuilder;
import com.example.admin.blinddatedemo.util.view.MyOptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * 描述：配偶标准
 */
public class ChooseMateActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;

    @BindView(R.id.etAge)
    TextView etAge;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvWork)
    TextView tvWork;
    @BindView(R.id.tvHuJi)
    TextView tvHuJi;
    @BindView(R.id.tvStature)
    TextView tvStature;
    @BindView(R.id.tvMarried)
    TextView tvMarried;
    @BindView(R.id.tvMarriedTime)
    TextView tvMarriedTime;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvDrink)
    TextView tvDrink;
    @BindView(R.id.tvCareer)
    TextView tvCareer;
    @BindView(R.id.tvSmoke)
    TextView tvSmoke;
    @BindView(R.id.tvConstellation)
    TextView tvConstellation;
    @BindView(R.id.tvReligion)
    TextView tvReligion;
    @BindView(R.id.tvShengXiao)
    TextView tvShengXiao;
    @BindView(R.id.etMore)
    EditText etMore;
    @BindView(R.id.tvHasSun)
    TextView tvHasSun;
    @BindView(R.id.tvGetText)
    TextView tvGetText;
    /**
     * Screen mode from the "type" extra. 0 shows a skip action in the title bar, 3 makes the form
     * read-only, and any other value shows a back arrow and the "提交" label.
     */
    private int type = 0;

    /**
     * Second column of the height picker. Entry i holds the upper bounds offered when sg2 entry i
     * is the lower bound, and entry 0 holds a single "" for the "不限" row. tz2 and nl2 have the
     * same shape for weight and age.
     */
    private List<List<String>> sg1 = new ArrayList<>();
    private List<String> sg2 = new ArrayList<>();
    private List<String> tz = new ArrayList<>();
    private List<List<String>> tz2 = new ArrayList<>();
    private List<String> nl = new ArrayList<>();
    private List<List<String>> nl2 = new ArrayList<>();
    private List<String> zy = new ArrayList<>();
    /**
     * drink and smoke hold 1-based codes (picker index plus one) and are sent as they are on
     * submit.
     */
    private String smoke = "";
    private String drink = "";
    private String mTime = "";
    private String bTime = "";
    private String xz = "";
    private String nsr = "";
    /**
     * Holds only the signed-in user's id, for the first selection request made in initData.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private LoginActivityPresenter loginActivityPresenter;
    private UserBean.ResultBean.UserInfoBean userInfoBean = null;
    private MyPresenter myPresenter;
    private String userId = "";//查看他人时，用户id

    /**
     * 0-based index into Enity.hy2, kept as a string and sent on submit instead of the tvMarried
     * text.
     */
    private String maritalStatus = "";

    /**
     * Filled by initJsonData on the worker thread. Index i means the same province in all three
     * lists, and [i][c] in options2Items and options3Items means the same city, so the pickers can
     * index them together.
     */
    public ArrayList<JsonBean> options1Items = new ArrayList<>();
    public ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Created at most once by mHandler, so a repeated MSG_LOAD_DATA does not start a second parse.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Static, so it is shared by every instance; initView resets it before each instance starts
     * its own parse.
     */
    public static boolean isLoaded = false;

    @Override
    protected void initData() {
        // type defaults to 0 when absent, and userId is null when absent, a case initView checks
        // for.
        type = getIntent().getIntExtra("type", 0);
        userId = getIntent().getStringExtra("userId");
        loginActivityPresenter = new LoginActivityPresenter(this, this);
        // The id comes from preferences with "" as the default, so the first request always
        // carries some value. It is sent only when no userId extra names the standard to show,
        // which initView requests instead.
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        if (userId == null || userId.equals("")) {
            loginActivityPresenter.getUserSelection(map);
        }


        zy.addAll(Enity.getZY2());
        // Copies every height entry except the last, then replaces slot 0 with "不限". Example: if
        // getSG returned A,B,C,D, sg2 becomes 不限,B,C.
        sg2.addAll(Enity.getSG().subList(0, Enity.getSG().size() - 1));
        sg2.set(0, "不限");
        // Row i's second column lists the entries from i up to, but not including, the last one,
        // so the upper bound can never fall below the lower bound. Continuing the example, the
        // rows are [""], [B,C] and [C], and picking row 1, column 1 shows "B-C". The "不限" row gets
        // one "" so both columns always have an item.
        for (int i = 0; i < sg2.size(); i++) {
            if (sg2.get(i).equals("不限")) {
                List<String> temp = new ArrayList<>();
                temp.add("");
                sg1.add(temp);
            } else {
                // subList gives a view over the list returned by getSG, not a separate copy.
                List<String> temp = Enity.getSG().subList(i, Enity.getSG().size() - 1);
                sg1.add(temp);
            }

        }


        // Weight lists are built exactly like the height lists, with entry 0 replaced by "不限" and
        // per-row upper-bound tails.
        tz.addAll(Enity.getTZ().subList(0, Enity.getTZ().size() - 1));
        tz.set(0, "不限");
        for (int i = 0; i < tz.size(); i++) {
            if (tz.get(i).equals("不限")) {
                List<String> temp = new ArrayList<>();
                temp.add("");
                tz2.add(temp);
            } else {
                List<String> temp = Enity.getTZ().subList(i, Enity.getTZ().size() - 1);
                tz2.add(temp);
            }

        }

        // Age lists are built the same way as height and weight.
        nl.addAll(Enity.getNL().subList(0, Enity.getNL().size() - 1));
        nl.set(0, "不限");
        for (int i = 0; i < nl.size(); i++) {
            if (nl.get(i).equals("不限")) {
                List<String> temp = new ArrayList<>();
                temp.add("");
                nl2.add(temp);
            } else {
                List<String> temp = Enity.getNL().subList(i, Enity.getNL().size() - 1);
                nl2.add(temp);
            }

        }
        // Null when the starter did not put this extra; startAction never does.
        userInfoBean = (UserBean.ResultBean.UserInfoBean) getIntent().getSerializableExtra("userInfoBean");

        myPresenter = new MyPresenter(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Starts the region parse early so the region pickers are more likely to have data by the
        // time they are tapped.
        isLoaded = false;
        getJsonTocity();
        txtTitle.setText("择偶标准");
        // In mode 0 the title-bar text becomes "跳过", and the listener below makes it open
        // MainActivity and close this screen. Other modes get a back arrow instead.
        if (type == 0) {
            txtSetting.setText("跳过");
        } else {
            if (toolbar != null) {
                setSupportActionBar(toolbar);
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setDisplayShowTitleEnabled(false);
                    actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
                }
            }
            txtSetting.setText("");
            tvSubmit.setText("提交");
        }
        // This listener is attached in every mode, but outside mode 0 the text is blank.
        txtSetting.setOnClickListener(v -> {
            MainActivity.startAction(ChooseMateActivity.this);
            this.finish();
        });
        // When viewing another user, that user's standard is requested instead. The loading
        // indicator stays until onHttpSuccess or onHttpError dismisses it.
        if (userId != null && !userId.equals("")) {//查看他人资料时需要
            showLoading();
            HashMap<String, Object> m = new HashMap<>();
            m.put("userId", userId);
            myPresenter.getUserSelection(m);
        }
        //只读模式，隐藏提交按钮
        if (type == 3) {
            // Read-only mode hides submit, blanks the skip text and stops etMore from taking focus
            // by touch. onViewClicked also returns before opening any picker.
            tvSubmit.setVisibility(View.GONE);
            txtSetting.setText("");
            etMore.setFocusableInTouchMode(false);
        }
        UserBean.ResultBean.UserInfoBean finalUserInfoBean = userInfoBean;
        // Submit reads the visible view texts. The exceptions are drink, smoke and maritalStatus,
        // which send the codes kept in fields.
        tvSubmit.setOnClickListener(v -> {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", PreferenceUtils.getValue("userId", null));
            hashMap.put("ageScope", etAge.getText().toString());
            hashMap.put("statureScope", tvStature.getText().toString());
            hashMap.put("annualEarningsScope", tvMoney.getText().toString());
            //所工作地区
            String[] sp = tvWork.getText().toString().split("-");
            if (TextUtils.isEmpty(tvWork.getText()) || sp.length < 3) {
                hashMap.put("woriProvince", "");
                hashMap.put("workCity", "");
                hashMap.put("workArea", "");
            } else {
                hashMap.put("woriProvince", "" + sp[0]);
                hashMap.put("workCity", "" + sp[1]);
                hashMap.put("workArea", "" + sp[2]);
            }

            //户籍地区
            String[] sp1 = tvHuJi.getText().toString().split("-");
            if (TextUtils.isEmpty(tvHuJi.getText()) || sp1.length < 3) {
                hashMap.put("nationalityProvince", "");
                hashMap.put("nationalityCity", "");
                hashMap.put("nationalityArea", "");
            } else {
                hashMap.put("nationalityProvince", tvHuJi.getText().toString().split("-")[0]);
                hashMap.put("nationalityCity", tvHuJi.getText().toString().split("-")[1]);
                hashMap.put("nationalityArea", tvHuJi.getText().toString().split("-", -1)[2]);
            }


            hashMap.put("statureScope", tvStature.getText().toString());
            hashMap.put("maritalStatus", maritalStatus);
            // getText returns a CharSequence, so marriageTime, and occupation below, are stored
            // without converting to String.
            hashMap.put("marriageTime", tvMarriedTime.getText());
            hashMap.put("religion", tvReligion.getText().toString());
            hashMap.put("drink", drink);
            hashMap.put("smoke", smoke);
            // Empty text sends "", "有" sends Integer 1, and any other text sends Integer 0, so
            // this value may be a String or an Integer.
            hashMap.put("child", tvHasSun.getText().toString().equals("") ? "" : tvHasSun.getText().toString().equals("有") ? 1 : 0);
            hashMap.put("weight", tvWeight.getText().toString());

            hashMap.put("constellation", tvConstellation.getText().toString());
            hashMap.put("animal", tvShengXiao.getText().toString());
            hashMap.put("bewrite", etMore.getText().toString());
            hashMap.put("occupation", tvCareer.getText());
            // The reply arrives in onHttpSuccess, where code 101 shows its message and closes the
            // screen.
            loginActivityPresenter.updateSpouseStandard(hashMap);
        });

        // Asks for preset description texts with type "1". The reply is turned into a chooser in
        // the 209 branch of onHttpSuccess.
        tvGetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("userId", PreferenceUtils.getValue("userId", ""));
                hashMap.put("type", "1");
                myPresenter.getText(hashMap);
            }
        });
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_choose_mate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the annotated view fields are set from that point on.
        ButterKnife.bind(this);
    }

    /**
     * type picks the screen mode. A non-empty userId makes initView also load that user's
     * standard.
     */
    public static void startAction(Context context, int type, String userId) {
        context.startActivity(
                new Intent(context, ChooseMateActivity.class).putExtra("type", type)
                        .putExtra("userId", userId)
        );
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        super.onHttpSuccess(what, msg);
        // Code 101 carries a Bean: its message is toasted and the screen closes.
        if (101 == what) {
            dismissLoading();
            ToastUtils.show(((Bean) msg.obj).getMessage());
            finish();
        } else if (what == 140) {
            dismissLoading();
            GetUserSelection getUserSelection = ((GetUserSelection) msg.obj);
            if (getUserSelection.getResult().getSpouseStandard() != null) {
                etAge.setText(getUserSelection.getResult().getSpouseStandard().getAgeScope());
                etMore.setText(getUserSelection.getResult().getSpouseStandard().getBewrite());
                tvShengXiao.setText(getUserSelection.getResult().getSpouseStandard().getAnimal());

                //所工作地区
                if (getUserSelection.getResult().getSpouseStandard().getWoriProvince() != null && !getUserSelection.getResult().getSpouseStandard().getWoriProvince().equals("")) {
                    tvWork.setText(getUserSelection.getResult().getSpouseStandard().getWoriProvince() + "-" +
                            getUserSelection.getResult().getSpouseStandard().getWorkCity() + "-" +
                            getUserSelection.getResult().getSpouseStandard().getWorkArea());
                }
                tvReligion.setText(getUserSelection.getResult().getSpouseStandard().getReligion());
                tvWeight.setText(getUserSelection.getResult().getSpouseStandard().getWeight());
                //户籍地区
                if (getUserSelection.getResult().getSpouseStandard().getNationalityProvince() != null && !getUserSelection.getResult().getSpouseStandard().getNationalityProvince().equals("")) {
                    tvHuJi.setText(getUserSelection.getResult().getSpouseStandard().getNationalityProvince() + "-" +
                            getUserSelection.getResult().getSpouseStandard().getNationalityCity() + "-" +
                            getUserSelection.getResult().getSpouseStandard().getNationalityArea());
                }
                // nsr keeps the raw income value, while the view shows "" in place of null.
                nsr = getUserSelection.getResult().getSpouseStandard().getAnnualEarningsScope();
                tvMoney.setText(getUserSelection.getResult().getSpouseStandard().getAnnualEarningsScope() == null ? "" : getUserSelection.getResult().getSpouseStandard().getAnnualEarningsScope());

                drink = getUserSelection.getResult().getSpouseStandard().getDrink();
                smoke = getUserSelection.getResult().getSpouseStandard().getSmoke();

                // Codes are 1-based, so drink "2" shows list entry 1. A null, non-numeric or
                // out-of-range code throws, is swallowed and leaves the text unchanged. If the
                // drink line throws, the smoke line is skipped too.
                try {
                    tvDrink.setText(Enity.drink.get(Integer.valueOf(drink) - 1));
                    tvSmoke.setText(Enity.drink.get(Integer.valueOf(smoke) - 1));
                } catch (Exception e) {

                }
                // The stored status is a 0-based index, so "0" shows hy2 entry 0. Any parse or
                // lookup failure leaves s as "", which blanks tvMarried.
                maritalStatus = getUserSelection.getResult().getSpouseStandard().getMaritalStatus();
                String s = "";
                try {
                    s = Enity.hy2.get(Integer.parseInt(getUserSelection.getResult().getSpouseStandard().getMaritalStatus()));
                } catch (Exception e) {
                }
                tvMarried.setText(s);
                // mTime keeps the raw value, but submit sends whatever tvMarriedTime shows.
                mTime = getUserSelection.getResult().getSpouseStandard().getMarriageTime();
                tvMarriedTime.setText(getUserSelection.getResult().getSpouseStandard().getMarriageTime());
                tvConstellation.setText(getUserSelection.getResult().getSpouseStandard().getConstellation());
                // Mirrors the submit mapping: "0" shows "无" and any other value shows "有". A null
                // child throws inside equals, is swallowed and leaves the text unchanged.
                try {
                    if (getUserSelection.getResult().getSpouseStandard().getChild().equals("0")) {
                        tvHasSun.setText("无");
                    } else {
                        tvHasSun.setText("有");
                    }

                } catch (Exception e) {

                }
                tvStature.setText(getUserSelection.getResult().getSpouseStandard().getStatureScope());
                tvCareer.setText(getUserSelection.getResult().getSpouseStandard().getOccupation());
            }


        } else if (what == 209) {
            GetTextBean getTextBean = (GetTextBean) msg.obj;
            List<String> list = new ArrayList<>();
            for (GetTextBean.ResultBean.TextBean t : getTextBean.getResult().getText()) {
                list.add(t.getText());
            }
            list.add("取消");
            CheckItemDialog dialog = new CheckItemDialog(this, R.style.ActionSheetDialogStyle, this,
                    list);
            dialog.setmGetDialogCheckListener(p -> {
                // Picking the trailing cancel row only closes the dialog. Any other row replaces
                // the etMore text.
                if (p == list.size() - 1) {
                    dialog.dismiss();
                    return;
                } else {
                    etMore.setText(list.get(p));
                    dialog.dismiss();
                }

            });
            dialog.show();
        }
    }

    @Override
    public void onHttpError(int what, String error) {
        // Any failed request also dismisses the loading indicator, so it cannot stay on screen
        // after an error.
        super.onHttpError(what, error);
        dismissLoading();
        ToastUtils.show(error);
    }

    public void getJsonTocity() {
        // Only posts MSG_LOAD_DATA. The handler decides whether a worker thread is started.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    /**
     * Runs on the worker thread. It reads "province2.json" through GetJsonDataUtil, parses it, and
     * builds the three parallel lists the region pickers use.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(ChooseMateActivity.this, "province2.json");//读取json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // For each province, one city-name list and one list of per-city area lists are built in
        // the same city order, keeping the indices aligned.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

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
        // Sent even when parseData failed. In that case the lists hold only the provinces parsed
        // before the failure, possibly none.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses the JSON array one element at a time with Gson. On any exception it prints the trace,
     * posts MSG_LOAD_FAILED and returns the entries parsed so far, possibly an empty list.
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

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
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
                    // Only success changes state; MSG_LOAD_FAILED is received and ignored.
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    /**
     * Shared click handler for every picker-backed field. It hides the soft keyboard, then opens
     * the picker matching the tapped view.
     */
    @OnClick({R.id.tvReligion, R.id.tvHasSun, R.id.tvWeight, R.id.tvMarried, R.id.tvMarriedTime,
            R.id.tvSmoke, R.id.tvDrink, R.id.tvConstellation, R.id.tvShengXiao, R.id.tvCareer, R.id.tvStature, R.id.etAge,
            R.id.tvMoney, R.id.tvWork, R.id.tvHuJi})
    public void onViewClicked(View view) {
        View v = getWindow().peekDecorView();
        if (null != view) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        // Read-only mode stops here, after the keyboard is hidden, so no picker opens.
        if (type == 3) return;
        switch (view.getId()) {

            case R.id.etAge:
                // Two-column age picker over nl and nl2. Row 0 shows "不限" and ignores the second
                // column; any other row shows "lower-upper".
                OptionsPickerView pvage = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        if (options1 == 0) {
                            etAge.setText("不限");
                        } else
                            etAge.setText(nl.get(options1) + "-" + nl2.get(options1).get(option2));
                    }
                })
                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE).build();
                // A null third list makes this a two-column picker.
                pvage.setPicker(nl, nl2, null);
                pvage.show();
                break;
            case R.id.tvStature:
                OptionsPickerView pvsg = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        if (options1 == 0) {
                            tvStature.setText("不限");
                        } else
                            tvStature.setText(sg2.get(options1) + "-" + sg1.get(options1).get(option2));
                    }
                })
                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                pvsg.setPicker(sg2, sg1, null);
                pvsg.show();
                break;
            case R.id.tvMarried:
                OptionsPickerView pvm = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Stores the 0-based index, matching the Integer.parseInt lookup into hy2
                        // in onHttpSuccess.
                        maritalStatus = options1 + "";
                        tvMarried.setText(Enity.hy2.get(options1));
                    }
                })
                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE).build();
                pvm.setPicker(Enity.hy2);
                pvm.show();
                break;
            case R.id.tvMarriedTime:
                OptionsPickerView pvmt = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Only the view text changes here; submit sends tvMarriedTime's text as
                        // marriageTime.
                        tvMarriedTime.setText(Enity.xwjh2.get(options1));
                    }
                })
                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE).build();
                pvmt.setPicker(Enity.xwjh2);
                pvmt.show();
                break;

            case R.id.tvCareer:
                OptionsPickerView pvCareer = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tvCareer.setText(zy.get(options1));
                    }
                })
                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE).build();
                pvCareer.setPicker(zy);
                pvCareer.show();
                break;
            case R.id.tvConstellation:
                OptionsPickerView pvxz = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tvConstellation.setText(Enity.xz2.get(options1));
                    }
                })
                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE).build();
                pvxz.setPicker(Enity.xz2);
                pvxz.show();
                break;
            case R.id.tvShengXiao:
                OptionsPickerView pvsx = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tvShengXiao.setText(Enity.sx2.get(options1));
                    }
                })
                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE).build();
                pvsx.setPicker(Enity.sx2);
                pvsx.show();
                break;
            case R.id.tvDrink:
                OptionsPickerView pva = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {

                        // Stores index plus one. Picking the first entry stores "1", which the
                        // load path maps back to index 0.
                        drink = (options1 + 1) + "";
                        tvDrink.setText(Enity.drink2.get(options1));
                    }
                })
                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE).build();
                pva.setPicker(Enity.drink2);
                pva.show();
                break;
            case R.id.tvSmoke:
                OptionsPickerView pvs = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {

                        // Smoke uses the same 1-based code and the same drink2 list as the drink
                        // picker.
                        smoke = (options1 + 1) + "";
                        tvSmoke.setText(Enity.drink2.get(options1));
                    }
                })
                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE).build();
                pvs.setPicker(Enity.drink2);
                pvs.show();
                break;
            case R.id.tvMoney:
                OptionsPickerView pvnsr = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {

                        // nsr receives the index, but submit sends the tvMoney text as
                        // annualEarningsScope.
                        nsr = options1 + "";
                        tvMoney.setText(Enity.nsr2.get(options1));
                    }
                })
                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE).build();
                pvnsr.setPicker(Enity.nsr2);
                pvnsr.show();
                break;
            case R.id.tvWeight:
                OptionsPickerView pvtz = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Row 0 shows "不限", other rows show "lower-upper" from tz and tz2, built
                        // like the height lists.
                        if (options1 == 0) {
                            tvWeight.setText("不限");
                        } else
                            tvWeight.setText(tz.get(options1) + "-" + tz2.get(options1).get(option2));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE).build();
                pvtz.setPicker(tz, tz2);
                pvtz.show();
                break;
            case R.id.tvHasSun:
                OptionsPickerView pvpd = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The chosen text feeds the child mapping on submit, where "有" becomes 1
                        // and anything else 0.
                        tvHasSun.setText(Enity.pd.get(options1));
                    }
                })
                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE).build();
                pvpd.setPicker(Enity.pd);
                pvpd.show();
                break;
            case R.id.tvReligion:
                OptionsPickerView pvR = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tvReligion.setText(Enity.zj2.get(options1));
                    }
                })
                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE).build();
                pvR.setPicker(Enity.zj2);
                pvR.show();
                break;
            case R.id.tvHuJi:
                // Three-column household-region picker over the parallel province, city and area
                // lists. It produces the "province-city-area" text that submit splits.
                if (!isLoaded) {
                    ToastUtils.show("数据未解析完,稍等片刻");
                    getJsonTocity();
                    break;
                }
                MyOptionsPickerView pvOptions = new MyOptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options3Items holds at least one "" for each city, so an area index
                        // always resolves even for a city with no areas.
                        String tx = options1Items.get(options1).getPickerViewText()
                                + "-" + options2Items.get(options1).get(options2)
                                + "-" + options3Items.get(options1).get(options2).get(options3);

                        tvHuJi.setText(tx);
                    }
                }).setTitleText("城市选择")
                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .setContentTextSize(20)
                        .build();
                pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
                // Cancelling clears the field, and submit then sends empty strings for all three
                // household parts.
                pvOptions.setCancelListenter(() -> {
                    tvHuJi.setText("");
                });
                pvOptions.show();
                break;
            case R.id.tvWork:
                // Work-region picker with the same lists and text format as the household picker.
                if (!isLoaded) {
                    ToastUtils.show("数据未解析完,稍等片刻");
                    getJsonTocity();
                    break;
                }
                MyOptionsPickerView pvOptionsWork = new MyOptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String tx = options1Items.get(options1).getPickerViewText()
                                + "-" + options2Items.get(options1).get(options2)
                                + "-" + options3Items.get(options1).get(options2).get(options3);

                        tvWork.setText(tx);
                    }
                }).setTitleText("城市选择")
                        .setTitleBgColor(getResources().getColor(R.color.black))
                        .setBackgroundId(getResources().getColor(R.color.transparent))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .setContentTextSize(20)
                        .build();
                pvOptionsWork.setPicker(options1Items, options2Items, options3Items);//三级选择器
                // Cancelling likewise clears the work region, so submit sends empty work parts.
                pvOptionsWork.setCancelListenter(() -> {
                    tvWork.setText("");
                });
                pvOptionsWork.show();
                break;
        }


    }

    /**
     * Ends this activity's EventBus subscription after the base class's own teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
