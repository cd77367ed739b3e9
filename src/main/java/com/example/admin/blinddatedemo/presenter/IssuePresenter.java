/*
 * Exposes only the opposite-sex list request, forwarded with the caller's map and the shared
 * callback.
 */
package com.example.admin.blinddatedemo.presenter;

import android.content.Context;

import java.util.HashMap;

public class IssuePresenter extends BasePresenter {
    public IssuePresenter(BaseView view, Context context) {
        super(view, context);
    }

    public void getOppositeSexList(HashMap<String, Object> paramsMap) {
        mProtocol.getOppositeSexList(mBaseCallback, paramsMap);
    }
}
