/*
 * Feeds the zone screens. The carousel, popular people and scrolling message requests build their
 * own maps from stored preferences or the cached UserBean, while the dynamic and forum methods
 * forward caller maps unchanged. All responses return through the shared callback. In the first
 * two requests, statusCode is 1 when the userId lookup with a null fallback gives null, and 2
 * otherwise.
 */
package com.example.admin.blinddatedemo.presenter;

import android.content.Context;

import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;

import java.util.HashMap;

public class PrefecturePresenter extends BasePresenter {
    public PrefecturePresenter(BaseView view, Context context) {
        super(view, context);
    }
    //专区轮播列表
    public void listTrundleUser() {
        // Built fresh here, so the method takes no parameters and the caller cannot add fields.
        HashMap<String, Object> map = new HashMap<>();

        // Both branches put the same userId and sex; only statusCode differs.
        if (PreferenceUtils.getValue("userId", null) == null) {
            map.put("userId", PreferenceUtils.getValue("userId",""));
            map.put("sex", PreferenceUtils.getValue("ykSex",""));
            map.put("statusCode", "1");
        } else {
            map.put("userId", PreferenceUtils.getValue("userId",""));
            map.put("sex", PreferenceUtils.getValue("ykSex",""));
            map.put("statusCode", "2");
        }
        mProtocol.listTrundleUser(mBaseCallback, map);
    }

    //红人列表
    public void listRedPeople() {
        HashMap<String, Object> map = new HashMap<>();
        PreferenceUtils.getValue("userId", null);
        // Same rule as listTrundleUser: statusCode is 1 or 2 depending on whether the userId
        // lookup returns null.
        if (PreferenceUtils.getValue("userId", null) == null) {
            map.put("userId", PreferenceUtils.getValue("userId",""));
            map.put("sex", PreferenceUtils.getValue("ykSex",""));
            map.put("statusCode", "1");
        } else {
            map.put("userId", PreferenceUtils.getValue("userId",""));
            map.put("sex", PreferenceUtils.getValue("ykSex",""));
            map.put("statusCode", "2");

        }
        mProtocol.listRedPeople(mBaseCallback, map);
    }

    //滚动消息
    public void scrollMessage() {
        HashMap<String, Object> map = new HashMap<>();
        // Without a stored userId, sex comes from the ykSex preference; with one, it comes from
        // the cached UserBean instead.
        if (PreferenceUtils.getValue("userId", null) == null) {
            map.put("sex", PreferenceUtils.getValue("ykSex",""));
        } else {
            UserBean userBean = null;
            // If reading the cached object throws, the stack trace is printed and userBean stays
            // null, so the request goes out without a sex key.
            try {
                userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (userBean != null) {
                // Missing user info also leaves sex out, so the map can reach scrollMessage empty.
                if (userBean.getResult().getUserInfo() != null) {
                    map.put("sex", userBean.getResult().getUserInfo().getSex());
                }
            }
        }
        mProtocol.scrollMessage(mBaseCallback, map);
    }


    //发布动态
    public void pushDynamic(HashMap<String, Object> paramsMap) {
        // From here on, each method forwards the caller's map unchanged.
        mProtocol.pushDynamic(mBaseCallback, paramsMap);
    }

    //动态列表
    public void listAllDynamic(HashMap<String, Object> paramsMap) {
        mProtocol.listAllDynamic(mBaseCallback, paramsMap);
    }

    //论坛列表
    public void listForum(HashMap<String, Object> paramsMap) {
        mProtocol.listForum(mBaseCallback, paramsMap);
    }

    //发布论坛
    public void pushForum(HashMap<String, Object> paramsMap) {
        mProtocol.pushForum(mBaseCallback, paramsMap);
    }

    //个人轮播
    public void getPersonalTrund(HashMap<String, Object> paramsMap) {
        mProtocol.getPersonalTrund(mBaseCallback, paramsMap);
    }

    //个人红人
    public void getPersonalRedPeople(HashMap<String, Object> paramsMap) {
        mProtocol.getPersonalRedPeople(mBaseCallback, paramsMap);
    }

    //删除动态
    public void deleteDynamic(HashMap<String, Object> paramsMap) {
        mProtocol.deleteDynamic(mBaseCallback, paramsMap);
    }
}
