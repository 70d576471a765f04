package app.core;

/**
 * The command groups of the command bar's grid menus: edit (clipboard and canvas), display (the
 * view) and select (the selection and its transforms).
 */
public enum EditMode {
    EDIT,
    DISPLAY,
    SELECT
}
