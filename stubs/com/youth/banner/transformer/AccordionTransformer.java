// Stand-in for youth Banner 1.4.x (com.youth.banner), which no registry serves for the support library: pages
// fold in and out sideways like an accordion.
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class AccordionTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float p = Math.max(-1f, Math.min(1f, position));
        page.setPivotX(p < 0 ? 0 : page.getWidth());
        page.setScaleX(p < 0 ? 1f + p : 1f - p);
    }
}
