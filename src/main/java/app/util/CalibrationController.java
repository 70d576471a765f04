package app.util;

import android.content.Context;

import com.brivoro.android.paint.tablet.ui.widget.CanvasView;

import common.callback.FailureCallback;

/**
 * Holds the pen connection of the paint screen: the canvas the pen draws on and the manager that
 * reports the connection status. No pen device is reached here, so a connection attempt reports
 * that no pen was found and the controller stays disconnected.
 */
public class CalibrationController {

    /**
     * The pen connection's state and the listener its status goes to.
     */
    public static class PenManager {
        public FailureCallback statusListener;
        public boolean connected;
        public int status = -1;

        public void reportStatus(int status) {
            this.status = status;
            if (statusListener != null) {
                statusListener.onSonarPenStatus(status);
            }
        }
    }

    public final Context context;
    public final PenManager manager = new PenManager();
    public CanvasView canvasView;

    public CalibrationController(Context context) {
        this.context = context;
    }

    public void attach(CanvasView canvasView) {
        this.canvasView = canvasView;
    }

    /**
     * Tries to connect. Without a pen device the status is -1 (not found).
     */
    public void connect() {
        manager.connected = false;
        manager.reportStatus(-1);
    }

    public void disconnect() {
        manager.connected = false;
    }

    public boolean isConnected() {
        return manager.connected;
    }
}
