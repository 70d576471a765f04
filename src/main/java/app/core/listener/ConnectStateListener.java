package app.core.listener;

import app.net.task.ConnectTask;

import com.brivoro.android.paint.tablet.ui.activity.SonarPenCalibrationActivity;

/**
 * The calibration screen's state-listening task, once the pen is connected: it ends the
 * "connecting" step (orientation and dialog restored), shows the pen's connection state and
 * listens again, until the screen is gone.
 */
public class ConnectStateListener implements ConnectTask.ConnectCallback {

    public final SonarPenCalibrationActivity activity;

    public ConnectStateListener(SonarPenCalibrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(activity.new DismissDialogRunnable());
        activity.onConnectionStateChanged(activity.calibration.manager.status);
        SonarPenCalibrationActivity.startConnectTask(activity);
    }
}
