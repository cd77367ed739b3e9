/*
 * Shows a user's photo album in a three-column grid with paging, and lets the signed-in user add
 * photos to their own album. The user id from the intent chooses between the own-album mode with
 * an upload action and a read-only view. That id also goes into the paging map sent through
 * viewBigImage. Uploads run in steps: the picker returns compressed files, the presenter uploads
 * them, the 109 reply's image key is passed to uploadPhoto, and the 142 reply triggers a reload
 * from page 1. Album pages arrive as 141 replies, which also keep MyApplication.usAlbumsBeans in
 * step with the grid.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.admin.blinddatedemo.EvenEnity.PhotoEvent;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.HomeDetailsPictureAdapter;
import com.example.admin.blinddatedemo.application.MyApplication;
import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.model.bean.ImageUploadEnity;
import com.example.admin.blinddatedemo.model.bean.UserImageBean;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.util.MPermissionUtils;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllPictureActivity extends SwipeBackAppCompatActivity {


    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    private HomeDetailsPictureAdapter homeDetailsPictureAdapter;
    private MyOtherPresenter myOtherPresenter;
    private UserImageBean userImageBean;
    /**
     * Image URLs shown before the first album reply; initData replaces it with the intent list,
     * which is null when the launcher used the overload without a list.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Upper limit handed to the picker for one selection.
     */
    private int maxSelectNum = 9;
    /**
     * 1-based album page; load-more increments it, and every reload resets it to 1.
     */
    private int pageNum = 1;
    /**
     * Album owner, compared with the stored userId to choose own-album mode.
     */
    private String userId = "";

    @Override
    protected void initData() {
        mList = getIntent().getStringArrayListExtra("mList");
        userId = getIntent().getStringExtra("userId");
        myOtherPresenter = new MyOtherPresenter(this, this);
    }

    /**
     * Registers for PhotoEvent before building the screen, then issues the first page request
     * itself at the end of this method.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        //注册订阅
        EventBus.getDefault().register(this);
        //初始化工具栏
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                //是否有回退按钮；
                actionBar.setDisplayHomeAsUpEnabled(true);
                //是否有标题头
                actionBar.setDisplayShowTitleEnabled(false);
                //修改默认回退图片；
                actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }
        // The own album gets the upload action; for another user the action text is left blank.
        if (userId.equals(PreferenceUtils.getValue("userId", ""))) {
            txtTitle.setText("我的相册");
            txtSetting.setText("上传");
        } else {
            txtTitle.setText("TA的相册");
            txtSetting.setText("");
        }
        txtSetting.setOnClickListener(v -> {
            // Storage and camera permissions are requested first because the picker reads the
            // gallery and can take a photo; denial only shows a tips dialog.
            MPermissionUtils.requestPermissionsResult(AllPictureActivity.this, 4, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, new MPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    // Multi-select of 1 to 9 images with compression on; onActivityResult reads
                    // getCompressPath, which relies on compression being enabled here.
                    PictureSelector.create(AllPictureActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .theme(R.style.picture_white_style)
                            .maxSelectNum(maxSelectNum)
                            .minSelectNum(1)
                            .imageSpanCount(3)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .previewImage(true)
                            .previewVideo(true)
                            .enablePreviewAudio(true)
                            .isCamera(true)
                            .isZoomAnim(true)
                            .enableCrop(false)
                            .compress(true)
                            .synOrAsy(true)
                            .glideOverride(160, 160)
                            .isGif(false)
                            .openClickSound(false)
                            .minimumCompressSize(1000)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }

                @Override
                public void onPermissionDenied() {
                    MPermissionUtils.showTipsDialog(AllPictureActivity.this);
                }
            });
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        homeDetailsPictureAdapter = new HomeDetailsPictureAdapter(R.layout.item_home_picture, mList);
        recyclerView.setAdapter(homeDetailsPictureAdapter);
        homeDetailsPictureAdapter.setEnableLoadMore(true);
        // Load-more asks for the next page with the shared map, keeping the userId put there by
        // the last reload; refresh is false by then, so the reply is appended.
        homeDetailsPictureAdapter.setOnLoadMoreListener(() -> {
            pageNum++;
            map.put("pageNum", pageNum);
            myOtherPresenter.viewBigImage(map);
        }, recyclerView);
        // Pull-to-refresh restarts at page 1 and sets refresh so the reply replaces both the grid
        // and the global album list.
        swipe.setOnRefreshListener(() -> {
            refresh = true;
            map.put("userId", userId);
            pageNum = 1;
            map.put("pageNum", pageNum);
            myOtherPresenter.viewBigImage(map);
        });
        //一上来就刷新屏幕
        map.put("userId", userId);
        pageNum = 1;
        map.put("pageNum", pageNum);
        // The first load counts as a refresh, so the intent's mList is replaced by the server's
        // page 1.
        refresh = true;
        myOtherPresenter.viewBigImage(map);
        // MyApplication.type is set to 1 only for the signed-in user's own album and reset to 0 in
        // onDestroy; the null check keeps equals off a missing userId.
        if (userId != null && userId.equals(PreferenceUtils.getValue("userId", null))) {
            MyApplication.type = 1;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread because it shows the loading dialog; it repeats the pull-to-refresh
     * steps, reloading page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhotoEvent photoEvent) {
        showLoading();
        refresh = true;
        map.put("userId", userId);
        pageNum = 1;
        map.put("pageNum", pageNum);
        myOtherPresenter.viewBigImage(map);
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_all_picture;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定ButterKnife
        ButterKnife.bind(this);
    }

    /**
     * Server-side image key from the last upload reply, sent as imageUrl to uploadPhoto.
     */
    private String path = "";
    private String allPath = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // An empty selection sends nothing; otherwise the loading dialog stays up until
                // the album reload or an error dismisses it.
                if (selectList.size() > 0) {
                    showLoading();
                    List<File> list = new ArrayList<>();
                    for (LocalMedia localMedia : selectList) {
                        Log.e("图片-----》", localMedia.getCompressPath());
                        list.add(new File(localMedia.getCompressPath()));
                    }
                    // Hands all compressed files to the presenter in one call; responses are then
                    // dispatched by tag in onHttpSuccess.
                    myOtherPresenter.uploadImageQiniuyuns(list);
                }
            }
        }
    }

    public static void startAction(Context context, List<String> mList, String userId) {
        // The list is cast to ArrayList, so callers must pass an ArrayList or the cast fails.
        context.startActivity(new Intent(context, AllPictureActivity.class).putStringArrayListExtra("mList", (ArrayList<String>) mList).putExtra("userId", userId));
    }

    public static void startAction(Context context, String userId) {
        // Without a list extra, the grid starts from a null mList until the first album page
        // arrives.
        context.startActivity(new Intent(context, AllPictureActivity.class).putExtra("userId", userId));
    }

    @Override
    public void onHttpError(int tag, String errorMsg) {
        super.onHttpError(tag, errorMsg);
        dismissLoading();
        ToastShow(errorMsg);
        if (tag == 141 && !refresh) {
            pageNum--;
            homeDetailsPictureAdapter.loadMoreFail();
        }
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }

    /**
     * Shared paging map: every reload writes userId and pageNum, and load-more writes only
     * pageNum.
     */
    HashMap<String, Object> map = new HashMap<>();

    @Override
    public void onHttpSuccess(int tag, Message msg) {
        super.onHttpSuccess(tag, msg);
        // Shows the reply's message, then reloads page 1 with refresh set so the grid shows the
        // album from the start.
        if (tag == 142) {
            Bean bean = (Bean) msg.obj;
            ToastShow(bean.getMessage());
            showLoading();
            map.put("userId", userId);
            pageNum = 1;
            map.put("pageNum", pageNum);
            refresh = true;
            myOtherPresenter.viewBigImage(map);
            if (userId != null && userId.equals(PreferenceUtils.getValue("userId", ""))) {
                MyApplication.type = 1;
            }
        } else if (tag == 109) {
            //七牛上传
            ImageUploadEnity imageUploadEnity = (ImageUploadEnity) msg.obj;
            // The underscore-prefixed value is what goes to the server; the other URL is kept in
            // allPath.
            path = imageUploadEnity.getResult().get_imageUrl();
            allPath = imageUploadEnity.getResult().getImageUrl();
            //这里上传图片到自己的服务器key值为_imageUrl的值
            swipe.setRefreshing(true);
            // A local map shadows the paging field so imageUrl never leaks into later page
            // requests.
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", PreferenceUtils.getValue("userId", ""));
            map.put("imageUrl", path);
            myOtherPresenter.uploadPhoto(map);
        } else if (tag == 141) {
            UserImageBean userImageBean = (UserImageBean) msg.obj;
            Log.e("图片路径", new Gson().toJson(userImageBean));
            // A null albums list changes nothing but still dismisses the loading dialog.
            if (userImageBean.getResult().getAlbums() != null) {
                if (refresh) {
                    // clear() empties the old list object before the field is pointed at the new
                    // albums, so anything still holding the old list sees it emptied.
                    MyApplication.usAlbumsBeans.clear();
                    MyApplication.usAlbumsBeans = userImageBean.getResult().getAlbums();
                    List<String> stringList = new ArrayList<>();
                    for (UserImageBean.ResultBean.AlbumsBean albumsBean : userImageBean.getResult().getAlbums()) {
                        stringList.add(albumsBean.getImage());
                    }
                    homeDetailsPictureAdapter.replaceData(stringList);
                    homeDetailsPictureAdapter.notifyDataSetChanged();
                    refresh = false;
                    homeDetailsPictureAdapter.loadMoreComplete();
                } else {
                    // Appending the same albums whose images go to the grid keeps the global list
                    // aligned index for index with the adapter.
                    MyApplication.usAlbumsBeans.addAll(userImageBean.getResult().getAlbums());
                    List<String> stringList = new ArrayList<>();
                    for (UserImageBean.ResultBean.AlbumsBean albumsBean : userImageBean.getResult().getAlbums()) {
                        stringList.add(albumsBean.getImage());
                    }
                    homeDetailsPictureAdapter.addData(stringList);
                    homeDetailsPictureAdapter.notifyDataSetChanged();
                    homeDetailsPictureAdapter.loadMoreComplete();
                    // An empty page ends load-more; a refresh that returns an empty album never
                    // reaches this check.
                    if (userImageBean.getResult().getAlbums().size() == 0) {
                        homeDetailsPictureAdapter.loadMoreEnd();
                    }
                }
            }
            dismissLoading();
        }
        // Runs for every tag, showing the placeholder only when the grid holds nothing.
        if (homeDetailsPictureAdapter.getItemCount() > 0) {
            blandLl.setVisibility(View.GONE);
        } else {
            blandLl.setVisibility(View.VISIBLE);
        }
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the own-album marker set in initView and onHttpSuccess, and unregisters so events
        // stop reaching a destroyed activity.
        MyApplication.type = 0;
        EventBus.getDefault().unregister(this);
    }
}
