package app.paint.listener;

import android.view.View;
import android.widget.AdapterView;

import app.api.state.CommandMenuItem;
import app.cloud.listener.CommandMenuHandler;

import com.brivoro.android.paint.tablet.ui.widget.CommandMenu;

/**
 * A cell of the command bar's grid menu was tapped: the popup closes and the cell's command runs.
 */
public class GridItemClickListener implements AdapterView.OnItemClickListener {
    public final CommandMenu menu;

    public GridItemClickListener(CommandMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CommandMenuItem item = menu.gridAdapter.getItem(position);
        menu.popupWindow.dismiss();
        ((CommandMenuHandler) menu.listener).runCommand(item.mode, item.iconRes);
    }
}
