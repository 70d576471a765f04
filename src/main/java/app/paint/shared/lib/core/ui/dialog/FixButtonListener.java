package app.paint.shared.lib.core.ui.dialog;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.dialog.IllustrationInfoDialogFragment;

/**
 * The dialog's "Save" button: saves the typed title and description; the dialog closes when the
 * save succeeded (InfoLoadCallback.onInfoSaved). Nothing is sent before the info was loaded.
 */
public class FixButtonListener implements View.OnClickListener {

    public final IllustrationInfoDialogFragment fragment;

    public FixButtonListener(IllustrationInfoDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() == null || fragment.mViewanimator.getDisplayedChild() != 1) {
            return;
        }
        fragment.infoLoader.save(fragment.getActivity().getApplicationContext(),
                fragment.mEdittextTitle.getText().toString(),
                fragment.mEdittextDescription.getText().toString());
    }
}
