/*
 * Forwards the online call setting and personal centre requests through the shared protocol and
 * callback.
 */
package com.example.admin.blinddatedemo.presenter;

import android.content.Context;

import java.util.HashMap;

public class WebPresenter extends BasePresenter {
    public WebPresenter(BaseView view, Context context) {
        super(view, context);
    }
    //设置在线通话
    public void setOnlieCall(HashMap<String, Object> paramsMap) {
        mProtocol.setOnlieCall(mBaseCallback, paramsMap);
    }

    //我的个人中心，头像名字VIP
    @Override
    public void getPersonalCenter(HashMap<String, Object> paramsMap) {
        mProtocol.getPersonalCenter(mBaseCallback, paramsMap);
    }
}
