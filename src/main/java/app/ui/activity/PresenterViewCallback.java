/*
 * Fills the settings screen from a loaded comic detail and handles the presenter's results.
 * onDetailLoaded writes every text field, spinner and radio group, creates a new empty
 * mUpdateRequestBody, and shows child 0. The step buttons then add their properties to that body.
 * onFailure checks the same body: while it is null the screen closes, and otherwise the screen
 * goes back to child 4.
 */
package app.ui.activity;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Toast;

import app.api.state.ComicProjectSettingPresenter;

import com.brivoro.android.paint.tablet.ui.activity.ComicProjectSettingActivity;
import com.brivoro.drive.api.json.comics.detail.response.ComicsDetailResponseBody;
import com.brivoro.drive.api.json.comics.update.request.ComicsUpdateRequestBody;
import com.simpledraw.tool.R;

/**
 * Shows the comic's settings on the settings screen's steps (sizes in pixels), stored settings
 * close the screen (RESULT_OK), and errors are told: a comic that could not be read closes the
 * screen, settings that could not be stored return to the last step.
 */
public class PresenterViewCallback implements ComicProjectSettingPresenter.ViewCallback {

    /** The background colour the "clear" choice stands for; any other is white. */
    public static final String CLEAR = "#00ffffff";

    public final ComicProjectSettingActivity activity;

    public PresenterViewCallback(ComicProjectSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDetailLoaded(ComicsDetailResponseBody detail) {
        ComicProjectSettingActivity a = activity;
        // A comic with no related team shows an empty team name.
        a.mTextTeamName.setText(detail.getRelatedTeam() == null ? "" : detail.getRelatedTeam().getName());
        a.mEdittextTitle.setText(detail.getTitle());
        a.mEdittextDescription.setText(detail.getDescription());
        a.mEdittextPageResolution.setText(text(detail.getDefaultDPI()));
        a.mEdittextCoverResolution.setText(text(detail.getDefaultDPICover()));
        // The unit is set to pixels because the sizes below are written as the stored pixel
        // numbers.
        a.mRadioGroupSizeUnit.check(R.id.radioButton_size_px);
        // The eight sizes are paired by index with the fields from SettingValues.sizeFields, so
        // both lists must keep the same order. The fields array must not be longer than eight.
        Long[] sizes = {detail.getDefaultWidth(), detail.getDefaultHeight(), detail.getDefaultOuterFrameWidth(),
                detail.getDefaultOuterFrameHeight(), detail.getDefaultInnerFrameWidth(),
                detail.getDefaultInnerFrameHeight(), detail.getDefaultBleedWidth(), detail.getDefaultSpineWidth()};
        EditText[] fields = SettingValues.sizeFields(a);
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(text(sizes[i]));
        }
        // The guide is checked only when the outer frame width is above zero. A null or 0 width
        // leaves it unchecked.
        a.mCheckboxEnableComicGuide.setChecked(detail.getDefaultOuterFrameWidth() != null && detail.getDefaultOuterFrameWidth() > 0);
        SettingValues.select(a.mSpinnerPageColor, R.array.comic_color_mode_values, detail.getDefaultColorMode());
        SettingValues.select(a.mSpinnerCoverColor, R.array.comic_color_mode_values, detail.getDefaultColorModeCover());
        // Only the exact CLEAR string selects clear. Any other colour, including null, selects
        // white.
        a.mRadioGroupBackgroundColor.check(CLEAR.equals(detail.getDefaultBackgroundColor())
                ? R.id.radioButton_background_color_clear : R.id.radioButton_background_color_white);
        SettingValues.select(a.mSpinnerPageFeedDirection, R.array.comic_page_progression_values, detail.getPageProgressionDirection());
        SettingValues.select(a.mSpinnerPageDirection, R.array.comic_rendition_orientation_values, detail.getRenditionOrientation());
        SettingValues.select(a.mSpinnerRenditionSpread, R.array.comic_rendition_spread_values, detail.getRenditionSpread());
        SettingValues.select(a.mSpinnerDefaultRenditionFirstPageSpread, R.array.comic_first_page_spread_values,
                detail.getDefaultRenditionFirstPageSpread());
        SettingValues.select(a.mSpinnerPrintBookbind, R.array.comic_bookbind_values, detail.getBookbindingType());
        SettingValues.select(a.mSpinnerPrintCoverType, R.array.comic_cover_values, detail.getCoverSourceType());
        // The new body is made after the fields are filled, so properties left over from an
        // earlier pass are dropped.
        a.mUpdateRequestBody = new ComicsUpdateRequestBody();
        a.mViewAnimator.setDisplayedChild(0);
    }

    /**
     * Null becomes "0", so a missing DPI shows as 0. Any other value uses Long.toString, for
     * example 350 gives "350".
     */
    static String text(Long value) {
        return value == null ? "0" : value.toString();
    }

    @Override
    public void onUpdated() {
        // RESULT_OK is set before finishing so the calling screen learns that the settings were
        // stored.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
        // A null body means the screen closes. With a body present, the user goes back to step 4
        // with the entered values kept.
        if (activity.mUpdateRequestBody == null) {
            activity.finish();
        } else {
            activity.mViewAnimator.setDisplayedChild(4);
        }
    }
}
