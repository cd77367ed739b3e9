package com.megvii.faceid.zzplatform.sdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.megvii.faceid.zzplatform.sdk.R;
import com.megvii.faceid.zzplatform.sdk.util.CameraHelper;

/**
 * Covers the camera preview but for the face circle, with the progress ring around it (its sweep in degrees) and
 * the tip below; in mode 1 the tip takes the ring's colour.
 */
public class CoverView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF ring = new RectF();
    private final float progressWidth;
    private float progress;
    private float opening = 1f;
    private int progressColor = Color.parseColor("#FF38B0E8");
    private int mode;
    private String tips = "";

    public CoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CoverView);
        progressWidth = array.getDimension(R.styleable.CoverView_progress_width, 6 * getResources().getDisplayMetrics().density);
        array.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) * 0.35f;
    }

    private float centerY() {
        return getHeight() * 0.4f;
    }

    /**
     * Sets the ring's sweep (degrees), its colour (#AARRGGBB) and, when 0 to 1, how far the circle is open.
     */
    public void setProgress(float progress, String color, float openCloseProgress) {
        this.progress = progress;
        this.progressColor = Color.parseColor(color);
        this.opening = openCloseProgress < 0 ? 1f : openCloseProgress;
        invalidate();
    }

    /**
     * Layout parameters that show the camera's frames, turned upright, across the full width.
     */
    public RelativeLayout.LayoutParams getPreviewLayoutParams(CameraHelper camera) {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = camera.previewHeight == 0 ? RelativeLayout.LayoutParams.MATCH_PARENT
                : width * camera.previewWidth / camera.previewHeight;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        return params;
    }

    /**
     * The top of the face circle.
     */
    public int getImageY() {
        return (int) (centerY() - radius());
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setTips(String tips) {
        this.tips = tips == null ? "" : tips;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = centerY();
        float r = radius() * opening;
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        path.addCircle(cx, cy, r, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressWidth);
        paint.setColor(progressColor);
        ring.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(ring, -90, progress, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mode == 1 ? progressColor : Color.BLACK);
        canvas.drawText(tips, cx, cy + r + progressWidth + paint.getTextSize() * 2, paint);
    }
}
