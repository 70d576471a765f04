package com.github.suzukihr.smoothcolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Replaces the SmoothColorPicker library's saturation/value overlay (the library is served by no
 * registry here): the marker of the chosen saturation (left to right) and value (bottom to top)
 * on SvView's box. Touching the box picks them and tells the listener.
 */
public class SvOverlayView extends View {

    /** Told when a drag on the box starts, moves and ends. */
    public interface SvListener {
        void onStart();

        void onEnd();

        void onSvChanged(float saturation, float value, boolean fromUser);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float saturation;
    private float value = 1f;
    private boolean dragging;
    private SvListener listener;

    public SvOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
    }

    public void setListener(SvListener listener) {
        this.listener = listener;
    }

    /** The saturation, 0 to 1. */
    public float getSaturation() {
        return saturation;
    }

    /** The value, 0 to 1. */
    public float getValue() {
        return value;
    }

    public void setSv(float saturation, float value) {
        this.saturation = clamp(saturation);
        this.value = clamp(value);
        invalidate();
    }

    private static float clamp(float f) {
        return Math.max(0f, Math.min(1f, f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF box = SvView.box(getWidth(), getHeight());
        if (box.width() <= 0) {
            return;
        }
        float x = box.left + saturation * box.width();
        float y = box.top + (1f - value) * box.height();
        paint.setColor(value > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(x, y, Math.max(6f, box.width() / 30f), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RectF box = SvView.box(getWidth(), getHeight());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!box.contains(event.getX(), event.getY())) {
                    return false;
                }
                dragging = true;
                if (listener != null) {
                    listener.onStart();
                }
                pick(box, event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    pick(box, event);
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

    private void pick(RectF box, MotionEvent event) {
        setSv((event.getX() - box.left) / box.width(), 1f - (event.getY() - box.top) / box.height());
        if (listener != null) {
            listener.onSvChanged(saturation, value, true);
        }
    }
}
