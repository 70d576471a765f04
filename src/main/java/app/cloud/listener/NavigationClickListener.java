package app.cloud.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.fragment.HomeFragment;

/**
 * The home toolbar's navigation button: asks the host to open the drawer.
 */
public class NavigationClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public NavigationClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.callbacks != null) {
            fragment.callbacks.onSessionChanged();
        }
    }
}
