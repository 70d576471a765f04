/*
 * Hosts the artwork list: it reads file-select mode, its type and the starting tab from the launch
 * intent, then attaches one ArtworkListFragment under a tag over the content view. Two factory
 * methods build launch intents with these extras. When the window detaches for a reason other than
 * a configuration change, it clears the listener and callback on the shared ComicListState and
 * IllustrationRepository and marks ComicListState as not loaded.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.api.state.IllustrationRepository;
import app.cloud.listener.ArtworkListFragment;
import app.paint.client.shared.core.model.ComicListState;

/**
 * 作品一覧画面のActivity
 *
 */
public class ArtworkListActivity extends BaseActivity {

    /** 画像選択モードを表すextra */
    public boolean modeFileSelect;
    /**
     * This is read from "mode_file_select_type" and is -1 when the extra is absent, which is also
     * the value createIntent writes.
     */
    public int modeFileSelectType;

    /** デフォルトにするタブのインデックスを表すextra */
    public int defaultActiveTabIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        modeFileSelect = getIntent().getBooleanExtra("mode_file_select", false);
        modeFileSelectType = getIntent().getIntExtra("mode_file_select_type", -1);
        defaultActiveTabIndex = getIntent().getIntExtra("default_active_tab_index", 0);

        FragmentManager fragmentManager = getFragmentManager();
        // After recreation the framework restores the tagged fragment, so this lookup finds it and
        // no second copy is added.
        Fragment fragment = fragmentManager.findFragmentByTag("artworklist_fragment");
        if (fragment == null) {
            fragment = new ArtworkListFragment();
            // The fragment goes into android.R.id.content because no layout is set here.
            fragmentManager
                    .beginTransaction()
                    .replace(android.R.id.content, fragment, "artworklist_fragment")
                    .commit();
        }
    }

    /**
     * Activity起動時のIntentを生成する
     *
     * @param context Context
     * @param appName 名前
     * @return Intent
     */
    public static Intent createIntent(Context context, String appName) {
        Intent intent = new Intent(context, ArtworkListActivity.class);
        // Sends the same defaults that onCreate falls back to, plus a null "name"; the appName
        // argument is not written.
        intent.putExtra("name", (String) null);
        intent.putExtra("mode_file_select", false);
        intent.putExtra("mode_file_select_type", -1);
        intent.putExtra("default_active_tab_index", 0);
        return intent;
    }

    /**
     * Activity起動時のIntentを生成する
     *
     * @param context Context
     * @param appName 名前
     * @param modeFileSelect 画像選択モードか?
     * @param typeFileSelect 画像選択モードの種別
     * @param defaultActiveTabIndex デフォルトにするタブのインデックス
     * @return Intent
     */
    public static Intent createIntentWithOptions(Context context, String appName, boolean modeFileSelect, int typeFileSelect, int defaultActiveTabIndex) {
        Intent intent = new Intent(context, ArtworkListActivity.class);
        // onCreate here reads only the three mode and tab extras, not "name".
        intent.putExtra("name", appName);
        intent.putExtra("mode_file_select", modeFileSelect);
        intent.putExtra("mode_file_select_type", typeFileSelect);
        intent.putExtra("default_active_tab_index", defaultActiveTabIndex);
        return intent;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // On rotation and other configuration changes the activity is recreated, so the shared
        // repositories keep their state; they are cleared only when the activity is really left.
        if (!isChangingConfigurations()) {
            ComicListState artworkRepository = ComicListState.instance;
            artworkRepository.listener = null;
            artworkRepository.callback = null;
            // This makes ComicListState load again on the next visit. IllustrationRepository
            // has no such flag, so only its listener and callback are cleared.
            artworkRepository.loaded = false;
            IllustrationRepository illustrationRepository = IllustrationRepository.instance;
            illustrationRepository.listener = null;
            illustrationRepository.callback = null;
        }
    }
}
