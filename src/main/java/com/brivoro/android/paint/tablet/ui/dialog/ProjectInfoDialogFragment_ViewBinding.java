/*
 * Binding for ProjectInfoDialogFragment that stores the target and requires the source layout to
 * hold a TextView with the team-name id.
 */
package com.brivoro.android.paint.tablet.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simpledraw.tool.R;

public class ProjectInfoDialogFragment_ViewBinding implements Unbinder {
  public ProjectInfoDialogFragment target;

  @UiThread
  public ProjectInfoDialogFragment_ViewBinding(ProjectInfoDialogFragment target,
      View source) {
    this.target = target;

    // The lookup throws when the id is missing or the view is not a TextView.
    TextView textTeamName = Utils.findRequiredViewAsType(source, R.id.text_team_name, "field 'mTextTeamName'", TextView.class);
    // the fragment has no field to receive the bound view
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
