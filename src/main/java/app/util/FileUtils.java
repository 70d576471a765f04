package app.util;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.format.Formatter;
import android.widget.Toast;

import com.brivoro.android.paint.tablet.model.Brush;
import com.brivoro.android.paint.tablet.model.MaterialItem;
import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.drive.api.json.resources.BrushMaterialDefaultSettings;
import com.brivoro.drive.api.json.resources.enums.BrushType;
import com.brivoro.drive.api.json.resources.enums.DefaultUnit;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.simpledraw.tool.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The app's preferences (the default shared preferences) and file helpers: files and folders of
 * the app and of the export folder on external storage, shared content URIs, unit conversion of
 * canvas sizes, the paints the tools draw their guides with, and the stored brushes, favourite
 * colours and materials.
 */
public class FileUtils {

    public static final String PREF_VISITOR_KEY = "X_Brivoro_Visitor_Key";

    public static Context applicationContext;

    public static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static Set<String> getStringSet(Context context, String key, Set<String> defValue) {
        return new HashSet<>(prefs(context).getStringSet(key, defValue));
    }

    public static void putStringSet(Context context, String key, Set<String> value) {
        prefs(context).edit().putStringSet(key, value).apply();
    }

    public static String getStringPref(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putStringPref(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanPref(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getIntPref(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getLongPref(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void putLongPref(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    /** The visitor key the API handed out, or "" while there is none. */
    public static String getVisitorKey() {
        return getStringPref(applicationContext, PREF_VISITOR_KEY, "");
    }

    // ---- device ------------------------------------------------------------------------------

    /** True on a phone-sized screen (smallest width under 600dp). */
    public static boolean isSmartphone(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp < 600;
    }

    /** True on a tablet-sized screen (smallest width of 600dp or more). */
    public static boolean isTablet(Context context) {
        return !isSmartphone(context);
    }

    /**
     * True when the paint screen keeps its colour, layer and material panels in one side panel
     * laid over the canvas, as it does on phone-sized screens; tablets use floating palettes.
     */
    public static boolean useSidePanelLayout(Context context) {
        return isSmartphone(context);
    }

    // ---- paints of the tools' guides ---------------------------------------------------------

    /** The curve tool's path and its highlight; CurveTool sets them up on first use. */
    public static Paint curvePaint;
    public static Paint curveHighlightPaint;

    private static Paint guidePaint;
    private static Paint guideOutlinePaint;
    private static Paint previewPaint;
    private static Paint crossLinePaint;
    private static Paint selectionPaint;

    private static Paint strokePaint(int color, float width) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        paint.setAntiAlias(true);
        paint.setDither(false);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    /** The thin white line of a guide, drawn over getGuideOutlinePaint. */
    public static Paint getGuidePaint() {
        if (guidePaint == null) {
            guidePaint = strokePaint(0xffffffff, 1.0f);
        }
        return guidePaint;
    }

    /** The wide black outline drawn under a guide so it shows on any colour. */
    public static Paint getGuideOutlinePaint() {
        if (guideOutlinePaint == null) {
            guideOutlinePaint = strokePaint(0xff000000, 4.0f);
        }
        return guideOutlinePaint;
    }

    /** The single line a shape tool previews its shape with. */
    public static Paint getPaint() {
        if (previewPaint == null) {
            previewPaint = strokePaint(0xff2196f3, 3.0f);
        }
        return previewPaint;
    }

    /** The cross hair of the eyedropper's loupe. */
    public static Paint getCrossLinePaint() {
        if (crossLinePaint == null) {
            crossLinePaint = strokePaint(0xff000000, 2.0f);
        }
        return crossLinePaint;
    }

    /** The dashed line of a selection being drawn. */
    public static Paint getSelectionPaint() {
        if (selectionPaint == null) {
            selectionPaint = strokePaint(0xff000000, 2.0f);
            selectionPaint.setPathEffect(new DashPathEffect(new float[]{8.0f, 8.0f}, 0.0f));
        }
        return selectionPaint;
    }

    // ---- geometry ----------------------------------------------------------------------------

    /** The point (x, y) mapped through matrix. */
    public static float[] mapPoint(Matrix matrix, float x, float y) {
        float[] point = new float[]{x, y};
        matrix.mapPoints(point);
        return point;
    }

    /** The angle in degrees brought into [0, 360), e.g. -90 gives 270 and 450 gives 90. */
    public static float normalizeAngle(double degrees) {
        double angle = degrees % 360.0;
        if (angle < 0) {
            angle += 360.0;
        }
        return (float) angle;
    }

    /** A colour channel 0..255 as two hex digits, e.g. 10 gives "0A". */
    public static String toHex(int channel) {
        return String.format(Locale.US, "%02X", channel & 0xff);
    }

    /**
     * The gap-closing level the engine's fill and wand take for a slider position: the width in
     * pixels of the gaps closed, two per step (position 3 closes gaps up to 6 pixels).
     */
    public static int toLeakValue(int progress) {
        return Math.max(0, progress) * 2;
    }

    // ---- units -------------------------------------------------------------------------------

    private static final BigDecimal CM_PER_INCH = new BigDecimal("2.54");
    private static final BigDecimal MM_PER_INCH = new BigDecimal("25.4");
    /** The largest number a size or dpi field takes. */
    private static final BigDecimal MAX_INPUT = new BigDecimal(99999);
    /** The largest side of a canvas in pixels. */
    private static final double MAX_CANVAS_PIXELS = 20000;

    /** A length in centimetres at dpi, in pixels (1 inch is 2.54 cm). */
    public static BigDecimal convertToPixels(double centimetres, double dpi) {
        return BigDecimal.valueOf(centimetres).multiply(BigDecimal.valueOf(dpi))
                .divide(CM_PER_INCH, 4, RoundingMode.HALF_UP);
    }

    /** A length in pixels at dpi, in centimetres to two decimals. */
    public static BigDecimal convertPixelToCm(double pixels, double dpi) {
        return BigDecimal.valueOf(pixels).multiply(CM_PER_INCH)
                .divide(BigDecimal.valueOf(dpi), 2, RoundingMode.HALF_UP);
    }

    /**
     * value converted from one unit to another at dpi; unit 0 is pixels, 1 centimetres.
     * Centimetres come to two decimals.
     */
    public static double convertUnit(double value, double dpi, int fromUnit, int toUnit) {
        if (fromUnit == toUnit) {
            return value;
        }
        if (fromUnit == 1 && toUnit == 0) {
            return convertToPixels(value, dpi).doubleValue();
        }
        if (fromUnit == 0 && toUnit == 1) {
            return convertPixelToCm(value, dpi).doubleValue();
        }
        throw new IllegalArgumentException("unknown unit: " + fromUnit + " -> " + toUnit);
    }

    /** A typed length in pixels at dpi, in millimetres to two decimals. */
    public static BigDecimal convertToMillimeters(String pixels, int dpi) {
        return new BigDecimal(pixels.trim()).multiply(MM_PER_INCH)
                .divide(BigDecimal.valueOf(dpi), 2, RoundingMode.HALF_UP);
    }

    /** A typed length in pixels at dpi, in inches to two decimals. */
    public static BigDecimal convertToInches(String pixels, int dpi) {
        return new BigDecimal(pixels.trim()).divide(BigDecimal.valueOf(dpi), 2, RoundingMode.HALF_UP);
    }

    /** True when the typed number is between 0 and 99999. */
    public static boolean isWithinLimit(Context context, String value) {
        try {
            BigDecimal number = new BigDecimal(value.trim());
            return number.signum() >= 0 && number.compareTo(MAX_INPUT) <= 0;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    /**
     * True when a width and height given in unit (pixels, or millimetres at dpi) are each at most
     * 20000 pixels.
     */
    public static boolean isWithinSizeLimit(double width, double height, int dpi, DefaultUnit unit) {
        double w = width;
        double h = height;
        if (unit == DefaultUnit.MM) {
            w = convertToPixels(width / 10.0, dpi).doubleValue();
            h = convertToPixels(height / 10.0, dpi).doubleValue();
        }
        return w >= 0 && h >= 0 && w <= MAX_CANVAS_PIXELS && h <= MAX_CANVAS_PIXELS;
    }

    // ---- files of the app --------------------------------------------------------------------

    /** The kinds of shared content the app opens. */
    public static final int URI_TYPE_MDP = 576;
    public static final int URI_TYPE_IMAGE = 368;
    public static final int URI_TYPE_PSD = 352;

    private static final List<String> IMAGE_EXTENSIONS =
            Arrays.asList(".png", ".jpg", ".jpeg", ".gif", ".bmp", ".webp");

    /** True when the file exists. */
    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    /** Makes the folder (and its parents) when missing; true when it exists afterwards. */
    public static boolean ensureDirectory(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Deletes the folder with everything in it and makes it again, empty. */
    public static boolean recreateDirectory(String path) {
        File dir = new File(path);
        deleteRecursively(dir);
        return dir.mkdirs();
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /** True when a saved file is there and not empty. */
    public static boolean isSavedFileValid(String path) {
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }

    /** isSavedFileValid for dir + name (plain concatenation). */
    public static boolean isSavedFileValid(String dir, String name) {
        return isSavedFileValid(dir + name);
    }

    /** Deletes the canvas kept for a restart (files/tmp/cash.mdp). */
    public static boolean deleteCashFile(Context context) {
        return new File(context.getFilesDir(), "tmp/cash.mdp").delete();
    }

    /**
     * Deletes the paint screen's working copies in files/tmp when painting ends; the restart copy
     * cash.mdp is kept.
     */
    public static void cleanUp(Context context) {
        File[] files = new File(context.getFilesDir(), "tmp").listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile() && !"cash.mdp".equals(file.getName())) {
                file.delete();
            }
        }
    }

    /** Makes the folders the paint screen works in: files/tmp, files/mdp_brush and files/material. */
    public static void initPaintEnvironment(Context context) {
        String files = context.getFilesDir().toString();
        ensureDirectory(files + "/tmp");
        ensureDirectory(files + "/mdp_brush");
        ensureDirectory(files + "/material");
    }

    /** Deletes a file given by full path or by its name in the files directory. */
    public static boolean deleteFile(Context context, String name) {
        File file = name.startsWith("/") ? new File(name) : new File(context.getFilesDir(), name);
        return file.delete();
    }

    /**
     * Copies srcDir + srcName to destDir + destName (plain concatenation, so both folders end with
     * a separator). Returns destName, or null when the copy failed.
     */
    public static String copyFile(String srcDir, String destDir, String srcName, String destName) {
        File src = new File(srcDir + srcName);
        File dest = new File(destDir + destName);
        if (!src.isFile()) {
            return null;
        }
        if (src.getAbsolutePath().equals(dest.getAbsolutePath())) {
            return destName;
        }
        try {
            if (!copyStreamToFile(new FileInputStream(src), dest)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return destName;
    }

    /** Writes the whole stream to file and closes the stream; false on failure. */
    public static boolean copyStreamToFile(InputStream in, File file) {
        if (in == null) {
            return false;
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = input.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The size in bytes as text for display, e.g. "1.2 MB". */
    public static String formatFileSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }

    /** The names of the artworks (.mdp files) in the files directory, newest first. */
    public static List<String> getDraftFileNames(Context context) {
        File[] files = context.getFilesDir().listFiles();
        List<File> drafts = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().toLowerCase(Locale.US).endsWith(".mdp")) {
                    drafts.add(file);
                }
            }
        }
        Collections.sort(drafts, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<String> names = new ArrayList<>();
        for (File file : drafts) {
            names.add(file.getName());
        }
        return names;
    }

    /** How many artworks the files directory holds. */
    public static int getArtworkCount(Context context) {
        return getDraftFileNames(context).size();
    }

    /**
     * The visible entries of dir, folders first; sortType 0 sorts by date changed (newest first),
     * 1 by name. An unreadable dir gives an empty list.
     */
    public static List<File> listFilesSorted(String dir, int sortType) {
        List<File> list = new ArrayList<>();
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files == null) {
            return list;
        }
        for (File file : files) {
            if (!file.getName().startsWith(".")) {
                list.add(file);
            }
        }
        Collections.sort(list, (a, b) -> {
            if (a.isDirectory() != b.isDirectory()) {
                return a.isDirectory() ? -1 : 1;
            }
            if (sortType == 1) {
                return a.getName().compareToIgnoreCase(b.getName());
            }
            return Long.compare(b.lastModified(), a.lastModified());
        });
        return list;
    }

    /** Saves the bitmap as a PNG under name in the files directory; false on failure. */
    public static boolean saveBitmap(Context context, String name, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(new File(context.getFilesDir(), name))) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** A brush image given by full path or by its name in the files directory, or null. */
    public static Bitmap loadBrushBitmap(Context context, String name) {
        if (name == null) {
            return null;
        }
        File file = name.startsWith("/") ? new File(name) : new File(context.getFilesDir(), name);
        if (!file.isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /**
     * The thumbnail the paint engine reads from an artwork (.mdp) given by full path or by its
     * name in the files directory; null when it can't be read.
     */
    public static Bitmap loadThumbnail(Context context, String name) {
        if (name == null) {
            return null;
        }
        File file = name.startsWith("/") ? new File(name) : new File(context.getFilesDir(), name);
        try {
            int[] size = PaintActivity.nGetThumbSizeMDP(file.getPath());
            if (size == null || size[0] <= 0 || size[1] <= 0) {
                return null;
            }
            Bitmap bitmap = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
            PaintActivity.nGetThumbMDP(bitmap);
            return bitmap;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Exports the artwork srcDir + name (an .mdp file) as a PNG into destDir (both folders end with
     * "/"), transparent or over the canvas background. The PNG takes the artwork's name, with
     * "_2", "_3"... added when destDir already has one. Returns the PNG's name, or "" on failure.
     */
    public static String exportPng(String srcDir, String destDir, String name, boolean transparent) {
        String fileName = freeName(destDir, baseName(name), ".png");
        PaintActivity.nSetTmpFolder(srcDir);
        PaintActivity.nOpenMDP(srcDir + name);
        if (!PaintActivity.nSavePNG(destDir + fileName, transparent)) {
            return "";
        }
        return fileName;
    }

    /** The artwork name (in srcDir) as a JPEG in destDir; the file's name, or "" when it fails. */
    public static String exportJpeg(String srcDir, String destDir, String name, boolean transparent) {
        Bitmap image = rasterize(srcDir, name, transparent);
        if (image == null) {
            return "";
        }
        String fileName = freeName(destDir, baseName(name), ".jpg");
        try (OutputStream out = new FileOutputStream(destDir + fileName)) {
            return image.compress(Bitmap.CompressFormat.JPEG, 95, out) ? fileName : "";
        } catch (IOException e) {
            return "";
        }
    }

    /** The artwork name (in srcDir) as a one-layer PSD named after psdName in destDir. */
    public static String exportPsd(String srcDir, String destDir, String name, String psdName) {
        Bitmap image = rasterize(srcDir, name, false);
        if (image == null) {
            return "";
        }
        String fileName = freeName(destDir, baseName(psdName), ".psd");
        try (java.io.DataOutputStream out = new java.io.DataOutputStream(
                new java.io.BufferedOutputStream(new FileOutputStream(destDir + fileName)))) {
            int width = image.getWidth();
            int height = image.getHeight();
            // File header: signature, version 1, 6 reserved bytes, 3 channels, size, 8 bits, RGB.
            out.writeBytes("8BPS");
            out.writeShort(1);
            out.write(new byte[6]);
            out.writeShort(3);
            out.writeInt(height);
            out.writeInt(width);
            out.writeShort(8);
            out.writeShort(3);
            // No colour mode data, image resources or layer info: the merged image is the picture.
            out.writeInt(0);
            out.writeInt(0);
            out.writeInt(0);
            // Raw (uncompressed) image data, one plane per channel.
            out.writeShort(0);
            int[] pixels = new int[width * height];
            image.getPixels(pixels, 0, width, 0, 0, width, height);
            for (int shift = 16; shift >= 0; shift -= 8) {
                for (int pixel : pixels) {
                    out.write((pixel >> shift) & 0xFF);
                }
            }
            return fileName;
        } catch (IOException e) {
            return "";
        }
    }

    /** Each layer of the artwork name (in srcDir) as a PNG, in a new folder of destDir. */
    public static String exportLayers(String srcDir, String destDir, String name) {
        String folderName = freeName(destDir, baseName(name) + "_layers", "");
        File folder = new File(destDir + folderName);
        if (!folder.mkdirs()) {
            return "";
        }
        PaintActivity.nSetTmpFolder(srcDir);
        PaintActivity.nOpenMDP(srcDir + name);
        int layers = PaintActivity.nGetLayerNum();
        for (int i = 0; i < layers; i++) {
            // Only layer i is shown; folders stay shown so that a layer inside one is drawn.
            for (int j = 0; j < layers; j++) {
                PaintActivity.nSetLayerVisible(j, j == i || PaintActivity.nGetLayerType(j) == 5);
            }
            if (!PaintActivity.nSavePNG(folder.getPath() + "/layer_" + (i + 1) + ".png", true)) {
                return "";
            }
        }
        return layers > 0 ? folderName : "";
    }

    /** The artwork name (in srcDir) drawn by the paint engine, or null. */
    private static Bitmap rasterize(String srcDir, String name, boolean transparent) {
        try {
            File png = File.createTempFile("export", ".png");
            try {
                PaintActivity.nSetTmpFolder(srcDir);
                PaintActivity.nOpenMDP(srcDir + name);
                if (!PaintActivity.nSavePNG(png.getPath(), transparent)) {
                    return null;
                }
                try (InputStream in = new FileInputStream(png)) {
                    return BitmapFactory.decodeStream(in);
                }
            } finally {
                png.delete();
            }
        } catch (IOException e) {
            return null;
        }
    }

    private static String baseName(String name) {
        String extension = getExtension(name);
        return name.substring(0, name.length() - extension.length());
    }

    private static String freeName(String dir, String base, String extension) {
        String fileName = base + extension;
        for (int i = 2; new File(dir + fileName).exists(); i++) {
            fileName = base + "_" + i + extension;
        }
        return fileName;
    }

    /** The folder materials are saved in (files/material), made when missing. */
    public static String getMaterialDir(Context context) {
        String dir = context.getFilesDir().toString() + "/material";
        ensureDirectory(dir);
        return dir;
    }

    /** The downloaded and saved materials, stored as JSON under "material_map". */
    public static List<MaterialItem> loadMaterialItems(Context context) {
        String json = getStringPref(context, "material_map", "");
        List<MaterialItem> items = null;
        if (!json.isEmpty()) {
            try {
                items = new Gson().fromJson(json, new TypeToken<ArrayList<MaterialItem>>() {}.getType());
            } catch (JsonParseException e) {
                items = null;
            }
        }
        return items != null ? items : new ArrayList<>();
    }

    // ---- shared content ----------------------------------------------------------------------

    /** The display name of shared content, or the last part of its path. */
    public static String getFileName(Context context, Uri uri) {
        String name = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    name = cursor.getString(0);
                }
            } catch (RuntimeException ignored) {
                // no name from the provider
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        return name != null ? name : "";
    }

    /** The extension of a file name with its dot, e.g. ".png"; "" when there is none. */
    public static String getExtension(String name) {
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot < name.lastIndexOf('/')) {
            return "";
        }
        return name.substring(dot);
    }

    /**
     * True when the content is of the kind: URI_TYPE_MDP (576) an .mdp artwork, URI_TYPE_IMAGE
     * (368) an image, URI_TYPE_PSD (352) a .psd file. Told by MIME type or by the name's extension.
     */
    public static boolean isSupportedUri(Context context, Uri uri, int type) {
        if (uri == null) {
            return false;
        }
        String mime = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            mime = context.getContentResolver().getType(uri);
        }
        String extension = getExtension(getFileName(context, uri)).toLowerCase(Locale.US);
        switch (type) {
            case URI_TYPE_MDP:
                return ".mdp".equals(extension);
            case URI_TYPE_IMAGE:
                return (mime != null && mime.startsWith("image/") && !mime.contains("photoshop"))
                        || IMAGE_EXTENSIONS.contains(extension);
            case URI_TYPE_PSD:
                return ".psd".equals(extension) || (mime != null && mime.contains("photoshop"));
            default:
                return false;
        }
    }

    /**
     * A file path for shared content: the path of a file URI, the file a media provider names, or
     * else a copy in the cache folder. null when the content can't be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException ignored) {
            // the provider has no file path; copy it instead
        }
        String name = new File(getFileName(context, uri)).getName();
        File copy = new File(context.getCacheDir(), name.isEmpty() ? "shared_content" : name);
        try {
            if (copyStreamToFile(context.getContentResolver().openInputStream(uri), copy)) {
                return copy.getAbsolutePath();
            }
        } catch (IOException ignored) {
            // unreadable
        }
        return null;
    }

    /** Asks the media scanner to add dir + name (plain concatenation) to the gallery. */
    public static void scanMedia(Context context, String dir, String name) {
        MediaScannerConnection.scanFile(context, new String[]{dir + name}, null, null);
    }

    // ---- external storage --------------------------------------------------------------------

    /** The app's folder on external storage. */
    private static final String EXPORT_FOLDER = "BrivoRoPaint";

    /** True when external storage is mounted and writable. */
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** True when the app has a folder on some external storage. */
    public static boolean isStorageAvailable(Context context) {
        for (File dir : context.getExternalFilesDirs(null)) {
            if (dir != null) {
                return true;
            }
        }
        return false;
    }

    /** True when the app may write to shared external storage. */
    public static boolean hasStoragePermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when external storage can be used; otherwise the message resource is shown as a toast
     * and the answer is false.
     */
    public static boolean checkExternalStorage(Context context, int messageResId) {
        if (isExternalStorageMounted()) {
            return true;
        }
        Toast.makeText(context, messageResId, Toast.LENGTH_LONG).show();
        return false;
    }

    /**
     * The folder on external storage that artworks are exported to, ending with "/", e.g.
     * "/storage/emulated/0/BrivoRoPaint/"; made when missing. "" when it can't be had.
     */
    public static String getExportDirectoryPath() {
        if (!isExternalStorageMounted()) {
            return "";
        }
        File dir = new File(Environment.getExternalStorageDirectory(), EXPORT_FOLDER);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return "";
        }
        return dir.getAbsolutePath() + "/";
    }

    /** Makes the app's folder on external storage. */
    public static void createExternalStorageDirs() {
        getExportDirectoryPath();
    }

    // ---- brushes -----------------------------------------------------------------------------

    /**
     * A new brush of the kind picked in the brush dialog, named name. The picker's kinds: 0 pen,
     * 1 watercolour, 2 airbrush, 3 eraser, 4 bitmap, 5 scatter, 6 watercolour scatter, 7 blur,
     * 8 finger, 9 edge, 10 watercolour bitmap, 11 pattern, 12 multi bitmap, 16 multi watercolour
     * bitmap, 17 multi scatter, 18 multi watercolour scatter.
     */
    public static Brush createBrush(Context context, String name, int kind) {
        Brush brush = new Brush();
        brush.mName = name;
        switch (kind) {
            case 1: brush.mType = Brush.WC; break;
            case 2: brush.mType = Brush.AIR; break;
            case 3: brush.mType = Brush.ERASER; break;
            case 4: brush.mType = Brush.BITMAP; break;
            case 5: brush.mType = Brush.SCATTER; break;
            case 6: brush.mType = Brush.SCATTER_WC; break;
            case 7: brush.mType = Brush.BLUR; break;
            case 8: brush.mType = Brush.FINGER; break;
            case 9: brush.mType = Brush.EDGE; break;
            case 10: brush.mType = Brush.BITMAP_WC; break;
            case 11: brush.mType = Brush.BITMAP_PATTERN; break;
            case 12: brush.mType = Brush.BITMAP; brush.mIsMulti = true; break;
            case 16: brush.mType = Brush.BITMAP_WC; brush.mIsMulti = true; break;
            case 17: brush.mType = Brush.SCATTER; brush.mIsMulti = true; break;
            case 18: brush.mType = Brush.SCATTER_WC; brush.mIsMulti = true; break;
            default: brush.mType = Brush.PEN; break;
        }
        brush.mBrushVersion = 1;
        return brush;
    }

    /**
     * A brush downloaded from the cloud: its settings, image (saved in the files directory) and
     * script (saved there too). mdpName, when given, is the brush's .mdp file in files/mdp_brush.
     */
    public static Brush createBrush(Context context, String title, Long id,
                                    BrushMaterialDefaultSettings settings, String scriptText,
                                    Bitmap image, String mdpName) {
        Brush brush = new Brush();
        brush.mName = title;
        brush.mArtworkId = id;
        brush.mBrushVersion = 1;
        if (settings != null) {
            brush.mType = brushType(settings.getType());
            brush.mR = num(settings.getWidth(), (long) brush.mR);
            brush.mMinR = num(settings.getMinWidthRatioPercent(), 0L) / 100f;
            brush.mOpaque = num(settings.getOpacityPercent(), 100L) / 100f;
            brush.mPressWidth = flag(settings.getWidthByPressure(), brush.mPressWidth);
            brush.mPressTrans = flag(settings.getOpacityByPressure(), brush.mPressTrans);
            brush.mIriNuki = flag(settings.getFadeOut(), brush.mIriNuki);
            brush.mOptionWcMix = num(settings.getBlendColor(), brush.mOptionWcMix);
            brush.mOptionWcLoad = num(settings.getLoadColor(), brush.mOptionWcLoad);
            brush.mOptionBmp0_Interval = num(settings.getSpacing(), brush.mOptionBmp0_Interval);
            brush.mOptionBmp1_Rotate = num(settings.getRotate(), brush.mOptionBmp1_Rotate);
            brush.mOptionBmp1_Angle = num(settings.getRotateAngle(), brush.mOptionBmp1_Angle);
            brush.mOptionBmp2_Random = num(settings.getRandomRotate(), brush.mOptionBmp2_Random);
            brush.mOptionBmp3_Apply = num(settings.getApplyForegroundColor(), brush.mOptionBmp3_Apply);
            brush.mOptionBmp4_CJ = num(settings.getColorJitter(), brush.mOptionBmp4_CJ);
            brush.mOptionBmp5_HJ = num(settings.getHueJitter(), brush.mOptionBmp5_HJ);
            brush.mOptionScat0_Strong = num(settings.getScatterStrength(), brush.mOptionScat0_Strong);
            brush.mOptionScat1_Size = num(settings.getParticleSize(), brush.mOptionScat1_Size);
            brush.mOptionScat2_Random = num(settings.getParticleRandom(), brush.mOptionScat2_Random);
            brush.mOptionScat3_Rotate = num(settings.getParticleRotate(), brush.mOptionScat3_Rotate);
            brush.mOptionScat3_Angle = num(settings.getRotateAngle(), brush.mOptionScat3_Angle);
            brush.mOptionScat4_Apply = num(settings.getApplyForegroundColor(), brush.mOptionScat4_Apply);
            brush.mOptionScat5_CJ = num(settings.getColorJitter(), brush.mOptionScat5_CJ);
            brush.mOptionScat6_HJ = num(settings.getHueJitter(), brush.mOptionScat6_HJ);
            brush.mOptionScatWc0_Strong = num(settings.getScatterStrength(), brush.mOptionScatWc0_Strong);
            brush.mOptionScatWc1_Size = num(settings.getParticleSize(), brush.mOptionScatWc1_Size);
            brush.mOptionScatWc2_Random = num(settings.getParticleRandom(), brush.mOptionScatWc2_Random);
            brush.mOptionScatWc3_Rotate = num(settings.getParticleRotate(), brush.mOptionScatWc3_Rotate);
            brush.mOptionScatWc3_Angle = num(settings.getRotateAngle(), brush.mOptionScatWc3_Angle);
            brush.mOptionScatWc4_Mix = num(settings.getBlendColor(), brush.mOptionScatWc4_Mix);
            brush.mOptionScatWc5_Load = num(settings.getLoadColor(), brush.mOptionScatWc5_Load);
            brush.mOptionPtn_Apply = num(settings.getApplyForegroundColor(), brush.mOptionPtn_Apply);
            brush.mOptionPtn_Random = num(settings.getDisplaceDistancePercent(), brush.mOptionPtn_Random);
            brush.mOptionPtn_Direction = num(settings.getDisplaceDirectionPercent(), brush.mOptionPtn_Direction);
            brush.mOptionPtn_Direction_fix = num(settings.getDisplaceDirectionFixed(), brush.mOptionPtn_Direction_fix);
            brush.mOptionBlur_Strong = num(settings.getBlurIntensity(), brush.mOptionBlur_Strong);
            brush.mEdgeWidth = num(settings.getEdgeWidth(), brush.mEdgeWidth);
            if (settings.getOptions() != null) {
                brush.mOptions = new ArrayList<>(settings.getOptions());
            }
        }
        long stamp = System.currentTimeMillis();
        if (image != null) {
            String name = "b" + stamp + ".png";
            if (saveBitmap(context, name, image)) {
                brush.mBitmapName = name;
            }
            brush.mBitmap = image;
        }
        if (scriptText != null && !scriptText.isEmpty()) {
            File script = new File(context.getFilesDir(), "script_" + stamp);
            try (OutputStream out = new FileOutputStream(script)) {
                out.write(scriptText.getBytes("UTF-8"));
                brush.mScriptPath = script.getAbsolutePath();
            } catch (IOException ignored) {
                // the brush keeps no script
            }
        }
        if (mdpName != null) {
            brush.mBitmapName = context.getFilesDir().toString() + "/mdp_brush/" + mdpName;
            brush.mIsMulti = true;
        }
        return brush;
    }

    private static int brushType(BrushType type) {
        if (type == null) {
            return Brush.PEN;
        }
        switch (type) {
            case WATER_COLOR: return Brush.WC;
            case AIR_BRUSH: return Brush.AIR;
            case BITMAP: return Brush.BITMAP;
            case BITMAP_SCATTER: return Brush.SCATTER;
            case ERASER: return Brush.ERASER;
            case BITMAP_SCATTER_WATER_COLOR: return Brush.SCATTER_WC;
            case BLUR: return Brush.BLUR;
            case SMUDGE: return Brush.FINGER;
            case SCRIPT: return Brush.SCRIPT;
            case EDGE: return Brush.EDGE;
            case BITMAP_WATER_COLOR: return Brush.BITMAP_WC;
            case BITMAP_PATTERN: return Brush.BITMAP_PATTERN;
            default: return Brush.PEN;
        }
    }

    private static int num(Long value, int fallback) {
        return value != null ? value.intValue() : fallback;
    }

    private static long num(Long value, long fallback) {
        return value != null ? value : fallback;
    }

    private static boolean flag(Boolean value, boolean fallback) {
        return value != null ? value : fallback;
    }

    /**
     * The brushes stored as JSON under key ("brush_list", "eraser_list"). Before any are stored
     * (the paint screen fetches the default set on its first start) it is one plain brush, an
     * eraser for "eraser_list", so the palette has a brush to select until the set arrives.
     */
    public static List<Brush> loadBrushes(Context context, String key) {
        String json = getStringPref(context, key, "");
        List<Brush> brushes = null;
        if (json.isEmpty()) {
            brushes = new ArrayList<>();
            brushes.add("eraser_list".equals(key)
                    ? new Brush(Brush.ERASER, true, false, false, 20.0f, 0f, 1f, context.getString(R.string.eraser))
                    : new Brush(Brush.PEN, true, false, true, 10.0f, 0f, 1f, context.getString(R.string.brush)));
        } else {
            try {
                brushes = new Gson().fromJson(json, new TypeToken<ArrayList<Brush>>() {}.getType());
            } catch (JsonParseException e) {
                brushes = null;
            }
        }
        return brushes != null ? brushes : new ArrayList<>();
    }

    /** Stores a brush list already written as JSON under key. */
    public static void saveBrushes(Context context, String key, String json) {
        putStringPref(context, key, json);
    }

    /** Stores the brushes as JSON under key. */
    public static void saveBrushList(Context context, String key, List<Brush> brushes) {
        saveBrushes(context, key, new Gson().toJson(brushes));
    }

    /**
     * Brings data stored by versions before 15 up to date: the stored brushes' options are
     * converted to the current brush version.
     */
    public static void migrateLegacyData(Context context) {
        for (String key : new String[]{"brush_list", "eraser_list"}) {
            if (getStringPref(context, key, "").isEmpty()) {
                continue;
            }
            List<Brush> brushes = loadBrushes(context, key);
            for (Brush brush : brushes) {
                brush.convertBrush();
            }
            saveBrushList(context, key, brushes);
        }
    }

    // ---- favourite colours -------------------------------------------------------------------

    private static String favoriteColorsKey(int palette) {
        return "pref_favorite_colors_" + palette;
    }

    /** The colours of the first "my palette". */
    public static List<Integer> loadFavoriteColors(Context context) {
        return loadFavoriteColors(context, 0);
    }

    /** The colours of "my palette" number palette (0 or 1); empty when none are stored. */
    public static List<Integer> loadFavoriteColors(Context context, int palette) {
        String json = getStringPref(context, favoriteColorsKey(palette), "");
        List<Integer> colors = null;
        if (!json.isEmpty()) {
            try {
                colors = new Gson().fromJson(json, new TypeToken<ArrayList<Integer>>() {}.getType());
            } catch (JsonParseException e) {
                colors = null;
            }
        }
        return colors != null ? colors : new ArrayList<>();
    }

    /** Stores the colours of the first "my palette". */
    public static void saveFavoriteColors(Context context, List<Integer> colors) {
        saveFavoriteColors(context, colors, 0);
    }

    /** Stores the colours of "my palette" number palette (0 or 1). */
    public static void saveFavoriteColors(Context context, List<Integer> colors, int palette) {
        putStringPref(context, favoriteColorsKey(palette), new Gson().toJson(colors));
    }

    // --- the paint screen's helpers ---

    /**
     * Adds a comic panel (koma) layer: one frame, two on a spread, with the border width, whether
     * the frame colour overwrites, and whether it gets a call-out.
     */
    public static void addKoma(boolean spread, int borderWidth, boolean overwrite, boolean callOut) {
        PaintActivity.nAddKoma(spread, borderWidth, overwrite, callOut);
    }

    /**
     * The blend spinner's position for the active layer's blend mode, the reverse of
     * BlendSelectedListener's mapping: blend 0 (pass-through) is position 17, blends 1 to 3 are
     * positions 0 to 2, and from blend 4 on the position is the blend less 2.
     */
    public static int getActiveLayerBlendPosition() {
        int blend = PaintActivity.nGetLayerBlend(PaintActivity.nGetActiveLayer());
        if (blend == 0) {
            return 17;
        }
        if (blend <= 3) {
            return blend - 1;
        }
        return blend - 2;
    }
}
