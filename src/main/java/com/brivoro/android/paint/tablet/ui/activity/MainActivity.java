/*
 * Hosts the home screen: a drawer layout whose navigation fragment and home fragment report user
 * actions back through the callback interfaces this activity implements. onCreate wires the
 * drawer, adds the home fragment only on a fresh start, runs SDK and app setup, and compares the
 * stored version code with 116 to write first-run defaults or apply upgrade steps. Incoming
 * intents are routed either to file loading through handleUri or to a notification destination,
 * both from onCreate and from onNewIntent. onResume starts an announcement fetch; its results come
 * back to onAnnouncesLoaded, which shows unseen items in a dialog and records the fetched ids. A
 * running logout task is kept in a field so it can be cancelled when the window detaches.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.net.task.AnnounceResultHandler;
import app.net.task.TaskHolder;
import app.net.task.ApiClient;
import app.net.task.LogoutTask;
import app.net.task.ApiRequestTask3;
import app.api.state.ads.ProductId;
import app.cloud.adapter.AnnounceAdapter;
import app.dialog.TutorialSuggestionDialog;
import app.dialog.UrlChangeDialog;
import app.cloud.listener.AnnounceCallback;
import app.util.AppSetup;
import app.util.FileUtils;
import app.util.AnalyticsLogger;
import app.util.UrlOpener;
import app.ui.listener.LogoutConfirmClickListener;
import app.ui.listener.LogoutTaskListener;
import app.ui.listener.InstanceIdCompleteListener;
import app.ui.listener.AnnounceCloseClickListener;
import app.ui.listener.AnnounceItemClickListener;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.google.firebase.iid.FirebaseInstanceId;
import com.brivoro.android.paint.tablet.BrivoroPaintApp;
import com.brivoro.android.paint.tablet.model.announce.Announce;
import com.brivoro.android.paint.tablet.model.announce.AnnounceListResponse;
import com.brivoro.android.paint.tablet.ui.fragment.HomeFragment;
import com.brivoro.android.paint.tablet.ui.fragment.NavigationDrawerFragment;
import com.simpledraw.tool.R;

import ad.sdk.support.TTAdSdkHelper;
import app.common.text.util.StringUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * ホーム画面
 */
