package app.paint.listener;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.cloud.listener.CommandMenuHandler;

import com.brivoro.android.paint.tablet.ui.widget.CommandMenu;

public class CommandMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final CommandMenu menu;

    public CommandMenuItemClickListener(CommandMenu menu) {
        this.menu = menu;
    }

    /**
     * Every item id goes to the fragment and is always consumed; menu.listener must be a non-null
     * CommandMenuHandler.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ((CommandMenuHandler) menu.listener).onCommandMenuItemSelected(item.getItemId());
        return true;
    }
}
