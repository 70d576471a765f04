/*
 * Turns each received Firebase Cloud Messaging message into a system notification. onCreate
 * registers the channel that the builder posts to on Android 8.0 and later. onMessageReceived
 * fills title and text from the notification payload, asks FirebaseNotificationActivity for a tap
 * intent built from the data payload, and posts the result.
 */
package com.brivoro.android.paint.tablet.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.brivoro.android.paint.tablet.ui.activity.FirebaseNotificationActivity;
import com.simpledraw.tool.R;

public class FirebaseNotificationService extends FirebaseMessagingService {
	public static final String TAG = FirebaseNotificationService.class.getSimpleName();

	/**
	 * Shared by the channel created in onCreate and every notification built in onMessageReceived;
	 * on API 26 and later a notification names an existing channel or it is not shown.
	 */
	private static final String NOTIFICATION_CHANNEL_ID = "brivoro_firebase_notification";

	@Override
	public void onCreate() {
		// Channels exist only from API 26, so older versions skip registration; registering an id
		// that already exists does not add a second channel.
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
			NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
			NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Artpad service notification channel", NotificationManager.IMPORTANCE_DEFAULT);
			notificationManager.createNotificationChannel(notificationChannel);
		}
	}

	@Override
	public void onMessageReceived( RemoteMessage remoteMessage ) {
		RemoteMessage.Notification notification = remoteMessage.getNotification();
		// Data-only messages get the app name and empty text; a notification payload replaces both
		// with its own values as they are.
		String title = getString(R.string.app_name);
		String body  = "";

		if ( notification != null ) {
			title = notification.getTitle();
			body = notification.getBody();
		}

		NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID)
				.setSmallIcon(R.mipmap.ic_notification_small)
				.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_notification_large))
				.setContentTitle(title)
				.setColor(ContextCompat.getColor(getApplicationContext(), R.color.accent))
				.setContentText(body)
				.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS)
				.setPriority(NotificationCompat.PRIORITY_HIGH)
				.setAutoCancel(true);

		// A null intent leaves the notification without a tap action.
		Intent intent = FirebaseNotificationActivity.createNotificationIntent(this, remoteMessage.getData());
		if ( intent != null ) {
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, so a new message
			// replaces the extras of the previous one.
			PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			builder.setContentIntent(pendingIntent);
		}

		// Posted under id 0, so each message replaces the notification left by the previous one.
		Notification notify = builder.build();

		// Gets an instance of the NotificationManager service
		NotificationManagerCompat notificationManager =  NotificationManagerCompat.from(getApplicationContext());

		// Builds the notification and issues it.
		notificationManager.notify(0, notify);
	}

	@Override
	public void onNewToken(String token) {
		super.onNewToken(token);
	}
}
