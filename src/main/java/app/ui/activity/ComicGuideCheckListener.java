package app.ui.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.brivoro.android.paint.tablet.ui.activity.ComicProjectSettingActivity;

/**
 * The comic guide's check box: its sizes (outside, inside, bleed, spine) are shown while it is on.
 */
public class ComicGuideCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ComicProjectSettingActivity activity;

    public ComicGuideCheckListener(ComicProjectSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.mLinearLayoutSizeComicGuide.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
