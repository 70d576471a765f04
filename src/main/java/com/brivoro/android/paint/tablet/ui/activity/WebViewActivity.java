/*
 * Shows a web page in a WebView under a toolbar, sending app identity headers with every page it
 * loads. onCreate configures the view, clears all cookies, resolves the start URL through AppSetup
 * and loads it with the headers. The WebViewClient handles each later navigation itself: a close
 * URL finishes the activity, and some URLs go to an external browser or to UrlOpener. The rest are
 * resolved again, stamped with an accessTime query parameter and reloaded with fresh headers. Back
 * presses and the toolbar's navigation icon both go through a confirmation dialog before
 * finishing.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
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
import app.util.AnalyticsLogger;
import app.util.AppSetup;
import app.util.FileUtils;
import app.util.UrlOpener;

import com.simpledraw.tool.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class WebViewActivity extends BaseActivity {

	/**
	 * Constant
	 */
	public static final String TAG = WebViewActivity.class.getSimpleName();

	/**
	 * Assigned in onCreate once the layout is set.
	 */
	public WebView webView;

	/**
	 * 引数を指定して {@link Intent} を生成します。
	 *
	 * @param context  コンテキスト
	 * @param url      URL
	 * @param subTitle サブタイトル(null可)
	 * @return {@link Intent}
	 */
	public static Intent createIntent(Context context, String url, String subTitle) {
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", subTitle);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 画面の設定
		setContentView(R.layout.layout_web_view_with_toolbar);

		// ツールバーのセットアップ
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handleNavigationClick(WebViewActivity.this);
			}
		});

		// タイトルバー
		String title = getIntent().getStringExtra("title");
		// A null or empty title keeps the toolbar title from the layout.
		if (!StringUtils.isEmpty(title)) {
			toolbar.setTitle(title);
		}

		webView = (WebView) findViewById(R.id.webView);
		WebSettings webSettings = webView.getSettings();
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
		// LOAD_NO_CACHE fetches every page from the network. Together with the accessTime
		// parameter added below, each navigation also gets a distinct URL.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setUserAgentString(ApiClient.getUserAgent());

		// Clear the cookies
		CookieManager cookieManager = CookieManager.getInstance();
		// Both session and persistent cookies are removed before the first load, so each opening
		// starts without cookies. The null arguments mean no completion callback.
		cookieManager.removeSessionCookies(null);
		cookieManager.removeAllCookies(null);

		// Determine the URL
		String url = AppSetup.resolveUrl(getApplicationContext(), getIntent().getStringExtra("url"));

		// Request headers
		final String apiKey = ApiClient.getToken(getApplicationContext());
		// The locale header uses Locale.toString of the default at this moment, for example
		// "ja_JP".
		Locale locale = Locale.getDefault();
		Map<String, String> defaultHeaders = new HashMap<>();
		defaultHeaders.put("X-Brivoro-Api-Key", apiKey);
		defaultHeaders.put("X-Brivoro-App-Key", "YOUR_APP_KEY");
		defaultHeaders.put("X-Brivoro-Locale", locale.toString());
		defaultHeaders.put("X-Brivoro-Visitor-Key", FileUtils.getVisitorKey());

		// Prepare the WebViewClient
		webView.setWebViewClient(new WebViewClient() {

			// Returning true on every path means the WebView never follows a link on its own.
			// Headers passed to loadUrl apply only to that one request, so each navigation is
			// reloaded here to carry them again.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// Close the screen on the close URL
				if (url.equals("publish://close")) {
					// Matched by exact string before any URL resolution.
					finish();
					return true;
				}

				// Check if the url should be opened in external browser
				if (AppSetup.isExternalBrowserUrl(url)) {
					// Stops any load in progress before the URL is handed to another app.
					view.stopLoading();
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
					return true;
				}

				if (AppSetup.isDetailPageUrl(url)) {
					view.stopLoading();
					// Logs the event, with 16 as its first argument, before UrlOpener opens the
					// URL.
					AnalyticsLogger.sendWebPageOpenDetailEvent(16, url);
					UrlOpener.openUrl(WebViewActivity.this, url);
					return true;
				}

				// Request headers
				Locale locale = Locale.getDefault();
				// Headers are rebuilt on every navigation, so the locale and visitor key are read
				// again each time.
				Map<String, String> defaultHeaders = new HashMap<>();
				defaultHeaders.put("X-Brivoro-Api-Key", apiKey);
				defaultHeaders.put("X-Brivoro-App-Key", "YOUR_APP_KEY");
				defaultHeaders.put("X-Brivoro-Locale", locale.toString());
				defaultHeaders.put("X-Brivoro-Visitor-Key", FileUtils.getVisitorKey());
				// Resolved only after the special-case checks, so those checks see the URL exactly
				// as the page supplied it.
				url = AppSetup.resolveUrl(getApplicationContext(), url);

				// Append the access time before the anchor
				String actualUrl;
				String anchor;
				if (url.contains("#")) {
					// A limit of 2 splits on the first '#' only, and the anchor keeps that '#' and
					// everything after it. For example, "page#a#b" gives actualUrl "page" and
					// anchor "#a#b", so accessTime lands before the fragment.
					String[] split = url.split("#", 2);
					actualUrl = split[0];
					anchor = url.substring(actualUrl.length(), url.length());
				} else {
					actualUrl = url;
					anchor = "";
				}
				final Uri uri = Uri.parse(actualUrl);
				// For example, "page?x=1#top" has query "x=1" and becomes
				// "page?x=1&accessTime=<millis>#top", while "page" alone gets "?accessTime=".
				if (uri.getQuery() == null) {
					view.loadUrl(actualUrl + "?accessTime=" + System.currentTimeMillis() + anchor, defaultHeaders);
				} else {
					view.loadUrl(actualUrl + "&accessTime=" + System.currentTimeMillis() + anchor, defaultHeaders);
				}

				return true;
			}
		});
		// The first load uses the headers built above, but gets no accessTime parameter.
		webView.loadUrl(url, defaultHeaders);
	}

	@Override
	public void onBackPressed() {
		// Back never leaves directly; it always asks first.
		showExitDialog();
	}

	public static void handleNavigationClick(WebViewActivity target) {
		target.showExitDialog();
	}

	public final void showExitDialog() {

		// メッセージを取得
		String exitMessage = getIntent().getStringExtra("exit_message");
		// The text comes from an "exit_message" extra, which createIntent does not set. A null or
		// empty value falls back to the default close message.
		if (StringUtils.isEmpty(exitMessage)) {
			exitMessage = getString(R.string.message_close);
		}

		// ダイアログを生成
		new AlertDialog.Builder(this)
				.setMessage(exitMessage)
				.setPositiveButton(getString(R.string.close), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Only the positive button finishes. Cancel has no listener and just
						// dismisses the dialog.
						finish();
					}
				})
				.setNegativeButton(R.string.cancel, null)
				.show();
	}
}
