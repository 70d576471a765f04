package app.api.state;

import app.core.EditMode;

/**
 * One cell of the command bar's grid menu: its command group, its title and its icon. The icon
 * also names the command, as CommandMenu.dispatchCommand does.
 */
public class CommandMenuItem {
    public final EditMode mode;
    public final int titleRes;
    public final int iconRes;

    public CommandMenuItem(EditMode mode, int titleRes, int iconRes) {
        this.mode = mode;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
}
