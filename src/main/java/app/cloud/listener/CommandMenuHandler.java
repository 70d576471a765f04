/*
 * Routes the paint screen's command bar to the canvas, to the native calls on PaintActivity and to
 * the fragment's dialogs and activities. onCommandButtonClick handles the bar's buttons and
 * onCommandMenuItemSelected the file menu. runCommand dispatches a grid command by its EditMode to
 * one of three run methods, each keyed on the icon resource. Every path reads its views from the
 * shared PaintFragment, so its canvas, layer palette and menus are expected to exist before any
 * call. Commands that change layers refresh the layer list, and view and selection commands
 * repaint the canvas.
 */
package app.cloud.listener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import app.api.state.AppSession;
import app.core.EditMode;
import app.dialog.AddProjectDialog;
import app.dialog.CanvasSizeDialog;
import app.dialog.FillSelectDialog;
import app.paint.core.ToolTarget;

import com.brivoro.android.paint.tablet.ui.activity.ArtworkPostActivity;
import com.brivoro.android.paint.tablet.ui.activity.LoginActivity;
import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.activity.SettingsActivity;
import com.brivoro.android.paint.tablet.ui.dialog.ComicGuideSettingDialogFragment;
import com.brivoro.android.paint.tablet.ui.dialog.SyncDialogFragment;
import com.brivoro.android.paint.tablet.ui.fragment.PaintFragment;
import com.brivoro.android.paint.tablet.ui.widget.CommandMenu;
import com.simpledraw.tool.R;

/**
 * The paint screen's side of the command bar (CommandMenu): undo, redo and the dropper, the file
 * menu, and the commands of the display, edit and select grid menus. A grid command is named by
 * its group and its icon, as CommandMenu builds them.
 */
public class CommandMenuHandler implements CommandMenu.CommandListener {

    /**
     * The paint screen whose canvas, palettes and menus every command acts on. It is set once, at
     * construction.
     */
    public final PaintFragment fragment;

