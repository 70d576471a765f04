/*
 * Connects AwesomeShortcut's eight button fields to the views inside its inflated layout, and
 * disconnects them again. The constructor looks up each required id under the source view and
 * assigns the typed result straight into the widget's fields. unbind() clears the widget reference
 * and then nulls each field, and a second call throws because the reference is already null.
 */
package com.brivoro.android.paint.tablet.ui.widget;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simpledraw.tool.R;

public class AwesomeShortcut_ViewBinding implements Unbinder {
  public AwesomeShortcut target;

  @UiThread
  public AwesomeShortcut_ViewBinding(AwesomeShortcut target, View source) {
    this.target = target;

    target.mButtonAwesomeShortcut = Utils.findRequiredViewAsType(source, R.id.button_awesome_shortcut, "field 'mButtonAwesomeShortcut'", Button.class);
    target.mButtonSetMarkPoint = Utils.findRequiredViewAsType(source, R.id.button_set_mark_point, "field 'mButtonSetMarkPoint'", Button.class);
    target.mButtonClearMarkPoint = Utils.findRequiredViewAsType(source, R.id.button_clear_mark_point, "field 'mButtonClearMarkPoint'", Button.class);
    target.mButtonSetEdgeKeep = Utils.findRequiredViewAsType(source, R.id.button_set_edge_keep, "field 'mButtonSetEdgeKeep'", Button.class);
    target.mButtonClearEdgeKeep = Utils.findRequiredViewAsType(source, R.id.button_clear_edge_keep, "field 'mButtonClearEdgeKeep'", Button.class);
    target.mButtonAwesomeAddKoma = Utils.findRequiredViewAsType(source, R.id.button_awesome_add_koma, "field 'mButtonAwesomeAddKoma'", Button.class);
    target.mButtonAwesomeUndoLine = Utils.findRequiredViewAsType(source, R.id.button_awesome_undo_line, "field 'mButtonAwesomeUndoLine'", Button.class);
    target.mButtonAwesomeFixLine = Utils.findRequiredViewAsType(source, R.id.button_awesome_fix_line, "field 'mButtonAwesomeFixLine'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwesomeShortcut target = this.target;
    // The null reference left by an earlier unbind() is what makes a repeated call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the widget's button fields are null, so refreshForTool must not be called until
    // the widget is bound again.
    target.mButtonAwesomeShortcut = null;
    target.mButtonSetMarkPoint = null;
    target.mButtonClearMarkPoint = null;
    target.mButtonSetEdgeKeep = null;
    target.mButtonClearEdgeKeep = null;
    target.mButtonAwesomeAddKoma = null;
    target.mButtonAwesomeUndoLine = null;
    target.mButtonAwesomeFixLine = null;
  }
}
