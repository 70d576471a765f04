/*
 * Shows two web pages, one per tab, in a single WebView. onCreate wires up the toolbar, both tab
 * layouts and the WebView, then highlights the second tab and loads its page. A tab click runs
 * selectTab to recolor the icons and labels, then loadPage to pick that tab's URL, resolve it
 * through AppSetup and load it with API-key, app-key and locale headers. loadPage also installs a
 * WebViewClient that closes the screen on a close URL and hands external and detail links to other
 * handlers. It reloads every other link itself, with the same headers and an accessTime query
 * parameter. Back and toolbar navigation both go through showExitDialog instead of closing at
 * once.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.net.task.ApiClient;
import app.util.AnalyticsLogger;
import app.util.AppSetup;
import app.util.UrlOpener;

import com.simpledraw.tool.R;

import java.util.HashMap;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;

/**
 * 各種WebViewを表示するActivity
 */
public class HeaderTabWebViewActivity extends BaseActivity {
    public static final String TAG = HeaderTabWebViewActivity.class.getSimpleName();
    public WebView webView;
    public LinearLayout tab1Layout;
    public LinearLayout tab2Layout;
    public ImageView comicsIcon;
    public TextView comicsText;
    public ImageView artIcon;
    public TextView artText;
    /**
     * Read once in onCreate. selectTab gives the chosen tab's icon and label this color and keeps
     * the other tab white.
     */
    public int accentColor;
    /**
     * When true, loadPage ignores the tab and loads the intent's "url" extra instead. onCreate
     * resets this to false, and createIntent also sends false.
     */
    public boolean testMode = false;