    public CommandMenuHandler(PaintFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Undo, redo and the dropper (spoil) button of the command bar.
     */
    public void onCommandButtonClick(int id) {
        // Undo and redo both read the layer list again and update the shortcut for whatever tool
        // is now current.
        switch (id) {
            case R.id.button_command_undo:
                fragment.mCanvasView.undo();
                fragment.mLayerPalette.refreshLayers();
                fragment.updateBrushShortcut(fragment.mCanvasView.getCurrentToolType());
                break;
            case R.id.button_command_redo:
                fragment.mCanvasView.redo();
                fragment.mLayerPalette.refreshLayers();
                fragment.updateBrushShortcut(fragment.mCanvasView.getCurrentToolType());
                break;
            case R.id.button_command_spoil:
                // The dropper toggles: a second tap goes back to the tool it was entered from.
                if (fragment.mCanvasView.getCurrentToolType() == ToolTarget.SPOIT_TOOL) {
                    // The tool to return to comes from getCurrentTool().getTool(). The floating
                    // menu is reset along with the button's tint.
                    fragment.mCanvasView.trySetCurrentTool(fragment.mCanvasView.getCurrentTool().getTool());
                    fragment.mFloatingMenu.resetState();
                    fragment.mCommandMenu.tintSpoilWhite();
                } else {
                    fragment.mCanvasView.trySetCurrentTool(ToolTarget.SPOIT_TOOL);
                    // While the dropper is active, its button carries the accent tint, and
                    // tintSpoilWhite above removes it on leaving.
                    fragment.mCommandMenu.spoilButton.setColorFilter(
                            fragment.mCommandMenu.getResources().getColor(R.color.accent));
                }
                break;
            default:
                break;
        }
    }

    /**
     * An item of the file menu (popup_file_menu), or the floating save button.
     */
    public void onCommandMenuItemSelected(int itemId) {
        // The activity must be attached: its application context is taken before any item is
        // handled, even for items that never use it.
        Context context = fragment.getActivity().getApplicationContext();
        switch (itemId) {
            // Both save items fall through to one call, always with false.
            case R.id.popup_file_save:
            case R.id.popup_file_save_cloud:
                // The session saves where the artwork belongs: its file, or a new version on the
                // server.
                AppSession.instance.saveArtwork(context, false);
                break;
            case R.id.popup_file_comment:
                fragment.showBreakingPanel(9);
                break;
            case R.id.popup_file_export:
                fragment.showExportDialog();
                break;
            case R.id.popup_file_import_image:
                fragment.launchGallery();
                break;
            case R.id.popup_file_import_camera:
                fragment.launchCamera();
                break;
            case R.id.popup_file_comic_guide:
                PaintFragment.showDialogIfResumed(fragment, new ComicGuideSettingDialogFragment());
                break;
            case R.id.popup_file_canvas_size:
                PaintFragment.showDialogIfResumed(fragment, new CanvasSizeDialog());
                break;
            case R.id.popup_file_save_new_cloud: {
                // The paint screen creates the illustration in onButtonAdded once a team is
                // chosen.
                AddProjectDialog dialog = new AddProjectDialog();
                Bundle args = new Bundle();
                // The arguments carry this command's id as button_id and -1 as selection for the
                // dialog to read.
                args.putInt("button_id", R.id.popup_file_save_new_cloud);
                args.putInt("selection", -1);
                dialog.setArguments(args);
                PaintFragment.showDialogIfResumed(fragment, dialog);
                break;
            }
            case R.id.popup_file_publish:
            case R.id.popup_file_publish_update:
                // Publish and update share one path, and the preset intent gets null as its extra
                // data.
                fragment.startActivity(ArtworkPostActivity.createPresetIntent(fragment.getActivity(), null));
                break;
            case R.id.popup_file_sync:
                PaintFragment.showDialogIfResumed(fragment, new SyncDialogFragment());
                break;
            case R.id.popup_file_login:
                // Login comes back to the fragment's onActivityResult as request 256 and settings
                // as 288, so these codes must match the ones checked there.
                fragment.startActivityForResult(LoginActivity.createIntent(fragment.getActivity()), 256);
                break;
            case R.id.popup_file_close:
                fragment.confirmExit();
                break;
            case R.id.popup_file_settings:
                fragment.startActivityForResult(new Intent(fragment.getActivity(), SettingsActivity.class), 288);
                break;
            default:
                break;
        }
    }

    /**
     * A command of the display, edit or select grid menu, named by its group and its icon.
     */
    public void runCommand(EditMode mode, int iconRes) {
        // A mode without a case here runs nothing, but the brush shortcut below is still updated.
        switch (mode) {
            case EDIT:
                runEditCommand(iconRes);
                break;
            case DISPLAY:
                runDisplayCommand(iconRes);
                break;
            case SELECT:
                runSelectCommand(iconRes);
                break;
        }
        // This runs even when a run method returned early, for example after opening a dialog or
        // starting a transform.
        fragment.updateBrushShortcut(fragment.mCanvasView.getCurrentToolType());
    }

    /**
     * Clipboard and whole-canvas commands; they change the layers, so the layer list is read
     * again.
     */
    public final void runEditCommand(int iconRes) {
        // Cases that break reach the repaint and layer refresh at the end. Those that return skip
        // them: the size dialog, a crop with no selection, and unknown icons.
        switch (iconRes) {
            case R.drawable.ic_command_copy:
                PaintActivity.nCopy();
                break;
            case R.drawable.ic_command_cut:
                PaintActivity.nCut();
                break;
            case R.drawable.ic_command_paste:
                PaintActivity.nPaste();
                break;
            case R.drawable.ic_command_image_rotate_left:
                // A quarter turn of the canvas can change its shape, so the view is fitted again
                // afterwards.
                PaintActivity.nCanvasRotate(-90);
                PaintActivity.nZoomFit();
                break;
            case R.drawable.ic_command_image_rotate_right:
                PaintActivity.nCanvasRotate(90);
                PaintActivity.nZoomFit();
                break;
            case R.drawable.ic_command_reverse:
                PaintActivity.nCanvasFlip();
                break;
            // This case uses a drawable id from another package's R class. It opens the size
            // dialog and returns before the repaint.
            case com.mopub.mobileads.R.drawable.ic_settings:
                PaintFragment.showDialogIfResumed(fragment, new CanvasSizeDialog());
                return;
            case R.drawable.ic_command_canvas_crop:
                // Trimming needs a selection; with none, a toast is shown and nothing is
                // repainted.
                if (!PaintActivity.nSelectExists()) {
                    Toast.makeText(fragment.getActivity().getApplicationContext(),
                            R.string.selection_no_select, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The view is fitted to the trimmed canvas afterwards.
                PaintActivity.nCanvasTrim();
                PaintActivity.nZoomFit();
                break;
            default:
                return;
        }
        fragment.mCanvasView.repaint();
        fragment.mLayerPalette.refreshLayers();
    }

    /**
     * View commands: they turn, mirror or fit the view and leave the picture as it is.
     */
    public final void runDisplayCommand(int iconRes) {
        // Unlike runEditCommand, these pass the canvas bitmap and do not read the layers again;
        // after a change the fragment gets a chance to refresh its comments.
        switch (iconRes) {
            case R.drawable.ic_command_image_rotate_left:
                // The angle is passed in radians, so Math.toRadians(-90) gives about -1.5708, with
                // the other arguments 0f, 0f and 1f.
                PaintActivity.nTransformView(fragment.mCanvasView.canvasBitmap, 0f, 0f,
                        (float) Math.toRadians(-90), 1f);
                break;
            case R.drawable.ic_command_image_rotate_right:
                PaintActivity.nTransformView(fragment.mCanvasView.canvasBitmap, 0f, 0f,
                        (float) Math.toRadians(90), 1f);
                break;
            case R.drawable.ic_command_reverse:
                // The mirror toggles from the state nInMirror reports, so two taps restore the
                // view.
                PaintActivity.nSetMirror(!PaintActivity.nInMirror());
                break;
            case R.drawable.ic_command_reset_size:
                PaintActivity.nClearRotMirror(fragment.mCanvasView.canvasBitmap);
                PaintActivity.nZoomFit();
                break;
            default:
                return;
        }
        fragment.mCanvasView.repaint();
        fragment.refreshCommentsIfNeeded();
    }

    /**
     * Selection commands and the transforms of the selection.
     */
    public final void runSelectCommand(int iconRes) {
        // The four selection commands break to the ants refresh and the repaint. The transforms
        // and the border dialog return before these and leave the drawing to what they start.
        switch (iconRes) {
            case R.drawable.ic_command_select_all:
                PaintActivity.nSelectAll();
                break;
            case R.drawable.ic_command_select_clear:
                PaintActivity.nSelectClear();
                break;
            case R.drawable.ic_command_select_inverse:
                PaintActivity.nSelectInverse();
                break;
            case R.drawable.ic_command_select_drawarea:
                PaintActivity.nSelectDrawArea();
                break;
            case R.drawable.ic_tool_transform_zoom:
                // Transform kinds are passed as 0, 1 and 2 for the zoom, free and mesh icons.
                PaintFragment.startTransform(fragment, 0);
                return;
            case R.drawable.ic_tool_transform_free:
                PaintFragment.startTransform(fragment, 1);
                return;
            case R.drawable.ic_tool_transform_mesh:
                PaintFragment.startTransform(fragment, 2);
                return;
            case R.drawable.ic_command_line_over_select:
                // The border is drawn by onFillSelected once its options are chosen.
                PaintFragment.showDialogIfResumed(fragment, new FillSelectDialog());
                return;
            default:
                return;
        }
        // Ants are redrawn only while a selection remains, so not after select clear, and are
        // sized to nWidth by nHeight.
        if (PaintActivity.nSelectExists()) {
            PaintActivity.nRefreshAnts(PaintActivity.nWidth(), PaintActivity.nHeight());
        }
        fragment.mCanvasView.repaint();
    }
}
