/*
 * When the file popup menu closes, clears the selected state of the file menu button so it no
 * longer shows as active.
 */
package app.paint.listener;

import android.widget.PopupMenu;

import com.brivoro.android.paint.tablet.ui.widget.CommandMenu;
import com.simpledraw.tool.R;

public class CommandFileMenuDismissListener implements PopupMenu.OnDismissListener {
    public final CommandMenu menu;

    public CommandFileMenuDismissListener(CommandMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onDismiss(PopupMenu popupMenu) {
        menu.setButtonSelected(R.id.button_command_file_menu, false);
    }
}
