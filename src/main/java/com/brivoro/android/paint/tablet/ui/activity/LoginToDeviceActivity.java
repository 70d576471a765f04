/*
 * Activity with no layout of its own. Its onCreate and onActivityResult only call the
 * AppCompatActivity versions, so it shows nothing of its own and does not act on returned results.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class LoginToDeviceActivity extends AppCompatActivity {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
