package app.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.brivoro.android.paint.tablet.ui.activity.ComicProjectSettingActivity;
import com.simpledraw.tool.R;

/**
 * The print step's binding: the one picked goes into the settings to store.
 */
public class PrintBookbindSelectedListener implements AdapterView.OnItemSelectedListener {

    public final ComicProjectSettingActivity activity;
    /** The setting and the API values of the spinner's entries. */
    public final String key;
    public final int valuesArray;

    public PrintBookbindSelectedListener(ComicProjectSettingActivity activity) {
        this(activity, "bookbindingType", R.array.comic_bookbind_values);
    }

    PrintBookbindSelectedListener(ComicProjectSettingActivity activity, String key, int valuesArray) {
        this.activity = activity;
        this.key = key;
        this.valuesArray = valuesArray;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The settings to store exist once the comic was read.
        if (activity.mUpdateRequestBody != null) {
            activity.mUpdateRequestBody.setAdditionalProperty(key, SettingValues.valueOf((Spinner) parent, valuesArray));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
