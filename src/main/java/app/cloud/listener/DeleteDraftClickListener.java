package app.cloud.listener;

import android.content.DialogInterface;
import android.widget.Toast;

import app.util.FileUtils;

import com.simpledraw.tool.R;

/**
 * "Delete" on the confirmation of deleting a draft: the draft file is deleted from the app's
 * files and the list is loaded again.
 */
public class DeleteDraftClickListener implements DialogInterface.OnClickListener {

    public final DraftListFragment fragment;
    public final int position;

    public DeleteDraftClickListener(DraftListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (fragment.getActivity() == null || position >= fragment.adapter.getCount()) {
            return;
        }
        String name = fragment.adapter.getItem(position);
        if (!FileUtils.deleteFile(fragment.getActivity().getApplicationContext(), name)) {
            Toast.makeText(fragment.getActivity().getApplicationContext(), R.string.message_delete_failed,
                    Toast.LENGTH_SHORT).show();
        }
        fragment.loadPage(1);
    }
}
