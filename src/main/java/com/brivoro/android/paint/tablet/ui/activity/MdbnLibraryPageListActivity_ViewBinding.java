/*
 * Fills the activity's bound view fields by looking up each view id under the given root view.
 * unbind() sets those fields back to null and detaches this binding from the activity.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simpledraw.tool.R;

public class MdbnLibraryPageListActivity_ViewBinding implements Unbinder {
  public MdbnLibraryPageListActivity target;

  @UiThread
  public MdbnLibraryPageListActivity_ViewBinding(MdbnLibraryPageListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mPageList = Utils.findRequiredViewAsType(source, R.id.mdbn_library_page_list, "field 'mPageList'", ListView.class);
    target.mImageViewBanne = Utils.findRequiredViewAsType(source, R.id.book_banner, "field 'mImageViewBanne'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MdbnLibraryPageListActivity target = this.target;
    // The target is cleared on the first call, so a second unbind fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mPageList = null;
    target.mImageViewBanne = null;
  }
}
