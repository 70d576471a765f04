package app.paint.engine;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's native paint engine (the library behind PaintActivity's n* calls), which
 * can't be had here. It keeps the settings it is given so that the app's code runs; it draws
 * nothing itself.
 */
public class PaintEngine {

    /** The current brush as the app last set it. */
    public static class BrushState {
        public int mode;
        public boolean pressWidth;
        public boolean pressTrans;
        public float size;
        public float minR;
        public float opaque;
        public boolean softEdge;
        public boolean iriNuki;
        public Bitmap bitmap;
        public String mdpFolder;
        public String mdpName;
        public String script;
        public int markX;
        public int markY;
        public final Map<Integer, Integer> options = new HashMap<>();
    }

    public static final BrushState brush = new BrushState();

    /** Folder for the engine's temporary files. */
    public static String tmpFolder;

    /** Gradient-map patterns, as the JSON the app gives. */
    public static final List<String> gradPatterns = new ArrayList<>();

    /** The picture the app last opened, or null when none (or an unreadable file) was opened. */
    public static Bitmap image;

    /** The file the app last opened or saved, or null. */
    public static String filePath;

    /** The Dropbox app key the engine library holds; none in this stand-in. */
    public static String dropboxApiKey = "";

    /** The resolution of the picture in hand. */
    public static int dpi = 350;

    /** Takes bitmap as the picture in hand; path is the file it came from, if any. */
    public static void open(Bitmap bitmap, String path) {
        image = bitmap;
        filePath = path;
    }

    /**
     * Writes the picture in hand to path (the stand-in keeps it as PNG data) and returns whether
     * the file was written.
     */
    public static boolean save(String path) {
        if (image == null) {
            return false;
        }
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
            if (!image.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return false;
            }
        } catch (java.io.IOException e) {
            return false;
        }
        filePath = path;
        return true;
    }

    // --- new canvas (CreateNewCanvasActivity, CreateCanvasDialog) and posting (ArtworkPostActivity) ---

    /** Whether the next new canvas gets the transparent checker background. */
    public static boolean checkerBackground;

    /** The next new canvas's background colour (opaque) and whether it is the checker's default. */
    public static int defaultBgColor = 0xFFFFFFFF;
    public static boolean defaultBgForChecker;

    /** The largest side of an MDP thumbnail. */
    public static final int THUMB_SIZE = 512;

    /** The thumbnail last read by readThumbnail, or null. */
    public static Bitmap thumbnail;

    /**
     * Reads the MDP file at path (the stand-in writes MDP files as PNG data) as a thumbnail at most
     * THUMB_SIZE on its longer side and returns its width and height. An unreadable file gives an
     * empty 1 x 1 thumbnail.
     */
    public static int[] readThumbnail(String path) {
        Bitmap full = decode(path);
        if (full == null) {
            thumbnail = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(full.getWidth(), full.getHeight()));
            thumbnail = Bitmap.createScaledBitmap(full, Math.max(1, Math.round(full.getWidth() * scale)),
                    Math.max(1, Math.round(full.getHeight() * scale)), true);
        }
        return new int[]{thumbnail.getWidth(), thumbnail.getHeight()};
    }

    /** Draws the thumbnail last read into bitmap, which has the size readThumbnail gave. */
    public static void drawThumbnail(Bitmap bitmap) {
        if (thumbnail != null) {
            new android.graphics.Canvas(bitmap).drawBitmap(thumbnail, 0, 0, null);
        }
    }

    /** Opens the file at path (the stand-in's MDP files are PNG data); an unreadable file opens nothing. */
    public static void openFile(String path) {
        open(decode(path), path);
    }

    /** The picture in the file at path, or null when it can't be read. */
    public static Bitmap decode(String path) {
        try (java.io.FileInputStream in = new java.io.FileInputStream(path)) {
            return android.graphics.BitmapFactory.decodeStream(in);
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** Writes the picture in hand to path as PNG, over white unless transparent. */
    public static boolean savePng(String path, boolean transparent) {
        if (image == null) {
            return false;
        }
        Bitmap out = image;
        if (!transparent) {
            out = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(out);
            canvas.drawColor(0xFFFFFFFF);
            canvas.drawBitmap(image, 0, 0, null);
        }
        try (java.io.FileOutputStream stream = new java.io.FileOutputStream(path)) {
            return out.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
