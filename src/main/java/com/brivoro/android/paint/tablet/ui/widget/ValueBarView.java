/*
 * A vertical bar that paints the brightness range for the current hue and saturation, marks the
 * current value with a strip, and sets the value from where it is touched. onSizeChanged builds
 * the three rectangles that onDraw then moves up and down, so drawing needs a size first. Each
 * touch updates value, reports the hue, saturation and value to the listener, and redraws; setHSV
 * changes the state without redrawing.
 */
package com.brivoro.android.paint.tablet.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.paint.listener.HueBarListener;

/**
 * 明度を選択するバーの実装です。
 * The bar of HsvShortcut that picks the value (brightness) 0..1 from top to bottom, drawn for the
 * current hue and saturation.
 */
public class ValueBarView extends View {

    /**
     * Passed unchanged to Color.HSVToColor; value is kept in 0..1 by onTouchEvent.
     */
    public float hue = 0f;
    public float saturation = 0f;
    public float value = 0f;

    public Paint gradientPaint = new Paint();
    public Paint highlightPaint = new Paint();
    public Paint shadowPaint = new Paint();
    public HueBarListener listener = null;

    public RectF indicatorRect;
    public RectF gradientRect;
    public RectF highlightRect;

    public boolean isTouching;

    public ValueBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        highlightPaint.setColor(Color.WHITE);
        shadowPaint.setColor(0x33000000);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 101 bands for value 0 to 100 percent, from top to bottom.
        float sectionSize = getHeight() / 101f;
        // The loop below advances bottom step by step, so both edges restart at 0 on every draw.
        gradientRect.top = 0;
        gradientRect.bottom = 0;
        for (int i = 0; i < 101; i++) {
            gradientPaint.setColor(Color.HSVToColor(new float[] {hue, saturation, i / 100f}));
            // Each band starts one pixel above the previous bottom so bands overlap and leave no
            // gaps; with height 202 each band is 2 pixels tall.
            gradientRect.top = gradientRect.bottom - 1;
            gradientRect.bottom += sectionSize;
            canvas.drawRect(gradientRect, gradientPaint);
        }
        float density = getResources().getDisplayMetrics().density;
        // The 5dp strip stays inside the view: with height 400, density 2 and value 1, y is
        // min(400, 390) = 390.
        float y = Math.min(getHeight() * value, getHeight() - 5f * density);
        indicatorRect.top = y;
        indicatorRect.bottom = y + 5f * density;
        canvas.drawRect(indicatorRect, shadowPaint);
        // The white highlight sits 1dp inside the shadow strip at top and bottom.
        highlightRect.top = y + 1f * density;
        highlightRect.bottom = y + 4f * density;
        canvas.drawRect(highlightRect, highlightPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Insets per side are w/6 for the gradient, w/12 for the highlight and w/24 for the
        // shadow; with w 120 they span 20..100, 10..110 and 5..115.
        float padding = w / 6f;
        gradientRect = new RectF(padding, 0f, w - padding, 0f);
        highlightRect = new RectF(padding / 2, 0, w - padding / 2, 0);
        indicatorRect = new RectF(padding / 4, 0, w - padding / 4, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Value comes from the touch height and is clamped, so y -10 gives 0 and a y past the
        // bottom gives 1.
        float v = event.getY() / getHeight();
        if (v >= 1f) v = 1f;
        if (v <= 0) v = 0f;
        value = v;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                if (listener != null) {
                    listener.onStartTracking();
                    listener.onColorChanged(new float[] {hue, saturation, value});
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onColorChanged(new float[] {hue, saturation, value});
                }
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onColorChanged(new float[] {hue, saturation, value});
                    listener.onStopTracking();
                }
                isTouching = false;
                break;
            // Cancel ends tracking without a final color, so the listener keeps the last color it
            // was sent.
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTracking();
                }
                isTouching = false;
                break;
        }
        // Returning true keeps the following moves and the release coming to this view.
        invalidate();
        return true;
    }

    /**
     * 色相・彩度・明度を設定します。
     *
     * @param hsv 色相・彩度・明度
     */
    public void setHSV(float[] hsv) {
        // Needs at least three elements; the caller must call invalidate for the bar to show the
        // new state.
        hue = hsv[0];
        saturation = hsv[1];
        value = hsv[2];
    }

    public void setListener(HueBarListener listener) {
        this.listener = listener;
    }
}
