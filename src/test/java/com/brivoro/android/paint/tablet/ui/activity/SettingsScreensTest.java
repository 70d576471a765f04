/*
 * Checks the settings, maintenance, other-items, about/licence and web-view screens, building most
 * directly with Robolectric and reaching the maintenance screen through the launcher's drawer.
 * Stored values are read back through FileUtils to show that a tap, a setValue or a reset reached
 * storage. A local ApiServer runs for each test and serves the web page that one test loads.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.webkit.WebView;
import android.widget.ListView;

import apiserver.ApiServer;
import app.StartApp;
import app.util.FileUtils;

import com.simpledraw.tool.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The settings screen, the drawer's Initialize (maintenance) screen, the "other" screen, and the info and web pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SettingsScreensTest {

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

    /**
     * Builds SettingsActivity and returns the preference fragment held in its container view.
     */
    SettingsActivity.SettingsFragment settings() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        return (SettingsActivity.SettingsFragment) activity.getFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Collects leaf keys depth-first: groups such as categories are walked but not added, so the
     * counts below are of settings only.
     */
    static void keys(PreferenceGroup group, List<String> out) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            if (preference instanceof PreferenceGroup) {
                keys((PreferenceGroup) preference, out);
            } else {
                out.add(preference.getKey());
            }
        }
    }

    @Test
    public void settingsShowEveryPreferenceAndStoreTheChoice() {
        SettingsActivity.SettingsFragment fragment = settings();
        List<String> keys = new ArrayList<>();
        keys(fragment.getPreferenceScreen(), keys);
        // Every shortcut key is among them, so all the shortcut switches are on this screen.
        assertEquals(37, keys.size());
        assertTrue(keys.containsAll(SettingsActivity.SettingsFragment.shortcutKeys));

        // A tap on a row stores its setting.
        StartApp.click(StartApp.withText(fragment.getView(), app.getString(R.string.pref_use_pressure_title)));
        assertTrue(FileUtils.getBooleanPref(app, "pref_use_pressure", false));

        // A list shows the chosen entry.
        ListPreference backup = (ListPreference) fragment.findPreference("pref_auto_backup_interval");
        // The summary follows the stored value: it starts at five minutes, and after
        // setValue("10") both the stored string and the summary change.
        assertEquals("Every 5 minutes", backup.getSummary());
        backup.setValue("10");
        assertEquals("10", FileUtils.getStringPref(app, "pref_auto_backup_interval", ""));
        assertEquals("Every 10 minutes", backup.getSummary());
    }

    @Test
    public void shortcutsKeepToTheLimitCountingUndoRedoAndEyedropperForUnpaidUsers() {
        SettingsActivity.SettingsFragment fragment = settings();
        // Command shortcuts come first in keys, then the other shortcut keys, and limit + 1 boxes
        // are checked in that order.
        int limit = app.getResources().getInteger(R.integer.shortcut_limit);
        List<String> keys = new ArrayList<>(SettingsActivity.SettingsFragment.commandShortcutKeys);
        keys.addAll(SettingsActivity.SettingsFragment.shortcutKeys);
        for (int i = 0; i <= limit; i++) {
            ((CheckBoxPreference) fragment.findPreference(keys.get(i))).setChecked(true);
        }
        for (int i = 0; i < limit; i++) {
            assertTrue(keys.get(i), FileUtils.getBooleanPref(app, keys.get(i), false));
        }
        // The box past the limit is refused: read with true as the default, false means it was
        // stored as off. With a limit of 5, boxes 0 to 4 stay on and box 5 reads false.
        assertFalse(FileUtils.getBooleanPref(app, keys.get(limit), true));
    }

    @Test
    public void drawerInitializeOpensTheResets() throws Exception {
        // Both values are set first so that the resets have something to clear.
        FileUtils.putBoolean(app, "pref_buy_no_ad_item", true);
        FileUtils.putLongPref(app, "pref_last_post_brivoro_date", 1234L);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity main = StartApp.follow(Robolectric.buildActivity(LauncherActivity.class, launch).setup().get());
        // The drawer row is found by its text, and tapping it opens MaintenanceActivity.
        StartApp.click(StartApp.withText(main.getWindow().getDecorView(), app.getString(R.string.initialize)));
        MaintenanceActivity maintenance = (MaintenanceActivity) StartApp.follow(main);

        maintenance.mButtonResetNoAdItem.performClick();
        maintenance.mButtonResetPostArtworkDate.performClick();
        assertFalse(FileUtils.getBooleanPref(app, "pref_buy_no_ad_item", true));
        // The date is reset to 0 rather than removed, since a missing key would read as the
        // default of -1.
        assertEquals(0L, FileUtils.getLongPref(app, "pref_last_post_brivoro_date", -1L));
    }

    @Test
    public void otherScreenItemsDoWhatTheirCasesSay() throws Exception {
        OthersActivity others = Robolectric.buildActivity(OthersActivity.class).setup().get();
        ListView list = others.binding.listViewOthers;
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Taps each row of the list in turn and idles so that its click has been handled.
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(others).getNextStartedActivity();
            // Each row is labelled by what it did: the short class name of a started screen, else
            // the action and data of an implicit intent, or "dialog" when nothing was started.
            opened.add(next == null ? "dialog" : next.getComponent() != null
                    ? next.getComponent().getShortClassName() : next.getAction() + " " + next.getData());
        }
        assertTrue(opened.get(0).endsWith("PaidFunctionsListActivity"));
        assertEquals("android.intent.action.VIEW " + app.getString(R.string.tutorial_url, "1"), opened.get(1));
        assertEquals("android.intent.action.VIEW " + app.getString(R.string.help_url), opened.get(2));
        assertTrue(opened.get(3).endsWith("MovieListActivity"));
        assertEquals("android.intent.action.VIEW " + app.getString(R.string.brivoro_paint_faq_url), opened.get(4));
        // Only the prefix is checked, since the feedback link may carry more after the URL.
        assertTrue(opened.get(5).startsWith("android.intent.action.VIEW " + app.getString(R.string.brivoro_paint_feedback_url)));
        assertEquals("android.intent.action.VIEW " + app.getString(R.string.brivoro_contest_url), opened.get(6));
        assertEquals("dialog", opened.get(7));
        assertNotNull(ShadowDialog.getLatestDialog());
        // The last row starts a chooser with no data, so its label ends in null.
        assertEquals(Intent.ACTION_CHOOSER + " null", opened.get(8));
    }

    @Test
    public void aboutLicenceAndWebPagesShowTheirContent() {
        AboutThisAppActivity about = Robolectric.buildActivity(AboutThisAppActivity.class).setup().get();
        StartApp.click(StartApp.withText(about.getWindow().getDecorView(), app.getString(R.string.licence)));
        Intent licenceIntent = shadowOf(about).getNextStartedActivity();
        // The licence row only records a started intent, so the test builds LicenceActivity from
        // it to see the asset page loaded.
        LicenceActivity licence = Robolectric.buildActivity(LicenceActivity.class, licenceIntent).setup().get();
        assertEquals("file:///android_asset/licence.html",
                shadowOf((WebView) licence.findViewById(R.id.webView)).getLastLoadedUrl());

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.createIntent(app, server.url + "/web/news/", "News")).setup().get();
        WebView view = web.findViewById(R.id.webView);
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith(server.url + "/web/news/"));
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "publish://close");
        assertTrue(web.isFinishing());

        HeaderTabWebViewActivity tabs = Robolectric.buildActivity(HeaderTabWebViewActivity.class,
                HeaderTabWebViewActivity.createIntent(app, "", "My page")).setup().get();
        WebView tabView = tabs.findViewById(R.id.webView);
        // The tab screen opens on the my-pictures page; tapping tab1 switches the same WebView to
        // my-contents.
        assertTrue(shadowOf(tabView).getLastLoadedUrl().contains(app.getString(R.string.brivoro_myPictures_url)));
        tabs.tab1Layout.performClick();
        assertTrue(shadowOf(tabView).getLastLoadedUrl().contains(app.getString(R.string.brivoro_myContents_url)));
    }
}
