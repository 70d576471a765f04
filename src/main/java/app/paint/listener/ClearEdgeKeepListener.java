/*
 * Forwards the clear-edge-keep button's click to the shortcut's ShortcutActionHandler, identified
 * by that button's resource id.
 */
package app.paint.listener;

import android.view.View;

import app.cloud.listener.ShortcutActionHandler;

import com.brivoro.android.paint.tablet.ui.widget.AwesomeShortcut;
import com.simpledraw.tool.R;

public class ClearEdgeKeepListener implements View.OnClickListener {
    /**
     * Its listener is cast on every click, so it must be a ShortcutActionHandler by then.
     */
    public final AwesomeShortcut shortcut;

    public ClearEdgeKeepListener(AwesomeShortcut awesomeShortcut) {
        this.shortcut = awesomeShortcut;
    }

    @Override
    public void onClick(View v) {
        ((ShortcutActionHandler)(shortcut.listener)).onShortcutClicked(R.id.button_clear_edge_keep);
    }
}
