/*
 * Shows the preference screen in full screen under a toolbar whose navigation button closes the
 * activity, and hosts a preference fragment that reacts to preference changes. When a shortcut key
 * changes, the fragment counts the enabled shortcut switches and turns the changed one back off if
 * the count exceeds the configured limit. For list preferences it copies the chosen entry into the
 * summary. The listener is registered in onResume and removed in onPause, so only changes made
 * while the fragment is resumed are checked.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.util.AppSetup;
import app.util.FileUtils;

import com.simpledraw.tool.R;

import java.util.Arrays;
import java.util.List;

/**
 * 設定画面
 */
public class SettingsActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN
		);

		setContentView(R.layout.layout_container_with_toolbar);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.setting);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View source) {
                finish();
            }
        });

		// replace removes any fragment already in the container, such as one restored after
		// recreation, so only one settings fragment is shown.
		getFragmentManager()
				.beginTransaction()
				.replace(R.id.container, new SettingsFragment())
				.commit();
	}

	public static class SettingsFragment extends PreferenceFragment
			implements SharedPreferences.OnSharedPreferenceChangeListener {

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			addPreferencesFromResource(R.xml.preference);

			final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(
					getActivity().getApplicationContext()
			);
			// Called once by hand so the backup interval list shows its current entry as summary
			// from the start. That key is in neither shortcut list, so only the summary step runs.
			onSharedPreferenceChanged(pref, "pref_auto_backup_interval");
		}

		@Override
		public void onPause() {
			super.onPause();
			// Unregistering here pairs with the registration in onResume; edits made while paused
			// skip the limit check entirely.
			getPreferenceScreen().getSharedPreferences()
					.unregisterOnSharedPreferenceChangeListener(this);
		}

		@Override
		public void onResume() {
			super.onResume();
			getPreferenceScreen().getSharedPreferences()
					.registerOnSharedPreferenceChangeListener(this);
		}

        /**
         * Command shortcuts that count toward the limit only for users without the no-ad purchase.
         */
        public static final List<String> commandShortcutKeys = Arrays.asList(
                "pref_shortcut_command_undo",
                "pref_shortcut_command_redo",
                "pref_shortcut_command_spoil"
        );

        /**
         * Shortcuts that count toward the limit for every user.
         */
        public static final List<String> shortcutKeys = Arrays.asList(
                "pref_shortcut_tool_pen",
                "pref_shortcut_tool_eraser",
                "pref_shortcut_tool_transparent",
                "pref_shortcut_tool_palm",
                "pref_shortcut_command_save",
                "pref_shortcut_command_copy",
                "pref_shortcut_command_cut",
                "pref_shortcut_command_paste",
                "pref_shortcut_command_select_all",
                "pref_shortcut_command_select_clear",
                "pref_shortcut_command_select_inverse",
                "pref_shortcut_command_select_drawarea",
                "pref_shortcut_command_select_transform_zoom",
                "pref_shortcut_command_select_transform_free",
                "pref_shortcut_command_rotate_left",
                "pref_shortcut_command_rotate_right",
                "pref_shortcut_command_reverse",
                "pref_shortcut_command_reset_size",
                "pref_shortcut_layer_clear"
        );

		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

		    final Context context = getActivity().getApplicationContext();
            // The limit is a resource integer, so it can be tuned without touching this logic.
            final int shortcut_limit = getResources().getInteger(R.integer.shortcut_limit);

		    boolean keyShortcut = commandShortcutKeys.contains(key)
                    || shortcutKeys.contains(key);

            if (keyShortcut) {
                int count = 0;

                // Purchasers skip this loop, so the three command shortcuts are free for them.
                // Example: with a limit of 3, a non-purchaser with undo, redo and pen enabled who
                // enables eraser reaches count 4 > 3, and eraser is set back to false. A purchaser
                // in the same state reaches count 2.
                if (!AppSetup.hasPurchasedNoAd(getActivity().getApplicationContext())) {
                    for (String key2 : commandShortcutKeys) {
                        if (FileUtils.getBooleanPref(getActivity().getApplicationContext(), key2, false)) {
                            count++;
                        }
                    }
                }

                for (String key2 : shortcutKeys) {
                    if (FileUtils.getBooleanPref(getActivity().getApplicationContext(), key2, false)) {
                        count++;
                    }
                }
                // Only the key that just changed is reverted. The test is strictly greater, so
                // reaching the limit exactly is allowed.
                if (count > shortcut_limit) {
                    FileUtils.putBoolean(context, key, false);
                    Toast.makeText(context,
                            getString(R.string.message_shortcut_limit, shortcut_limit),
                            Toast.LENGTH_LONG).show();
                }
            }

			// This runs for every key, shortcut or not. Keys that are not list preferences, or
			// that have no preference on screen (findPreference gives null), fail the instanceof
			// test and are skipped.
			Preference preference = findPreference(key);
			if (preference instanceof ListPreference) {
				ListPreference listPreference = (ListPreference) preference;
				preference.setSummary(listPreference.getEntry());
			}
		}
	}
}
