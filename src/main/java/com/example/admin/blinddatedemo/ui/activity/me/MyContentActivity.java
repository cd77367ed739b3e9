/*
 * Shows the signed-in user's applied activities as a paged list with pull-to-refresh and
 * load-more, and lets a row open the activity's details or start a QR-code scan to sign in.
 * initView wires the adapter and listeners, initData creates the presenter and requests the first
 * page, and responses come back through onHttpSuccess and onHttpError, told apart by integer
 * codes: 152 is a list page and 153 is a sign-in result. The inherited refresh flag and indexPage
 * are shared by all of these: refresh true means the next 152 response replaces the list, false
 * means it is appended. A successful sign-in reloads from page 1 so the rows show their new sign
 * status.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.MyContentAdapter;
import com.example.admin.blinddatedemo.model.bean.ApplyActivityBean;
import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.activity.ActivityScanerCode;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.ui.activity.dy.DyOfflineDetailActivity2;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyContentActivity extends SwipeBackAppCompatActivity {
    /**
     * Request code passed to startActivityForResult for the scanner and matched again in
     * onActivityResult.
     */
    private static final int SCANNING_REQUEST_CODE = 1;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private List<Object> mList = new ArrayList<>();
    private MyContentAdapter myContentAdapter;
    /**
     * Request parameters reused by the initial load, pull-to-refresh, load-more and the
     * post-sign-in reload; after userId is set, only indexPage changes between calls.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * One-based page number; load-more raises it before requesting, and a failed load-more lowers
     * it back.
     */
    private int indexPage = 1;
    private MyOtherPresenter myOtherPresenter;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_my_content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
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
        // The listeners below use myOtherPresenter, which initData assigns, so they depend on
        // initData having run before any refresh or load-more fires.
        txtTitle.setText("活动信息");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        myContentAdapter = new MyContentAdapter(R.layout.item_my_content);
        recyclerView.setAdapter(myContentAdapter);

        myContentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ly://进入活动详情
                    DyOfflineDetailActivity2.startAction(this, myContentAdapter.getData().get(position).getActivitiInfo().getId() + "", myContentAdapter.getData().get(position).getSignStatus());
                    break;
                case R.id.tvGet://扫码签到
                    // A signStatus of "0" opens the scanner; any other value only shows a toast.
                    // The scanned code, not this row, supplies the activity id sent for sign-in.
                    if (myContentAdapter.getData().get(position).getSignStatus().equals("0")) {
                        Intent intent2 = new Intent();
                        intent2.setClass(this, ActivityScanerCode.class);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityForResult(intent2, SCANNING_REQUEST_CODE);
                    } else {
                        ToastShow("已经签到过了");
                    }
                    break;
            }
        });
        // Resets to page 1 with refresh set, so the response replaces the whole list instead of
        // appending to it.
        swipe.setOnRefreshListener(() -> {
            refresh = true;
            indexPage = 1;
            map.put("userId", PreferenceUtils.getValue("userId", ""));
            map.put("indexPage", indexPage);
            myOtherPresenter.applyActivity(map);
            // Clears any pending load-more state on the adapter while the list is being reloaded.
            myContentAdapter.loadMoreComplete();
        });
        myContentAdapter.setOnLoadMoreListener(() -> {
            // Example: with page 2 loaded, indexPage becomes 3 and page 3 is requested; if that
            // fails, onHttpError puts it back to 2 so the next attempt asks for page 3 again.
            indexPage++;
            map.put("indexPage", indexPage);
            myOtherPresenter.applyActivity(map);
        });
    }

    @Override
    protected void initData() {
        myOtherPresenter = new MyOtherPresenter(this, this);
        refresh = true;
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        map.put("indexPage", indexPage);
        myOtherPresenter.applyActivity(map);

        // A separate request with its own map and statusCode 4; onHttpSuccess handles only codes
        // 152 and 153, but any failure still reaches onHttpError's toast.
        HashMap<String, Object> messageMap = new HashMap<>();
        messageMap.put("userId", PreferenceUtils.getValue("userId", ""));
        messageMap.put("statusCode", 4);
        myOtherPresenter.vooMessage(messageMap);
    }


    public static void startAction(Context context) {
        Intent intent = new Intent(context, MyContentActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return that carries a non-empty "result" string leads to a sign-in;
        // that string is sent unchanged as activityId.
        switch (requestCode) {//扫码返回的活动id用于签到
            case SCANNING_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    String result = data.getStringExtra("result");
                    if (result != null && !result.equals("")) {
                        HashMap<String, Object> resultMap = new HashMap<String, Object>();
                        resultMap.put("userId", PreferenceUtils.getValue("userId", ""));
                        resultMap.put("activityId", result);
                        // The loading indicator shown here is dismissed by the 153 success branch
                        // or by onHttpError.
                        showLoading();
                        myOtherPresenter.qrCodeSignIn(resultMap);
                    }
                }
                break;
        }
    }

    //失败
    @Override
    public void onHttpError(int url, String error) {
        super.onHttpError(url, error);
        dismissLoading();
        ToastUtils.show(error);
        // Rolls back indexPage only for a failed load-more; a failed refresh leaves indexPage at 1
        // and the list unchanged.
        if (url == 152 && !refresh && myContentAdapter != null) {
            indexPage--;
            myContentAdapter.loadMoreFail();
        }
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }

    //获取
    @Override
    public void onHttpSuccess(int url, Message message) {
        super.onHttpSuccess(url, message);
        if (url == 152) {
            dismissLoading();
            ApplyActivityBean bean = (ApplyActivityBean) message.obj;
            // When getAllInfo is null, neither the list nor the blank view changes, but the
            // refresh spinner is still stopped below.
            if (bean.getResult().getAllInfo() != null) {
                if (refresh) {
                    myContentAdapter.replaceData(bean.getResult().getAllInfo());
                    myContentAdapter.notifyDataSetChanged();
                    refresh = false;
                    myContentAdapter.loadMoreComplete();
                } else {
                    myContentAdapter.addData(bean.getResult().getAllInfo());
                    myContentAdapter.notifyDataSetChanged();
                    myContentAdapter.loadMoreComplete();
                    // An empty page on load-more marks the end, so the adapter stops asking for
                    // more pages.
                    if (bean.getResult().getAllInfo().size() == 0) {
                        myContentAdapter.loadMoreEnd();
                    }
                }
                // The blank placeholder is shown only when the adapter holds no rows at all after
                // this page is applied.
                if (myContentAdapter.getData().size() > 0) {
                    blandLl.setVisibility(View.GONE);
                } else {
                    blandLl.setVisibility(View.VISIBLE);
                }
            }
            if (swipe != null) {
                swipe.setRefreshing(false);
            }
        } else if (url == 153) {
            // After a sign-in, shows the server's message and reloads from page 1 so each row's
            // signStatus reflects the new state.
            Bean answerBean = (Bean) message.obj;
            dismissLoading();
            ToastUtils.show(answerBean.getMessage());
            refresh = true;
            indexPage = 1;
            map.put("userId", PreferenceUtils.getValue("userId", ""));
            map.put("indexPage", indexPage);
            myOtherPresenter.applyActivity(map);
        }
    }
}
