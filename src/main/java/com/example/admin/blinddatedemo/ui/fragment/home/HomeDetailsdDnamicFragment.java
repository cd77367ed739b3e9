/*
 * Shows the first dynamic post returned for a profile user: its video or pictures in a
 * three-column grid, its text, address and time, or an empty-state layout when there is no post.
 * initData reads the profile user id, initView creates the presenter, and each onResume sends the
 * listAllDynamic request, whose reply reaches onHttpSuccess or onHttpError. Unlike the picture
 * fragment, this one builds a new adapter from each reply instead of creating one up front. Views
 * are bound in onCreateView and set to null in onDestroyView, so the callbacks check them for
 * null.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.HomeDetailsPictureAdapter;
import com.example.admin.blinddatedemo.model.bean.prefecture.ListAllDynamic;
import com.example.admin.blinddatedemo.presenter.PrefecturePresenter;
import com.example.admin.blinddatedemo.ui.fragment.BaseFragment;
import com.example.admin.blinddatedemo.util.DateUtils;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeDetailsdDnamicFragment extends BaseFragment {
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvAddresss)
    TextView tvAddresss;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    @BindView(R.id.ly)
    LinearLayout ly;
    Unbinder unbinder;

    private HomeDetailsPictureAdapter homeDetailsPictureAdapter;
    private List<String> imgPath = new ArrayList<>();
    private String userId = "";
    private PrefecturePresenter prefecturePresenter;

    @Override
    protected void initData() {
        // Here, unlike in the album fragment, "0" is not replaced by the stored user id.
        userId = getArguments().getString("userId");
    }

    @Override
    public void onResume() {
        super.onResume();
        // isomerismId carries the profile user, while userId and sex come from values stored in
        // PreferenceUtils; the request is always for page 1 and is sent again on every resume.
        HashMap<String, Object> map = new HashMap<>();
        map.put("isomerismId", userId);
        map.put("indexPage", 1);
        map.put("statusCode", 6);
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        map.put("sex", PreferenceUtils.getValue("ykSex", ""));
        // Creates the presenter if it is null, so listAllDynamic is never called on a null
        // reference.
        if (prefecturePresenter == null) {
            prefecturePresenter = new PrefecturePresenter(this, getContext());
        }
        prefecturePresenter.listAllDynamic(map);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        prefecturePresenter = new PrefecturePresenter(this, getContext());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_details_dnamic;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onHttpError(int statusCode, String errorMsg) {
        super.onHttpError(statusCode, errorMsg);
        dismissLoading();
        ToastUtils.show(errorMsg);
        // A null ly means the views are unbound. Otherwise any post on screen is hidden and the
        // empty layout is shown, whatever was displayed before.
        if (ly == null) {
            return;
        }
        ly.setVisibility(View.GONE);
        blandLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHttpSuccess(int method, Message msg) {
        super.onHttpSuccess(method, msg);
        // Only replies tagged 137 are handled; loading is dismissed before any view is touched.
        if (method == 137) {
            dismissLoading();
            ListAllDynamic listAllDynamic = (ListAllDynamic) msg.obj;
            // Only the first entry of the list is displayed; a null or empty list goes to the
            // empty-state branch at the end.
            if (listAllDynamic.getResult().getDynamic() != null && listAllDynamic.getResult().getDynamic().size() > 0) {
                //视频
                if (listAllDynamic.getResult().getDynamic().get(0).getVideo() != null && !listAllDynamic.getResult().getDynamic().get(0).getVideo().equals("")) {
                    List<String> path = new ArrayList<>();
                    path.add(listAllDynamic.getResult().getDynamic().get(0).getVideo());
                    // Each reply sets a new adapter and layout manager; recyclerView is checked
                    // because the views may be unbound while the request runs.
                    homeDetailsPictureAdapter = new HomeDetailsPictureAdapter(R.layout.item_home_picture, path, 1);
                    if (recyclerView != null) {
                        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                        recyclerView.setAdapter(homeDetailsPictureAdapter);
                    }
                } else {
                    //图片
                    if (listAllDynamic.getResult().getDynamic().get(0).getImage() != null && !listAllDynamic.getResult().getDynamic().get(0).getImage().equals("")) {

                        // Image paths are joined with ';', so "a.jpg;b.jpg" gives two grid items;
                        // String.split drops trailing empty parts, so "a.jpg;" gives one.
                        String[] split = listAllDynamic.getResult().getDynamic().get(0).getImage().split(";");
                        List<String> path = new ArrayList<>();
                        for (int i = 0; i < split.length; i++) {
                            path.add(split[i]);
                        }
                        homeDetailsPictureAdapter = new HomeDetailsPictureAdapter(R.layout.item_home_picture, path);
                        if (recyclerView != null) {
                            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                            recyclerView.setAdapter(homeDetailsPictureAdapter);
                        }

                    }
                }


                // unbind sets all bound views to null at once, so checking tvContent alone covers
                // tvAddresss, tvTime, ly and blandLl below.
                if (tvContent == null) {
                    return;
                }
                tvContent.setText(listAllDynamic.getResult().getDynamic().get(0).getContent());
                tvAddresss.setText(listAllDynamic.getResult().getDynamic().get(0).getDetailedAddress());

                // The address row is hidden when its text is empty or equals either of the two
                // fixed strings compared here, and shown otherwise.
                if (tvAddresss.getText().toString().equals("") || tvAddresss.getText().toString().equals("隐藏") || tvAddresss.getText().toString().equals("选择地址")) {
                    tvAddresss.setVisibility(View.GONE);
                } else {
                    tvAddresss.setVisibility(View.VISIBLE);
                }

                // DateUtils turns the raw time value into the displayed text.
                tvTime.setText(DateUtils.getShortTimeLong(listAllDynamic.getResult().getDynamic().get(0).getTime()));

                ly.setVisibility(View.VISIBLE);
                blandLl.setVisibility(View.GONE);

            } else if (ly != null) {
                ly.setVisibility(View.GONE);
                blandLl.setVisibility(View.VISIBLE);
            }
        }
    }
}
