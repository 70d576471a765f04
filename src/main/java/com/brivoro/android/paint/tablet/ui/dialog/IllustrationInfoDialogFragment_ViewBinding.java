/*
 * Binds the layout views of IllustrationInfoDialogFragment: the constructor finds five views in
 * source by id and stores them in the fragment's public fields, and unbind sets those fields back
 * to null.
 */
package com.brivoro.android.paint.tablet.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simpledraw.tool.R;

public class IllustrationInfoDialogFragment_ViewBinding implements Unbinder {
  public IllustrationInfoDialogFragment target;

  @UiThread
  public IllustrationInfoDialogFragment_ViewBinding(IllustrationInfoDialogFragment target,
      View source) {
    // Kept so that unbind can reach the same fragment later.
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in the message.
    target.mTextTeamName = Utils.findRequiredViewAsType(source, R.id.text_team_name, "field 'mTextTeamName'", TextView.class);
    target.mEdittextTitle = Utils.findRequiredViewAsType(source, R.id.edittext_title, "field 'mEdittextTitle'", EditText.class);
    target.mEdittextDescription = Utils.findRequiredViewAsType(source, R.id.edittext_description, "field 'mEdittextDescription'", EditText.class);
    target.mButtonNetworkError = Utils.findRequiredViewAsType(source, R.id.button_network_error, "field 'mButtonNetworkError'", Button.class);
    target.mViewanimator = Utils.findRequiredViewAsType(source, R.id.viewanimator, "field 'mViewanimator'", ViewAnimator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IllustrationInfoDialogFragment target = this.target;
    // The first unbind nulls target, so a second call reaches this throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTeamName = null;
    target.mEdittextTitle = null;
    target.mEdittextDescription = null;
    target.mButtonNetworkError = null;
    target.mViewanimator = null;
  }
}
