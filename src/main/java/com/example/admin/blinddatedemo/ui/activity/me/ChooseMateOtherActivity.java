/*
 * Lets the user view, edit and submit a spouse-selection standard: each field is picked from a
 * dialog and shown in a TextView, and submitting reads those texts back into a map for
 * LoginActivityPresenter.updateSpouseStandard. initData builds the range-picker columns and the
 * presenters, and initView sets up the toolbar and mode, starts the province data load and, when a
 * userId extra is present, asks MyPresenter for the stored selection. Server replies come back
 * through onHttpSuccess: flag 140 fills the views from a GetUserSelection, and flag 101 shows the
 * update message and closes the screen. The province, city and area lists are filled on a worker
 * thread that is started through mHandler, and the work and household-register pickers read them
 * once it has finished.
 * The type extra sets the mode: 0 shows a skip action, 3 is read-only, and any other value
 * relabels the submit button.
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
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.admin.blinddatedemo.MainActivity;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.model.bean.GetUserSelection;
import com.example.admin.blinddatedemo.model.bean.JsonBean;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.presenter.LoginActivityPresenter;
import com.example.admin.blinddatedemo.presenter.MyPresenter;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.util.DateUtils;
import com.example.admin.blinddatedemo.util.Enity;
import com.example.admin.blinddatedemo.util.GetJsonDataUtil;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class ChooseMateOtherActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etAge)
    TextView etAge;
    @BindView(R.id.tvStature)
    TextView tvStature;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvWork)
    TextView tvWork;
    @BindView(R.id.tvHuJi)
    TextView tvHuJi;
    @BindView(R.id.tvReligion)
    TextView tvReligion;
    @BindView(R.id.tvMarried)
    TextView tvMarried;
    @BindView(R.id.tvMarriedTime)
    TextView tvMarriedTime;
    @BindView(R.id.tvSmoke)
    TextView tvSmoke;
    @BindView(R.id.tvDrink)
    TextView tvDrink;
    @BindView(R.id.tvHasSun)
    TextView tvHasSun;
    @BindView(R.id.tvConstellation)
    TextView tvConstellation;
    @BindView(R.id.tvShengXiao)
    TextView tvShengXiao;
    @BindView(R.id.etMore)
    EditText etMore;
    @BindView(R.id.tvCareer)
    TextView tvCareer;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    /**
     * Read from the "type" extra, default 0: 0 shows the skip text, 3 hides submit and makes
     * onViewClicked return early, and any other value clears the skip text and relabels submit.
     */
    private int type = 0;

    private LoginActivityPresenter loginActivityPresenter;
    private MyPresenter myPresenter;

    /**
     * Second column of the stature picker, one list per entry of sg2: entry i is sg2 from index i
     * to the end, so the upper bound can never be below the lower one, and the "不限" entry gets a
     * single empty string.
     */
    private List<List<String>> sg1 = new ArrayList<>();
    /**
     * First column of the stature picker: "不限" followed by Enity.getSG() without its last element.
     */
    private List<String> sg2 = new ArrayList<>();
    /**
     * Weight counterpart of sg2, and tz2 below is built from it the same way sg1 is built from
     * sg2.
     */
    private List<String> tz = new ArrayList<>();
    private List<List<String>> tz2 = new ArrayList<>();
    /**
     * Age values with "不限" at index 0; the age picker uses this one list for both of its unlinked
     * columns.
     */
    private List<String> nl = new ArrayList<>();
    private List<List<String>> nl2 = new ArrayList<>();
    /**
     * smoke and drink hold 1-based option codes as strings, and mTime holds either picked epoch
     * milliseconds or the server's marriage time as given; smoke, drink and mTime are sent on
     * submit instead of their view texts.
     */
    private String smoke = "", drink = "", mTime = "", bTime = "", xz = "", nsr = "";
    private HashMap<String, Object> map = new HashMap();

    /**
     * Filled from the "userInfoBean" extra; startAction never puts that extra, so it is null when
     * the screen is opened through startAction.
     */
    private UserBean.ResultBean.UserInfoBean userInfoBean = null;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_choose_mate_other;
    }

    /**
     * When non-null and non-empty, initView loads this user's stored selection; submission does
     * not use it and takes the id from preferences instead.
     */
    private String userId = "";

    /**
     * Builds the three range lists. Trace with getSG() returning [a,b,c,d]: sg2 becomes
     * [不限,a,b,c,d], the removal leaves [不限,a,b,c], and sg1 becomes [[""],[a,b,c],[b,c],[c]]. The
     * inner lists are subList views backed by sg2, tz and nl, so those lists must not be
     * structurally changed afterwards or the views become invalid.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        userId = getIntent().getStringExtra("userId");
        loginActivityPresenter = new LoginActivityPresenter(this, this);
        sg2.add("不限");
        sg2.addAll(Enity.getSG());
        // Removing the last index right after adding means an empty getSG() result would remove
        // "不限" itself and leave sg2 empty.
        sg2.remove(sg2.size() - 1);
        for (int i = 0; i < sg2.size(); i++) {
            // Matches the entry added at index 0, and would also match a "不限" returned by Enity,
            // since the test compares text and not position.
            if (sg2.get(i).equals("不限")) {
                List<String> options3Item = new ArrayList<>();
                options3Item.add("");
                sg1.add(options3Item);
            } else {
                List<String> options3 = sg2.subList(i, sg2.size());
                sg1.add(options3);
            }
        }
        tz.add("不限");
        tz.addAll(Enity.getTZ());
        tz.remove(tz.size() - 1);
        for (int i = 0; i < tz.size(); i++) {
            if (tz.get(i).equals("不限")) {
                List<String> options3Item = new ArrayList<>();
                options3Item.add("");
                tz2.add(options3Item);
            } else {
                List<String> options3 = tz.subList(i, tz.size());
                tz2.add(options3);
            }
        }
        nl.add("不限");
        nl.addAll(Enity.getNL());
        nl.remove(nl.size() - 1);
        for (int i = 0; i < nl.size(); i++) {
            if (nl.get(i).equals("不限")) {
                List<String> options3Item = new ArrayList<>();
                options3Item.add("");
                nl2.add(options3Item);
            } else {
                List<String> options3 = nl.subList(i, nl.size());
                nl2.add(options3);
            }
        }
        // The cast yields null when the extra is absent.
        userInfoBean = (UserBean.ResultBean.UserInfoBean) getIntent().getSerializableExtra("userInfoBean");
        myPresenter = new MyPresenter(this, this);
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
        // Only queues the load; the province lists fill later on a worker thread, and isLoaded
        // becomes true only after all three levels are complete.
        isLoaded = false;
        getJsonTocity();
        txtTitle.setText("择偶标准");
        if (type == 0) {
            txtSetting.setText("跳过");
        } else {
            txtSetting.setText("");
            tvSubmit.setText("提交");
        }
        // Opens the main screen and closes this one in every mode, including when the text has
        // been cleared.
        txtSetting.setOnClickListener(view -> {
            MainActivity.startAction(this);
            finish();
        });

        // The reply is handled in onHttpSuccess, where flag 140 carries a GetUserSelection that
        // fills the views; this local map shadows the field of the same name.
        if (userId != null && !userId.equals("")) {
            showLoading();
            HashMap<String, Object> map = new HashMap();
            map.put("userId", userId);
            myPresenter.getUserSelection(map);

        }
        // Read-only mode: submit is hidden, the description field can't take focus from touch, and
        // picker clicks are ignored in onViewClicked.
        if (type == 3) {
            //不能操作
            tvSubmit.setVisibility(View.GONE);
            txtSetting.setText("");
            etMore.setFocusableInTouchMode(false);
        }
        // 完善用户标准信息
        final UserBean.ResultBean.UserInfoBean info = userInfoBean;
        // Rebuilds the request from what the views currently show. The work and household-register
        // texts are split on "-": "A-B-C" gives [A,B,C], so the province is index 0 and the city
        // index 1, and any area part is not sent. A text with no "-", such as an empty field,
        // sends an empty city. child is 0 only when the text is exactly "无", so an empty field
        // sends 1.
        tvSubmit.setOnClickListener(v -> {
            showLoading();
            HashMap<String, Object> map = new HashMap<>();
            // The owner of the submitted standard comes from the "userId" preference, not from the
            // userId extra this screen may have been opened with.
            map.put("userId", PreferenceUtils.getValue("userId", null));
            map.put("ageScope", etAge.getText().toString());
            map.put("statureScope", tvStature.getText().toString());
            map.put("annualEarningsScope", tvMoney.getText().toString());
            String[] work = tvWork.getText().toString().split("-", -1), huJi = tvHuJi.getText().toString().split("-", -1);
            map.put("woriProvince", work[0]);
            map.put("statureScope", tvStature.getText().toString());
            map.put("workCity", work.length > 1 ? work[1] : "");
            map.put("nationalityProvince", huJi[0]);
            map.put("nationalityCity", huJi.length > 1 ? huJi[1] : "");
            map.put("maritalStatus", tvMarried.getText().toString());
            map.put("marriageTime", mTime);
            map.put("religion", tvReligion.getText().toString());
            map.put("drink", drink);
            map.put("smoke", smoke);
            map.put("child", tvHasSun.getText().toString().equals("无") ? 0 : 1);
            map.put("weight", tvWeight.getText().toString());
            map.put("constellation", tvConstellation.getText().toString());
            map.put("animal", tvShengXiao.getText().toString());
            map.put("bewrite", etMore.getText().toString());
            map.put("occupation", tvCareer.getText());
            // The reply arrives in onHttpSuccess as flag 101, which shows its message and finishes
            // the activity.
            loginActivityPresenter.updateSpouseStandard(map);
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, so any code reached from inside
        // super.onCreate sees the @BindView fields still unbound.
        ButterKnife.bind(this);
    }

    /**
     * Puts only the type and userId extras; a null or empty userId skips the preload in initView.
     */
    public static void startAction(Context context, int type, String userId) {
        context.startActivity(new Intent(context, ChooseMateOtherActivity.class).
                putExtra("type", type).putExtra("userId", userId));
    }

    /**
     * Dispatches on the response flag: 101 is the update reply and 140 is the stored selection;
     * other flags only reach the superclass.
     */
    @Override
    public void onHttpSuccess(int respunse_flag, Message msg) {
        super.onHttpSuccess(respunse_flag, msg);
        if (101 == respunse_flag) {
            dismissLoading();
            Bean bean = (Bean) msg.obj;
            ToastUtils.show(bean.getMessage());
            finish();
        } else if (respunse_flag == 140) {
            dismissLoading();
            GetUserSelection getUserSelection = (GetUserSelection) msg.obj;

            // With no spouse standard in the result, the views keep their current texts.
            if (getUserSelection.getResult().getSpouseStandard() != null) {
                etAge.setText(getUserSelection.getResult().getSpouseStandard().getAgeScope());
                etMore.setText(getUserSelection.getResult().getSpouseStandard().getBewrite());
                tvShengXiao.setText(getUserSelection.getResult().getSpouseStandard().getAnimal());
                // Joins province, city and area with "-" so that submit's split finds the province
                // at index 0 and the city at index 1; a null part becomes the text "null" through
                // string concatenation.
                tvWork.setText(getUserSelection.getResult().getSpouseStandard().getWoriProvince() + "-"
                        + getUserSelection.getResult().getSpouseStandard().getWorkCity() + "-"
                        + getUserSelection.getResult().getSpouseStandard().getWorkArea());
                tvReligion.setText(getUserSelection.getResult().getSpouseStandard().getReligion());
                tvWeight.setText(getUserSelection.getResult().getSpouseStandard().getWeight());
                tvHuJi.setText(getUserSelection.getResult().getSpouseStandard().getNationalityProvince() + "-"
                        + getUserSelection.getResult().getSpouseStandard().getNationalityCity() + "-"
                        + getUserSelection.getResult().getSpouseStandard().getNationalityArea());
                 nsr = getUserSelection.getResult().getSpouseStandard().getAnnualEarningsScope();

                // A null income scope becomes an empty text; otherwise the server's value is shown
                // unchanged.
                tvMoney.setText(getUserSelection.getResult().getSpouseStandard().getAnnualEarningsScope() == null ? "" : "" + getUserSelection.getResult().getSpouseStandard().getAnnualEarningsScope());
                drink = getUserSelection.getResult().getSpouseStandard().getDrink();
                smoke = getUserSelection.getResult().getSpouseStandard().getSmoke();
                // Turns the stored 1-based code back into a list index: "2" shows
                // Enity.drink.get(1), which is the inverse of the picker's options1 + 1. A null,
                // non-numeric or out-of-range code throws, is swallowed and leaves the text
                // unchanged; if the drink line throws, the smoke line is skipped too.
                try {
                    tvDrink.setText(Enity.drink.get(Integer.valueOf(drink) - 1));
                    // Smoke codes are decoded through Enity.drink, the same list the smoke picker
                    // shows, so the code stored by that picker maps back to the same entry.
                    tvSmoke.setText(Enity.drink.get(Integer.valueOf(smoke) - 1));
                } catch (Exception e) {

                }

                // The marital status is a 0-based index into Enity.hy2; a value that can't be
                // parsed or is out of range is swallowed and leaves the text unchanged.
                if (getUserSelection.getResult().getSpouseStandard().getMaritalStatus() != null && !getUserSelection.getResult().getSpouseStandard().getMaritalStatus().equals("")) {
                    try {
                        tvMarried.setText(Enity.hy2.get(Integer.parseInt(getUserSelection.getResult().getSpouseStandard().getMaritalStatus())));
                    } catch (Exception e) {

                    }
                }

                // The server value goes to the view as is, while a picked date is shown through
                // DateUtils, so a loaded time may appear in a different form.
                mTime = getUserSelection.getResult().getSpouseStandard().getMarriageTime();
                tvMarriedTime.setText(mTime);
                // An empty constellation shows "暂无"; any other value, null included, is passed to
                // setText directly.
                tvConstellation.setText("".equals(getUserSelection.getResult().getSpouseStandard().getConstellation()) ? "暂无" : getUserSelection.getResult().getSpouseStandard().getConstellation());
                tvWeight.setText(getUserSelection.getResult().getSpouseStandard().getWeight());

                // "0" shows "无" and any other value shows "有"; a null child throws inside the try,
                // so the text stays unchanged.
                try {
                    if (getUserSelection.getResult().getSpouseStandard().getChild().equals("0")) {
                        tvHasSun.setText("无");
                    } else {
                        tvHasSun.setText("有");
                    }
                } catch (Exception e) {

                }

                try {
                    String hy = Enity.hy2.get(Integer.parseInt(getUserSelection.getResult().getSpouseStandard().getMaritalStatus()));
                } catch (Exception e) {

                }
                // "不限" becomes an empty text, the same text the stature picker's first option
                // sets. Both scope and occupation must be non-null here, because nothing catches
                // an exception in these two lines.
                tvStature.setText(getUserSelection.getResult().getSpouseStandard().getStatureScope().equals("不限") ? "" : getUserSelection.getResult().getSpouseStandard().getStatureScope());
                tvCareer.setText(getUserSelection.getResult().getSpouseStandard().getOccupation().equals("不限") ? "" : getUserSelection.getResult().getSpouseStandard().getOccupation());
            }
        }
    }

    /**
     * Every failed request, whatever its flag, dismisses the loading indicator and shows the error
     * text.
     */
    @Override
    public void onHttpError(int respunse_flag, String error_msg) {
        super.onHttpError(respunse_flag, error_msg);
        dismissLoading();
        ToastUtils.show(error_msg);
    }


    /**
     * Three index-aligned levels: options2Items.get(p) holds the city names of province p, and
     * options3Items.get(p).get(c) holds the areas of city c in that province, as the three-level
     * picker expects.
     */
    public ArrayList<JsonBean> options1Items = new ArrayList<>();
    public ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Created at most once per activity instance, by the MSG_LOAD_DATA branch of mHandler.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Posts a message rather than starting the thread directly, so the thread is created in
     * mHandler on the thread whose looper it is bound to.
     */
    public void getJsonTocity() {
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    /**
     * Runs on the worker thread. It assigns options1Items first and then appends cities and areas
     * province by province; the pickers open only after MSG_LOAD_SUCCESS, which is posted whenever
     * the loop finishes, including after parseData has returned an empty or partial list.
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体   省
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份 找到所有城市
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历城市 找到
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);
            }

            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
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
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    // isLoaded is static; initView resets it before each instance's own parse.
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    public static boolean isLoaded = false;

    /**
     * Parses a JSON array and converts each element with Gson. On any exception, the entries
     * parsed so far are returned and MSG_LOAD_FAILED is posted: if the third element fails, the
     * list holds the first two. A non-object element makes optJSONObject return null, and the
     * resulting exception is caught the same way.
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
        } catch (Exception exception) {
            exception.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Hides the soft keyboard using the decor view's window token, then, unless the screen is
     * read-only, opens the picker for the clicked field. Every picker shares the same black title
     * bar and white buttons.
     */
    @OnClick({R.id.etAge, R.id.tvStature, R.id.tvWeight, R.id.tvMoney, R.id.tvWork, R.id.tvHuJi, R.id.tvReligion, R.id.tvMarried, R.id.tvMarriedTime, R.id.tvSmoke, R.id.tvDrink, R.id.tvHasSun, R.id.tvConstellation, R.id.tvShengXiao, R.id.tvCareer})
    public void onViewClicked(View view) {
        View view1 = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
        }
        if (type == 3) {//不能操作
            return;
        }

        switch (view.getId()) {
            case R.id.etAge:
                // The two age columns are not linked, so the text is "low-high" with no check that
                // low ≤ high, and picking index 0 yields text that starts with "不限-". The second
                // column starts at the middle: with 10 entries it starts at index 5.
                OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        etAge.setText(nl.get(options1) + "-" + nl.get(option2));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                pvNoLinkOptions.setNPicker(nl, nl, null);
                pvNoLinkOptions.setSelectOptions(0, nl.size() / 2);
                pvNoLinkOptions.show();
                break;
            case R.id.tvStature:

                // Index 0 ("不限") clears the text. Otherwise the lower bound is sg2[options1], and
                // option2 indexes sg1[options1], which starts at that same value: options1 = 2 and
                // option2 = 1 give "sg2[2]-sg2[3]".
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
//                返回的分别是三个级别的选中位置
                        if (options1 == 0) {
                            tvStature.setText("");
                        } else {
                            String tx = sg2.get(options1)
                                    + "-" + sg1.get(options1).get(
                                    option2);
                            tvStature.setText(tx);
                        }
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                pvOptions.setPicker(sg2, sg1);
                pvOptions.show();
                break;
            case R.id.tvWeight:
                // Same scheme as stature, built from tz and tz2: index 0 clears the text, and
                // other picks give "lower-upper" with upper ≥ lower.
                OptionsPickerView pvOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
//                返回的分别是三个级别的选中位置

                        if (options1 == 0) {
                            tvWeight.setText("");
                        } else {
                            String tx = tz.get(options1)
                                    + "-" + tz2.get(options1).get(
                                    option2);
                            tvWeight.setText(tx);
                        }
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                pvOptions1.setPicker(tz, tz2);
                pvOptions1.show();

                break;
            case R.id.tvMoney:
                // nsr stores the 0-based index as text, unlike the 1-based smoke and drink codes;
                // submit sends the text shown in tvMoney, not nsr.
                OptionsPickerView pvOptions3 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
//                返回的分别是三个级别的选中位置
                        nsr = options1 + "";
                        tvMoney.setText(Enity.nsr.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                pvOptions3.setPicker(Enity.nsr);
                pvOptions3.show();
                break;
            case R.id.tvWork:
                if (!isLoaded) {
                    ToastUtils.show("数据未解析完,稍等片刻");
                    getJsonTocity();
                    break;
                }

                // Produces "province-city-area" from the three aligned levels; submit later keeps
                // only the first two parts.
                OptionsPickerView pvOptions2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
//                返回的分别是三个级别的选中位置
                        String tx = options1Items.get(options1).getPickerViewText()
                                + "-" + options2Items.get(options1).get(option2)
                                + "-" + options3Items.get(options1).get(option2).get(options3);
                        tvWork.setText(tx);
                    }
                }).setTitleText("城市选择").setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .setContentTextSize(20)
                        .build();
                pvOptions2.setPicker(options1Items, options2Items, options3Items);
                pvOptions2.show();

                break;
            case R.id.tvHuJi:
                // Two levels only, giving "province-city", which is exactly what submit splits
                // into nationalityProvince and nationalityCity.
                if (!isLoaded) {
                    ToastUtils.show("数据未解析完,稍等片刻");
                    getJsonTocity();
                    break;
                }
                OptionsPickerView pvOptions4 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
