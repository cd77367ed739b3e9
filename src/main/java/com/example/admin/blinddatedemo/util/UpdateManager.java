package com.example.admin.blinddatedemo.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.GetVersion;
import com.example.admin.blinddatedemo.presenter.BasePresenter;
import com.example.admin.blinddatedemo.presenter.BaseView;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 版本检查：创建即向服务器查询最新版本（getVersion），比本机 versionCode 新则提示下载
 */
public class UpdateManager implements BaseView {

    private final Context mContext;
    private final boolean isShowToast;

    /**
     * @param isShowToast 已是最新版本时是否提示
     */
    public UpdateManager(Context context, boolean isShowToast) {
        mContext = context;
        this.isShowToast = isShowToast;
        HashMap<String, Object> map = new HashMap<>();
        map.put("versionCode", getVersionCode());
        new BasePresenter(this, context).getVersion(map);
    }

    private int getVersionCode() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        Object result = ((GetVersion) msg.obj).getResult();
        if (requestCode != 211 || !(result instanceof Map)) {
            return;
        }
        Map<?, ?> version = (Map<?, ?>) result;
        String url = version.get("url") == null ? "" : version.get("url").toString();
        if ((int) Double.parseDouble(String.valueOf(version.get("versionCode"))) > getVersionCode() && !TextUtils.isEmpty(url)) {
            new CommomDialog(mContext, R.style.dialog, String.valueOf(version.get("content")), new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        dialog.dismiss();
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                }
            }).setTitle("发现新版本").setTextTwo("以后再说", "立即更新").show();
        } else if (isShowToast) {
            ToastUtils.show("当前已是最新版本");
        }
    }

    @Override
    public void onHttpError(int requestCode, String msg) {
        if (isShowToast) {
            ToastUtils.show(msg);
        }
    }
}
