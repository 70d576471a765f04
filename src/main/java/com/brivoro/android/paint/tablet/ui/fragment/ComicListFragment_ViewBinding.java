/*
 * Fills ComicListFragment's nine bound view fields from the inflated view and clears them on
 * unbind; ButterKnife.bind in onCreateView and unbinder.unbind in onDestroyView rely on this
 * pairing. Each lookup checks both id and type, so a layout that lacks any of the nine views fails
 * in the constructor.
 */
package com.brivoro.android.paint.tablet.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.ViewAnimator;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simpledraw.tool.R;

public class ComicListFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind, so it records whether the bindings are
     * still live.
     */
    public ComicListFragment fragment;

    @UiThread
    public ComicListFragment_ViewBinding(ComicListFragment fragment, View view) {

        this.fragment = fragment;

        // findRequiredViewAsType throws when the id is absent or its view has a different class,
        // so a mismatched layout fails at bind time instead of at first use.
        fragment.mListViewComic = Utils.findRequiredViewAsType(view, R.id.listViewComic, "field 'mListViewComic'", ListView.class);
        fragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        fragment.mViewAnimator = Utils.findRequiredViewAsType(view, R.id.viewAnimator, "field 'mViewAnimator'", ViewAnimator.class);
        fragment.mButtonNetworkError = Utils.findRequiredViewAsType(view, R.id.button_network_error, "field 'mButtonNetworkError'", Button.class);
        fragment.mButtonNoItem = Utils.findRequiredViewAsType(view, R.id.button_no_item, "field 'mButtonNoItem'", Button.class);
        fragment.mButtonLogin = Utils.findRequiredViewAsType(view, R.id.button_login, "field 'mButtonLogin'", Button.class);
        fragment.mSpinner = Utils.findRequiredViewAsType(view, R.id.spin_team_list, "field 'mSpinner'", Spinner.class);
        fragment.buttonAboutCloud = Utils.findRequiredViewAsType(view, R.id.text_button_about_cloud, "field 'buttonAboutCloud'", Button.class);
        fragment.buttonSignup = Utils.findRequiredViewAsType(view, R.id.text_button_signup, "field 'buttonSignup'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {

        ComicListFragment fragment = this.fragment;
        // A second unbind throws; after the first call every field below is null, and retryLoading
        // in the fragment checks mViewAnimator for exactly that.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");

        this.fragment = null;

        fragment.mListViewComic = null;
        fragment.mSwipeRefreshLayout = null;
        fragment.mViewAnimator = null;
        fragment.mButtonNetworkError = null;
        fragment.mButtonNoItem = null;
        fragment.mButtonLogin = null;
        fragment.mSpinner = null;
        fragment.buttonAboutCloud = null;
        fragment.buttonSignup = null;
    }
}
