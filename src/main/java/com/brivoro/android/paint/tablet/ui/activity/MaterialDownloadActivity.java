/*
 * Hosts a single full-screen MaterialDownloadFragment and forwards refresh requests to it. The
 * fragment is added under the tag "material_download_pager" on first creation, and
 * onRefreshRequested finds it again by that same tag, so the two strings must match. When the
 * window is detached for any reason other than a configuration change, the tile, tone and item
 * loaders are reset.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import app.loader.ItemLoader;
import app.loader.TileLoader;
import app.loader.ToneLoader;
import app.cloud.listener.MaterialDownloadFragment;
import app.cloud.listener.MaterialDownloadPresenter;

public class MaterialDownloadActivity extends BaseActivity implements MaterialDownloadPresenter.MaterialDownloadListener {
    @Override
    public void onRefreshRequested() {
        ((MaterialDownloadFragment)
                getFragmentManager().findFragmentByTag("material_download_pager"))
                .refresh();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        FragmentManager fragmentManager = getFragmentManager();



        // Only on a fresh start. After recreation the FragmentManager restores the existing
        // fragment, and replacing it here would discard that restored instance.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            MaterialDownloadFragment fragment = new MaterialDownloadFragment();
            transaction.replace(android.R.id.content, fragment, "material_download_pager").commit();
        }



    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // During a configuration change such as rotation the activity is recreated and the loaders
        // are left as they are; any other detach resets them.
        if (!isChangingConfigurations()) {
            TileLoader.INSTANCE.reset();
            ToneLoader.INSTANCE.reset();
            ItemLoader.INSTANCE.reset();
        }
    }

}
