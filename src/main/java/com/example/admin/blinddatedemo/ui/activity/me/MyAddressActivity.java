/*
 * Shows the signed-in user's delivery addresses in a pull-to-refresh list, and in picking mode
 * hands the chosen address back. The "type" extra, read in initData, picks between managing
 * addresses (0) and selecting one (1). onResume asks the presenter for the list using the stored
 * userId. The presenter answers through onHttpSuccess with request code 130, which fills the
 * adapter and switches between the list and an empty-state image, or through onHttpError. A picked
 * address is posted on the default EventBus and the activity then closes, so whoever listens for
 * that bean gets the choice.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.MyAddressAdapter;
import com.example.admin.blinddatedemo.model.bean.AddressEnity;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.activity.AddAddressActivity;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.util.GlideUtil;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The base class supplies the lifecycle hooks initData, initView and getPageLayoutID, plus the
 * onHttpSuccess and onHttpError callbacks that MyOtherPresenter reports to.
 */
public class MyAddressActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvAddNew)
    TextView tvAddNew;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    private MyAddressAdapter myAddressAdapter;
    private List<Object> mList = new ArrayList<>();
    private MyOtherPresenter myOtherPresenter;
    /**
     * Shared request parameters: onResume fills userId here, and the swipe-refresh listener sends
     * this same map, so a refresh reuses whatever onResume last stored.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * 0 manages addresses and 1 selects one; only 1 turns row taps into a confirm-and-return
     * dialog.
     */
    private int type = 0;

    /**
     * @param context
     * @param type    0 维护地址 1 选择地址
     */
    public static void startAction(Context context, int type) {
        context.startActivity(new Intent(context, MyAddressActivity.class)
                .putExtra("type", type));
    }

    @Override
    protected void initData() {
        myOtherPresenter = new MyOtherPresenter(this, this);
        // Falls back to 0, the managing mode, when the caller gave no "type" extra.
        type = getIntent().getIntExtra("type", 0);
    }

    private int position = -1;
    private CheckBox checkBox = null;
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
        // The title text means "delivery address".
        txtTitle.setText("收货地址");
        // The spinner starts on and stays on until onHttpSuccess or onHttpError turns it off.
        swipe.setRefreshing(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myAddressAdapter = new MyAddressAdapter(R.layout.item_my_address);
        recyclerView.setAdapter(myAddressAdapter);
        // The position here is the lambda's own parameter, the adapter row that was tapped, and
        // not the position field.
        myAddressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.checkbox: //选择地址
                    // This box is unticked again if the user cancels, so a tap on it does not stay
                    // checked unless the choice is confirmed.
                    CheckBox checkBox = (CheckBox) view;
                    if (type == 1) {
                        // The message asks the user to confirm this address as the delivery
                        // address. On confirm, the row's bean is posted on EventBus before
                        // finish(), so a subscriber receives it as this screen closes.
                        new CommomDialog(mContext, R.style.dialog, "是否确定选择该地址为收货地址", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    AddressEnity.ResultBean.AddressesBean itemAddress = myAddressAdapter.getItem(position);
                                    EventBus.getDefault().post(itemAddress);
                                    finish();
                                    dialog.dismiss();
                                } else {
                                    checkBox.setChecked(false);
                                }
                            }
                        }).setTitle("").setTextTwo("取消", "确定").show();
                    }
                    break;
                // Tapping the row area in selecting mode asks for the same confirmation. There is
                // no checkbox here to undo, so cancel only closes the dialog.
                case R.id.ly:
                    if (type == 1) {
                        new CommomDialog(mContext, R.style.dialog, "是否确定选择该地址为收货地址", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    AddressEnity.ResultBean.AddressesBean itemAddress = myAddressAdapter.getItem(position);
                                    EventBus.getDefault().post(itemAddress);
                                    finish();
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("").setTextTwo("取消", "确定").show();
                    }
                    break;
                case R.id.tvChange:
                    // Opens the editor with this row's existing address; tvAddNew below passes
                    // null instead to add a new one.
                    AddAddressActivity.startAction(MyAddressActivity.this, myAddressAdapter.getData().get(position));
                    break;
            }
        });
        tvAddNew.setOnClickListener(view -> AddAddressActivity.startAction(MyAddressActivity.this,null));

        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(true);
            myOtherPresenter.listAddress(map);
        });
        txtSetting.setOnClickListener(view -> {
            AddressEnity.ResultBean.AddressesBean selectAdd = null;
            // Every row is scanned and the last ticked one wins. For example, if rows 0 and 2 are
            // both checked, row 2 is posted.
            for (AddressEnity.ResultBean.AddressesBean item : myAddressAdapter.getData()) {
                if (item.isCheck()) {
                    selectAdd = item;
                }
            }
            // With nothing ticked, the toast asks the user to pick an address and the screen stays
            // open.
            if (selectAdd==null){
                ToastShow("请选择地址");
                return;
            }
            EventBus.getDefault().post(selectAdd);
            finish();
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The userId is read again on every resume, so the list reflects the current stored user.
        // An empty string is sent when none is stored.
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        // Calling this in onResume, not once at creation, refreshes the list after returning from
        // AddAddressActivity.
        myOtherPresenter.listAddress(map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        super.onHttpSuccess(requestCode, msg);
        dismissLoading();
        switch (requestCode) {
            // Request code 130 carries an AddressEnity in msg.obj; any other code is ignored.
            case 130: // address list
                AddressEnity addressEnity = (AddressEnity) msg.obj;
                myAddressAdapter.replaceData(addressEnity.getResult().getAddresses());
                myAddressAdapter.notifyDataSetChanged();
                if (swipe != null)
                    swipe.setRefreshing(false);
                // An empty result shows the no_address image in place of the list; one or more
                // addresses hide it.
                if (myAddressAdapter.getData().size() > 0) {
                    blandLl.setVisibility(View.GONE);
                } else {
                    GlideUtil.setImage(this, blankImg, R.mipmap.no_address);
                    blandLl.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onHttpError(int requestCode, String msg) {
        super.onHttpError(requestCode, msg);
        // The spinner is stopped on failure too, so a failed refresh does not keep spinning. The
        // server message is then shown as a toast.
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
        ToastUtils.show(msg);
        dismissLoading();
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_my_address;
    }
}
