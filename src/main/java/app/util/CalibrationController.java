package app.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.brarorix.sonarpen.SonarPenSensor;
import com.brarorix.sonarpen.SonarPenUtilities;
import com.brivoro.android.paint.tablet.ui.widget.CalibrateView;
import com.brivoro.android.paint.tablet.ui.widget.CanvasView;

import common.callback.FailureCallback;
import sonarpen.listener.CalibrationListener;

/**
 * Holds the pen connection of the paint screen and of the calibration screen: while connected it
 * listens to the pen (SonarPenSensor) and the manager reports each connection status; on the
 * calibration screen the pen's touches reach the CalibrateView as stylus touches with the pen's
 * pressure, and finishing stores the pressure range measured there.
 */
public class CalibrationController implements SonarPenSensor.Listener {

    /**
     * The pen connection's state and the listeners its status goes to.
     */
    public class PenManager {
        public FailureCallback statusListener;
        public CalibrationListener listener;
        public boolean connected;
        public int status = -1;

        public void reportStatus(int status) {
            this.status = status;
            if (statusListener != null) {
                statusListener.onSonarPenStatus(status);
            }
            if (listener != null) {
                listener.onConnectionStateChanged(status);
            }
        }

        /**
         * Stores the lightest and the firmest pressure measured on the calibrate view.
         */
        public void finishCalibration() {
            if (calibrateView != null) {
                FileUtils.prefs(context).edit()
                        .putFloat("pref_sonarpen_min_pressure", calibrateView.minPressure)
                        .putFloat("pref_sonarpen_max_pressure", calibrateView.maxPressure)
                        .apply();
            }
            if (listener != null) {
                listener.onCalibrationFinished();
            }
        }
    }

    public final Context context;
    public final PenManager manager = new PenManager();
    public final SonarPenUtilities pen;
    public CanvasView canvasView;
    public CalibrateView calibrateView;

    public CalibrationController(Context context) {
        this.context = context;
        this.pen = new SonarPenUtilities(context);
    }

    public void attach(CanvasView canvasView) {
        this.canvasView = canvasView;
    }

    public void setCalibrateView(CalibrateView calibrateView) {
        this.calibrateView = calibrateView;
        calibrateView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return view.onTouchEvent(pen.processTouchEvent(event));
            }
        });
    }

    /**
     * Starts listening to the pen and reports its present state.
     */
    public void connect() {
        SonarPenSensor.addListener(this);
        pen.start();
        manager.connected = true;
        manager.reportStatus(SonarPenSensor.getState());
    }

    public void disconnect() {
        SonarPenSensor.removeListener(this);
        pen.stop();
        manager.connected = false;
    }

    public boolean isConnected() {
        return manager.connected;
    }

    @Override
    public void onStateChanged(int state) {
        manager.reportStatus(state);
    }
}
