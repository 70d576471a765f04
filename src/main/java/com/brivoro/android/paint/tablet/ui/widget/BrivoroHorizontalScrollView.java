/*
 * Horizontal scroll view that, on every redraw, shows or hides a left and a right arrow depending
 * on how much content lies past each edge. The arrows are not held here: they are reached by
 * treating the registered listener as a ScrollIndicatorHost and going through its owner, so
 * nothing changes until setListener has been given such an object.
 */
package com.brivoro.android.paint.tablet.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import app.paint.listener.ScrollIndicatorHost;

/**
 * スクロールリスナーつきの水平スクロールビュー<br/>
 * Horizontal scroll view with scroll listener
 */
public class BrivoroHorizontalScrollView extends HorizontalScrollView {

    public ScrollListener listener;

    public BrivoroHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int offset = computeHorizontalScrollOffset();
        int range = computeHorizontalScrollRange();
        int extent = getWidth();

        // left is how far the content is scrolled past the left edge, and right is how much is
        // still hidden past the right edge; with range 1000, offset 300 and width 500, left is 300
        // and right is 200.
        int left = offset;
        int right = range - (offset + extent);
        // An arrow shows only when more than 40 pixels stay hidden on its side, so exactly 40
        // still hides it.
        int threshold = 40;

        if (listener != null) {
            if (threshold < left) {
                ((ScrollIndicatorHost) listener).owner.scrollLeftArrow.setVisibility(View.VISIBLE);
            } else {
                ((ScrollIndicatorHost) listener).owner.scrollLeftArrow.setVisibility(View.GONE);
            }
            if (threshold < right) {
                ((ScrollIndicatorHost) listener).owner.scrollRightArrow.setVisibility(View.VISIBLE);
            } else {
                ((ScrollIndicatorHost) listener).owner.scrollRightArrow.setVisibility(View.GONE);
            }
        }
    }

    public void setListener(ScrollListener listener) {
        this.listener = listener;
    }

    public interface ScrollListener {

    }

}
