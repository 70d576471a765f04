/*
 * Sets the fragment's view animator and grid fields from a root view and clears them again on
 * unbind. Utils.findRequiredViewAsType throws if either view is missing or of another type, so the
 * constructor fails rather than leaving a field null.
 */
package com.brivoro.android.paint.tablet.ui.fragment;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.srain.cube.views.GridViewWithHeaderAndFooter;
import com.simpledraw.tool.R;

public class CommentStampFragment_ViewBinding implements Unbinder {
    public CommentStampFragment target;

    @UiThread
    public CommentStampFragment_ViewBinding(CommentStampFragment target, View source) {
        this.target = target;

        target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.viewAnimator, "field 'mViewAnimator'", ViewAnimator.class);
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridViewStamps, "field 'mGridView'", GridViewWithHeaderAndFooter.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentStampFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind call hits the check above
        // and throws.
        this.target = null;

        target.mViewAnimator = null;
        target.mGridView = null;
    }
}
