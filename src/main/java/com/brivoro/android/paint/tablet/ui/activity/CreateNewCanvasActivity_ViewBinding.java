/*
 * Attaches the canvas-creation screen's views to the fields of a CreateNewCanvasActivity through
 * ButterKnife. The constructor looks up each view by id in the given root view and assigns it to
 * its field. unbind clears those same fields and the target reference, so a binding can be unbound
 * only once.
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

import com.brivoro.android.paint.tablet.ui.widget.BannerAdFrameLayout;
import com.simpledraw.tool.R;

public class CreateNewCanvasActivity_ViewBinding implements Unbinder {
  public CreateNewCanvasActivity target;

  /**
   * Every lookup is required. If an id is missing, or its view is not the expected type,
   * findRequiredViewAsType throws with the quoted field name in its message, so a layout mismatch
   * fails at bind time.
   */
  @UiThread
  public CreateNewCanvasActivity_ViewBinding(CreateNewCanvasActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mButtonCanvasSizeEdit = Utils.findRequiredViewAsType(source, R.id.buttonCanvasSizeEdit, "field 'mButtonCanvasSizeEdit'", Button.class);
    target.mTextCanvasWidth = Utils.findRequiredViewAsType(source, R.id.textCanvasWidth, "field 'mTextCanvasWidth'", TextView.class);
    target.mTextCanvasHeight = Utils.findRequiredViewAsType(source, R.id.textCanvasHeight, "field 'mTextCanvasHeight'", TextView.class);
    target.mTextCanvasDpi = Utils.findRequiredViewAsType(source, R.id.textCanvasDpi, "field 'mTextCanvasDpi'", TextView.class);
    target.mButtonBaseComplete = Utils.findRequiredViewAsType(source, R.id.buttonBaseComplete, "field 'mButtonBaseComplete'", Button.class);
    target.mTextPixelSize = Utils.findRequiredViewAsType(source, R.id.textPixelSize, "field 'mTextPixelSize'", TextView.class);
    target.mAdFrame = Utils.findRequiredViewAsType(source, R.id.adViewBottom, "field 'mAdFrame'", BannerAdFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before the fields. A second unbind call then finds null and
    // throws IllegalStateException instead of succeeding silently.
    CreateNewCanvasActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mButtonCanvasSizeEdit = null;
    target.mTextCanvasWidth = null;
    target.mTextCanvasHeight = null;
    target.mTextCanvasDpi = null;
    target.mButtonBaseComplete = null;
    target.mTextPixelSize = null;
    target.mAdFrame = null;
  }
}
