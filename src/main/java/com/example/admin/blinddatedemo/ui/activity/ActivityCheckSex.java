/*
 * Lets the user pick one of two rows, saves the choice under the preference key ykSex, then opens
 * MainActivity, posts three EventBus events and closes. The two row listeners and the submit
 * listener share isCheck and type. Each row tap shows its own tick image, hides the other one, and
 * moves the highlighted background onto itself. Submit then acts on whichever row was tapped last.
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.admin.blinddatedemo.EvenEnity.DyEnity;
import com.example.admin.blinddatedemo.EvenEnity.DyEvent;
import com.example.admin.blinddatedemo.EvenEnity.GetNewData;
import com.example.admin.blinddatedemo.MainActivity;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.util.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;

//选择性别
public class ActivityCheckSex extends SwipeBackAppCompatActivity {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imgWoman)
    ImageView imgWoman;
    @BindView(R.id.lyWoman)
    RelativeLayout lyWoman;
    @BindView(R.id.imgMan)
    ImageView imgMan;
    @BindView(R.id.lyMan)
    RelativeLayout lyMan;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Gates the submit action; when it is false, submit only shows a toast.
     */
    private boolean isCheck = false;
    private int type = 0;    //type:0--女，1--男

    @Override
    protected void initData() {

    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_check_sex;
    }

    @Override
    protected void initView(Bundle extras) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }

            // Cleared before any tap, so pressing submit straight away only shows the prompt.
            isCheck = false;

        txtTitle.setText("选择性别");
        lyMan.setOnClickListener(v -> {
            imgMan.setVisibility(View.VISIBLE);
            imgWoman.setVisibility(View.GONE);
            // The other row's background is made transparent, so only one row ever shows the
            // highlighted drawable.
            lyWoman.setBackgroundColor(getResources().getColor(R.color.transparent));
            lyMan.setBackground(getResources().getDrawable(R.drawable.home_item_zheng_line_rich));
            isCheck = true;
            type = 1;
        });
        lyWoman.setOnClickListener(v -> {
            imgMan.setVisibility(View.GONE);
            imgWoman.setVisibility(View.VISIBLE);
            lyMan.setBackgroundColor(getResources().getColor(R.color.transparent));
            lyWoman.setBackground(getResources().getDrawable(R.drawable.home_item_zheng_line_rich));
            isCheck = true;
            type = 0;

        });



        //确定选择性别
        tvSubmit.setOnClickListener(v -> {
            // Example: tap the man row and then the woman row; type ends at 0, so 女 is stored.
            if (isCheck) {
                if(type == 0){
                    PreferenceUtils.commit("ykSex","女");
                    PreferenceUtils.getValue("ykSex","");
                }else {
                    PreferenceUtils.commit("ykSex","男");
                }
                Log.e("选择性别",PreferenceUtils.getValue("ykSex",""));
                startActivity(new Intent(ActivityCheckSex.this, MainActivity.class));
                // The event carries the value read back from preferences, so subscribers get the
                // same string that was just committed.
                GetNewData getNewData = new GetNewData();
                getNewData.setSex(PreferenceUtils.getValue("ykSex",""));
                // The three events are posted after MainActivity is started and before this page
                // is finished.
                EventBus.getDefault().post(new DyEnity());
                EventBus.getDefault().post(new DyEvent());
                EventBus.getDefault().post(getNewData);
                finish();
            } else {
                ToastShow("请选择性别");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Opens the selection page with an explicit intent and no extras.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, ActivityCheckSex.class);
        context.startActivity(intent);

    }
}
