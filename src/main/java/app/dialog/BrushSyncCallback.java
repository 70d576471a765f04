/*
 * Receives the result of a brush sync and hands it to the fragment that the sync dialog targets.
 * It then reports completion and hides the dialog's progress; the failure path shows the message
 * and also hides progress.
 */
package app.dialog;

import android.widget.Toast;

import app.net.task.BrushSyncTask;

import com.brivoro.android.paint.tablet.model.Brush;
import com.brivoro.android.paint.tablet.ui.dialog.SyncDialogFragment;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.List;

public class BrushSyncCallback implements BrushSyncTask.BrushSyncListener {
	public final SyncDialogFragment fragment;

	public BrushSyncCallback(SyncDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSyncResult(List<Brush> brushes1, List<Brush> brushes2) {
		SyncDialogFragment.SyncListener targetFragment = (SyncDialogFragment.SyncListener) fragment.getTargetFragment();
		//Add eraser
		List<Brush> brushes = brushes2;
		// When the second list comes back null or empty and overwriting is chosen, a one-element
		// list holding a newly built eraser brush, labelled with the localized eraser string, is
		// passed on instead. The first list is passed unchanged.
		if ((brushes == null || brushes.size() == 0) && fragment.mCheckBoxOverwriteBrushes.isChecked()) {
			brushes = new ArrayList<>();
			String message = fragment.getActivity().getApplicationContext().getString(R.string.eraser);
			brushes.add(new Brush(5, true, false, false, 20.0f, 0f, 1f, message));
		}
		targetFragment.onBrushesSynced(brushes1, brushes, fragment.mCheckBoxOverwriteBrushes.isChecked());
		Toast.makeText(fragment.getActivity().getApplicationContext(), R.string.message_finished_processing, Toast.LENGTH_LONG).show();
		SyncDialogFragment.hideProgress(fragment);
	}

	@Override
	public void onFailure(String message) {
		Toast.makeText(fragment.getActivity().getApplicationContext(), message, Toast.LENGTH_LONG).show();
		SyncDialogFragment.hideProgress(fragment);
	}
}
