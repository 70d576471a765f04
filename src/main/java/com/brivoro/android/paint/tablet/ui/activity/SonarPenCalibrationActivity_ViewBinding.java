/*
 * Binds the calibration screen's toolbar, calibration view, view animator, finish button and
 * status text into a SonarPenCalibrationActivity's fields, and clears them on unbind. The
 * constructor resolves each id from the given root, so the layout must be inflated first. A second
 * unbind throws because the first one nulls the target reference.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivoro.android.paint.tablet.ui.widget.CalibrateView;
import com.simpledraw.tool.R;

public class SonarPenCalibrationActivity_ViewBinding implements Unbinder {
	public SonarPenCalibrationActivity target;

	@UiThread
	public SonarPenCalibrationActivity_ViewBinding(SonarPenCalibrationActivity target, View source) {
		this.target = target;

		// Each required lookup throws if the id is absent or the view is not of the given class,
		// and the message names the quoted field.
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mCalibrationView = Utils.findRequiredViewAsType(source, R.id.view_calibration, "field 'mCalibrationView'", CalibrateView.class);
		target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.viewanimator, "field 'mViewAnimator'", ViewAnimator.class);
		target.mButtonFinishCalibration = Utils.findRequiredViewAsType(source, R.id.button_finish_calibration, "field 'mButtonFinishCalibration'", Button.class);
		target.mStatusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'mStatusText'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SonarPenCalibrationActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing the reference first is what makes a repeated call reach the exception above.
		this.target = null;

		target.mToolbar = null;
		target.mCalibrationView = null;
		target.mViewAnimator = null;
		target.mButtonFinishCalibration = null;
		target.mStatusText = null;
	}
}
