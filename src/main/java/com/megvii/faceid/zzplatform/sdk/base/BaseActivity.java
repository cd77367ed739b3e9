/*
 * Base for screens paired with a presenter: onCreate validates the intent extras, then creates the
 * presenter, attaches this activity as its view, sets the layout and runs initViews and initData
 * in that order, and onDestroy detaches the presenter.
 */
package com.megvii.faceid.zzplatform.sdk.base;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseActivity<V, P extends BasePresenter<V>> extends Activity {

    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras returns null when the intent carries no extras, so overrides of checkArguments
        // must accept null.
        Bundle params = getIntent().getExtras();
        if (!checkArguments(params)) {
            finish();
            return;
        }

        presenter = createPresenter();
        presenter.attachView((V) this);
        setContentView(getLayoutId());
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is not created when the arguments were rejected
        if (presenter != null) {
            presenter.detachView();
        }
    }

    protected void initViews() {

    }

    protected abstract int getLayoutId();

    protected boolean checkArguments(Bundle params) {
        return true;
    }

    protected abstract P createPresenter();

    protected void initData() {

    }
}
