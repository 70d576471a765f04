/*
 * Looks up NotificationCreateActivity's three buttons in the given root view and stores them in
 * the activity's fields; unbind nulls them again. The constructor runs once after the layout is
 * set, and unbind is allowed only once.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simpledraw.tool.R;

public class NotificationCreateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  public NotificationCreateActivity target;

  @UiThread
  public NotificationCreateActivity_ViewBinding(NotificationCreateActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not a Button.
    target.mButtonCreate = Utils.findRequiredViewAsType(source, R.id.button_create, "field 'mButtonCreate'", Button.class);
    target.mButtonCreateTypePkg = Utils.findRequiredViewAsType(source, R.id.button_create_type_pkg, "field 'mButtonCreateTypePkg'", Button.class);
    target.mButtonCallNotificationView = Utils.findRequiredViewAsType(source, R.id.button_call_notification_view, "field 'mButtonCallNotificationView'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationCreateActivity target = this.target;
    // Nulling this.target before clearing the fields makes any repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonCreate = null;
    target.mButtonCreateTypePkg = null;
    target.mButtonCallNotificationView = null;
  }
}
