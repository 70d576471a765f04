package app.lib.core.common.main.ui.activity;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.ComicCreateActivity;

/**
 * The panel templates page's button: the settings are checked and the paint screen opens.
 */
public class KomaCompleteClickListener implements View.OnClickListener {

    public final ComicCreateActivity activity;

    public KomaCompleteClickListener(ComicCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ComicCreateActivity.startComicPaint(activity);
    }
}
