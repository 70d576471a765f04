/*
 * Turns a successful materials-preferences response into a download request. Tiles, tones and
 * items are flattened into one list in that order, each entry tagged with its MaterialType, id and
 * label, and the list is passed to MaterialDownloadService through createIntent. A failure only
 * shows the server message. Both paths end by hiding the sync dialog's progress.
 */
package app.dialog;

import android.widget.Toast;

import app.net.task.ApiRequestTask;

import com.brivoro.android.paint.tablet.api.MaterialDownloadService;
import com.brivoro.android.paint.tablet.model.MaterialItem;
import com.brivoro.android.paint.tablet.ui.dialog.SyncDialogFragment;
import com.brivoro.drive.api.json.preferences.materials.get.response.PrefMaterialsGetResponse;
import com.brivoro.drive.api.json.resources.StoredMaterial;
import com.brivoro.drive.api.json.resources.enums.MaterialType;
import com.simpledraw.tool.R;

import java.util.ArrayList;

public class MaterialSyncCallback implements ApiRequestTask.ResponseCallback {
	public final SyncDialogFragment fragment;

	public MaterialSyncCallback(SyncDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(String message) {
		Toast.makeText(fragment.getActivity().getApplicationContext(), message, Toast.LENGTH_LONG).show();
		SyncDialogFragment.hideProgress(fragment);
	}

	@Override
	public void onSuccess(Object response) {
		PrefMaterialsGetResponse response1 = (PrefMaterialsGetResponse) response;

		// Example: two tiles, one tone and no items yield three entries, with the two tiles first.
		// An empty response still yields an empty list and still starts the service.
		ArrayList<MaterialItem> items = new ArrayList<>();
		for (StoredMaterial material : response1.getBody().getTiles().getMaterials()) {
			items.add(new MaterialItem(MaterialType.TILE, material.getId(),
					material.getLabel(), null, null));
		}
		for (StoredMaterial material : response1.getBody().getTones().getMaterials()) {
			items.add(new MaterialItem(MaterialType.TONE, material.getId(),
					material.getLabel(), null, null));
		}
		for (StoredMaterial material : response1.getBody().getItems().getMaterials()) {
			items.add(new MaterialItem(MaterialType.ITEM, material.getId(),
					material.getLabel(), null, null));
		}

		fragment.getActivity().getApplicationContext().startService(MaterialDownloadService
				.createIntent(fragment.getActivity().getApplicationContext(), items));
		Toast.makeText(fragment.getActivity().getApplicationContext(), R.string.message_start_downloading, Toast.LENGTH_LONG)
				.show();
		SyncDialogFragment.hideProgress(fragment);
	}
}
