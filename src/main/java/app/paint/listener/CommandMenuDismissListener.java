/*
 * When the popup window closes, clears the selected state of the edit, select and display buttons
 * all at once. The callback gets no argument saying which button opened the window.
 */
package app.paint.listener;

import android.widget.PopupWindow;

import com.brivoro.android.paint.tablet.ui.widget.CommandMenu;
import com.simpledraw.tool.R;

public class CommandMenuDismissListener implements PopupWindow.OnDismissListener {
    public final CommandMenu menu;

    public CommandMenuDismissListener(CommandMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onDismiss() {
        menu.setButtonSelected(R.id.button_command_edit_menu, false);
        menu.setButtonSelected(R.id.button_command_select_menu, false);
        menu.setButtonSelected(R.id.button_command_display_menu, false);
    }
}
