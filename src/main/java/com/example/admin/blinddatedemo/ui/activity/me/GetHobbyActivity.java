/*
 * Empty activity: it returns layout id 0, and its view and data hooks do nothing.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.os.Bundle;

import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;

public class GetHobbyActivity  extends SwipeBackAppCompatActivity {
    @Override
    protected int getPageLayoutID() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }
}
