/*
 * Looks up NewAccountFinishActivity's toolbar and four text views in the given root view and
 * stores them in the activity's fields, then clears those fields again on unbind. The constructor
 * runs once against the inflated layout. After that, unbind may be called once, and a second call
 * throws.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simpledraw.tool.R;

public class NewAccountFinishActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  public NewAccountFinishActivity target;

  @UiThread
  public NewAccountFinishActivity_ViewBinding(NewAccountFinishActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the layout or the view is not
    // of the requested class, so a layout mismatch surfaces at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextEmail = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'mTextEmail'", TextView.class);
    target.mButtonClose = Utils.findRequiredViewAsType(source, R.id.button_close, "field 'mButtonClose'", TextView.class);
    target.mButtonInformation1 = Utils.findRequiredViewAsType(source, R.id.button_information1, "field 'mButtonInformation1'", TextView.class);
    target.mButtonInformation2 = Utils.findRequiredViewAsType(source, R.id.button_information2, "field 'mButtonInformation2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAccountFinishActivity target = this.target;
    // The target is copied to a local and this.target nulled before the fields are cleared, so a
    // repeated unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTextEmail = null;
    target.mButtonClose = null;
    target.mButtonInformation1 = null;
    target.mButtonInformation2 = null;
  }
}
