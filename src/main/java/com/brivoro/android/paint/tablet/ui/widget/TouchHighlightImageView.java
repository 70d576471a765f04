/*
 * An ImageView that covers its whole area with a translucent white rectangle while it is pressed.
 * drawableStateChanged forces a redraw on every state change, and onDraw looks for the pressed
 * state in the drawable state. The rectangle is rebuilt in onSizeChanged to match the view's size.
 */
package com.brivoro.android.paint.tablet.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * タッチすると淡く光るImageViewです。
 *
 */
public class TouchHighlightImageView extends ImageView {
    public Rect highlightRect;
    public Paint highlightPaint;

    public TouchHighlightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        highlightPaint = new Paint();
        highlightPaint.setColor(0x1affffff);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Without this, the view would not redraw when only the pressed state changes, so the
        // highlight would not follow the touch.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The image is drawn first so the highlight sits on top of it.
        super.onDraw(canvas);

        // ボタンが押されている状態かどうかチェック、押されてたら描画
        for (int stateItem : getDrawableState()) {
            if (stateItem == android.R.attr.state_pressed) {
                canvas.drawRect(highlightRect, highlightPaint);
                break;
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Covers the full view. onDraw relies on this having run before any draw in the pressed
        // state.
        highlightRect = new Rect(0, 0, w, h);
    }

}
