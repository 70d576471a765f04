/*
 * Shows the bundled licence HTML from the app's assets in a WebView under a toolbar titled from
 * resources. The navigation icon finishes the activity directly, with no confirmation dialog.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.simpledraw.tool.R;

/**
 * Licence Page
 */
public class LicenceActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_web_view_with_toolbar);

        // setup top app bar
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.licence);
        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });


        final WebView webView = (WebView) this.findViewById(R.id.webView);
        webView.loadUrl("file:///android_asset/licence.html");
    }

}
