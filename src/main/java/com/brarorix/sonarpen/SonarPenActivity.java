/*
 * Base activity that passes all touch and key input through a SonarPenUtilities helper, which is
 * created in onCreate and must exist before any event arrives. When handlesInput is set, onResume
 * starts the helper and onPause stops it, so the helper runs only while the activity is in the
 * foreground.
 */
package com.brarorix.sonarpen;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

public class SonarPenActivity extends AppCompatActivity {
    /**
     * When true, onResume forces the helper on and returns early, so the paused flag is left as it
     * was.
     */
    public boolean forceActive = false;
    public boolean handlesInput = true;
    public SonarPenUtilities utilities;

    @Override
    public void onResume() {
        super.onResume();
        if (this.handlesInput) {
            if (this.forceActive) {
                SonarPenUtilities sonarPenUtilities = this.utilities;
                sonarPenUtilities.enabled = true;
                sonarPenUtilities.start();
                return;
            }
            SonarPenUtilities sonarPenUtilities2 = this.utilities;
            // Without forceActive, the helper's default enabled state is restored and paused is
            // cleared before start.
            sonarPenUtilities2.enabled = sonarPenUtilities2.defaultEnabled;
            sonarPenUtilities2.paused = false;
            sonarPenUtilities2.start();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The dispatched event is whatever processTouchEvent returns, not the raw event, so the
        // helper can alter the event the views receive.
        return super.dispatchTouchEvent(this.utilities.processTouchEvent(ev));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.utilities = new SonarPenUtilities(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A key event the helper consumes is reported as handled and never reaches the default
        // activity handling.
        if (this.utilities.handleKeyEvent(event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (this.utilities.handleKeyEvent(event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() {
        // This stop is guarded by the same handlesInput check as the start in onResume.
        if (this.handlesInput) {
            this.utilities.stop();
        }
        super.onPause();
    }
}
