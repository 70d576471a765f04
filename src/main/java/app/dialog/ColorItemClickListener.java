/*
 * Click handler for the favorite-color grid of ColorPickerDialog.
 */
package app.dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * Applies the tapped favorite color to the picker.
 */
public class ColorItemClickListener implements AdapterView.OnItemClickListener {
	public final ColorPickerDialog owner;

	public ColorItemClickListener(ColorPickerDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
							long id) {
		owner.removeButton.setEnabled(true);
		owner.colorAdapter.notifyDataSetChanged();
		int color = owner.colorAdapter.getItem(position);
		owner.applyColor(color);
		// The picker is set from owner.currentColor after applyColor, so it shows whatever value
		// applyColor left there rather than reading the tapped item again.
		owner.colorPicker.setColor(owner.currentColor);
	}
}
