/*
 * Forwards phone change, heartbeat and personal centre requests through the shared protocol and
 * callback.
 */
package com.example.admin.blinddatedemo.presenter;

import android.content.Context;

import java.util.HashMap;

public class MyPresenter extends BasePresenter {
    public MyPresenter(BaseView view, Context context) {
        super(view, context);
    }
    //修改手机号
    public void changePhone(HashMap<String, Object> paramsMap) {
        mProtocol.changePhone(mBaseCallback, paramsMap);
    }
    //展示页的心跳请求
    public void heartBeat(HashMap<String, Object> paramsMap) {
        mProtocol.heartBeat(mBaseCallback, paramsMap);
    }
    //我的个人中心，头像名字VIP
    @Override
    public void getPersonalCenter(HashMap<String, Object> paramsMap) {
        mProtocol.getPersonalCenter(mBaseCallback, paramsMap);
    }
}
