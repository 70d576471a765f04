/*
 * Deletes the cached canvas file through FileUtils when the restart offer is cancelled, using the
 * application context of the home fragment's activity.
 */
package app.cloud.listener;

import android.content.DialogInterface;

import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.fragment.HomeFragment;

/**
 * "Cancel" on the restart offer: the cached canvas is dropped.
 */
public class CashCancelListener implements DialogInterface.OnClickListener {

    public final HomeFragment fragment;

    public CashCancelListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The fragment must still be attached, since getActivity() is used here without a check.
        FileUtils.deleteCashFile(fragment.getActivity().getApplicationContext());
    }
}
