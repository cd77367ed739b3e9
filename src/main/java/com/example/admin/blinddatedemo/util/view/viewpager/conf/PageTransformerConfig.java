package com.example.admin.blinddatedemo.util.view.viewpager.conf;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * CardPageTransformer 的配置常量
 */
public class PageTransformerConfig {

    /** 翻页方向 */
    public static final int VERTICAL = 1, HORIZONTAL = 2;
    /** 动画类型：离开的卡片渐隐 / 旋转 */
    public static final int ANIM_ALPHA = 97, ANIM_ROTATION = 98;

    @IntDef({VERTICAL, HORIZONTAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
    }
}
