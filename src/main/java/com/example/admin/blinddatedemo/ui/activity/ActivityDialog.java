/*
 * Empty BaseActivity subclass: it sets up no views or data and returns 0 as its layout id.
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.os.Bundle;

public class ActivityDialog extends BaseActivity {

    @Override
    protected void initView(Bundle extras) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getPageLayoutID() {
        return 0;
    }

}
