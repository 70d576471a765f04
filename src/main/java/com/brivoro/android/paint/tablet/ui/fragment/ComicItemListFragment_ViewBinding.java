/*
 * Fills and clears ComicItemListFragment's five bound view fields: the constructor looks each one
 * up by id and type in the inflated view, and unbind sets them all back to null.
 */
package com.brivoro.android.paint.tablet.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ViewAnimator;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simpledraw.tool.R;

/**
 * ButterKnife.bind in the fragment returns this object, and the fragment keeps it to call unbind
 * from onDestroyView.
 */
public class ComicItemListFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind, so it records whether the bindings are
     * still live.
     */
    public ComicItemListFragment fragment;

    @UiThread
    public ComicItemListFragment_ViewBinding(ComicItemListFragment fragment, View view) {

        this.fragment = fragment;

        // findRequiredViewAsType throws when the id is absent or the view has another class, so a
        // layout without one of these views fails at bind time instead of at first use.
        fragment.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        fragment.mGridviewComicItemList = Utils.findRequiredViewAsType(view, R.id.gridviewComicItemList, "field 'mGridviewComicItemList'", GridView.class);
        fragment.mSwipeLayout = Utils.findRequiredViewAsType(view, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        fragment.mButtonNetworkError = Utils.findRequiredViewAsType(view, R.id.button_network_error, "field 'mButtonNetworkError'", Button.class);
        fragment.mViewAnimator = Utils.findRequiredViewAsType(view, R.id.viewAnimator, "field 'mViewAnimator'", ViewAnimator.class);
    }

    @CallSuper
    @Override
    public void unbind() {

        ComicItemListFragment fragment = this.fragment;
        // Because the reference is cleared before the fields, a second unbind throws instead of
        // silently doing nothing.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.mToolbar = null;
        fragment.mGridviewComicItemList = null;
        fragment.mSwipeLayout = null;
        fragment.mButtonNetworkError = null;
        fragment.mViewAnimator = null;
    }
}
