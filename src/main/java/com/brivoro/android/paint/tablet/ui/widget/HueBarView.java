/*
 * Vertical hue slider that draws a top-to-bottom band of 361 hue stripes with a marker at the
 * current hue and turns touch height into a hue from 0 to 360. It stores a full hue, saturation
 * and value triple, but touch only changes hue; saturation and value are carried along from setHSV
 * so getColor and the listener callbacks report a complete color. The drawing rectangles are
 * created in onSizeChanged with their horizontal insets, and onDraw only moves their vertical
 * edges, so drawing depends on a size change having happened first. The dragging flag spans one
 * touch gesture.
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
 * 色相スライダーウィジェット<br/>
 * Hue slider widget
 */
public class HueBarView extends View {

    /**
     * Hue in degrees; touch handling keeps it between 0 and 360.
     */
    public float hue = 0;
    public float saturation = 100;
    public float value = 100;
    /**
     * Created in onSizeChanged; onDraw rewrites only top and bottom.
     */
    public RectF hueRect;
    public RectF markerRect;
    public RectF shadowRect;
    public HueBarListener listener = null;

    public Paint gradientPaint;
    public Paint markerPaint;
    public Paint shadowPaint;
    public boolean dragging;

    public HueBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gradientPaint = new Paint();

        markerPaint = new Paint();
        markerPaint.setColor(Color.WHITE);

        shadowPaint = new Paint();
        // Translucent black for the shadow band behind the marker.
        shadowPaint.setColor(0x33000000);
    }

    /**
     * カラーを返します.
     * @return カラー値
     */
    public int getColor() {
        return Color.HSVToColor(new float[]{hue, saturation, value});
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    @Override
    public void onDraw(Canvas canvas) {

        // Each of the 361 stripes is a 361st of the height tall; a 722-pixel view gives 2-pixel
        // stripes.
        float pixels = (float) getHeight() / 361;
        hueRect.top = 0;
        hueRect.bottom = 0;
        for (int i=0; i<361; ++i) {
            int color = Color.HSVToColor(new float[]{(float)i * 1, 100, 100});
            gradientPaint.setColor(color);
            float bottom = hueRect.bottom;
            // Each stripe starts one pixel above the previous stripe's bottom, so neighbours
            // overlap and no gap shows between them.
            hueRect.top = bottom - 1;
            hueRect.bottom = bottom + pixels;
            canvas.drawRect(hueRect, gradientPaint);
        }

        float scale = getResources().getDisplayMetrics().density;
        // The marker top is proportional to hue: hue 180 on a 720-pixel view puts it at 360.
        float top = getHeight() * hue / 360;
        // At hue 360 the top would equal the height, so it is pulled up to keep the 5dp shadow
        // band inside the view.
        top = Math.min(top, getHeight() - 5 * scale);
        shadowRect.top = top;
        shadowRect.bottom = top + 5 * scale;
        canvas.drawRect(shadowRect, shadowPaint);

        // The white marker is a 3dp strip centred inside the 5dp shadow.
        markerRect.top = top + 1 * scale;
        markerRect.bottom = top + 4 * scale;
        canvas.drawRect(markerRect, markerPaint);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        // With width 60 the gradient spans 10 to 50, the marker 5 to 55 and the shadow 2.5 to
        // 57.5, so marker and shadow stick out past the gradient.
        hueRect = new RectF(width/6f, 0, width - width/6f, 0);
        markerRect = new RectF(width/6f/2, 0, width - width/6f/2, 0);
        shadowRect = new RectF(width/6f/4, 0, width - width/6f/4, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float top;

        {
            float pixels = getHeight() / 360f;
            // Touch y is converted to degrees at height/360 pixels per degree; y 360 on a
            // 720-pixel view gives hue 180.
            top = (event.getY() / pixels );
        }

        hue = top;
        // Touches above or below the bar still yield a hue, clamped to 0 or 360.
        if (hue >= 360) {
            hue = 360;
        }
        if (hue <= 0) {
            hue = 0;
        }

        switch(event.getAction()) {
            // dragging stays true from DOWN until UP or CANCEL, and HsvShortcut.setColor ignores
            // outside colors while it is set.
            case MotionEvent.ACTION_DOWN:
                this.dragging = true;
                // Listeners get start-tracking before the first color, and on UP or CANCEL the
                // final color before stop-tracking.
                if (listener != null) {
                    listener.onStartTracking();
                    listener.onColorChanged(new float[]{hue, saturation, value});
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onColorChanged(new float[]{hue, saturation, value});
                    listener.onStopTracking();
                }
                this.dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onColorChanged(new float[]{hue, saturation, value});
                }
                break;
        }

        // Redraws on every event so the marker follows the finger, and returns true to keep
        // receiving the rest of the gesture.
        invalidate();
        return true;
    }

    /**
     * 現在のHSVを設定します.
     * @param hsv HSV値
     */
    public void setHSV(float[] hsv) {
        // Reads the first three entries only and does not redraw; callers such as
        // HsvShortcut.setColor invalidate afterwards.
        hue = hsv[0];
        saturation = hsv[1];
        value = hsv[2];
    }

    public void setListener(HueBarListener listener) {
        this.listener = listener;
    }

}
