/*
 * Switches the dialog's animator back to page 0, then reruns the loader's load for the id in the
 * fragment's arguments; the loader's listener then shows page 1 or 2.
 */
package app.paint.shared.lib.core.ui.dialog;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.dialog.IllustrationInfoDialogFragment;

/**
 * "Retry" on the illustration info dialog's error page: loads the info again.
 */
public class RetryClickListener implements View.OnClickListener {

    public final IllustrationInfoDialogFragment fragment;

    public RetryClickListener(IllustrationInfoDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A detached fragment has no context to load with, so the tap is ignored.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.mViewanimator.setDisplayedChild(0);
        fragment.infoLoader.load(fragment.getActivity().getApplicationContext(),
                fragment.getArguments().getLong("artwork_id"));
    }
}
