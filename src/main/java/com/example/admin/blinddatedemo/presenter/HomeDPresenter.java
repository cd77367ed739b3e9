/*
 * Adds shake-to-match, shared-hobby, authentication and appointment requests on top of
 * BasePresenter, each a single forwarding call with the shared callback.
 */
package com.example.admin.blinddatedemo.presenter;

import android.content.Context;

import java.util.HashMap;

public class HomeDPresenter extends BasePresenter {

    public HomeDPresenter(BaseView view, Context context) {
        super(view, context);
    }
    //我的个人中心，头像名字VIP
    @Override
    public void getPersonalCenter(HashMap<String, Object> paramsMap) {
        mProtocol.getPersonalCenter(mBaseCallback, paramsMap);
    }
    //摇一摇视频随机查询人
    public void shakeOff(HashMap<String, Object> paramsMap) {
        mProtocol.shakeOff(mBaseCallback, paramsMap);
    }
    //摇一摇视频相同爱好
    public void getSameHobbies(HashMap<String, Object> paramsMap) {
        mProtocol.getSameHobbies(mBaseCallback, paramsMap);
    }
    //所有的认证更新
    public void AllAuthentication(HashMap<String, Object> paramsMap) {
        mProtocol.AllAuthentication(mBaseCallback, paramsMap);
    }
    //约TA
    public void appoinmentApply(HashMap<String, Object> paramsMap) {
        mProtocol.appoinmentApply(mBaseCallback, paramsMap);
    }
}
