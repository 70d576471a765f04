/*
 * Binds the sign-up screen's views into the matching fields of an SnsSignUpActivity and later
 * releases them. The constructor resolves each view by id from the given root and assigns it to
 * the target, so the activity's layout must already be inflated. unbind drops the target reference
 * and nulls the view fields it lists, and it can run only once per binding.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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

public class SnsSignUpActivity_ViewBinding implements Unbinder {
	/**
	 * Holds the activity being bound. The constructor sets it and unbind nulls it, and a null
	 * value means the bindings were already cleared.
	 */
	public SnsSignUpActivity target;

	/**
	 * Each lookup searches source for the id and casts the result to the given class.
	 * ButterKnife's Utils throws an IllegalStateException naming the quoted field when a required
	 * view is missing or has the wrong type, so a layout that lacks one of these ids fails here
	 * instead of later through a null field.
	 */
	@UiThread
	public SnsSignUpActivity_ViewBinding(SnsSignUpActivity target, View source) {
		this.target = target;

		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mTextMailConfirmationHint = Utils.findRequiredViewAsType(source, R.id.text_mail_confirmation_hint, "field 'mTextMailConfirmationHint'", TextView.class);
		target.mImageProfile = Utils.findRequiredViewAsType(source, R.id.image_profile, "field 'mImageProfile'", ImageView.class);
		target.mTextAccountName = Utils.findRequiredViewAsType(source, R.id.text_account_name, "field 'mTextAccountName'", TextView.class);
		target.mTextEmailRequired = Utils.findRequiredViewAsType(source, R.id.text_email_required, "field 'mTextEmailRequired'", TextView.class);
		target.mTextEmail = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'mTextEmail'", TextView.class);
		target.mEditTextId = Utils.findRequiredViewAsType(source, R.id.edittext_id, "field 'mEditTextId'", EditText.class);
		target.mEditTextNickname = Utils.findRequiredViewAsType(source, R.id.edittext_nickname, "field 'mEditTextNickname'", EditText.class);
		target.mCheckAgreement = Utils.findRequiredViewAsType(source, R.id.check_agreement, "field 'mCheckAgreement'", CheckBox.class);
		target.mTextAgreement = Utils.findRequiredViewAsType(source, R.id.text_agreement, "field 'mTextAgreement'", TextView.class);
		target.mButtonRegister = Utils.findRequiredViewAsType(source, R.id.button_register, "field 'mButtonRegister'", TextView.class);
		target.mAdFrame = Utils.findRequiredViewAsType(source, R.id.adViewBottom, "field 'mAdFrame'", BannerAdFrameLayout.class);
		target.mLayoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mLayoutProgress'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// The target is copied to a local before this.target is cleared. The fields below can then
		// still be nulled, while a second call to unbind sees null and throws.
		SnsSignUpActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mTextMailConfirmationHint = null;
		target.mImageProfile = null;
		target.mTextAccountName = null;
		target.mTextEmailRequired = null;
		target.mTextEmail = null;
		target.mEditTextId = null;
		target.mEditTextNickname = null;
		target.mCheckAgreement = null;
		target.mTextAgreement = null;
		target.mButtonRegister = null;
		target.mAdFrame = null;
		target.mLayoutProgress = null;
	}
}
