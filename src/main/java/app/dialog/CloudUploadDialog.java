/*
 * Dialog fragment that lets the user name a file and pick a cloud provider, then hands both to its
 * target fragment on confirm. The original name comes from the "name" argument and prefills the
 * text field, and the spinner lists CloudProvider labels. On the positive button the selected
 * position is turned back into a provider. The target fragment, which must implement
 * CloudUploadListener, then receives the current and new names, each with ".mdp" appended.
 */
package app.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.simpledraw.tool.R;

import app.cloud.service.CloudStorageController;
import app.cloud.service.CloudStorageController.CloudProvider;
import app.common.text.util.StringUtils2;

public class CloudUploadDialog extends DialogFragment {

    public EditText fileNameEdit;
    public Spinner cloudSpinner;

    public interface CloudUploadListener {
        void upload(CloudStorageController.CloudProvider service, String currentFileName, String uploadFileName);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = View.inflate(getActivity(), R.layout.dialog_cloud_upload, null);

        fileNameEdit = (EditText) rootView.findViewById(R.id.edittext_upload_file_name);
        // The "name" argument is read again on confirm, so the prefilled text is only a starting
        // value the user may overwrite.
        fileNameEdit.setText(getArguments().getString("name"));

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, CloudProvider.labels());
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cloudSpinner = (Spinner) rootView.findViewById(R.id.spinner_cloud_list);
        cloudSpinner.setAdapter(spinnerAdapter);
        // The first provider is preselected, so the position is normally non-negative when the
        // dialog is confirmed.
        cloudSpinner.setSelection(0);

        return new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getResources().getString(R.string.upload_to_cloud))
                .setView(rootView)
                .setPositiveButton(getActivity().getResources().getString(R.string.fix), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String fileName = getArguments().getString("name");
                        String newFileName = fileNameEdit.getText().toString();
                        // An emptied field falls back to the original name, e.g. cleared text with
                        // name "sketch" uploads as "sketch.mdp".
                        if (TextUtils.isEmpty(newFileName)) {
                            newFileName = fileName;
                        }
                        int cloud = cloudSpinner.getSelectedItemPosition();
                        // getSelectedItemPosition returns a negative value when nothing is
                        // selected, and that skips the callback entirely.
                        if (cloud >= 0) {
                            // The spinner position is used as the provider id, so the order of
                            // CloudProvider.labels() has to match the ids fromId accepts.
                            CloudProvider provider = CloudProvider.fromId(cloud);
                            // The cast throws if the target fragment does not implement
                            // CloudUploadListener.
                            CloudUploadListener listener = (CloudUploadListener) getTargetFragment();
                            listener.upload(provider, StringUtils2.concat(fileName, ".mdp"), newFileName + ".mdp");
                        }
                    }
                })
                .setNegativeButton(getActivity().getResources().getString(R.string.cancel), null)
                .create();
    }

}
