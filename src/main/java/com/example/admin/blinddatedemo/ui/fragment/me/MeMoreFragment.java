/*
 * Shows a page whose content comes from the layout fragment_me_me. It binds that layout's views
 * with ButterKnife when the view is created and unbinds them when the view is destroyed. initData
 * loads the cached user's info object from shared preferences.
 */
package com.example.admin.blinddatedemo.ui.fragment.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.ui.fragment.BaseFragment;
import com.example.admin.blinddatedemo.util.MySharedPreferences;

public class MeMoreFragment  extends BaseFragment {

    @BindView(R.id.tvInf)
    TextView tvInf;

    /**
     * Stays null until initData succeeds, and stays null if loading fails.
     */
    UserBean.ResultBean.UserInfoBean userInfoBean =null;
    Unbinder unbinder;

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * Reads the stored UserBean and walks down to its result and user info. If any call in that
     * chain throws, the stack trace is printed and userInfoBean keeps its previous value.
     */
    @Override
    protected void initData() {
        try {
            userInfoBean = ((UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences)).getResult().getUserInfo();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view comes from the base class, which builds the page from getPageLayoutID.
        // Binding has to follow that step, because tvInf is found inside this view.
        View mView = super.onCreateView(inflater,container,savedInstanceState);
        unbinder= ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views once per created view. onCreateView must have run first so that
        // unbinder is set, and a second unbind on the same binder throws.
        unbinder.unbind();
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_me_me;
    }
}
