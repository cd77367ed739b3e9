/*
 * Guide page fragment in which a page number, passed through newInstance, picks both one of five
 * images and what a tap on the image does. Pages 0 and 1 check a value in preferences and either
 * show a toast or open a web page carrying the user id. Pages 2 to 4 each open a fixed activity.
 * Any other number loads no image, and a tap then does nothing.
 */
package com.example.admin.blinddatedemo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.ui.activity.WebActivity;
import com.example.admin.blinddatedemo.ui.activity.me.GiftActivity;
import com.example.admin.blinddatedemo.ui.activity.me.HNGiftActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyAgencyActivity;
import com.example.admin.blinddatedemo.util.GlideUtil;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;

public class GuideFragment extends Fragment {
    private ImageView imageView;

    /**
     * Filled from the arguments in onCreateView; the click handler reads this field instead of the
     * bundle.
     */
    private int pageIndex = 0;

    //生成实例对象，并且给key赋值
    public static GuideFragment newInstance(int pageIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt("key", pageIndex);
        GuideFragment guideFragment = new GuideFragment();
        guideFragment.setArguments(bundle);
        return guideFragment;
    }

    // 这里的参数和方法名要重写，不然Fragment没法用，这个方法就是关联Fragment对应的layout的
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        imageView = (ImageView) view.findViewById(R.id.img);

        // A missing key gives page 0, but a missing arguments bundle throws.
        pageIndex = getArguments().getInt("key", 0);

        // Values outside 0 to 4 match no case and leave the image empty.
        switch (pageIndex){
            case 0:
                GlideUtil.setImage(getContext(), imageView, R.mipmap.qing);
                break;
            case 1:
                GlideUtil.setImage(getContext(), imageView, R.mipmap.molan);
                break;
            case 2:
                GlideUtil.setImage(getContext(), imageView, R.mipmap.hong);
                break;
            case 3:
                GlideUtil.setImage(getContext(), imageView, R.mipmap.zi);
                break;
            case 4:
                GlideUtil.setImage(getContext(), imageView, R.mipmap.card_bg_gif);
                break;
        }

        // 设置点击事件
        initView();

        return view;
    }

    private void initView() {
        // The checks run at tap time, so preference changes made after the page was shown still
        // count.
        imageView.setOnClickListener(v -> {
            if (pageIndex == 0) {
                // Only the exact string "1" counts as bought; any other value, including a missing
                // one, opens the purchase page.
                if(PreferenceUtils.getValue("sxfw","").equals("1")){
                    ToastUtils.show("你已经购买了上线服务，无需重新购买");
                }else {
                    // 跳转上线服务购买界面
                    WebActivity.startAction(getActivity(), "#/pages/payOnline/payOnline?userId=" + PreferenceUtils.getValue("userId",""), "");
                }
            } else if (pageIndex == 1) {
                // The values "3" and "4" lead to the same toast; any other value opens the web
                // page.
                if(PreferenceUtils.getValue("vip","").equals("3")){
                    ToastUtils.show("你已经是终身会员，不需要重复申请");
                }else  if(PreferenceUtils.getValue("vip","").equals("4")){
                    ToastUtils.show("你已经是终身会员，不需要重复申请");
                }
                else {
                    // 跳转会员选择界面
                    WebActivity.startAction(getActivity(), "#/pages/payVip/payVip?userId=" + PreferenceUtils.getValue("userId",""), "");
                }

            } else if (pageIndex == 2) {
                // 代理商界面
                MyAgencyActivity.startAction(getActivity());
            } else if (pageIndex == 3) {
                // 收礼界面
                HNGiftActivity.startAction(getActivity());
            } else if (pageIndex == 4) {
                // 跳转送礼界面
                GiftActivity.startAction(getActivity());
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
