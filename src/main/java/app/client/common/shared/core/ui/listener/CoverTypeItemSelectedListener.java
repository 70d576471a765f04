/*
 * Records the cover format spinner's chosen position on the new comic screen and then has the
 * activity update its cover source type. The index is stored before updateCoverSourceType runs.
 */
package app.client.common.shared.core.ui.listener;

import android.view.View;
import android.widget.AdapterView;

import com.brivoro.android.paint.tablet.ui.activity.ComicProjectCreateActivity;

/**
 * The cover format choice of the new comic screen.
 */
public class CoverTypeItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final ComicProjectCreateActivity activity;

    public CoverTypeItemSelectedListener(ComicProjectCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.coverTypeIndex = position;
        activity.updateCoverSourceType();
    }

    /**
     * Clearing the selection does nothing, so the last chosen cover index stays in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
