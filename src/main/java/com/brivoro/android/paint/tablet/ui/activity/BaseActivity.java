package com.brivoro.android.paint.tablet.ui.activity;

import com.brarorix.sonarpen.SonarPenActivity;

/**
 * Base class of the app's activities: each takes the SonarPen's input (SonarPenActivity).
 */
public class BaseActivity extends SonarPenActivity {
}
