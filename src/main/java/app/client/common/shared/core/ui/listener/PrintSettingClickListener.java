package app.client.common.shared.core.ui.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.ComicProjectCreateActivity;

/**
 * "Print settings" on the new comic screen: shows or hides the binding and cover choices.
 */
public class PrintSettingClickListener implements View.OnClickListener {

    public final ComicProjectCreateActivity activity;

    public PrintSettingClickListener(ComicProjectCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean shown = activity.mLinearLayoutPrintSetting.getVisibility() == View.VISIBLE;
        activity.mLinearLayoutPrintSetting.setVisibility(shown ? View.GONE : View.VISIBLE);
    }
}
