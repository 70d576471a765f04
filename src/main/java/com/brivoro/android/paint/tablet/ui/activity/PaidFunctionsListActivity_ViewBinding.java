/*
 * Looks up the toolbar and the list view by id in the given source view and stores them into the
 * activity's fields. unbind clears both fields again, and it can succeed only once.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simpledraw.tool.R;

public class PaidFunctionsListActivity_ViewBinding implements Unbinder {
    public PaidFunctionsListActivity target;

    @UiThread
    public PaidFunctionsListActivity_ViewBinding(PaidFunctionsListActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mOthers = Utils.findRequiredViewAsType(source, R.id.listViewOthers, "field 'mOthers'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaidFunctionsListActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mOthers = null;
    }
}
