package app.ui.activity;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.ComicProjectSettingActivity;

/**
 * The settings screen's toolbar button: one step back, as the back key (the first step closes
 * the screen).
 */
public class NavigationClickListener implements View.OnClickListener {

    public final ComicProjectSettingActivity activity;

    public NavigationClickListener(ComicProjectSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ComicProjectSettingActivity.goBack(activity);
    }
}
