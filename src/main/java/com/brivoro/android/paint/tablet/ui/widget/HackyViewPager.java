/*
 * ViewPager whose paging can be switched off with setLocked. While locked is true it neither
 * intercepts nor handles touch events, so swipes cannot change the page.
 */
package com.brivoro.android.paint.tablet.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HackyViewPager extends ViewPager {

    public boolean locked = false;

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!locked) {
            // An IllegalArgumentException thrown by the base interception is swallowed and treated
            // as not intercepting.
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                return false;
            }
        }
        else return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The short-circuit keeps a locked pager from passing the event to the base class at all.
        return !locked && super.onTouchEvent(ev);
    }

    /**
     * スクロール遷移を無効にします.<br/>
     * Disables scroll transition.
     * @param locked true:無効 false:有効 / true: disabled false: enabled
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

}
