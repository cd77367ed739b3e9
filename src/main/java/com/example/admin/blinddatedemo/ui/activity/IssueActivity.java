/*
 * Screen for composing either a dynamic post (type 0) or a forum post (any other type), chosen by
 * the intent extra read in initData. Picked media live in selectList, which the grid adapter also
 * shows. On send, any picked media are uploaded first through the presenter, and onHttpSuccess
 * then builds the request map with the returned URL and submits the post; a post without picked
 * media is submitted at once. The location arrives as an EventBus PoiItem and fills city and
 * address, and the visibility label chosen in a dialog becomes typeCode. The loading indicator
 * shown on send is dismissed when the post succeeds or when any request fails.
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.example.admin.blinddatedemo.EvenEnity.DyEvent;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.GridImageAdapter;
import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.model.bean.ImageUploadEnity;
import com.example.admin.blinddatedemo.presenter.PrefecturePresenter;
import com.example.admin.blinddatedemo.ui.activity.me.MapActivity;
import com.example.admin.blinddatedemo.ui.dialog.CheckItemDialog;
import com.example.admin.blinddatedemo.util.FullyGridLayoutManager;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;
import com.example.admin.blinddatedemo.util.view.ClearEditText;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 发布界面
 */

public class IssueActivity extends SwipeBackAppCompatActivity {
    /**
     * The fields below are filled by ButterKnife.bind in onCreate from the activity_issue layout.
     */
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.etTitle)
    ClearEditText etTitle;
    @BindView(R.id.etContent)
    ClearEditText etContent;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvIsOpen)
    TextView tvIsOpen;
    /**
     * Row shown only for type 0 posts and hidden for forum posts in initView.
     */
    @BindView(R.id.rlDy)
    RelativeLayout rlDy;
    private GridImageAdapter adapter;
    private PrefecturePresenter prefecturePresenter;
    private int chooseMode = PictureMimeType.ofAll();// 全部.图片.视频.音频
    /**
     * The same cap goes to the picker and to the adapter through setSelectMax, so the gallery and
     * the grid both allow nine items.
     */
    private int maxSelectNum = 9;  //图片选择最多数量
    /**
     * The current picked media. It is replaced in onActivityResult, so the adapter has to be given
     * the new list each time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * 0 means a dynamic post and any other value a forum post. It is set from the "type" extra in
     * initData.
     */
    private int type = 0;
    /**
     * Uploaded URLs, empty until an upload succeeds. Each upload branch in onHttpSuccess clears
     * the other field, so at most one of the two is filled after an upload.
     */
    private String image = "";
    private String viedo = "";
    /**
     * Chooses the upload path on send: 0 uploads each picked image as a batch of files, and 1
     * uploads only the first item as a single file.
     */
    private int getImageOrViedo = 0; //0 图片 1视频

    // 九宫格添加图片点击事件
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // In video mode the picker is refused, so images are never added next to a video.
            if (getImageOrViedo == 1) {
                ToastUtils.show("视频不能只能选择一个或者视频和图片不能同时存在");
                return;
            } else {
                getImageOrViedo = 0;
            }
            // Opens a gallery that shows only images and passes the current selection in, so items
            // already picked stay checked. The result returns to onActivityResult under
            // CHOOSE_REQUEST.
            PictureSelector.create(IssueActivity.this).openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_white_style)// 主题样式设置
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .isGif(false)// 是否显示gif图片
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(500)// 小于500kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);  //结果回调onActivityResult code


        }
    };
    /**
     * Full address text and city from the last PoiItem event. Both stay empty if no location is
     * chosen.
     */
    private String address = "";
    private String city = "";

    @Override
    protected void initData() {
        // Defaults to 0 when the extra is absent, so a bare intent opens the dynamic post form.
        type = getIntent().getIntExtra("type", 0);
        prefecturePresenter = new PrefecturePresenter(this, this);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onEvent receives location picks only
        // while the screen exists.
        EventBus.getDefault().register(this);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setDisplayShowTitleEnabled(false);
                supportActionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }

        // Type 0 hides the title field. Other types show it, and the send check then requires a
        // title.
        if (type == 0) {
            txtTitle.setText("发布动态");
            etTitle.setVisibility(View.GONE);
            rlDy.setVisibility(View.VISIBLE);
        } else {
            txtTitle.setText("发帖");
            etTitle.setVisibility(View.VISIBLE);
            rlDy.setVisibility(View.GONE);
        }
        txtSetting.setText("发布");
        txtSetting.setOnClickListener(v -> {

            // Empty text is allowed only if media was picked or a URL is already held. For
            // example, no text and no pictures shows the empty-content toast.
            if (TextUtils.isEmpty(etContent.getText())) {
                if (selectList.isEmpty() && image.equals("") && viedo.equals("")) {
                    ToastUtils.show("动态内容不能为空");
                    return;
                }
            }
            if (type != 0) {
                if (TextUtils.isEmpty(etTitle.getText())) {
                    ToastUtils.show("标题不能为空");
                    return;
                }
            }
            // With media picked, sending only starts the upload. The post itself is submitted from
            // onHttpSuccess once the URL comes back.
            if (selectList.size() > 0) {
                if (getImageOrViedo == 0) {
                    showLoading();
                    List<File> files = new ArrayList<>();
                    for (LocalMedia localMedia : selectList) {
                        Log.e("图片----》", localMedia.getPath());
                        // Uploads the compressed copy of each image rather than its original path.
                        File file = new File(localMedia.getCompressPath());
                        files.add(file);

                    }
                    prefecturePresenter.uploadImageQiniuyuns(files);

                } else if (getImageOrViedo == 1) {
                    showLoading();
                    // Only the first picked item is sent, as one file, using its original path.
                    prefecturePresenter.uploadImageQiniuyun(new File(selectList.get(0).getPath()));
                }
            } else {
                // No media was picked, so the post is submitted at once with whatever image and
                // viedo hold.
                if (type == 0) {
                    showLoading();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("content", etContent.getText().toString());
                    map.put("image", image);
                    map.put("city", city);
                    map.put("userId", PreferenceUtils.getValue("userId", ""));
                    // While the label still shows its initial text no location was chosen, so "隐藏"
                    // is sent in place of an address.
                    if (tvAddress.getText().toString().equals("选择地址")) {
                        map.put("detailedAddress", "隐藏");
                    } else {
                        map.put("detailedAddress", address);

                    }
                    // Maps the visibility label to a code: "公开" gives 1, and anything else, for
                    // example "私密", gives 2.
                    map.put("typeCode", tvIsOpen.getText().toString().equals("公开") ? 1 : 2);
                    map.put("video", viedo);

                    prefecturePresenter.pushDynamic(map);
                } else {
                    showLoading();
                    // The forum map carries a title but no city or detailedAddress.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("content", etContent.getText().toString());
                    map.put("image", image);
                    map.put("userId", PreferenceUtils.getValue("userId", ""));
                    map.put("title", etTitle.getText().toString());
                    map.put("typeCode", tvIsOpen.getText().toString().equals("公开") ? 1 : 2);
                    map.put("video", viedo);
                    prefecturePresenter.pushForum(map);
                }
            }
        });
        tvIsOpen.setOnClickListener(v -> {

            final List<String> listAction = new ArrayList<>();
            listAction.add("公开");
            listAction.add("私密");
            listAction.add("取消");
            final CheckItemDialog dialog = new CheckItemDialog(this, R.style.ActionSheetDialogStyle, this, listAction);
            dialog.setmGetDialogCheckListener(position -> {
                // The last entry is the cancel option: with three entries, position 2 only closes
                // the dialog and leaves the label unchanged.
                if (position == (listAction.size() - 1)) {
                    dialog.dismiss();
                } else {
                    tvIsOpen.setText(listAction.get(position));
                    dialog.dismiss();
                }
            });
            dialog.show();
        });
        // Three-column grid that shows the same selectList instance.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Chooses a preview by media kind. Images open the external preview at the tapped
                // index, and video and audio play from their path.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(IssueActivity.this).themeStyle(R.style.picture_white_style).openExternalPreview(position, selectList);
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(IssueActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(IssueActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        tvAddress.setOnClickListener(v -> MapActivity.startAction(this)
        );
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves selectList unchanged.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // obtainMultipleResult supplies the list assigned here, so the adapter is
                    // pointed at it again before refreshing. Without setList the grid would keep
                    // showing the old list.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Returns a frame of the video at path, with the frame chosen by getFrameAtTime. The retriever
     * is released in finally even if setDataSource throws, and errors from release are ignored.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            return media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named picName.jpg in the external storage root,
     * replacing any file of that name. Returns its absolute path, or null on an IOException.
     */
    public static String bitmap2File(Bitmap bitmap, String picName) {
        File file = new File(Environment.getExternalStorageDirectory(), picName + ".jpg");
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        return file.getAbsolutePath();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate and fills the @BindView fields from the
        // activity's views.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Type 0 opens the dynamic post form, and any other value opens the forum post form.
     */
    public static void startAction(Context context, int type) {
        context.startActivity(new Intent(context, IssueActivity.class).putExtra("type", type));
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_issue;
    }


    /**
     * Runs for each PoiItem posted on the default bus while registered, and null items are
     * ignored. The address is province, city and title joined with no separator.
     */
    @Subscribe
    public void onEvent(PoiItem tipItem) {
        if (tipItem != null) {
            city = tipItem.getCityName();
            address = tipItem.getProvinceName() + tipItem.getCityName() + tipItem.getTitle();
            tvAddress.setText(tipItem.getProvinceName() + tipItem.getCityName() + tipItem.getTitle());

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Here type is the response code and hides the field of the same name, so the field is read as
     * this.type.
     */
    @Override
    public void onHttpSuccess(int type, Message msg) {
        super.onHttpSuccess(type, msg);
        // Upload result: the URL becomes viedo and image is cleared, and the post is then
        // submitted for the form type.
        if (type == 108) {
            ImageUploadEnity bean = (ImageUploadEnity) msg.obj;
            ToastUtils.show("上传成功");
            viedo = bean.getResult().get_imageUrl();
            image = "";
            if (this.type == 0) {

                HashMap<String, Object> map = new HashMap<>();
                map.put("content", etContent.getText().toString());
                map.put("image", image);
                map.put("city", city);
                map.put("userId", PreferenceUtils.getValue("userId", ""));
                if (tvAddress.getText().toString().equals("选择地址")) {
                    map.put("detailedAddress", "隐藏");

                } else {
                    map.put("detailedAddress", address);
                }
                map.put("typeCode", tvIsOpen.getText().toString().equals("公开") ? 1 : 2);
                map.put("video", viedo);

                prefecturePresenter.pushDynamic(map);

            } else {

                HashMap<String, Object> map = new HashMap<>();
                map.put("content", etContent.getText().toString());
                map.put("image", image);
                map.put("city", city);
                map.put("userId", PreferenceUtils.getValue("userId", ""));
                map.put("title", etTitle.getText().toString());
                map.put("typeCode", tvIsOpen.getText().toString().equals("公开") ? 1 : 2);
                map.put("video", viedo);
                prefecturePresenter.pushForum(map);

            }
        } else if (type == 109) {
            ImageUploadEnity bean = (ImageUploadEnity) msg.obj;
            ToastUtils.show("上传成功");

            // Upload result: the URL becomes image and viedo is cleared before the post is
            // submitted.
            image = bean.getResult().get_imageUrl();
            viedo = "";
            if (this.type == 0) {

                HashMap<String, Object> map = new HashMap<>();
                map.put("content", etContent.getText().toString());
                map.put("image", image);
                map.put("city", city);
                map.put("userId", PreferenceUtils.getValue("userId", ""));

                if (tvAddress.getText().toString().equals("选择地址")) {
                    map.put("detailedAddress", "隐藏");

                } else {
                    map.put("detailedAddress", address);
                }

                map.put("typeCode", tvIsOpen.getText().toString().equals("公开") ? 1 : 2);
                map.put("video", viedo);
                Log.e("日志", new Gson().toJson(map));
                prefecturePresenter.pushDynamic(map);

            } else {

                HashMap<String, Object> map = new HashMap<>();
                map.put("content", etContent.getText().toString());
                map.put("image", image);
                map.put("userId", PreferenceUtils.getValue("userId", ""));
                map.put("title", etTitle.getText().toString());
                map.put("typeCode", tvIsOpen.getText().toString().equals("公开") ? 1 : 2);
                map.put("video", viedo);
                prefecturePresenter.pushForum(map);

            }
        } else if (type == 138) {
            // The post was accepted: dismiss loading, show the server message, post a DyEvent on
            // the default bus, then close.
            Bean bean = (Bean) msg.obj;
            dismissLoading();
            ToastUtils.show(bean.getMessage());
            EventBus.getDefault().post(new DyEvent());
            finish();

        } else if (type == 155) {

            // Same as above, but without posting a DyEvent.
            Bean bean = (Bean) msg.obj;
            dismissLoading();
            ToastUtils.show(bean.getMessage());
            finish();
        }
    }

    @Override
    public void onHttpError(int type, String error) {
        // Any failed request, upload or post, clears the loading indicator and shows the error
        // text. The form stays open, so the user can send again.
        super.onHttpError(type, error);
        dismissLoading();
        ToastUtils.show(error);
    }

}
