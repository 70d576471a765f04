/*
 * Fills ImportListActivity's three @BindView fields from a root view and clears them again, as
 * ButterKnife.bind(this) and Unbinder.unbind() in that activity require. Each lookup throws if the
 * view is missing or has the wrong type.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simpledraw.tool.R;

public class ImportListActivity_ViewBinding implements Unbinder {
  public ImportListActivity target;

  @UiThread
  public ImportListActivity_ViewBinding(ImportListActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.textExportFilePath = Utils.findRequiredViewAsType(source, R.id.text_export_file_path, "field 'textExportFilePath'", TextView.class);
    target.mlistViewFile = Utils.findRequiredViewAsType(source, R.id.listViewFile, "field 'mlistViewFile'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportListActivity target = this.target;
    // Unbinding works once: target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.textExportFilePath = null;
    target.mlistViewFile = null;
  }
}
