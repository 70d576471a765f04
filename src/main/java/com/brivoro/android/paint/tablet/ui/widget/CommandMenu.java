/*
 * Builds the command toolbar: panel toggle buttons, undo, redo and spoil buttons, and buttons that
 * open a file menu or grid menus for display, edit and select commands. Every button click goes to
 * onClick, which reaches the drawing screen by casting the listener to CommandMenuHandler and
 * using its fragment, so setListener must be called before any such click. Panel buttons toggle
 * their own selected state and show or hide either a side panel or floating palettes, depending on
 * FileUtils.useSidePanelLayout. The file menu is a PopupMenu whose items are greyed or hidden by
 * position according to login, artwork lock and permission state held in AppSession. The three
 * grid menus share one adapter and one PopupWindow, refilled and placed next to the tapped button
 * once it has been laid out. dispatchCommand maps floating-button ids onto these same paths.
 */
package com.brivoro.android.paint.tablet.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;

import app.net.task.ApiClient;
import app.core.EditMode;
import app.api.state.CommandMenuItem;
import app.api.state.AppSession;
import app.cloud.adapter.MenuAdapter;
import app.cloud.listener.CommandMenuHandler;
import app.paint.listener.GridItemClickListener;
import app.paint.listener.CommandMenuDismissListener;
import app.paint.listener.CommandMenuItemClickListener;
import app.paint.listener.CommandFileMenuDismissListener;
import app.util.FileUtils;

import com.brivoro.drive.api.json.resources.enums.Permission;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.Arrays;

public class CommandMenu extends LinearLayout implements View.OnClickListener {

    /**
     * Kept as fields so dispatchCommand can replay their clicks with performClick and
     * tintSpoilWhite can reach the spoil button.
     */
    public ImageButton undoButton;
    public ImageButton redoButton;
    public ImageButton spoilButton;
    public ImageButton toolPanelButton;

    /** Listener for command menu events. */
    public interface CommandListener {
    }

    /**
     * dispatchCommand and onClick cast this listener to CommandMenuHandler. Any other CommandListener
     * fails there with ClassCastException.
     */
    public CommandListener listener;

    /**
     * One popup is shared by the display, edit and select grid menus; onClick resets its height
     * before each showing.
     */
    public PopupWindow popupWindow;

    /**
     * Content of popupWindow; its GridView lists the items of gridAdapter.
     */
    public View popupView;
    /**
     * Shared item list, cleared and refilled each time a grid menu opens.
     */
    public MenuAdapter gridAdapter;

    /**
     * Constructor.
     *
     * @param context context
     * @param attrs   attributes
     */
    public CommandMenu(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout is attached as children of this view, so the findViewById calls below search
        // it.
        inflate(context, R.layout.layout_command_menu, this);

        undoButton = (ImageButton) findViewById(R.id.button_command_undo);
        redoButton = (ImageButton) findViewById(R.id.button_command_redo);
        spoilButton = (ImageButton) findViewById(R.id.button_command_spoil);
        toolPanelButton = (ImageButton) findViewById(R.id.button_command_tool_panel);

        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        spoilButton.setOnClickListener(this);
        toolPanelButton.setOnClickListener(this);

        // These buttons are not kept as fields; onClick and dispatchCommand reach them by id.
        View colorPanelButton = findViewById(R.id.button_command_color_panel);
        colorPanelButton.setOnClickListener(this);
        View materialPanelButton = findViewById(R.id.button_command_material_panel);
        materialPanelButton.setOnClickListener(this);
        View layerPanelButton = findViewById(R.id.button_command_layer_panel);
        layerPanelButton.setOnClickListener(this);

        View commandFileButton = findViewById(R.id.button_command_file_menu);
        commandFileButton.setOnClickListener(this);
        View commandEditButton = findViewById(R.id.button_command_edit_menu);
        commandEditButton.setOnClickListener(this);
        View commandSelectButton = findViewById(R.id.button_command_select_menu);
        commandSelectButton.setOnClickListener(this);
        View commandDisplayButton = findViewById(R.id.button_command_display_menu);
        commandDisplayButton.setOnClickListener(this);

        // The tool button starts selected, so the first tap on it falls into the closing branch of
        // onClick.
        setButtonSelected(R.id.button_command_tool_panel, true);

        popupView = View.inflate(getContext(), R.layout.layout_popup_grid_menu, null);

        // adapter
        gridAdapter = new MenuAdapter(getContext(), new ArrayList<>());
        GridView gridView = (GridView) popupView.findViewById(R.id.gridview_grid_menu);
        gridView.setAdapter(gridAdapter);

        gridView.setOnItemClickListener(new GridItemClickListener(this));

        // The height of 100 px is replaced through setHeight before every showGridPopup call in
        // onClick; the last argument makes the popup focusable.
        popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                100, true
        );

