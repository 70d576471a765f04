/*
 * Tests push messages and the screens they lead to, using a local API server per test. push packs
 * key/value pairs into a bundle, delivers it as a messaging receive intent to
 * FirebaseNotificationService, and returns the notification posted with id 0. contentIntent reads
 * the Intent inside a notification's PendingIntent. The tests build FirebaseNotificationActivity
 * from that Intent and follow the activity it starts. Two more tests cover destination extras on
 * the launch intent and the local notification from NotificationCreateActivity.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import apiserver.ApiServer;
import app.StartApp;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.api.FirebaseNotificationService;
import com.simpledraw.tool.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Push messages (through the messaging stand-in), the screens they open, and test notifications. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class NotificationTest {

    Application app;
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = StartApp.startHost();
        FileUtils.putBoolean(app, "pref_do_not_show_tutorial_suggestion_again", true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    Notification push(String... keysAndValues) {
        Bundle extras = new Bundle();
        // Arguments alternate key, value; an odd count throws ArrayIndexOutOfBoundsException at i
        // + 1.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Every value is put as a string, so "tagid" arrives as "42", not as a number.
            extras.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(extras);
        // create, then startCommand with flags 0 and start id 1, delivers the message the way the
        // system would start the service.
        Robolectric.buildService(FirebaseNotificationService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns null if the service posted under an id other than 0.
        return shadowOf(manager).getNotification(0);
    }

    static Intent contentIntent(Notification notification) {
        // The Intent wrapped in the PendingIntent, so a test can launch the tapped screen itself.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void pushMessageOpensTheMessageItNames() throws Exception {
        // The "gcm.n." keys give the notification's title and body. The other keys are data:
        // "destination" picks the screen, and "url" with "opentype" "internal" leads to
        // WebViewActivity below.
        Notification notification = push("gcm.n.title", "Contest", "gcm.n.body", "Starts today",
                "destination", "information", "title", "Contest", "message", "Draw spring",
                "url", "https://www.app.example/contest/", "opentype", "internal");
        assertEquals("Contest", shadowOf(notification).getContentTitle());
        assertEquals("Starts today", shadowOf(notification).getContentText());

        FirebaseNotificationActivity tapped = Robolectric.buildActivity(FirebaseNotificationActivity.class,
                contentIntent(notification)).setup().get();
        // FirebaseNotificationActivity only forwards: it starts the next screen and finishes.
        assertTrue(tapped.isFinishing());
        Intent messageScreen = shadowOf(tapped).getNextStartedActivity();
        NotificationMessageActivity message = Robolectric.buildActivity(NotificationMessageActivity.class, messageScreen).setup().get();
        assertEquals("Draw spring", ((android.widget.TextView) message.findViewById(R.id.textMessage)).getText().toString());
        message.findViewById(R.id.buttonDetail).performClick();
        Intent web = shadowOf(message).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.app.example/contest/", web.getStringExtra("url"));
    }

    @Test
    public void dataOnlyMessageWithoutAKnownDestinationOpensNothing() {
        Notification notification = push("destination", "information", "title", "No url");
        // With no "gcm.n.title", the title falls back to the app name. These keys alone, with no
        // "message", "url" or "opentype", give the notification no content intent.
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle());
        assertNull(notification.contentIntent);
    }

    @Test
    public void popularTagMessageOpensTheTagsWorks() {
        Notification notification = push("destination", "popular_tag", "tagname", "cats", "tagid", "42");
        FirebaseNotificationActivity tapped = Robolectric.buildActivity(FirebaseNotificationActivity.class,
                contentIntent(notification)).setup().get();
        Intent list = shadowOf(tapped).getNextStartedActivity();
        assertEquals(ContentListActivity.class.getName(), list.getComponent().getClassName());
        // The tag name reaches the list screen inside its "list_parameter" string extra.
        assertTrue(list.getStringExtra("list_parameter").contains("cats"));
    }

    @Test
    public void launcherDestinationExtraGoesThroughTheHomeScreen() throws Exception {
        // The same destination keys as a push message, given as launch extras instead.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("destination", "popular_tag").putExtra("tagname", "cats").putExtra("tagid", "42");
        // LauncherActivity -> MainActivity -> FirebaseNotificationActivity -> ContentListActivity
        assertTrue(StartApp.follow(Robolectric.buildActivity(LauncherActivity.class, launch).setup().get())
                instanceof ContentListActivity);
    }

    @Test
    public void testScreenPostsALocalNotification() {
        NotificationCreateActivity screen = Robolectric.buildActivity(NotificationCreateActivity.class).setup().get();
        screen.findViewById(R.id.button_create).performClick();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted with id 0, as push does.
        Intent open = contentIntent(shadowOf(manager).getNotification(0));
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
    }
}
