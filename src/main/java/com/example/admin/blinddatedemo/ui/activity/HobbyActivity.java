/*
 * Hobby picker. It opens with the current selection as a comma-separated string in the "str" extra
 * and asks the presenter for the full hobby list, on open and on each pull-to-refresh. A 120
 * success marks each hobby selected when its name appears whole in that string, then fills the
 * list. Tapping an item's child view toggles its staute between 1 and 0. The confirm button joins
 * the names of all hobbies with staute 1, posts them as a HobbyEnity on the default EventBus and
 * closes the screen.
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.admin.blinddatedemo.EvenEnity.HobbyEnity;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.HobbyAdapter;
import com.example.admin.blinddatedemo.model.bean.HobbiesEnity;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;

import org.greenrobot.eventbus.EventBus;

public class HobbyActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;

    private HobbyAdapter hobbyAdapter;
    /**
     * Holds the incoming selection and is only rebuilt on confirm. If the extra is absent,
     * getStringExtra returns null and the match in onHttpSuccess tests against ",null,".
     */
    private String hobbyStr = "";
    private MyOtherPresenter myOtherPresenter;


    @Override
    protected void initData() {
        hobbyAdapter = new HobbyAdapter(R.layout.item_why2);
        hobbyStr = getIntent().getStringExtra("str");
        myOtherPresenter = new MyOtherPresenter(this,this);
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_hobby;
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
        myOtherPresenter.getHobbies();

        txtTitle.setText("兴趣爱好");

        txtSetting.setText("确定");

        // Collect the selected hobbies as a comma-separated string and post them back
        txtSetting.setOnClickListener(v -> {
            // Reset before rebuilding so the string reflects only the current marks. Selecting
            // Music and Travel gives "Music,Travel," with a trailing comma, and selecting nothing
            // gives "".
            hobbyStr = "";
            for (HobbiesEnity.ResultBean.HobbiesBean bean : hobbyAdapter.getData()) {
                if (bean.getStaute() == 1) {
                    hobbyStr += bean.getName() + ",";
                }
            }
            EventBus.getDefault().post(new HobbyEnity(hobbyStr));
            finish();
        });

        hobbyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Any staute other than 1 counts as unselected and becomes 1; only the tapped row is
            // redrawn.
            if (hobbyAdapter.getData().get(position).getStaute() == 1) {
                hobbyAdapter.getData().get(position).setStaute(0);
            } else {
                hobbyAdapter.getData().get(position).setStaute(1);
            }
            hobbyAdapter.notifyItemChanged(position);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(hobbyAdapter);
        // A refresh re-derives every mark from hobbyStr, so toggles made since opening and not
        // confirmed are dropped.
        swipe.setOnRefreshListener(() -> myOtherPresenter.getHobbies());


    }

    public static void startAction(Context context, String hobbyStr) {
        context.startActivity(new Intent(context, HobbyActivity.class).putExtra("str", hobbyStr));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



    @Override
    public void onHttpError(int requestCode, String errorMsg) {
        super.onHttpError(requestCode, errorMsg);
        ToastShow(errorMsg);
        // Stops the refresh spinner on any failed request; the null check covers a callback
        // arriving without a bound view.
        if (swipe != null) swipe.setRefreshing(false);
    }

    @Override
    public void onHttpSuccess(int requestCode, Message m) {
        super.onHttpSuccess(requestCode, m);
        //我的兴趣爱好
        if (requestCode == 120) {
            dismissLoading();
            HobbiesEnity hobbiesEnity = (HobbiesEnity) m.obj;
            for (HobbiesEnity.ResultBean.HobbiesBean hobby : hobbiesEnity.getResult().getHobbies()) {
                // Wrapping both sides in commas forces whole-name matches. With hobbyStr
                // "Music,Travel," the text is ",Music,Travel,,", which contains ",Music," but not
                // ",Mus,".
                if (("," + hobbyStr + ",").contains("," + hobby.getName() + ",")) hobby.setStaute(1);
                else   hobby.setStaute(0);
            }
            // The marked list replaces whatever the adapter held before.
            hobbyAdapter.replaceData(hobbiesEnity.getResult().getHobbies());
            hobbyAdapter.notifyDataSetChanged();
            if (swipe != null) swipe.setRefreshing(false);
        }
    }
}
