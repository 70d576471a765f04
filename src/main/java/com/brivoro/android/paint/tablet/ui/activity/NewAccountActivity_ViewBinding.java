/*
 * Fills the twelve fields of NewAccountActivity that ButterKnife binds, by looking up each view id
 * under the given root view. Each lookup is type-checked. unbind() sets every one of those fields
 * back to null and detaches the activity, and a second unbind throws.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivoro.android.paint.tablet.ui.widget.BannerAdFrameLayout;
import com.simpledraw.tool.R;

public class NewAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. Null means the bindings have already been
   * released.
   */
  public NewAccountActivity target;

  @UiThread
  public NewAccountActivity_ViewBinding(NewAccountActivity target, View source) {
    this.target = target;

    // Every lookup throws if its id is missing from the layout or the view is not of the stated
    // class. The quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLoginButton = Utils.findRequiredViewAsType(source, R.id.button_login, "field 'mLoginButton'", Button.class);
    target.mNewAccountButton = Utils.findRequiredViewAsType(source, R.id.button_new_account, "field 'mNewAccountButton'", Button.class);
    target.mEditTextNickname = Utils.findRequiredViewAsType(source, R.id.edittext_nickname, "field 'mEditTextNickname'", EditText.class);
    // The activity later reassigns this field from the same id, so both lookups resolve to the
    // same view.
    target.mEditTextId = Utils.findRequiredViewAsType(source, R.id.edittext_id, "field 'mEditTextId'", EditText.class);
    target.mEditTextIdAgain = Utils.findRequiredViewAsType(source, R.id.edittext_id_again, "field 'mEditTextIdAgain'", EditText.class);
    target.mEditTextPassword = Utils.findRequiredViewAsType(source, R.id.edittext_password, "field 'mEditTextPassword'", EditText.class);
    target.mPasswordVisible = Utils.findRequiredViewAsType(source, R.id.imagebuttonPasswordVisible, "field 'mPasswordVisible'", ImageButton.class);
    target.mCheckAgreement = Utils.findRequiredViewAsType(source, R.id.check_agreement, "field 'mCheckAgreement'", CheckBox.class);
    target.mTextAgreement = Utils.findRequiredViewAsType(source, R.id.text_agreement, "field 'mTextAgreement'", TextView.class);
    target.mImageLoginGuide = Utils.findRequiredViewAsType(source, R.id.image_login_guide, "field 'mImageLoginGuide'", ImageView.class);
    // The ad frame must be a BannerAdFrameLayout, because the activity reads its ad id and banner
    // size from it.
    target.mAdFrame = Utils.findRequiredViewAsType(source, R.id.adViewBottom, "field 'mAdFrame'", BannerAdFrameLayout.class);
    target.mLayoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mLayoutProgress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAccountActivity target = this.target;
    // Because the target is nulled on the first call, the activity's own null check on mUnbinder
    // is what keeps onDestroy from reaching this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any listener still running that touches
    // them would hit a null.
    target.mToolbar = null;
    target.mLoginButton = null;
    target.mNewAccountButton = null;
    target.mEditTextNickname = null;
    target.mEditTextId = null;
    target.mEditTextIdAgain = null;
    target.mEditTextPassword = null;
    target.mPasswordVisible = null;
    target.mCheckAgreement = null;
    target.mTextAgreement = null;
    target.mImageLoginGuide = null;
    target.mAdFrame = null;
    target.mLayoutProgress = null;
  }
}
