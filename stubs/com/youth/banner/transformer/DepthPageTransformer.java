// Stand-in for youth Banner 1.4.x (com.youth.banner), which no registry serves for the support library: the
// leaving page slides away while the next one fades and grows in from behind it.
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DepthPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        if (position <= 0f || position >= 1f) {
            page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            float scale = 0.75f + 0.25f * (1f - position);
            page.setAlpha(1f - position);
            page.setTranslationX(page.getWidth() * -position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
