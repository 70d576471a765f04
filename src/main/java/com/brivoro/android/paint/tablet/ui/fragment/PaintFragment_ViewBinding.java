/*
 * Assigns twelve bound view fields of PaintFragment from its inflated layout: the canvas, the
 * floating, tool and command menus, the brush, layer and material palettes, two shortcut widgets,
 * the breaking panel, a status text and a ViewAnimator. As the Unbinder, it nulls the same fields
 * again when unbind is called.
 */
package com.brivoro.android.paint.tablet.ui.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivoro.android.paint.tablet.ui.widget.AwesomeShortcut;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;
import com.brivoro.android.paint.tablet.ui.widget.BrushPalette;
import com.brivoro.android.paint.tablet.ui.widget.BrushShortcut;
import com.brivoro.android.paint.tablet.ui.widget.CanvasView;
import com.brivoro.android.paint.tablet.ui.widget.CommandMenu;
import com.brivoro.android.paint.tablet.ui.widget.FloatingMenu;
import com.brivoro.android.paint.tablet.ui.widget.LayerPalette;
import com.brivoro.android.paint.tablet.ui.widget.MaterialPalette;
import com.brivoro.android.paint.tablet.ui.widget.ToolMenu;
import com.simpledraw.tool.R;

public class PaintFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are set; becomes null once unbind has run.
   */
  public PaintFragment target;

  @UiThread
  public PaintFragment_ViewBinding(PaintFragment target, View source) {
    this.target = target;

    target.mCanvasView = Utils.findRequiredViewAsType(source, R.id.canvasview, "field 'mCanvasView'", CanvasView.class);
    target.mFloatingMenu = Utils.findRequiredViewAsType(source, R.id.floatingMenu, "field 'mFloatingMenu'", FloatingMenu.class);
    target.mToolMenu = Utils.findRequiredViewAsType(source, R.id.toolMenu, "field 'mToolMenu'", ToolMenu.class);
    target.mBrushShortcut = Utils.findRequiredViewAsType(source, R.id.brushShortcut, "field 'mBrushShortcut'", BrushShortcut.class);
    target.mBrushPalette = Utils.findRequiredViewAsType(source, R.id.brushpalette, "field 'mBrushPalette'", BrushPalette.class);
    target.mLayerPalette = Utils.findRequiredViewAsType(source, R.id.layerpalette, "field 'mLayerPalette'", LayerPalette.class);
    target.mMaterialPalette = Utils.findRequiredViewAsType(source, R.id.materialpalette, "field 'mMaterialPalette'", MaterialPalette.class);
    target.mTextViewCircleSeekBarStatus = Utils.findRequiredViewAsType(source, R.id.textView_circle_seek_bar_status, "field 'mTextViewCircleSeekBarStatus'", TextView.class);
    target.mAwesomeShortcut = Utils.findRequiredViewAsType(source, R.id.awesomeShortcut, "field 'mAwesomeShortcut'", AwesomeShortcut.class);
    target.mCommandMenu = Utils.findRequiredViewAsType(source, R.id.commandMenu, "field 'mCommandMenu'", CommandMenu.class);
    target.mBreakingPanel = Utils.findRequiredViewAsType(source, R.id.breakingPanel, "field 'mBreakingPanel'", BreakingPanel.class);
    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.viewanimator, "field 'mViewAnimator'", ViewAnimator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and then cleared first, so a second unbind throws instead of nulling the
    // fields twice; after this, all of the fragment's painting views are null and must not be
    // used.
    PaintFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCanvasView = null;
    target.mFloatingMenu = null;
    target.mToolMenu = null;
    target.mBrushShortcut = null;
    target.mBrushPalette = null;
    target.mLayerPalette = null;
    target.mMaterialPalette = null;
    target.mTextViewCircleSeekBarStatus = null;
    target.mAwesomeShortcut = null;
    target.mCommandMenu = null;
    target.mBreakingPanel = null;
    target.mViewAnimator = null;
  }
}