    /**
     * Builds the launching intent. "title" becomes the toolbar title only when it is non-empty.
     * "url" is read by loadPage only in test mode, so in normal use the tab URLs come from string
     * resources.
     */
    public static Intent createIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, HeaderTabWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("test_mode", false);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity directly; the user must confirm in the exit dialog
        // first.
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_web_view_with_tabheader);

        // setup top app bar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showExitDialog();
                    }
                });

        // Note: タイトルを設定
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // A missing or empty title leaves the toolbar title unchanged.
        if (!StringUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        }

        testMode = false;

        // setup tabs
        accentColor = getResources().getColor(R.color.accent);

        // Note: タブ1クリック時の処理
        tab1Layout = (LinearLayout) this.findViewById(R.id.linearLayoutTab1);
        // Both tab listeners pass view.getId(), which is the tab layout's own id, so selectTab and
        // loadPage compare against the same ids they receive.
        tab1Layout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectTab(view.getId());
                        loadPage(getApplicationContext(), view.getId());
                    }
                });

        // Note: タブ2クリック時の処理
        tab2Layout = (LinearLayout) this.findViewById(R.id.linearLayoutTab2);
        tab2Layout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectTab(view.getId());
                        loadPage(getApplicationContext(), view.getId());
                    }
                });

        comicsIcon = (ImageView) this.findViewById(R.id.imageViewComics);
        comicsText = (TextView) this.findViewById(R.id.textViewComics);

        artIcon = (ImageView) this.findViewById(R.id.imageViewArt);
        artText = (TextView) this.findViewById(R.id.textViewArt);

        webView = (WebView) this.findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        // Wide viewport plus overview mode fit the page to the screen width. Pinch zoom stays on
        // while the on-screen zoom buttons are hidden.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Skipping the cache, together with the accessTime parameter added to followed links,
        // makes each load go to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUserAgentString(ApiClient.getUserAgent());
        CookieManager cookieManager = CookieManager.getInstance();
        // Both session and persistent cookies are cleared before the first load, so the page
        // starts without cookies left by earlier WebView use. The null arguments mean no
        // completion callback is requested.
        cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookies(null);

        // The second tab is the default: it is highlighted and its page is loaded before any
        // click.
        selectTab(R.id.linearLayoutTab2);
        loadPage(getApplicationContext(), R.id.linearLayoutTab2);
    }

    public final void loadPage(Context context, int id) {
        // Only tab 1's id selects the contents URL; tab 2's id or any other id selects the
        // pictures URL.
        String url = id != R.id.linearLayoutTab1
                ? context.getString(R.string.brivoro_myPictures_url)
                : context.getString(R.string.brivoro_myContents_url);

        if (testMode) {
            Intent intent = getIntent();
            String title = intent.getStringExtra("url");
            url = title;
        }
        // The URL is resolved and the token is read on each call, so a token change between tab
        // clicks is picked up on the next click.
        String finalUrl = AppSetup.resolveUrl(getApplicationContext(), url);
        String apiKey = ApiClient.getToken(getApplicationContext());
        Locale locale = Locale.getDefault();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Brivoro-Api-Key", apiKey);
        headers.put("X-Brivoro-App-Key", "YOUR_APP_KEY");
        headers.put("X-Brivoro-Locale", locale.toString());
        headers.toString();

        // Each loadPage call replaces the previous client. The new one captures this call's
        // apiKey, so later link clicks reuse the token read here.
        webView.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Note: 閉じるURLの場合は画面を終了
                        if (url.equals("publish://close")) {
                            finish();
                            return true;
                        }
                        // Note: 外部ブラウザで開くURLの場合
                        if (AppSetup.isExternalBrowserUrl(url)) {
                            view.stopLoading();
                            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            return true;
                        }
                        // Detail links log an analytics event with the fixed value 16 and the URL,
                        // then open through UrlOpener with this activity as context.
                        if (AppSetup.isDetailPageUrl(url)) {
                            view.stopLoading();
                            AnalyticsLogger
                                    .sendWebPageOpenDetailEvent(16,
                                            url);
                            UrlOpener.openUrl(HeaderTabWebViewActivity.this, url);
                            return true;
                        }

                        Locale locale = Locale.getDefault();
                        HashMap<String, String> headers = new HashMap<>();
                        headers.put("X-Brivoro-Api-Key", apiKey);
                        headers.put("X-Brivoro-App-Key", "YOUR_APP_KEY");
                        headers.put("X-Brivoro-Locale", locale.toString());
                        String resolvedUrl = AppSetup.resolveUrl(getApplicationContext(), url);
                        String anchor = "";
                        // Splitting off the fragment first keeps accessTime before it. Example:
                        // "a/page?x=1#top" gives anchor "#top" and becomes
                        // "a/page?x=1&accessTime=<millis>#top". "a/page" has no query, so it
                        // becomes "a/page?accessTime=<millis>".
                        if (resolvedUrl.contains("#")) {
                            int index = resolvedUrl.indexOf("#");
                            anchor = resolvedUrl.substring(index);
                            resolvedUrl = resolvedUrl.substring(0, index);
                        }
                        Uri tmpUri = Uri.parse(resolvedUrl);
                        if (tmpUri.getQuery() == null) {
                            resolvedUrl += "?accessTime=" + System.currentTimeMillis() + anchor;
                        } else {
                            resolvedUrl += "&accessTime=" + System.currentTimeMillis() + anchor;
                        }
                        view.loadUrl(resolvedUrl, headers);

                        // Returning true means the WebView does not load the original URL itself;
                        // the loadUrl above, with headers, is the only load.
                        return true;
                    }
                });
        // The first load of a tab uses finalUrl as resolved, with no accessTime parameter.
        webView.loadUrl(finalUrl, headers);
    }

    /**
     * An "exit_message" extra replaces the default close message when it is non-empty. The cancel
     * button has no listener and only dismisses the dialog.
     */
    public final void showExitDialog() {
        Intent intent = getIntent();
        String message = intent.getStringExtra("exit_message");
        if (StringUtils.isEmpty(message)) {
            message = getString(R.string.message_close);
        }
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(
                        getString(R.string.close),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Resets both tabs to white, then tints only the matching tab. An unknown id leaves both tabs
     * white.
     */
    public final void selectTab(int id) {
        comicsIcon.setColorFilter(Color.WHITE);
        artIcon.setColorFilter(Color.WHITE);
        comicsText.setTextColor(Color.WHITE);
        artText.setTextColor(Color.WHITE);
        switch (id) {
            case R.id.linearLayoutTab1:
                comicsIcon.setColorFilter(this.accentColor);
                comicsText.setTextColor(this.accentColor);
                break;
            case R.id.linearLayoutTab2:
                artIcon.setColorFilter(this.accentColor);
                artText.setTextColor(this.accentColor);
                break;
            default:
                break;
        }
    }
}
