package com.github.suzukihr.smoothcolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.color.picker.event.HueListener;

/**
 * Replaces the SmoothColorPicker library's hue ring overlay (the library is served by no registry
 * here): the marker of the chosen hue on CircleHueView's ring. Touching the ring picks the hue
 * at the touch's angle and tells the listener.
 */
public class CircleHueOverlayView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float strokeWidth = 1f;
    private float hue;
    private boolean dragging;
    private HueListener listener;

    public CircleHueOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
    }

    public void setListener(HueListener listener) {
        this.listener = listener;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    /** The hue, 0 to 360. */
    public float getHue() {
        return hue;
    }

    public void setHue(float hue) {
        this.hue = ((hue % 360f) + 360f) % 360f;
        invalidate();
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - strokeWidth / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        if (r <= 0) {
            return;
        }
        double angle = Math.toRadians(hue);
        float x = getWidth() / 2f + (float) (Math.cos(angle) * r);
        float y = getHeight() / 2f + (float) (Math.sin(angle) * r);
        paint.setStrokeWidth(Math.max(2f, strokeWidth / 8f));
        canvas.drawCircle(x, y, strokeWidth / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Only a touch on the ring starts a drag; the box inside has its own overlay.
                double distance = Math.hypot(dx, dy);
                float r = radius();
                if (distance < r - strokeWidth || distance > r + strokeWidth) {
                    return false;
                }
                dragging = true;
                if (listener != null) {
                    listener.onStart();
                }
                pick(dx, dy);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    pick(dx, dy);
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (listener != null) {
                        listener.onEnd();
                    }
                }
                return true;
            default:
                return dragging;
        }
    }

    private void pick(float dx, float dy) {
        setHue((float) Math.toDegrees(Math.atan2(dy, dx)));
        if (listener != null) {
            listener.onHueChanged(hue, true);
        }
    }
}
