package app.cloud.listener;

import android.content.DialogInterface;

import com.brivoro.android.paint.tablet.ui.fragment.HomeFragment;

/**
 * "Restart" on the restart offer: the last canvas is opened again.
 */
public class CashRestartListener implements DialogInterface.OnClickListener {

    public final HomeFragment fragment;

    public CashRestartListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.openPreviousCanvas();
    }
}
