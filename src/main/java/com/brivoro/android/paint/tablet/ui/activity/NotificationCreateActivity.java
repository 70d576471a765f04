/*
 * Provides a test screen with three buttons. The first two post a high-priority local notification
 * whose tap opens either this app's MainActivity or a MainActivity addressed through a separately
 * named package. The third opens NotificationMessageActivity directly with fixed sample title,
 * message, URL and open type. ButterKnife binds the buttons in onCreate, and the Unbinder it
 * returns is released in onDestroy.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.simpledraw.tool.R;

public class NotificationCreateActivity extends BaseActivity {

	/**
	 * Set by ButterKnife.bind in onCreate and released in onDestroy; null before onCreate runs.
	 */
	public Unbinder binding;

	@BindView(R.id.button_create)
	public Button mButtonCreate;

	@BindView(R.id.button_create_type_pkg)
	public Button mButtonCreateTypePkg;

	@BindView(R.id.button_call_notification_view)
	public Button mButtonCallNotificationView;
	
	/**
	 * Builds one notification on channel "brivoro_firebase_notification" with the app name as
	 * title and fixed sample text. It attaches a tap target chosen by type (0 for this app's
	 * MainActivity, 1 for the launcher-style intent naming the other package) and posts it.
	 */
	public static void showNotification(NotificationCreateActivity act,
			int type) {
		// タイトルと表示内容を格納
		String title = act.getString(R.string.app_name);
		String content = "通知テスト";
		// Every call posts under id 0, so a new notification replaces the one still shown instead
		// of adding a second.
		int notificationId = 0;
		// Both cases share this builder and differ only in the content intent. Auto-cancel removes
		// the notification from the shade once it is tapped.
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(act.getApplicationContext(), "brivoro_firebase_notification")
        .setSmallIcon(R.mipmap.ic_notification_small)
        .setLargeIcon(BitmapFactory.decodeResource(act.getResources(), R.mipmap.ic_notification_large))
        .setContentTitle(title)
        .setColor(ContextCompat.getColor(act.getApplicationContext(), R.color.accent))
        .setContentText(content)
        .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_LIGHTS | NotificationCompat.DEFAULT_VIBRATE)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setAutoCancel(true);
		
		Notification notification = null;
		Intent intent = null;
		PendingIntent pendingIntent = null;
		switch(type){
		case 0:
			// メインActivityを開くIntentを用意
			intent = new Intent(act.getApplicationContext(), MainActivity.class);
			// NEW_TASK is set because the intent is started later from a PendingIntent, outside
			// any of this app's activity tasks.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	 
			// With request code 0 and FLAG_UPDATE_CURRENT, a later call for an equal intent reuses
			// the existing PendingIntent and refreshes its extras rather than creating another.
			pendingIntent = PendingIntent.getActivity(act.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			notificationBuilder.setContentIntent(pendingIntent);
			notification = notificationBuilder.build();
			break;
		case 1:
			// デバッグ版パッケージのMainActivityを開くIntentを用意
			intent = new Intent();
			
			// Action MAIN with category LAUNCHER, plus the explicit package and class name, make
			// the tap start the named MainActivity the way a launcher icon would.
			intent.setAction(Intent.ACTION_MAIN);
	        intent.addCategory(Intent.CATEGORY_LAUNCHER);
	        intent.setPackage("com.brivoro.android.paint.tablet.debug");
	        intent.setClassName(act.getApplicationContext(), "com.brivoro.android.paint.tablet.debug.MainActivity");
	        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        
	        PendingIntent contentIntent = PendingIntent.getActivity(act.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	        
	        notificationBuilder.setContentIntent(contentIntent);
			notification = notificationBuilder.build();
			break;
		}

		NotificationManagerCompat notificationManager = NotificationManagerCompat.from(act.getApplicationContext());
	
		// 通知を作成
		notificationManager.notify(notificationId, notification);
	}

	/**
	 * 画面の初期化を行います。
	 *
	 * @param savedInstanceState 受け継ぎの情報を持ったインスタンス
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification_create);
		binding = ButterKnife.bind(this);
		
		// The first button requests type 0, so the tap opens this app's MainActivity.
		mButtonCreate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showNotification(NotificationCreateActivity.this, 0);
			}
		});
		
		// The second button requests type 1, the intent built around the other package name.
		mButtonCreateTypePkg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showNotification(NotificationCreateActivity.this, 1);
			}
		});
		
		mButtonCallNotificationView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// This handler posts no notification; it starts the message screen directly.
				// Because openType is "external", that screen's detail button hands the URL to
				// UrlOpener rather than an in-app WebView.
				String title = "テストアプリ";
				String message = "テストちゃん着せ替えコンテスト開催中！！\nテストちゃん着せ替えコンテスト開催中！！";
				String url = "https://www.app.example/";
				String openType = "external";
				
				Intent intent = NotificationMessageActivity.createIntent(NotificationCreateActivity.this, title, message, url, openType);
				startActivity(intent);
			}
		});
	}

	/**
	 * Activityの終了時に呼ばれるメソッド。
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the button fields bound in onCreate; a second unbind on the same Unbinder would
		// throw, and onDestroy runs once per instance.
		binding.unbind();
	}
}
