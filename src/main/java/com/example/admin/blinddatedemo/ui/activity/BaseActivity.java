package com.example.admin.blinddatedemo.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.example.admin.blinddatedemo.presenter.BaseView;
import com.example.admin.blinddatedemo.util.MPermissionUtils;
import com.example.admin.blinddatedemo.util.MyActivityManager;

/**
 * activity 基类：布局与初始化钩子、网络回调、加载框、Toast；创建时登记到 MyActivityManager，销毁时移除
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    protected Context mContext;
    protected boolean refresh = true; /*下拉刷新*/
    private MaterialDialog materialDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyActivityManager.addActivity(this);
        mContext = this;
        initWindow();
        setContentView(getPageLayoutID());
        ButterKnife.bind(this);
        initData();
        initView(savedInstanceState);
    }

    /**
     * 状态栏
     */
    public void initWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.BLACK);
        }
    }

    //初始化布局
    protected abstract int getPageLayoutID();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化视图
     */
    protected abstract void initView(Bundle savedInstanceState);

    @Override
    public void onHttpSuccess(int typeCode, Message msg) {
    }

    @Override
    public void onHttpError(int typeCode, String msg) {
        dismissLoading();
    }

    public void showLoading() {
        if (materialDialog == null) {
            materialDialog = new MaterialDialog.Builder(this).cancelable(false).title("等一下")
                    .content("正在请求数据...").progress(true, 0).build();
        }
        if (!isFinishing()) {
            materialDialog.show();
        }
    }

    public void dismissLoading() {
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
    }

    public void ToastShow(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 标题栏返回箭头
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        MyActivityManager.removeActivity(this);
        dismissLoading();
        super.onDestroy();
    }
}
