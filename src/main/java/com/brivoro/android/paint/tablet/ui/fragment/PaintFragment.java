/*
 * Hosts the drawing screen: it binds the canvas, menus and palettes, gives each widget a handler
 * that holds this fragment, and turns results from dialogs, pickers and permission requests into
 * native painting calls on PaintActivity. onActivityCreated reads the shared AppSession (running
 * tasks, missing or restored artwork, saved instance state) to pick a start state, then creates,
 * opens, downloads or restores the artwork. onResume and onPause start and stop a 16 ms repaint
 * timer and flip the resumed flag, which gates dialog display. showBreakingPanel opens one panel
 * screen and hides the other menus, and showPanelsForLayout brings them back according to the
 * command menu's selected buttons. Image, camera and gallery launches go through
 * startActivityWithBackup, and their results return to onActivityResult by request code.
 */
package com.brivoro.android.paint.tablet.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import ad.sdk.support.PremiumChecker;
import app.net.task.ApiRequestTask;
import app.net.task.CashFileTask;
import app.net.task.ConnectTask;
import app.net.task.ApiClient;
import app.net.task.MultiBrushTask;
import app.paint.shared.lib.core.net.SyncManager;
import app.api.state.AnnotationManager;
import app.api.state.AppSession;
import app.api.state.ArtworkInfo;
import app.api.state.CashLoadCallback;
import app.api.state.ComicItemsDetailCallback;
import app.api.state.DefaultBrushCallback;
import app.api.state.FontPreviewCache;
import app.api.state.IllustrationCreateCallback;
import app.api.state.IllustrationDetailCallback;
import app.api.state.LayerItem;
import app.api.state.MultiBrushCallback;
import app.api.state.ads.ProductId;
import app.api.state.tonecurve.Channel;
import app.paint.mode.PaintState;
import app.paint.core.ToolTarget;
import app.paint.tool.BrushSnapTool;
import app.paint.tool.PressureBrushTool;
import app.paint.tool.Tool;
import app.paint.tool.TransformTool;
import app.cloud.adapter.PatternAdapter;
import app.dialog.AddProjectDialog;
import app.dialog.BackgroundColorPanel;
import app.dialog.BitmapOptionsFragment;
import app.dialog.BlurOptionsFragment;
import app.dialog.BrushAirDialog;
import app.dialog.BrushDialogFragment;
import app.dialog.BrushEdgeDialog;
import app.dialog.BrushSettingDialog;
import app.dialog.BrushSettingsDialog;
import app.dialog.CanvasSizeDialog;
import app.dialog.ColorPickerDialog;
import app.dialog.DraftImportDialog;
import app.dialog.EraserOptionsDialog;
import app.dialog.FillSelectDialog;
import app.dialog.HalfToneDialogFragment;
import app.dialog.IriNukiBrushDialog;
import app.dialog.PatternBrushDialog;
import app.dialog.PenBrushDialog;
import app.dialog.ScatterBrushDialog;
import app.dialog.SnapDialog;
import app.dialog.TextToolDialog;
import app.dialog.WatercolorScatterDialog;
import app.dialog.WcBitmapOptionsFragment;
import app.cloud.listener.AnnotationHandler;
import app.cloud.listener.ArtworkErrorView;
import app.cloud.listener.BrushShortcutTarget;
import app.cloud.listener.BrushPaletteHandler;
import app.cloud.listener.BreakingPanelHandler;
import app.cloud.listener.CommandMenuHandler;
import app.cloud.listener.ExitConfirmListener;
import app.cloud.listener.FloatingMenuHandler;
import app.cloud.listener.LayerPaletteHandler;
import app.cloud.listener.MaterialActionHandler;
import app.cloud.listener.MaterialFragment;
import app.cloud.listener.CanvasViewHandler;
import app.cloud.listener.SidePanelClickListener;
import app.cloud.listener.ShortcutActionHandler;
import app.cloud.listener.ToolActionHandler;
import app.paint.listener.RepaintTimerTask;
import app.util.AnalyticsLogger;
import app.util.AppSetup;
import app.util.CalibrationController;
import app.util.FileUtils;
import app.util.UriUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.brivoro.android.paint.tablet.model.Brush;
import com.brivoro.android.paint.tablet.model.MaterialItem;
import com.brivoro.android.paint.tablet.model.TextToolInfo;
import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.dialog.AutoSplitDialogFragment;
import com.brivoro.android.paint.tablet.ui.dialog.ColorListDialogFragment;
import com.brivoro.android.paint.tablet.ui.dialog.ComicGuideSettingDialogFragment;
import com.brivoro.android.paint.tablet.ui.dialog.SyncDialogFragment;
import com.brivoro.android.paint.tablet.ui.widget.AwesomeShortcut;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;
import com.brivoro.android.paint.tablet.ui.widget.BrushPalette;
import com.brivoro.android.paint.tablet.ui.widget.BrushShortcut;
import com.brivoro.android.paint.tablet.ui.widget.CanvasView;
import com.brivoro.android.paint.tablet.ui.widget.CommandMenu;
import com.brivoro.android.paint.tablet.ui.widget.FloatingMenu;
import com.brivoro.android.paint.tablet.ui.widget.HsvShortcut;
import com.brivoro.android.paint.tablet.ui.widget.HueBarView;
import com.brivoro.android.paint.tablet.ui.widget.LayerPalette;
import com.brivoro.android.paint.tablet.ui.widget.MaterialPalette;
import com.brivoro.android.paint.tablet.ui.widget.NoSelfDetachCircleColorPickerView;
import com.brivoro.android.paint.tablet.ui.widget.SaturationBarView;
import com.brivoro.android.paint.tablet.ui.widget.SmartColorPicker;
import com.brivoro.android.paint.tablet.ui.widget.ToolMenu;
import com.brivoro.android.paint.tablet.ui.widget.ValueBarView;
import com.brivoro.drive.api.json.comics.items.detail.response.ComicItemsDetailResponse;
import com.brivoro.drive.api.json.illustrations.create.response.IllustrationsCreateResponse;
import com.brivoro.drive.api.json.illustrations.detail.response.IllustrationsDetailResponse;
import com.brivoro.drive.api.json.resources.Annotation;
import com.brivoro.drive.api.json.resources.PaletteColor;
import com.brivoro.drive.api.json.resources.enums.ComicRulerType;
import com.brivoro.drive.api.json.resources.enums.MaterialType;
import com.brivoro.drive.api.json.resources.enums.Permission;
import com.brivoro.drive.api.json.resources.enums.Type;
import com.simpledraw.tool.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;

import org.apache.commons.lang.StringUtils;

import common.callback.FailureCallback;
import app.common.text.util.StringUtils2;

/**
 * Implements many dialog callback interfaces so that any dialog targeting this fragment can report
 * back to it. Most callbacks end by repainting mCanvasView or refreshing a palette.
 */
