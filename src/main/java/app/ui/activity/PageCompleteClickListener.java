/*
 * Copies the pages step's four spinner choices into the activity's mUpdateRequestBody and then
 * shows child 4 of the view animator. Each key is mapped through SettingValues.valueOf with its
 * own values array. PresenterViewCallback selects these same spinners from the same arrays when a
 * comic loads, so each key and array must stay paired the same way in both files.
 */
package app.ui.activity;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.ComicProjectSettingActivity;
import com.simpledraw.tool.R;

/**
 * The pages step's button: the reading direction, the page orientation, the spreads and the
 * first page's side, then the print settings.
 */
public class PageCompleteClickListener implements View.OnClickListener {

    public final ComicProjectSettingActivity activity;

    public PageCompleteClickListener(ComicProjectSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mUpdateRequestBody.setAdditionalProperty("pageProgressionDirection",
                SettingValues.valueOf(activity.mSpinnerPageFeedDirection, R.array.comic_page_progression_values));
        activity.mUpdateRequestBody.setAdditionalProperty("renditionOrientation",
                SettingValues.valueOf(activity.mSpinnerPageDirection, R.array.comic_rendition_orientation_values));
        activity.mUpdateRequestBody.setAdditionalProperty("renditionSpread",
                SettingValues.valueOf(activity.mSpinnerRenditionSpread, R.array.comic_rendition_spread_values));
        activity.mUpdateRequestBody.setAdditionalProperty("defaultRenditionFirstPageSpread",
                SettingValues.valueOf(activity.mSpinnerDefaultRenditionFirstPageSpread, R.array.comic_first_page_spread_values));
        // Child 4 is also the step that PresenterViewCallback.onFailure returns to when storing
        // the settings fails.
        activity.mViewAnimator.setDisplayedChild(4);
    }
}
