/*
 * Closing the calibration screen is this listener's only effect; neither the dialog nor the
 * pressed button is read.
 */
package app.core.listener;

import android.content.DialogInterface;

import com.brivoro.android.paint.tablet.ui.activity.SonarPenCalibrationActivity;

/**
 * OK on the calibration screen's "finish?" dialog: closes the screen.
 */
public class FinishDialogListener implements DialogInterface.OnClickListener {

    public final SonarPenCalibrationActivity activity;

    public FinishDialogListener(SonarPenCalibrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
