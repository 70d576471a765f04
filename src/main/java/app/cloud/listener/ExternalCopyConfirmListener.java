package app.cloud.listener;

import android.content.DialogInterface;
import android.widget.CheckBox;

import app.util.FileUtils;

/**
 * "OK" on the note that a draft was copied to the device storage: with "don't show again"
 * checked, later copies only show a toast.
 */
public class ExternalCopyConfirmListener implements DialogInterface.OnClickListener {

    public final DraftListFragment fragment;
    public final CheckBox checkBox;

    public ExternalCopyConfirmListener(DraftListFragment fragment, CheckBox checkBox) {
        this.fragment = fragment;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (fragment.getActivity() == null || !checkBox.isChecked()) {
            return;
        }
        FileUtils.putBoolean(fragment.getActivity().getApplicationContext(),
                "pref_file_copy_external_storage_confirm", false);
    }
}
