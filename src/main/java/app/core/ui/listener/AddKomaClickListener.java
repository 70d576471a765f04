package app.core.ui.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.widget.AwesomeShortcut;

/**
 * Opens AwesomeShortcut's add-panel popup under its add-panel button; the popup's own button adds
 * the panel.
 */
public class AddKomaClickListener implements View.OnClickListener {

    public final AwesomeShortcut shortcut;

    public AddKomaClickListener(AwesomeShortcut shortcut) {
        this.shortcut = shortcut;
    }

    @Override
    public void onClick(View v) {
        shortcut.popupWindow.showAsDropDown(v);
    }
}
