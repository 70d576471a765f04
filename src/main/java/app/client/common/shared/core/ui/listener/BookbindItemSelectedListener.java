/*
 * Records the binding spinner's chosen position on the new comic screen and then has the activity
 * update its binding type. The index is stored before updateBookbindingType runs.
 */
package app.client.common.shared.core.ui.listener;

import android.view.View;
import android.widget.AdapterView;

import com.brivoro.android.paint.tablet.ui.activity.ComicProjectCreateActivity;

/**
 * The binding choice of the new comic screen.
 */
public class BookbindItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final ComicProjectCreateActivity activity;

    public BookbindItemSelectedListener(ComicProjectCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.bookbindIndex = position;
        activity.updateBookbindingType();
    }

    /**
     * Clearing the selection does nothing, so the last chosen binding index stays in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
