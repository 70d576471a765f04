package com.brarorix.sonarpen;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Plain stand-in for the part of the SonarPen that senses the pen through the audio jack (these
 * machines have no pen and no jack to listen on). It reports the connection state and the
 * pressure value that a test or a run feeds it (feedState, feedPressure), and tells the listeners
 * of each fed state; it does nothing by itself. The states are the pen's: 2 and 3 mean a pen is
 * connected, -3 to 1 and 4 to 8 that none is; -1 until a state is fed. Pressure runs from 0 (tip
 * not pressed) to 1.
 */
public final class SonarPenSensor {

    public interface Listener {
        void onStateChanged(int state);
    }

    private static final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    private static volatile int state = -1;
    private static volatile float pressure;

    private SonarPenSensor() {
    }

    public static void feedState(int newState) {
        state = newState;
        for (Listener listener : listeners) {
            listener.onStateChanged(newState);
        }
    }

    public static void feedPressure(float newPressure) {
        pressure = newPressure;
    }

    public static int getState() {
        return state;
    }

    public static float getPressure() {
        return pressure;
    }

    public static void addListener(Listener listener) {
        listeners.add(listener);
    }

    public static void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}
