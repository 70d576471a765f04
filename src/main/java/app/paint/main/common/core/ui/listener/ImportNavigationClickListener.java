/*
 * Finishes the import list without setting a result, so its opener gets the default cancelled
 * result rather than the RESULT_OK that a completed import sets.
 */
package app.paint.main.common.core.ui.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.ImportListActivity;

/**
 * The import list's back button: closes the list.
 */
public class ImportNavigationClickListener implements View.OnClickListener {

    public final ImportListActivity activity;

    public ImportNavigationClickListener(ImportListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
