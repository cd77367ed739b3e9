package com.example.admin.blinddatedemo.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水波动画：两条错开的正弦波向右流动
 */
public class WaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float offset;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FFD4A017"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        for (int k = 0; k < 2; k++) {
            path.reset();
            path.moveTo(0, h);
            for (int x = 0; x <= w; x += 4) {
                path.lineTo(x, (float) (h / 2f + h / 6f * Math.sin(2 * Math.PI * x / w + offset + k * Math.PI / 2)));
            }
            path.lineTo(w, h);
            path.close();
            paint.setAlpha(k == 0 ? 120 : 200);
            canvas.drawPath(path, paint);
        }
        offset += 0.1f;
        postInvalidateDelayed(30);
    }
}
