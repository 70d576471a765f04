/*
 * Robolectric tests of the program's start, with an API host started for each test. launch()
 * starts from the package's launch intent, checks that the launcher finishes itself and follows it
 * to the home activity. Each test then checks one job of the home screen against the home
 * fragment's fields, the navigation drawer's adapter, dialogs, stored preferences or what the host
 * recorded. The walkthrough screen is built directly from its own intent.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import apiserver.ApiServer;
import app.StartApp;
import app.feature.PaidFeature;
import app.net.task.ApiClient;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.fragment.HomeFragment;
import com.simpledraw.tool.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The program's start: launcher intent to the home screen, and the home screen's jobs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class HomeScreenTest {

    Application app;
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Started before any launch, so the drawer's host text and the visitor registration reach
        // this server. tearDown stops it.
        server = StartApp.startHost();
        // The tutorial offer is another job; keep it from covering the home screen here.
        FileUtils.putBoolean(app, "pref_do_not_show_tutorial_suggestion_again", true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    MainActivity launch() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        // The launcher must finish itself. The cast then fails if the screen it leads to is not
        // the home activity.
        assertTrue(launcher.isFinishing());
        return (MainActivity) StartApp.follow(launcher);
    }

    @Test
    public void launcherIntentOpensTheHomeScreen() throws Exception {
        MainActivity main = launch();
        HomeFragment home = (HomeFragment) main.getFragmentManager().findFragmentByTag("home_fragment");
        assertNotNull(home);
        assertEquals(View.VISIBLE, home.mButtonCreateNewCanvas.getVisibility());
        assertEquals(View.VISIBLE, home.mButtonMyGallery.getVisibility());
        // The drawer lists its items and the API host.
        TextView host = main.findViewById(R.id.textView_host);
        // The drawer shows the address of the host started in setUp.
        assertEquals(server.url, host.getText().toString());
        ListView drawer = main.findViewById(R.id.listview_drawer);
        assertEquals(app.getString(R.string.home), main.navigationDrawerFragment.drawerAdapter.getItem(0).title);
        assertTrue(drawer.getAdapter().getCount() >= 3);
    }

    @Test
    public void visitorKeyIsAllocatedOnFirstStart() throws Exception {
        // Before the first start there is no visitor key. After one launch, a key exists and the
        // host has recorded it.
        assertEquals("", FileUtils.getVisitorKey());
        launch();
        assertFalse(FileUtils.getVisitorKey().isEmpty());
        assertTrue(server.accounts.visitors.contains(FileUtils.getVisitorKey()));
    }

    @Test
    public void homeButtonOpensItsScreen() throws Exception {
        MainActivity main = launch();
        main.findViewById(R.id.buttonCreateNewCanvas).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateNewCanvasActivity.class.getName(), next.getComponent().getClassName());
        // Building the new-canvas screen from the started intent checks that the intent's extras
        // are enough to set it up.
        assertNotNull(Robolectric.buildActivity(CreateNewCanvasActivity.class, next).setup().get());
    }

    @Test
    public void newAnnouncementsShowOnceInTheDialog() throws Exception {
        // Two announcements are seeded. The dialog lists both, with the newer one first.
        server.pub.addAnnounce("Spring contest", "2026-04-01", null);
        server.pub.addAnnounce("Older news", "2026-01-01", null);

        launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        ListView list = dialog.findViewById(R.id.announces);
        assertEquals(2, list.getAdapter().getCount());
        TextView title = list.getAdapter().getView(0, null, list).findViewById(R.id.text_announce_title);
        assertEquals("Spring contest", title.getText().toString());
        dialog.dismiss();

        // Seen ones don't come back on the next start.
        ShadowAlertDialog.reset();
        launch();
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void serverUrlDialogChangesTheApiUrl() throws Exception {
        MainActivity main = launch();
        View logo = main.navigationDrawerFragment.getView().findViewById(R.id.image_app_logo);
        // The logo is tapped ten times first. Then a long press on row 6, the initialize item in
        // the drawer list checked below, opens the URL dialog.
        for (int i = 0; i < 10; i++) {
            logo.performClick();
        }
        ListView drawer = main.findViewById(R.id.listview_drawer);
        View initialize = drawer.getAdapter().getView(6, null, drawer);
        drawer.getOnItemLongClickListener().onItemLongClick(drawer, initialize, 6, 6);
        StartApp.idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText url = dialog.findViewById(R.id.edittext_url);
        // The dialog starts with the current API address and saves the edited one, which
        // ApiClient.getApiUrl then returns.
        assertEquals(server.url, url.getText().toString());
        url.setText("http://127.0.0.1:1");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartApp.idle();
        assertEquals("http://127.0.0.1:1", ApiClient.getApiUrl(main));
    }

    @Test
    public void drawerListsItsItemsAndLogsOut() throws Exception {
        // A token from an account signed in on the host is stored first, so the app starts logged
        // in and the drawer shows its logged-in items.
        FileUtils.putStringPref(app, "token",
                server.accounts.signIn(server.accounts.create("Ann", "ann@example.com", "pw", null)));
        MainActivity main = launch();
        ListView drawer = main.findViewById(R.id.listview_drawer);
        int[] titles = {R.string.home, R.string.feedback, R.string.evaluation, R.string.about_this_app,
                R.string.help, R.string.logout, R.string.initialize, R.string.no_ad_option, R.string.other};
        // Exactly these nine titles, in this order. Row 5 is logout while signed in.
        assertEquals(titles.length, drawer.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(app.getString(titles[i]), main.navigationDrawerFragment.drawerAdapter.getItem(i).title);
        }

        drawer.performItemClick(drawer.getAdapter().getView(5, null, drawer), 5, 5);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartApp.idle();
        // After confirming logout, the token is gone and row 5 turns into the login item.
        assertFalse(ApiClient.isLoggedIn(main));
        assertEquals(app.getString(R.string.login), main.navigationDrawerFragment.drawerAdapter.getItem(5).title);
    }

    @Test
    public void walkthroughPagesThroughToClose() throws Exception {
        WalkthroughActivity walkthrough = Robolectric.buildActivity(WalkthroughActivity.class,
                WalkthroughActivity.createIntent(app, PaidFeature.QUICK_TOUR.value)).setup().get();
        // The walkthrough has four pages. Three next clicks reach the last page without closing,
        // and the fourth click finishes the screen.
        assertEquals(4, walkthrough.viewPager.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            walkthrough.nextButton.performClick();
        }
        assertEquals(3, walkthrough.viewPager.getCurrentItem());
        assertFalse(walkthrough.isFinishing());
        walkthrough.nextButton.performClick();
        assertTrue(walkthrough.isFinishing());
    }
}
