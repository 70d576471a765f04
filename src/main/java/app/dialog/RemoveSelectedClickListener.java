/*
 * Removes the checked favorite from ColorPickerDialog's grid and saves the remaining colors.
 */
package app.dialog;

import android.view.View;

import app.util.FileUtils;

public class RemoveSelectedClickListener implements View.OnClickListener {
	public final ColorPickerDialog owner;

	public RemoveSelectedClickListener(ColorPickerDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		// Deselect and remove the currently selected color.
		int index = owner.favoriteGrid.getCheckedItemPosition();
		// The position is read before unchecking, since afterwards no position would remain
		// checked. The remove button is disabled because nothing stays selected.
		owner.favoriteGrid.setItemChecked(index, false);
		owner.removeButton.setEnabled(false);
		owner.colorAdapter.removeAt(index);
		FileUtils.saveFavoriteColors(owner.getActivity().getApplicationContext(), owner.colorAdapter.getColors());
	}
}
