/*
 * Lists the logged-in user's blacklist from freeBlackList and lets them tick entries and remove
 * them all in one blacklist request sent with type 2. Selection lives in each BlackListBean's
 * check flag. The flag is toggled by the checkbox or the row, and set or cleared for every row by
 * txtSetting, which switches between 全选 and 取消全选. The 179 reply fills the adapter and shows either
 * the list with tvDel or the blank placeholder. After the 177 reply the list is reloaded in
 * replace mode.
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
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.MyUserBlackAdapter;
import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.model.bean.FreeBlackList;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.activity.HomeDetailsActivity;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Describe:我的拉黑.
 */
public class MyBlacklistActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    @BindView(R.id.tvDel)
    TextView tvDel;
    private MyOtherPresenter myOtherPresenter;
    private List<Object> mList = new ArrayList<>();
    private MyUserBlackAdapter myUserAdapter;

    @Override
    protected void initData() {
        myOtherPresenter = new MyOtherPresenter(this, this);
    }

    /**
     * Body for freeBlackList, holding only the login userId. The first load, pull-to-refresh and
     * the reload after removal all share it.
     */
    private HashMap<String, Object> map = new HashMap<>();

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

            map.put("userId", PreferenceUtils.getValue("userId",""));
            myOtherPresenter.freeBlackList(map);
            txtSetting.setText("全选");
            txtTitle.setText("黑名单");
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            myUserAdapter = new MyUserBlackAdapter(R.layout.item_my_user2);
            recyclerView.setAdapter(myUserAdapter);
        // tv1 starts highlighted. The three tabs only recolour themselves; none of their listeners
        // changes the request.
        initTextView(tv1);
        tv1.setOnClickListener(v -> {
            initTextView(tv1);

        });
        tv2.setOnClickListener(v -> {
            initTextView(tv2);

        });
        tv3.setOnClickListener(v -> {
            initTextView(tv3);
        });
        // No page index is sent. Refresh asks for the same list again and replaces it.
        swipe.setOnRefreshListener(() -> {
            refresh = true;
                myOtherPresenter.freeBlackList(map);

        });
            // Joins the checked blackUserIds with ';' and drops the trailing one. Checked 12 and
            // 34 give "12;34;", then "12;34"; a single "5;" becomes "5".
            tvDel.setOnClickListener(v -> {
                String ids = "";
                for (FreeBlackList.ResultBean.BlackListBean m : myUserAdapter.getData()) {
                    if (m.isCheck()) {
                        ids = ids + m.getBlackUserId() + ";";
                    }
                }
                if (ids.length() > 1)
                    ids = ids.substring(0, ids.length() - 1);
                // Nothing checked leaves ids empty, so the user gets a prompt and no request is
                // sent.
                if (ids.equals("")) {
                    ToastShow("请选择取消拉黑的人");
                    return;
                }
                showLoading();
                // A local map, so the field map used for reloading keeps only userId.
                HashMap<String, Object> map = new HashMap<>();
                map.put("userId", PreferenceUtils.getValue("userId",""));
                map.put("isomerismIds", ids);
                map.put("type", 2);
                myOtherPresenter.blacklist(map);
            });
            myUserAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    // The checkbox toggles the flag without a redraw, while a tap on lyS toggles
                    // it and redraws that row.
                    case R.id.checkbox:
                        myUserAdapter.getData().get(position).setCheck(!myUserAdapter.getData().get(position).isCheck());
                        break;
                    case R.id.imgHead:
                        if (PreferenceUtils.getValue("userId","").equals(myUserAdapter.getData().get(position).getBlackUserId())) {
                            new Commom2Dialog(this, R.style.dialog, "自己无法查看自己", new Commom2Dialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    dialog.dismiss();
                                }
                            }).setCel("知道了").show();
                        } else
                            HomeDetailsActivity.startAction(this, myUserAdapter.getData().get(position).getBlackUserId() + "");
                        break;
                    case R.id.lyS:
                        myUserAdapter.getData().get(position).setCheck(!myUserAdapter.getData().get(position).isCheck());
                        myUserAdapter.notifyItemChanged(position);
                        break;
                }
            });
        txtSetting.setOnClickListener(v -> {
            // The current label decides the direction. 全选 checks every row and becomes 取消全选, and
            // otherwise every row is cleared. Both branches redraw the whole list.
            if (txtSetting.getText().toString().equals("全选")) {
                txtSetting.setText("取消全选");
                for (int i = 0; i < myUserAdapter.getData().size(); i++) {
                    myUserAdapter.getData().get(i).setCheck(true);
                }
            myUserAdapter.notifyDataSetChanged();
            } else {
                txtSetting.setText("全选");

               for (int i = 0; i < myUserAdapter.getData().size(); i++) {
                    myUserAdapter.getData().get(i).setCheck(false);
                }
                myUserAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    public static void startAction(Context context){
        context.startActivity(new Intent(context,MyBlacklistActivity.class));
    }

    /**
     * Greys all three tabs with gray03, then colours the given one with themetext. Passing one of
     * tv1 to tv3 leaves exactly one highlighted.
     */
    public void initTextView(TextView textView) {
        tv1.setTextColor(getResources().getColor(R.color.gray03));
        tv2.setTextColor(getResources().getColor(R.color.gray03));
        tv3.setTextColor(getResources().getColor(R.color.gray03));
        textView.setTextColor(getResources().getColor(R.color.themetext));
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        super.onHttpSuccess(what, msg);
        if (what == 179) {
            dismissLoading();
            FreeBlackList myBlacklist = (FreeBlackList) msg.obj;
            if (myBlacklist.getResult().getBlackList() != null) {
                // With refresh set, the list is replaced. Otherwise it is appended, with load-more
                // completion and an end mark when the page is empty.
                if (refresh) {
                    myUserAdapter.replaceData(myBlacklist.getResult().getBlackList());
                    myUserAdapter.notifyDataSetChanged();
                } else {
                    myUserAdapter.addData(myBlacklist.getResult().getBlackList());
                    myUserAdapter.notifyDataSetChanged();
                    myUserAdapter.loadMoreComplete();
                    if (myBlacklist.getResult().getBlackList().size() == 0) {
                        myUserAdapter.loadMoreEnd();
                    }
                }
            }
            // tvDel appears only while there are rows to remove.
            if (myUserAdapter.getData().size() > 0) {
                blandLl.setVisibility(View.GONE);
                tvDel.setVisibility(View.VISIBLE);
            } else {
                blandLl.setVisibility(View.VISIBLE);
                tvDel.setVisibility(View.GONE);
            }
            if (swipe != null)
                swipe.setRefreshing(false);
        }else if (what == 177) {
            // Keeps a loading indicator up and reloads in replace mode, so the removed people drop
            // out of the list.
            Bean bean = (Bean) msg.obj;
            ToastShow("取消拉黑成功");
            showLoading();
            refresh=true;
            myOtherPresenter.freeBlackList(map);
        }
    }

    @Override
    public void onHttpError(int what, String error) {
        super.onHttpError(what, error);
        dismissLoading();
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
        ToastShow(error);
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_my_blacklist;
    }
}
