/*
 * Handles the palette-sync reply for SyncDialogFragment. A failure shows the message, and an empty
 * color list shows a no-data toast. Otherwise the colors go to the target fragment together with
 * the state of the overwrite-palettes check box.
 */
package app.dialog;

import android.widget.Toast;

import app.net.task.ApiRequestTask;

import com.brivoro.android.paint.tablet.ui.dialog.SyncDialogFragment;
import com.brivoro.drive.api.json.preferences.palettes.get.response.PrefPalettesGetResponse;
import com.brivoro.drive.api.json.resources.PaletteColor;
import com.simpledraw.tool.R;

import java.util.List;

public class PaletteSyncCallback implements ApiRequestTask.ResponseCallback {
	public final SyncDialogFragment fragment;

	public PaletteSyncCallback(SyncDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(String message) {
		Toast.makeText(fragment.getActivity().getApplicationContext(), message, Toast.LENGTH_LONG).show();
		SyncDialogFragment.hideProgress(fragment);
	}

	@Override
	public void onSuccess(Object response) {
		List<PaletteColor> palettes = ((PrefPalettesGetResponse) response).getBody().getColors();
		// With no colors the target is never called, so existing palettes stay as they are;
		// progress is hidden below in every case.
		if (palettes.size() == 0) {
			Toast.makeText(fragment.getActivity().getApplicationContext(), R.string.no_data, Toast.LENGTH_LONG).show();
		} else {
			((SyncDialogFragment.SyncListener) fragment.getTargetFragment()).onPalettesSynced(palettes, fragment.mCheckBoxOverwritePalettes.isChecked());
			Toast.makeText(fragment.getActivity().getApplicationContext(), R.string.message_finished_processing, Toast.LENGTH_LONG).show();
		}
		SyncDialogFragment.hideProgress(fragment);
	}
}
