package com.example.admin.blinddatedemo.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 雷达扩散动画：从中心不断向外扩散、逐渐变淡的圆环
 */
public class SpreadView extends View {

    private static final int RINGS = 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float phase;

    public SpreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FFD4A017"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, max = Math.min(cx, cy);
        for (int i = 0; i < RINGS; i++) {
            float f = (phase + i / (float) RINGS) % 1f;
            paint.setAlpha((int) (160 * (1 - f)));
            canvas.drawCircle(cx, cy, max * f, paint);
        }
        phase = (phase + 0.01f) % 1f;
        postInvalidateDelayed(30);
    }
}
