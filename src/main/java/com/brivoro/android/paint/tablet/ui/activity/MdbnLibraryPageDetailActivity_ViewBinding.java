/*
 * Connects a MdbnLibraryPageDetailActivity to its toolbar, thumbnail, description and four buttons
 * by resource id under the source view. unbind sets those seven fields back to null and drops the
 * activity. Each lookup throws if its id is missing from the layout. The activity's updateViews
 * returns early when some of these fields are null, which is the state unbind leaves behind.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simpledraw.tool.R;

public class MdbnLibraryPageDetailActivity_ViewBinding implements Unbinder {
  public MdbnLibraryPageDetailActivity target;

  @UiThread
  public MdbnLibraryPageDetailActivity_ViewBinding(MdbnLibraryPageDetailActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mThumbnail = Utils.findRequiredViewAsType(source, R.id.page_thumbnail, "field 'mThumbnail'", ImageView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.page_description, "field 'mDescription'", TextView.class);
    target.mOpenWebUrl = Utils.findRequiredViewAsType(source, R.id.open_web_url, "field 'mOpenWebUrl'", Button.class);
    target.mOpenVideoUrl = Utils.findRequiredViewAsType(source, R.id.open_video_url, "field 'mOpenVideoUrl'", Button.class);
    target.mDownload = Utils.findRequiredViewAsType(source, R.id.mdp_download, "field 'mDownload'", Button.class);
    target.mRecent = Utils.findRequiredViewAsType(source, R.id.mdp_recent, "field 'mRecent'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MdbnLibraryPageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.mToolbar = null;
    target.mThumbnail = null;
    target.mDescription = null;
    target.mOpenWebUrl = null;
    target.mOpenVideoUrl = null;
    target.mDownload = null;
    target.mRecent = null;
  }
}
