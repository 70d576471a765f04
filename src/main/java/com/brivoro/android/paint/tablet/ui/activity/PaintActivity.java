package com.brivoro.android.paint.tablet.ui.activity;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;

import app.api.state.AppSession;
import app.api.state.ArtworkInfo;
import app.paint.engine.PaintEngine;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.BrivoroPaintApp;
import com.brivoro.android.paint.tablet.ui.fragment.PaintFragment;
import com.brivoro.drive.api.json.resources.enums.Type;
import com.simpledraw.tool.R;

/**
 * The paint screen: it hosts PaintFragment, started with the extras createIntent puts. Its n*
 * methods are the paint engine's entry points.
 */
public class PaintActivity extends BaseAdActivity {

    /** Tag of the paint fragment in the activity's fragment manager. */
    public static final String FRAGMENT_TAG = "paint";

    /** Touches other than the stylus's are ignored (the palm rejection setting). */
    public static boolean stylusOnlyMode;

    /** True while the paint screen is paused. */
    public static boolean suspended;

    /**
     * The paint screen for a local file (fileName, isLocal true), a server artwork (artworkId and,
     * for a comic, itemId) or a new canvas (no file: width x height at dpi).
     */
    public static Intent createIntent(Context context, String fileName, boolean isLocal, Long artworkId,
                                      Long itemId, Type type, int width, int height, int dpi) {
        Intent intent = new Intent(context, PaintActivity.class);
        intent.putExtra("file_name", fileName);
        intent.putExtra("is_local", isLocal);
        intent.putExtra("artwork_id", artworkId);
        intent.putExtra("item_id", itemId);
        intent.putExtra("type", type == null ? null : type.value);
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        intent.putExtra("dpi", dpi);
        return intent;
    }

    /** The same as createIntent, for a file in the folder externalDir. */
    public static Intent createIntentInDirectory(Context context, String fileName, boolean isLocal, Long artworkId,
                                                 Long itemId, Type type, int width, int height, int dpi,
                                                 String externalDir) {
        return createIntent(context, fileName, isLocal, artworkId, itemId, type, width, height, dpi)
                .putExtra("external_dir", externalDir);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paint);
        // While a canvas is open, files and links from outside are refused (LauncherActivity).
        BrivoroPaintApp.initialized = true;
        stylusOnlyMode = FileUtils.getBooleanPref(getApplicationContext(), "pref_use_palm_rejection", false);

