/*
 * ButterKnife binding for AnnounceListActivity: the constructor looks up the toolbar and list
 * views by id and writes them into the activity's fields. unbind clears those fields once and
 * throws if it is called a second time.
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

public class AnnounceListActivity_ViewBinding implements Unbinder {
  public AnnounceListActivity target;

  @UiThread
  public AnnounceListActivity_ViewBinding(AnnounceListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type, and names the
    // field in its message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAnnounces = Utils.findRequiredViewAsType(source, R.id.announces, "field 'mAnnounces'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnounceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mAnnounces = null;
  }
}
