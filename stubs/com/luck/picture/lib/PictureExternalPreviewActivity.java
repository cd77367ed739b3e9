// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib), which no registry serves for the support library:
// picked images side by side in a pager, opened at the one tapped, each zoomable (served PhotoView, loaded by
// the served Glide); a tap on an image closes the preview.
package com.luck.picture.lib;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PictureExternalPreviewActivity extends Activity {
    static final String EXTRA_MEDIAS = "medias", EXTRA_POSITION = "position", EXTRA_THEME = "theme";

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().getIntExtra(EXTRA_THEME, 0) != 0) setTheme(getIntent().getIntExtra(EXTRA_THEME, 0));
        super.onCreate(savedInstanceState);
        final List<LocalMedia> medias = (List<LocalMedia>) getIntent().getSerializableExtra(EXTRA_MEDIAS);
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(0xFF000000);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return medias.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                LocalMedia media = medias.get(position);
                String path = media.getCutPath() != null ? media.getCutPath()
                        : media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
                PhotoView view = new PhotoView(PictureExternalPreviewActivity.this);
                view.setOnViewTapListener((v, x, y) -> finish());
                Glide.with(PictureExternalPreviewActivity.this).load(path).into(view);
                container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(pager);
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
    }
}
