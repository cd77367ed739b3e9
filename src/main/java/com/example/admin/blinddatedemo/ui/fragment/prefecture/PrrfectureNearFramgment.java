package com.example.admin.blinddatedemo.ui.fragment.prefecture;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.cloud.CloudItem;
import com.amap.api.services.core.LatLonPoint;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.MyLBSUserAdapter;
import com.example.admin.blinddatedemo.application.MyApplication;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.model.protocol.BaseProtocol;
import com.example.admin.blinddatedemo.model.protocol.IHttpInterface;
import com.example.admin.blinddatedemo.ui.activity.HomeDetailsActivity;
import com.example.admin.blinddatedemo.ui.activity.IssueActivity;
import com.example.admin.blinddatedemo.ui.activity.LoginActivity;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.ui.fragment.BaseFragment;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 附近人：在高德云图（MainActivity 上传的位置表，同一服务器设置）中搜索自己位置附近的异性
 */
public class PrrfectureNearFramgment extends BaseFragment implements Callback<JsonObject> {

    /** 云图表：与 MainActivity 上传位置时的 tableid 相同 */
    private static final String TABLE_ID = "YOUR_TABLE_ID";

    TextView tvIssue;
    MapView mMapView;
    RecyclerView recyclerView;
    LinearLayout ly;
    ImageView blankImg;
    LinearLayout blandLl;
    RelativeLayout rl;
    TextView tvGetMoreMessage;
    TextView tvChange;

    private MyLBSUserAdapter myLBSUserAdapter;
    private IHttpInterface cloudSearch;
    private int pageNum = 1;

    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_prefecture_near;
    }

    @Override
    protected void initData() {
        cloudSearch = new BaseProtocol(mContext).getService();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myLBSUserAdapter = new MyLBSUserAdapter(R.layout.item_near_user);
        recyclerView.setAdapter(myLBSUserAdapter);
        myLBSUserAdapter.setOnItemChildClickListener((adapter, view, position) ->
                HomeDetailsActivity.startAction(getContext(), myLBSUserAdapter.getData().get(position).getCustomfield().get("userId")));
        tvChange.setOnClickListener(v -> {
            pageNum++;
            search();
        });
        tvGetMoreMessage.setOnClickListener(v -> {
            boolean more = rl.getVisibility() == View.VISIBLE;
            rl.setVisibility(more ? View.GONE : View.VISIBLE);
            tvGetMoreMessage.setText(more ? "显示地图" : "附近的人");
        });
        tvIssue.setOnClickListener(v -> {
            if (PreferenceUtils.getValue("userId", null) == null) {
                new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            LoginActivity.startAction(getContext());
                            dialog.dismiss();
                        }
                    }
                }).setTitle("").show();
                return;
            }
            IssueActivity.startAction(getContext(), 0);
        });
        search();
    }

    private void search() {
        if (MyApplication.lat == 0 && MyApplication.lnt == 0) {
            showBlank(true);
            return;
        }
        mMapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(MyApplication.lat, MyApplication.lnt), 14));
        String sex = PreferenceUtils.getValue("ykSex", "");
        try {
            UserBean userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
            if (PreferenceUtils.getValue("userId", null) != null) {
                sex = userBean.getResult().getUserInfo().getSex();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String, Object> query = new HashMap<>();
        query.put("key", "YOUR_AMAP_KEY");
        query.put("tableid", TABLE_ID);
        query.put("center", MyApplication.lnt + "," + MyApplication.lat);
        query.put("radius", 5000);
        if ("男".equals(sex) || "女".equals(sex)) {
            query.put("filter", "sex:" + ("男".equals(sex) ? "女" : "男"));
        }
        query.put("limit", 10);
        query.put("page", pageNum);
        cloudSearch.around(query).enqueue(this);
    }

    private void showBlank(boolean blank) {
        blandLl.setVisibility(blank ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(blank ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (getActivity() == null || mMapView == null) {
            return;
        }
        List<CloudItem> items = new ArrayList<>();
        JsonObject body = response.body();
        if (body != null && "10000".equals(body.get("code").getAsString())) {
            for (JsonElement e : body.getAsJsonObject("result").getAsJsonArray("datas")) {
                HashMap<String, String> row = new Gson().fromJson(e, new TypeToken<HashMap<String, String>>() {}.getType());
                String[] at = row.get("_location").split(",");
                CloudItem item = new CloudItem(row.get("_id"), new LatLonPoint(Double.parseDouble(at[1]), Double.parseDouble(at[0])),
                        row.get("userName"), row.get("_address"));
                item.setCustomfield(row);
                item.setDistance(Integer.parseInt(row.get("_distance")));
                item.setUpdatetime(row.get("_updatetime"));
                if (!PreferenceUtils.getValue("userId", "").equals(row.get("userId"))) {
                    items.add(item);
                }
            }
        }
        if (items.isEmpty() && pageNum > 1) {
            // 已是最后一批，从头再来
            pageNum = 1;
            search();
            return;
        }
        myLBSUserAdapter.replaceData(items);
        showBlank(items.isEmpty());
        mMapView.getMap().clear();
        for (CloudItem item : items) {
            mMapView.getMap().addMarker(new MarkerOptions().title(item.getCustomfield().get("userName"))
                    .position(new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude())));
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        if (getActivity() != null && mMapView != null) {
            showBlank(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }
}
