/*
 * Draws a vertical saturation gradient for a fixed hue, with a marker at the current saturation,
 * and turns touches into a new saturation. onSizeChanged builds the three rectangles that onDraw
 * reuses, so drawing depends on a size having been set first. Touch down, move and up each report
 * the full HSV array to an optional listener, with start and stop calls around the drag. setHSV
 * stores values without redrawing.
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
 * 彩度を選択するバーの実装です。
 *
 */
public class SaturationBarView extends View {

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

    public SaturationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        highlightPaint.setColor(Color.WHITE);
        shadowPaint.setColor(0x33000000);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draws 101 bands from saturation 0 at the top to 1 at the bottom, each one height/101
        // tall.
        float sectionSize = getHeight() / 101f;
        gradientRect.top = 0;
        gradientRect.bottom = 0;
        for (int i = 0; i < 101; i++) {
            int addColor = Color.HSVToColor(new float[] {hue, i * 1f / 100f, 100});
            gradientPaint.setColor(addColor);
            // Each band starts one pixel above the previous band's bottom, so the bands overlap
            // and fractional heights leave no gaps.
            gradientRect.top = gradientRect.bottom - 1;
            gradientRect.bottom += sectionSize;
            canvas.drawRect(gradientRect, gradientPaint);
        }
        float density = getResources().getDisplayMetrics().density;
        float y = getHeight() * saturation;
        // Keeps the 5 dp marker inside the view when saturation is near 1.
        y = Math.min(y, getHeight()-5f*density);
        indicatorRect.top = y;
        indicatorRect.bottom = y + 5f*density;
        canvas.drawRect(indicatorRect, shadowPaint);
        // A 3 dp white strip drawn inside the 5 dp shadow marker, starting 1 dp below its top.
        highlightRect.top = y + 1f*density;
        highlightRect.bottom = y + 4f*density;
        canvas.drawRect(highlightRect, highlightPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For a 60 px width the insets give a gradient from 10 to 50, a highlight from 5 to 55 and
        // a marker from 2.5 to 57.5, so the marker extends past the gradient on both sides.
        float padding = w / 6f;
        gradientRect = new RectF(0f+padding, 0f, w-padding, 0f);
        highlightRect = new RectF(0+padding/2, 0, w-padding/2, 0);
        indicatorRect = new RectF(0+padding/4, 0, w-padding/4, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Works out to y divided by height, so y 50 on a 200 px bar gives 0.25. The clamps below
        // pin the value when a drag leaves the view.
        float s = event.getY() / (getHeight() / 100f) / 100f;
        if (s >= 1f) s = 1f;
        if (s <= 0) s = 0f;
        // Saturation is set before the switch, so every action, including ones not listed, moves
        // the marker on the invalidate below.
        saturation = s;

        switch(event.getAction()) {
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
                // タッチ中フラグを切り替える
                isTouching = false;
                break;
        }
        invalidate();
        // Returning true keeps the gesture's later events coming to this view.
        return true;
    }

    /**
     * 色相・彩度・明度を設定します。
     *
     * @param hsv 色相・彩度・明度
     */
    public void setHSV(float[] hsv) {
        // There is no invalidate here, so the marker moves only on the next draw.
        hue = hsv[0];
        saturation = hsv[1];
        value = hsv[2];
    }

    /**
     * 色選択が行われたときのリスナーを指定します。
     *
     * @param listener 色選択が行われたときのリスナー
     */
    public void setListener(HueBarListener listener){
        this.listener = listener;
    }

}