        popupWindow.setOnDismissListener(new CommandMenuDismissListener(this));
    }

    /**
     * Tints spoil button white.
     */
    public void tintSpoilWhite() {
        // The filter stays on the image until another color filter replaces it.
        spoilButton.setColorFilter(getResources().getColor(android.R.color.white));
    }

    /**
     * Dispatch command.
     *
     * @param id command ID
     */
    public void dispatchCommand(int id) {
        // These three modes, together with a drawable id naming the command, are what runCommand
        // receives below.
        EditMode editMode = EditMode.EDIT;
        EditMode displayMode = EditMode.DISPLAY;
        EditMode selectMode = EditMode.SELECT;
        // Panel ids replay a tap through onClick, undo, redo and spoil click the matching toolbar
        // buttons, and the rest go to the handler; an id with no case is ignored.
        switch (id) {
            case R.id.button_command_color_panel:
            case R.id.button_command_material_panel:
            case R.id.button_command_layer_panel:
                // The id must belong to a button inside this layout, whose selection onClick then
                // toggles exactly as a tap would.
                onClick(findViewById(id));
                break;
            case R.id.button_floating_undo:
                undoButton.performClick();
                break;
            case R.id.button_floating_redo:
                redoButton.performClick();
                break;
            case R.id.button_floating_spoil:
                spoilButton.performClick();
                break;
            case R.id.button_floating_copy:
                ((CommandMenuHandler) listener).runCommand(editMode, R.drawable.ic_command_copy);
                break;
            case R.id.button_floating_cut:
                ((CommandMenuHandler) listener).runCommand(editMode, R.drawable.ic_command_cut);
                break;
            case R.id.button_floating_paste:
                ((CommandMenuHandler) listener).runCommand(editMode, R.drawable.ic_command_paste);
                break;
            case R.id.button_floating_image_rotate_left:
                ((CommandMenuHandler) listener).runCommand(displayMode, R.drawable.ic_command_image_rotate_left);
                break;
            case R.id.button_floating_image_rotate_right:
                ((CommandMenuHandler) listener).runCommand(displayMode, R.drawable.ic_command_image_rotate_right);
                break;
            case R.id.button_floating_reverse:
                ((CommandMenuHandler) listener).runCommand(displayMode, R.drawable.ic_command_reverse);
                break;
            case R.id.button_floating_reset_size:
                ((CommandMenuHandler) listener).runCommand(displayMode, R.drawable.ic_command_reset_size);
                break;
            case R.id.button_floating_select_all:
                ((CommandMenuHandler) listener).runCommand(selectMode, R.drawable.ic_command_select_all);
                break;
            case R.id.button_floating_select_clear:
                ((CommandMenuHandler) listener).runCommand(selectMode, R.drawable.ic_command_select_clear);
                break;
            case R.id.button_floating_select_inverse:
                ((CommandMenuHandler) listener).runCommand(selectMode, R.drawable.ic_command_select_inverse);
                break;
            case R.id.button_floating_select_drawarea:
                ((CommandMenuHandler) listener).runCommand(selectMode, R.drawable.ic_command_select_drawarea);
                break;
            case R.id.button_floating_transform_zoom:
                ((CommandMenuHandler) listener).runCommand(selectMode, R.drawable.ic_tool_transform_zoom);
                break;
            case R.id.button_floating_transform_free:
                ((CommandMenuHandler) listener).runCommand(selectMode, R.drawable.ic_tool_transform_free);
                break;

            // Saving takes the same path as choosing save in the file menu.
            case R.id.button_floating_save:
                ((CommandMenuHandler) listener).onCommandMenuItemSelected(R.id.popup_file_save);
                break;
        }
    }

    /**
     * Gray out and disable the menu item.
     *
     * @param menuItem menu item
     */
    public final void grayOutItem(MenuItem menuItem) {
        // The title is wrapped in a span over its full length; 0x33ffffff is white with alpha
        // 0x33, about 20% opacity.
        CharSequence title = menuItem.getTitle();
        SpannableString spannableString = new SpannableString(title);
        spannableString.setSpan(
                new ForegroundColorSpan(0x33ffffff), 0, spannableString.length(), 0);
        // Disabling is what stops selection; the span changes only the look.
        menuItem.setEnabled(false);
        menuItem.setTitle(spannableString);
    }

    /**
     * Returns whether the command button was selected.
     *
     * @param resId resource ID
     * @return whether the command button was selected
     */
    public boolean isButtonSelected(int resId) {
        // resId must name an ImageButton in this layout, otherwise the cast or the call fails.
        ImageButton button = (ImageButton) findViewById(resId);
        return button.isSelected();
    }

    /**
     * Set command button as selected.
     *
     * @param resId       resource ID
     * @param isSelected  whether to select
     */
    public void setButtonSelected(int resId, boolean isSelected) {
        // Selection only changes the button's drawable state; panels are shown or hidden by
        // onClick.
        ImageButton button = (ImageButton) findViewById(resId);
        button.setSelected(isSelected);
    }

    /**
     * Show grid menu.
     *
     * @param view view
     * @param id   id
     */
    public void showGridPopup(final View view, int id) {
        // A ColorDrawable built with no color is transparent.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // The popup first opens at the window origin; the listeners below move it once its size is
        // known.
        popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, 0, 0);

        // popup menu appears near the button that was touched
        final int[] location = new int[2];
        // Callers pass the tapped button and its own id, and findViewById on a view whose id
        // matches returns that view, so this is the button's position in the window.
        view.findViewById(id).getLocationInWindow(location);

        int screenOrientation = getResources().getConfiguration().orientation;
        boolean isHorizontal;
        // The tapped button's parent tells whether the toolbar runs across or down; a parent that
        // is not a LinearLayout counts as horizontal.
        try {
            int orientation = ((LinearLayout) view.getParent()).getOrientation();
            isHorizontal = orientation != LinearLayout.VERTICAL;
        } catch (ClassCastException e) {
            isHorizontal = true;
        }

        // Horizontal toolbar: the popup sits above the button, 8 px left of it; a button at (300,
        // 900) and a popup 400 high give (292, 500).
        if (isHorizontal) {
            // above the button
            popupView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Early layout passes can report a width of 0; the listener stays registered
                    // until a real size arrives, then removes itself so later layouts do not move
                    // the popup again.
                    if (popupView.getWidth() == 0) {
                        return;
                    }
                    int x = location[0] - 8;
                    int y = location[1] - popupView.getHeight();
                    popupWindow.update(x, y,
                            popupView.getWidth(), popupView.getHeight());
                    popupView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else {
            // to the right of the button
            popupView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (popupView.getWidth() == 0) {
                        return;
                    }
                    // Vertical toolbar: the popup sits 48 dp right of the button's left edge and 8
                    // px above its top; density 2 and a button at (0, 400) give (96, 392).
                    int x = (int) (getContext().getResources().getDisplayMetrics().density
                            * 48.0 + location[0]);
                    int y = location[1] - 8;
                    popupWindow.update(x, y,
                            popupView.getWidth(), popupView.getHeight());
                    popupView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_command_tool_panel:
            case R.id.button_command_color_panel:
            case R.id.button_command_material_panel:
            case R.id.button_command_layer_panel:
                // The selection is toggled first, so open below holds the new state.
                setButtonSelected(view.getId(), !view.isSelected());
                int panelId = view.getId();
                boolean open = view.isSelected();
                CommandMenuHandler handler = (CommandMenuHandler) listener;
                // With the side panel layout, a panel button shows or hides the side panel and
                // chooses its child: 0 color, 1 layer, 2 material, the same numbers
                // setSidePanelState takes.
                if (FileUtils.useSidePanelLayout(handler.fragment.getActivity().getApplicationContext())) {
                    int visibility = open ? View.VISIBLE : View.GONE;
                    switch (panelId) {
                        case R.id.button_command_color_panel:
                            handler.fragment.sidePanelAnimator.setDisplayedChild(0);
                            if (open) {
                                // Opening selects this button and clears the other two panel
                                // buttons through setSidePanelState; closing leaves the other
                                // buttons as they are.
                                handler.fragment.mCommandMenu.setSidePanelState(0);
                            }
                            handler.fragment.sidePanel.setVisibility(visibility);
                            break;
                        case R.id.button_command_layer_panel:
                            handler.fragment.sidePanelAnimator.setDisplayedChild(1);
                            if (open) {
                                handler.fragment.mCommandMenu.setSidePanelState(1);
                            }
                            handler.fragment.sidePanel.setVisibility(visibility);
                            break;
                        case R.id.button_command_material_panel:
                            handler.fragment.sidePanelAnimator.setDisplayedChild(2);
                            if (open) {
                                handler.fragment.mCommandMenu.setSidePanelState(2);
                            }
                            handler.fragment.sidePanel.setVisibility(visibility);
                            break;
                        case R.id.button_command_tool_panel:
                            handler.fragment.mToolMenu.setVisibility(visibility);
                            break;
                        default:
                            break;
                    }
                    // Leaves the outer switch, so the floating palettes below are never touched in
                    // this layout.
                    break;
                }
                // floating palettes
                switch (panelId) {
                    case R.id.button_command_color_panel:
                        handler.fragment.mBrushPalette.setVisibility(open ? View.VISIBLE : View.GONE);
                        break;
                    case R.id.button_command_layer_panel:
                        handler.fragment.mLayerPalette.setVisibility(open ? View.VISIBLE : View.GONE);
                        // Opening the layer palette hides the material palette and clears its
                        // button, so at most one of the two is shown.
                        if (open && handler.fragment.mMaterialPalette.getVisibility() == View.VISIBLE) {
                            handler.fragment.mMaterialPalette.setVisibility(View.GONE);
                            handler.fragment.mCommandMenu.setButtonSelected(R.id.button_command_material_panel, false);
                        }
                        break;
                    case R.id.button_command_material_panel:
                        handler.fragment.mMaterialPalette.setVisibility(open ? View.VISIBLE : View.GONE);
                        // Just after being set visible the material palette reads as visible, so
                        // opening it always hides the layer palette and clears its button.
                        if (open && handler.fragment.mMaterialPalette.getVisibility() == View.VISIBLE) {
                            handler.fragment.mLayerPalette.setVisibility(View.GONE);
                            handler.fragment.mCommandMenu.setButtonSelected(R.id.button_command_layer_panel, false);
                        }
                        break;
                    case R.id.button_command_tool_panel:
                        handler.fragment.mToolMenu.setVisibility(open ? View.VISIBLE : View.GONE);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.button_command_undo:
                ((CommandMenuHandler) listener).onCommandButtonClick(view.getId());
                break;
            case R.id.button_command_redo:
                ((CommandMenuHandler) listener).onCommandButtonClick(view.getId());
                break;
            case R.id.button_command_spoil:
                ((CommandMenuHandler) listener).onCommandButtonClick(view.getId());
                break;
            case R.id.button_command_file_menu:
                // The selected state marks the button while the menu is open.
                setButtonSelected(view.getId(), !view.isSelected());

                // build and show
                PopupMenu popup = new PopupMenu(getContext(), view);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.popup_file_menu, popup.getMenu());

                if (ApiClient.isLoggedIn(getContext())) {
                    // Signed-in users get item 12 greyed out.
                    grayOutItem(popup.getMenu().getItem(12));
                }
                boolean isLocked = AppSession.instance.artwork.isLocked;
                boolean isSavable = false;
                Long artworkId = AppSession.instance.artwork.artworkId;
                // Saving needs an unlocked artwork with a nonzero id and write-level permission;
                // artworkId is checked for null before the unboxing compare with 0, and a null
                // permission matches none of the equals calls, so it is not savable.
                if (isLocked || artworkId == null || artworkId == 0 ||
                        !(Permission.OWNER.equals(AppSession.instance.artwork.permission) ||
                                Permission.ADMIN.equals(AppSession.instance.artwork.permission) ||
                                Permission.MODERATOR.equals(AppSession.instance.artwork.permission) ||
                                Permission.WRITER.equals(AppSession.instance.artwork.permission))) {
                    isSavable = false;
                } else {
                    isSavable = true;
                }
                if (!isSavable) {
                    grayOutItem(popup.getMenu().getItem(8));
                }
                // Items 1 and 2 stay usable only for owners and admins.
                boolean isOwnerOrAdmin = Permission.OWNER.equals(AppSession.instance.artwork.permission)
                        || Permission.ADMIN.equals(AppSession.instance.artwork.permission);
                if (!isOwnerOrAdmin) {
                    grayOutItem(popup.getMenu().getItem(1));
                    grayOutItem(popup.getMenu().getItem(2));
                }
                // Items 9 and 10 alternate on the published flag, so exactly one of them is
                // visible.
                if (AppSession.instance.isPublished) {
                    popup.getMenu().getItem(9).setVisible(false);
                    popup.getMenu().getItem(10).setVisible(true);
                } else {
                    popup.getMenu().getItem(9).setVisible(true);
                    popup.getMenu().getItem(10).setVisible(false);
                }
                popup.show();

                // Listeners are set after show, which works because item clicks and dismissal
                // arrive in later events.
                popup.setOnMenuItemClickListener(new CommandMenuItemClickListener(this));

                popup.setOnDismissListener(new CommandFileMenuDismissListener(this));
                break;
            case R.id.button_command_display_menu:
                setButtonSelected(view.getId(), !view.isSelected());

                // The grid menus share the same steps: refill the adapter, set the height, then
                // show; the height must be set before showGridPopup opens the window.
                gridAdapter.clear();
                gridAdapter.addAll(new ArrayList<>(Arrays.asList(
                        new CommandMenuItem(EditMode.DISPLAY, R.string.rotate_left, R.drawable.ic_command_image_rotate_left),
                        new CommandMenuItem(EditMode.DISPLAY, R.string.rotate_right, R.drawable.ic_command_image_rotate_right),
                        new CommandMenuItem(EditMode.DISPLAY, R.string.reverse_leftandright, R.drawable.ic_command_reverse),
                        new CommandMenuItem(EditMode.DISPLAY, R.string.reset, R.drawable.ic_command_reset_size)
                )));
                // Four display items get 184 dp, e.g. 368 px at density 2.
                int displayHeight = (int) (184.0 * getContext().getResources().getDisplayMetrics().density);
                popupWindow.setHeight(displayHeight);
                showGridPopup(view, R.id.button_command_display_menu);
                break;
            case R.id.button_command_edit_menu:
                setButtonSelected(view.getId(), !view.isSelected());

                gridAdapter.clear();
                gridAdapter.addAll(new ArrayList<>(Arrays.asList(
                        new CommandMenuItem(EditMode.EDIT, R.string.copy, R.drawable.ic_command_copy),
                        new CommandMenuItem(EditMode.EDIT, R.string.cut, R.drawable.ic_command_cut),
                        new CommandMenuItem(EditMode.EDIT, R.string.paste, R.drawable.ic_command_paste),
                        new CommandMenuItem(EditMode.EDIT, R.string.canvas_rotate_left, R.drawable.ic_command_image_rotate_left),
                        new CommandMenuItem(EditMode.EDIT, R.string.canvas_rotate_right, R.drawable.ic_command_image_rotate_right),
                        new CommandMenuItem(EditMode.EDIT, R.string.canvas_reverse_leftandright, R.drawable.ic_command_reverse),
                        new CommandMenuItem(EditMode.EDIT, R.string.canvas_setting, com.mopub.mobileads.R.drawable.ic_settings),
                        new CommandMenuItem(EditMode.EDIT, R.string.canvas_trim, R.drawable.ic_command_canvas_crop)
                )));
                // Eight edit items get 264 dp, e.g. 528 px at density 2.
                int editHeight = (int) (264.0 * getContext().getResources().getDisplayMetrics().density);
                popupWindow.setHeight(editHeight);
                showGridPopup(view, R.id.button_command_edit_menu);
                break;
            case R.id.button_command_select_menu:
                setButtonSelected(view.getId(), !view.isSelected());

                gridAdapter.clear();
                gridAdapter.addAll(new ArrayList<>(Arrays.asList(
                        new CommandMenuItem(EditMode.SELECT, R.string.select_all, R.drawable.ic_command_select_all),
                        new CommandMenuItem(EditMode.SELECT, R.string.select_clear, R.drawable.ic_command_select_clear),
                        new CommandMenuItem(EditMode.SELECT, R.string.reverse, R.drawable.ic_command_select_inverse),
                        new CommandMenuItem(EditMode.SELECT, R.string.select_drawing_part, R.drawable.ic_command_select_drawarea),
                        new CommandMenuItem(EditMode.SELECT, R.string.zoom, R.drawable.ic_tool_transform_zoom),
                        new CommandMenuItem(EditMode.SELECT, R.string.free_transform, R.drawable.ic_tool_transform_free),
                        new CommandMenuItem(EditMode.SELECT, R.string.mesh_transform, R.drawable.ic_tool_transform_mesh),
                        new CommandMenuItem(EditMode.SELECT, R.string.draw_selection_border, R.drawable.ic_command_line_over_select)
                )));
                // Eight select items get the same 264 dp as the edit menu.
                int selectHeight = (int) (264.0 * getContext().getResources().getDisplayMetrics().density);
                popupWindow.setHeight(selectHeight);
                showGridPopup(view, R.id.button_command_select_menu);
                break;
        }
    }

    /**
     * Set listener.
     *
     * @param l listener
     */
    public void setListener(CommandListener l) {
        // Until this is called the listener is null, and any click that reaches the handler fails.
        this.listener = l;
    }

    /**
     * Select button according to current side panel state.
     *
     * @param sidePanelState current side panel state
     */
    public void setSidePanelState(int sidePanelState) {
        // -1 clears all three panel buttons, 0, 1 and 2 select color, layer and material with the
        // others cleared, and any other value changes nothing; the tool button is never touched
        // here.
        switch (sidePanelState) {
            case -1:
                setButtonSelected(R.id.button_command_color_panel, false);
                setButtonSelected(R.id.button_command_layer_panel, false);
                setButtonSelected(R.id.button_command_material_panel, false);
                break;

            case 0:
                setButtonSelected(R.id.button_command_color_panel, true);
                setButtonSelected(R.id.button_command_layer_panel, false);
                setButtonSelected(R.id.button_command_material_panel, false);
                break;

            case 1:
                setButtonSelected(R.id.button_command_color_panel, false);
                setButtonSelected(R.id.button_command_layer_panel, true);
                setButtonSelected(R.id.button_command_material_panel, false);
                break;

            case 2:
                setButtonSelected(R.id.button_command_color_panel, false);
                setButtonSelected(R.id.button_command_layer_panel, false);
                setButtonSelected(R.id.button_command_material_panel, true);
                break;

            default:
                break;
        }
    }
}
