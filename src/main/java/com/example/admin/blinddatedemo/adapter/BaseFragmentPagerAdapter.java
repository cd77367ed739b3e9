package com.example.admin.blinddatedemo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Fragment 列表翻页适配器（标题可为 null）
 */
public class BaseFragmentPagerAdapter extends FragmentAdapter {

    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, titles, fragments);
    }
}
