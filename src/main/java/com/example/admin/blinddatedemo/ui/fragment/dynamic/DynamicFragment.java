/*
 * Holds three child fragments in a ViewPager with a TabLayout tab strip. The tab titles and the
 * fragments are paired by index through FragmentAdapter.
 */
package com.example.admin.blinddatedemo.ui.fragment.dynamic;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.FragmentAdapter;
import com.example.admin.blinddatedemo.ui.fragment.BaseFragment;

import java.util.ArrayList;

public class DynamicFragment extends BaseFragment {

    @BindView(R.id.tl_mall)
    TabLayout tlMall;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    Unbinder unbinder;
    private FragmentAdapter fragmentAdapter;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * The order of these titles must match the order in which fragments are added in initView, or
     * tabs get the wrong labels.
     */
    private ArrayList<String> titleList = new ArrayList<String>() {
        {
            add("线上礼品");
            add("线下活动");
            add("精彩瞬间");
        }
    };
    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        fragmentList.add(new DyLineOnFragment());
        fragmentList.add(new DyOffLineFragment());
        fragmentList.add(new DySplendidFragment());
        // The child fragment manager makes the pages children of this fragment rather than of its
        // activity.
        fragmentAdapter = new FragmentAdapter(this.getChildFragmentManager(), titleList, fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // The tabs are built from the adapter's page titles, so the adapter must be set first.
        tlMall.setupWithViewPager(viewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the bound tab and pager fields.
        unbinder.unbind();
    }
}
