/*
 * Keeps the list activity it was built with and finishes that activity on a click of whatever view
 * it is attached to.
 */
package base.lib.android.app.core.ui.activity;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.PaidFunctionsListActivity;

/**
 * The paid function list's toolbar navigation: closes the screen.
 */
public class NavigationClickListener implements View.OnClickListener {

    public final PaidFunctionsListActivity activity;

    public NavigationClickListener(PaidFunctionsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