//                返回的分别是三个级别的选中位置
                        String tx = options1Items.get(options1).getPickerViewText()
                                + "-" + options2Items.get(options1).get(option2);
                        tvHuJi.setText(tx);
                    }
                }).setTitleText("城市选择").setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .setContentTextSize(20)
                        .build();
                pvOptions4.setPicker(options1Items, options2Items);
                pvOptions4.show();

                break;
            case R.id.tvReligion:

                OptionsPickerView pvOptions5 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
//                返回的分别是三个级别的选中位置

                        tvReligion.setText(Enity.zj2.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                pvOptions5.setPicker(Enity.zj2);
                pvOptions5.show();
                break;

            case R.id.tvMarried:
                // Offers Enity.hy, while loading maps the server's index through Enity.hy2; submit
                // sends whichever text is shown.
                OptionsPickerView pvOptions6 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
//                返回的分别是三个级别的选中位置
                        tvMarried.setText(Enity.hy.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();

                pvOptions6.setPicker(Enity.hy);
                pvOptions6.show();
                break;

            case R.id.tvMarriedTime:
                // Only the year, month and day columns are shown, and the picker opens at the
                // current date. mTime keeps the epoch milliseconds for submission, and the view
                // shows DateUtils' formatted form of the same value.
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mTime = "" + date.getTime();
                        tvMarriedTime.setText(DateUtils.convertTimeToStringS(date.getTime()));
                    }
                }).setBackgroundId(getResources().getColor(R.color.transparent)).setTitleBgColor(getResources().getColor(R.color.black))
                        .setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;

            case R.id.tvSmoke:
                // Stores options1 + 1, so the first entry becomes "1"; the preload subtracts 1 to
                // get back to the same index.
                OptionsPickerView pvOptions7 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
