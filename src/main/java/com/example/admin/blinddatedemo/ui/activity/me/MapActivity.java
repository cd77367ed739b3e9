package com.example.admin.blinddatedemo.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.MapAdapter;
import com.example.admin.blinddatedemo.application.MyApplication;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择所在位置：搜索当前位置附近的地点，选中的 PoiItem 经 EventBus 交给发布页
 */
public class MapActivity extends SwipeBackAppCompatActivity implements PoiSearch.OnPoiSearchListener {

    private EditText etSearch;
    private MapAdapter mapAdapter;

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, MapActivity.class));
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_map;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
        }
        ((TextView) findViewById(R.id.txtTitle)).setText("所在位置");
        etSearch = findViewById(R.id.etSearch);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mapAdapter = new MapAdapter(R.layout.item_map);
        recyclerView.setAdapter(mapAdapter);
        mapAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            EventBus.getDefault().post(mapAdapter.getData().get(position));
            finish();
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            return false;
        });
        search();
    }

    private void search() {
        PoiSearch.Query query = new PoiSearch.Query(etSearch.getText().toString().trim(), "");
        query.setPageSize(30);
        PoiSearch poiSearch = new PoiSearch(this, query);
        if (MyApplication.lat != 0 || MyApplication.lnt != 0) {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(MyApplication.lat, MyApplication.lnt), 2000));
        }
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int code) {
        if (code != AMapException.CODE_AMAP_SUCCESS || result == null) {
            ToastShow("搜索位置失败，请检查网络");
            return;
        }
        mapAdapter.replaceData(result.getPois());
        if (result.getPois().isEmpty()) {
            ToastShow("附近没有找到相关地点");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int code) {
    }
}
