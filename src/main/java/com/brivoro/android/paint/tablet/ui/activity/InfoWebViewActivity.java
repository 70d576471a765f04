/*
 * Shows one web page, named by the intent's "url" extra, in a WebView whose toolbar title follows
 * the loaded page's title. onCreate configures the WebView, clears cookies, resolves the URL
 * through AppSetup and loads it with API-key, app-key, locale and visitor-key headers. Every link
 * the page follows is stopped and opened through an ACTION_VIEW intent, so navigation leaves this
 * screen. Back and toolbar navigation ask for confirmation through showExitDialog.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import app.net.task.ApiClient;
import app.util.AppSetup;
import app.util.FileUtils;

import com.simpledraw.tool.R;

import java.util.HashMap;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;

/**
 * 各種WebViewを表示するActivity
 */
public class InfoWebViewActivity extends BaseActivity {
    public static final String TAG = InfoWebViewActivity.class.getSimpleName();
    public WebView webView;
    /**
     * Kept as a field because onPageFinished sets the title after each load.
     */
    public Toolbar toolbar;

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_web_view_with_toolbar);

        // setup top app bar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showExitDialog();
                    }
                });

        webView = (WebView) this.findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUserAgentString(ApiClient.getUserAgent());
        CookieManager cookieManager = CookieManager.getInstance();
        // Session and persistent cookies are cleared before the page loads; no completion callback
        // is requested.
        cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookies(null);

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");

        String finalUrl = AppSetup.resolveUrl(getApplicationContext(), url);
        String apiKey = ApiClient.getToken(getApplicationContext());
        Locale locale = Locale.getDefault();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Brivoro-Api-Key", apiKey);
        headers.put("X-Brivoro-App-Key", "YOUR_APP_KEY");
        headers.put("X-Brivoro-Locale", locale.toString());
        // The visitor key is the extra header here; the other three headers match the tab
        // screen's.
        headers.put("X-Brivoro-Visitor-Key", FileUtils.getVisitorKey());

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished load, including the first, so the toolbar shows the
                // page's own title.
                toolbar.setTitle(view.getTitle());
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                // Returns true for every URL, so only the initial loadUrl shows inside this view.
                // Programmatic loadUrl calls do not pass through this method.
                view.stopLoading();
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }
        });

        webView.loadUrl(finalUrl, headers);
    }

    /**
     * Uses the "exit_message" extra when it is non-empty, else the default text. Cancel only
     * dismisses the dialog.
     */
    public final void showExitDialog() {
        Intent intent = getIntent();
        String message = intent.getStringExtra("exit_message");
        if (StringUtils.isEmpty(message)) {
            message = getString(R.string.message_close);
        }
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(getString(R.string.close), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
