package com.example.admin.blinddatedemo.util.view.viewpager.conf;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * 卡片堆叠翻页效果：当前页之后的页叠在下面（按偏移量错开、缩小），离开的页按所选动画（旋转、渐隐）滑出。
 * 由 getBuild() 链式配置，create() 结束。
 */
public class CardPageTransformer implements ViewPager.PageTransformer {

    private final Set<Integer> animationTypes = new HashSet<>();
    private int rotation;
    private int viewType = PageTransformerConfig.HORIZONTAL;
    private int translationOffset;
    private int scaleOffset;
    private OnPageTransformerListener listener;

    public static CardPageTransformer getBuild() {
        return new CardPageTransformer();
    }

    public CardPageTransformer addAnimationType(int type) {
        animationTypes.add(type);
        return this;
    }

    public CardPageTransformer setRotation(int rotation) {
        this.rotation = rotation;
        return this;
    }

    public CardPageTransformer setViewType(@PageTransformerConfig.ViewType int viewType) {
        this.viewType = viewType;
        return this;
    }

    public CardPageTransformer setOnPageTransformerListener(OnPageTransformerListener listener) {
        this.listener = listener;
        return this;
    }

    public CardPageTransformer setTranslationOffset(int translationOffset) {
        this.translationOffset = translationOffset;
        return this;
    }

    public CardPageTransformer setScaleOffset(int scaleOffset) {
        this.scaleOffset = scaleOffset;
        return this;
    }

    public CardPageTransformer create() {
        return this;
    }

    /**
     * 同时让 ViewPager 预先加载叠在下面的卡片
     */
    public CardPageTransformer create(ViewPager viewPager) {
        viewPager.setOffscreenPageLimit(Math.max(3, viewPager.getOffscreenPageLimit()));
        return this;
    }

    @Override
    public void transformPage(View page, float position) {
        boolean vertical = viewType == PageTransformerConfig.VERTICAL;
        float w = page.getWidth(), h = page.getHeight();
        if (position <= 0) {
            // 当前页及正在离开的页：横向按 ViewPager 自带方式滑出，竖向改为向上滑出
            page.setTranslationX(vertical ? -w * position : 0);
            page.setTranslationY(vertical ? h * position : 0);
            page.setScaleX(1);
            page.setScaleY(1);
            page.setRotation(animationTypes.contains(PageTransformerConfig.ANIM_ROTATION) ? rotation * -position : 0);
            page.setAlpha(animationTypes.contains(PageTransformerConfig.ANIM_ALPHA) ? Math.max(0, 1 + position) : 1);
        } else {
            // 叠在下面的页：抵消 ViewPager 的横向摆放，按偏移量错开并缩小
            float scale = w == 0 ? 1 : Math.max(0, (w - scaleOffset * position) / w);
            page.setTranslationX(-w * position + (vertical ? 0 : translationOffset * position));
            page.setTranslationY(vertical ? translationOffset * position : 0);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setRotation(0);
            page.setAlpha(1);
        }
        if (listener != null) {
            listener.onPageTransformerListener(page, position);
        }
    }
}
