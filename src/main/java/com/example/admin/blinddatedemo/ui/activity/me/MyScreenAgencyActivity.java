/*
 * Lets the user pick a sex and a start and end date as filters, then posts them as a
 * SreanAgencyEnity on the default EventBus and closes, so any subscribed screen receives the
 * choice. The three values live in fields that start as 不限 and change only through the pickers or
 * reset, and every change also updates the matching label so screen and fields agree. Dates are
 * stored as millisecond counts in text form, while the labels show a formatted date. startAction
 * is how other screens open it.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.admin.blinddatedemo.EvenEnity.SreanAgencyEnity;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.util.DateUtils;
import com.example.admin.blinddatedemo.util.Enity;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class MyScreenAgencyActivity extends SwipeBackAppCompatActivity {


    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;


    /**
     * Each filter holds either 不限 or a chosen value, and submit sends these strings unchanged, so
     * a subscriber sees 不限 for any filter the user never touched.
     */
    private String startTime = "不限";
    private String endTime = "不限";
    private String sex = "不限";

    /**
     * Supplies the layout the base class inflates for this screen.
     */
    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_my_screan_agency;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Uses the toolbar as the action bar only if the layout has one; it shows the gold back
        // icon as the up arrow, and the title goes in txtTitle instead.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }
        txtTitle.setText("我的代理");


        // Submit posts the field values rather than the label texts, then finishes the screen.
        tvSubmit.setOnClickListener(view -> {

            SreanAgencyEnity sreanAgencyEnity = new SreanAgencyEnity();
            sreanAgencyEnity.setSex(sex);
            sreanAgencyEnity.setBeginTime(startTime);
            sreanAgencyEnity.setEndTime(endTime);

            EventBus.getDefault().post(sreanAgencyEnity);

            finish();
        });


        // Reset restores the fields and the labels together, so the next submit sends 不限 for all
        // three.
        tvReset.setOnClickListener(view -> {

            tvSex.setText("不限");
            sex = "不限";
            startTime = "不限";
            endTime = "不限";
            tvStartTime.setText("不限");
            tvEndTime.setText("不限");
        });

        tvSex.setOnClickListener(view -> {


            // A new picker is built on every tap. Only the first level is used, so option2 and
            // options3 are ignored, and options1 indexes Enity.sex for both the label and the
            // field so the two always match.
            OptionsPickerView pickerSex = new OptionsPickerBuilder(MyScreenAgencyActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    tvSex.setText(Enity.sex.get(options1));
                    sex = Enity.sex.get(options1);
                }
            })


                    .setTitleBgColor(getResources().getColor(R.color.black))
                    .setBackgroundId(getResources().getColor(R.color.transparent))
                    .setCancelColor(Color.WHITE)
                    .setSubmitColor(Color.WHITE)
                    .build();

            // The same Enity.sex list fills the picker and resolves the selection, so indexes
            // always line up.
            pickerSex.setPicker(Enity.sex);//一级选择器
            pickerSex.show();

        });

        tvStartTime.setOnClickListener(view -> {


            // A chosen date is stored in startTime as its epoch milliseconds in decimal text,
            // while the label shows the same instant through DateUtils.convertTimeToStringS; the
            // posted value is therefore either 不限 or a number in text form.
            TimePickerView pvTime = new TimePickerBuilder(MyScreenAgencyActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调

                    startTime = date.getTime() + "";
                    tvStartTime.setText(DateUtils.convertTimeToStringS(date.getTime()));


                }
            })

                    .setBackgroundId(getResources().getColor(R.color.transparent))
                    .setTitleBgColor(getResources().getColor(R.color.black))


                    .setCancelColor(Color.WHITE)
                    .setSubmitColor(Color.WHITE)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .build();

            pvTime.setDate(Calendar.getInstance());//注：根据需求来决定是否使用该方法（一般是精确到秒的情况），此项可以在弹出选择器的时候重新设置当前时间，避免在初始化之后由于时间已经设定，导致选中时间与当前时间不匹配的问题。
            pvTime.show();

        });
        // Works like the start picker but writes endTime and tvEndTime; the two pickers share no
        // state.
        tvEndTime.setOnClickListener(view -> {
            TimePickerView pvTime = new TimePickerBuilder(MyScreenAgencyActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调

                    endTime = date.getTime() + "";
                    tvEndTime.setText(DateUtils.convertTimeToStringS(date.getTime()));


                }
            })

                    .setBackgroundId(getResources().getColor(R.color.transparent))
                    .setTitleBgColor(getResources().getColor(R.color.black))


                    .setCancelColor(Color.WHITE)
                    .setSubmitColor(Color.WHITE)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .build();

            pvTime.setDate(Calendar.getInstance());//注：根据需求来决定是否使用该方法（一般是精确到秒的情况），此项可以在弹出选择器的时候重新设置当前时间，避免在初始化之后由于时间已经设定，导致选中时间与当前时间不匹配的问题。
            pvTime.show();
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields. initView uses txtTitle and the other views without null
        // checks, so they must be bound before it touches them.
        ButterKnife.bind(this);
    }

    /**
     * Opens the screen with no extras; its only result is the EventBus post made on submit.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, MyScreenAgencyActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
