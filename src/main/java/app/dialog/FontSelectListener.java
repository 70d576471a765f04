/*
 * Keeps the text tool's font spinner on fonts the user may use. owner.selectedIndex holds the last
 * permitted position, and choosing a font without permission snaps the spinner back to it and
 * shows a login prompt.
 */
package app.dialog;

import android.view.View;
import android.widget.AdapterView;

import app.util.ToastHelper;

import com.brivoro.android.paint.tablet.model.Font;
import com.simpledraw.tool.R;

public class FontSelectListener implements AdapterView.OnItemSelectedListener {
	public final TextToolDialog owner;


	public FontSelectListener(TextToolDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(
			AdapterView<?> parent, View view, int position, long id) {
		Font font = (Font) owner.fontSpinner.getSelectedItem();
		if (font.getHasPermission()) {
			owner.selectedIndex = position;

		} else {
			owner.fontSpinner.setSelection(owner.selectedIndex);
			ToastHelper.show(R.string.message_you_need_to_login);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
