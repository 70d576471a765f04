/*
 * Connects a MaintenanceActivity to the views of its inflated layout and later disconnects it. The
 * constructor looks up a toolbar, one text view and eleven buttons by resource id under the given
 * source view and writes each into a public field of the activity. unbind clears those same fields
 * and drops the activity. The activity's view fields can be used only between these two calls, and
 * unbind may run once per binding.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simpledraw.tool.R;

public class MaintenanceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind, so a null value marks a binding that has
   * already been released.
   */
  public MaintenanceActivity target;

  /**
   * Each lookup goes through ButterKnife's Utils, which finds the view by id and casts it to the
   * requested class. If a required id is absent from the source hierarchy it throws, and the
   * quoted field name in the message identifies which field failed.
   */
  @UiThread
  public MaintenanceActivity_ViewBinding(MaintenanceActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.textExportFilePath = Utils.findRequiredViewAsType(source, R.id.text_export_file_path, "field 'textExportFilePath'", TextView.class);
    target.buttonLocalFileCopy = Utils.findRequiredViewAsType(source, R.id.button_local_file_copy, "field 'buttonLocalFileCopy'", Button.class);
    target.buttonLocalFileClear = Utils.findRequiredViewAsType(source, R.id.button_local_file_clear, "field 'buttonLocalFileClear'", Button.class);
    target.mButtonResetNoAdItem = Utils.findRequiredViewAsType(source, R.id.button_reset_no_ad_item, "field 'mButtonResetNoAdItem'", Button.class);
    target.mButtonResetPostArtworkDate = Utils.findRequiredViewAsType(source, R.id.button_reset_post_artwork_date, "field 'mButtonResetPostArtworkDate'", Button.class);
    target.mButtonLaunchWebView = Utils.findRequiredViewAsType(source, R.id.button_launch_web_view, "field 'mButtonLaunchWebView'", Button.class);
    target.mButtonLaunchWebViewTab = Utils.findRequiredViewAsType(source, R.id.button_launch_web_view_tab, "field 'mButtonLaunchWebViewTab'", Button.class);
    target.mButtonLaunchWebViewInfo = Utils.findRequiredViewAsType(source, R.id.button_launch_web_view_info, "field 'mButtonLaunchWebViewInfo'", Button.class);
    target.mButtonLaunchNotificationCreate = Utils.findRequiredViewAsType(source, R.id.button_launch_notification_create, "field 'mButtonLaunchNotificationCreate'", Button.class);
    target.mButtonResetLastAnnouncesPopupDate = Utils.findRequiredViewAsType(source, R.id.button_reset_last_announces_popup_date, "field 'mButtonResetLastAnnouncesPopupDate'", Button.class);
    target.mButtonResetLastAnnouncesReadDate = Utils.findRequiredViewAsType(source, R.id.button_reset_last_announces_read_date, "field 'mButtonResetLastAnnouncesReadDate'", Button.class);
    target.mButtonResetLastInAppReview = Utils.findRequiredViewAsType(source, R.id.button_reset_last_in_app_review, "field 'mButtonResetLastInAppReview'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenanceActivity target = this.target;
    // A second call finds target null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity once unbind has
    // run.
    this.target = null;

    // Nulling every view field keeps the activity from holding views after unbind, so code that
    // runs later must check these fields for null.
    target.mToolbar = null;
    target.textExportFilePath = null;
    target.buttonLocalFileCopy = null;
    target.buttonLocalFileClear = null;
    target.mButtonResetNoAdItem = null;
    target.mButtonResetPostArtworkDate = null;
    target.mButtonLaunchWebView = null;
    target.mButtonLaunchWebViewTab = null;
    target.mButtonLaunchWebViewInfo = null;
    target.mButtonLaunchNotificationCreate = null;
    target.mButtonResetLastAnnouncesPopupDate = null;
    target.mButtonResetLastAnnouncesReadDate = null;
    target.mButtonResetLastInAppReview = null;
  }
}
