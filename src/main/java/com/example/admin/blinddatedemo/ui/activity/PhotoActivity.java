/*
 * Shows a list of image paths as swipeable, zoomable pages, and lets the owner delete or
 * crop-and-replace the page being viewed. startAction puts the path list and start index into the
 * intent. initData reads them and builds one PhotoView per path into imageViewList, which initView
 * then gives to the pager, so initData has to run first. When MyApplication.type is 1, a settings
 * menu starts one of two presenter chains. Delete goes to deleteImage. Crop goes through UCrop,
 * then onActivityResult, Tiny compression, uploadImageQiniuyun and carouselPicture. onHttpSuccess
 * advances or ends a chain by its what code, and onHttpError hides the loading view and shows the
 * error.
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.example.admin.blinddatedemo.EvenEnity.PhotoEvent;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.QuickPageAdapter;
import com.example.admin.blinddatedemo.application.MyApplication;
import com.example.admin.blinddatedemo.model.bean.ImageUploadEnity;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.dialog.CheckItemDialog;
import com.example.admin.blinddatedemo.util.Enity;
import com.example.admin.blinddatedemo.util.GlideUtil;
import com.example.admin.blinddatedemo.util.ImageSaveUtil;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.yalantis.ucrop.UCrop;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;

import uk.co.senab.photoview.PhotoView;

public class PhotoActivity extends SwipeBackAppCompatActivity{
    @BindView(R.id.img_break)
    TextView imgBreak;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvSetting)
    TextView tvSetting;


    /**
     * Replaced in initData by the intent's list; index i here matches pager page i and
     * imageViewList entry i.
     */
    private List<String> imgPath = new ArrayList<>();
    private List<ImageView> imageViewList = new ArrayList<>();
    private QuickPageAdapter adapter;
    /**
     * Starts as the intent's page index and follows onPageSelected afterwards. It also indexes
     * MyApplication.usAlbumsBeans, so that list's order must match imgPath.
     */
    private int checkItem = 0;
    /**
     * Menu position picked for a crop; after upload it is sent as location xxPosition+1, so
     * position 0 gives location 1.
     */
    private int xxPosition = 0;
    private MyOtherPresenter myOtherPresenter;
    /**
     * Image URL returned by the upload, later joined with the album id for carouselPicture.
     */
    private String xxPath = "";

    @Override
    protected void initData() {
        checkItem = getIntent().getIntExtra("checkItem", 0);
        // The extra must be present: a null list makes the loop below throw.
        imgPath = (List<String>) getIntent().getSerializableExtra("imgPath");
        myOtherPresenter = new MyOtherPresenter(this, this);
        for (String path : imgPath) {
            PhotoView photoView = new PhotoView(this);
            RequestOptions options = new RequestOptions();
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Each photo gets its own long-press menu built from Enity.imgSave. The last
                    // entry only dismisses it; any other entry saves this view's bitmap to the
                    // gallery.
                    CheckItemDialog dialog = new CheckItemDialog(PhotoActivity.this, R.style.ActionSheetDialogStyle, PhotoActivity.this, Enity.imgSave);
                    dialog.setmGetDialogCheckListener(position -> {
                        if (position == Enity.imgSave.size() - 1) {
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            // Enables the cache so getDrawingCache returns the bitmap currently
                            // rendered by this PhotoView.
                            photoView.setDrawingCacheEnabled(true);
                            ImageSaveUtil.saveImageToGallery(PhotoActivity.this, photoView.getDrawingCache());
                        }
                    });
                    dialog.show();
                    return false;
                }
            });
            Log.e("图片路径",path);
            GlideUtil.setImage(PhotoActivity.this, photoView, path);
            // Views are appended in path order, which keeps page i showing imgPath i.
            imageViewList.add(photoView);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);//actionBar 显示返回键
                actionBar.setDisplayShowTitleEnabled(false);//actionBar 不显示标题
                actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);//自定义返回键图标
            }
        }
        adapter = new QuickPageAdapter<>(imageViewList);
        viewpager.setAdapter(adapter);
        // The indicator is bound after the adapter is set, so its dot count matches the number of
        // images.
        indicator.setViewPager(viewpager);
        viewpager.setCurrentItem(checkItem);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps checkItem on the visible page so delete and upload act on the photo being
                // shown.
                checkItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        imgBreak.setOnClickListener(view -> finish());
        // The settings button is made visible and wired only when type is 1.
        if (MyApplication.type==1){
            tvSetting.setVisibility(View.VISIBLE);
            tvSetting.setOnClickListener(view ->{
                CheckItemDialog dialog = new CheckItemDialog(this, R.style.ActionSheetDialogStyle, this, Enity.xxzp);
                dialog.setmGetDialogCheckListener(position ->{
                    // The last entry cancels, the second-to-last deletes, and any earlier entry
                    // crops. For example, with four entries, 3 cancels, 2 deletes, and 0 or 1
                    // crops and is saved in xxPosition.
                    if (position == Enity.xxzp.size() - 1) {
                        dialog.dismiss();
                    }else if (position ==Enity.xxzp.size()-2){
                        // Loading stays shown until onHttpSuccess or onHttpError ends the delete
                        // request.
                        showLoading();
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("imageIds", MyApplication.usAlbumsBeans.get(checkItem).getId());
                        params.put("userId", PreferenceUtils.getValue("userId",""));
                        myOtherPresenter.deleteImage(params);
                        dialog.dismiss();
                    } else {
                        xxPosition =position;
                        // Fixed crop output file in the cache directory, overwritten by each crop.
                        Uri sourceUri = Uri.fromFile(new File(this.getCacheDir(), "SampleCropImage.jpeg"));
                        UCrop.Options options = new UCrop.Options();
                        options.setAllowedGestures(1,2,3);// 设置图片裁剪缩放模式
                        options.setToolbarColor(ActivityCompat.getColor(this, R.color.black));
                        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.black));
                        // Crops the current page's path to a square; the result arrives in
                        // onActivityResult with UCrop.REQUEST_CROP.
                        UCrop.of(Uri.parse(imgPath.get(viewpager.getCurrentItem())), sourceUri).withOptions(options).withAspectRatio(1,1).start(this);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through PhotoActivity_ViewBinding; initView reads them.
        ButterKnife.bind(this);
    }

    /**
     * The list is cast to Serializable, so callers must pass a serializable List such as
     * ArrayList; position picks the first page shown.
     */
    public static void startAction(Context context, List<String> imgPath,int position) {
        Intent intent = new Intent(context, PhotoActivity.class).putExtra("imgPath", (Serializable) imgPath).putExtra("checkItem", position);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful crop is compressed with size 500 and then uploaded. The loading view stays
        // up until the presenter reports back, or until compression fails.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            showLoading();
            File Original = new File( resultUri.getPath());
            Tiny.FileCompressOptions compressOptions =new Tiny.FileCompressOptions();
            compressOptions.size=500;
            Tiny.getInstance().source(Original).asFile().withOptions(compressOptions).compress(new FileCallback() {
                @Override
                public void callback(boolean flag, String outfile, Throwable t) {
                    if (flag) {
                        File file = new File(outfile);
                        myOtherPresenter.uploadImageQiniuyun(file);
                    } else {
                        // Compression failure ends the crop chain here, so the loading view is
                        // hidden now.
                        dismissLoading();
                        ToastShow("图片压缩失败");
                    }
                }
            });
            Log.e("图片裁剪", resultUri.getPath());
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            Log.e("图片裁剪", "error", cropError);
            ToastShow("图片裁剪失败");
        }
    }
    @Override
    public void initWindow() {
        // Below Lollipop the window keeps its default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Lets content lay out under the status bar, which is then made transparent while the
            // navigation bar stays black.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);//transparent
            window.setNavigationBarColor(Color.BLACK);
        }
    }
    @Override
    public void onHttpSuccess(int what, Message obj) {
        super.onHttpSuccess(what, obj);
        // 143 ends the delete chain: it posts PhotoEvent for other listeners and closes the
        // viewer.
        if (what == 143) {
            ToastShow("删除成功");
            EventBus.getDefault().post(new PhotoEvent());
            dismissLoading();
            finish();
        } else if (what == 108){
            xxPath = ((ImageUploadEnity) obj.obj).getResult().get_imageUrl();
            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", PreferenceUtils.getValue("userId",""));
            params.put("location",xxPosition+1);
            // Joins the album id and new URL with a semicolon, e.g. id 12 and URL u give "12;u".
            params.put("imageUrl", MyApplication.usAlbumsBeans.get(checkItem).getId()+";"+xxPath);
            myOtherPresenter.carouselPicture(params);
        } else if (what == 201) {
            dismissLoading();
            ToastShow("设置成功");
            finish();
        }
    }

    @Override
    public void onHttpError(int what, String error) {
        super.onHttpError(what, error);
        // Any error hides the loading view, whichever chain was running, and shows the error text.
        dismissLoading();
        ToastShow(error);
    }
    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_photo;
    }
}