public class MainActivity extends BaseAdActivity
		implements NavigationDrawerFragment.NavigationDrawerCallbacks,
		HomeFragment.HomeFragmentCallbacks,
		UrlChangeDialog.UrlChangeCallback,
		TutorialSuggestionDialog.TutorialListener {

	/**
	 * Found by id in onCreate; logout and every drawer state change call its loadItems to rebuild
	 * the entries.
	 */
	public NavigationDrawerFragment navigationDrawerFragment;

	public DrawerLayout drawerLayout;

	/**
	 * The drawer panel itself, passed to closeDrawer and isDrawerOpen so those calls act on this
	 * panel.
	 */
	public View navigationDrawerView;

	/**
	 * Counts logo taps and is reset to zero in onCreate; once it reaches 10, a long click on the
	 * settings drawer item opens the API URL dialog.
	 */
	public int tutorialSuggestionCount = 0;

	/**
	 * The UI is updated first: the toast, the stored token cleared to an empty string, the drawer
	 * reloaded and the home icon reset. Only then does the LogoutTask start.
	 */
	public static void logout(final MainActivity activity) {
		Toast.makeText(activity.getApplicationContext(),
                R.string.message_complete_logout,
                Toast.LENGTH_SHORT).show();
		FileUtils.putStringPref(activity.getApplicationContext(),
                "token", "");
		activity.navigationDrawerFragment.loadItems();

		// The home fragment is looked up by the tag it was added under in onCreate; when it is not
		// attached the lookup gives null and the icon reset is skipped.
		HomeFragment fragment = (HomeFragment) activity.getFragmentManager()
														   .findFragmentByTag(
                                                                   "home_fragment");
		if (fragment != null) {
			fragment.resetUserIcon();
		}

		// Kept in the field so onDetachedFromWindow can cancel it while it is still running.
		activity.logoutTask = new LogoutTask(new LogoutTaskListener(activity));
		activity.logoutTask.execute(activity.getApplicationContext());
	}

	/**
	 * Only intents with a "destination" extra are handled. FirebaseNotificationActivity turns the
	 * extracted params into an intent, and nothing starts when it returns null.
	 */
	public final void handleDestinationIntent(Intent intent) {
		if (intent.hasExtra("destination")) {
			Intent notificationIntent = FirebaseNotificationActivity.createNotificationIntent(
					MainActivity.this,
					FirebaseNotificationActivity.extractParams(intent));
			if (notificationIntent != null) {
				startActivity(notificationIntent);
			}
		}
	}

	@Override
	public void onSessionChanged() {
		// Opening the drawer changes its state, which makes drawerListener reload the items.
		drawerLayout.openDrawer(GravityCompat.START);
	}

	@Override
	public void onUrlConfirmed(String url) {
		// The URL confirmed in UrlChangeDialog is stored through ApiClient;
		// onDrawerItemLongClicked reads it back with getApiUrl to prefill the dialog.
		ApiClient.setApiUrl(this, url);
	}

	@Override
	public void onTutorialRequested() {
		UrlOpener.openUrl(this, getString(R.string.tutorial_url, "2"));
	}

	@Override
	public void onAnnouncesLoaded(List<Announce> announceList) {
		// Only the first three announcements are considered, and any whose id is already in the
		// stored set is dropped. Example: ids a, b, c, d with stored {b} gives a and c; d is never
		// considered because it is fourth.
		Set<String> fetched =
				FileUtils.getStringSet(BrivoroPaintApp.appContext,
						"pref_announce_fetched_ids",
                        new HashSet<String>());
		ArrayList<Announce> filteredList = new ArrayList<>();
		for (int i = 0; i < 3 && i < announceList.size(); i++) {
			Announce announce = announceList.get(i);
			if (!fetched.contains(announce.getId())) {
				filteredList.add(announce);
			}
		}
		// When nothing is left, the method returns before the id set is rewritten, so the stored
		// ids stay as they were.
		if (filteredList.size() < 0 || filteredList.size() == 0) {
			// Do not show
			return;
		}

		TextView titleView = new TextView(this);
		titleView.setText(R.string.information);
		titleView.setTextAppearance(this, android.R.style.TextAppearance_Large);
		titleView.setGravity(Gravity.CENTER_HORIZONTAL);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView = inflater.inflate(R.layout.announce_list, null, false);
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setCustomTitle(titleView)
				.setPositiveButton(R.string.close, new AnnounceCloseClickListener(this));
		AnnounceAdapter adapter = new AnnounceAdapter(this);
		// The adapter shows only the filtered items, while the click listener receives both the
		// filtered list and the full list.
		adapter.items = filteredList;
		ListView listView = dialogView.findViewById(R.id.announces);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AnnounceItemClickListener(this, filteredList, this,
                adapter, announceList));

		dialogBuilder.setView(dialogView);
		AlertDialog dialog = dialogBuilder.create();
		// A touch outside does not close the dialog; it closes through the Close button and its
		// listener.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();

		// The stored set is replaced with every id in the full list, not only the shown ones. In
		// the example above, d is recorded as fetched without ever being shown, and ids that the
		// server stops returning are dropped from the set.
		Set<String> serialized = new HashSet<>();
		for (Announce announce : announceList) {
			serialized.add(announce.getId());
		}
		FileUtils.putStringSet(BrivoroPaintApp.appContext,
                "pref_announce_fetched_ids", serialized);
	}

	@Override
	public void onDrawerItemClicked(int resId) {
		// Items are identified by their drawable resource id. Each case logs an event and opens a
		// screen or URL, then the drawer closes. The one exception is the logged-in login item,
		// which returns early and leaves the drawer open behind its dialog.
		switch (resId) {
		case R.drawable.ic_drawer_login:
			AnalyticsLogger.sendLoginClick();
			if (ApiClient.isLoggedIn(this)) {
				// Yes runs LogoutConfirmClickListener; No passes a null listener, so it only
				// dismisses the dialog.
				new AlertDialog.Builder(this)
						.setMessage(getResources().getString(R.string.message_apply_logout))
						.setPositiveButton(getResources().getString(R.string.yes), new LogoutConfirmClickListener(this))
						.setNegativeButton(getResources().getString(R.string.no), null).show();
				return;
			} else {
				AnalyticsLogger.sendLoginSourceEvent(0);
				// Opens the welcome screen for a result with request code 256.
				startActivityForResult(new Intent(this, WelcomeActivity.class),
                        256);
			}
			break;

		case R.drawable.ic_ad_block:
			AnalyticsLogger.sendNoAdOptionClick(9);
			startActivity(BillingActivity.createIntent(this, ProductId.NO_AD));
			break;

		case R.drawable.ic_drawer_feedback:
			AnalyticsLogger.sendFeedbackClick();
			AnalyticsLogger.sendWebPageOpenDetailEvent(10, "");
			UrlOpener.openUrl(this, getString(R.string.brivoro_paint_feedback_url)
                    + AppSetup.getFeedbackParams());
			break;

		case R.drawable.ic_drawer_rate_app:
			AnalyticsLogger.sendRateAppClick();
			final String appPackageName = getPackageName();
			// The market: URI is tried first. If no activity can handle it, the same intent is
			// retried with the web address of the store page.
			Uri uri = Uri.parse("market://details?id=" + appPackageName);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException anfe) {
				intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName));
				startActivity(intent);
			}
			break;

		case R.drawable.ic_drawer_help:
			AnalyticsLogger.sendHelpClick();
			UrlOpener.openUrl(this, getString(R.string.help_url));
			break;

		case R.drawable.ic_drawer_other_24dp:
			Intent otherActivity = OthersActivity.createIntent(this);
			startActivity(otherActivity);
			break;

		case R.drawable.ic_drawer_document:
			AnalyticsLogger.sendAboutAppClick();
			Intent intentAbout = new Intent(this, AboutThisAppActivity.class);
			startActivity(intentAbout);
			break;

		case com.mopub.mobileads.R.drawable.ic_settings:
			Intent intentMaintenance = new Intent(this, MaintenanceActivity.class);
			startActivity(intentMaintenance);
			break;

		// Any other id, including the home item, only logs a home click before the drawer closes.
		default:
			AnalyticsLogger.sendHomeClick();
			break;
		}

		// Reached by every case except the logout confirmation.
		drawerLayout.closeDrawer(navigationDrawerView);
	}

	@Override
	public void onDrawerItemLongClicked(int resId) {
		// Opens the URL dialog only after at least 10 logo taps since onCreate plus a long click
		// on the settings item. The current API URL is passed as "arg_url".
		if (resId == com.mopub.mobileads.R.drawable.ic_settings && tutorialSuggestionCount >= 10) {
			String apiUrl = ApiClient.getApiUrl(this);
			DialogFragment fragment = new UrlChangeDialog();
			Bundle args = new Bundle();
			args.putString("arg_url", apiUrl);
			fragment.setArguments(args);
			fragment.show(getFragmentManager(), "url_change");
		}
	}

	@Override
	public void onLogoClicked() {
		tutorialSuggestionCount++;
	}

	@Override
	public void onDismissed(boolean doNotShowAgain) {
		// Stores the dialog's checkbox choice; onCreate reads this preference to decide whether to
		// show the tutorial suggestion again.
		FileUtils.putBoolean(getApplicationContext(),
                "pref_do_not_show_tutorial_suggestion_again",
                doNotShowAgain);
	}

	@Override
	public void onBackPressed() {
		// drawerLayout can be null because onCreate returns before setContentView when the
		// activity is finished from a bring-to-front launch.
		if (drawerLayout != null && drawerLayout.isDrawerOpen(navigationDrawerView)) {
			drawerLayout.closeDrawer(navigationDrawerView);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Only state changes matter here. Each change (dragging, settling, idle) reloads the drawer
	 * items, so the list is rebuilt whenever the drawer starts or stops moving.
	 */
	private DrawerLayout.DrawerListener drawerListener =
            new DrawerLayout.DrawerListener() {

		@Override
		public void onDrawerClosed(View drawerView) {

		}

		@Override
		public void onDrawerOpened(View drawerView) {

		}

		@Override
		public void onDrawerSlide(View drawerView, float slideOffset) {

		}

		@Override
		public void onDrawerStateChanged(int newState) {
			navigationDrawerFragment.loadItems();
		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A bring-to-front launch finishes at once and returns, skipping the layout and every step
		// below, so the view fields stay null.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			// We're initializing from a bring-to-front intent.
			finish();
			return;
		}

		// Any exception from this setup is caught and ignored, so startup continues.
		try {
			AppSetup.setup(getApplicationContext());
		} catch (Exception e) {
		}

		// A data URI in the launch intent goes to handleUri before the layout is set.
		Uri uri = getIntent().getData();
		if (uri != null) {
			handleUri(uri);
		}

		setContentView(R.layout.activity_main);

		// The drawer fragment comes from the support fragment manager, while the home fragment
		// uses the platform getFragmentManager. Each lookup must use the manager that holds its
		// fragment.
		navigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager()
				.findFragmentById(R.id.navigation_drawer);

		drawerLayout = findViewById(R.id.drawer_layout);
		drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
		navigationDrawerView = findViewById(R.id.navigation_drawer);
		drawerLayout.setDrawerListener(drawerListener);

		// Only on a fresh start; after recreation the restored fragment manager brings back the
		// home fragment with its tag, so no second copy is added.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction()
								.replace(R.id.container, new HomeFragment(),
                                        "home_fragment")
								.commit();
		}

		Context context = getApplicationContext();

		AppSetup.setup();

		// initialize AppLovin SDK
		AppLovinSdk.initializeSdk(context);
		boolean eeaFlag = false;
		// User consent is reported to AppLovin as false.
		AppLovinPrivacySettings.setHasUserConsent(eeaFlag, context);

		int versionCode = FileUtils.getIntPref(context,
                "version_code", 0);
		// A stored version of 0, the default when the key is absent, is treated as a fresh install
		// and gets the defaults below. Any other value goes to the upgrade branch.
		if (versionCode == 0) {
			/*
			 * This block is for fresh installation.
			 */
			FileUtils.putBoolean(getApplicationContext(),
                    "pref_buy_no_ad_item", false);
			// Tablets get more shortcut commands enabled than smartphones.
			if (FileUtils.isSmartphone(getApplicationContext())) {
				/*
				 * smartphone
				 */
				FileUtils.putBoolean(getApplicationContext(),
                        "pref_shortcut_tool_pen", true);
				FileUtils.putBoolean(getApplicationContext(),
                        "pref_shortcut_tool_eraser", true);
				FileUtils.putBoolean(getApplicationContext(),
                        "pref_shortcut_tool_transparent", false);
				FileUtils.putBoolean(getApplicationContext(),
                        "pref_shortcut_command_reset_size", true);
				FileUtils.putBoolean(getApplicationContext(),
                        "pref_use_gesture_rotate", true);
				FileUtils.putBoolean(getApplicationContext(),
                        "pref_use_brush_cursor", false);
				FileUtils.putBoolean(getApplicationContext(),
                        "pref_change_to_spoit_on_long_tap", false);
				FileUtils.putBoolean(getApplicationContext(),
                        "pref_undo_on_two_finger_tap", true);
				// Narrow means a smallest width under 340dp. Example: 320dp is narrow, so no save
				// shortcut; 360dp gets it.
				boolean narrow = getApplicationContext().getResources()
														.getConfiguration().smallestScreenWidthDp < 340;
				if (!narrow) {
					FileUtils.putBoolean(getApplicationContext(),
                            "pref_shortcut_command_save", true);
				}
			} else {
				/*
				 * tablet
				 */
				FileUtils.putBoolean(getApplicationContext(),
                        "pref_shortcut_command_spoil", true);
				FileUtils.putBoolean(getApplicationContext(),
                        "pref_shortcut_tool_pen", true);
				FileUtils.putBoolean(getApplicationContext(),
                        "pref_shortcut_tool_eraser", true);
				FileUtils.putBoolean(getApplicationContext(),
                        "pref_shortcut_tool_transparent", false);
				FileUtils.putBoolean(getApplicationContext(),
                        "pref_shortcut_command_save", true);
				FileUtils.putBoolean(getApplicationContext(),
                        "pref_shortcut_command_select_clear", true);
				FileUtils.putBoolean(getApplicationContext(),
                        "pref_shortcut_command_rotate_left", true);
				FileUtils.putBoolean(getApplicationContext(),
                        "pref_shortcut_command_rotate_right", true);
				FileUtils.putBoolean(getApplicationContext(),
                        "pref_shortcut_command_reset_size", true);
				FileUtils.putBoolean(getApplicationContext(),
                        "pref_use_gesture_rotate", true);
				FileUtils.putBoolean(getApplicationContext(),
                        "pref_use_brush_cursor", false);
				FileUtils.putBoolean(getApplicationContext(),
                        "pref_change_to_spoit_on_long_tap", false);
				FileUtils.putBoolean(getApplicationContext(),
                        "pref_undo_on_two_finger_tap", true);
			}
			// With stylus support, pressure and palm rejection are turned on, and the brush cursor
			// is set to true over the false written above.
			if (AppSetup.hasStylusSupport()) {
				FileUtils.putBoolean(getApplicationContext(),
                        "pref_use_pressure", true);
				FileUtils.putBoolean(getApplicationContext(),
                        "pref_use_palm_rejection", true);
				FileUtils.putBoolean(getApplicationContext(),
                        "pref_use_brush_cursor", true);
			}
		} else {

			// Runs only when the stored version differs from 116. Each step compares the old
			// version, so all steps older than it apply in order. Example: stored 10 deletes the
			// script files, migrates legacy data, converts the backup setting, resets the brush
			// cursor and enables two-finger undo. Stored 60 gets only the below-79 step.
			if (versionCode != 116) {
				/*
				 * This block is for upgrade.
				 */
				FileUtils.putInt(context,
                        "version_code", 116);

				if (versionCode < 13) {
					String path = getApplicationContext().getFilesDir().toString();
					if (StringUtils2.fileExists(path, "/script_gpen")) {
						File f = new File(StringUtils2.concat(path, "/script_gpen"));
						f.delete();
					}
					if (StringUtils2.fileExists(path, "/script_mapping_pen")) {
						File f = new File(StringUtils2.concat(path, "/script_mapping_pen"));
						f.delete();
					}
					if (StringUtils2.fileExists(path, "/script_rotation_symmetry")) {
						File f = new File(StringUtils2.concat(path, "/script_rotation_symmetry"));
						f.delete();
					}
				}

				if (versionCode < 15) {
					FileUtils.migrateLegacyData(getApplicationContext());
				}

				if (versionCode < 15) {
					// Converts the old boolean auto-backup setting into a string interval: "5"
					// when it was on, "0" when it was off.
					boolean useAutoBackup =
							FileUtils.getBooleanPref(getApplicationContext(),
									"pref_use_auto_backup",
									false);
					if (useAutoBackup) {
						FileUtils.putStringPref(getApplicationContext(),
								"pref_auto_backup_interval",
								"5");
					} else {
						FileUtils.putStringPref(getApplicationContext(),
								"pref_auto_backup_interval",
								"0");
					}
				}

				if (versionCode < 55) {
					FileUtils.putBoolean(getApplicationContext(),
                            "pref_use_brush_cursor", false);
				}

				// Applies on every upgrade, whatever the old version, whenever the user is logged
				// in.
				if (ApiClient.isLoggedIn(this)) {
					FileUtils.putBoolean(getApplicationContext(),
                            "pref_first_time_login", false);
				}

				if (versionCode < 79) {
					FileUtils.putBoolean(getApplicationContext(),
                            "pref_undo_on_two_finger_tap", true);
				}
			}

			// Runs on every non-fresh launch. A ClassCastException means the interval is stored as
			// a non-string type, so it is overwritten with the backup_minutes string.
			try {
				FileUtils.getStringPref(
						getApplicationContext(), "pref_auto_backup_interval", getString(R.string.backup_minutes));
			} catch (ClassCastException e) {
				FileUtils.putStringPref(getApplicationContext(),
						"pref_auto_backup_interval", getString(R.string.backup_minutes));
			}
		}

		// Written on every path, including a fresh install, so later launches take the upgrade
		// branch only after the version changes.
		FileUtils.putInt(context, "version_code", 116);

		// The instance id is fetched asynchronously; InstanceIdCompleteListener handles the
		// result.
		FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(
				new InstanceIdCompleteListener(this));

		handleDestinationIntent(getIntent());

		tutorialSuggestionCount = 0;
		boolean
				doNotShowTutorialSuggestionAgain =
				FileUtils.getBooleanPref(this,
                        "pref_do_not_show_tutorial_suggestion_again", false);
		// Shown on each creation unless the user opted out through onDismissed.
		if (!doNotShowTutorialSuggestionAgain) {
				DialogFragment fragment = new TutorialSuggestionDialog();
				fragment.show(getFragmentManager(), "tutorial_suggestion");
		}

		TTAdSdkHelper.initTtAdConfig(context);

		// Passes a fixed gradient definition, as a JSON string, to PaintActivity.nAddGradPattern.
		PaintActivity.nAddGradPattern("{\"anchorList\":[{\"alpha\":1,\"color\":4280297526,\"colorType\":2,\"pos\":0,\"type\":2},{\"alpha\":1,\"color\":4280893260,\"colorType\":2,\"pos\":0.16666666666666666,\"type\":2},{\"alpha\":1,\"color\":4282144354,\"colorType\":2,\"pos\":0.33333333333333331,\"type\":2},{\"alpha\":1,\"color\":4285632860,\"colorType\":2,\"pos\":0.5,\"type\":2},{\"alpha\":1,\"color\":4289382251,\"colorType\":2,\"pos\":0.66666666666666663,\"type\":2},{\"alpha\":1,\"color\":4294309310,\"colorType\":2,\"pos\":0.83333333333333326,\"type\":2}],\"hue\":0,\"name\":\"hoge\",\"type\":0,\"wrap\":0}");
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Unlike onCreate, a data URI takes precedence here, and the destination extra is checked
		// only when the intent has no data.
		Uri uri = intent.getData();
		if (uri != null) {
			handleUri(uri);
		} else {
			handleDestinationIntent(intent);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// load announces
		HomeFragment fragment = (HomeFragment) getFragmentManager().findFragmentById(
                R.id.container);
		if (fragment != null) {
			if (fragment.mButtonAnnounce != null) {
				// A detached fragment has no activity to use as the task's context, so the fetch
				// is skipped.
				if (fragment.getActivity() == null) {
					return;
				}
				fragment.announces = null;
				fragment.mButtonAnnounce.setVisibility(View.GONE);
				TaskHolder taskHolder = new TaskHolder();
				Activity activity = fragment.getActivity();
				AnnounceCallback callback = new AnnounceCallback(fragment);
				synchronized (taskHolder) {
					if (taskHolder.task != null) {
						throw new IllegalStateException("This task can't run concurrently.");
					}
					if (activity == null) {
						throw new IllegalArgumentException("context must not be null.");
					}
					taskHolder.listener = callback;
					AsyncTask task = new ApiRequestTask3<>(AnnounceListResponse.class,
							new AnnounceResultHandler(taskHolder));
					// Runs on the thread pool executor with the activity, the announces path and
					// an empty string as parameters.
					task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, activity,
							"/pub-api/v1/announces/", "");
					taskHolder.task = task;
				}
			}
		}
	}

	/**
	 * MDP or image URIs open ExternalLoadingActivity, and other URIs are ignored. An
	 * IllegalStateException from the checks ends the method without action.
	 */
	public final void handleUri(Uri uri) {
		try {
			if (FileUtils.isSupportedUri(this, uri, FileUtils.URI_TYPE_MDP) ||
				FileUtils.isSupportedUri(this, uri, FileUtils.URI_TYPE_IMAGE)) {
				Intent intent = ExternalLoadingActivity.createIntent(this, uri);
				startActivity(intent);
			}
		} catch (IllegalStateException e) {
			return;
		}
	}

	/**
	 * Set by logout and cancelled in onDetachedFromWindow.
	 */
	public LogoutTask logoutTask;

	@Override
	public void onDetachedFromWindow() {
		if (logoutTask != null) {
			// Only a task in the RUNNING state is cancelled; a pending or finished task is left
			// alone.
			if (logoutTask.getStatus() == AsyncTask.Status.RUNNING) {
				logoutTask.cancel(true);
			}
		}
		super.onDetachedFromWindow();
	}

}