public class PaintFragment extends Fragment implements
        BrushSettingDialog.BrushSettingCallback,
        TextToolDialog.TextToolListener,
        HalfToneDialogFragment.HalftoneListener,
        CanvasSizeDialog.ResizeCallback,
        FillSelectDialog.FillSelectCallback,
        ColorPickerDialog.ColorPickerListener,
        SyncDialogFragment.SyncListener,
        BackgroundColorPanel.ColorPanelListener,
        SnapDialog.SnapListener,
        BrushDialogFragment.BrushSelectionListener,
        AddProjectDialog.ProjectCallback,
        HalfToneDialogFragment.EffectListener,
        ComicGuideSettingDialogFragment.GuideConfirmListener,
        AutoSplitDialogFragment.SplitConfirmListener,
        DraftImportDialog.DraftImportListener,
        ColorListDialogFragment.Host,
        FailureCallback
{
    @SuppressWarnings("unused")
    public static final String TAG = PaintFragment.class.getSimpleName();

    /**
     * The filter chosen before a premium check. When onActivityResult receives request code 913,
     * it switches on this value's ordinal (7 to 10) to decide which filter to apply with
     * pendingFilterParam.
     */
    public BreakingPanel.FilterType filterMode;
    /**
     * Arguments for the pending filter, checked by runtime type. Ordinal 7 needs int[][] with
     * three channel arrays at indices 0 to 2. Ordinal 8 needs int[] with two values. Ordinal 9
     * needs double[] with two values, the second truncated to int. Ordinal 10 needs int[] whose
     * first element is the pattern index.
     */
    public Serializable             pendingFilterParam;

    /**
     * Set the first time onHalftoneApplied warns about low DPI and never cleared here, so the
     * warning appears at most once per fragment instance.
     */
    public boolean halftoneWarned = false;
    /**
     * True only between onResume and onPause, plus the onActivityResult branches that force it to
     * true. showBrushDialog and showDialogIfResumed do nothing while it is false.
     */
    public boolean resumed        = false;

    public Unbinder unbinder;

    /**
     * Snapshot of getEnabledProducts taken in onCreateView. onResume compares a fresh snapshot
     * with it and calls refreshAdState only when the two sets differ.
     */
    public Set<ProductId> enabledProducts = new HashSet<>();

    /**
     * Shows child 0 on creation. confirmExit offers the save-or-discard menu only while child 1 is
     * displayed.
     */
    @BindView(R.id.viewanimator)
    public ViewAnimator  mViewAnimator;
    @BindView(R.id.canvasview)
    public CanvasView    mCanvasView;
    @BindView(R.id.toolMenu)
    public ToolMenu      mToolMenu;
    @BindView(R.id.layerpalette)
    public LayerPalette  mLayerPalette;
    @BindView(R.id.brushShortcut)
    public BrushShortcut mBrushShortcut;
    @BindView(R.id.brushpalette)
    public BrushPalette  mBrushPalette;
    @BindView(R.id.materialpalette)
    public MaterialPalette mMaterialPalette;
    @BindView(R.id.floatingMenu)
    public FloatingMenu    mFloatingMenu;
    @BindView(R.id.commandMenu)
    public CommandMenu     mCommandMenu;
    /**
     * One panel hosts transform, image paste, filter, comment and other screens as children. The
     * child index passed to showBreakingPanel also decides which tool the canvas switches to, and
     * onResume rebuilds previews by the displayed child.
     */
    @BindView(R.id.breakingPanel)
    public BreakingPanel   mBreakingPanel;
    @BindView(R.id.awesomeShortcut)
    public AwesomeShortcut mAwesomeShortcut;
    @BindView(R.id.textView_circle_seek_bar_status)
    public TextView mTextViewCircleSeekBarStatus;

    /**
     * Set only when FileUtils.useSidePanelLayout is true, otherwise null. Every method here that
     * touches sidePanel checks the same preference first.
     */
    public LinearLayout sidePanel;
    public ViewAnimator sidePanelAnimator;

    /**
     * Passed to ConnectTask.execute on each attempt made by startConnectTask, so every attempt
     * gets the same 3000 ms value.
     */
    public static final Long CONNECT_TIMEOUT_MS = 3000L;

    public TextToolInfo textToolInfo;
    public ConnectTask connectTask;
    /**
     * Counts consecutive unsuccessful connection attempts. startConnectTask retries while it is at
     * most 10 and resets it to 0 on success or when it gives up.
     */
    public int connectRetries = 0;
    /**
     * Set to true by onSonarPenStatus for statuses 2 and 3, and reset to false at the start of
     * each startSonarConnection. A connection therefore counts as successful only if such a status
     * arrived after the latest start.
     */
    public boolean sonarPenDetected = false;
    /**
     * Created lazily by ensureCalibration. Until the first connection attempt it stays null, and
     * onResume and onPause skip it.
     */
    public CalibrationController calibrationController = null;

    /**
     * Shared by showProgress, which replaces it with a new dialog on each call, and
     * restoreAfterConnect, which dismisses it. Only the most recently shown dialog is referenced.
     */
    public ProgressDialog progressDialog;

    /**
     * Entry i is the button for AnnotationManager.instance.annotations entry i, and the click
     * handler relies on that alignment. It is null before the first build and after
     * exitCommentMode.
     */
    public ImageButton[] annotationButtons;

    /**
     * Static entry point for callers that hold only a fragment reference; it delegates to
     * finishPaint.
     */
    public static void exit(PaintFragment fragment) {
        fragment.finishPaint();
    }

    /**
     * 画面が再開済みの場合のみダイアログを表示する
     */
    public static void showDialogIfResumed(PaintFragment fragment, DialogFragment dialog) {
        if (fragment.resumed) {
            // Targeting the fragment lets the dialog's callbacks reach the listener interfaces
            // this fragment implements.
            dialog.setTargetFragment(fragment, 0);
            dialog.show(fragment.getFragmentManager(), "");
        }
    }

    /**
     * Reverses what showProgress did: it unlocks rotation and dismisses the progress dialog if one
     * is showing. Exceptions thrown along the way are swallowed, and the canvas is repainted
     * either way.
     */
    public static void restoreAfterConnect(PaintFragment fragment) {
        try {
            if (fragment.getActivity() != null) {
                fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED); //disable lock
            }
            if ((null != fragment.progressDialog) && fragment.progressDialog.isShowing()) {
                fragment.progressDialog.dismiss();
            }
        }
        catch (final Exception e) {
            // Ignore
        }
        fragment.mCanvasView.repaint();
    }

    /**
     * アプリ詳細設定画面を開く
     */
    public static void openAppSettings(PaintFragment fragment) {
        // Saves the session before the system settings screen comes to the front, so the artwork
        // state is on disk while the app is in the background.
        AppSession.instance.save(fragment.getActivity().getApplicationContext());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI built from this application's package name selects its own details page in
        // system settings.
        intent.setData(Uri.fromParts("package", fragment.getActivity().getApplicationContext().getPackageName(), null));
        fragment.startActivity(intent);
    }

    /**
     * 変形ツールを開始する
     */
    public static void startTransform(PaintFragment fragment, int mode) {
        // The checks run in a fixed order: hidden layer, then invalid layer, then locked layer,
        // each with its own warning. Only a visible, valid, unlocked layer reaches the tool check.
        if (PaintActivity.isActiveLayerHidden()) {
            Toast.makeText(fragment.getActivity().getApplicationContext(),
                    R.string.message_warning_invisible_layer, Toast.LENGTH_SHORT).show();
        } else if (PaintActivity.isActiveLayerInvalid()) {
            Toast.makeText(fragment.getActivity().getApplicationContext(),
                    R.string.message_warning_invalid_layer, Toast.LENGTH_SHORT).show();
        } else if (PaintActivity.isActiveLayerLocked()) {
            Toast.makeText(fragment.getActivity().getApplicationContext(),
                    R.string.message_warning_locked_layer, Toast.LENGTH_SHORT).show();
        } else if (fragment.mCanvasView.getCurrentToolType().ordinal() != 19) {
            fragment.mCanvasView.trySetCurrentTool(ToolTarget.TRANSFORM_TOOL);
            // The cast holds only because trySetCurrentTool just switched to the transform tool.
            // mode is assigned before beginTransform so the tool starts in that mode.
            TransformTool tool = (TransformTool) fragment.mCanvasView.getCurrentTool();
            tool.mode = mode;
            tool.beginTransform(fragment.mCanvasView);
            // Mode 1 shows only the parse control, mode 2 only the link control, and any other
            // mode hides both, before panel child 0 is displayed.
            if (mode == 1) {
                fragment.mBreakingPanel.setVisibleTransFormParse(true);
                fragment.mBreakingPanel.setVisibleTransFormLink(false);
            } else if (mode == 2) {
                fragment.mBreakingPanel.setVisibleTransFormParse(false);
                fragment.mBreakingPanel.setVisibleTransFormLink(true);
            } else {
                fragment.mBreakingPanel.setVisibleTransFormParse(false);
                fragment.mBreakingPanel.setVisibleTransFormLink(false);
            }
            fragment.showBreakingPanel(0);
        } else {
            Toast.makeText(fragment.getActivity().getApplicationContext(),
                    R.string.message_warning_cannot_transform, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * テキストプロパティが変更されたことを通知する
     * @param info テキストプロパティ
     */
    @Override
    public void onToolInfoChanged(TextToolInfo info) {
        this.textToolInfo = info;
        mCanvasView.repaint();
        mLayerPalette.refreshLayers();
    }

    /**
     * 画像を出力するダイアログを開く
     */
    public final void showExportDialog() {
        // 出力ファイルタイプ設定画面を開く
        String[] items = getResources().getStringArray(R.array.spinner_export_image_file_type);
        // A one-element list serves as a mutable holder for the chosen index, because the
        // anonymous listeners can capture only effectively final locals. It starts at 0 to match
        // the first item, which is preselected.
        final List<Integer> selection = new ArrayList<>();
        selection.add(0);
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.output_type))
                .setSingleChoiceItems(
                        items,
                        0,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                selection.clear();
                                selection.add(which);
                            }
                        })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saving checks in order that external storage is mounted, that the export
                        // directory is non-empty, and which format was chosen. Each failure shows
                        // a message through the session's listener and leaves file null.
                        if (!selection.isEmpty()) {
                            AppSession session = AppSession.instance;
                            Context context = getActivity().getApplicationContext();
                            int type = selection.get(0);
                            File file = null;
                            if (!FileUtils.isExternalStorageMounted()) {
                                String message = context.getString(R.string.message_externalstorage_not_found_cannot_use);
                                ((ArtworkErrorView) session.listener).showMessage(message);
                            } else {
                                String dir = FileUtils.getExportDirectoryPath();
                                if (StringUtils.isEmpty(dir)) {
                                    String message = context.getString(R.string.message_warning_cannot_save_in_device);
                                    ((ArtworkErrorView) session.listener).showMessage(message);
                                } else {
                                    String fileName = null;
                                    boolean saved = false;
                                    // Types 0 and 1 both write PNG through nSavePNG and differ
                                    // only in the boolean flag. Type 2 rasterizes the whole canvas
                                    // into an ARGB_8888 bitmap and compresses it as JPEG at
                                    // quality 100. Any other index leaves fileName null, so
                                    // nothing is reported or opened.
                                    if (type == 0) {
                                        fileName = StringUtils2.appendAndBuild(new StringBuilder(), ".png");
                                        saved = PaintActivity.nSavePNG(dir + fileName, false);
                                    } else if (type == 1) {
                                        fileName = StringUtils2.appendAndBuild(new StringBuilder(), ".png");
                                        saved = PaintActivity.nSavePNG(dir + fileName, true);
                                    } else if (type == 2) {
                                        fileName = StringUtils2.appendAndBuild(new StringBuilder(), ".jpg");
                                        // The bitmap covers the full canvas at four bytes per
                                        // pixel. For a 1000 by 1414 canvas that is 1000 × 1414 × 4
                                        // = 5,656,000 bytes held at once.
                                        Bitmap bitmap = Bitmap.createBitmap(PaintActivity.nWidth(),
                                                PaintActivity.nHeight(), Bitmap.Config.ARGB_8888);
                                        PaintActivity.nRasterize(bitmap, false);
                                        try {
                                            FileOutputStream stream = new FileOutputStream(new File(dir + fileName));
                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                            stream.flush();
                                            stream.close();
                                            saved = true;
                                        } catch (IOException e) {
                                            saved = false;
                                        }
                                    }
                                    if (fileName != null) {
                                        if (!saved) {
                                            String message = context.getString(R.string.message_warning_cannot_save_in_device);
                                            ((ArtworkErrorView) session.listener).showMessage(message);
                                        } else {
                                            // The new file is handed both to FileUtils.scanMedia
                                            // and to MediaScannerConnection.scanFile. Exceptions
                                            // from the latter are ignored.
                                            FileUtils.scanMedia(context, dir, fileName);
                                            file = new File(StringUtils2.concat(dir, fileName));
                                            try {
                                                MediaScannerConnection.scanFile(context,
                                                        new String[]{file.getAbsolutePath()}, null, null);
                                            } catch (Exception e) {
                                                // NOP
                                            }
                                        }
                                    }
                                }
                            }
                            // Returning here leaves the click handler before the analytics call,
                            // so the ok event is not sent when no file was produced.
                            if (file == null) {
                                return;
                            }
                            FileUtils.scanMedia(getActivity().getApplicationContext(), file.getParent() + "/",
                                    file.getName());
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setType("image/*");
                            intent.setData(FileProvider.getUriForFile(getActivity(),
                                    "com.simpledraw.tool.fileprovider", file));
                            intent.putExtra("extraCallerPackage", "com.brivoro.android.paint.tablet");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            startActivity(intent);
                        }
                        AnalyticsLogger.sendCustomEvent("PaintFragment", "imageExport", "ok");
                    }
                }).setNegativeButton(R.string.cancel, null);
        dialog.show();
        AnalyticsLogger.logViewItemEvent("PaintFragment", "imageExport", "dialog show");
    }

    @Override
    public void onHalftoneApplied(int shape, int angle, int density, boolean isLine,
            boolean isLayer) {
        // isLayer chooses between adding a new halftone layer and changing the halftone of the
        // existing one; both calls take the same four parameters.
        if (isLayer) {
            PaintActivity.nAddHalftoneLayer(shape, angle, density, isLine);
        } else {
            PaintActivity.nSetHalftoneType(shape, angle, density, isLine);
        }
        mCanvasView.repaint();
        mLayerPalette.refreshLayers();

        // After applying, a document DPI below 350 triggers a one-time prompt. For example, at 300
        // DPI the user may raise the document to 350; at 350 or more nothing is shown.
        int dpi = PaintActivity.nGetDpi();
        if (!halftoneWarned && dpi < 350) {
            halftoneWarned = true;
            // The dialog is not cancelable, so it closes only through one of its buttons. Change
            // sets 350 DPI and repaints; cancel does nothing more.
            AlertDialog.Builder halftoneDpiValidationDialog = new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.message_halftone_dpi_validate)
                    .setPositiveButton(R.string.change,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    PaintActivity.nSetDpi(350);
                                    mCanvasView.repaint();
                                }
                            })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setCancelable(false);
            halftoneDpiValidationDialog.show();
        }
    }

    /**
     * ブラシパレットにブラシを設定する
     * @param brushes ブラシリスト
     */
    @Override
    public void onBrushesSynced(List<Brush> brushes, List<Brush> favoriteBrushes, boolean isOverwritten) {
        mBrushPalette.setBrushes(brushes, favoriteBrushes, isOverwritten);
    }

    /**
     * スナップ設定を通知
     * @param snapType snapType
     */
    @Override
    public void onSnapChosen(int snapType) {
        // Native code maps the snap type to a saved mode, and the mode selects a radio button: 0
        // parallel, 1 radial, 2 and 3 both curve, 4 four. Any other mode leaves the group's
        // selection unchanged.
        int snapMode = PaintActivity.nGetSavedSnapMode(snapType);
        if (snapMode == 0) {
            mToolMenu.snapGroup.check(R.id.radioButton_snap_para);
        } else if (snapMode == 1) {
            mToolMenu.snapGroup.check(R.id.radioButton_snap_radial);
        } else if (snapMode == 2) {
            mToolMenu.snapGroup.check(R.id.radioButton_snap_curve);
        } else if (snapMode == 3) {
            mToolMenu.snapGroup.check(R.id.radioButton_snap_curve);
        } else if (snapMode == 4) {
            mToolMenu.snapGroup.check(R.id.radioButton_snap_four);
        }
        mCanvasView.repaint();
    }

    /**
     * These callbacks from the project dialog and the failure interface do nothing on this screen.
     */
    @Override
    public void onProjectAdded(String result, Long id, ComicRulerType comicRulerType) {
    }

    @Override
    public void onFileAdded(String result, Long id, ComicRulerType comicRulerType, String artworkId) {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onButtonAdded(String result, Long id, ComicRulerType comicRulerType, int buttonId) {
        // Only the save-as-new-to-cloud button starts work; every other button id is ignored.
        if (buttonId == R.id.popup_file_save_new_cloud) {
            showProgress(R.string.saving);

            // The request task is kept on AppSession.createTask, and IllustrationCreateCallback
            // receives its parsed response. The progress dialog shown above stays up until other
            // code dismisses it.
            Class responseClass = IllustrationsCreateResponse.class;
            AppSession session = AppSession.instance;
            Context context = getActivity().getApplicationContext();
            session.createTask = new ApiRequestTask<>(
                    responseClass,
                    new IllustrationCreateCallback(session, context));
            // The URL is the configured API base plus the illustrations create path. The request
            // body is built by ApiClient from result and id.
            String url = StringUtils2.buildApiUrl(context, new StringBuilder(), "/drive-api/v1/illustrations/_create/");
            String body = ApiClient.buildCreateIllustrationBody(result, id);
            session.createTask.execute(context, url, body);
        }
    }

    /**
     * マテリアルのプロパティを設定する
     */
    @Override
    public void onMaterialWidthPicked(int type, int width) {
        PaintActivity.nSetMaterialProp(type, width);
        mCanvasView.repaint();
    }

    @Override
    public void onSplitConfirmed() {
        mCanvasView.repaint();
    }

    @Override
    public void onGuideConfirmed() {
        mCanvasView.repaint();
    }

    @Override
    public void onCanvasResized() {
        mCanvasView.repaint();
    }

    @Override
    public void onCanvasUpdated() {
        mCanvasView.repaint();
    }

    /**
     * Three dialog callbacks end the same way: the brush palette reloads its favorite colors.
     */
    @Override
    public void onFavoriteColorsChanged() {
        mBrushPalette.reloadFavoriteColors();
    }

    @Override
    public void onDialogClosed() {
        mBrushPalette.reloadFavoriteColors();
    }

    @Override
    public void onColorListChanged() {
        mBrushPalette.reloadFavoriteColors();
    }

    /**
     * ブラシダイアログを閉じた場合の処理
     */
    @Override
    public void onBrushDialogDismissed() {
        // Pushes the palette's current brush back to native code after a brush dialog closes, so
        // native brush settings match the palette again. Does nothing if the palette is not bound.
        BrushPalette palette = mBrushPalette;
        if (palette != null) {
            palette.getCurrentBrush().setNative(palette.getContext());
        }
    }

    @Override
    public void onSelect(String id) {
    }

    /**
     * 選択したファイルからマルチブラシを作成する
     */
    @Override
    public void onSelectWithIndex(String id, int bitmap_index) {
        // Both paths point into the app's private files directory. The chosen id names a file
        // directly under files/, and the copy goes into files/mdp_brush/.
        String drawable_path = getActivity().getApplicationContext().getFilesDir().toString() + "/";
        String dir_path = getActivity().getApplicationContext().getFilesDir().toString() + "/mdp_brush/";
        String file_name = StringUtils2.appendAndBuild(StringUtils2.newBuilder("b"), ".mdp");
        // The target directory must exist before copying. If it cannot be made, a toast appears
        // and nothing else happens.
        if (!FileUtils.ensureDirectory(dir_path)) {
            Toast.makeText(getActivity(), R.string.message_warning_cannot_save_in_device, Toast.LENGTH_LONG).show();
            return;
        }
        // Native validation checks the source file, passing flag 1 and its full path. The canvas
        // path in onTypeSelected uses flag 0 with an empty name instead.
        if (!PaintActivity.nCanMultiBrushMdp(drawable_path, drawable_path + id, 1)) {
            AlertDialog.Builder validationDialog = new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.message_multi_brush_validation)
                    .setPositiveButton(R.string.ok, null);
            validationDialog.show();
            return;
        }
        // copyFile returns the name it used. Success is judged by checking that this name exists
        // in the target directory.
        String copiedName = FileUtils.copyFile(drawable_path, dir_path, id, file_name);
        if (!StringUtils2.fileExists(dir_path, copiedName)) {
            Toast.makeText(getActivity(), R.string.message_cannot_get_data, Toast.LENGTH_LONG).show();
            return;
        }
        // bitmap_index is passed on as the brush type, which addMultiBrush maps to a name and a
        // dialog.
        addMultiBrush(copiedName, bitmap_index);
    }

    /**
     * エフェクト設定画面の「OK」を押した時の処理
     */
    @Override
    public void onEffectChanged(int effectType, int effectPx, int effectAlpha) {

        // Converts a 0 to 100 percentage to a 0 to 255 alpha with integer arithmetic. For example,
        // 50 gives 50 × 255 / 100 = 12750 / 100 = 127 after truncation, and 100 gives 255.
        int scaleAlpha = effectAlpha * 255 / 100;

        // Types 0, 1 and 2 set the same three native values. Any other type changes nothing
        // natively but still repaints and refreshes the layers.
        switch (effectType) {
            case 0:
                PaintActivity.nSetEffectWcPx(effectPx);
                PaintActivity.nSetEffectWcAlpha(scaleAlpha);
                PaintActivity.nSetEffectType(effectType);
                break;
            case 1:
                PaintActivity.nSetEffectWcPx(effectPx);
                PaintActivity.nSetEffectWcAlpha(scaleAlpha);
                PaintActivity.nSetEffectType(effectType);
                break;
            case 2:
                PaintActivity.nSetEffectWcPx(effectPx);
                PaintActivity.nSetEffectWcAlpha(scaleAlpha);
                PaintActivity.nSetEffectType(effectType);
                break;
            default:
                break;
        }
        mCanvasView.repaint();
        mLayerPalette.refreshLayers();
    }

    /**
     * 新しいマルチブラシを追加する
     * @param fileName fileName
     * @param type type
     */
    public final void addMultiBrush(String fileName, int type) {
        // Defaults to the multi bitmap brush and its options dialog. Types 16, 17 and 18 switch
        // the name string and dialog class to their own variants.
        String name = getString(R.string.brush_multi);
        BrushSettingDialog dialog = new BitmapOptionsFragment();
        if (type == 16) {
            name = getString(R.string.brush_multi_wc);
            dialog = new WcBitmapOptionsFragment();
        } else if (type == 17) {
            name = getString(R.string.brush_multi_scatter);
            dialog = new ScatterBrushDialog();
        } else if (type == 18) {
            name = getString(R.string.brush_multi_scatter_wc);
            dialog = new WatercolorScatterDialog();
        }
        Brush brush = FileUtils.createBrush(getActivity().getApplicationContext(), name, type);
        // The bitmap name is stored as an absolute path under files/mdp_brush/, the directory
        // onSelectWithIndex copies into.
        brush.mBitmapName = getActivity().getApplicationContext().getFilesDir().toString() + "/mdp_brush/" + fileName;
        // Index -1 marks a new brush, so onBrushUpdated appends it to the palette instead of
        // inserting it.
        showBrushDialog(-1, brush, null, dialog);
    }

    /**
     * マルチブラシを選択された場合の処理
     */
    @Override
    public void onTypeSelected(final int index) {
        final String[] items = new String[]{getString(R.string.select_file),
                getString(R.string.select_canvas)};
        // Uses the same one-element holder as showExportDialog, starting on the first option.
        final List<Integer> selection = new ArrayList<>();
        selection.add(0);
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.brush_multi_title))
                .setSingleChoiceItems(
                        items,
                        0,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                selection.clear();
                                selection.add(which);
                            }
                        })
                .setPositiveButton(
                        R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (!selection.isEmpty()) {
                                    // The choice is compared through its string form: 0 means pick
                                    // from a file, and any other value means build from the
                                    // canvas.
                                    if ("0".equals(selection.get(0).toString())) {
                                        // ファイルから選択
                                        DraftImportDialog importDialog = new DraftImportDialog();
                                        // useIndex and indexValue carry the chosen multi-brush
                                        // type into the import dialog. Its target is this
                                        // fragment, so its selection callbacks arrive here.
                                        importDialog.useIndex = true;
                                        importDialog.indexValue = index;
                                        importDialog.setTargetFragment(PaintFragment.this, 0);
                                        importDialog.show(getFragmentManager(), "");
                                    } else {
                                        // キャンバスから選択
                                        Context context = getActivity().getApplicationContext();
                                        String string_dir = context.getFilesDir().toString() + "/";
                                        // The canvas path is validated with flag 0 and an empty
                                        // name. The brush is then built by MultiBrushTask on the
                                        // shared thread pool; the task is kept in
                                        // AppSession.importTask, and its callback receives the
                                        // same index.
                                        if (PaintActivity.nCanMultiBrushMdp(string_dir, "", 0)) {
                                            AppSession session = AppSession.instance;
                                            Context context2 = getActivity().getApplicationContext();
                                            session.importTask = new MultiBrushTask(
                                                    new MultiBrushCallback(session, index));
                                            session.importTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context2);
                                        } else {
                                            AlertDialog.Builder validationDialog = new AlertDialog.Builder(getActivity())
                                                    .setMessage(R.string.message_multi_brush_validation)
                                                    .setPositiveButton(R.string.ok, null);
                                            validationDialog.show();
                                        }
                                    }
                                }
                            }
                        }).setNegativeButton(R.string.cancel, null);
        dialog.show();
    }

    /**
     * ブラシ設定ダイアログを表示する
     * @param index インデックス
     * @param brush ブラシ
     * @param paintPath 画像のパス
     * @param dialog dialog
     */
    public final void showBrushDialog(int index, Brush brush, String paintPath, DialogFragment dialog) {
        // Does nothing while paused, so no dialog is committed to the fragment manager between
        // onPause and onResume. Callers in onActivityResult set resumed themselves first.
        if (!resumed) {
            return;
        }
        // newInstance receives the dialog and fills it with index, brush and path; the same dialog
        // object is then targeted and shown.
        BrushSettingDialog.newInstance(index, brush, paintPath, dialog);
        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), "");
    }

    /**
     * ブラシの種類に応じた設定ダイアログを開く
     */
    public final void openBrushDialog(int index, Brush brush) {
        // brush.mType selects the settings dialog. Types 3, 4, 6, 11 and 12 first load the brush
        // bitmap from brush.mBitmapName. Types 2 and 8 share the airbrush dialog, and unknown
        // types open nothing.
        switch (brush.mType) {
            case 0:
                showBrushDialog(index, brush, null, new IriNukiBrushDialog());
                break;
            case 1:
                showBrushDialog(index, brush, null, new PenBrushDialog());
                break;
            case 2:
                showBrushDialog(index, brush, null, new BrushAirDialog());
                break;
            case 3:
                brush.mBitmap = FileUtils.loadBrushBitmap(getActivity()
                        .getApplicationContext(), brush.mBitmapName);
                showBrushDialog(index, brush, null, new BitmapOptionsFragment());
                break;
            case 4:
                brush.mBitmap = FileUtils.loadBrushBitmap(getActivity()
                        .getApplicationContext(), brush.mBitmapName);
                showBrushDialog(index, brush, null, new ScatterBrushDialog());
                break;
            case 5:
                showBrushDialog(index, brush, null, new EraserOptionsDialog());
                break;
            case 6:
                brush.mBitmap = FileUtils.loadBrushBitmap(getActivity()
                        .getApplicationContext(), brush.mBitmapName);
                showBrushDialog(index, brush, null, new WatercolorScatterDialog());
                break;
            case 7:
                showBrushDialog(index, brush, null, new BlurOptionsFragment());
                break;
            case 8:
                showBrushDialog(index, brush, null, new BrushAirDialog());
                break;
            case 9: {
                // Type 9 does not go through showBrushDialog: index and brush travel in a Bundle,
                // and the dialog is shown even while resumed is false.
                DialogFragment dialog = new BrushSettingsDialog();
                Bundle args = new Bundle();
                args.putInt("index", index);
                args.putParcelable("brush", brush);
                dialog.setArguments(args);
                dialog.setTargetFragment(this, 0);
                dialog.show(getFragmentManager(), "");
                break;
            }
            case 10:
                showBrushDialog(index, brush, null, new BrushEdgeDialog());
                break;
            case 11:
                brush.mBitmap = FileUtils.loadBrushBitmap(getActivity()
                        .getApplicationContext(), brush.mBitmapName);
                showBrushDialog(index, brush, null, new WcBitmapOptionsFragment());
                break;
            case 12:
                brush.mBitmap = FileUtils.loadBrushBitmap(getActivity()
                        .getApplicationContext(), brush.mBitmapName);
                showBrushDialog(index, brush, null, new PatternBrushDialog());
                break;
            default:
                break;
        }
    }

    /**
     * ペンと消しゴムを切り替える
     */
    @Override
    public void onToolStateChanged() {
        // When the dropper is active, its remembered tool is restored first, so the pen/eraser
        // toggle below works from the real drawing tool.
        if (ToolTarget.SPOIT_TOOL.equals(mCanvasView.getCurrentToolType())) {
            Tool tool = mCanvasView.getCurrentTool();
            // スポイトから元のツールに戻す
            mCanvasView.trySetCurrentTool(tool.getTool());
            mFloatingMenu.resetState();
            mCommandMenu.tintSpoilWhite();
        }
        // Toggles the tool: pen switches to eraser, and any other tool, eraser included, switches
        // to pen.
        if (ToolTarget.PEN_TOOL.equals(mCanvasView.getCurrentToolType())) {
            mToolMenu.selectFloatingTool(R.id.button_floating_tool_eraser);
        } else {
            mToolMenu.selectFloatingTool(R.id.button_floating_tool_pen);
        }
    }

    /**
     * 画像選択画面を開く
     * @param imagePickerTarget リクエストコード
     */
    @Override
    public void onPresetSelected(int imagePickerTarget) {
        // The picker result returns to onActivityResult under imagePickerTarget, whose switch
        // decides which brush to create from the image.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityWithBackup(intent, imagePickerTarget);
    }

    @Override
    public void onDialogDismissed() {
        mCanvasView.repaint();
    }

    /**
     * パレットの色を設定する
     */
    @Override
    public void onPalettesSynced(List<PaletteColor> colors, boolean replace) {
        BrushPalette palette = mBrushPalette;
        List<Integer> parsedColors = new ArrayList<>();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
        // stops the method before the adapter is changed.
        for (PaletteColor color : colors) {
            parsedColors.add(Color.parseColor(color.getColor()));
        }
        // With replace set, the adapter is cleared first; otherwise the synced colors are added to
        // those already present.
        if (replace) {
            palette.favoriteColorAdapter.clear();
        }
        palette.favoriteColorAdapter.addAll(parsedColors);
        // Persists the whole adapter list, not only the newly synced colors.
        FileUtils.saveFavoriteColors(palette.getContext(), palette.favoriteColorAdapter.getColors());
    }

    /**
     * Brushを選択したのを通知
     * @param brush ブラシ
     */
    @Override
    public void onBrushSelected(Brush brush) {
        // A null brush means creation failed before this call, so a long toast is shown instead of
        // a dialog.
        if (brush != null) {
            openBrushDialog(-1, brush);
        } else {
            Toast.makeText(getActivity().getApplicationContext(),
                    R.string.message_failed_to_create_brush, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Brushを追加、更新した場合に呼び出す処理
     * @param index インデックス
     * @param brush ブラシ
     */
    @Override
    public void onBrushUpdated(int index, Brush brush) {
        // -1 is the new-brush marker used by addMultiBrush and the image-result branches; any
        // other index inserts at that position.
        if (index == -1) {
            mBrushPalette.addBrush(brush);
        } else {
            mBrushPalette.insertBrush(index, brush);
        }
    }

    @Override
    public void onColorPicked(int color) {
    }

    /**
     * APPのライフサイクル
     * @param savedInstanceState 保存対象のインスタンス
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The start state comes from the shared session before anything loads, in priority order:
        // a running comic, download, upload, illustration or cache task; no artwork; a restarted
        // artwork; local artwork without a restored instance, split by whether tempFileName is
        // empty; cloud artwork without a restored instance; and a saved instance state.
        AppSession session = AppSession.instance;
        Context context = getActivity().getApplicationContext();
        boolean isAsyncTaskStarted = false;
        if (session.comicTask != null && session.comicTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            isAsyncTaskStarted = true;
        }
        if (session.downloadTask != null && session.downloadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            isAsyncTaskStarted = true;
        }
        if (session.uploadTask != null && session.uploadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            isAsyncTaskStarted = true;
        }
        if (session.illustrationTask != null && session.illustrationTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            isAsyncTaskStarted = true;
        }
        if (session.cashTask != null && session.cashTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            isAsyncTaskStarted = true;
        }
        PaintState currentState;
        if (isAsyncTaskStarted) {
            StringUtils2.newBuilder("PaintState:").append(PaintState.STATE_LOADING).toString();
            currentState = PaintState.STATE_LOADING;
        } else if (session.artwork == null) {
            StringUtils2.newBuilder("PaintState:").append(PaintState.STATE_MEMORY_KILL).toString();
            currentState = PaintState.STATE_MEMORY_KILL;
        } else if (session.artwork.restarted) {
            StringUtils2.newBuilder("PaintState:").append(PaintState.STATE_RESTART).toString();
            currentState = PaintState.STATE_RESTART;
        } else if (session.artwork.local && (savedInstanceState == null || !session.artwork.restored) && StringUtils.isEmpty(session.artwork.tempFileName)) {
            StringUtils2.newBuilder("PaintState:").append(PaintState.STATE_LOCAL_NEW).toString();
            currentState = PaintState.STATE_LOCAL_NEW;
        } else if (session.artwork.local && (savedInstanceState == null || !session.artwork.restored) && !StringUtils.isEmpty(session.artwork.tempFileName)) {
            StringUtils2.newBuilder("PaintState:").append(PaintState.STATE_LOCAL_LOAD).toString();
            currentState = PaintState.STATE_LOCAL_LOAD;
        } else if (!session.artwork.local && (savedInstanceState == null || !session.artwork.restored)) {
            StringUtils2.newBuilder("PaintState:").append(PaintState.STATE_CLOUD_LOAD).toString();
            currentState = PaintState.STATE_CLOUD_LOAD;
        } else if (savedInstanceState != null) {
            StringUtils2.newBuilder("PaintState:").append(PaintState.STATE_ROTATE).toString();
            currentState = PaintState.STATE_ROTATE;
        } else {
            AnalyticsLogger.sendIllegalPaintStateEvent();
            currentState = PaintState.STATE_LOCAL_NEW;
        }

        // The switch runs on the state's ordinal. 0 creates a new artwork and 1 opens the local
        // artwork. 2 requests details from the cloud API, and 3 only shows the content. 4 restores
        // from preferences and the cache file, and 5 starts a blank canvas while CashFileTask
        // loads.
        switch (currentState.ordinal()) {
            case 0:
                session.createNewArtwork(context);
                break;
            case 1:
                session.openArtwork(context, false);
                break;
            case 2:
                PaintActivity.initCanvas(0, 0, 2);
                FileUtils.initPaintEnvironment(context);
                // Comic artwork requests comics/{workId}/items/{itemId}/, and illustrations
                // request illustrations/{workId}/. Both send an empty JSON body on the thread
                // pool, and other types send no request.
                if (Type.COMIC.equals(session.artwork.type)) {
                    session.comicTask = new ApiRequestTask<>(
                            ComicItemsDetailResponse.class,
                            new ComicItemsDetailCallback(session, context));
                    StringBuilder sb = new StringBuilder();
                    StringUtils2.buildApiUrl(context, sb, "/drive-api/v1/comics/");
                    String url = StringUtils2.appendAll(sb.append(session.artwork.workId).append("/items/"),
                            session.artwork.itemId, "/");
                    session.comicTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, url, "{\"body\":{}}");
                } else if (Type.ILLUSTRATION.equals(session.artwork.type)) {
                    session.illustrationTask = new ApiRequestTask<>(
                            IllustrationsDetailResponse.class,
                            new IllustrationDetailCallback(session, context));
                    StringBuilder sb = new StringBuilder();
                    StringUtils2.buildApiUrl(context, sb, "/drive-api/v1/illustrations/");
                    String url = StringUtils2.appendAll(sb, session.artwork.workId, "/");
                    session.illustrationTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, url, "{\"body\":{}}");
                }
                break;
            case 3:
                if (session.listener != null) {
                    ((ArtworkErrorView) session.listener).showContent();
                }
                break;
            case 4: {
                PaintActivity.initCanvas(0, 0, 2);
                FileUtils.initPaintEnvironment(context);
                // Rebuilds the session artwork from the JSON stored in pref_last_paint_info. An
                // artworkId of 0 is treated as no id and set to null.
                String json = FileUtils.getStringPref(context, "pref_last_paint_info", "");
                session.artwork = new Gson().fromJson(json, ArtworkInfo.class);
                Long artworkId = session.artwork.artworkId;
                if (artworkId != null && artworkId.longValue() == 0L) {
                    session.artwork.artworkId = null;
                }
                // If files/tmp/cash.mdp exists, it is opened natively and an empty undo entry is
                // pushed. Cloud artwork then gets a tmp.mdp copy registered as its temp file;
                // local artwork has its native artwork info cleared.
                String tempFullPath = StringUtils2.buildFilesDirPath(context, new StringBuilder(), "/tmp", "/");
                if (StringUtils2.fileExists(tempFullPath, "cash.mdp")) {
                    String tempFilePath = StringUtils2.buildFilesDirPath(context, new StringBuilder(), "/tmp", "/");
                    if (StringUtils2.fileExists(tempFilePath, "cash.mdp")) {
                        PaintActivity.nSetTmpFolder(tempFilePath);
                        PaintActivity.nOpenMDP(tempFilePath + "cash.mdp");
                        PaintActivity.nPushEmptyUndo();
                    }
                    if (!session.artwork.local) {
                        FileUtils.copyFile(tempFullPath, tempFullPath, "cash.mdp", "tmp.mdp");
                        session.artwork.tempFileName = "tmp.mdp";
                        session.updateTempFile();
                    } else {
                        PaintActivity.nClearArtworkInfo();
                    }
                    // The cache file is deleted once it has been opened and copied, so a later
                    // start does not restore it a second time.
                    new File(tempFullPath, "cash.mdp").delete();
                    // Marking restored and saving the session matters on the next recreation with
                    // saved state: the local and cloud load states then fail their restored
                    // checks.
                    ArtworkInfo artwork = session.artwork;
                    artwork.restored = true;
                    artwork.savedTime = System.currentTimeMillis();
                    session.save(context);
                    if (session.listener != null) {
                        ((ArtworkErrorView) session.listener).showContent();
                    }
                } else if (StringUtils.isEmpty(session.artwork.tempFileName)) {
                    // Without a cache file the choice falls back on tempFileName. An empty name
                    // creates a new artwork; otherwise cloud artwork opens with true and local
                    // artwork with false.
                    session.createNewArtwork(context);
                } else if (!session.artwork.local) {
                    session.openArtwork(context, true);
                } else {
                    session.openArtwork(context, false);
                }
                break;
            }
            case 5: {
                // Starts a blank 1000 by 1414 canvas at 72 DPI and shows animator child 0.
                // CashFileTask then reads cash.mdp from files/tmp/ in the background.
                PaintActivity.initCanvas(1000, 1414, 2);
                FileUtils.initPaintEnvironment(context);
                PaintActivity.nClearArtworkInfo();
                PaintActivity.nNew(1000, 1414);
                PaintActivity.nSetDpi(72);
                if (session.listener != null) {
                    ((ArtworkErrorView) session.listener).fragment.mViewAnimator.setDisplayedChild(0);
                }
                session.cashTask = new CashFileTask(new CashLoadCallback(session, context));
                String tempPath = StringUtils2.buildFilesDirPath(context, new StringBuilder(), "/tmp", "/");
                session.cashTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, "cash.mdp", tempPath);
                break;
            }
            default:
                break;
        }

        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 課金状態に応じてロック表示を更新する
     */
    public final void refreshAdState() {
        // Does nothing when detached. Each widget is also null-checked, because the method can run
        // before binding or after unbinding.
        if (getActivity() == null) {
            return;
        }
        if (mLayerPalette != null) {
            // When the premium reward should be shown, multi-select in the layer palette is
            // locked: the lock icon appears and the toggle is disabled. Otherwise the reverse
            // applies.
            if (PremiumChecker.shouldShowPremiumReward(mLayerPalette.getContext())) {
                mLayerPalette.mButtonMultiSelectLock.setVisibility(View.VISIBLE);
                mLayerPalette.mToggleButtonMulti.setEnabled(false);
            } else {
                mLayerPalette.mButtonMultiSelectLock.setVisibility(View.GONE);
                mLayerPalette.mToggleButtonMulti.setEnabled(true);
            }
        }
        if (mBreakingPanel != null) {
            mBreakingPanel.updatePreviewLocks();
        }
    }

    @Override
    public void onLayerNamePicked(int color, String name) {
        // Edits the list's checked row. The color goes to the native active layer and the name
        // goes through nSetLayerName, so the checked row must be the native active layer.
        LayerItem layerInfo = mLayerPalette.adapter.getItem(mLayerPalette.mDragSortListView.getCheckedItemPosition());
        layerInfo.color = color;
        PaintActivity.nSetLayerColor(PaintActivity.nGetActiveLayer(), color);
        layerInfo.name = name;
        PaintActivity.nSetLayerName(name);
        ((LayerPaletteHandler) mLayerPalette.listener).refreshPalette();
        mLayerPalette.adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_paint, container, false);
        // Binding must happen before any @BindView field is used below.
        unbinder = ButterKnife.bind(this, rootView);

        // Animator child 0 is shown first. Case 5 of onActivityCreated sets the same child through
        // the session listener.
        mViewAnimator.setDisplayedChild(0);

        applyLayoutPreferences(rootView);

        // Replaces the session listener with a view wrapping this fragment; onDetach clears it
        // again.
        AppSession.instance.listener = new ArtworkErrorView(this);

        // The side-panel views exist only in that layout, so they are looked up only when it is in
        // use. A tap on the space to the left of the panel goes to SidePanelClickListener.
        if (FileUtils.useSidePanelLayout(getActivity().getApplicationContext())) {
            sidePanelAnimator = rootView.findViewById(R.id.viewAnimatorSidePanel);
            sidePanel = rootView.findViewById(R.id.linearLayoutSidePanel);
            rootView.findViewById(R.id.viewLeftSpaceOfSidePanel).setOnClickListener(new SidePanelClickListener(this));
        }

        // Each widget gets a handler that holds this fragment, which is how widget events reach
        // the fragment's methods. onDestroyView clears several of these listeners again.
        mBrushShortcut.setListener(new BrushShortcutTarget(this));
        mCommandMenu.setListener(new CommandMenuHandler(this));
        mToolMenu.setListener(new ToolActionHandler(this));
        mBrushPalette.setListener(new BrushPaletteHandler(this));
        mLayerPalette.setListener(new LayerPaletteHandler(this));
        mMaterialPalette.setListener(new MaterialActionHandler(this));
        mCanvasView.setListener(new CanvasViewHandler(this));
        mFloatingMenu.setListener(new FloatingMenuHandler(this));
        mBreakingPanel.setListener(new BreakingPanelHandler(this));
        mAwesomeShortcut.setListener(new ShortcutActionHandler(this));
        AnnotationManager.instance.listener = new AnnotationHandler(this);

        // Native tool, selection and snap state is reset only on a fresh creation. After a
        // configuration change with saved state, native state stays as it was.
        if (savedInstanceState == null) {
            final Context context = getActivity().getApplicationContext();

            // 初期化処理
            if (PaintActivity.nSelectTransforming()) {
                PaintActivity.nCancelSelectTransform();
            }
            if (PaintActivity.nQuickMask()) {
                PaintActivity.nSetQuickMask(false);
            }

            PaintActivity.nSelectClear();                        // 選択範囲をクリア
            PaintActivity.nSetTool(0);
            PaintActivity.nSetDivWidthMargin(10);
            PaintActivity.nSetDivHeightMargin(10);

            PaintActivity.nCancelSelectTransform();
            PaintActivity.nMaterialPasteCancel();
            PaintActivity.nSetBrushDraw(0);

            PaintActivity.nSetSnapMode(0);
            PaintActivity.nSetGradMode(0);
            PaintActivity.nSetGradFill(0);

            PaintActivity.nSetPressureGamma(1.0f);
            PaintActivity.nSetBrushInterpolate(true);
            // Six material operation icons are passed to native code by index 0 to 5, in this
            // order, each with the display density.
            int[] resIds = new int[]{
                    R.drawable.material_op_rot,
                    R.drawable.material_op_flip,
                    R.drawable.material_op_up,
                    R.drawable.material_op_down,
                    R.drawable.material_op_delete,
                    R.drawable.material_op_prop
            };
            for (int i = 0; i < 6; i++) {
                double density = context.getResources().getDisplayMetrics().density;
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resIds[i]);
                PaintActivity.nSetMaterialOpIconDensity(density);
                PaintActivity.nSetMaterialOpIcon(i, bitmap);
            }

            // The curve bar height is 40 dp converted to pixels; at density 2.0 that is 80.
            PaintActivity.nSetCurveBarHeight(
                    (int) (context.getResources().getDisplayMetrics().density * 40.0f));

            // Native multithreading is enabled when the device reports four or more processors.
            // For example, 8 cores enable it and 2 do not.
            if (Runtime.getRuntime().availableProcessors() >= 4) {
                PaintActivity.nSetMultiThread(true);
            } else {
                PaintActivity.nSetMultiThread(false);
            }
            PaintActivity.nSetPressureGamma(1.0f);
            // 環境設定
            // グリッド関連設定
            boolean isGridEnable = FileUtils.getBooleanPref(context, "pref_grid_display", false);
            // Both grid preferences default to off.
            boolean displayPixelGrid = FileUtils.getBooleanPref(context, "pref_pixel_grid_display", false);
            PaintActivity.nSetGridEnable(isGridEnable);
            PaintActivity.nSetPixelGrid(displayPixelGrid);

            PaintActivity.nInitSnap();
            // An empty brush_list preference means no brush list has been stored yet. A progress
            // dialog appears, and the default brushes are requested from the preferences API, with
            // DefaultBrushCallback handling the reply.
            if (FileUtils.getStringPref(getActivity().getApplicationContext(), "brush_list", "").isEmpty()) {
                showProgress(R.string.message_initialize);
                AppSession session = AppSession.instance;
                Context c = getActivity().getApplicationContext();
                SyncManager.instance.syncBrushes(c, new DefaultBrushCallback(session, c), ApiClient.getApiUrl(c) +
                        "/drive-api/v1/preferences/alpacabrushes/default/");
            }
        }

        // 現在の課金状態を保存
        enabledProducts = getEnabledProducts();
        // enabledProducts is captured before the lock display is refreshed, so onResume can detect
        // a later change.
        refreshAdState();

        // If pref_last_sonarpen_used was set by a successful connection in startConnectTask,
        // permissions are checked and a reconnection starts.
        if (FileUtils.getBooleanPref(getActivity().getApplicationContext(), "pref_last_sonarpen_used", false)) {
            checkSonarPermissions();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // super runs first, and the binder is released last, after the listener chains have been
        // cleared.
        super.onDestroyView();
        BrushShortcut brushShortcut = mBrushShortcut;
        // Listeners are cleared on each nested widget, down to the hue, saturation and value bars,
        // so detached views no longer call handlers that hold this fragment.
        brushShortcut.mCircleSeekBarBrushWidth.setListener(null);
        brushShortcut.mCircleSeekBarBrushOpaque.setListener(null);
        SmartColorPicker smartColorPicker = brushShortcut.mSmartColorPicker;
        if (smartColorPicker != null) {
            smartColorPicker.listener = null;
            HsvShortcut hsvShortcut = smartColorPicker.hsvShortcut;
            if (hsvShortcut != null) {
                hsvShortcut.listener = null;
                HueBarView hueBarView = hsvShortcut.hueBarView;
                if (hueBarView != null) {
                    hueBarView.listener = null;
                }
                SaturationBarView saturationBarView = hsvShortcut.saturationBarView;
                if (saturationBarView != null) {
                    saturationBarView.listener = null;
                }
                ValueBarView valueBarView = hsvShortcut.valueBarView;
                if (valueBarView != null) {
                    valueBarView.listener = null;
                }
            }
        }
        brushShortcut.listener = null;
        // The palette's circle color picker and its two overlays are cleared the same way, along
        // with the layer palette's listener.
        NoSelfDetachCircleColorPickerView colorPickerView = mBrushPalette.mCircleColorPickerView;
        colorPickerView.hueOverlayView.setListener(null);
        colorPickerView.svOverlayView.setListener(null);
        colorPickerView.listener = null;
        mLayerPalette.setListener(null);
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        // Clears the shared singletons' references to this fragment, and the loaded annotations,
        // before detaching.
        AppSession.instance.listener = null;
        AnnotationManager.instance.clear();
        AnnotationManager.instance.listener = null;
        super.onDetach();
    }

    /**
     * APPのライフサイクル
     */
    @Override
    public void onResume() {
        // ループ起動が必要なものを起動
        if (mCanvasView != null) {
            // Each resume creates a fresh Handler, daemon Timer and RepaintTimerTask. The task
            // first runs after 16 ms and then every 16 ms, about 62 times per second, until
            // onPause cancels it.
            mCanvasView.handler = new Handler();
            mCanvasView.timer = new Timer(true);
            RepaintTimerTask task = new RepaintTimerTask(mCanvasView);
            mCanvasView.timerTask = task;
            mCanvasView.timer.schedule(task, 16L, 16L);
        }
        // If the panel was left open, the preview for its displayed child is run again from the
        // panel's current control values.
        if (mBreakingPanel != null && mBreakingPanel.getVisibility() == View.VISIBLE) {
            // 線画抽出のプレビューを更新
            if (mBreakingPanel.getDisplayedChild() == 6) {
                mBreakingPanel.previewLineart();
            }
            // 画像貼り付けの場合にリサイズ画像を設定し直す
            if (mBreakingPanel.getDisplayedChild() == 1) {
                mBreakingPanel.zoomMaterialPaste(mBreakingPanel.addPictureMaterialSizeSeekBar.getProgress());
            }
            // 変形を再開する
            if (mBreakingPanel.getDisplayedChild() == 0) {
                // For child 0 the selection transform is cancelled and restarted on the current
                // tool, which must be a TransformTool for the cast to hold.
                PaintActivity.nCancelSelectTransform();
                TransformTool tool = (TransformTool) mCanvasView.getCurrentTool();
                tool.beginTransform(mCanvasView);
            }
            // トーンカーブ
            if (mBreakingPanel.getDisplayedChild() == 11) {
                PaintActivity.nFilterTonePreview(
                        mBreakingPanel.toneCurveManager.getCurveValues(Channel.R),
                        mBreakingPanel.toneCurveManager.getCurveValues(Channel.G),
                        mBreakingPanel.toneCurveManager.getCurveValues(Channel.B));
                ((BreakingPanelHandler) mBreakingPanel.listener).refreshCanvas();
            }
            // 色収差
            if (mBreakingPanel.getDisplayedChild() == 12) {
                PaintActivity.nFilterChromaticAberrationPreview(
                        mBreakingPanel.chromaticXSeekBar.getProgress(),
                        mBreakingPanel.chromaticYSeekBar.getProgress());
                ((BreakingPanelHandler) mBreakingPanel.listener).refreshCanvas();
            }
            // アンシャープマスク
            if (mBreakingPanel.getDisplayedChild() == 13) {
                // The first unsharp slider goes through sliderToValue before reaching native code,
                // while the amount is passed as raw progress.
                PaintActivity.nFilterUnsharpMaskPreview(
                        mBreakingPanel.sliderToValue(mBreakingPanel.unsharpMaskArSeekBar.getProgress()),
                        mBreakingPanel.unsharpMaskAmountSeekBar.getProgress());
                ((BreakingPanelHandler) mBreakingPanel.listener).refreshCanvas();
            }
            // グラデーションマップ
            if (mBreakingPanel.getDisplayedChild() == 14) {
                PaintActivity.nFilterGradMapPreview
                        (mBreakingPanel.gradmapPatternSpinner.getSelectedItemPosition());
                ((BreakingPanelHandler) mBreakingPanel.listener).refreshCanvas();
            }
        }

        // The lock display is refreshed only when the enabled product set changed while paused;
        // equal sets skip the work.
        Set<ProductId> ids = getEnabledProducts();
        if (!ids.equals(enabledProducts)) {
            refreshAdState();
            enabledProducts = ids;
        }

        // resumed becomes true before super.onResume, so showBrushDialog and showDialogIfResumed
        // work from here on.
        resumed = true;

        // An existing calibration controller reconnects on resume; only the connection flow
        // creates one.
        if (calibrationController != null) {
            calibrationController.connect();
        }

        super.onResume();
    }

    /**
     * APPのライフサイクル
     */
    @Override
    public void onPause() {
        if (mCanvasView != null) {
            // The timer is torn down only when both timer and handler exist. All three references
            // are nulled so the next onResume starts fresh.
            if (mCanvasView.timer != null && mCanvasView.handler != null) {
                mCanvasView.timer.cancel();
                mCanvasView.timerTask = null;
                mCanvasView.timer = null;
                mCanvasView.handler = null;
            }
        }
        resumed = false;
        // The controller disconnects on every pause and reconnects in onResume.
        if (calibrationController != null) {
            calibrationController.disconnect();
        }
        super.onPause();
    }

    /**
     * APPのライフサイクル
     * @param outState 保存対象のインスタンス
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * APPのライフサイクル
     * @param requestCode リクエストコード
     * @param resultCode リザルトコード
     * @param data データ
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // uri stays null until it is read from the result data after the early branches.
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = null;
        // Code 288 reapplies the layout preferences and the brush shortcut visibility; code 256
        // resets and reloads the font preview list when logged in. Neither looks at resultCode.
        // Both then pass the resultCode check, and no case in the switch below matches them.
        if (requestCode == 288) {
            if (getView() != null) {
                applyLayoutPreferences(getView());
                updateBrushShortcut(mCanvasView.getCurrentToolType());
                mCanvasView.repaint();
            }
        } else if (requestCode == 256) {
            if (getView() != null) {
                if (ApiClient.isLoggedIn(getActivity().getApplicationContext())) {
                    FontPreviewCache cache = FontPreviewCache.instance;
                    cache.fontList = null;
                    cache.loadFonts(getActivity().getApplicationContext());
                }
            }
        } else if (requestCode == 913) {
            // Code 913 returns before the resultCode check, so the pending filter is applied
            // whenever its unlock condition now holds, whatever the result code. A parameter of
            // the wrong type returns without applying anything.
            switch (filterMode.ordinal()) {
                case 7:
                    // トーンカーブ
                    if (!(pendingFilterParam instanceof int[][])) {
                        return;
                    }
                    // After a successful apply, filter mode ends and the normal panels come back.
                    // If the feature is still locked, nothing changes and the filter panel stays
                    // open.
                    if (AppSetup.isToneCurveUnlocked(getActivity())) {
                        int[][] param = (int[][]) pendingFilterParam;
                        PaintActivity.nFilterTone(param[0], param[1], param[2]);
                        PaintActivity.nEndFilterMode();
                        showPanelsForLayout();
                        mCanvasView.repaint();
                    }
                    break;
                case 8:
                    // 色収差
                    if (!(pendingFilterParam instanceof int[])) {
                        return;
                    }
                    if (AppSetup.isChromaticUnlocked(getActivity())) {
                        int[] param = (int[]) pendingFilterParam;
                        PaintActivity.nFilterChromaticAberration(param[0], param[1]);
                        PaintActivity.nEndFilterMode();
                        showPanelsForLayout();
                        mCanvasView.repaint();
                    }
                    break;
                case 9:
                    // アンシャープマスク
                    if (!(pendingFilterParam instanceof double[])) {
                        return;
                    }
                    if (AppSetup.isPremiumFilterUnlocked(getActivity())) {
                        double[] param = (double[]) pendingFilterParam;
                        // The second value is truncated toward zero, so 1.9 becomes 1.
                        PaintActivity.nFilterUnsharpMask(param[0], (int) param[1]);
                        PaintActivity.nEndFilterMode();
                        showPanelsForLayout();
                        mCanvasView.repaint();
                    }
                    break;
                case 10:
                    // グラデーションマップ
                    if (!(pendingFilterParam instanceof int[])) {
                        return;
                    }
                    if (!AppSetup.isPremiumFilterUnlocked(getActivity())) break;
                    PaintActivity.nFilterGradMap
                            (((int[]) pendingFilterParam)[0]);
                    PaintActivity.nEndFilterMode();
                    showPanelsForLayout();
                    mCanvasView.repaint();
                    break;
                default:
                    break;
            }
            return;
        }
        // Every remaining code requires RESULT_OK, so a cancelled picker or camera returns here.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (data != null) {
            uri = data.getData();
        }
        // paintPath is the empty string when no URI came back, and that string is passed to the
        // brush dialogs below.
        String paintPath = uri == null ? "" : uri.toString();
        switch (requestCode) {
            case 304:
                // Each brush code builds a new brush of a fixed type and opens its dialog with the
                // picked image path. resumed is forced to true because onActivityResult arrives
                // before onResume, and showBrushDialog would otherwise return without showing
                // anything.
                Brush brush_bmp = FileUtils.createBrush(getActivity().getApplicationContext(), getString(R.string.bitmap), 4);
                resumed = true;
                showBrushDialog(-1, brush_bmp, paintPath, new BitmapOptionsFragment());
                break;
            case 656:
                Brush brush_bitmap = FileUtils.createBrush(getActivity().getApplicationContext(), getString(R.string.bitmap_watercolor), 10);
                resumed = true;
                showBrushDialog(-1, brush_bitmap, paintPath, new WcBitmapOptionsFragment());
                break;
            case 624:
                // Code 624 takes the URI that launchImagePicker's camera branch stored in the
                // session, where the capture was written, and then falls through into the 608
                // handling.
                uri = Uri.parse(AppSession.instance.artwork.imageUri);
            case 608: {
                Context context = getActivity().getApplicationContext();

                // Any failure to open or decode leaves bitmap null. The cannot-get-data toast is
                // then shown, and the method stops before a layer is added.
                Bitmap bitmap = null;
                try {
                    ContentResolver resolver = context.getContentResolver();
                    InputStream is = resolver.openInputStream(uri);
                    try {
                        bitmap = BitmapFactory.decodeStream(is);
                    } finally {
                        is.close();
                    }
                } catch (Exception e) {
                    // NOP
                }
                if (bitmap == null) {
                    Toast.makeText(getActivity().getApplicationContext(), R.string.message_cannot_get_data, Toast.LENGTH_LONG).show();
                    return;
                }
                // A new layer is added, and the image becomes the material to paste, centred on
                // the canvas. For a 1000 by 1414 canvas, pasting starts at (500, 707).
                PaintActivity.nAddLayer();                     // レイヤ追加
                mLayerPalette.updateLayerName();
                mLayerPalette.refreshLayers();

                PaintActivity.nSetIdentity(uri.getPath());

                PaintActivity.nSetMaterialImage32(
                        bitmap, uri.getPath(), false);    // 画像をマテリアルに設定
                PaintActivity.nMaterialPasteStart(PaintActivity.nWidth() / 2,
                        PaintActivity.nHeight() / 2);       // 貼り付け開始

                // 画像がキャンバスより大きい場合には縮小して始める
                BigDecimal resizePercentage = new BigDecimal(100);
                // Only an image larger than the canvas in either direction is scaled down, by the
                // smaller ratio so it fits both ways. For a 1000 by 1414 canvas and a 2000 by 2000
                // image, the ratios are 0.5 and 0.707, the scale is 0.5, and the slider gets 0.500
                // × 100 = 50.
                if (PaintActivity.nWidth() < bitmap.getWidth() || PaintActivity.nHeight() < bitmap.getHeight()) {
                    double wScale = (double) PaintActivity.nWidth() / bitmap.getWidth();
                    double hScale = (double) PaintActivity.nHeight() / bitmap.getHeight();
                    BigDecimal scale = new BigDecimal(Math.min(wScale, hScale));
                    resizePercentage = scale.setScale(3, BigDecimal.ROUND_HALF_UP)
                            .multiply(new BigDecimal(100));
                    PaintActivity.nMaterialPasteZoomTo(scale.doubleValue(), false);
                }
                mCanvasView.repaint();
                // The decoded bitmap is recycled once pasting is set up. Panel child 1 then opens
                // with its size slider at the computed percentage.
                bitmap.recycle();
                mLayerPalette.refreshLayers();
                showBreakingPanel(1);
                mBreakingPanel.setSeekBarAddPictureSizeProgress(resizePercentage.intValue());
            }
            break;
            case 592:
                // Code 592 uses the camera URI that launchCamera stored in the session and falls
                // through into the gallery handling of 384.
                uri = Uri.parse(AppSession.instance.artwork.imageUri);
            case 384:
                MaterialType materialType = mMaterialPalette.getMaterialType();
                Context context = getActivity().getApplicationContext();
                String strDir = FileUtils.getMaterialDir(context);
                String fileName = StringUtils2.appendAndBuild(new StringBuilder(), ".png");
                MaterialItem item = new MaterialItem(materialType, null, null, fileName, null);
                boolean isMaterialSaved = false;

                // The picked image is copied into the material directory in 4096-byte chunks. Both
                // streams are closed in finally blocks even when a read or write fails.
                try {
                    ContentResolver resolver = context.getContentResolver();
                    InputStream is = resolver.openInputStream(uri);
                    try {
                        // プライベートストレージにファイルを保存する
                        FileOutputStream fos = new FileOutputStream(strDir + "/" + fileName);

                        OutputStream out = new BufferedOutputStream(fos);
                        try {
                            byte[] buf = new byte[4096];
                            int len;
                            while ((len = is.read(buf)) != -1) {
                                out.write(buf, 0, len);
                            }
                            out.flush();
                        } finally {
                            out.close();
                        }
                    } finally {
                        is.close();
                    }

                    List<MaterialItem> list;
                    // The material list is kept as JSON in the material_map preference. The new
                    // item goes first in an existing list, or alone into a new one.
                    if (FileUtils.getStringPref(context, "material_map", "").isEmpty()) {
                        list = new ArrayList<>();
                        list.add(item);
                    } else {
                        list = FileUtils.loadMaterialItems(context);
                        list.add(0, item);
                    }
                    // json文字列を保存する
                    FileUtils.putStringPref(context, "material_map", new Gson().toJson(list));
                    isMaterialSaved = true;

                } catch (IOException e) {
                    // NOP
                }
                // The visible material page is refreshed only after both the copy and the
                // preference write succeed. An IOException anywhere, including failure to open the
                // source, leads to the cannot-save toast.
                if (isMaterialSaved) {
                    // リストを更新
                    MaterialPalette palette = mMaterialPalette;
                    int currentItem = palette.viewPager.getCurrentItem();
                    ((MaterialFragment) palette.adapter.getItem(currentItem)).refresh();
                } else {
                    Toast.makeText(getActivity().getApplicationContext(),
                            R.string.message_warning_cannot_save_in_device, Toast.LENGTH_LONG).show();
                }
                break;
            case 320:
                Brush brush_scatter = FileUtils.createBrush(getActivity().getApplicationContext(), getString(R.string.scatter), 5);
                resumed = true;
                showBrushDialog(-1, brush_scatter, paintPath, new ScatterBrushDialog());
                break;
            case 336:
                Brush sct_bitmap = FileUtils.createBrush(getActivity().getApplicationContext(), getString(R.string.scatter_watercolor), 6);
                resumed = true;
                showBrushDialog(-1, sct_bitmap, paintPath, new WatercolorScatterDialog());
                break;
            case 800:
                Brush ptn_bitmap = FileUtils.createBrush(getActivity().getApplicationContext(), getString(R.string.pattern), 11);
                resumed = true;
                showBrushDialog(-1, ptn_bitmap, paintPath, new PatternBrushDialog());
                break;
            default:
                break;
        }
    }

    /**
     * APPのライフサイクル
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Each request code pairs with the action it was requested for: 768 export, 864 camera,
        // 816 gallery, 848 and 832 the layer picker's camera and picture paths, and 1536
        // startSonarConnection, which needs two permissions.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 768:
                // The single-permission codes read only the first grant result.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showExportDialog();
                } else {
                    // When the system no longer offers a rationale, as after a permanent denial,
                    // the dialog adds the settings hint and its OK opens the app's settings page.
                    // Otherwise the dialog only explains.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.permission_title_share)
                                .setMessage(getString(R.string.permission_message_share) + "\n" + getString(R.string.permission_message_settings))
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        openAppSettings(PaintFragment.this);
                                    }
                                })
                                .setCancelable(false)
                                .create()
                                .show();
                    } else {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.permission_title_share)
                                .setMessage(R.string.permission_message_share)
                                .setPositiveButton(R.string.ok, null)
                                .setCancelable(false)
                                .create()
                                .show();
                    }
                }
                break;
            case 864:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchCamera();
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.permission_title_import)
                                .setMessage(getString(R.string.permission_message_import) + "\n" + getString(R.string.permission_message_settings))
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        openAppSettings(PaintFragment.this);
                                    }
                                })
                                .setCancelable(false)
                                .create()
                                .show();
                    } else {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.permission_title_import)
                                .setMessage(R.string.permission_message_import)
                                .setPositiveButton(R.string.ok, null)
                                .setCancelable(false)
                                .create()
                                .show();
                    }
                }
                break;
            case 816:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchGallery();
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.permission_title_import)
                                .setMessage(getString(R.string.permission_message_import) + "\n" + getString(R.string.permission_message_settings))
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        openAppSettings(PaintFragment.this);
                                    }
                                })
                                .setCancelable(false)
                                .create()
                                .show();
                    } else {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.permission_title_import)
                                .setMessage(R.string.permission_message_import)
                                .setPositiveButton(R.string.ok, null)
                                .setCancelable(false)
                                .create()
                                .show();
                    }
                }
                break;
            case 848:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchImagePicker(R.id.popup_add_layer_camera);
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.permission_title_import)
                                .setMessage(getString(R.string.permission_message_import) + "\n" + getString(R.string.permission_message_settings))
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        openAppSettings(PaintFragment.this);
                                    }
                                })
                                .setCancelable(false)
                                .create()
                                .show();
                    } else {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.permission_title_import)
                                .setMessage(R.string.permission_message_import)
                                .setPositiveButton(R.string.ok, null)
                                .setCancelable(false)
                                .create()
                                .show();
                    }
                }
                break;
            case 832:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchImagePicker(R.id.popup_add_layer_picture);
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.permission_title_import)
                                .setMessage(getString(R.string.permission_message_import) + "\n" + getString(R.string.permission_message_settings))
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        openAppSettings(PaintFragment.this);
                                    }
                                })
                                .setCancelable(false)
                                .create()
                                .show();
                    } else {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.permission_title_import)
                                .setMessage(R.string.permission_message_import)
                                .setPositiveButton(R.string.ok, null)
                                .setCancelable(false)
                                .create()
                                .show();
                    }
                }
                break;
            case 1536:
                // Recording audio and storage must both be granted. Any denial here ends without a
                // message.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    startSonarConnection();
                }
                break;
        }
    }

    /**
     * SonarPen接続に必要な権限を確認する
     */
    public final void checkSonarPermissions() {
        // Below API 23, permissions are granted at install time, so the connection starts at once.
        // Otherwise, if either permission is missing, both are requested, and
        // onRequestPermissionsResult continues with code 1536.
        if (Build.VERSION.SDK_INT >= 23 &&
                (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1536);
        } else {
            startSonarConnection();
        }
    }

    public final void ensureCalibration() {
        // Created only once and attached to the canvas, with this fragment registered as the
        // manager's statusListener.
        if (calibrationController == null) {
            calibrationController = new CalibrationController(getActivity());
            calibrationController.attach(mCanvasView);
            calibrationController.manager.statusListener = this;
        }
    }

    public final void startSonarConnection() {
        ensureCalibration();
        // Clears the detection flag, then shows a progress dialog, which locks rotation, and
        // starts the first attempt. startConnectTask keeps retrying until it succeeds or gives up.
        sonarPenDetected = false;
        showProgress(R.string.sonar_pen_connecting);
        calibrationController.connect();

        startConnectTask();
    }

    public final void startConnectTask() {
        connectTask = new ConnectTask(new ConnectTask.ConnectCallback() {
            @Override
            public void onSuccess() {
                // Success needs a connected controller and a detected status. With connectRetries
                // starting at 0, each of the first 11 unsuccessful callbacks increments it and
                // retries; the 12th callback sees 11 and gives up.
                if (calibrationController != null && calibrationController.isConnected() && sonarPenDetected) {
                    // Success persists the choice and sets the static flags on PressureBrushTool
                    // and BrushSnapTool, which apply class-wide, not to a single tool instance.
                    FileUtils.putBoolean(getActivity().getApplicationContext(), "pref_last_sonarpen_used", true); // SonarPen接続設定済みとする
                    PressureBrushTool.useStylusCoords = true;
                    BrushSnapTool.stylusMode = true;
                    AppSession.instance.sonarPenEnabled = true;
                    connectRetries = 0;
                    restoreAfterConnect(PaintFragment.this);
                    Toast.makeText(getActivity().getApplicationContext(), "接続しました", Toast.LENGTH_LONG).show();
                }
                else if (connectRetries > 10) {
                    // Giving up reverses every flag that success sets and disconnects the
                    // controller before restoring the screen.
                    FileUtils.putBoolean(getActivity().getApplicationContext(), "pref_last_sonarpen_used", false); // SonarPen接続未設定とする
                    PressureBrushTool.useStylusCoords = false;
                    BrushSnapTool.stylusMode = false;
                    AppSession.instance.sonarPenEnabled = false;
                    connectRetries = 0;
                    if (calibrationController != null) {
                        calibrationController.disconnect();
                    }
                    restoreAfterConnect(PaintFragment.this);
                    Toast.makeText(getActivity().getApplicationContext(), "接続に失敗しました", Toast.LENGTH_LONG).show();
                }
                else {
                    ++connectRetries;
                    startConnectTask();
                }
            }
        });
        connectTask.execute(CONNECT_TIMEOUT_MS);
    }

    @Override
    public void onSonarPenStatus(final int status) {
        // Only statuses 2 and 3 change state, by setting sonarPenDetected. Every other value,
        // negative or unknown, leaves state as it was.
        switch(status) {
            case -1:
            case -2:
            case -3:
                break;
            case 0:
            case 1:
                break;
            case 2:
            case 3:
                sonarPenDetected = true;
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                break;
            default:
                String message = "Unknown :" + status;
                break;
        }
    }

    /**
     * 描画を終了して画面を閉じる
     */
    public final void finishPaint() {
        // Temporary files are cleaned and the font preview list is dropped. Then each running
        // session task is cancelled with interruption allowed.
        FileUtils.cleanUp(getActivity().getApplicationContext());
        FontPreviewCache.instance.fontList = null;
        AppSession session = AppSession.instance;
        if (session.comicTask != null && session.comicTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            session.comicTask.cancel(true);
        }
        if (session.downloadTask != null && session.downloadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            session.downloadTask.cancel(true);
        }
        if (session.uploadTask != null && session.uploadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            session.uploadTask.cancel(true);
        }
        if (session.illustrationTask != null && session.illustrationTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            session.illustrationTask.cancel(true);
        }
        if (session.cashTask != null && session.cashTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            session.cashTask.cancel(true);
        }
        // An exit ad is used only when PremiumChecker allows one and the host is a PaintActivity;
        // otherwise the activity finishes directly.
        if (PremiumChecker.canShowExitAd(getActivity()) && getActivity() instanceof PaintActivity) {
            ((PaintActivity) getActivity()).finishWithAd();
        } else {
            getActivity().finish();
        }
    }

    public final Set<ProductId> getEnabledProducts() {
        // Returns an empty set when detached. The reward check does not depend on productId, so
        // the set holds either every ProductId or none, which is enough for onResume's equality
        // test to notice a change.
        HashSet<ProductId> products = new HashSet<>();
        if (getActivity() == null) {
            return products;
        }
        for (ProductId productId : ProductId.values()) {
            if (!PremiumChecker.shouldShowPremiumReward(getActivity().getApplicationContext())) {
                products.add(productId);
            }
        }
        return products;
    }

    /**
     * 未保存の変更があれば終了確認を表示し、なければ終了する
     */
    public void confirmExit() {
        // Exit requests are ignored while the breaking panel is open.
        if (mBreakingPanel != null && mBreakingPanel.getVisibility() == View.VISIBLE) {
            return;
        }
        Permission permission = AppSession.instance.artwork.permission;
        // The exit menu appears only for non-reader artwork, while animator child 1 is shown, and
        // only if files/tmp/cash.mdp exists or native code reports changes. In every other case
        // the screen finishes at once.
        if (!Permission.READER.equals(permission) && mViewAnimator.getDisplayedChild() == 1
                && (StringUtils2.fileExists(getActivity().getApplicationContext().getFilesDir().toString() + "/tmp/",
                "cash.mdp") || PaintActivity.nChanged())) {
            String[] items = getResources().getStringArray(R.array.text_exit_menu);
            new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.message_confirm_finish))
                    .setItems(items, new ExitConfirmListener(this)).show();
        } else {
            finishPaint();
        }
    }

    /**
     * 設定に合わせてメニューやキャンバスの挙動を反映する
     */
    public final void applyLayoutPreferences(View view) {
        int orientation = getResources().getConfiguration().orientation;
        boolean commandMenuRight = FileUtils.getBooleanPref(getActivity().getApplicationContext(),
                "pref_show_command_menu_right", false);
        // In landscape without the side panel, the command menu moves to the preferred end of the
        // container: right puts it last, left puts it at index 0. It moves only when it is not
        // already there, and a container that is not a LinearLayout is left alone.
        if (!FileUtils.useSidePanelLayout(getActivity().getApplicationContext())
                && orientation == Configuration.ORIENTATION_LANDSCAPE) {
            try {
                LinearLayout containerLayout = (LinearLayout) view.findViewById(R.id.layout_container);
                int index = containerLayout.indexOfChild(mCommandMenu);
                if (commandMenuRight && index == 0) {
                    containerLayout.removeView(mCommandMenu);
                    containerLayout.addView(mCommandMenu);
                }
                if (!commandMenuRight && index == 1) {
                    containerLayout.removeView(mCommandMenu);
                    containerLayout.addView(mCommandMenu, 0);
                }
            } catch (ClassCastException e) {
                // NOP
            }
        }
        CommandMenu commandMenu = mCommandMenu;
        // In portrait, four command children are reordered. With the right setting, each is moved
        // just before the last child, giving border, spoil, undo, redo. With the left setting,
        // each is inserted at index 1, so they end up as undo, redo, spoil, border after child 0.
        if (commandMenu.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (FileUtils.getBooleanPref(commandMenu.getContext(), "pref_show_command_menu_right", false)) {
                int[] ids = {R.id.view_border_to_right_of_spoil, R.id.button_command_spoil, R.id.button_command_undo,
                        R.id.button_command_redo};
                for (int i = 0; i < 4; i++) {
                    View child = commandMenu.findViewById(ids[i]);
                    commandMenu.removeView(child);
                    commandMenu.addView(child, commandMenu.getChildCount() - 1);
                }
            } else {
                int[] ids = {R.id.view_border_to_right_of_spoil, R.id.button_command_spoil, R.id.button_command_redo,
                        R.id.button_command_undo};
                for (int i = 0; i < 4; i++) {
                    View child = commandMenu.findViewById(ids[i]);
                    commandMenu.removeView(child);
                    commandMenu.addView(child, 1);
                }
            }
        }
        FloatingMenu floatingMenu = mFloatingMenu;
        // The undo, redo and spoil shortcuts apply to the floating menu only without the side
        // panel; the other shortcuts always apply.
        if (!FileUtils.useSidePanelLayout(floatingMenu.getContext())) {
            floatingMenu.applyShortcut("pref_shortcut_command_undo", R.id.button_floating_undo);
            floatingMenu.applyShortcut("pref_shortcut_command_redo", R.id.button_floating_redo);
            floatingMenu.applyShortcut("pref_shortcut_command_spoil", R.id.button_floating_spoil);
        }
        floatingMenu.applyShortcut("pref_shortcut_tool_pen", R.id.button_floating_tool_pen);
        floatingMenu.applyShortcut("pref_shortcut_tool_eraser", R.id.button_floating_tool_eraser);
        floatingMenu.applyShortcut("pref_shortcut_tool_transparent", R.id.button_floating_tool_transparent);
        floatingMenu.applyShortcut("pref_shortcut_tool_palm", R.id.button_floating_tool_palm);
        floatingMenu.applyShortcut("pref_shortcut_command_save", R.id.button_floating_save);
        floatingMenu.applyShortcut("pref_shortcut_command_copy", R.id.button_floating_copy);
        floatingMenu.applyShortcut("pref_shortcut_command_cut", R.id.button_floating_cut);
        floatingMenu.applyShortcut("pref_shortcut_command_paste", R.id.button_floating_paste);
        floatingMenu.applyShortcut("pref_shortcut_command_select_all", R.id.button_floating_select_all);
        floatingMenu.applyShortcut("pref_shortcut_command_select_clear", R.id.button_floating_select_clear);
        floatingMenu.applyShortcut("pref_shortcut_command_select_inverse", R.id.button_floating_select_inverse);
        floatingMenu.applyShortcut("pref_shortcut_command_select_drawarea", R.id.button_floating_select_drawarea);
        floatingMenu.applyShortcut("pref_shortcut_command_select_transform_zoom", R.id.button_floating_transform_zoom);
        floatingMenu.applyShortcut("pref_shortcut_command_select_transform_free", R.id.button_floating_transform_free);
        floatingMenu.applyShortcut("pref_shortcut_command_rotate_left", R.id.button_floating_image_rotate_left);
        floatingMenu.applyShortcut("pref_shortcut_command_rotate_right", R.id.button_floating_image_rotate_right);
        floatingMenu.applyShortcut("pref_shortcut_command_reverse", R.id.button_floating_reverse);
        floatingMenu.applyShortcut("pref_shortcut_command_reset_size", R.id.button_floating_reset_size);
        floatingMenu.applyShortcut("pref_shortcut_layer_clear", R.id.button_floating_layer_clear);
        FileUtils.initPaintEnvironment(getActivity().getApplicationContext());
        // The backup interval preference holds minutes as a string: 5 gives 5 × 60 × 1000 = 300000
        // ms, and 0 turns auto backup off. A non-numeric value makes Long.parseLong throw
        // NumberFormatException.
        String backupInterval = FileUtils.getStringPref(getActivity().getApplicationContext(),
                "pref_auto_backup_interval", getString(R.string.backup_minutes));
        mCanvasView.setAutoBackup(!backupInterval.equals("0"));
        mCanvasView.setAutoBackupInterval(Long.parseLong(backupInterval) * 60L * 1000L);
        // Resets the last save time to now, so the backup interval is measured from this call.
        mCanvasView.setLastSaveTime(System.currentTimeMillis());
        boolean zoomMagnification = FileUtils.getBooleanPref(getActivity().getApplicationContext(), "pref_zoom_magnification_display", false);
        boolean gestureRotate = FileUtils.getBooleanPref(getActivity().getApplicationContext(), "pref_use_gesture_rotate", false);
        boolean brushCursor = FileUtils.getBooleanPref(getActivity().getApplicationContext(), "pref_use_brush_cursor", false);
        boolean changeToSpoitOnLongTap = FileUtils.getBooleanPref(getActivity().getApplicationContext(), "pref_change_to_spoit_on_long_tap", false);
        // Undo on two-finger tap defaults to on; the other canvas gesture and display options
        // default to off.
        boolean undoOnTwoFingerTap = FileUtils.getBooleanPref(getActivity().getApplicationContext(), "pref_undo_on_two_finger_tap", true);
        mCanvasView.setGestureRotate(gestureRotate);
        mCanvasView.setZoomMagnification(zoomMagnification);
        mCanvasView.setBrushCursor(brushCursor);
        mCanvasView.setUndoOnTwoFingerTap(undoOnTwoFingerTap);
        boolean shortcutRight = FileUtils.getBooleanPref(getActivity(), "pref_display_brush_shortcut_right", false);
        mBrushShortcut.setGravity(shortcutRight ? Gravity.RIGHT : Gravity.LEFT);
        mBrushShortcut.setBrushShortcutLayout(shortcutRight);
        mCanvasView.setIsDropperChangable(changeToSpoitOnLongTap);
    }

    /**
     * ぼかしブラシ使用中に押されたままのControlキーを離す
     */
    public final void releaseControlKey() {
        // A control key-up is sent to native code only when the pen or select-pen tool uses a
        // brush of type 10 and the key is still down. In every other case nothing happens.
        if ((ToolTarget.PEN_TOOL == mCanvasView.getCurrentToolType()
                || ToolTarget.SELECT_PEN_TOOL == mCanvasView.getCurrentToolType())
                && 10 == mBrushPalette.getCurrentBrush().mType && PaintActivity.nIsControlKeyDown()) {
            PaintActivity.nKeyUpControlEvent(mCanvasView.canvasBitmap);
        }
    }

    /**
     * Restores the normal layout after the breaking panel closes. Floating and command menus
     * return, the tool is reset, and the tool menu and each palette reappear only if their command
     * buttons are selected.
     */
    public void showPanelsForLayout() {
        mBreakingPanel.setVisibility(View.GONE);
        mFloatingMenu.setVisibility(View.VISIBLE);
        mCommandMenu.setVisibility(View.VISIBLE);
        resetToolPanels();
        if (mCommandMenu.isButtonSelected(R.id.button_command_tool_panel)) {
            mToolMenu.setVisibility(View.VISIBLE);
        }
        // With the side panel, any of the color, layer or material buttons shows the whole side
        // panel; without it, each palette follows its own button.
        if (FileUtils.useSidePanelLayout(getActivity().getApplicationContext())) {
            if (mCommandMenu.isButtonSelected(R.id.button_command_color_panel) ||
                    mCommandMenu.isButtonSelected(R.id.button_command_layer_panel) ||
                    mCommandMenu.isButtonSelected(R.id.button_command_material_panel)) {
                sidePanel.setVisibility(View.VISIBLE);
            }
        } else {
            if (mCommandMenu.isButtonSelected(R.id.button_command_color_panel)) {
                mBrushPalette.setVisibility(View.VISIBLE);
            }
            if (mCommandMenu.isButtonSelected(R.id.button_command_layer_panel)) {
                mLayerPalette.setVisibility(View.VISIBLE);
            }
            if (mCommandMenu.isButtonSelected(R.id.button_command_material_panel)) {
                mMaterialPalette.setVisibility(View.VISIBLE);
            }
        }
    }

    public void resetToolPanels() {
        mBreakingPanel.setVisibility(View.GONE);
        mFloatingMenu.setVisibility(View.VISIBLE);
        mCommandMenu.setVisibility(View.VISIBLE);
        // 元のツールに戻せなければペンを選択する
        ToolTarget currentTool = mCanvasView.getCurrentTool().getTool();
        if (!mCanvasView.trySetCurrentTool(currentTool)) {
            mToolMenu.selectFloatingTool(R.id.button_floating_tool_pen);
        }
    }

    /**
     * コメントツール使用中ならアノテーションボタンを作り直す
     */
    public void refreshCommentsIfNeeded() {
        // Buttons are rebuilt only while the comment tool is current, so their positions follow
        // the current view.
        if (ToolTarget.ADD_COMMENT_TOOL == mCanvasView.getCurrentToolType()) {
            removeAnnotationButtons();
            addAnnotationButtons();
        }
    }

    /**
     * レイアウトからアノテーションボタンを削除する
     */
    public void removeAnnotationButtons() {

        // Null means no buttons were built or exitCommentMode has run; an empty array also leaves
        // the layout untouched.
        if (annotationButtons == null) {
            return;
        }
        if (annotationButtons.length > 0 ) {
            RelativeLayout containerLayout;
            Configuration config = getResources().getConfiguration();
            int orientation = config.orientation;

            // Picks the container exactly as addAnnotationButtons does, so buttons leave the
            // parent they were added to: layout_container with the side panel or in portrait,
            // layout_container_relative otherwise.
            if (FileUtils.useSidePanelLayout(getActivity().getApplicationContext())) {
                containerLayout = getView().findViewById(R.id.layout_container);
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                containerLayout = getView().findViewById(R.id.layout_container);
            } else {
                containerLayout = getView().findViewById(R.id.layout_container_relative);
            }

            for (int i = 0; i < annotationButtons.length; i++) {
                // Clearing each listener drops the removed button's reference to the click
                // handler, which holds this fragment.
                annotationButtons[i].setOnClickListener(null);
                containerLayout.removeView(annotationButtons[i]);
            }
        }

    }

    /**
     * レイアウトにアノテーションボタンを追加する
     */
    public void addAnnotationButtons() {
        // Nothing is added outside comment mode or when the annotation list is null or empty; in
        // those cases annotationButtons keeps its previous value.
        if (AnnotationManager.instance.commentMode == false) {
            return;
        }

        mBreakingPanel.loadCommentsForSelection();
        List<Annotation> annotations = AnnotationManager.instance.annotations;
        if (annotations == null || annotations.size() < 1) {
            return;
        }
        annotationButtons = new ImageButton[annotations.size()];
        // Each button is a 40 dp square. At density 2.0 that is 80 pixels, and the button is
        // centred on its annotation by shifting it 40 pixels left and up.
        int diameter = (int) (getActivity().getApplicationContext().getResources().getDisplayMetrics().density * 40.0);
        Point size = new Point(0, 0);
        for (int i = 0; i < annotations.size(); i++) {
            Annotation annotation = annotations.get(i);
            ImageButton imageButton = new ImageButton(getActivity());
            // The view id holds the list index and the tag holds the annotation id; the click
            // handler reads both back.
            imageButton.setId(i);
            imageButton.setTag(annotation.getId());
            // アノテーションの座標はキャンバスは左上原点の0～1座標で保持されている。
            float[] points = PaintActivity.nImageToClient(
                    (float) (annotation.getX() * PaintActivity.nWidth()),
                    (float) (annotation.getY() * PaintActivity.nHeight()));
            // A button is hidden but still added when its point lies left of or above the screen,
            // or right of the screen width, or when the button would reach below the screen height
            // minus the breaking panel's height. Hidden buttons keep the array aligned with the
            // annotation list.
            getActivity().getWindowManager().getDefaultDisplay().getSize(size);
            if (
                // 左にはみ出す
                0 > points[0] ||
                        // 右にはみ出す
                        points[0] > size.x ||
                        // 上にはみ出す
                        0 > points[1] ||
                        // 下にはみ出す
                        points[1] + diameter > size.y - mBreakingPanel.getHeight()) {
                imageButton.setVisibility(View.INVISIBLE);
            }
            imageButton.setX(points[0] - diameter / 2);
            imageButton.setY(points[1] - diameter / 2);
            Long selectedId = AnnotationManager.instance.selectedId;
            // Icon precedence: selected first, then inactivated, then read when the last comment
            // is not later than the requester's read time, and unread otherwise. The selected
            // annotation's index is also stored as selectedIndex.
            if (selectedId != null && annotation.getId().equals(selectedId)) {
                imageButton.setImageResource(R.drawable.ic_comment_selected);
                AnnotationManager.instance.selectedIndex = i;
            } else if (annotation.getInactivatedAt() != null) {
                imageButton.setImageResource(R.drawable.ic_comment);
            } else if (annotation.getRequesterReadAt() != null &&
                    annotation.getLastCommentedAt().compareTo(annotation.getRequesterReadAt()) <= 0) {
                imageButton.setImageResource(R.drawable.ic_comment_read);
            } else {
                imageButton.setImageResource(R.drawable.ic_comment_unread);
            }
            imageButton.setBackgroundResource(R.drawable.bg_button_comment_point);
            imageButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Long annotationId = (Long) view.getTag();
                    int clickedIndex = view.getId();
                    // Clicking the selected annotation clears the selection and sets the index to
                    // -1; clicking another annotation selects it. Every button's icon is then
                    // recomputed with the same precedence, so the previous selection loses its
                    // selected icon.
                    if (annotationId.equals(AnnotationManager.instance.selectedId)) {
                        AnnotationManager.instance.selectedId = null;
                        AnnotationManager.instance.selectedIndex = -1;
                    } else {
                        AnnotationManager.instance.selectedId = annotationId;
                        AnnotationManager.instance.selectedIndex = clickedIndex;
                    }
                    // 選択位置が変わる際にはすべてのリソースを更新する必要がある
                    if (annotationButtons != null && annotationButtons.length > 0) {
                        Long selectedAnnotationId = AnnotationManager.instance.selectedId;
                        for (int i = 0; i < annotationButtons.length; i++) {
                            if (annotationButtons[i] != null) {
                                Annotation currentAnnotation = AnnotationManager.instance.annotations.get(i);
                                if (selectedAnnotationId != null && selectedAnnotationId.equals(currentAnnotation.getId())) {
                                    annotationButtons[i].setImageResource(R.drawable.ic_comment_selected);
                                    AnnotationManager.instance.selectedIndex = i;
                                } else if (currentAnnotation.getInactivatedAt() != null) {
                                    annotationButtons[i].setImageResource(R.drawable.ic_comment);
                                } else if (currentAnnotation.getRequesterReadAt() != null &&
                                        currentAnnotation.getLastCommentedAt().compareTo(currentAnnotation.getRequesterReadAt()) <= 0) {
                                    annotationButtons[i].setImageResource(R.drawable.ic_comment_read);
                                } else {
                                    annotationButtons[i].setImageResource(R.drawable.ic_comment_unread);
                                }
                            }
                        }
                    }
                    mBreakingPanel.loadCommentsForSelection();
                }
            });
            annotationButtons[i] = imageButton;

            RelativeLayout containerLayout;
            Configuration config = getResources().getConfiguration();
            int orientation = config.orientation;

            if (FileUtils.useSidePanelLayout(getActivity().getApplicationContext())) {
                containerLayout = getView().findViewById(R.id.layout_container);
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                containerLayout = getView().findViewById(R.id.layout_container);
            } else {
                containerLayout = getView().findViewById(R.id.layout_container_relative);
            }

            // Each button is added with the diameter as both width and height.
            containerLayout.addView(annotationButtons[i], diameter, diameter);
        }
    }

    /**
     * Selects the tool whose detail options are child index of the tool menu's detail row (2 is
     * the fill tool).
     */
    public void selectTool(int index) {
        // Linear search for the first tool key whose detail index equals index. That key's radio
        // button is checked; with no match, the group stays unchanged.
        for (int i = 0; i < ToolMenu.DETAIL_INDEX_BY_TOOL.size(); i++) {
            if (ToolMenu.DETAIL_INDEX_BY_TOOL.valueAt(i) == index) {
                mToolMenu.toolGroup.check(ToolMenu.DETAIL_INDEX_BY_TOOL.keyAt(i));
                return;
            }
        }
    }

    /**
     * コメントモードを終了する: the comment marks are removed and the panel closes, bringing the
     * menus and the previous tool back.
     */
    public void exitCommentMode() {
        // The buttons must be removed before the array is nulled, because removal reads the array;
        // showPanelsForLayout then restores the menus.
        removeAnnotationButtons();
        annotationButtons = null;
        showPanelsForLayout();
    }

    /**
     * The comment list shows the selected annotation's comments again, and the canvas is redrawn.
     */
    public void refreshCommentPanel() {
        mBreakingPanel.loadCommentsForSelection();
        mCanvasView.repaint();
    }

    /**
     * Shows or hides the comment marks as AnnotationManager's showComments says.
     */
    public void refreshCommentVisibility() {
        // Existing buttons are always removed first. With showComments off none are left, and with
        // it on they are rebuilt from the current annotations.
        removeAnnotationButtons();
        if (AnnotationManager.instance.showComments) {
            addAnnotationButtons();
        }
    }

    /**
     * ツールに応じてブラシショートカットの表示を切り替える
     */
    public void updateBrushShortcut(ToolTarget tool) {
        BrushShortcut brushShortcut = mBrushShortcut;
        // Groups tools by ordinal. The first group shows the color picker and both sliders, the
        // second hides only the color picker, the third shows only the color picker, and any other
        // tool hides the whole shortcut. The awesome shortcut is refreshed in every case.
        switch (tool.ordinal()) {
            case 0:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
                brushShortcut.mSmartColorPicker.setVisibility(View.VISIBLE);
                brushShortcut.mCircleSeekBarBrushWidth.setVisibility(View.VISIBLE);
                brushShortcut.mCircleSeekBarBrushOpaque.setVisibility(View.VISIBLE);
                brushShortcut.setVisibility(View.VISIBLE);
                mAwesomeShortcut.refreshForTool(mCanvasView.getCurrentToolType(), mBrushPalette.getCurrentBrush());
                break;
            case 1:
            case 15:
            case 16:
                brushShortcut.mSmartColorPicker.setVisibility(View.INVISIBLE);
                brushShortcut.mCircleSeekBarBrushWidth.setVisibility(View.VISIBLE);
                brushShortcut.mCircleSeekBarBrushOpaque.setVisibility(View.VISIBLE);
                brushShortcut.setVisibility(View.VISIBLE);
                mAwesomeShortcut.refreshForTool(mCanvasView.getCurrentToolType(), mBrushPalette.getCurrentBrush());
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 18:
                brushShortcut.mSmartColorPicker.setVisibility(View.VISIBLE);
                brushShortcut.mCircleSeekBarBrushWidth.setVisibility(View.INVISIBLE);
                brushShortcut.mCircleSeekBarBrushOpaque.setVisibility(View.INVISIBLE);
                brushShortcut.setVisibility(View.VISIBLE);
                mAwesomeShortcut.refreshForTool(mCanvasView.getCurrentToolType(), mBrushPalette.getCurrentBrush());
                break;
            default:
                brushShortcut.setVisibility(View.INVISIBLE);
                mAwesomeShortcut.refreshForTool(mCanvasView.getCurrentToolType(), mBrushPalette.getCurrentBrush());
                break;
        }
    }

    /**
     * 指定した機能のパネルを表示し、他のメニューを隠す
     */
    public final void showBreakingPanel(int child) {
        // Resets the panel's controls to their defaults each time it opens, so no value carries
        // over from a previous use. For example, contrast and saturation return to 100 and the
        // line-art thresholds to 64, 128 and 192.
        mBreakingPanel.setVisibility(View.VISIBLE);
        mBreakingPanel.setDisplayedChild(child);
        BreakingPanel panel = mBreakingPanel;
        panel.hueHSeekBar.setProgress(0);
        panel.hueSSeekBar.setProgress(100);
        panel.hueVSeekBar.setProgress(100);
        panel.contrastSeekBar.setProgress(100);
        panel.gaussSeekBar.setProgress(0);
        panel.mosaicSeekBar.setProgress(0);
        panel.monoSeekBar.setProgress(0);
        panel.addPictureMaterialSizeSeekBar.setProgress(100);
        panel.addPictureMaterialAngleSeekBar.setProgress(0);
        panel.lineartShadowSeekBar.setProgress(64);
        panel.lineartHalftoneSeekBar.setProgress(128);
        panel.lineartHighlightSeekBar.setProgress(192);
        panel.chromaticXSeekBar.setProgress(0);
        panel.chromaticYSeekBar.setProgress(0);
        panel.unsharpMaskArSeekBar.setProgress(0);
        panel.unsharpMaskArText.setText("0.50");
        panel.unsharpMaskAmountSeekBar.setProgress(100);
        // Turns layer alpha from 0 to 255 into a percentage rounded up: 128 gives 128 × 100 / 255
        // = 50.2, shown as 51.
        int opacity = (int) Math.ceil(PaintActivity.nGetLayerAlpha(PaintActivity.nGetActiveLayer()) * 100 / 255.0F);
        panel.layerAlphaSeekBar.setProgress(opacity);
        int selection = FileUtils.getActiveLayerBlendPosition();
        panel.blendSpinner.setSelection(selection);
        panel.previewChecked = false;
        panel.previewCheckBox.setChecked(false);
        mBreakingPanel.setFilterList(false);
        // Every other menu is hidden while the panel is up. The command menu becomes INVISIBLE
        // rather than GONE, so it keeps its space in the layout.
        mToolMenu.setVisibility(View.GONE);
        if (FileUtils.useSidePanelLayout(getActivity().getApplicationContext())) {
            sidePanel.setVisibility(View.GONE);
        } else {
            mBrushPalette.setVisibility(View.GONE);
            mLayerPalette.setVisibility(View.GONE);
            mMaterialPalette.setVisibility(View.GONE);
        }
        mFloatingMenu.setVisibility(View.GONE);
        mCommandMenu.setVisibility(View.INVISIBLE);
        // The child index picks the canvas tool: 1 and 2 material, 3 to 5 filter without zoom, 6
        // line art with an immediate preview, 7 and 8 filter, 9 comment mode, 10 the filter list.
        // For 0 and other values the caller sets the tool, as startTransform does.
        switch (child) {
            case 1:
            case 2:
                mCanvasView.trySetCurrentTool(ToolTarget.MATERIAL_TOOL);
                break;
            case 3:
            case 4:
            case 5:
                mCanvasView.trySetCurrentTool(ToolTarget.FILTER_NO_ZOOM_TOOL);
                break;
            case 6:
                mCanvasView.trySetCurrentTool(ToolTarget.LINEART_TOOL);
                PaintActivity.nFilterLinePreview(mBreakingPanel.lineartShadowSeekBar.getProgress(),
                        mBreakingPanel.lineartHalftoneSeekBar.getProgress(),
                        mBreakingPanel.lineartHighlightSeekBar.getProgress());
                mCanvasView.repaint();
                break;
            case 7:
                mCanvasView.trySetCurrentTool(ToolTarget.FILTER_TOOL);
                break;
            case 8:
                mCanvasView.trySetCurrentTool(ToolTarget.FILTER_TOOL);
                break;
            case 9: {
                CanvasView canvasView = mCanvasView;
                // Comment mode clears rotation and mirroring and zooms to fit before painting,
                // then switches to the comment tool. Annotation buttons are later placed in this
                // view through nImageToClient.
                canvasView.viewRotation = 0.0F;
                PaintActivity.nClearRotMirror(canvasView.canvasBitmap);
                canvasView.needsRepaint = true;
                PaintActivity.nZoomFit();
                PaintActivity.nPaint(canvasView.canvasBitmap);
                mCanvasView.trySetCurrentTool(ToolTarget.ADD_COMMENT_TOOL);
                BreakingPanel commentPanel = mBreakingPanel;
                ((ImageButton) commentPanel.findViewById(R.id.imageButtonIconVisibility))
                        .setImageResource(R.drawable.ic_comment_visibility_off);
                AnnotationManager.instance.commentMode = true;
                commentPanel.commentViewAnimator.setVisibility(View.VISIBLE);
                ((ImageButton) commentPanel.findViewById(R.id.button_comment_panel))
                        .setImageResource(R.drawable.ic_panel_close);
                ArtworkInfo artwork = AppSession.instance.artwork;
                // Annotations are cleared and reloaded for the current artwork: illustrations are
                // keyed by workId, anything else by itemId, both with artworkId.
                AnnotationManager.instance.clear();
                if (Type.ILLUSTRATION.equals(artwork.type)) {
                    AnnotationManager.instance.loadAnnotations(commentPanel.getContext(), artwork.workId, artwork.artworkId);
                } else {
                    AnnotationManager.instance.loadAnnotations(commentPanel.getContext(), artwork.itemId, artwork.artworkId);
                }
                commentPanel.loadCommentsForSelection();
                break;
            }
            case 10: {
                mCanvasView.trySetCurrentTool(ToolTarget.FILTER_NO_ZOOM_TOOL);
                BreakingPanel filterPanel = mBreakingPanel;
                // One preview per filter is rendered at the active layer's thumbnail size. The
                // tone curve preview reuses the unfiltered original.
                int[] thumbSize = PaintActivity.nGetActiveLayerThumbSize();
                Bitmap original = Bitmap.createBitmap(thumbSize[0], thumbSize[1], Bitmap.Config.ARGB_8888);
                Bitmap hue = Bitmap.createBitmap(thumbSize[0], thumbSize[1], Bitmap.Config.ARGB_8888);
                Bitmap gauss = Bitmap.createBitmap(thumbSize[0], thumbSize[1], Bitmap.Config.ARGB_8888);
                Bitmap mosaic = Bitmap.createBitmap(thumbSize[0], thumbSize[1], Bitmap.Config.ARGB_8888);
                Bitmap mono = Bitmap.createBitmap(thumbSize[0], thumbSize[1], Bitmap.Config.ARGB_8888);
                Bitmap lineArt = Bitmap.createBitmap(thumbSize[0], thumbSize[1], Bitmap.Config.ARGB_8888);
                Bitmap inverse = Bitmap.createBitmap(thumbSize[0], thumbSize[1], Bitmap.Config.ARGB_8888);
                Bitmap chromatic = Bitmap.createBitmap(thumbSize[0], thumbSize[1], Bitmap.Config.ARGB_8888);
                Bitmap unsharp = Bitmap.createBitmap(thumbSize[0], thumbSize[1], Bitmap.Config.ARGB_8888);
                Bitmap gradMap = Bitmap.createBitmap(thumbSize[0], thumbSize[1], Bitmap.Config.ARGB_8888);
                PaintActivity.nGetActiveLayerThumb(original);
                PaintActivity.nGetActiveLayerThumbHue(hue);
                PaintActivity.nGetActiveLayerThumbGauss(gauss);
                PaintActivity.nGetActiveLayerThumbMosaic(mosaic);
                PaintActivity.nGetActiveLayerThumbMono(mono);
                PaintActivity.nGetActiveLayerThumbLineArt(lineArt);
                PaintActivity.nGetActiveLayerThumbInverse(inverse);
                PaintActivity.nGetActiveLayerThumbChromaticAberration(chromatic);
                PaintActivity.nGetActiveLayerThumbUnsharpMask(unsharp);
                PaintActivity.nGetActiveLayerThumbGradMap(gradMap, 0);
                filterPanel.nonePreviewImage.setImageBitmap(original);
                filterPanel.hsvPreviewImage.setImageBitmap(hue);
                filterPanel.gaussPreviewImage.setImageBitmap(gauss);
                filterPanel.mosaicPreviewImage.setImageBitmap(mosaic);
                filterPanel.monoPreviewImage.setImageBitmap(mono);
                filterPanel.lineartPreviewImage.setImageBitmap(lineArt);
                filterPanel.inversePreviewImage.setImageBitmap(inverse);
                filterPanel.toneCurvePreviewImage.setImageBitmap(original);
                filterPanel.chromaticPreviewImage.setImageBitmap(chromatic);
                filterPanel.unsharpPreviewImage.setImageBitmap(unsharp);
                filterPanel.gradmapPreviewImage.setImageBitmap(gradMap);
                PatternAdapter adapter = new PatternAdapter(filterPanel.getContext());
                int patternCount = PaintActivity.nGetGradPatternCount();
                // Each gradient pattern gets a 240 by 32 strip plus a thumbnail rendered with that
                // pattern index. Adapter position therefore equals pattern index, which onResume
                // relies on when it passes the spinner position to nFilterGradMapPreview.
                for (int i = 0; i < patternCount; i++) {
                    Bitmap pattern = Bitmap.createBitmap(240, 32, Bitmap.Config.ARGB_8888);
                    String patternName = PaintActivity.nGetGradPatternImage(pattern, i);
                    Bitmap preview = Bitmap.createBitmap(thumbSize[0], thumbSize[1], Bitmap.Config.ARGB_8888);
                    PaintActivity.nGetActiveLayerThumbGradMap(preview, i);
                    PatternAdapter.PatternItem patternItem = new PatternAdapter.PatternItem();
                    patternItem.name = patternName;
                    patternItem.pattern = pattern;
                    patternItem.thumbnail = preview;
                    adapter.items.add(patternItem);
                }
                filterPanel.gradmapPatternSpinner.setAdapter(adapter);
                // With full filter support all previews show; otherwise only none, gauss, mosaic
                // and inverse remain. In both cases the three lines after this branch then hide
                // the chromatic, unsharp and gradient map previews.
                if (PaintActivity.hasFullFilterSupport()) {
                    filterPanel.nonePreviewLayout.setVisibility(View.VISIBLE);
                    filterPanel.hsvPreviewLayout.setVisibility(View.VISIBLE);
                    filterPanel.gaussPreviewLayout.setVisibility(View.VISIBLE);
                    filterPanel.mosaicPreviewLayout.setVisibility(View.VISIBLE);
                    filterPanel.monoPreviewLayout.setVisibility(View.VISIBLE);
                    filterPanel.lineartPreviewLayout.setVisibility(View.VISIBLE);
                    filterPanel.inversePreviewLayout.setVisibility(View.VISIBLE);
                    filterPanel.gradmapPreviewLayout.setVisibility(View.VISIBLE);
                    filterPanel.chromaticPreviewLayout.setVisibility(View.VISIBLE);
                    filterPanel.unsharpPreviewLayout.setVisibility(View.VISIBLE);
                } else {
                    filterPanel.nonePreviewLayout.setVisibility(View.VISIBLE);
                    filterPanel.hsvPreviewLayout.setVisibility(View.GONE);
                    filterPanel.gaussPreviewLayout.setVisibility(View.VISIBLE);
                    filterPanel.mosaicPreviewLayout.setVisibility(View.VISIBLE);
                    filterPanel.monoPreviewLayout.setVisibility(View.GONE);
                    filterPanel.lineartPreviewLayout.setVisibility(View.GONE);
                    filterPanel.inversePreviewLayout.setVisibility(View.VISIBLE);
                    filterPanel.gradmapPreviewLayout.setVisibility(View.GONE);
                    filterPanel.chromaticPreviewLayout.setVisibility(View.GONE);
                    filterPanel.unsharpPreviewLayout.setVisibility(View.GONE);
                }
                filterPanel.chromaticPreviewLayout.setVisibility(View.GONE);
                filterPanel.unsharpPreviewLayout.setVisibility(View.GONE);
                filterPanel.gradmapPreviewLayout.setVisibility(View.GONE);
                mBreakingPanel.setFilterList(true);
                break;
            }
            default:
                break;
        }
    }

    public final void launchCamera() {
        // On API 23 and later without storage permission, the request goes out with code 864 and
        // this call stops. The grant handler then calls launchCamera again.
        boolean isExternalMounted = FileUtils.checkExternalStorage(getActivity().getApplicationContext(),
                R.string.message_externalstorage_not_found_cannot_use);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                !FileUtils.hasStoragePermission(getActivity().getApplicationContext())) {
            isExternalMounted = false;
            requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    864);
        }
        if (!isExternalMounted) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture target URI is stored in the session's artwork and saved, because
        // onActivityResult for 592 reads the URI from there, not from the result data.
        Uri path = UriUtils.createTempUri(getActivity().getApplicationContext());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, path);
        ArtworkInfo artworkInfo = AppSession.instance.artwork;
        artworkInfo.imageUri = path.toString();
        AppSession.instance.artwork = artworkInfo;
        AppSession.instance.save(getActivity().getApplicationContext());
        startActivityWithBackup(intent, 592);
    }

    public final void launchGallery() {
        boolean isExternalMounted = FileUtils.checkExternalStorage(getActivity().getApplicationContext(),
                R.string.message_externalstorage_not_found_cannot_use);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                !FileUtils.hasStoragePermission(getActivity().getApplicationContext())) {
            isExternalMounted = false;
            requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    816);
        }
        if (!isExternalMounted) {
            return;
        }
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.setType("image/*");
        startActivityWithBackup(gallery, 384);
    }

    public final void launchImagePicker(int targetId) {
        boolean isExternalMounted = FileUtils.checkExternalStorage(getActivity().getApplicationContext(),
                R.string.message_externalstorage_not_found_cannot_use);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                !FileUtils.hasStoragePermission(getActivity().getApplicationContext())) {
            isExternalMounted = false;
            // The request code follows the target, so onRequestPermissionsResult retries the same
            // path: 832 for the picture picker, 848 for the camera.
            if (targetId == R.id.popup_add_layer_picture) {
                requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        832);
            } else {
                requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        848);
            }
        }
        if (!isExternalMounted) {
            return;
        }
        // レイヤ追加
        switch (targetId) {
            // The picture picker uses code 608. The camera stores its output URI in the session,
            // as launchCamera does, and uses 624. An unknown id starts nothing.
            case R.id.popup_add_layer_picture: {
                Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
                gallery.setType("image/*");
                startActivityWithBackup(gallery, 608);
                break;
            }
            case R.id.popup_add_layer_camera: {
                // 写真
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri path = UriUtils.createTempUri(getActivity().getApplicationContext());
                intent.putExtra(MediaStore.EXTRA_OUTPUT, path);
                ArtworkInfo artworkInfo = AppSession.instance.artwork;
                artworkInfo.imageUri = path.toString();
                AppSession.instance.artwork = artworkInfo;
                AppSession.instance.save(getActivity().getApplicationContext());
                startActivityWithBackup(intent, 624);
                break;
            }
            default:
        }
    }

    /**
     * バックアップを保存してからインテントを起動する
     * @param intent インテント
     * @param requestCode リクエストコード
     */
    public void startActivityWithBackup(Intent intent, int requestCode) {

        // Read-only artwork never launches anything, and nothing starts while the session is
        // loading. Otherwise the intent is not started here: after the backup progress dialog
        // appears, it goes to AppSession.save together with the request code.
        Permission permission = AppSession.instance.artwork.permission;
        if (Permission.READER.equals(permission)) {
            return;
        }

        if (AppSession.instance.isLoading()) {
            return;
        }
        showProgress(R.string.backup_saving);
        AppSession.instance.save(getActivity().getApplicationContext(), true, intent, requestCode);
    }

    /**
     * インジケータ表示処理
     * @param messageId メッセージID
     */
    public final void showProgress(final int messageId) {
        // Rotation stays locked while the dialog is up, until restoreAfterConnect unlocks it. The
        // dialog is not cancelable, so code such as restoreAfterConnect must dismiss it.
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED); //lock screen rotation
        }
        progressDialog = ProgressDialog.show(getActivity(), null, getString(messageId), false, false);
        progressDialog.show();
    }

    /**
     * 選択範囲の境界を塗りつぶす
     * @param id 選択されたラジオボタンのID
     * @param goingfront 塗りつぶしの設定値
     */
    @Override
    public void onFillSelected(int id, int goingfront) {

        // Radio ids map to native border types: on-boundary gives 2, outside gives 1, and any
        // other id gives 0. goingfront is forwarded unchanged.
        int borderType = 0;
        switch (id) {
            case R.id.radioButton_on_boundary:
                borderType = 2;
                break;
            case R.id.radioButton_outside:
                borderType = 1;
                break;
            default:
                break;
        }

        PaintActivity.nFillSelectBorder(borderType, goingfront);
        mCanvasView.repaint();
    }
}
