/*
 * Builds a search-filter screen for finding other users. Each filter row opens a picker (a plain
 * option list, a two-column range, a date, or a province-city-area cascade) and writes the chosen
 * label into its TextView, so the TextViews themselves hold the filter state. When the submit
 * button or the screen button is pressed, those texts are read back, converted into request values
 * and put into one shared map, which is handed to ScreenListActivity. Most rows first read stored
 * preferences and, when the stored vip value is "1", show a membership dialog instead of the
 * picker. Province data is parsed from an asset on a worker thread started through a main-thread
 * Handler, and the cascade rows only open once that Handler has set isLoaded.
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import android.widget.LinearLayout;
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
import com.example.admin.blinddatedemo.EvenEnity.HobbyEnity;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.HobbiesEnity;
import com.example.admin.blinddatedemo.model.bean.JsonBean;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.model.bean.home.HomeList;
import com.example.admin.blinddatedemo.presenter.HomePresenter;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.util.DateUtils;
import com.example.admin.blinddatedemo.util.Enity;
import com.example.admin.blinddatedemo.util.GetJsonDataUtil;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;
import com.example.admin.blinddatedemo.util.view.ClearEditText;
import com.example.admin.blinddatedemo.util.view.MyOptionsPickerBuilder;
import com.example.admin.blinddatedemo.util.view.MyOptionsPickerView;
import com.example.admin.blinddatedemo.util.view.MyTimePickerBuilder;
import com.example.admin.blinddatedemo.util.view.MyTimePickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * Filter screen built on SwipeBackAppCompatActivity. It overrides that base class's hooks
 * getPageLayoutID, initView and initData, and adds Handler-driven background parsing for the
 * region cascade.
 */
