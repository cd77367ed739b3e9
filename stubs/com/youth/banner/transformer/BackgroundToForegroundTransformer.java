// Stand-in for youth Banner 1.4.x (com.youth.banner), which no registry serves for the support library: the
// next page comes up small from the background and grows to the front.
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class BackgroundToForegroundTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float p = Math.max(-1f, Math.min(1f, position));
        float scale = p < 0 ? 1f : Math.max(0.5f, 1f - p);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setTranslationX(p < 0 ? 0f : -page.getWidth() * p);
    }
}
