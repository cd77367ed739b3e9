/*
 * Chat-panel button titled as a gift. Clicking it reads the cached user profile and opens a web
 * page for buying a gift for the current conversation partner. It extends ImaPlugin but replaces
 * its WeChat-exchange onClick entirely.
 */
package com.example.admin.blinddatedemo.util.ronyun;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.ui.activity.WebActivity;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;

import io.rong.imkit.RongExtension;

public class GiftPlugin extends ImaPlugin {
    private Context context;

    @Override
    public Drawable obtainDrawable(Context context) {
        this.context = context;
        return context.getResources().getDrawable(R.mipmap.present2);
    }

    @Override
    public String obtainTitle(Context context) {
        this.context = context;
        return "礼物";
    }

    @Override
    public void onClick(final Fragment currentFragment, RongExtension extension) {
        // The conversation's target id is the receiving user and travels as isomerismId.
        String isomerismId = extension.getTargetId();
        UserBean user = null;
        try {
            user = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a cached profile there is no buyer nickname, so the click does nothing.
        if (user == null) {
            return;
        }
        // Both nicknames are URL-encoded because they may hold Chinese or reserved characters. The
        // own user id goes into the route query and also as the third argument. Example: user 7
        // gifting to 12 gives a route starting #/pages/paygift/paygift?userId=7&isomerismId=12.
        WebActivity.startAction(currentFragment.getActivity(), "#/pages/paygift/paygift?userId=" + PreferenceUtils.getValue("userId", "") + "&isomerismId=" + isomerismId + "&buyername=" + Uri.encode(user.getResult().getUserInfo().getNickname()) + "&receivername=" + Uri.encode(PreferenceUtils.getValue("tallName", "")), PreferenceUtils.getValue("userId", ""));

    }

}