public class HomeScreenActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Request parameters passed to ScreenListActivity. Both submit paths reuse this one map, and
     * each put overwrites the previous value for that key. A key written by one path but not by
     * the other keeps whatever value it was last given.
     */
    HashMap<String, Object> map = new HashMap<>();
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.etAddress)
    ClearEditText etAddress;
    @BindView(R.id.tvHeight)
    TextView tvHeight;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvStartBirth)
    TextView tvStartBirth;
    @BindView(R.id.tvEndBirth)
    TextView tvEndBirth;
    @BindView(R.id.tvAny)
    TextView tvAny;

    @BindView(R.id.tvWork)
    TextView tvWork;
    @BindView(R.id.tvHobby)
    TextView tvHobby;
    @BindView(R.id.tvICard)
    TextView tvICard;
    @BindView(R.id.tvFace)
    TextView tvFace;
    @BindView(R.id.tvVideo)
    TextView tvVideo;
    @BindView(R.id.tvEducation)
    TextView tvEducation;
    @BindView(R.id.tvHouse)
    TextView tvHouse;
    @BindView(R.id.tvCar)
    TextView tvCar;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvIsVip)
    TextView tvIsVip;
    @BindView(R.id.tvNear)
    TextView tvNear;
    @BindView(R.id.tvOnLine)
    TextView tvOnLine;
    @BindView(R.id.tvScreen)
    TextView tvScreen;
    @BindView(R.id.tvToVip)
    TextView tvToVip;
    @BindView(R.id.lyMore)
    LinearLayout lyMore;
    @BindView(R.id.lyBase)
    LinearLayout lyBase;
    @BindView(R.id.tvCensus)
    TextView tvCensus;
    @BindView(R.id.tvBlood)
    TextView tvBlood;
    @BindView(R.id.tvConstellation)
    TextView tvConstellation;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.lyIsVip)
    TextView lyIsVip;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvMarried)
    TextView tvMarried;

    private HomePresenter homePresenter;
    private MyOtherPresenter myOtherPresenter;
    /**
     * Cached profile read from preferences in initData. It stays null if that read throws, and the
     * end-birth row reads the user's birth date from it.
     */
    private UserBean userBean;
    /**
     * Height range data. sg2 is the first column (lower bounds, with index 0 meaning no
     * restriction). sg1 holds, for each lower bound, the list of upper bounds shown in the second
     * column. Both are built in initData and always have equal length.
     */
    private List<List<String>> sg1 = new ArrayList<>();
    private List<String> sg2 = new ArrayList<>();
    /**
     * Weight range data with the same layout as the height lists: tz is the lower-bound column and
     * tz2 holds the upper bounds per row.
     */
    private List<String> tz = new ArrayList<>();
    private List<List<String>> tz2 = new ArrayList<>();
    /**
     * Age range data with the same layout as the height lists: nl is the lower-bound column and
     * nl2 holds the upper bounds per row.
     */
    private List<String> nl = new ArrayList<>();
    private List<List<String>> nl2 = new ArrayList<>();
    /**
     * Birth-date bounds stored as epoch milliseconds in decimal text. An empty string means no
     * bound and is sent to the map as-is. The reset row clears both.
     */
    private String bTime = "";
    private String eTime = "";
    /**
     * Option indexes, as text, remembered when the income and marital-status pickers confirm. Only
     * the confirm callbacks write them.
     */
    private String nsr = "";
    private String maStatue = "";

    /**
     * Single ButterKnife click handler for the views whose ids are listed in the annotation; it
     * dispatches on view.getId(). Most cases follow one pattern: if a user id is stored and the
     * stored vip value is "1", show the membership dialog and return. Otherwise build a picker
     * whose confirm callback writes the chosen label into that row's TextView. Cancelling most
     * option pickers leaves the old text in place.
     */
    @OnClick({2131297521, 2131297484, 2131297386, 2131297337, 2131297430, 2131296727, 2131296734, 2131297477,
            2131297340, 2131297359, 2131297346, 2131297495, 2131297416, 2131297388, 2131297395, 2131297368, 2131297489,
            2131297365, 2131297392, 2131297348, 2131297409, 2131297433, 2131297448, 2131297460, 2131297480, 2131297353,
            2131297366, 2131297492})
    public void onViewClicked(View view) {
        //获取当前Activity下的View ，并且隐藏输入法
        View v = getWindow().peekDecorView();
        // Hides the soft keyboard through the decor view's window token before any case runs. This
        // closes the keyboard the search field may have opened whenever any listed row is tapped.
        if (null != view) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

        switch (view.getId()) {
            // Marital status row. The confirm callback keeps the selected index in maStatue and
            // shows the label that Enity.hy2 holds at that index.
            case R.id.tvMarried:
                // Membership gate, which only applies when a user id is stored; with no login the
                // picker opens directly. A stored vip value of "1" blocks the picker and offers
                // the payment page instead.
                if (PreferenceUtils.getValue("userId", null) != null) {
                    if (PreferenceUtils.getValue("vip", "").equals("1")) {
                        new CommomDialog(mContext, R.style.dialog, "抱歉，此功能需要成为会员才能使用", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    // Only the confirm button acts: it opens the payment page in
                                    // WebActivity and then dismisses the dialog. The userId query
                                    // value is left empty here, whereas the tvToVip case appends
                                    // the stored id.
                                    WebActivity.startAction(HomeScreenActivity.this, "#/pages/payVip/payVip?userId=", "");
                                    dialog.dismiss();
                                }
                            }
                        }).setTextTwo("下次", "成为会员").show();
                        // Returning here skips the picker entirely, so the row's text and the
                        // shared fields stay unchanged.
                        return;
                    }
                }
                OptionsPickerView build6 = new OptionsPickerBuilder(HomeScreenActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        maStatue = options1 + "";
                        tvMarried.setText(Enity.hy2.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE).setSubmitColor(Color.WHITE).build();
                build6.setPicker(Enity.hy2);
                build6.show();
                break;
            // Work location row. It uses the three-level province, city and area cascade that
            // initJsonData builds, behind the same membership gate as the rows above.
            case R.id.tvWork:
                if (PreferenceUtils.getValue("userId", null) != null) {
                    if (PreferenceUtils.getValue("vip", "").equals("1")) {
                        new CommomDialog(mContext, R.style.dialog, "抱歉，此功能需要成为会员才能使用", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    WebActivity.startAction(HomeScreenActivity.this, "#/pages/payVip/payVip?userId=", "");
                                    dialog.dismiss();
                                }
                            }
                        }).setTextTwo("下次", "成为会员").show();
                        return;
                    }
                }
                // isLoaded is set on the main thread only after a worker has finished filling
                // options1Items, options2Items and options3Items. The flag is static, so initData
                // resets it before each instance starts its own parse.
                if (isLoaded) {
                    MyOptionsPickerView pvCustomOptions = new MyOptionsPickerBuilder(HomeScreenActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            String opt1tx = options1Items.get(options1).getPickerViewText();
                            String opt2tx = options2Items.get(options1).get(option2);
                            String opt3tx = options3Items.get(options1).get(option2).get(options3);

                            // Joined with '-' so that the submit handlers can split the text back
                            // into province, city and area at indexes 0, 1 and 2.
                            String tx = opt1tx + "-" + opt2tx + "-" + opt3tx;
                            tvWork.setText(tx);
                        }
                    }).setBackgroundId(getResources().getColor(R.color.transparent)).setTitleText("城市选择").setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE).setSubmitColor(Color.WHITE).setContentTextSize(20).build();
                    pvCustomOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
                    // Cancelling this picker resets the row to the no-restriction label 不限 rather
                    // than keeping the earlier choice.
                    pvCustomOptions.setCancelListenter(() -> tvWork.setText("不限"));
                    pvCustomOptions.show();
                } else {
                    // This toast and the one below both appear when data is not ready yet.
                    Toast.makeText(HomeScreenActivity.this, "Please waiting until the data is parsed", Toast.LENGTH_SHORT).show();
                }
                // When the data is not ready, another load is requested. getJsonTocity starts a
                // worker only if this instance has none yet, so repeated taps never start extra
                // parsing threads.
                if (!isLoaded) {
                    ToastUtils.show("数据未解析完,稍等片刻");
                    getJsonTocity();
                }
                break;
            // Weight row. Index 0 of tz is the no-restriction entry and maps to 不限. Any other row
            // joins the lower bound and the chosen upper bound with '-'.
            case R.id.tvWeight:
                OptionsPickerView optionsPickerView = new OptionsPickerBuilder(HomeScreenActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        if (options1 == 0) {
                            tvWeight.setText("不限");
                        } else {
                            tvWeight.setText(tz.get(options1) + "-" + tz2.get(options1).get(option2));
                        }
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE).setSubmitColor(Color.WHITE).build();
                optionsPickerView.setPicker(tz, tz2);
                optionsPickerView.show();
                break;
            // Toolbar back text; it just closes the screen without submitting anything.
            case R.id.tv_left:
                finish();
                break;
            // Height row, with no membership gate.
            case R.id.tvHeight:
                OptionsPickerView build = new OptionsPickerBuilder(HomeScreenActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (options1 == 0) {
                            tvHeight.setText("不限");
                        } else {
                            // Because sg1[i] starts at the same source index as sg2[i], the first
                            // upper option always equals the lower bound. For example, picking
                            // lower row 2 and the first upper row gives the same value on both
                            // sides of the '-'.
                            String tx = sg2.get(options1) + "-" + sg1.get(options1).get(option2);
                            tvHeight.setText(tx);
                        }
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE).setSubmitColor(Color.WHITE).build();
                // The second column's contents switch to sg1[options1] whenever the first column
                // moves.
                build.setPicker(sg2, sg1);//二级选择器
                build.show();
                break;
            // Age row, built from nl and nl2 exactly as the height row is built from sg2 and sg1.
            // It has no membership gate.
            case R.id.tvAge:
                OptionsPickerView build1 = new OptionsPickerBuilder(HomeScreenActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (options1 == 0) {
                            tvAge.setText("不限");
                        } else {
                            String tx = nl.get(options1) + "-" + nl2.get(options1).get(option2);
                            tvAge.setText(tx);
                        }
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE).setSubmitColor(Color.WHITE).build();
                build1.setPicker(nl, nl2);//二级选择器
                build1.show();
                break;
            // VIP filter row. The label comes from Enity.pd2, and on submit the label 否 becomes
            // "1" and any other label becomes "2".
            case R.id.tvIsVip:
                if (PreferenceUtils.getValue("userId", null) != null) {
                    if (PreferenceUtils.getValue("vip", "").equals("1")) {
                        new CommomDialog(mContext, R.style.dialog, "抱歉，此功能需要成为会员才能使用", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    WebActivity.startAction(HomeScreenActivity.this, "#/pages/payVip/payVip?userId=", "");
                                    dialog.dismiss();
                                }
                            }
                        }).setTextTwo("下次", "成为会员").show();
                        return;
                    }
                }
                OptionsPickerView build8 = new OptionsPickerBuilder(HomeScreenActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvIsVip.setText(Enity.pd2.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE).setSubmitColor(Color.WHITE).build();
                build8.setPicker(Enity.pd2);
                build8.show();
                break;
            // Nearby filter row. It uses the same Enity.pd2 labels as the VIP row, and the label
            // is shown in tvNear.
            case R.id.tvNear:
                if (PreferenceUtils.getValue("userId", null) != null) {
                    if (PreferenceUtils.getValue("vip", "").equals("1")) {
                        new CommomDialog(mContext, R.style.dialog, "抱歉，此功能需要成为会员才能使用", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    WebActivity.startAction(HomeScreenActivity.this, "#/pages/payVip/payVip?userId=", "");
                                    dialog.dismiss();
                                }
                            }
                        }).setTextTwo("下次", "成为会员").show();
                        return;
                    }
                }
                OptionsPickerView build2 = new OptionsPickerBuilder(HomeScreenActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvNear.setText(Enity.pd2.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE).setSubmitColor(Color.WHITE).build();
                build2.setPicker(Enity.pd2);
                build2.show();
                break;
            // Online filter row, using labels from Enity.online. On submit via tvSubmit, 离线
            // becomes "1" and any other label becomes "0".
            case R.id.tvOnLine:
                if (PreferenceUtils.getValue("userId", null) != null) {
                    if (PreferenceUtils.getValue("vip", "").equals("1")) {
                        new CommomDialog(mContext, R.style.dialog, "抱歉，此功能需要成为会员才能使用", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    WebActivity.startAction(HomeScreenActivity.this, "#/pages/payVip/payVip?userId=", "");
                                    dialog.dismiss();
                                }
                            }
                        }).setTextTwo("下次", "成为会员").show();
                        return;
                    }
                }
                OptionsPickerView build3 = new OptionsPickerBuilder(HomeScreenActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvOnLine.setText(Enity.online.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE).setSubmitColor(Color.WHITE).build();
                build3.setPicker(Enity.online);
                build3.show();
                break;
            // Income row, with no membership gate. It keeps the index in nsr and shows the label;
            // the label text itself, not the index, is sent as annualEarnings.
            case R.id.tvMoney:
                OptionsPickerView build4 = new OptionsPickerBuilder(HomeScreenActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        nsr = options1 + "";
                        tvMoney.setText(Enity.nsr2.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE).setSubmitColor(Color.WHITE).build();
                build4.setPicker(Enity.nsr2);
                build4.show();
                break;
            // Earliest birth date row. It uses the custom time picker restricted to whole dates,
            // with a bounded range.
            case R.id.tvStartBirth:
                if (PreferenceUtils.getValue("userId", null) != null) {
                    if (PreferenceUtils.getValue("vip", "").equals("1")) {
                        new CommomDialog(mContext, R.style.dialog, "抱歉，此功能需要成为会员才能使用", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    WebActivity.startAction(HomeScreenActivity.this, "#/pages/payVip/payVip?userId=", "");
                                    dialog.dismiss();
                                }
                            }
                        }).setTextTwo("下次", "成为会员").show();
                        return;
                    }
                }
                Calendar startDate0 = Calendar.getInstance();
                Calendar endDate0 = Calendar.getInstance();
                // Calendar months are zero-based, so month 1 here is February; the earliest
                // selectable day is 1 February 1970.
                startDate0.set(1970, 1, 1);
                // 最晚可选日期为十八年前的今天
                endDate0.set(endDate0.get(Calendar.YEAR) - 18, endDate0.get(Calendar.MONTH), endDate0.get(Calendar.DAY_OF_MONTH));
                //时间选择器 ，自定义布局
                MyTimePickerView pvCustomTime = new MyTimePickerBuilder(HomeScreenActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The date is stored as epoch-millisecond text for beginBron, while the
                        // row shows the formatted date.
                        bTime = date.getTime() + "";
                        tvStartBirth.setText(DateUtils.convertTimeToStringS(date.getTime()));
                    }
                }).setBackgroundId(getResources().getColor(R.color.transparent)).setTitleBgColor(getResources().getColor(R.color.black)).setCancelColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE).setType(new boolean[]{true, true, true, false, false, false}).setRangDate(startDate0, endDate0).build();
                // The picker opens on the latest allowed date, the one eighteen years before
                // today.
                pvCustomTime.setDate(endDate0);
                // Cancelling shows 不限 and clears bTime.
                pvCustomTime.setCancelListenter(() -> {
                    bTime = "";
                    tvStartBirth.setText("不限");
                });
                pvCustomTime.show();
                break;
            // Latest birth date row. It uses the library TimePickerBuilder with no range limit,
            // showing year, month and day only.
            case R.id.tvEndBirth:
                if (PreferenceUtils.getValue("userId", null) != null) {
                    if (PreferenceUtils.getValue("vip", "").equals("1")) {
                        new CommomDialog(mContext, R.style.dialog, "抱歉，此功能需要成为会员才能使用", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    WebActivity.startAction(HomeScreenActivity.this, "#/pages/payVip/payVip?userId=", "");
                                    dialog.dismiss();
                                }
                            }
                        }).setTextTwo("下次", "成为会员").show();
                        return;
                    }
                }
                TimePickerView build5 = new TimePickerBuilder(HomeScreenActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        eTime = date.getTime() + "";
                        tvEndBirth.setText(DateUtils.convertTimeToStringS(date.getTime()));
                    }
                }).setBackgroundId(getResources().getColor(R.color.transparent)).setTitleBgColor(getResources().getColor(R.color.black)).setCancelColor(Color.WHITE).setSubmitColor(Color.WHITE).setType(new boolean[]{true, true, true, false, false, false}).build();
                Calendar calendar = Calendar.getInstance();
                Date date = new Date();
                // Preselects the user's own birth date. When no profile was loaded by initData or
                // the stored value is not numeric millisecond text, the picker opens on today.
                try {
                    date.setTime(Long.parseLong(userBean.getResult().getUserInfo().getBirthDate()));
                } catch (NullPointerException | NumberFormatException e) {
                    e.printStackTrace();
                }
                calendar.setTime(date);
                build5.setDate(calendar);
                build5.show();
                break;
            // Identity verification row, with labels from Enity.rz. The same label list also backs
            // the face, video, education, house and car rows.
            case R.id.tvICard:
                if (PreferenceUtils.getValue("userId", null) != null) {
                    if (PreferenceUtils.getValue("vip", "").equals("1")) {
                        new CommomDialog(mContext, R.style.dialog, "抱歉，此功能需要成为会员才能使用", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    WebActivity.startAction(HomeScreenActivity.this, "#/pages/payVip/payVip?userId=", "");
                                    dialog.dismiss();
                                }
                            }
                        }).setTextTwo("下次", "成为会员").show();
                        return;
                    }
                }
                OptionsPickerView build9 = new OptionsPickerBuilder(HomeScreenActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvICard.setText(Enity.rz.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE).setSubmitColor(Color.WHITE).build();
                build9.setPicker(Enity.rz);
                build9.show();
                break;
            // Face verification row. Its label from Enity.rz is mapped to faceApprove on submit.
            case R.id.tvFace:
                if (PreferenceUtils.getValue("userId", null) != null) {
                    if (PreferenceUtils.getValue("vip", "").equals("1")) {
                        new CommomDialog(mContext, R.style.dialog, "抱歉，此功能需要成为会员才能使用", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    WebActivity.startAction(HomeScreenActivity.this, "#/pages/payVip/payVip?userId=", "");
                                    dialog.dismiss();
                                }
                            }
                        }).setTextTwo("下次", "成为会员").show();
                        return;
                    }
                }
                OptionsPickerView build10 = new OptionsPickerBuilder(HomeScreenActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvFace.setText(Enity.rz.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE).setSubmitColor(Color.WHITE).build();
                build10.setPicker(Enity.rz);
                build10.show();
                break;
            // Video verification row. Its label from Enity.rz is mapped to videoApprove on submit.
            case R.id.tvVideo:
                if (PreferenceUtils.getValue("userId", null) != null) {
                    if (PreferenceUtils.getValue("vip", "").equals("1")) {
                        new CommomDialog(mContext, R.style.dialog, "抱歉，此功能需要成为会员才能使用", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    WebActivity.startAction(HomeScreenActivity.this, "#/pages/payVip/payVip?userId=", "");
                                    dialog.dismiss();
                                }
                            }
                        }).setTextTwo("下次", "成为会员").show();
                        return;
                    }
                }
                OptionsPickerView build11 = new OptionsPickerBuilder(HomeScreenActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvVideo.setText(Enity.rz.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE).setSubmitColor(Color.WHITE).build();
                build11.setPicker(Enity.rz);
                build11.show();
                break;
            // Education verification row. Its label from Enity.rz is mapped to educationApprove on
            // submit.
            case R.id.tvEducation:
                if (PreferenceUtils.getValue("userId", null) != null) {
                    if (PreferenceUtils.getValue("vip", "").equals("1")) {
                        new CommomDialog(mContext, R.style.dialog, "抱歉，此功能需要成为会员才能使用", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    WebActivity.startAction(HomeScreenActivity.this, "#/pages/payVip/payVip?userId=", "");
                                    dialog.dismiss();
                                }
                            }
                        }).setTextTwo("下次", "成为会员").show();
                        return;
                    }
                }
                OptionsPickerView build12 = new OptionsPickerBuilder(HomeScreenActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvEducation.setText(Enity.rz.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE).setSubmitColor(Color.WHITE).build();
                build12.setPicker(Enity.rz);
                build12.show();
                break;
            // House verification row. Its label from Enity.rz is mapped to houseApprove on submit.
            case R.id.tvHouse:
                if (PreferenceUtils.getValue("userId", null) != null) {
                    if (PreferenceUtils.getValue("vip", "").equals("1")) {
                        new CommomDialog(mContext, R.style.dialog, "抱歉，此功能需要成为会员才能使用", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    WebActivity.startAction(HomeScreenActivity.this, "#/pages/payVip/payVip?userId=", "");
                                    dialog.dismiss();
                                }
                            }
                        }).setTextTwo("下次", "成为会员").show();
                        return;
                    }
                }
                OptionsPickerView build13 = new OptionsPickerBuilder(HomeScreenActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvHouse.setText(Enity.rz.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE).setSubmitColor(Color.WHITE).build();
                build13.setPicker(Enity.rz);
                build13.show();
                break;
            // Car verification row. Its label from Enity.rz is mapped to carApprove on submit.
            case R.id.tvCar:
                if (PreferenceUtils.getValue("userId", null) != null) {
                    if (PreferenceUtils.getValue("vip", "").equals("1")) {
                        new CommomDialog(mContext, R.style.dialog, "抱歉，此功能需要成为会员才能使用", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    WebActivity.startAction(HomeScreenActivity.this, "#/pages/payVip/payVip?userId=", "");
                                    dialog.dismiss();
                                }
                            }
                        }).setTextTwo("下次", "成为会员").show();
                        return;
                    }
                }
                OptionsPickerView build14 = new OptionsPickerBuilder(HomeScreenActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvCar.setText(Enity.rz.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE).setSubmitColor(Color.WHITE).build();
                build14.setPicker(Enity.rz);
                build14.show();
                break;
            // tvAny row. The label chosen from Enity.sx2 is sent verbatim as the animals
            // parameter.
            case R.id.tvAny:
                if (PreferenceUtils.getValue("userId", null) != null) {
                    if (PreferenceUtils.getValue("vip", "").equals("1")) {
                        new CommomDialog(mContext, R.style.dialog, "抱歉，此功能需要成为会员才能使用", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    WebActivity.startAction(HomeScreenActivity.this, "#/pages/payVip/payVip?userId=", "");
                                    dialog.dismiss();
                                }
                            }
                        }).setTextTwo("下次", "成为会员").show();
                        return;
                    }
                }
                OptionsPickerView build15 = new OptionsPickerBuilder(HomeScreenActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvAny.setText(Enity.sx2.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE).setSubmitColor(Color.WHITE).build();
                build15.setPicker(Enity.sx2);
                build15.show();
                break;
            // Blood row. It shows the label that Enity.xx2 holds at the selected index.
            case R.id.tvBlood:
                if (PreferenceUtils.getValue("userId", null) != null) {
                    if (PreferenceUtils.getValue("vip", "").equals("1")) {
                        new CommomDialog(mContext, R.style.dialog, "抱歉，此功能需要成为会员才能使用", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    WebActivity.startAction(HomeScreenActivity.this, "#/pages/payVip/payVip?userId=", "");
                                    dialog.dismiss();
                                }
                            }
                        }).setTextTwo("下次", "成为会员").show();
                        return;

                    }
                }
                OptionsPickerView build16 = new OptionsPickerBuilder(HomeScreenActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvBlood.setText(Enity.xx2.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE).setSubmitColor(Color.WHITE).build();
                build16.setPicker(Enity.xx2);
                build16.show();
                break;
            // Constellation row. The label chosen from Enity.xz2 is sent verbatim as the
            // constellation parameter.
            case R.id.tvConstellation:
                if (PreferenceUtils.getValue("userId", null) != null) {
                    if (PreferenceUtils.getValue("vip", "").equals("1")) {
                        new CommomDialog(mContext, R.style.dialog, "抱歉，此功能需要成为会员才能使用", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    WebActivity.startAction(HomeScreenActivity.this, "#/pages/payVip/payVip?userId=", "");
                                    dialog.dismiss();
                                }
                            }
                        }).setTextTwo("下次", "成为会员").show();
                        return;

                    }
                }
                OptionsPickerView build17 = new OptionsPickerBuilder(HomeScreenActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvConstellation.setText(Enity.xz2.get(options1));
                    }
                }).setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE).setSubmitColor(Color.WHITE).build();
                build17.setPicker(Enity.xz2);
                build17.show();
                break;
            // tvCensus uses the same cascade as the work row. Its gate checks only the stored vip
            // value and does not first require a stored user id, unlike the other gated rows.
            case R.id.tvCensus:
                if (PreferenceUtils.getValue("vip", "").equals("1")) {
                    new CommomDialog(mContext, R.style.dialog, "抱歉，此功能需要成为会员才能使用", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                WebActivity.startAction(HomeScreenActivity.this, "#/pages/payVip/payVip?userId=", "");
                                dialog.dismiss();
                            }
                        }
                    }).setTextTwo("下次", "成为会员").show();
                    return;

                } else {
                    if (isLoaded) {
                        MyOptionsPickerView pvCensusOptions = new MyOptionsPickerBuilder(HomeScreenActivity.this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                //返回的分别是三个级别的选中位置
                                String opt1tx = options1Items.get(options1).getPickerViewText();
                                String opt2tx = options2Items.get(options1).get(option2);
                                String opt3tx = options3Items.get(options1).get(option2).get(options3);

                                String tx = opt1tx + "-" + opt2tx + "-" + opt3tx;
                                tvCensus.setText(tx);
                            }
                        }).setBackgroundId(getResources().getColor(R.color.transparent)).setTitleText("城市选择").setTitleBgColor(getResources().getColor(R.color.black)).setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE).setSubmitColor(Color.WHITE).setContentTextSize(20).build();
                        pvCensusOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
                        pvCensusOptions.setCancelListenter(() -> tvCensus.setText("不限"));
                        pvCensusOptions.show();
                    } else {
                        Toast.makeText(HomeScreenActivity.this, "Please waiting until the data is parsed", Toast.LENGTH_SHORT).show();
                    }
                }
                if (!isLoaded) {
                    ToastUtils.show("数据未解析完,稍等片刻");
                    getJsonTocity();
                }
                break;
            // Resets the displayed filters and both birth bounds. The search box, nsr and maStatue
            // keep their current values.
            case R.id.tvReset:
                tvHeight.setText("不限");
                tvWeight.setText("不限");
                tvMarried.setText("不限");
                tvAge.setText("不限");
                tvMoney.setText("不限");
                tvStartBirth.setText("不限");
                tvEndBirth.setText("不限");
                tvAny.setText("不限");
                tvConstellation.setText("不限");
                tvWork.setText("不限");
                tvHobby.setText("不限");
                tvICard.setText("不限");
                tvFace.setText("不限");
                tvVideo.setText("不限");
                tvEducation.setText("不限");
                tvHouse.setText("不限");
                tvCar.setText("不限");
                tvIsVip.setText("不限");
                tvNear.setText("不限");
                tvOnLine.setText("不限");
                tvCensus.setText("不限");
                bTime = "";
                eTime = "";
                break;
            // Hobby row. It opens HobbyActivity with the current text, and the chosen hobbies come
            // back later through onEvent.
            case R.id.tvHobby:
                if (PreferenceUtils.getValue("userId", null) != null) {
                    if (PreferenceUtils.getValue("vip", "").equals("1")) {
                        new CommomDialog(mContext, R.style.dialog, "抱歉，此功能需要成为会员才能使用", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    WebActivity.startAction(HomeScreenActivity.this, "#/pages/payVip/payVip?userId=", "");
                                    dialog.dismiss();
                                }
                            }
                        }).setTextTwo("下次", "成为会员").show();
                        return;

                    }
                }
                HobbyActivity.startAction(HomeScreenActivity.this, tvHobby.getText().toString());
                break;
            // Submits the filters. It requires a stored user id, then converts every row's text
            // into request values.
            case R.id.tvSubmit:
                if (PreferenceUtils.getValue("userId", null) == null) {
                    // With no login, the dialog's confirm opens LoginActivity, and the submission
                    // is abandoned either way.
                    new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                LoginActivity.startAction(HomeScreenActivity.this);
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("").show();
                    return;
                }

                map.put("userId", PreferenceUtils.getValue("userId", ""));
                // The same search-box text fills both searchUserId and userName.
                map.put("searchUserId", etAddress.getText().toString());//搜索用户id
                map.put("userName", etAddress.getText().toString());
                // Range rows are split on '-'. For example, "160-175" gives beginHeight "160" and
                // endHeight "175", while 不限 sends empty strings. Labels must not contain '-'
                // themselves, or these indexes shift.
                map.put("beginHeight", tvHeight.getText().toString().equals("不限") ? "" : tvHeight.getText().toString().split("-")[0]);
                map.put("endHeight", tvHeight.getText().toString().equals("不限") ? "" : tvHeight.getText().toString().split("-")[1]);
                map.put("beginAge", tvAge.getText().toString().equals("不限") ? "" : tvAge.getText().toString().split("-")[0]);
                map.put("endAge", tvAge.getText().toString().equals("不限") ? "" : tvAge.getText().toString().split("-")[1]);
                map.put("beginWeight", tvWeight.getText().toString().equals("不限") ? "" : tvWeight.getText().toString().split("-")[0]);
                map.put("endWeight", tvWeight.getText().toString().equals("不限") ? "" : tvWeight.getText().toString().split("-")[1]);
                // The marital status goes as the index that the picker kept in maStatue.
                map.put("maritalStatus", tvMarried.getText().toString().equals("不限") ? "" : maStatue);
                // The income label is sent as text, not as the index kept in nsr.
                map.put("annualEarnings", tvMoney.getText().toString().equals("不限") ? "" : tvMoney.getText().toString());
                // Birth bounds come from the fields and not from the displayed text, so they are
                // empty strings unless a date was confirmed.
                map.put("beginBron", bTime);
                map.put("endBron", eTime);
                map.put("constellation", tvConstellation.getText().toString().equals("不限") ? "" : tvConstellation.getText().toString());
                map.put("animals", tvAny.getText().toString().equals("不限") ? "" : tvAny.getText().toString());
                // Cascade text "P-C-A" splits into province P, city C and area A. A row showing 不限
                // sends empty strings for all three keys.
                map.put("province", tvCensus.getText().toString().equals("不限") ? "" : tvCensus.getText().toString().split("-")[0]);
                map.put("city", tvCensus.getText().toString().equals("不限") ? "" : tvCensus.getText().toString().split("-")[1]);
                map.put("area", tvCensus.getText().toString().equals("不限") ? "" : tvCensus.getText().toString().split("-", -1)[2]);
                map.put("workProvince", tvWork.getText().toString().equals("不限") ? "" : tvWork.getText().toString().split("-")[0]);
                map.put("workCity", tvWork.getText().toString().equals("不限") ? "" : tvWork.getText().toString().split("-")[1]);
                map.put("workArea", tvWork.getText().toString().equals("不限") ? "" : tvWork.getText().toString().split("-", -1)[2]);
                // Verification rows map 不限 to an empty string, 未认证 to "1" and any other label to
                // "3".
                map.put("houseApprove", tvHouse.getText().toString().equals("不限") ? "" : tvHouse.getText().toString().equals("未认证") ? "1" : "3");
                map.put("carApprove", tvCar.getText().toString().equals("不限") ? "" : tvCar.getText().toString().equals("未认证") ? "1" : "3");
                map.put("educationApprove", tvEducation.getText().toString().equals("不限") ? "" : tvEducation.getText().toString().equals("未认证") ? "1" : "3");
                map.put("videoApprove", tvVideo.getText().toString().equals("不限") ? "" : tvVideo.getText().toString().equals("未认证") ? "1" : "3");
                map.put("identityApprove", tvICard.getText().toString().equals("不限") ? "" : tvICard.getText().toString().equals("未认证") ? "1" : "3");
                // The VIP row maps 不限 to an empty string, 否 to "1" and any other label to "2".
                map.put("vip", tvIsVip.getText().toString().equals("不限") ? "" : tvIsVip.getText().toString().equals("否") ? "1" : "2");
                map.put("faceApprove", tvFace.getText().toString().equals("不限") ? "" : tvFace.getText().toString().equals("未认证") ? "1" : "3");
                map.put("hobbies", tvHobby.getText().toString().equals("不限") ? "" : tvHobby.getText().toString());
                // The online row maps 不限 to an empty string, 离线 to "1" and any other label to "0".
                map.put("online", tvOnLine.getText().toString().equals("不限") ? "" : tvOnLine.getText().toString().equals("离线") ? "1" : "0");
                // Every submission restarts at page 1.
                map.put("pageNum", 1);
                ScreenListActivity.startAction(HomeScreenActivity.this, map, 0);
                break;
            // Upgrade button. After the login check it opens the payment page with the stored user
            // id appended to the query.
            case R.id.tvToVip:
                if (PreferenceUtils.getValue("userId", null) == null) {
                    new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                LoginActivity.startAction(HomeScreenActivity.this);
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("").show();
                    return;
                }
                WebActivity.startAction(HomeScreenActivity.this, "#/pages/payVip/payVip?userId=" + PreferenceUtils.getValue("userId", ""), "");
                break;
            default:
                break;
        }
    }

    /**
     * Layout the base class inflates for this screen.
     */
    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_home_screen;
    }

    /**
     * Launches the filter screen with no extras; all state is rebuilt in initData.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, HomeScreenActivity.class);
        context.startActivity(intent);
    }

    /**
     * Loads the cached user, starts the background region parse, builds the three range pickers'
     * columns, and wires the tvScreen submit button.
     */
    @Override
    protected void initData() {

        // A deserialisation failure is only logged, and userBean then stays null.
        try {
            userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starts the background parse here so that isLoaded can become true before a cascade row
        // is tapped.
        isLoaded = false;
        getJsonTocity();

        // Lower-bound column: every value of Enity.getSG() except the last, with index 0 replaced
        // by 不限. For example, if getSG() returned [a, b, c, d], sg2 becomes [不限, b, c].
        sg2.addAll(Enity.getSG().subList(0, Enity.getSG().size() - 1));
        sg2.set(0, "不限");
        // Builds the upper-bound list per lower bound. The 不限 row gets a single empty entry so
        // both columns stay the same length. Row i gets the values from index i up to, but not
        // including, the last. Continuing the example, sg1 is [[""], [b, c], [c]].
        for (int i = 0; i < sg2.size(); i++) {
            if (sg2.get(i).equals("不限")) {
                List<String> sg3 = new ArrayList<>();
                sg3.add("");
                sg1.add(sg3);
            } else {
                List<String> sg3 = Enity.getSG().subList(i, Enity.getSG().size() - 1);
                sg1.add(sg3);
            }
        }

        // Weight columns, built the same way from Enity.getTZ(): the last value is dropped, index
        // 0 becomes 不限, and row i offers upper bounds from index i onward.
        tz.addAll(Enity.getTZ().subList(0, Enity.getTZ().size() - 1));
        tz.set(0, "不限");
        for (int i = 0; i < tz.size(); i++) {
            if (tz.get(i).equals("不限")) {
                List<String> sg3 = new ArrayList<>();
                sg3.add("");
                tz2.add(sg3);
            } else {
                List<String> sg3 = Enity.getTZ().subList(i, Enity.getTZ().size() - 1);
                tz2.add(sg3);
            }
        }

        // Age columns, built the same way from Enity.getNL(): the last value is dropped, index 0
        // becomes 不限, and row i offers upper bounds from index i onward.
        nl.addAll(Enity.getNL().subList(0, Enity.getNL().size() - 1));
        nl.set(0, "不限");
        for (int i = 0; i < nl.size(); i++) {
            if (nl.get(i).equals("不限")) {
                List<String> sg3 = new ArrayList<>();
                sg3.add("");
                nl2.add(sg3);
            } else {
                List<String> sg3 = Enity.getNL().subList(i, Enity.getNL().size() - 1);
                nl2.add(sg3);
            }
        }

        // tvScreen submits through tvSubmit's case, so both send the same request values.
        tvScreen.setOnClickListener(view -> onViewClicked(tvSubmit));
    }


    /**
     * Registers this screen for EventBus hobby results, creates the two presenters with this
     * activity, and sets up the toolbar with a back indicator and no built-in title.
     */
    @Override
    protected void initView(Bundle saveInstanceState) {
        // Registration is paired with the unregister in onDestroy; onEvent depends on it to
        // receive the hobby choice.
        EventBus.getDefault().register(this);
        homePresenter = new HomePresenter(this, HomeScreenActivity.this);
        myOtherPresenter = new MyOtherPresenter(this, HomeScreenActivity.this);
        // The toolbar becomes the support action bar only if it was bound; its default title is
        // hidden in favour of txtTitle.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }

        txtTitle.setText("筛选");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Runs on every resume, so a changed vip value is reflected when the screen returns to the
     * front. With no stored user id, tvToVip keeps its current visibility.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (PreferenceUtils.getValue("userId", null) != null) {
            if (PreferenceUtils.getValue("vip", "").equals("1")) {
                tvToVip.setVisibility(View.VISIBLE);
            } else {
                tvToVip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Closes any loading indicator and shows the error text for any failed request.
     */
    @Override
    public void onHttpError(int requestCode, String errorMessage) {
        super.onHttpError(requestCode, errorMessage);
        dismissLoading();
        ToastShow(errorMessage);
    }

    /**
     * Handles presenter replies by request code. message.obj is cast to the bean type expected for
     * that code.
     */
    @Override
    public void onHttpSuccess(int requestCode, Message message) {
        super.onHttpSuccess(requestCode, message);
        // Code 151 only shows the reply's message text.
        if (requestCode == 151) {
            HomeList homeList = (HomeList) message.obj;
            ToastShow("" + homeList.getMessage());
        } else if (requestCode == 120) {
            dismissLoading();
            HobbiesEnity hobbiesEnity = (HobbiesEnity) message.obj;
            // Two parallel arrays, one holding the names shown as rows and one the checked state.
            // All rows start unchecked, which matches passing null as the checked items below.
            String[] strings = new String[hobbiesEnity.getResult().getHobbies().size()];
            final boolean[] booleans = new boolean[hobbiesEnity.getResult().getHobbies().size()];
            for (int i = 0; i < hobbiesEnity.getResult().getHobbies().size(); i++) {
                booleans[i] = false;
                strings[i] = hobbiesEnity.getResult().getHobbies().get(i).getName();
            }
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("兴趣爱好");
            dialog.setMultiChoiceItems(strings, null, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
                    // which is the row index, so it always fits booleans.
                    booleans[which] = isChecked;
                }
            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // This local nsr shadows the field. Checked names are joined with a trailing
                    // comma, so picking A and C gives "A,C,", and picking nothing shows 不限.
                    String nsr = "";
                    for (int j = 0; j < booleans.length; j++) {
                        if (booleans[j]) {
                            nsr = nsr + strings[j] + ",";
                        }
                    }
                    if (nsr.equals("")) {
                        tvHobby.setText("不限");
                    } else {
                        tvHobby.setText(nsr);
                    }
                }
            }).show();
        }
    }

    /**
     * Worker that parses the province asset. MSG_LOAD_DATA creates it at most once per activity
     * instance.
     */
    private Thread thread;
    /**
     * Static, so it is shared by every instance of this screen; initData resets it to false before
     * each instance starts its own parse.
     */
    public static boolean isLoaded = false;

    /**
     * Posts MSG_LOAD_DATA rather than starting the thread directly, so the thread check and
     * creation always happen on the Handler's thread.
     */
    public void getJsonTocity() {
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    /**
     * MSG_LOAD_FAILED has no branch in handleMessage and falls through to default.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * The no-argument Handler binds to the looper of the thread running the field initialiser,
     * which is the main thread for an activity. It holds a reference to the activity until
     * onDestroy clears its queue.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Both checking and assigning thread happen only on this Handler's thread, so
                    // repeated load requests cannot race to create two workers.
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

                // Sent by initJsonData once the lists are built; the flag flips here on the main
                // thread.
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Cascade data, written by the worker in initJsonData and read by the pickers once isLoaded is
     * true. options1Items is replaced wholesale, while options2Items and options3Items are
     * appended to. Index p lines up across all three lists.
     */
    public ArrayList<JsonBean> options1Items = new ArrayList<>();
    public ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Runs on the worker thread. It reads province2.json through GetJsonDataUtil, parses it into
     * JsonBean provinces, then builds a city list and a per-city area list for each province.
     * Finally it posts MSG_LOAD_SUCCESS to the Handler.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province2.json");

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        // 添加省份数据
        options1Items = jsonBean;

        // Exactly one city list and one area list are added per province, and one area list per
        // city, so all three levels keep matching lengths.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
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

        // Sent unconditionally once the loops finish. After a partial or empty parse, the pickers
        // open over whatever lists were built.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses JSON array text into JsonBean entries one object at a time with Gson. On any
     * exception it logs, posts MSG_LOAD_FAILED and returns the entries parsed so far. The result
     * is never null.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // A non-object element makes optJSONObject return null; the toString call on it
                // then throws and ends in the catch below.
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
     * Cascade picker that writes "province-city-area" into tvWork. It neither checks isLoaded nor
     * sets a cancel action, so callers must make sure the lists are filled first.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(HomeScreenActivity.this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = options1Items.get(options1).getPickerViewText();
                String opt2tx = options2Items.get(options1).get(option2);
                String opt3tx = options3Items.get(options1).get(option2).get(options3);

                String tx = opt1tx + "-" + opt2tx + "-" + opt3tx;
                tvWork.setText(tx);
            }
        }).setTitleText("城市选择").setTitleBgColor(getResources().getColor(R.color.black))
                .setBackgroundId(getResources().getColor(R.color.transparent)).setCancelColor(Color.WHITE).setSubmitColor(Color.WHITE)
                .setContentTextSize(20)
                .build();
        // The three lists must have matching shapes at every index, which initJsonData guarantees.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Unregisters from EventBus and clears every message and callback queued so far, since the
     * null token matches all of them. A pending load request therefore does not act after destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            // Messages posted later by a still-running worker are not covered by this call.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Receives the hobby choice posted from HobbyActivity on the main thread. An empty string
     * shows 不限, and any other text is shown as-is and later sent as hobbies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HobbyEnity hobbyEnity) {
        if (hobbyEnity.getHobby().equals("")) {
            tvHobby.setText("不限");
        } else {
            tvHobby.setText(hobbyEnity.getHobby());
        }
    }
}
