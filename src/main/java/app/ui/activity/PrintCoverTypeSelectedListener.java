package app.ui.activity;

import com.brivoro.android.paint.tablet.ui.activity.ComicProjectSettingActivity;
import com.simpledraw.tool.R;

/**
 * The print step's cover format: the one picked goes into the settings to store.
 */
public class PrintCoverTypeSelectedListener extends PrintBookbindSelectedListener {

    public PrintCoverTypeSelectedListener(ComicProjectSettingActivity activity) {
        super(activity, "coverSourceType", R.array.comic_cover_values);
    }
}
