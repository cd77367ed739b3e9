/*
 * Binds each post of a feed into one row layout and picks how to fill it by whether the post has a
 * title. A null title fills the full post row: an owner-only control, author name and avatar,
 * collapsible text, address, counters, member badge, time and like icon. A non-null title fills a
 * titled row with content, counters, time and like icon. In both cases the media strip is a nested
 * three-column grid that gets either the single video URL or the semicolon-separated image URLs.
 * Child views are registered with addOnClickListener, so taps reach the host's item-child click
 * listener, which tells them apart by view ID.
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.prefecture.ListAllDynamic;
import com.example.admin.blinddatedemo.util.DateUtils;
import com.example.admin.blinddatedemo.util.GlideUtil;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.timqi.collapsibletextview.CollapsibleTextView;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter extends BaseQuickAdapter<ListAllDynamic.ResultBean.DynamicBean, BaseViewHolder> {
    /**
     * Refers only to the picture adapter made for the row bound most recently, because every bind
     * with media replaces it.
     */
    private HomeDetailsPictureAdapter homeDetailsPictureAdapter;
    /**
     * Reassigned on every bind to the current row's nested list, so it serves only as a scratch
     * reference.
     */
    private RecyclerView recyclerView;

    public DynamicAdapter(int layoutResId, @Nullable List<ListAllDynamic.ResultBean.DynamicBean> data) {
        super(layoutResId, data);
    }

    public DynamicAdapter(@Nullable List<ListAllDynamic.ResultBean.DynamicBean> data) {
        super(data);
    }

    public DynamicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holde, ListAllDynamic.ResultBean.DynamicBean item) {

        if (item.getTitle() == null) {
            // Compares the post's author with the user ID saved in preferences, which is an empty
            // string when none is saved. The result shows tvText only on the signed-in user's own
            // posts.
            boolean is = PreferenceUtils.getValue("userId", "").equals(item.getUserId());
            try {
                if (is) {
                    holde.setVisible(R.id.tvText, true);
                } else {
                    holde.setVisible(R.id.tvText, false);
                }
            } catch (Exception e) {

            }
            holde.addOnClickListener(R.id.tvText);
            holde.addOnClickListener(R.id.ly);
            holde.addOnClickListener(R.id.imgHead);
            // A video takes precedence over images. When both are set, only the video URL is
            // shown, through the three-argument picture adapter constructor with 1.
            if (item.getVideo() != null && !item.getVideo().equals("")) {
                List<String> imgUrlList1 = new ArrayList();
                imgUrlList1.add(item.getVideo());
                recyclerView = (RecyclerView) holde.getView(R.id.recyclerView);
                recyclerView.setVisibility(View.VISIBLE);
                // Makes the nested grid non-focusable so it does not take focus from the outer
                // list.
                recyclerView.setFocusable(false);
                homeDetailsPictureAdapter = new HomeDetailsPictureAdapter(R.layout.item_home_picture, imgUrlList1, 1);
                GridLayoutManager layout = new GridLayoutManager(mContext, 3);
                recyclerView.setLayoutManager(layout);
                recyclerView.setAdapter(homeDetailsPictureAdapter);
            } else {
                if (item.getImage() != null && !item.getImage().equals("")) {
                    // Each semicolon-separated piece becomes one grid cell. For example,
                    // "a.jpg;b.jpg" gives two URLs, and because String.split drops trailing empty
                    // strings, "a.jpg;" gives one.
                    String[] split = item.getImage().split(";");
                    List<String> imgUrlList = new ArrayList();
                    for (int i = 0; i < split.length; i++) {
                        imgUrlList.add(split[i]);
                    }
                    recyclerView = (RecyclerView) holde.getView(R.id.recyclerView);
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setFocusable(false);
                    homeDetailsPictureAdapter = new HomeDetailsPictureAdapter(R.layout.item_home_picture, imgUrlList);
                    GridLayoutManager layout = new GridLayoutManager(mContext, 3);
                    recyclerView.setLayoutManager(layout);
                    recyclerView.setAdapter(homeDetailsPictureAdapter);
                } else {
                    recyclerView = (RecyclerView) holde.getView(R.id.recyclerView);
                    // The grid is set to GONE explicitly for text-only posts, because a recycled
                    // row may still hold the previous post's grid.
                    recyclerView.setVisibility(View.GONE);
                }
            }

            holde.setText(R.id.tvName, item.getNickName());
            CollapsibleTextView tvContent = holde.getView(R.id.tvContent);
            // Resets the collapsed state first, since a recycled CollapsibleTextView would
            // otherwise keep the expansion chosen on another post.
            tvContent.setExpanded(false);
            // Empty content hides the view. Any other content is passed whole to the collapsible
            // view.
            if ("".equals(item.getContent())) {
                holde.setVisible(R.id.tvContent, false);
            } else {
                holde.setVisible(R.id.tvContent, true);
                tvContent.setFullString(item.getContent());

            }

            // Three address values mean there is nothing to show: "隐藏" (hidden), the empty string
            // and "选择地址" (select address). Any other value is displayed as it stands.
            if (item.getDetailedAddress().equals("隐藏") || item.getDetailedAddress().equals("") || item.getDetailedAddress().equals("选择地址")) {
                holde.setVisible(R.id.tvAddresss, false);
            } else {
                holde.setVisible(R.id.tvAddresss, true);
                holde.setText(R.id.tvAddresss, item.getDetailedAddress());
            }
            holde.addOnClickListener(R.id.tvAddresss);

            holde.setText(R.id.tvSay, item.getDynamicCommentCount());

            holde.setText(R.id.tvShare, item.getShareNum());

            holde.setText(R.id.tvGood, item.getDynamicPraiseCount());


            GlideUtil.setImageRroud(mContext, (ImageView) holde.getView(R.id.imgHead), item.getHeadImage());

            // The member badge shows for any associator type other than "1", so "2" shows it,
            // while "1" and null both hide it.
            if (item.getAssociatorType() != null) {
                if (!item.getAssociatorType().equals("1")) {
                    holde.setVisible(R.id.imgIsVip, true);
                } else {
                    holde.setVisible(R.id.imgIsVip, false);
                }
            } else {
                holde.setVisible(R.id.imgIsVip, false);
            }
            // The time is written only when present. A null time leaves tvTime unchanged.
            if (item.getTime() != null) {
                holde.setText(R.id.tvTime, DateUtils.getShortTimeLong(item.getTime()));
            }

            // Praise status "1" selects the filled like icon. Any other value, including null,
            // selects the outline icon.
            if (item.getPraiseStatus() != null) {
                if (item.getPraiseStatus().equals("1")) {
                    GlideUtil.setImage(mContext, (ImageView) holde.getView(R.id.imgGood), R.mipmap.good);
                } else {
                    GlideUtil.setImage(mContext, (ImageView) holde.getView(R.id.imgGood), R.mipmap.good_un);
                }
            } else {
                GlideUtil.setImage(mContext, (ImageView) holde.getView(R.id.imgGood), R.mipmap.good_un);
            }
            // Registers the comment count, share count and like icon, so their taps reach the
            // host's child-click handler together with this row's position.
            holde.addOnClickListener(R.id.tvSay);
            holde.addOnClickListener(R.id.tvShare);
            holde.addOnClickListener(R.id.imgGood);
        } else {


            // Titled posts skip the author name, avatar, address, member badge and owner-only
            // control. Only the title, media, content, counters, time and like icon are bound
            // here.
            holde.addOnClickListener(R.id.ly);
            holde.setText(R.id.tvForumTitle, item.getTitle());
            holde.setText(R.id.tvSay, item.getDynamicCommentCount());
            if (item.getVideo() != null && !item.getVideo().equals("")) {
                List<String> imgUrlList1 = new ArrayList();
                imgUrlList1.add(item.getVideo());
                recyclerView = (RecyclerView) holde.getView(R.id.recyclerView);
                recyclerView.setFocusable(false);
                homeDetailsPictureAdapter = new HomeDetailsPictureAdapter(R.layout.item_home_picture, imgUrlList1, 1);
                GridLayoutManager layout = new GridLayoutManager(mContext, 3);
                recyclerView.setLayoutManager(layout);
                recyclerView.setAdapter(homeDetailsPictureAdapter);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                if (item.getImage() != null && !item.getImage().equals("")) {
                    String[] split = item.getImage().split(";");
                    List<String> imgUrlList = new ArrayList();
                    for (int i = 0; i < split.length; i++) {
                        imgUrlList.add(split[i]);
                    }
                    recyclerView = (RecyclerView) holde.getView(R.id.recyclerView);
                    recyclerView.setFocusable(false);
                    homeDetailsPictureAdapter = new HomeDetailsPictureAdapter(R.layout.item_home_picture, imgUrlList);
                    GridLayoutManager layout = new GridLayoutManager(mContext, 3);
                    recyclerView.setLayoutManager(layout);
                    recyclerView.setAdapter(homeDetailsPictureAdapter);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView = (RecyclerView) holde.getView(R.id.recyclerView);
                    recyclerView.setVisibility(View.GONE);
                }
            }
            // Concatenating with "" turns content and share count into Strings before they are
            // set.
            holde.setText(R.id.tvContent, item.getContent() + "");
            holde.setText(R.id.tvShare, item.getShareNum() + "");
            holde.setText(R.id.tvForumTitle, item.getTitle());
            holde.setText(R.id.tvGood, item.getDynamicPraiseCount());
            // Unlike the untitled branch, the time is always written here, after the same string
            // conversion.
            holde.setText(R.id.tvTime, DateUtils.getShortTimeLong(item.getTime() + ""));
            if (item.getPraiseStatus() != null) {
                if (item.getPraiseStatus().equals("1")) {
                    GlideUtil.setImage(mContext, (ImageView) holde.getView(R.id.imgGood), R.mipmap.good);
                } else {
                    GlideUtil.setImage(mContext, (ImageView) holde.getView(R.id.imgGood), R.mipmap.good_un);
                }
            } else {
                GlideUtil.setImage(mContext, (ImageView) holde.getView(R.id.imgGood), R.mipmap.good_un);
            }
            holde.addOnClickListener(R.id.tvSay);
            holde.addOnClickListener(R.id.tvShare);
            holde.addOnClickListener(R.id.imgGood);
        }
    }
}
