/*
 * Shows one card made of an image, a title text and a content text from an ImgAndStrEnity passed
 * as a fragment argument. Tapping the image opens ScreenListActivity with a query map for that
 * entry. Instances must come from newInstance, because onCreateView reads the entity back from the
 * arguments under "imgAndStrEnity". The Unbinder kept from onCreateView releases the view bindings
 * in onDestroyView.
 */
package com.example.admin.blinddatedemo.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.ImgAndStrEnity;
import com.example.admin.blinddatedemo.presenter.BaseView;
import com.example.admin.blinddatedemo.presenter.HomePresenter;
import com.example.admin.blinddatedemo.ui.activity.ScreenListActivity;
import com.example.admin.blinddatedemo.util.GlideUtil;
import com.example.admin.blinddatedemo.util.PreferenceUtils;

import java.util.HashMap;

public class Guide2Fragment extends Fragment implements BaseView {

    Unbinder unbinder;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvImg)
    ImageView tvImg;
    @BindView(R.id.tvText)
    TextView tvText;

    private ImgAndStrEnity imgAndStrEnity;
    private HomePresenter homePresenter;

    //生成实例对象，并且给key赋值
    public static Guide2Fragment newInstance(ImgAndStrEnity imgAndStrEnity) {
        Bundle bundle = new Bundle();
        // Keeping the entity in the arguments bundle means a fragment recreated by the system gets
        // it back.
        bundle.putSerializable("imgAndStrEnity", imgAndStrEnity);
        Guide2Fragment guideFragment = new Guide2Fragment();
        guideFragment.setArguments(bundle);
        return guideFragment;
    }

    // 这里的参数和方法名要重写，不然Fragment没法用，这个方法就是关联Fragment对应的layout的
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_prefecture_big, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        homePresenter = new HomePresenter(this, getContext());
        // Throws a NullPointerException if the fragment was not created through newInstance,
        // because getArguments() is then null.
        imgAndStrEnity = (ImgAndStrEnity) getArguments().getSerializable("imgAndStrEnity");

        GlideUtil.setImage(getContext(), tvImg, imgAndStrEnity.getImgPath());
        Log.e("输出测试", imgAndStrEnity.getContent());
        tvText.setText(imgAndStrEnity.getText());
        Log.e("输出测试", imgAndStrEnity.getContent());
        tvContent.setText(imgAndStrEnity.getContent());
        tvImg.setOnClickListener(v -> {
            // The query holds the user id and the value stored under ykSex, both read from
            // preferences with an empty-string default, plus this entry's id as prefectureId and
            // indexPage 1.
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", PreferenceUtils.getValue("userId", ""));
            map.put("prefectureId", imgAndStrEnity.getId());
            map.put("sex", PreferenceUtils.getValue("ykSex", ""));
            map.put("indexPage", 1);
            ScreenListActivity.startAction(getContext(), map, 1);
        });
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView binds again each time, so this pairs every binding with exactly one
        // release.
        unbinder.unbind();
    }

    @Override
    public void onHttpSuccess(int method, Message msg) {

    }

    @Override
    public void onHttpError(int method, String msg) {

    }

}
