package app.paint.client.shared.core.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.simpledraw.tool.R;

/**
 * Asks before a page (argument "page_id") is copied as a new page of its comic; the target
 * fragment, a PublishCallback, makes the copy.
 */
public class ComicPublishDialog extends DialogFragment {

    public interface PublishCallback {
        void onPublishRequested(Long itemId);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Long itemId = getArguments().getLong("page_id");
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.comic_page_copy_confirm)
                .setPositiveButton(R.string.ok, (dialog, which) ->
                        ((PublishCallback) getTargetFragment()).onPublishRequested(itemId))
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
