package sonarpen.listener;

/**
 * What the pen's calibration reports to its screen: each connection state (2 and 3 mean a pen is
 * connected) and the end of a calibration.
 */
public interface CalibrationListener {

    void onConnectionStateChanged(int state);

    void onCalibrationFinished();
}