        // A fresh start takes the artwork from the extras: a local file (its name, in the app's
        // files or in external_dir), a server artwork (artwork_id, with item_id for a comic) or a
        // new canvas (no file: width x height at dpi). After the process was stopped the session
        // is empty, and the fragment restores what it saved.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            ArtworkInfo artwork = new ArtworkInfo();
            artwork.local = intent.getBooleanExtra("is_local", true);
            artwork.fileName = intent.getStringExtra("file_name");
            artwork.tempFileName = artwork.local ? artwork.fileName : null;
            artwork.externalDir = intent.getStringExtra("external_dir");
            artwork.isExternal = artwork.externalDir != null;
            String typeValue = intent.getStringExtra("type");
            artwork.type = typeValue == null ? null : Type.fromValue(typeValue);
            artwork.workId = (Long) intent.getSerializableExtra("artwork_id");
            artwork.itemId = (Long) intent.getSerializableExtra("item_id");
            artwork.width = intent.getIntExtra("width", 0);
            artwork.height = intent.getIntExtra("height", 0);
            artwork.dpi = intent.getIntExtra("dpi", 0);
            AppSession.instance.artwork = artwork;
            getFragmentManager().beginTransaction()
                    .add(R.id.paint_container, new PaintFragment(), FRAGMENT_TAG)
                    .commit();
        }
        loadInterstitialAd(getString(R.string.unit_id_interstitial_paint_exit));
    }

    @Override
    public void onDestroy() {
        BrivoroPaintApp.initialized = false;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        suspended = false;
    }

    @Override
    public void onPause() {
        suspended = true;
        super.onPause();
    }

    /** Back asks the paint fragment, which confirms unsaved changes before it closes the screen. */
    @Override
    public void onBackPressed() {
        PaintFragment fragment = paintFragment();
        if (fragment != null) {
            fragment.confirmExit();
        } else {
            super.onBackPressed();
        }
    }

    /** The hosted paint fragment, or null before it was added. */
    public PaintFragment paintFragment() {
        FragmentManager manager = getFragmentManager();
        return (PaintFragment) manager.findFragmentByTag(FRAGMENT_TAG);
    }

    /** Closes the paint screen, showing the exit interstitial first when one was loaded. */
    public void finishWithAd() {
        if (interstitialAd == null) {
            finish();
        } else {
            showInterstitialAdOrFinish();
        }
    }

    // --- state the paint screen's classes read ---

    /** True while the engine reads or writes a file. */
    public static boolean isBusy() {
        return PaintEngine.processing;
    }

    public static boolean isSuspended() {
        return suspended;
    }

    /** Input is locked while there is no canvas yet (a download or restore still runs). */
    public static boolean isInputLocked() {
        return PaintEngine.width <= 0 || PaintEngine.height <= 0;
    }

    /**
     * Resets the engine for the paint screen. With a size it starts a canvas of width x height
     * whose first layer is of kind layerType (0 1-bit, 1 8-bit, 2 colour); 0 x 0 waits for a file.
     */
    public static void initCanvas(int width, int height, int layerType) {
        PaintEngine.init(width, height, layerType);
    }

    public static boolean isActiveLayerColor() {
        PaintEngine.Layer layer = PaintEngine.active();
        return layer != null && layer.type == PaintEngine.LAYER_COLOR;
    }

    public static boolean isActiveLayerFolder() {
        PaintEngine.Layer layer = PaintEngine.active();
        return layer != null && layer.type == PaintEngine.LAYER_FOLDER;
    }

    /** An 8-bit layer with a halftone set. */
    public static boolean isActiveLayerHalftone() {
        PaintEngine.Layer layer = PaintEngine.active();
        return layer != null && layer.type == PaintEngine.LAYER_8BIT && layer.halftoneShape != 0;
    }

    /** The active layer or a folder holding it is hidden. */
    public static boolean isActiveLayerInvisible() {
        return PaintEngine.active() != null && !PaintEngine.shown(PaintEngine.activeLayer);
    }

    public static boolean isActiveLayerHidden() {
        return isActiveLayerInvisible();
    }

    /** Nothing can be drawn on the active layer: a folder or a text layer. */
    public static boolean isActiveLayerInvalid() {
        PaintEngine.Layer layer = PaintEngine.active();
        return layer == null || layer.type == PaintEngine.LAYER_FOLDER || layer.type == PaintEngine.LAYER_TEXT;
    }

    /** The active layer is not a picture layer (1-bit, 8-bit or colour). */
    public static boolean isActiveLayerUnsupported() {
        PaintEngine.Layer layer = PaintEngine.active();
        return layer == null || layer.type > PaintEngine.LAYER_COLOR;
    }

    /** The active layer or a folder holding it is locked. */
    public static boolean isActiveLayerLocked() {
        return PaintEngine.active() != null && PaintEngine.lockedInTree(PaintEngine.activeLayer);
    }

    /** A folder can't be a draft layer. */
    public static boolean isDraftUnavailable() {
        return isActiveLayerFolder();
    }

    /** Pass-through blending is for folders only. */
    public static boolean isThroughBlendAvailable() {
        return isActiveLayerFolder();
    }

    /** Colour layers take every filter; 1-bit and 8-bit layers fewer. */
    public static boolean hasFullFilterSupport() {
        return isActiveLayerColor();
    }

    public static void nSetTmpFolder(String folder) {
        PaintEngine.tmpFolder = folder;
    }

    public static void nAddGradPattern(String json) {
        PaintEngine.gradPatterns.add(json);
    }

    public static void nClearBrushOption() {
        PaintEngine.brush.options.clear();
    }

    public static void nSetBrushMode(int mode) {
        PaintEngine.brush.mode = mode;
    }

    public static void nSetBrushPressWidth(boolean pressWidth) {
        PaintEngine.brush.pressWidth = pressWidth;
    }

    public static void nSetBrushPressTrans(boolean pressTrans) {
        PaintEngine.brush.pressTrans = pressTrans;
    }

    public static void nSetBrushSize(float size) {
        PaintEngine.brush.size = size;
    }

    public static void nSetBrushMinR(float minR) {
        PaintEngine.brush.minR = minR;
    }

    public static void nSetBrushOpaque(float opaque) {
        PaintEngine.brush.opaque = opaque;
    }

    /** The brush script's mark point on the canvas; (-1, -1) clears it. */
    public static void nScriptMarkPoint(float x, float y) {
        PaintEngine.brush.markX = (int) x;
        PaintEngine.brush.markY = (int) y;
    }

    public static void nSetBrushSoftEdge(boolean softEdge) {
        PaintEngine.brush.softEdge = softEdge;
    }

    public static void nSetBrushIriNuki(boolean iriNuki) {
        PaintEngine.brush.iriNuki = iriNuki;
    }

    public static void nSetBrushOption(int index, int value) {
        PaintEngine.brush.options.put(index, value);
    }

    public static void nSetBrushBitmap(Bitmap bitmap) {
        PaintEngine.brush.bitmap = bitmap;
    }

    public static void nSetBrushMdp(String folder, String name) {
        PaintEngine.brush.mdpFolder = folder;
        PaintEngine.brush.mdpName = name;
    }

    public static void nSetBrushScript(String path) {
        PaintEngine.brush.script = path;
    }

    // --- gallery (ExternalLoadingActivity, DraftListFragment): opening pictures and saving MDP ---

    public static void nOpenBitmap(Bitmap bitmap) {
        PaintEngine.open(bitmap, null);
    }

    public static void nOpenPSD(String path) {
        PaintEngine.open(android.graphics.BitmapFactory.decodeFile(path), path);
    }

    public static boolean nSaveMDP(String path) {
        return PaintEngine.save(path);
    }

    /** The app key the Dropbox sign-in is started with (other cloud storage tab). */
    public static String nGetDropBoxApiKey() {
        return PaintEngine.dropboxApiKey;
    }

    // The canvas in hand: its size, resolution and layers (index 0 is the bottom).

    public static int nWidth() {
        return PaintEngine.width;
    }

    public static int nHeight() {
        return PaintEngine.height;
    }

    public static int nGetDpi() {
        return PaintEngine.dpi;
    }

    public static int nGetLayerNum() {
        return PaintEngine.layers.size();
    }

    /** 0 1-bit, 1 8-bit, 2 colour, 4 text, 5 folder. */
    public static int nGetLayerType(int index) {
        PaintEngine.Layer layer = PaintEngine.layer(index);
        return layer == null ? -1 : layer.type;
    }

    public static boolean nGetLayerVisible(int index) {
        PaintEngine.Layer layer = PaintEngine.layer(index);
        return layer != null && layer.visible;
    }

    public static void nSetLayerVisible(int index, boolean visible) {
        PaintEngine.Layer layer = PaintEngine.layer(index);
        if (layer != null && layer.visible != visible) {
            PaintEngine.changeLayer(index);
            layer.visible = visible;
        }
    }

    public static boolean nIsLayerDraft(int index) {
        PaintEngine.Layer layer = PaintEngine.layer(index);
        return layer != null && layer.draft;
    }

    // --- new canvas (CreateNewCanvasActivity, CreateCanvasDialog) and posting (ArtworkPostActivity) ---

    public static void nSetCheckerBG(boolean checker) {
        PaintEngine.checkerBackground = checker;
    }

    public static void nSetDefaultBGColor(int red, int green, int blue, boolean forChecker) {
        PaintEngine.defaultBgColor = android.graphics.Color.rgb(red, green, blue);
        PaintEngine.defaultBgForChecker = forChecker;
    }

    /** The width and height of the thumbnail of the MDP file at path. */
    public static int[] nGetThumbSizeMDP(String path) {
        return PaintEngine.readThumbnail(path);
    }

    /** Draws the thumbnail sized by nGetThumbSizeMDP into bitmap. */
    public static void nGetThumbMDP(Bitmap bitmap) {
        PaintEngine.drawThumbnail(bitmap);
    }

    /** Opens the MDP file at path as the picture in hand. */
    public static void nOpenMDP(String path) {
        PaintEngine.openFile(path);
    }

    /** Writes the picture in hand to path as PNG, on white unless transparent. */
    public static boolean nSavePNG(String path, boolean transparent) {
        return PaintEngine.savePng(path, transparent);
    }

    // --- posting (ContentPreviewPagerActivity's pages of local files, drawn by ThumbnailTask) ---

    /** The width and height of the whole picture of the MDP file at path (1 x 1 when unreadable). */
    public static int[] nGetThumbSizeMDPFull(String path) {
        Bitmap full = PaintEngine.decode(path);
        return full == null ? new int[]{1, 1} : new int[]{full.getWidth(), full.getHeight()};
    }

    /**
     * Draws the whole picture of the MDP file at path into bitmap (sized by nGetThumbSizeMDPFull),
     * over white unless transparent; dpi is the resolution it is shown at.
     */
    public static void nGetThumbMDPFull(String path, boolean transparent, int dpi, Bitmap bitmap) {
        Bitmap full = PaintEngine.decode(path);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        if (!transparent) {
            canvas.drawColor(0xFFFFFFFF);
        }
        if (full != null) {
            canvas.drawBitmap(full, null, new android.graphics.Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
        }
    }

    // --- the canvas ---

    /** A new canvas of width x height with one layer, on the new canvas background. */
    public static void nNew(int width, int height) {
        PaintEngine.newCanvas(width, height);
    }

    public static void nSetDpi(int dpi) {
        PaintEngine.dpi = dpi;
    }

    /** New size; anchor 0..8 (3 x 3, row by row) is where the old picture stays. */
    public static void nCanvasResize(int width, int height, int anchor) {
        PaintEngine.resizeCanvas(width, height, anchor);
    }

    /** A length in a unit (0 pixels, 1 cm, 2 mm, 3 inches) at dpi, in pixels. */
    public static int nCalcPixelSize(double value, int dpi, int unit) {
        return PaintEngine.pixelSize(value, dpi, unit);
    }

    /** Whether the canvas changed since it was opened or saved. */
    public static boolean nChanged() {
        return PaintEngine.changed;
    }

    public static void nClearDirty() {
        PaintEngine.dirty = false;
    }

    public static void nPushEmptyUndo() {
        PaintEngine.pushEmptyUndo();
    }

    public static void nUndo(Bitmap bitmap) {
        PaintEngine.undo();
        PaintEngine.paint(bitmap);
    }

    public static void nRedo(Bitmap bitmap) {
        PaintEngine.redo();
        PaintEngine.paint(bitmap);
    }

    /** The server artwork the canvas belongs to: type, its id, its parent's id and two more numbers. */
    public static void nSetArtworkInfo(String type, int id, int parentId, int x, int y) {
        PaintEngine.artworkType = type;
        PaintEngine.artworkId = id;
        PaintEngine.artworkParentId = parentId;
        PaintEngine.artworkX = x;
        PaintEngine.artworkY = y;
    }

    public static void nClearArtworkInfo() {
        nSetArtworkInfo(null, -1, -1, -1, -1);
    }

    /** Saves the canvas as MDP; with a thumbnail the file carries the whole picture to show. */
    public static boolean nSaveMDPWithOption(String path, boolean thumbnail) {
        return PaintEngine.save(path, thumbnail);
    }

    /**
     * Whether a multi brush can be made from the file path (mode 1) or from the canvas in hand
     * (mode 0): a canvas with at least one layer.
     */
    public static boolean nCanMultiBrushMdp(String folder, String path, int mode) {
        if (mode == 1) {
            return PaintEngine.isCanvasFile(path);
        }
        return PaintEngine.width > 0 && PaintEngine.height > 0 && !PaintEngine.layers.isEmpty();
    }

    /** Draws the picture (draft layers left out) into bitmap, on white unless transparent. */
    public static void nRasterize(Bitmap bitmap, boolean transparent) {
        PaintEngine.rasterize(bitmap, transparent);
    }

    // --- clipboard and whole-canvas commands ---

    public static void nCopy() {
        PaintEngine.copy();
    }

    public static void nCut() {
        PaintEngine.cut();
    }

    /** Pastes what was copied as a new layer. */
    public static void nPaste() {
        PaintEngine.paste();
    }

    /** Turns the canvas by degrees (90 or -90). */
    public static void nCanvasRotate(int degrees) {
        PaintEngine.rotateCanvas(degrees);
    }

    /** Flips the canvas left to right. */
    public static void nCanvasFlip() {
        PaintEngine.flipCanvas();
    }

    /** Cuts the canvas down to the selection. */
    public static void nCanvasTrim() {
        PaintEngine.trimCanvas();
    }

    // --- layers ---

    public static void nAddLayer() {
        PaintEngine.addLayer(PaintEngine.LAYER_COLOR);
    }

    public static void nAddLayer1() {
        PaintEngine.addLayer(PaintEngine.LAYER_1BIT);
    }

    /** An 8-bit layer: -4 a mask, -5 a stencil, otherwise a plain one. */
    public static void nAddLayer8(int code) {
        PaintEngine.addLayer8(code);
    }

    public static void nAddLayerFolder() {
        PaintEngine.addLayer(PaintEngine.LAYER_FOLDER);
    }

    public static void nAddLayerText() {
        PaintEngine.addLayer(PaintEngine.LAYER_TEXT);
    }

    public static void nAddHalftoneLayer(int shape, int angle, int density, boolean isLine) {
        PaintEngine.addHalftoneLayer(shape, angle, density, isLine);
    }

    public static void nSetHalftoneType(int shape, int angle, int density, boolean isLine) {
        PaintEngine.setHalftone(shape, angle, density, isLine);
    }

    public static void nDeleteLayer() {
        PaintEngine.deleteLayer();
    }

    public static void nClearLayer() {
        PaintEngine.clearLayer();
    }

    public static void nLayerDuplicate() {
        PaintEngine.duplicateLayer();
    }

    /** 1 flips left to right, 0 top to bottom. */
    public static void nLayerFlip(int direction) {
        PaintEngine.flipLayer(direction);
    }

    public static void nLayerUpper() {
        PaintEngine.moveActive(true);
    }

    public static void nLayerLower() {
        PaintEngine.moveActive(false);
    }

    public static void nLayerMerge() {
        PaintEngine.mergeDown();
    }

    public static void nLayerMergeFolder() {
        PaintEngine.mergeFolder();
    }

    public static void nLayerCombineInFolder() {
        PaintEngine.combineInFolder();
    }

    public static void nLayerConvert1() {
        PaintEngine.convertLayer(PaintEngine.LAYER_1BIT);
    }

    public static void nLayerConvert8() {
        PaintEngine.convertLayer(PaintEngine.LAYER_8BIT);
    }

    public static void nLayerConvert32() {
        PaintEngine.convertLayer(PaintEngine.LAYER_COLOR);
    }

    /** Moves the chosen layers into the folder; the active layer's new index, below -1 on error. */
    public static int nLayerMoveInFolder(int folder) {
        return PaintEngine.moveIntoFolder(folder);
    }

    /** Drags the layer target under the row of dist; below -1 on error. */
    public static int nLayerMoveSingle(int target, int dist, boolean inside) {
        return PaintEngine.moveLayers(target, dist, false);
    }

    /** Drags the chosen layers under the row of dist; below -1 on error. */
    public static int nLayerMoveMulti(int target, int dist, boolean inside) {
        return PaintEngine.moveLayers(target, dist, true);
    }

    public static boolean nCanLayerAdd() {
        return PaintEngine.canAdd();
    }

    public static boolean nCanLayerRemove() {
        return PaintEngine.canRemove();
    }

    public static boolean nCanLayerUpper() {
        return PaintEngine.canRaise();
    }

    public static boolean nCanLayerLower() {
        return PaintEngine.canLower();
    }

    public static int nGetActiveLayer() {
        return PaintEngine.activeLayer;
    }

    public static void nSetActiveLayer(int index) {
        PaintEngine.setActiveLayer(index);
    }

    /** Toggles the layer in the multi-select. */
    public static void nAddSelectedLayer(int index) {
        PaintEngine.toggleSelected(index);
    }

    public static int[] nGetSelectedLayers() {
        return PaintEngine.selectedLayerArray();
    }

    public static String nGetLayerName(int index) {
        PaintEngine.Layer layer = PaintEngine.layer(index);
        return layer == null ? "" : layer.name;
    }

    /** Names the active layer (a label: no undo step of its own). */
    public static void nSetLayerName(String name) {
        PaintEngine.Layer layer = PaintEngine.active();
        if (layer != null) {
            layer.name = name;
        }
    }

    /** 0..255. */
    public static int nGetLayerAlpha(int index) {
        PaintEngine.Layer layer = PaintEngine.layer(index);
        return layer == null ? 0 : layer.alpha;
    }

    /** 0..255. */
    public static void nSetLayerAlpha(int index, int alpha) {
        PaintEngine.Layer layer = PaintEngine.layer(index);
        if (layer != null && layer.alpha != alpha) {
            PaintEngine.changeLayer(index);
            layer.alpha = alpha;
        }
    }

    public static int nGetLayerBlend(int index) {
        PaintEngine.Layer layer = PaintEngine.layer(index);
        return layer == null ? 0 : layer.blend;
    }

    public static void nSetLayerBlend(int index, int blend) {
        PaintEngine.Layer layer = PaintEngine.layer(index);
        if (layer != null && layer.blend != blend) {
            PaintEngine.changeLayer(index);
            layer.blend = blend;
        }
    }

    public static boolean nGetLayerClipping(int index) {
        PaintEngine.Layer layer = PaintEngine.layer(index);
        return layer != null && layer.clipping;
    }

    public static void nSetLayerClipping(int index, boolean clipping) {
        PaintEngine.Layer layer = PaintEngine.layer(index);
        if (layer != null && layer.clipping != clipping) {
            PaintEngine.changeLayer(index);
            layer.clipping = clipping;
        }
    }

    /** Whether the layer can clip to the one below: not the bottom one, not a folder. */
    public static boolean nLayerClippable(int index) {
        PaintEngine.Layer layer = PaintEngine.layer(index);
        return layer != null && index > 0 && layer.type != PaintEngine.LAYER_FOLDER;
    }

    /** The label colour of the layer in the layer list. */
    public static int nGetLayerColor(int index) {
        PaintEngine.Layer layer = PaintEngine.layer(index);
        return layer == null ? 0 : layer.color;
    }

    /** A label: no undo step of its own. */
    public static void nSetLayerColor(int index, int color) {
        PaintEngine.Layer layer = PaintEngine.layer(index);
        if (layer != null) {
            layer.color = color;
        }
    }

    /** How deep the layer is in folders. */
    public static int nGetLayerIndent(int index) {
        PaintEngine.Layer layer = PaintEngine.layer(index);
        return layer == null ? 0 : layer.indent;
    }

    public static boolean nGetLayerLockAlpha(int index) {
        PaintEngine.Layer layer = PaintEngine.layer(index);
        return layer != null && layer.lockAlpha;
    }

    public static void nSetLayerLockAlpha(int index, boolean lockAlpha) {
        PaintEngine.Layer layer = PaintEngine.layer(index);
        if (layer != null && layer.lockAlpha != lockAlpha) {
            PaintEngine.changeLayer(index);
            layer.lockAlpha = lockAlpha;
        }
    }

    /** 0 a mask, 1 a stencil, -1 neither. */
    public static int nGetLayerMaskType(int index) {
        PaintEngine.Layer layer = PaintEngine.layer(index);
        return layer == null ? PaintEngine.MASK_NONE : layer.maskType;
    }

    /** 0 a mask, 1 a stencil, -1 neither. */
    public static void nSetLayerMaskType(int index, int maskType) {
        PaintEngine.Layer layer = PaintEngine.layer(index);
        if (layer != null && layer.maskType != maskType) {
            PaintEngine.changeLayer(index);
            layer.maskType = maskType;
        }
    }

    /** Whether the folder is open in the layer list. */
    public static boolean nGetLayerOpened(int index) {
        PaintEngine.Layer layer = PaintEngine.layer(index);
        return layer != null && layer.opened;
    }

    public static void nSetLayerOpened(int index, boolean opened) {
        PaintEngine.Layer layer = PaintEngine.layer(index);
        if (layer != null) {
            layer.opened = opened;
        }
    }

    public static void nSetLayerDraft(int index, boolean draft) {
        PaintEngine.Layer layer = PaintEngine.layer(index);
        if (layer != null && layer.draft != draft) {
            PaintEngine.changeLayer(index);
            layer.draft = draft;
        }
    }

    public static void nSetLayerLocked(int index, boolean locked) {
        PaintEngine.Layer layer = PaintEngine.layer(index);
        if (layer != null && layer.locked != locked) {
            PaintEngine.changeLayer(index);
            layer.locked = locked;
        }
    }

    public static boolean nIsLayerLocked(int index) {
        PaintEngine.Layer layer = PaintEngine.layer(index);
        return layer != null && layer.locked;
    }

    /** Whether the active layer (or a folder holding it) is locked. */
    public static boolean nIsLayerLocked() {
        return isActiveLayerLocked();
    }

    /** The active layer's halftone: 0 none, 1 dots, 2 vertical lines, 3 horizontal lines. */
    public static int nGetHalftoneType() {
        PaintEngine.Layer layer = PaintEngine.active();
        return layer == null ? 0 : layer.halftoneShape;
    }

    /** The active layer's halftone lines. */
    public static int nGetHalftoneLine() {
        PaintEngine.Layer layer = PaintEngine.active();
        return layer == null ? 0 : layer.halftoneDensity;
    }

    /** The active layer's halftone screen angle in degrees. */
    public static int nGetHalftoneAngle() {
        PaintEngine.Layer layer = PaintEngine.active();
        return layer == null ? 0 : layer.halftoneAngle;
    }

    /** 1 when the active layer's halftone has a fixed density (nGetHalftoneDensityValue %). */
    public static int nGetHalftoneDensityType() {
        PaintEngine.Layer layer = PaintEngine.active();
        return layer == null ? 0 : layer.halftoneDensityType;
    }

    public static int nGetHalftoneDensityValue() {
        PaintEngine.Layer layer = PaintEngine.active();
        return layer == null ? 0 : layer.halftoneDensityValue;
    }

    /** The active layer's effect: 0 none, 1 watercolour edge, 2 watercolour edge with muddiness. */
    public static void nSetEffectType(int type) {
        PaintEngine.Layer layer = PaintEngine.layer(PaintEngine.activeLayer);
        if (layer != null && layer.effectType != type) {
            PaintEngine.changeLayer(PaintEngine.activeLayer);
            layer.effectType = type;
        }
    }

    public static int nGetEffectType() {
        PaintEngine.Layer layer = PaintEngine.active();
        return layer == null ? 0 : layer.effectType;
    }

    public static void nSetEffectWcPx(int px) {
        PaintEngine.Layer layer = PaintEngine.active();
        if (layer != null) {
            layer.effectPx = px;
        }
    }

    public static int nGetEffectWcPx() {
        PaintEngine.Layer layer = PaintEngine.active();
        return layer == null ? 0 : layer.effectPx;
    }

    /** 0..255. */
    public static int nGetEffectWcAlpha() {
        PaintEngine.Layer layer = PaintEngine.active();
        return layer == null ? 0 : layer.effectAlpha;
    }

    /** 0..255. */
    public static void nSetEffectWcAlpha(int alpha) {
        PaintEngine.Layer layer = PaintEngine.active();
        if (layer != null) {
            layer.effectAlpha = alpha;
        }
    }

    public static void nEntrenchEffect() {
        PaintEngine.entrenchEffect();
    }

    public static void nMergeMaterial() {
        PaintEngine.mergeMaterial();
    }

    /** Adds a comic panel layer (FileUtils.addKoma). */
    public static void nAddKoma(boolean spread, int borderWidth, boolean overwrite, boolean callOut) {
        PaintEngine.addKoma(spread, borderWidth, overwrite, callOut);
    }

    /** Whether the layer has comic panels. */
    public static boolean nIsKomaExists(int index) {
        PaintEngine.Layer layer = PaintEngine.layer(index);
        return layer != null && layer.koma != null && layer.koma.frames > 0;
    }

    /** Splits the active layer's panels into horizontal x vertical frames. */
    public static void nEventDivFrameRectN(int x, int y, int horizontal, int vertical, int a, int b, int c) {
        PaintEngine.divideFrames(horizontal, vertical);
    }

    // --- the view ---

    /** The canvas view's size. */
    public static void nResize(int width, int height) {
        PaintEngine.setViewSize(width, height);
    }

    public static void nZoomFit() {
        PaintEngine.zoomFit();
    }

    public static float nViewZoom() {
        return PaintEngine.zoom;
    }

    /** In radians. */
    public static float nViewRot() {
        return PaintEngine.rotation;
    }

    /** In radians. */
    public static float nGetViewRotate() {
        return PaintEngine.rotation;
    }

    public static boolean nInMirror() {
        return PaintEngine.mirror;
    }

    /** Shows the canvas mirrored left to right (the picture stays as it is). */
    public static void nSetMirror(boolean mirror) {
        PaintEngine.mirror = mirror;
    }

    public static void nViewMove(float dx, float dy) {
        PaintEngine.moveView(dx, dy);
    }

    /** Turns the view by rad and zooms it by scale (a two-finger gesture), then shows it in bitmap. */
    public static void nTransformView(Bitmap bitmap, float x, float y, float rad, float scale) {
        PaintEngine.transformView(rad, scale);
        PaintEngine.paint(bitmap);
    }

    public static void nClearRotMirror(Bitmap bitmap) {
        PaintEngine.clearRotationAndMirror();
        PaintEngine.paint(bitmap);
    }

    /** A point of the view to the canvas. */
    public static float[] nClientToImage(float x, float y) {
        return PaintEngine.clientToImage(x, y);
    }

    public static float[] nClientToImageView(float x, float y) {
        return PaintEngine.clientToImage(x, y);
    }

    /** A point of the canvas to the view. */
    public static float[] nImageToClient(float x, float y) {
        return PaintEngine.imageToClient(x, y);
    }

    public static float[] nImageToClientView(float x, float y) {
        return PaintEngine.imageToClient(x, y);
    }

    /** The view cache's width and height (at most w x h, the whole canvas) and its scale. */
    public static float[] nGetViewCacheSize(int width, int height) {
        return PaintEngine.viewCacheSize(width, height);
    }

    public static void nGetViewCache(Bitmap bitmap) {
        PaintEngine.drawScaled(bitmap, true);
    }

    /** Shows the canvas in the view's bitmap. */
    public static void nPaint(Bitmap bitmap) {
        PaintEngine.paint(bitmap);
    }

    /** The colour {r, g, b} shown at a point of the view. */
    public static int[] nSpoitColor(int x, int y) {
        return PaintEngine.pickColor(x, y);
    }

    // --- touches ---

    /** A touch at a point of the view begins (the tools pass the view's coordinates). */
    public static void nTouchBegin(Bitmap bitmap, float x, float y, float pressure) {
        PaintEngine.touchBegin(x, y, pressure);
    }

    public static void nTouchMove(Bitmap bitmap, float x, float y, float pressure) {
        PaintEngine.touchMove(x, y, pressure);
    }

    public static void nTouchEnd(Bitmap bitmap, float x, float y, float pressure) {
        PaintEngine.touchEnd(x, y, pressure);
        PaintEngine.paint(bitmap);
    }

    /** Drops the stroke in progress. */
    public static void nCancelBrush(Bitmap bitmap) {
        PaintEngine.cancelStroke();
    }

    public static void nFinishPolygon(Bitmap bitmap) {
        PaintEngine.finishPolygon();
        PaintEngine.paint(bitmap);
    }

    /** A figure through points of the canvas (polyline, polygon, curve) with the brush. */
    public static void nFillBrush(double[] x, double[] y, int planeFigure, Bitmap bitmap, boolean iriNuki) {
        PaintEngine.fillBrush(x, y, planeFigure, iriNuki);
        PaintEngine.paint(bitmap);
    }

    /** The x of the curve through the control points (canvas coordinates). */
    public static double[] nGetStrokePointsX(double[] x, double[] y) {
        return PaintEngine.curvePoints(x, y)[0];
    }

    public static double[] nGetStrokePointsY(double[] x, double[] y) {
        return PaintEngine.curvePoints(x, y)[1];
    }

    public static void nKeyDownShift(Bitmap bitmap) {
        PaintEngine.shiftDown = true;
    }

    public static void nKeyDownShiftEvent(Bitmap bitmap) {
        PaintEngine.shiftDown = true;
    }

    public static void nKeyUpShift(Bitmap bitmap) {
        PaintEngine.shiftDown = false;
    }

    public static void nKeyUpShiftEvent(Bitmap bitmap) {
        PaintEngine.shiftDown = false;
    }

    public static void nKeyDownControl(Bitmap bitmap) {
        PaintEngine.controlDown = true;
    }

    public static void nKeyUpControl(Bitmap bitmap) {
        PaintEngine.controlDown = false;
    }

    public static void nKeyUpControlEvent(Bitmap bitmap) {
        PaintEngine.controlDown = false;
    }

    public static boolean nIsControlKeyDown() {
        return PaintEngine.controlDown;
    }

    /** True while the engine reads or writes a file. */
    public static boolean nIsProcessing() {
        return PaintEngine.processing;
    }

    /** True while the selection is moved or transformed, or a material is pasted. */
    public static boolean nIsSelectionActive() {
        return PaintEngine.selectMoving || PaintEngine.selectTransforming || PaintEngine.pasting;
    }

    // --- tool, colours and brush ---

    /** 0 brush and figures, 2 move, 3 fill, 4 bucket, 5 gradation, 6 selection, 7 split, 8 control, 9 text. */
    public static void nSetTool(int tool) {
        PaintEngine.tool = tool;
    }

    public static void nSetColor(int red, int green, int blue) {
        PaintEngine.color = android.graphics.Color.rgb(red, green, blue);
    }

    public static void nSetColorBG(int red, int green, int blue) {
        PaintEngine.backgroundColor = android.graphics.Color.rgb(red, green, blue);
    }

    public static void nSetBrushAA(boolean antiAlias) {
        PaintEngine.brush.antiAlias = antiAlias;
    }

    /** 0 draws with the brush, 1 transparent. */
    public static void nSetBrushDraw(int draw) {
        PaintEngine.brush.draw = draw;
    }

    public static void nSetBrushInterpolate(boolean interpolate) {
        PaintEngine.brush.interpolate = interpolate;
    }

    public static boolean nGetBrushIriNuki() {
        return PaintEngine.brush.iriNuki;
    }

    /** The hand-shake correction of strokes (0 none). */
    public static void nSetHandBlur(int blur) {
        PaintEngine.brush.handBlur = blur;
    }

    public static void nSetPressureGamma(float gamma) {
        PaintEngine.pressureGamma = gamma;
    }

    /** The language of the script options' names. */
    public static void nSetBrushScriptParams(String language, boolean param) {
        PaintEngine.brush.scriptLanguage = language;
        PaintEngine.brush.scriptParam = param;
    }

    public static int nGetBrushScriptOptionCount() {
        return PaintEngine.scriptOptions().size();
    }

    public static String nGetBrushScriptOptionName(int index) {
        java.util.List<PaintEngine.ScriptOption> options = PaintEngine.scriptOptions();
        return index < 0 || index >= options.size() ? "" : options.get(index).name;
    }

    /** Slot 0 the option's smallest value, 1 its largest, 2 its value. */
    public static int nGetBrushScriptOptionValue(int index, int slot) {
        java.util.List<PaintEngine.ScriptOption> options = PaintEngine.scriptOptions();
        if (index < 0 || index >= options.size()) {
            return 0;
        }
        PaintEngine.ScriptOption option = options.get(index);
        switch (slot) {
            case 0:
                return option.min;
            case 1:
                return option.max;
            default:
                Integer set = PaintEngine.brush.options.get(index);
                return set == null ? option.value : set;
        }
    }

    /** The brush preview: the stand-in draws no brush, so it stays clear. */
    public static void nGetBrushPreview(Bitmap bitmap) {
        bitmap.eraseColor(0);
    }

    public static void nSetScriptMarkMode(boolean markMode) {
        PaintEngine.brush.markMode = markMode;
    }

    /** The script's mark point, (-1, -1) when none is set. */
    public static int[] nGetScriptMarkPoint() {
        return new int[]{PaintEngine.brush.markX, PaintEngine.brush.markY};
    }

    /** Whether the brush script uses a mark point. */
    public static boolean nUseScriptMark() {
        return PaintEngine.scriptUsesMark();
    }

    /** Figure of the brush tool: 0 free, then the figures ToolMenu offers. */
    public static void nSetPlaneFigure(int figure) {
        PaintEngine.planeFigure = figure;
    }

    public static int nGetPlaneFigure() {
        return PaintEngine.planeFigure;
    }

    public static void nSetPolygonPointMode(boolean pointMode) {
        PaintEngine.polygonPointMode = pointMode;
    }

    public static boolean nIsPolygonPointMode() {
        return PaintEngine.polygonPointMode;
    }

    public static void nSetPolylinePointMode(boolean pointMode) {
        PaintEngine.polylinePointMode = pointMode;
    }

    public static boolean nIsPolylinePointMode() {
        return PaintEngine.polylinePointMode;
    }

    public static void nSetCurvePointMode(boolean pointMode) {
        PaintEngine.curvePointMode = pointMode;
    }

    public static boolean nIsCurvePointMode() {
        return PaintEngine.curvePointMode;
    }

    public static void nSetCurveBarHeight(int height) {
        PaintEngine.curveBarHeight = height;
    }

    public static void nSetFillMode(int mode) {
        PaintEngine.fillMode = mode;
    }

    public static void nSetFillAA(boolean antiAlias) {
        PaintEngine.fillAntiAlias = antiAlias;
    }

    /** 0..255. */
    public static void nSetFillAlpha(int alpha) {
        PaintEngine.fillAlpha = alpha;
    }

    public static void nSetFillBucketLeak(int leak) {
        PaintEngine.fillBucketLeak = leak;
    }

    public static void nSetFillBucketType(int type) {
        PaintEngine.fillBucketType = type;
    }

    /** Rounded rectangles and their corner rate (0..1). */
    public static void nSetFillRound(boolean round, float rate) {
        PaintEngine.fillRound = round;
        PaintEngine.fillRoundRate = rate;
    }

    public static float nGetFillRoundRate() {
        return PaintEngine.fillRoundRate;
    }

    public static void nSetBucketAA(boolean antiAlias) {
        PaintEngine.bucketAntiAlias = antiAlias;
    }

    public static void nSetBucketExtend(int extend) {
        PaintEngine.bucketExtend = extend;
    }

    public static void nSetGradMode(int mode) {
        PaintEngine.gradMode = mode;
    }

    public static void nSetGradFill(int fill) {
        PaintEngine.gradFill = fill;
    }

    public static void nSetMoveActive(boolean active) {
        PaintEngine.moveActive = active;
    }

    public static boolean nGetMoveActive() {
        return PaintEngine.moveActive;
    }

    public static void nSetDivWidthMargin(int margin) {
        PaintEngine.divWidthMargin = margin;
    }

    public static void nSetDivHeightMargin(int margin) {
        PaintEngine.divHeightMargin = margin;
    }

    public static void nSetDivWidthUnit(int unit) {
        PaintEngine.divWidthUnit = unit;
    }

    public static void nSetDivHeightUnit(int unit) {
        PaintEngine.divHeightUnit = unit;
    }

    public static void nSetGridEnable(boolean enabled) {
        PaintEngine.gridEnabled = enabled;
    }

    public static void nSetPixelGrid(boolean shown) {
        PaintEngine.pixelGrid = shown;
    }

    public static void nSetMultiThread(boolean multiThread) {
        PaintEngine.multiThread = multiThread;
    }

    // --- selection ---

    /** 0, 1, 4, 5 the selection shapes ToolMenu offers, 2 the magic wand. */
    public static void nSetSelectMode(int mode) {
        PaintEngine.selectMode = mode;
    }

    public static void nSetSelectAA(boolean antiAlias) {
        PaintEngine.selectAntiAlias = antiAlias;
    }

    public static void nSetSelectPenAA(boolean antiAlias) {
        PaintEngine.selectPenAntiAlias = antiAlias;
    }

    public static void nSetSelectWandAA(boolean antiAlias) {
        PaintEngine.selectWandAntiAlias = antiAlias;
    }

    public static void nSetSelectWandType(int type) {
        PaintEngine.selectWandType = type;
    }

    public static void nSetSelectRound(boolean round, float rate) {
        PaintEngine.selectRound = round;
        PaintEngine.selectRoundRate = rate;
    }

    public static float nGetSelectRoundRate() {
        return PaintEngine.selectRoundRate;
    }

    public static void nSetWandLeak(int leak) {
        PaintEngine.wandLeak = leak;
    }

    public static void nSetWandExtend(int extend) {
        PaintEngine.wandExtend = extend;
    }

    public static void nSelectClear() {
        PaintEngine.clearSelection();
    }

    public static void nSelectAll() {
        PaintEngine.selectAll();
    }

    public static void nSelectInverse() {
        PaintEngine.selectInverse();
    }

    /** Selects the drawn part of the active layer. */
    public static void nSelectDrawArea() {
        PaintEngine.selectDrawArea();
    }

    public static boolean nSelectExists() {
        return PaintEngine.selection != null;
    }

    /** Whether the touch in progress moves the selection. */
    public static boolean nSelectMoving() {
        return PaintEngine.selectMoving;
    }

    public static boolean nSelectTransforming() {
        return PaintEngine.selectTransforming;
    }

    /** Starts transforming the selection (or the layer): mode 2 is the mesh. */
    public static void nBeginSelectTransform(int mode) {
        PaintEngine.beginSelectTransform(mode);
    }

    public static void nDoneSelectTransform() {
        PaintEngine.doneSelectTransform();
    }

    public static void nCancelSelectTransform() {
        PaintEngine.cancelSelectTransform();
    }

    public static void nResetMeshTransForm() {
        PaintEngine.resetMeshTransform();
    }

    /** How near (view pixels) a touch must come to grab a transform handle. */
    public static void nSetAnchorRange(int range) {
        PaintEngine.anchorRange = range;
    }

    /** The transformed area's corners in the view as x, y pairs. */
    public static int[] nTransformAnchor() {
        return PaintEngine.transformAnchor();
    }

    public static void nSetMeshTransFormHLink(boolean link) {
        PaintEngine.meshHorizontalLink = link;
    }

    public static void nSetMeshTransFormVLink(boolean link) {
        PaintEngine.meshVerticalLink = link;
    }

    public static void nSetTransformParse(boolean parse) {
        PaintEngine.transformParse = parse;
    }

    public static boolean nQuickMask() {
        return PaintEngine.quickMask;
    }

    public static void nSetQuickMask(boolean quickMask) {
        PaintEngine.quickMask = quickMask;
    }

    public static void nSetQuickMaskMode(int mode) {
        PaintEngine.quickMaskMode = mode;
    }

    /** Redraws the selection outline for a canvas of width x height (the stand-in draws none). */
    public static void nRefreshAnts(int width, int height) {
        if (PaintEngine.selection != null) {
            PaintEngine.selection.intersect(new RectF(0, 0, width, height));
        }
    }

    /** Fills the selection's border with the colour: type 0 inside, 1 outside, 2 on it. */
    public static void nFillSelectBorder(int type, int front) {
        PaintEngine.fillSelectBorder(type, front);
    }

    // --- snap ---

    /** 0 none, then the snaps ToolMenu offers (parallel, radial, curve, ...). */
    public static void nSetSnapMode(int mode) {
        PaintEngine.snapMode = mode;
    }

    public static int nGetSnapMode() {
        return PaintEngine.snapMode;
    }

    public static void nSetBrushSnapEllipse(float x, float y) {
        PaintEngine.snapEllipse = new float[]{x, y};
    }

    public static void nSetBrushSnapPara(float x1, float y1, float x2, float y2) {
        PaintEngine.snapPara = new float[]{x1, y1, x2, y2};
    }

    public static void nSetBrushSnapRadial(float x, float y) {
        PaintEngine.snapRadial = new float[]{x, y};
    }

    public static void nSetBrushSnapVanish1(float x1, float y1, float x2, float y2) {
        PaintEngine.snapVanish1 = new float[]{x1, y1, x2, y2};
    }

    public static void nSetBrushSnapVanish2(float x1, float y1, float x2, float y2) {
        PaintEngine.snapVanish2 = new float[]{x1, y1, x2, y2};
    }

    public static void nInitSnap() {
        PaintEngine.initSnap();
    }

    /** Saves the snap setting under name. */
    public static void nSaveSnap(String name) {
        PaintEngine.saveSnap(name);
    }

    public static void nLoadSnap(int index) {
        PaintEngine.loadSnap(index);
    }

    public static void nDeleteSnap(int index) {
        if (index >= 0 && index < PaintEngine.savedSnaps.size()) {
            PaintEngine.savedSnaps.remove(index);
        }
    }

    public static int nGetSnapCount() {
        return PaintEngine.savedSnaps.size();
    }

    public static String nGetSnapName(int index) {
        return index < 0 || index >= PaintEngine.savedSnaps.size() ? "" : PaintEngine.savedSnaps.get(index).name;
    }

    /** The saved snap's kind as SnapDialog and onSnapChosen read it: 0 parallel, 1 radial, 2 curve, 4 vanishing point (modes 1, 3, 5, 4). */
    public static int nGetSavedSnapMode(int index) {
        return index < 0 || index >= PaintEngine.savedSnaps.size() ? -1 : new int[]{-1, 0, -1, 1, 4, 2}[PaintEngine.savedSnaps.get(index).mode];
    }

    // --- comic guide (sizes in cm) ---

    public static void nSetComicGuide(double outsideWidth, double outsideHeight, double insideWidth,
                                      double insideHeight, double nuritashi, double spineWidth, int dpi,
                                      int mode, boolean spread) {
        PaintEngine.comicGuideOutside = new double[]{outsideWidth, outsideHeight};
        PaintEngine.comicGuideInside = new double[]{insideWidth, insideHeight};
        PaintEngine.comicGuideNuritashi = nuritashi;
        PaintEngine.comicGuideSpineWidth = spineWidth;
        PaintEngine.comicGuideDpi = dpi;
        PaintEngine.comicGuideMode = mode;
        PaintEngine.comicGuideSpread = spread;
    }

    public static void nSetComicGuideVisible(boolean visible) {
        PaintEngine.comicGuideVisible = visible;
    }

    public static boolean nGetComicGuideVisible() {
        return PaintEngine.comicGuideVisible;
    }

    /** {width, height} of the page inside the margins. */
    public static double[] nGetComicGuideInside() {
        return PaintEngine.comicGuideInside.clone();
    }

    /** {width, height} of the cut page. */
    public static double[] nGetComicGuideOutside() {
        return PaintEngine.comicGuideOutside.clone();
    }

    public static double nGetComicGuideNuritashi() {
        return PaintEngine.comicGuideNuritashi;
    }

    public static double nGetComicGuideSpineWidth() {
        return PaintEngine.comicGuideSpineWidth;
    }

    public static boolean nGetComicGuideIsSpread() {
        return PaintEngine.comicGuideSpread;
    }

    // --- text ---

    /** Where the next text layer's text goes on the canvas. */
    public static void nSetTextOffset(int x, int y) {
        PaintEngine.textOffsetX = x;
        PaintEngine.textOffsetY = y;
    }

    /** The active text layer's text (rendered in bitmap by the server) and its settings. */
    public static void nSetText(Bitmap bitmap, String[] lines, int color, int align, boolean bold, boolean italic,
                                boolean vertical, boolean antiAlias, double size, double charMargin,
                                double lineMargin, String font, int edgeColor, int edgeWidth, double rotate,
                                boolean edgeRound) {
        PaintEngine.setText(bitmap, lines, color, align, bold, italic, vertical, antiAlias, size, charMargin,
                lineMargin, font, edgeColor, edgeWidth, rotate, edgeRound);
    }

    /** The active text layer's top left on the canvas. */
    public static int[] nGetTextOffset() {
        return PaintEngine.textOffset(false);
    }

    public static int[] nGetTextOffsetRightBottom() {
        return PaintEngine.textOffset(true);
    }

    /** Whether text can be put at a point of the view: on the canvas, on an unlocked layer. */
    public static boolean nCanAddText(int x, int y) {
        float[] p = PaintEngine.clientToImage(x, y);
        return PaintEngine.active() != null && !isActiveLayerLocked()
                && p[0] >= 0 && p[1] >= 0 && p[0] < PaintEngine.width && p[1] < PaintEngine.height;
    }

    public static String nGetTextString() {
        return android.text.TextUtils.join("\n", PaintEngine.text().lines);
    }

    public static int nGetTextColor() {
        return PaintEngine.text().color;
    }

    /** 0 left, 1 centre, 2 right. */
    public static int nGetTextAlign() {
        return PaintEngine.text().align;
    }

    public static boolean nGetTextBold() {
        return PaintEngine.text().bold;
    }

    public static boolean nGetTextItalic() {
        return PaintEngine.text().italic;
    }

    /** Whether the text runs in columns (vertical). */
    public static boolean nGetTextColumn() {
        return PaintEngine.text().vertical;
    }

    public static boolean nGetTextAA() {
        return PaintEngine.text().antiAlias;
    }

    public static double nGetTextCharSize() {
        return PaintEngine.text().size;
    }

    public static double nGetTextCharMargin() {
        return PaintEngine.text().charMargin;
    }

    public static double nGetTextLineMargin() {
        return PaintEngine.text().lineMargin;
    }

    /** In radians. */
    public static double nGetTextRotate() {
        return PaintEngine.text().rotate;
    }

    public static int nGetTextEdgeColor() {
        return PaintEngine.text().edgeColor;
    }

    public static int nGetTextEdgeWidth() {
        return PaintEngine.text().edgeWidth;
    }

    public static boolean nGetTextEdgeRound() {
        return PaintEngine.text().edgeRound;
    }

    public static String nGetFont() {
        return PaintEngine.text().font;
    }

    // --- materials ---

    /** The picture to paste (a colour material) and the file it came from. */
    public static void nSetMaterialImage32(Bitmap bitmap, String path, boolean flag) {
        PaintEngine.materialImage = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false);
        PaintEngine.materialPath = path;
    }

    /** Adds a layer with the material (a material item) in the middle of the canvas. */
    public static void nAddMaterialLayer(Bitmap bitmap, String path) {
        PaintEngine.addMaterialLayer(bitmap, path);
    }

    /** The fill tool's material: a pattern, or a tone when tone is set. */
    public static void nSetFillMaterial(Bitmap bitmap, String path, boolean tone) {
        PaintEngine.fillMaterial = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false);
        PaintEngine.fillMaterialPath = path;
        PaintEngine.fillMaterialTone = tone;
    }

    public static void nSetIdentity(String identity) {
        PaintEngine.identity = identity;
    }

    /** Starts pasting the material centred at a point of the canvas. */
    public static void nMaterialPasteStart(int x, int y) {
        PaintEngine.startPaste(x, y);
    }

    /** Moves the paste by a distance in the view. */
    public static void nMaterialPasteMoveTo(float dx, float dy, boolean flag) {
        PaintEngine.movePaste(dx, dy);
    }

    public static void nMaterialPasteZoomTo(double zoom, boolean flag) {
        PaintEngine.pasteZoom = zoom;
    }

    /** Turns the material being pasted to degrees. */
    public static void nMaterialPasteRotateTo(int degrees) {
        PaintEngine.pasteRotation = degrees;
    }

    public static void nMaterialPasteFinish() {
        PaintEngine.finishPaste();
    }

    public static void nMaterialPasteCancel() {
        PaintEngine.pasting = false;
    }

    /** The icons of the material operations (rotate, flip, up, down, delete, settings). */
    public static void nSetMaterialOpIcon(int index, Bitmap bitmap) {
        if (index >= 0 && index < PaintEngine.materialOpIcons.length) {
            PaintEngine.materialOpIcons[index] = bitmap;
        }
    }

    public static void nSetMaterialOpIconDensity(double density) {
        PaintEngine.materialOpIconDensity = density;
    }

    /** Whether a point of the view is on a material of the layer (its settings). */
    public static boolean nIsSettingClicked(float x, float y, int layer) {
        return PaintEngine.materialTouched(x, y, layer);
    }

    public static int nGetMaterialColor() {
        return PaintEngine.pickedMaterialLayer == null ? 0 : PaintEngine.pickedMaterialLayer.materialColor;
    }

    public static int nGetMaterialWidth() {
        return PaintEngine.pickedMaterialLayer == null ? 0 : PaintEngine.pickedMaterialLayer.materialWidth;
    }

    /** Sets the touched material's kind and width. */
    public static void nSetMaterialProp(int type, int width) {
        if (PaintEngine.pickedMaterialLayer != null) {
            PaintEngine.pickedMaterialLayer.materialType = type;
            PaintEngine.pickedMaterialLayer.materialWidth = width;
        }
    }

    // --- filters (the stand-in records them; it changes no picture) ---

    public static void nFilterHuePreview(int hue, int saturation, int value) {
        PaintEngine.previewFilter("hue", hue, saturation, value);
    }

    public static void nFilterHue(int hue, int saturation, int value) {
        PaintEngine.applyFilter("hue", hue, saturation, value);
    }

    public static void nFilterGaussPreview(int level) {
        PaintEngine.previewFilter("gauss", level);
    }

    public static void nFilterGauss(int level) {
        PaintEngine.applyFilter("gauss", level);
    }

    public static void nFilterMosaicPreview(int size) {
        PaintEngine.previewFilter("mosaic", size);
    }

    public static void nFilterMosaic(int size) {
        PaintEngine.applyFilter("mosaic", size);
    }

    public static void nFilterMonoPreview() {
        PaintEngine.previewFilter("mono");
    }

    public static void nFilterMono() {
        PaintEngine.applyFilter("mono");
    }

    public static void nFilterLinePreview(int shadow, int halftone, int highlight) {
        PaintEngine.previewFilter("line", shadow, halftone, highlight);
    }

    public static void nFilterLine(int shadow, int halftone, int highlight) {
        PaintEngine.applyFilter("line", shadow, halftone, highlight);
    }

    public static void nFilterChromaticAberrationPreview(int x, int y) {
        PaintEngine.previewFilter("chromatic", x, y);
    }

    public static void nFilterChromaticAberration(int x, int y) {
        PaintEngine.applyFilter("chromatic", x, y);
    }

    public static void nFilterUnsharpMaskPreview(double radius, int amount) {
        PaintEngine.previewFilter("unsharp", radius, amount);
    }

    public static void nFilterUnsharpMask(double radius, int threshold) {
        PaintEngine.applyFilter("unsharp", radius, threshold);
    }

    public static void nFilterGradMapPreview(int pattern) {
        PaintEngine.previewFilter("gradmap", pattern);
    }

    public static void nFilterGradMap(int pattern) {
        PaintEngine.applyFilter("gradmap", pattern);
    }

    /** The tone curve: the red, green and blue tables. */
    public static void nFilterTonePreview(int[] red, int[] green, int[] blue) {
        PaintEngine.previewFilter("tone", toneParams(red, green, blue));
    }

    public static void nFilterTone(int[] red, int[] green, int[] blue) {
        PaintEngine.applyFilter("tone", toneParams(red, green, blue));
    }

    private static double[] toneParams(int[] red, int[] green, int[] blue) {
        double[] params = new double[red.length + green.length + blue.length];
        int i = 0;
        for (int[] table : new int[][]{red, green, blue}) {
            for (int v : table) {
                params[i++] = v;
            }
        }
        return params;
    }

    /** true previews the colour inverse, false applies it. */
    public static void nSetFilterInverse(boolean preview) {
        if (preview) {
            PaintEngine.previewFilter("inverse");
        } else {
            PaintEngine.applyFilter("inverse");
        }
    }

    public static void nEndFilterMode() {
        PaintEngine.endFilterMode();
    }

    /** The active layer's thumbnail size {width, height}. */
    public static int[] nGetActiveLayerThumbSize() {
        return PaintEngine.activeThumbSize();
    }

    /** The active layer's thumbnail. The filtered thumbnails show it unfiltered. */
    public static void nGetActiveLayerThumb(Bitmap bitmap) {
        PaintEngine.drawActiveThumb(bitmap);
    }

    public static void nGetActiveLayerThumbHue(Bitmap bitmap) {
        PaintEngine.drawActiveThumb(bitmap);
    }

    public static void nGetActiveLayerThumbGauss(Bitmap bitmap) {
        PaintEngine.drawActiveThumb(bitmap);
    }

    public static void nGetActiveLayerThumbMosaic(Bitmap bitmap) {
        PaintEngine.drawActiveThumb(bitmap);
    }

    public static void nGetActiveLayerThumbMono(Bitmap bitmap) {
        PaintEngine.drawActiveThumb(bitmap);
    }

    public static void nGetActiveLayerThumbLineArt(Bitmap bitmap) {
        PaintEngine.drawActiveThumb(bitmap);
    }

    public static void nGetActiveLayerThumbInverse(Bitmap bitmap) {
        PaintEngine.drawActiveThumb(bitmap);
    }

    public static void nGetActiveLayerThumbChromaticAberration(Bitmap bitmap) {
        PaintEngine.drawActiveThumb(bitmap);
    }

    public static void nGetActiveLayerThumbUnsharpMask(Bitmap bitmap) {
        PaintEngine.drawActiveThumb(bitmap);
    }

    public static void nGetActiveLayerThumbGradMap(Bitmap bitmap, int pattern) {
        PaintEngine.drawActiveThumb(bitmap);
    }

    public static int nGetGradPatternCount() {
        return PaintEngine.gradPatterns.size();
    }

    /** Draws gradient pattern index into bitmap and returns its name. */
    public static String nGetGradPatternImage(Bitmap bitmap, int index) {
        return PaintEngine.drawGradPattern(bitmap, index);
    }
}
