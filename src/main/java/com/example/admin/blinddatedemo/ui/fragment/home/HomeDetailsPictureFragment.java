/*
 * Shows up to six album pictures of one user in a three-column grid and switches an empty-state
 * layout on or off. initData picks the user, initView builds the presenter and adapter, and each
 * onResume sends a first-page request through the presenter. The reply comes back in onHttpSuccess
 * or onHttpError. The views are bound in onCreateView and set to null in onDestroyView, so the
 * callbacks check blandLl for null before they touch any view.
 */
package com.example.admin.blinddatedemo.ui.fragment.home;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.HomeDetailsPictureAdapter;
import com.example.admin.blinddatedemo.model.bean.UserImageBean;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.fragment.BaseFragment;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeDetailsPictureFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    Unbinder unbinder;

    private HomeDetailsPictureAdapter homeDetailsPictureAdapter;
    private List<String> imgPath = new ArrayList<>();
    /**
     * The user whose album is requested; initData takes it from the fragment arguments.
     */
    private String userId = "";
    private MyOtherPresenter myOtherPresenter;

    @Override
    protected void initData() {
        userId = getArguments().getString("userId");
        // An argument of "0" is replaced by the "userId" value read through PreferenceUtils; any
        // other value is used as given.
        if (userId.equals("0")){
            userId = PreferenceUtils.getValue("userId", "");
        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myOtherPresenter = new MyOtherPresenter(this, getContext());
        homeDetailsPictureAdapter = new HomeDetailsPictureAdapter(R.layout.item_home_picture);
        // With three columns, the at most six pictures fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(homeDetailsPictureAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Creates the presenter if it is null, so the request below never calls through a null
        // reference.
        if (myOtherPresenter == null){
            myOtherPresenter = new MyOtherPresenter(this,getContext());
        }

        // Sent on every resume, so each return to the screen reloads the album; it always asks for
        // page 1, and the statusCode value is passed through unchanged.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageNum", 1);
        map.put("statusCode", 5);
        myOtherPresenter.viewBigImage(map);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The generated binding fills recyclerView, blankImg and blandLl from the view the base
        // class returns; the unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null; a reply that arrives after this finds blandLl null and
        // returns early.
        unbinder.unbind();
    }

    @Override
    public void onHttpError(int statusCode, String errorMsg) {
        super.onHttpError(statusCode, errorMsg);
        dismissLoading();
        ToastUtils.show("获取相册" + errorMsg);
        if (blandLl == null) {
            return;
        }
        // Pictures already loaded stay on screen after a failed refresh; the empty layout appears
        // only when the adapter holds nothing.
        if (homeDetailsPictureAdapter.getItemCount() > 0){
            blandLl.setVisibility(View.GONE);
        }else {
            blandLl.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onHttpSuccess(int method, Message msg) {
        super.onHttpSuccess(method, msg);
        // Only replies tagged 141 are handled here; for any other tag nothing happens beyond the
        // base class.
        if (method == 141) {
            UserImageBean userImageBean = (UserImageBean) msg.obj;
            // When albums is null the adapter keeps its earlier data, but loading is still
            // dismissed and the empty state is checked again below.
            if (userImageBean.getResult().getAlbums() != null) {
                List<String> path = new ArrayList<>();
                // The bound i <= 5 caps the list at six entries: with ten albums, indexes 0 to 5
                // are copied; with four albums, all four are copied.
                for (int i = 0; i < userImageBean.getResult().getAlbums().size() && i <= 5; i++) {
                    path.add(userImageBean.getResult().getAlbums().get(i).getImage());
                }
                homeDetailsPictureAdapter.replaceData(path);
                homeDetailsPictureAdapter.notifyDataSetChanged();
                refresh = false;
            }
            dismissLoading();
            if (blandLl == null) {
                return;
            }
            if (homeDetailsPictureAdapter.getItemCount() > 0){
                blandLl.setVisibility(View.GONE);
            }else {
                blandLl.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_home_details_picture;
    }
}
