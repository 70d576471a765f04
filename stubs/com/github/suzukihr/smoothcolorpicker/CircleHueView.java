package com.github.suzukihr.smoothcolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * Replaces the SmoothColorPicker library's hue ring (the library is served by no registry here):
 * a ring of all hues around the view's centre, hue 0 (red) at three o'clock, going clockwise.
 */
public class CircleHueView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float strokeWidth = 1f;

    public CircleHueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - strokeWidth / 2f;
        if (radius <= 0) {
            return;
        }
        int[] colors = new int[7];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.HSVToColor(new float[]{i * 60f % 360f, 1f, 1f});
        }
        paint.setShader(new SweepGradient(cx, cy, colors, null));
        paint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
