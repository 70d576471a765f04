/*
 * Moves the picker's current color to the front of the favorites, checks position 0 so the
 * selection matches it, and saves the list.
 */
package app.dialog;

import android.view.View;

import app.util.FileUtils;

public class SelectFirstClickListener implements View.OnClickListener {
	public final ColorPickerDialog owner;

	public SelectFirstClickListener(ColorPickerDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		owner.favoriteGrid.setItemChecked(0, true);
		owner.removeButton.setEnabled(true);
		owner.colorAdapter.moveToFront(owner.currentColor);
		FileUtils.saveFavoriteColors(owner.getActivity().getApplicationContext(), owner.colorAdapter.getColors());
	}
}
