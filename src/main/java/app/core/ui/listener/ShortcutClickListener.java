package app.core.ui.listener;

import android.view.View;

import app.cloud.listener.ShortcutActionHandler;

import com.brivoro.android.paint.tablet.ui.widget.AwesomeShortcut;

/**
 * Forwards a tap on one of AwesomeShortcut's buttons to its ShortcutActionHandler as the button's
 * id.
 */
public class ShortcutClickListener implements View.OnClickListener {

    public final AwesomeShortcut shortcut;

    public ShortcutClickListener(AwesomeShortcut shortcut) {
        this.shortcut = shortcut;
    }

    @Override
    public void onClick(View v) {
        ((ShortcutActionHandler) shortcut.listener).onShortcutClicked(v.getId());
    }
}
