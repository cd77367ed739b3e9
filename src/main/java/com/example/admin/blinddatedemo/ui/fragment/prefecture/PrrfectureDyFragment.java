/*
 * Shows five feed pages in a scrollable TabLayout tied to a ViewPager, one DynamicFragment for
 * each title. initData creates the pages, and initView hands those pages and titleList to a
 * FragmentAdapter. When no userId is stored, selecting any tab other than the one labelled with
 * the first title opens a login prompt.
 */
package com.example.admin.blinddatedemo.ui.fragment.prefecture;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.FragmentAdapter;
import com.example.admin.blinddatedemo.ui.activity.LoginActivity;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.ui.fragment.BaseFragment;
import com.example.admin.blinddatedemo.ui.fragment.prefecture.dynamic.DynamicFragment;
import com.example.admin.blinddatedemo.util.PreferenceUtils;

import java.util.ArrayList;

public class PrrfectureDyFragment extends BaseFragment {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tl_mall)
    TabLayout tlMall;
    Unbinder unbinder;

    private FragmentAdapter fragmentAdapter;
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();


    private ArrayList<String> titleList = new ArrayList<String>() {
        {
            add("全部动态");
            add("我的动态");
            add("同城动态");
            add("我心动");
            add("心动我");
        }
    };
    public int position2 = 0;

    @Override
    protected void initData() {
        // Each page gets its index as "type": the first title yields 0 and the fifth yields 4, so
        // reordering titleList changes what each page is told.
        for (int i = 0; i < titleList.size(); i++) {
            DynamicFragment dynamicFragment = new DynamicFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            dynamicFragment.setArguments(bundle);
            fragmentList.add(dynamicFragment);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // In scrollable mode each tab keeps the width its label needs and the strip scrolls,
        // rather than five tabs being squeezed into the screen width.
        tlMall.setTabMode(TabLayout.MODE_SCROLLABLE);
        fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), titleList, fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        tlMall.setupWithViewPager(viewPager);
        tlMall.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A null stored userId triggers the prompt; the first title's tab stays open
                // without a login.
                if (PreferenceUtils.getValue("userId", null) == null) {
                    // The check compares label text, so renaming the first entry of titleList
                    // without changing this string would make every tab prompt.
                    if (!tab.getText().equals("全部动态")) {
                        CommomDialog commomDialog = new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                // Only confirmation is handled here: it opens LoginActivity and
                                // then dismisses the dialog.
                                if (confirm) {
                                    LoginActivity.startAction(getContext());
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("");
                        commomDialog.show();
                    }
                }
                // 当一个tab的选中状态被触发时，会返回该tab。
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.e("输出onTabUnselected", tlMall.getSelectedTabPosition() + "");
                //当前选择的tab未选中的时候触发该方法
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.e("输出onTabReselected", tlMall.getSelectedTabPosition() + "");
                //当前选择的tab以及选中时触发的方法
            }

        });


        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    @Override
    public void onResume() {
        super.onResume();
        Log.e("动态刷新", "执行");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view produced by super.onCreateView; viewPager and tlMall are null
        // until then.
        unbinder = ButterKnife.bind(this, inflate);


        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views, which must not be used after the view is destroyed.
        unbinder.unbind();
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_prefecture_dy;
    }
}
