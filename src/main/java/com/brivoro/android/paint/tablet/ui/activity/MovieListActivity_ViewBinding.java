/*
 * Fills MovieListActivity's toolbar and list view fields by looking up their ids under the given
 * root view. unbind() sets both fields back to null and detaches the activity.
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

public class MovieListActivity_ViewBinding implements Unbinder {
  public MovieListActivity target;

  @UiThread
  public MovieListActivity_ViewBinding(MovieListActivity target, View source) {
    this.target = target;

    // Throws if either view is missing or has the wrong type. The quoted text names the field in
    // the error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mListViewMovie = Utils.findRequiredViewAsType(source, R.id.listViewMovie, "field 'mListViewMovie'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieListActivity target = this.target;
    // After the first unbind the target is null, so any repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mListViewMovie = null;
  }
}
