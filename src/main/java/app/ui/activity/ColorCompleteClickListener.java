/*
 * Saves the colour step's choices into the activity's mUpdateRequestBody and then shows child 3 of
 * the view animator. The background is CLEAR only when the clear button is checked, and "#ffffff"
 * otherwise. PresenterViewCallback makes the same two-way choice when it loads a comic.
 */
package app.ui.activity;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.ComicProjectSettingActivity;
import com.simpledraw.tool.R;

/**
 * The colours step's button: the pages' and the cover's colour mode and the paper (white or
 * clear), then the page settings.
 */
public class ColorCompleteClickListener implements View.OnClickListener {

    public final ComicProjectSettingActivity activity;

    public ColorCompleteClickListener(ComicProjectSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The page and cover spinners read the same values array, so the same spinner position
        // gives the same colour mode value for both.
        activity.mUpdateRequestBody.setAdditionalProperty("defaultColorMode",
                SettingValues.valueOf(activity.mSpinnerPageColor, R.array.comic_color_mode_values));
        activity.mUpdateRequestBody.setAdditionalProperty("defaultColorModeCover",
                SettingValues.valueOf(activity.mSpinnerCoverColor, R.array.comic_color_mode_values));
        activity.mUpdateRequestBody.setAdditionalProperty("defaultBackgroundColor",
                activity.mRadioButtonBackgroundColorClear.isChecked() ? PresenterViewCallback.CLEAR : "#ffffff");
        activity.mViewAnimator.setDisplayedChild(3);
    }
}
