/*
 * Renders one user card per list entry: name, work location, like state, a pipe-separated summary
 * line, signature, like count, VIP badge, online status, and either a cover photo or a video
 * player. A null item is skipped, and the whole bind is wrapped in a catch, so an exception such
 * as a null user info is printed and leaves the row partly filled. Several fields are compared as
 * the strings "0" and "1"; an associator type of "1" hides imgVip, while any other value,
 * including null, shows it.
 */
package com.example.admin.blinddatedemo.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.home.HomeList;
import com.example.admin.blinddatedemo.util.GlideUtil;
import com.example.admin.blinddatedemo.util.view.MyJZDSTD;

import java.util.List;

public class HomeItemAdapter extends BaseQuickAdapter<HomeList.ResultBean.UserInfoListBean, BaseViewHolder> {

    public HomeItemAdapter(int layoutResId, @Nullable List<HomeList.ResultBean.UserInfoListBean> data) {
        super(layoutResId, data);
    }

    public HomeItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeList.ResultBean.UserInfoListBean item) {
        // Returning before any view is touched leaves the recycled holder showing its previous
        // content.
        if (item == null) {
            return;
        }
        try {
            // These three targets are registered on every row; the video player is registered only
            // further down, when a video is shown.
            helper.addOnClickListener(R.id.lyHome);
            helper.addOnClickListener(R.id.imgCollect);
            helper.addOnClickListener(R.id.lyCollect);
            //获取设备宽和高
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            float density = displayMetrics.density;
            //展示内容
            if(item.getUserInfo().getNickname() == null || item.getUserInfo().getNickname().equals(""))
                helper.setText(R.id.tvUserName, item.getUserInfo().getShowUserId() + "");
            else
                helper.setText(R.id.tvUserName, item.getUserInfo().getNickname() + "");
            //地址
            String address = "";
            // Only an exact empty string is skipped, and city and area are joined with no
            // separator, e.g. city "A" and area "B" give "AB".
            if (!"".equals(item.getUserInfo().getWorkCity()))
                address += item.getUserInfo().getWorkCity();
            if (!"".equals(item.getUserInfo().getWorkArea()))
                address += item.getUserInfo().getWorkArea();
            helper.setText(R.id.tvAddress, address);
            //点赞状态
            //1--点赞
            if (null != item.getThumpUpStatus() && item.getThumpUpStatus().equals("1")) {
                helper.setBackgroundRes(R.id.lyCollect, R.drawable.home_item_tran75);
                GlideUtil.setImage(mContext, (ImageView) helper.getView(R.id.imgCollect), R.mipmap.good2);
            } else {
                GlideUtil.setImage(mContext, (ImageView) helper.getView(R.id.imgCollect), R.mipmap.good_un2);
                helper.setBackgroundRes(R.id.lyCollect, R.drawable.home_item_gray75);
            }
            //其他信息
            String height_ = "";
            // A null or "0" stature drops the height segment entirely; otherwise, e.g. 170 becomes
            // "170cm    |    ", which sits between age and constellation.
            if (item.getUserInfo().getStature() == null || item.getUserInfo().getStature().equals("0")) {
                height_ = "";
            } else {
                height_ = item.getUserInfo().getStature() + "cm    |    ";
            }
            // Example: age 25 and stature 170 give "25岁    |   170cm    |    " followed by the
            // constellation, "    |    ", and the annual earnings.
            helper.setText(R.id.tvMessage, item.getUserInfo().getAge() + "岁    |   "
                    + height_+ item.getUserInfo().getConstellation() + "    |    "
                    + item.getUserInfo().getAnnualEarnings());
            //个性签名
            helper.setText(R.id.tvContent, item.getUserInfo().getSelfIntroduction() + "");
            //点赞数
            helper.setText(R.id.tvNumber, item.getUserInfo().getThumpUp() + "");
            //是否是会员
            if (item.getUserInfo().getAssociatorType() != null && item.getUserInfo().getAssociatorType().equals("1"))
                helper.setVisible(R.id.imgVip, false);
            else
                helper.setVisible(R.id.imgVip, true);
            // A null head image becomes ""; otherwise any "?imageslim" is removed before the fixed
            // "?imageView2/1/w/600" suffix is appended, and the result is used for both the photo
            // and the video cover.
            String headImage = item.getUserInfo().getHeadImage() == null ? ""
                    : item.getUserInfo().getHeadImage().replace("?imageslim","") + "?imageView2/1/w/600";
            //是否展示视频
            if (item.getUserInfo().getVisualizeVideo() != null && !item.getUserInfo().getVisualizeVideo().equals("")) {
                // With a video URL present, the photo view is hidden and the player is shown,
                // using the head image as its thumbnail.
                helper.setVisible(R.id.imgViewUser, false);//图片
                helper.setVisible(R.id.Layout_Item_Video_JzVdStd, true);//视频
                MyJZDSTD jzvdStd = helper.getView(R.id.Layout_Item_Video_JzVdStd);
                jzvdStd.setUp(item.getUserInfo().getVisualizeVideo(), "", 0);
                jzvdStd.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.setImage(mContext, jzvdStd.thumbImageView, headImage);
                // The player only becomes a child click target in this branch, so rows without a
                // video never report taps from it.
                helper.addOnClickListener(R.id.Layout_Item_Video_JzVdStd);
            } else {
                //头像
                GlideUtil.setImage(mContext, (ImageView) helper.getView(R.id.imgViewUser), headImage);
                // Without a video, the head image goes into imgViewUser and the player is hidden.
                helper.setVisible(R.id.imgViewUser, true);//图片
                helper.setVisible(R.id.Layout_Item_Video_JzVdStd, false);//视频
            }
                // An online status of "0" shows 在线 and any other value shows 离线; since this is the
                // last step, a null status throws only after every other view is set.
                helper.setText(R.id.tvType, item.getUserInfo().getOnlineStatus().equals("0") ? "在线" : "离线");
        } catch (Exception e) {
            // Exceptions are only printed: views set before the failure keep the new values, and
            // later ones keep whatever the recycled holder had.
            e.printStackTrace();
        }
    }
}
