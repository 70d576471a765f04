package app.lib.core.common.main.ui.activity;

import android.widget.RadioGroup;

import com.brivoro.android.paint.tablet.ui.activity.ComicCreateActivity;
import com.simpledraw.tool.R;

/**
 * The paper of the new comic: clear (a checker background) or the colour of new canvases.
 */
public class BackgroundColorCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final ComicCreateActivity activity;

    public BackgroundColorCheckListener(ComicCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.checkerBgEnabled = checkedId == R.id.radioButton_background_color_clear;
    }
}
