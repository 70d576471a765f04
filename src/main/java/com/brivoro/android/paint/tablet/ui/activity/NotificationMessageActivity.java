/*
 * Shows a message screen filled from the intent extras title, message, url and opentype. Its
 * single detail button logs an analytics event, then opens the URL either in WebViewActivity or
 * through UrlOpener, and finishes the screen. createIntent and onCreate must agree on the extra
 * keys.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.util.AnalyticsLogger;
import app.util.UrlOpener;

import com.simpledraw.tool.R;

public class NotificationMessageActivity extends BaseActivity {

	/**
	 * 起動用のコンテキストと開くURLを渡してIntentを生成します。
	 *
	 * @param context
	 *            コンテキスト
	 * @return 生成したIntent
	 */
	public static Intent createIntent(Context context, String title, String message, String url, String openType) {
		// The keys "title", "message", "url" and "opentype" are the same literals onCreate reads.
		// Renaming one side leaves getStringExtra returning null on the other.
		Intent intent = new Intent(context, NotificationMessageActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("message", message);
		intent.putExtra("url", url);
		intent.putExtra("opentype", openType);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification_message);
		// Read once in onCreate and kept final so the click listener below can capture title, url
		// and openType.
		final String title = getIntent().getStringExtra("title");
		String message = getIntent().getStringExtra("message");
		final String url = getIntent().getStringExtra("url");
		final String openType = getIntent().getStringExtra("opentype");
		setTitle(title);
		((TextView)findViewById(R.id.textMessage)).setText(message);
		
		((Button)findViewById(R.id.buttonDetail)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AnalyticsLogger.sendWebPageOpenDetailEvent(15, "");
				// "internal" はアプリ内WebView、それ以外は外部で開く
				if("internal".equals(openType)){
					Intent intent = WebViewActivity.createIntent(NotificationMessageActivity.this, url, title);
					startActivity(intent);
				}else{
					UrlOpener.openUrl(NotificationMessageActivity.this, url);
				}
				// Finishing after launching the target means Back leads past this message screen.
				finish();
			}
		});
	}
}
