/*
 * Connects a MdbnLibraryBookListActivity to its toolbar, book list, request button and
 * swipe-refresh layout, each found by id under the source view. unbind clears them again, and each
 * lookup throws if its id is missing. After unbind the four fields are null, and the activity's
 * request callbacks test for that before updating the UI.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simpledraw.tool.R;

public class MdbnLibraryBookListActivity_ViewBinding implements Unbinder {
  public MdbnLibraryBookListActivity target;

  @UiThread
  public MdbnLibraryBookListActivity_ViewBinding(MdbnLibraryBookListActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBookList = Utils.findRequiredViewAsType(source, R.id.mdbn_library_book_list, "field 'mBookList'", ListView.class);
    target.mButtonRequest = Utils.findRequiredViewAsType(source, R.id.mdbn_library_request_button, "field 'mButtonRequest'", Button.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MdbnLibraryBookListActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mBookList = null;
    target.mButtonRequest = null;
    target.mSwipeRefresh = null;
  }
}
