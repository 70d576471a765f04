package com.brivoro.android.paint.tablet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import app.paint.engine.PaintEngine;

import com.brivoro.drive.api.json.resources.enums.Type;

/**
 * The paint screen. Its n* methods are the paint engine's entry points.
 */
public class PaintActivity extends AppCompatActivity {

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

    public static void nScriptMarkPoint(int x, int y) {
        PaintEngine.brush.markX = x;
        PaintEngine.brush.markY = y;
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

    // The picture in hand, as SaveToDriveTask describes it before an upload: one visible colour
    // layer of the picture's size.

    public static int nWidth() {
        return PaintEngine.image == null ? 0 : PaintEngine.image.getWidth();
    }

    public static int nHeight() {
        return PaintEngine.image == null ? 0 : PaintEngine.image.getHeight();
    }

    public static int nGetDpi() {
        return PaintEngine.dpi;
    }

    public static int nGetLayerNum() {
        return PaintEngine.image == null ? 0 : 1;
    }

    /** 2: a colour layer. */
    public static int nGetLayerType(int index) {
        return 2;
    }

    public static boolean nGetLayerVisible(int index) {
        return true;
    }

    public static boolean nIsLayerDraft(int index) {
        return false;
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
}
