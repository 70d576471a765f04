package app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.brivoro.android.paint.tablet.ui.activity.ComicProjectSettingActivity;
import com.simpledraw.tool.R;

/**
 * The sizes step's button: the resolutions and the page size, and the comic guide's sizes while
 * it is on (none otherwise), in pixels. As on the new comic screen, numbers are needed, the
 * resolution is at most 600 dpi and a page at most 20000 pixels a side; otherwise the step says so
 * and stays.
 */
public class SizeCompleteClickListener implements View.OnClickListener {

    static final String[] SIZE_KEYS = {"defaultWidth", "defaultHeight", "defaultOuterFrameWidth",
            "defaultOuterFrameHeight", "defaultInnerFrameWidth", "defaultInnerFrameHeight", "defaultBleedWidth",
            "defaultSpineWidth"};

    public final ComicProjectSettingActivity activity;

    public SizeCompleteClickListener(ComicProjectSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean guide = activity.mCheckboxEnableComicGuide.isChecked();
        EditText[] fields = SettingValues.sizeFields(activity);
        long dpi;
        long coverDpi;
        long[] pixels = new long[fields.length];
        try {
            dpi = Long.parseLong(activity.mEdittextPageResolution.getText().toString().trim());
            coverDpi = Long.parseLong(activity.mEdittextCoverResolution.getText().toString().trim());
            for (int i = 0; i < fields.length; i++) {
                // Without the guide only the page size counts.
                pixels[i] = i < 2 || guide ? Math.round(SettingValues.toPixels(
                        Double.parseDouble(fields[i].getText().toString()), activity.mSelectedIndex, dpi)) : 0;
            }
        } catch (NumberFormatException e) {
            show(R.string.message_input_width_height_dpi);
            return;
        }
        if (dpi < 1 || dpi > 600 || coverDpi < 1 || coverDpi > 600) {
            show(R.string.message_over_dpi);
            return;
        }
        if (pixels[0] < 1 || pixels[1] < 1 || pixels[0] > 20000 || pixels[1] > 20000) {
            show(R.string.message_over_width_height_cloud);
            return;
        }
        activity.mUpdateRequestBody.setAdditionalProperty("defaultDPI", dpi);
        activity.mUpdateRequestBody.setAdditionalProperty("defaultDPICover", coverDpi);
        activity.mUpdateRequestBody.setAdditionalProperty("defaultUnit", "px");
        for (int i = 0; i < fields.length; i++) {
            activity.mUpdateRequestBody.setAdditionalProperty(SIZE_KEYS[i], pixels[i]);
        }
        activity.mViewAnimator.setDisplayedChild(2);
    }

    void show(int message) {
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }
}
