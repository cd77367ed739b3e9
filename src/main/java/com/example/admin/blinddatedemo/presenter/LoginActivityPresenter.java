/*
 * Groups account requests (register, login, password reset, spouse standard and identity check).
 * Each forwards the caller's map through the shared protocol and callback to the view.
 */
package com.example.admin.blinddatedemo.presenter;

import android.content.Context;

import java.util.HashMap;

public class LoginActivityPresenter extends BasePresenter{

    public LoginActivityPresenter(BaseView view, Context context) {
        super(view, context);
    }

    //注册
    public void register(HashMap<String, Object> paramsMap) {
        mProtocol.register(mBaseCallback, paramsMap);
    }


    //更新择偶标准
    public void updateSpouseStandard(HashMap<String, Object> paramsMap) {
        mProtocol.updateSpouseStandard(mBaseCallback, paramsMap);
    }

    //忘记密码
    public void forgetPwd(HashMap<String, Object> paramsMap) {
        mProtocol.forgetPwd(mBaseCallback, paramsMap);
    }

    //登录
    public void login(HashMap<String, Object> paramsMap) {
        mProtocol.login(mBaseCallback, paramsMap);
    }

    //身份认证
    public void idenAuthentication(HashMap<String, Object> paramsMap) {
        mProtocol.idenAuthentication(mBaseCallback, paramsMap);
    }
    //我的个人中心，头像名字VIP
    @Override
    public void getPersonalCenter(HashMap<String, Object> paramsMap) {
        mProtocol.getPersonalCenter(mBaseCallback, paramsMap);
    }
}
