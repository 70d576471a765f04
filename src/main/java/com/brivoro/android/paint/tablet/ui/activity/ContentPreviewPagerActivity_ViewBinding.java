/*
 * Wires the activity's five annotated view fields to views looked up in a given root view, and
 * clears them again on unbind.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivoro.android.paint.tablet.ui.widget.HackyViewPager;
import com.simpledraw.tool.R;

public class ContentPreviewPagerActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind, and cleared so a second unbind can be detected.
     */
    public ContentPreviewPagerActivity target;

    @UiThread
    public ContentPreviewPagerActivity_ViewBinding(ContentPreviewPagerActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given ID and type, and the quoted field
        // name is used in the error when it does not.
        target.mHackyViewPager = Utils.findRequiredViewAsType(source, R.id.hackyViewPager, "field 'mHackyViewPager'", HackyViewPager.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'mTextViewName'", TextView.class);
        target.mTextViewUpdateAt = Utils.findRequiredViewAsType(source, R.id.textViewUpdateAt, "field 'mTextViewUpdateAt'", TextView.class);
        target.mTextViewPage = Utils.findRequiredViewAsType(source, R.id.textViewPage, "field 'mTextViewPage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContentPreviewPagerActivity target = this.target;
        // A second call throws, because the target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.mHackyViewPager = null;
        target.mToolbar = null;
        target.mTextViewName = null;
        target.mTextViewUpdateAt = null;
        target.mTextViewPage = null;
    }
}
