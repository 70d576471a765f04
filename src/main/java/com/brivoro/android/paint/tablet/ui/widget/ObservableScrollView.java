/*
 * Tracks whether a ScrollView sits at its top or bottom edge, recomputing two public flags on
 * every scroll change. Each flag can only become true while its matching ad-visibility flag is
 * set.
 */
package com.brivoro.android.paint.tablet.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * スクロール位置が上端・下端にあるかを保持するScrollView
 */
public class ObservableScrollView extends ScrollView {

    public boolean isTopAdVisible = true;
    public boolean isBottomAdVisible = true;
    public boolean isAtTop = false;
    public boolean isAtBottom = false;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY)
    {
        super.onScrollChanged(x, y, oldX, oldY);
        // At the top only when y is 0 and the top ad is visible; in every other case the flag is
        // cleared.
        if (y == 0 && isTopAdVisible) {
            if (!isAtTop){
                isAtTop = true;
            }
        } else {
            isAtTop = false;
        }

        // The bottom is reached when the visible height plus the offset equals the child's height.
        // An 800 px view over a 2000 px child is at the bottom at y = 1200. This check needs a
        // child at index 0.
        if (getHeight() + y == getChildAt(0).getHeight() && isBottomAdVisible){
            if (!isAtBottom) {
                isAtBottom = true;
            }
        } else {
            isAtBottom = false;
        }
    }

    /**
     * @param flag true:広告（バナー）が表示される状態
     */
    public void setIsTopAdVisible(boolean flag) {
        // Changing this does not recompute the edge flags; they update on the next scroll.
        this.isTopAdVisible = flag;
    }

    /**
     * @param flag true:広告（バナー）が表示される状態
     */
    public void setIsBottomAdVisible(boolean flag) {
        this.isBottomAdVisible = flag;
    }
}
