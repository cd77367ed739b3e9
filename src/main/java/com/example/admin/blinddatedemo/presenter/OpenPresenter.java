/*
 * Sends the enter-promotion request with the caller's map through the shared protocol and
 * callback.
 */
package com.example.admin.blinddatedemo.presenter;

import android.content.Context;

import java.util.HashMap;

public class OpenPresenter extends BasePresenter {
    public OpenPresenter(BaseView view, Context context) {
        super(view, context);
    }

    //进入推广
    public void enteringSpread(HashMap<String, Object> paramsMap){
        mProtocol.enteringSpread(mBaseCallback,paramsMap);
    }
}