//                返回的分别是三个级别的选中位置
                        smoke = options1 + 1 + "";
                        tvSmoke.setText(Enity.drink.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                pvOptions7.setPicker(Enity.drink);
                pvOptions7.show();
                break;
            case R.id.tvDrink:
                OptionsPickerView pvOptions8 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
//                返回的分别是三个级别的选中位置
                        drink = options1 + 1 + "";
                        tvDrink.setText(Enity.drink.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                pvOptions8.setPicker(Enity.drink);
                pvOptions8.show();
                break;
            // Shows an entry from Enity.pd; submit sends child 0 only when the shown text equals
            // "无".
            case R.id.tvHasSun:
                OptionsPickerView pvOptions9 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
//                返回的分别是三个级别的选中位置
                        tvHasSun.setText(Enity.pd.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                pvOptions9.setPicker(Enity.pd);
                pvOptions9.show();
                break;
            // Constellation and zodiac pickers set their texts straight from Enity.xz and
            // Enity.sx, and submit sends those texts unchanged.
            case R.id.tvConstellation:
                OptionsPickerView pvOptions10 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
//                返回的分别是三个级别的选中位置
                        tvConstellation.setText(Enity.xz.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                pvOptions10.setPicker(Enity.xz);
                pvOptions10.show();
                break;
            case R.id.tvShengXiao:
                OptionsPickerView pvOptions11 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
//                返回的分别是三个级别的选中位置
                        tvShengXiao.setText(Enity.sx.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .build();
                pvOptions11.setPicker(Enity.sx);
                pvOptions11.show();
                break;

        }
    }
}
