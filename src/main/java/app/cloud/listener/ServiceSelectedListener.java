/*
 * Turns a spinner selection into the fragment's service mode.
 */
package app.cloud.listener;

import android.view.View;
import android.widget.AdapterView;

import com.brivoro.android.paint.tablet.ui.fragment.CloudStorageFragment;

/**
 * The service spinner of the other cloud storage tab (none, Dropbox, Google Drive).
 */
public class ServiceSelectedListener implements AdapterView.OnItemSelectedListener {

    public final CloudStorageFragment fragment;

    public ServiceSelectedListener(CloudStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.getActivity() == null) {
            return;
        }
        // The raw spinner position is passed through unchanged, so the spinner's entry order must
        // match the mode numbers that setServiceMode expects.
        CloudStorageFragment.setServiceMode(fragment, position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
