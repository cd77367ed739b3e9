/*
 * Hosts three tabbed pages in a NoScrollViewPager linked to a TabLayout: a
 * PrrfectureFriendFragment2, a PrrfectureDyFragment and a PrrfectureNearFramgment, labelled from
 * titleList in the same order. onCreateView binds the views and initView builds the pager.
 * onDestroyView releases the bound views. The EventBus subscription opened in initView is closed
 * in onDestroy.
 */
package com.example.admin.blinddatedemo.ui.fragment.prefecture;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.admin.blinddatedemo.EvenEnity.ShowNearEvent2;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.FragmentAdapter;
import com.example.admin.blinddatedemo.ui.fragment.BaseFragment;
import com.example.admin.blinddatedemo.util.view.NoScrollViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrefectureFragment extends BaseFragment {

    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    Unbinder unbinder;
    @BindView(R.id.tl_mall)
    TabLayout tlMall;
    private FragmentAdapter fragmentAdapter;
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
    /**
     * Titles are matched to fragmentList by index, so a page added in initView needs its title at
     * the same position here.
     */
    private ArrayList<String> titleList = new ArrayList<String>() {
        {
            add("专区");
            add("动态");
            add("附近人");
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration is paired with unregister in onDestroy, not onDestroyView, so
        // ShowNearEvent2 keeps arriving on the main thread while the view is gone.
        EventBus.getDefault().register(this);
        fragmentList.add(new PrrfectureFriendFragment2());
        fragmentList.add(new PrrfectureDyFragment());
        fragmentList.add(new PrrfectureNearFramgment());
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), titleList, fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // Keeps one page on each side of the current one alive; with three pages, showing the
        // middle page keeps both neighbours.
        viewPager.setOffscreenPageLimit(1);
        // Tabs are created from the adapter's page titles, and selecting a tab moves the pager to
        // the matching page.
        tlMall.setupWithViewPager(viewPager);
        viewPager.setScroll(false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields stay null until this runs on the view that super.onCreateView
        // returned.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears viewPager and tlMall, so nothing may touch them once the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowNearEvent2 event) {



    }


    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_prefecture;
    }

    @Override
    protected void initData() {


    }



}
