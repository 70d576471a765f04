/*
 * Answers the close button of the new-announcements dialog by dismissing the dialog.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.brivoro.android.paint.tablet.ui.activity.MainActivity;

/**
 * "Close" on the new-announcements dialog.
 */
public class AnnounceCloseClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public AnnounceCloseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The click only dismisses the dialog; the activity is left as it is.
        dialog.dismiss();
    }
}
