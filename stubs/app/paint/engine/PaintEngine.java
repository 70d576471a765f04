package app.paint.engine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.zip.CRC32;

/**
 * Stand-in for the app's native paint engine (the library behind PaintActivity's n* calls), which
 * can't be had here. It keeps the settings it is given so that the app's code runs; it draws
 * nothing itself.
 * <p>
 * It keeps what it is told and hands back what the Java side reads back: the canvas (size, dpi,
 * layers with their settings, the active layer), the view onto it (view size, zoom, rotation,
 * position), the tool and its settings, colours, brush, selection, snap and comic guide, and an
 * undo/redo history of canvas states. It keeps the pictures it is given (an opened picture, a new
 * canvas's background colour, pasted materials and text) and shows them, but a stroke paints
 * nothing: it is recorded ({@link #lastStroke}: the tool and the touched points in canvas
 * coordinates) and counts as one step of undo.
 * <p>
 * Its file (the app's .mdp paths) is a format of its own: a PNG of the whole picture (1 x 1 when
 * saved without thumbnail) carrying a private chunk "peLs" with the canvas: size, dpi, artwork
 * info, comic guide and each layer's settings with its picture as PNG data. A plain PNG opens as
 * a one-layer canvas.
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
        /** Anti-aliasing, point interpolation and the draw mode (0 the brush, 1 transparent). */
        public boolean antiAlias;
        public boolean interpolate;
        public int draw;
        /** The language of the script's option names and the script's second parameter. */
        public String scriptLanguage;
        public boolean scriptParam;
        /** Whether the script's mark point is set by the mark tool. */
        public boolean markMode;
        /** Hand-shake correction (0 none). */
        public int handBlur;
    }

    public static final BrushState brush = new BrushState();

    /** Folder for the engine's temporary files. */
    public static String tmpFolder;

    /** Gradient-map patterns, as the JSON the app gives. */
    public static final List<String> gradPatterns = new ArrayList<>();

    /** The file the app last opened or saved, or null. */
    public static String filePath;

    /** The Dropbox app key the engine library holds; none in this stand-in. */
    public static String dropboxApiKey = "";

    // --- the canvas ---

    /** Layer kinds (nGetLayerType). */
    public static final int LAYER_1BIT = 0;
    public static final int LAYER_8BIT = 1;
    public static final int LAYER_COLOR = 2;
    public static final int LAYER_TEXT = 4;
    public static final int LAYER_FOLDER = 5;

    /** Mask kinds (nGetLayerMaskType). */
    public static final int MASK_NONE = -1;
    public static final int MASK_MASK = 0;
    public static final int MASK_STENCIL = 1;

    /** The most layers a canvas takes. */
    public static final int MAX_LAYERS = 256;

    /** A text layer's text, as nSetText gives it, and the picture of it. */
    public static class TextState {
        public String[] lines = new String[0];
        public int color = 0xFF000000;
        public int align;
        public boolean bold;
        public boolean italic;
        public boolean vertical;
        public boolean antiAlias = true;
        public double size = 24;
        public double charMargin;
        public double lineMargin;
        public String font = "";
        public int edgeColor = 0xFFFFFFFF;
        public int edgeWidth;
        public double rotate;
        public boolean edgeRound;
        /** The rendered text and its top-left corner on the canvas. */
        public Bitmap bitmap;
        public int x;
        public int y;

        public TextState copy() {
            TextState t = new TextState();
            t.lines = lines.clone();
            t.color = color;
            t.align = align;
            t.bold = bold;
            t.italic = italic;
            t.vertical = vertical;
            t.antiAlias = antiAlias;
            t.size = size;
            t.charMargin = charMargin;
            t.lineMargin = lineMargin;
            t.font = font;
            t.edgeColor = edgeColor;
            t.edgeWidth = edgeWidth;
            t.rotate = rotate;
            t.edgeRound = edgeRound;
            t.bitmap = bitmap;
            t.x = x;
            t.y = y;
            return t;
        }
    }

    /** A comic panel (koma) layer's frame settings. */
    public static class Koma {
        public int frames;
        public int borderWidth;
        public boolean spread;
        public boolean overwrite;
        public boolean callOut;

        public Koma copy() {
            Koma k = new Koma();
            k.frames = frames;
            k.borderWidth = borderWidth;
            k.spread = spread;
            k.overwrite = overwrite;
            k.callOut = callOut;
            return k;
        }
    }

    /**
     * One layer. Index 0 is the bottom of the stack. A folder's contents lie right below it (lower
     * indices) with a deeper indent. Pictures are never changed in place: an operation that changes
     * one puts a new bitmap in, so the undo history can share them.
     */
    public static class Layer {
        public String name = "";
        public int type = LAYER_COLOR;
        public int maskType = MASK_NONE;
        public boolean visible = true;
        public boolean locked;
        public boolean lockAlpha;
        public boolean clipping;
        public boolean draft;
        public boolean opened = true;
        /** 0..255. */
        public int alpha = 255;
        /** Blend mode: 0 pass-through (folders only), 1 normal, ... */
        public int blend = 1;
        /** The label colour shown in the layer list. */
        public int color;
        public int indent;
        /** Halftone of an 8-bit layer: shape 0 is none. */
        public int halftoneShape;
        public int halftoneAngle;
        public int halftoneDensity;
        public boolean halftoneLine;
        public int halftoneDensityType;
        public int halftoneDensityValue = 100;
        /** Layer effect (0 none) and its watercolour width and alpha. */
        public int effectType;
        public int effectPx;
        public int effectAlpha;
        /** The picture (canvas-sized), or null while empty. */
        public Bitmap bitmap;
        public TextState text;
        public Koma koma;
        /** The last material pasted on the layer (canvas coordinates) and its settings, or null. */
        public RectF material;
        public int materialType;
        public int materialWidth;
        public int materialColor = 0xFF000000;

        public Layer copy() {
            Layer l = new Layer();
            l.name = name;
            l.type = type;
            l.maskType = maskType;
            l.visible = visible;
            l.locked = locked;
            l.lockAlpha = lockAlpha;
            l.clipping = clipping;
            l.draft = draft;
            l.opened = opened;
            l.alpha = alpha;
            l.blend = blend;
            l.color = color;
            l.indent = indent;
            l.halftoneShape = halftoneShape;
            l.halftoneAngle = halftoneAngle;
            l.halftoneDensity = halftoneDensity;
            l.halftoneLine = halftoneLine;
            l.halftoneDensityType = halftoneDensityType;
            l.halftoneDensityValue = halftoneDensityValue;
            l.effectType = effectType;
            l.effectPx = effectPx;
            l.effectAlpha = effectAlpha;
            l.bitmap = bitmap;
            l.text = text == null ? null : text.copy();
            l.koma = koma == null ? null : koma.copy();
            l.material = material == null ? null : new RectF(material);
            l.materialType = materialType;
            l.materialWidth = materialWidth;
            l.materialColor = materialColor;
            return l;
        }
    }

    /** Canvas size and resolution. */
    public static int width;
    public static int height;
    public static int dpi = 350;

    /** The layers, bottom first, and the active one. */
    public static List<Layer> layers = new ArrayList<>();
    public static int activeLayer;

    /** The layers chosen in the layer list's multi-select, besides the active one. */
    public static final TreeSet<Integer> selectedLayers = new TreeSet<>();

    /** The selection's bounds on the canvas, or null when nothing is selected. */
    public static RectF selection;

    /** Whether the canvas changed since it was opened or saved, and since nClearDirty. */
    public static boolean changed;
    public static boolean dirty;

    /** The layer kind of the first layer of a new canvas (initCanvas). */
    public static int initLayerType = LAYER_COLOR;

    /** Counters for the default names of new layers and folders. */
    public static int layerCounter;
    public static int folderCounter;

    /** The artwork the canvas belongs to on the server (nSetArtworkInfo), or null type. */
    public static String artworkType;
    public static int artworkId = -1;
    public static int artworkParentId = -1;
    public static int artworkX = -1;
    public static int artworkY = -1;

    // --- new canvas (CreateNewCanvasActivity, CreateCanvasDialog) and posting (ArtworkPostActivity) ---

    /** Whether the next new canvas gets the transparent checker background. */
    public static boolean checkerBackground;

    /** The next new canvas's background colour (opaque) and whether it is the checker's default. */
    public static int defaultBgColor = 0xFFFFFFFF;
    public static boolean defaultBgForChecker;

    // --- the view ---

    /** The canvas view's size in pixels, and how the canvas shows in it. */
    public static int viewWidth;
    public static int viewHeight;
    public static float zoom = 1f;
    /** In radians; the picture shows turned by -rotation (by +rotation when mirrored). */
    public static float rotation;
    public static boolean mirror;
    /** Where the canvas centre shows, from the view centre. */
    public static float panX;
    public static float panY;

    public static final float MIN_ZOOM = 0.01f;
    public static final float MAX_ZOOM = 64f;
    /** The colour around the canvas in the view. */
    public static final int VIEW_BACKGROUND = 0xFF9E9E9E;

    // --- tools and their settings ---

    /** Tools (nSetTool): 0 brush and figures, 2 move, 3 fill, 4 bucket, 5 gradation, 6 selection, 7 split, 8 control, 9 text. */
    public static final int TOOL_MOVE = 2;
    public static final int TOOL_SELECT = 6;
    public static final int TOOL_TEXT = 9;

    public static int tool;
    /** Colours as 0xFFRRGGBB. */
    public static int color = 0xFF000000;
    public static int backgroundColor = 0xFFFFFFFF;

    public static int planeFigure;
    public static boolean polygonPointMode;
    public static boolean polylinePointMode;
    public static boolean curvePointMode;
    public static int curveBarHeight;

    public static int fillMode;
    public static int fillAlpha = 255;
    public static boolean fillAntiAlias;
    public static int fillBucketLeak;
    public static int fillBucketType;
    public static boolean fillRound;
    public static float fillRoundRate;
    public static boolean bucketAntiAlias;
    public static int bucketExtend;
    public static int gradMode;
    public static int gradFill;

    /** Select modes (nSetSelectMode); 2 is the magic wand. */
    public static final int SELECT_WAND = 2;
    public static int selectMode;
    public static boolean selectAntiAlias;
    public static boolean selectPenAntiAlias;
    public static boolean selectWandAntiAlias;
    public static int selectWandType;
    public static boolean selectRound;
    public static float selectRoundRate;
    public static int wandLeak;
    public static int wandExtend;
    public static boolean quickMask;
    public static int quickMaskMode;

    public static boolean moveActive;
    public static boolean transformParse;
    public static boolean meshHorizontalLink;
    public static boolean meshVerticalLink;
    public static int anchorRange;

    public static int divWidthMargin;
    public static int divHeightMargin;
    public static int divWidthUnit;
    public static int divHeightUnit;

    public static boolean gridEnabled;
    public static boolean pixelGrid;
    public static boolean multiThread;
    public static float pressureGamma = 1f;

    /** Modifier keys as the tools press them. */
    public static boolean shiftDown;
    public static boolean controlDown;

    /** The file or material last named by nSetIdentity. */
    public static String identity;

    /** Icons of the material operations and their density. */
    public static final Bitmap[] materialOpIcons = new Bitmap[6];
    public static double materialOpIconDensity = 1;

    /** The text position of the next text layer (nSetTextOffset), on the canvas. */
    public static int textOffsetX;
    public static int textOffsetY;

    // --- snap ---

    public static int snapMode;
    public static float[] snapEllipse = new float[2];
    public static float[] snapPara = new float[4];
    public static float[] snapRadial = new float[2];
    public static float[] snapVanish1 = new float[4];
    public static float[] snapVanish2 = new float[4];

    /** A snap setting saved under a name (nSaveSnap). */
    public static class Snap {
        public String name;
        public int mode;
        public float[] ellipse;
        public float[] para;
        public float[] radial;
        public float[] vanish1;
        public float[] vanish2;
    }

    public static final List<Snap> savedSnaps = new ArrayList<>();

    // --- comic guide (in centimetres) ---

    public static boolean comicGuideVisible;
    public static double[] comicGuideOutside = new double[2];
    public static double[] comicGuideInside = new double[2];
    public static double comicGuideNuritashi;
    public static double comicGuideSpineWidth;
    public static int comicGuideDpi;
    public static int comicGuideMode;
    public static boolean comicGuideSpread;

    // --- filters ---

    /** The filter being previewed (name and parameters) or null, and the last filter applied. */
    public static String filterPreview;
    public static double[] filterPreviewParams;
    public static String lastFilter;
    public static double[] lastFilterParams;

    // --- selection transform and material paste ---

    public static boolean selectTransforming;
    public static int transformMode;
    /** The transformed area on the canvas while transforming. */
    public static RectF transformBounds;
    public static RectF transformStart;

    /** Whether a touch began inside the selection and moves it. */
    public static boolean selectMoving;

    /** The material given by nSetMaterialImage32 and the paste in progress (canvas coordinates). */
    public static Bitmap materialImage;
    public static String materialPath;
    public static boolean pasting;
    public static float pasteX;
    public static float pasteY;
    public static double pasteZoom = 1;
    /** The paste's turn in degrees. */
    public static int pasteRotation;

    /** The material setting handle last touched (nIsSettingClicked), or null. */
    public static Layer pickedMaterialLayer;

    // --- strokes ---

    /** A touch from begin to end as the engine received it. */
    public static class Stroke {
        /** The tool and its settings when the stroke began. */
        public int tool;
        public int brushMode;
        public int brushDraw;
        public int planeFigure;
        public int selectMode;
        public int fillMode;
        public boolean shift;
        public boolean control;
        /** The layer it was made on. */
        public int layer;
        /** The points in canvas coordinates, each {x, y, pressure}. */
        public final List<float[]> points = new ArrayList<>();
        /** The points as the view gave them (client coordinates), each {x, y}. */
        public final List<float[]> clientPoints = new ArrayList<>();
        public boolean ended;
        public boolean cancelled;

        public RectF bounds() {
            RectF r = null;
            for (float[] p : points) {
                if (r == null) {
                    r = new RectF(p[0], p[1], p[0], p[1]);
                } else {
                    r.union(p[0], p[1]);
                }
            }
            return r;
        }
    }

    /** The stroke in progress or the last one (null before the first), and how many there were. */
    public static Stroke lastStroke;
    public static int strokeCount;

    // --- undo ---

    /** A canvas state in the undo history. */
    public static class State {
        public int width;
        public int height;
        public int dpi;
        public List<Layer> layers;
        public int activeLayer;
        public RectF selection;
    }

    public static final Deque<State> undoStack = new ArrayDeque<>();
    public static final Deque<State> redoStack = new ArrayDeque<>();
    /** The most steps kept. */
    public static final int MAX_UNDO = 100;

    /** True while the engine reads or writes a file. */
    public static volatile boolean processing;

    /** Counts every change of the picture, for the cached composite. */
    public static int revision;
    private static Bitmap compositeCache;
    private static int compositeRevision = -1;

    public static int undoCount() {
        return undoStack.size();
    }

    public static int redoCount() {
        return redoStack.size();
    }

    // ============================================================================================
    // canvas

    /** Resets the engine for a new paint screen; with a size, it starts a canvas of it. */
    public static synchronized void init(int w, int h, int layerType) {
        initLayerType = layerType;
        width = 0;
        height = 0;
        layers = new ArrayList<>();
        activeLayer = 0;
        selectedLayers.clear();
        selection = null;
        undoStack.clear();
        redoStack.clear();
        lastStroke = null;
        selectTransforming = false;
        selectMoving = false;
        pasting = false;
        filterPreview = null;
        filePath = null;
        revision++;
        if (w > 0 && h > 0) {
            newCanvas(w, h);
        }
    }

    /** A new canvas of w x h with one layer of the kind initCanvas named, on the background colour. */
    public static synchronized void newCanvas(int w, int h) {
        width = w;
        height = h;
        layers = new ArrayList<>();
        layerCounter = 0;
        folderCounter = 0;
        Layer layer = newLayer(initLayerType);
        if (!checkerBackground) {
            Bitmap background = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            background.eraseColor(defaultBgColor | 0xFF000000);
            layer.bitmap = background;
        }
        layers.add(layer);
        activeLayer = 0;
        selectedLayers.clear();
        selection = null;
        undoStack.clear();
        redoStack.clear();
        changed = false;
        filePath = null;
        revision++;
    }

    private static Layer newLayer(int type) {
        Layer layer = new Layer();
        layer.type = type;
        if (type == LAYER_FOLDER) {
            layer.name = "Folder" + (++folderCounter);
            layer.blend = 0;
        } else {
            layer.name = "Layer" + (++layerCounter);
        }
        return layer;
    }

    /** Records the canvas as it is now for undo, before a change. */
    public static synchronized void pushUndo() {
        undoStack.push(snapshot());
        while (undoStack.size() > MAX_UNDO) {
            undoStack.removeLast();
        }
        redoStack.clear();
    }

    /** Before a change of the canvas: an undo step; the canvas counts as changed. */
    private static void modify() {
        pushUndo();
        changed = true;
        revision++;
    }

    private static State snapshot() {
        State s = new State();
        s.width = width;
        s.height = height;
        s.dpi = dpi;
        s.layers = new ArrayList<>();
        for (Layer l : layers) {
            s.layers.add(l.copy());
        }
        s.activeLayer = activeLayer;
        s.selection = selection == null ? null : new RectF(selection);
        return s;
    }

    private static void restore(State s) {
        width = s.width;
        height = s.height;
        dpi = s.dpi;
        layers = new ArrayList<>();
        for (Layer l : s.layers) {
            layers.add(l.copy());
        }
        activeLayer = Math.min(s.activeLayer, layers.size() - 1);
        selection = s.selection == null ? null : new RectF(s.selection);
        selectedLayers.clear();
        changed = true;
        revision++;
    }

    public static synchronized void undo() {
        if (undoStack.isEmpty()) {
            return;
        }
        redoStack.push(snapshot());
        restore(undoStack.pop());
    }

    public static synchronized void redo() {
        if (redoStack.isEmpty()) {
            return;
        }
        undoStack.push(snapshot());
        restore(redoStack.pop());
    }

    /** An undo step that changes nothing. */
    public static synchronized void pushEmptyUndo() {
        pushUndo();
    }

    /** Changes the canvas size; anchor 0..8 (3 x 3, row by row) is where the old picture stays. */
    public static synchronized void resizeCanvas(int w, int h, int anchor) {
        if (w <= 0 || h <= 0) {
            return;
        }
        modify();
        int dx = (w - width) * (anchor % 3) / 2;
        int dy = (h - height) * (anchor / 3) / 2;
        for (Layer layer : layers) {
            if (layer.bitmap != null) {
                Bitmap moved = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                new Canvas(moved).drawBitmap(layer.bitmap, dx, dy, null);
                layer.bitmap = moved;
            }
            if (layer.text != null) {
                layer.text.x += dx;
                layer.text.y += dy;
            }
            if (layer.material != null) {
                layer.material.offset(dx, dy);
            }
        }
        if (selection != null) {
            selection.offset(dx, dy);
        }
        width = w;
        height = h;
    }

    // ============================================================================================
    // layers

    public static Layer active() {
        if (layers.isEmpty()) {
            return null;
        }
        return layers.get(Math.max(0, Math.min(activeLayer, layers.size() - 1)));
    }

    public static Layer layer(int index) {
        if (index < 0 || index >= layers.size()) {
            return null;
        }
        return layers.get(index);
    }

    /** The lowest index of the layer and, for a folder, its contents. */
    public static int blockStart(int index) {
        int indent = layers.get(index).indent;
        int start = index;
        while (start - 1 >= 0 && layers.get(start - 1).indent > indent) {
            start--;
        }
        return start;
    }

    /** The folder holding the layer, or -1. */
    public static int parentOf(int index) {
        return parentOf(layers, index);
    }

    private static int parentOf(List<Layer> list, int index) {
        int indent = list.get(index).indent;
        for (int i = index + 1; i < list.size(); i++) {
            if (list.get(i).indent < indent) {
                return i;
            }
        }
        return -1;
    }

    /** Whether the layer and every folder holding it are visible. */
    public static boolean shown(int index) {
        return shown(layers, index);
    }

    private static boolean shown(List<Layer> list, int index) {
        for (int i = index; i >= 0; i = parentOf(list, i)) {
            if (!list.get(i).visible) {
                return false;
            }
        }
        return true;
    }

    /** Whether the layer or a folder holding it is locked. */
    public static boolean lockedInTree(int index) {
        for (int i = index; i >= 0; i = parentOf(i)) {
            if (layers.get(i).locked) {
                return true;
            }
        }
        return false;
    }

    /** Adds a layer of the kind above the active one, at its depth, and makes it active. */
    public static synchronized Layer addLayer(int type) {
        if (layers.size() >= MAX_LAYERS) {
            return null;
        }
        modify();
        Layer layer = newLayer(type);
        int at = layers.isEmpty() ? 0 : activeLayer + 1;
        layer.indent = layers.isEmpty() ? 0 : layers.get(activeLayer).indent;
        layers.add(at, layer);
        activeLayer = at;
        selectedLayers.clear();
        return layer;
    }

    /** Adds an 8-bit layer: code -4 a mask, -5 a stencil, otherwise a plain one. */
    public static synchronized void addLayer8(int code) {
        Layer layer = addLayer(LAYER_8BIT);
        if (layer == null) {
            return;
        }
        if (code == -4) {
            layer.maskType = MASK_MASK;
        } else if (code == -5) {
            layer.maskType = MASK_STENCIL;
        }
    }

    public static synchronized void addHalftoneLayer(int shape, int angle, int density, boolean isLine) {
        Layer layer = addLayer(LAYER_8BIT);
        if (layer != null) {
            layer.halftoneShape = shape;
            layer.halftoneAngle = angle;
            layer.halftoneDensity = density;
            layer.halftoneLine = isLine;
        }
    }

    public static synchronized void setHalftone(int shape, int angle, int density, boolean isLine) {
        Layer layer = active();
        if (layer == null) {
            return;
        }
        modify();
        layer = active();
        layer.halftoneShape = shape;
        layer.halftoneAngle = angle;
        layer.halftoneDensity = density;
        layer.halftoneLine = isLine;
    }

    /** Adds a comic panel layer with one frame (two on a spread). */
    public static synchronized void addKoma(boolean spread, int borderWidth, boolean overwrite, boolean callOut) {
        Layer layer = addLayer(LAYER_1BIT);
        if (layer == null) {
            return;
        }
        layer.name = "Koma" + layerCounter;
        layer.koma = new Koma();
        layer.koma.frames = spread ? 2 : 1;
        layer.koma.borderWidth = borderWidth;
        layer.koma.spread = spread;
        layer.koma.overwrite = overwrite;
        layer.koma.callOut = callOut;
    }

    /** Splits the active panel layer's frames into horizontal x vertical frames. */
    public static synchronized void divideFrames(int horizontal, int vertical) {
        Layer layer = active();
        if (layer == null || layer.koma == null) {
            return;
        }
        modify();
        active().koma.frames = Math.max(1, horizontal) * Math.max(1, vertical);
    }

    /** Deletes the active layer (a folder with its contents); the last layer stays. */
    public static synchronized void deleteLayer() {
        if (layers.size() <= 1) {
            return;
        }
        int start = blockStart(activeLayer);
        if (activeLayer - start + 1 >= layers.size()) {
            return;
        }
        modify();
        for (int i = activeLayer; i >= start; i--) {
            layers.remove(i);
        }
        activeLayer = Math.max(0, Math.min(start, layers.size() - 1));
        selectedLayers.clear();
    }

    public static boolean canAdd() {
        return layers.size() < MAX_LAYERS;
    }

    public static boolean canRemove() {
        return !layers.isEmpty() && activeLayer - blockStart(activeLayer) + 1 < layers.size();
    }

    public static boolean canRaise() {
        return !layers.isEmpty() && siblingAbove(activeLayer) >= 0;
    }

    public static boolean canLower() {
        return !layers.isEmpty() && siblingBelow(activeLayer) >= 0;
    }

    /** The next layer up at the same depth in the same folder, or -1. */
    private static int siblingAbove(int index) {
        int indent = layers.get(index).indent;
        for (int j = index + 1; j < layers.size(); j++) {
            int other = layers.get(j).indent;
            if (other < indent) {
                return -1;
            }
            if (other == indent) {
                return j;
            }
        }
        return -1;
    }

    /** The next layer down at the same depth in the same folder, or -1. */
    private static int siblingBelow(int index) {
        int start = blockStart(index);
        if (start == 0) {
            return -1;
        }
        return layers.get(start - 1).indent == layers.get(index).indent ? start - 1 : -1;
    }

    /** Moves the active layer (with a folder's contents) past the next one up or down in its folder. */
    public static synchronized void moveActive(boolean up) {
        int other = up ? (layers.isEmpty() ? -1 : siblingAbove(activeLayer))
                : (layers.isEmpty() ? -1 : siblingBelow(activeLayer));
        if (other < 0) {
            return;
        }
        modify();
        int start = blockStart(activeLayer);
        int length = activeLayer - start + 1;
        List<Layer> block = new ArrayList<>(layers.subList(start, activeLayer + 1));
        layers.subList(start, activeLayer + 1).clear();
        if (up) {
            int at = other - length + 1;
            layers.addAll(at, block);
            activeLayer = at + length - 1;
        } else {
            int at = blockStart(other);
            layers.addAll(at, block);
            activeLayer = at + length - 1;
        }
    }

    public static synchronized void duplicateLayer() {
        Layer layer = active();
        if (layer == null || layers.size() >= MAX_LAYERS) {
            return;
        }
        modify();
        Layer copy = active().copy();
        layers.add(activeLayer + 1, copy);
        activeLayer++;
    }

    /** Empties the active layer's picture. */
    public static synchronized void clearLayer() {
        Layer layer = active();
        if (layer == null) {
            return;
        }
        modify();
        layer = active();
        layer.bitmap = null;
        layer.material = null;
        if (layer.text != null) {
            layer.text.bitmap = null;
        }
    }

    /** Flips the active layer's picture: 1 left to right, 0 top to bottom. */
    public static synchronized void flipLayer(int direction) {
        Layer layer = active();
        if (layer == null || layer.bitmap == null) {
            return;
        }
        modify();
        layer = active();
        Matrix m = new Matrix();
        if (direction == 1) {
            m.setScale(-1, 1);
        } else {
            m.setScale(1, -1);
        }
        layer.bitmap = Bitmap.createBitmap(layer.bitmap, 0, 0, layer.bitmap.getWidth(),
                layer.bitmap.getHeight(), m, false);
    }

    /** Merges the active layer into the one below. */
    public static synchronized void mergeDown() {
        int below = blockStart(activeLayer) - 1;
        Layer layer = active();
        if (layer == null || below < 0 || layer.type == LAYER_FOLDER
                || layers.get(below).type == LAYER_FOLDER || layers.get(below).indent != layer.indent) {
            return;
        }
        modify();
        Layer top = layers.get(activeLayer);
        Layer bottom = layers.get(below);
        Bitmap merged = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(merged);
        drawLayer(canvas, bottom);
        drawLayer(canvas, top);
        bottom.bitmap = merged;
        bottom.text = null;
        bottom.alpha = 255;
        layers.remove(activeLayer);
        activeLayer = below;
    }

    /** Merges the active folder's contents into one colour layer in its place. */
    public static synchronized void mergeFolder() {
        Layer folder = active();
        if (folder == null || folder.type != LAYER_FOLDER) {
            return;
        }
        modify();
        int start = blockStart(activeLayer);
        Layer merged = new Layer();
        merged.name = layers.get(activeLayer).name;
        merged.indent = layers.get(activeLayer).indent;
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        for (int i = start; i < activeLayer; i++) {
            if (shown(i)) {
                drawLayer(canvas, layers.get(i));
            }
        }
        merged.bitmap = picture;
        layers.subList(start, activeLayer + 1).clear();
        layers.add(start, merged);
        activeLayer = start;
    }

    /** Changes the active layer's kind (1-bit, 8-bit, colour); a text layer becomes its picture. */
    public static synchronized void convertLayer(int type) {
        Layer layer = active();
        if (layer == null || layer.type == LAYER_FOLDER) {
            return;
        }
        modify();
        layer = active();
        if (layer.text != null) {
            Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            drawLayerPicture(new Canvas(picture), layer);
            layer.bitmap = picture;
            layer.text = null;
        }
        layer.type = type;
    }

    /** Makes the active layer's effect (halftone, watercolour) part of its picture. */
    public static synchronized void entrenchEffect() {
        Layer layer = active();
        if (layer == null) {
            return;
        }
        modify();
        layer = active();
        layer.halftoneShape = 0;
        layer.effectType = 0;
    }

    /** Makes the active layer's pasted material part of its picture. */
    public static synchronized void mergeMaterial() {
        Layer layer = active();
        if (layer == null) {
            return;
        }
        modify();
        active().material = null;
    }

    /** Puts the chosen layers (or the active one) into a new folder where the topmost one was. */
    public static synchronized void combineInFolder() {
        if (layers.isEmpty() || layers.size() >= MAX_LAYERS) {
            return;
        }
        List<Integer> chosen = chosenLayers();
        modify();
        int top = chosen.get(0);
        int indent = layers.get(top).indent;
        Layer above = layer(top + 1);
        List<Layer> moved = takeBlocks(chosen);
        int at = above == null ? layers.size() : layers.indexOf(above);
        Layer folder = newLayer(LAYER_FOLDER);
        folder.indent = indent;
        int base = minIndent(moved);
        for (Layer l : moved) {
            l.indent = l.indent - base + indent + 1;
        }
        layers.addAll(at, moved);
        layers.add(at + moved.size(), folder);
        activeLayer = at + moved.size();
        selectedLayers.clear();
    }

    /** Moves the chosen layers (or the active one) into the folder; the active layer's new index, or -2. */
    public static synchronized int moveIntoFolder(int folderIndex) {
        Layer folder = layer(folderIndex);
        if (folder == null || folder.type != LAYER_FOLDER) {
            return -2;
        }
        List<Integer> chosen = chosenLayers();
        for (int index : chosen) {
            if (folderIndex <= index && folderIndex >= blockStart(index)) {
                return -2;
            }
        }
        modify();
        Layer target = layers.get(folderIndex);
        Layer activeOne = layers.get(activeLayer);
        List<Layer> moved = takeBlocks(chosen);
        int at = layers.indexOf(target);
        int base = minIndent(moved);
        for (Layer l : moved) {
            l.indent = l.indent - base + target.indent + 1;
        }
        layers.addAll(at, moved);
        activeLayer = Math.max(0, layers.indexOf(activeOne));
        selectedLayers.clear();
        return activeLayer;
    }

    /**
     * Drag and drop in the layer list: the layer target (or the chosen ones, for multi) goes right
     * under the row of dist (inside it when that is an open folder); dist past the top puts it on
     * top. The moved layer's new index, or -2 when a folder would go into itself.
     */
    public static synchronized int moveLayers(int target, int dist, boolean multi) {
        if (layer(target) == null) {
            return -2;
        }
        List<Integer> chosen = multi ? chosenLayers() : new ArrayList<>(java.util.Collections.singletonList(target));
        boolean inChosen = false;
        for (int index : chosen) {
            if (target <= index && target >= blockStart(index)) {
                inChosen = true;
            }
        }
        if (!inChosen) {
            chosen.add(target);
        }
        for (int index : chosen) {
            if (dist < layers.size() && dist <= index && dist >= blockStart(index)) {
                return -2;
            }
        }
        modify();
        Layer moving = layers.get(target);
        Layer activeOne = active();
        Layer anchor = layer(dist);
        List<Layer> moved = takeBlocks(chosen);
        int at;
        int indent;
        if (anchor == null) {
            at = layers.size();
            indent = 0;
        } else if (anchor.type == LAYER_FOLDER && anchor.opened) {
            at = layers.indexOf(anchor);
            indent = anchor.indent + 1;
        } else {
            at = blockStart(layers.indexOf(anchor));
            indent = anchor.indent;
        }
        int base = minIndent(moved);
        for (Layer l : moved) {
            l.indent = l.indent - base + indent;
        }
        layers.addAll(at, moved);
        activeLayer = Math.max(0, layers.indexOf(activeOne));
        selectedLayers.clear();
        return layers.indexOf(moving);
    }

    /** The multi-select's layers with the active one, top first, without ones inside a chosen folder. */
    private static List<Integer> chosenLayers() {
        TreeSet<Integer> all = new TreeSet<>(selectedLayers);
        all.add(activeLayer);
        List<Integer> chosen = new ArrayList<>();
        for (int index : all.descendingSet()) {
            if (index < 0 || index >= layers.size()) {
                continue;
            }
            boolean inside = false;
            for (int other : chosen) {
                if (index < other && index >= blockStart(other)) {
                    inside = true;
                }
            }
            if (!inside) {
                chosen.add(index);
            }
        }
        return chosen;
    }

    /** Takes the layers' blocks out of the stack, keeping their order (bottom first). */
    private static List<Layer> takeBlocks(List<Integer> indices) {
        List<Integer> sorted = new ArrayList<>(indices);
        java.util.Collections.sort(sorted);
        List<Layer> moved = new ArrayList<>();
        for (int index : sorted) {
            moved.addAll(layers.subList(blockStart(index), index + 1));
        }
        List<Layer> rest = new ArrayList<>(layers);
        rest.removeAll(moved);
        layers = rest;
        return moved;
    }

    private static int minIndent(List<Layer> list) {
        int min = Integer.MAX_VALUE;
        for (Layer l : list) {
            min = Math.min(min, l.indent);
        }
        return min == Integer.MAX_VALUE ? 0 : min;
    }

    /** Toggles the layer in the multi-select. */
    public static synchronized void toggleSelected(int index) {
        if (!selectedLayers.remove(index)) {
            selectedLayers.add(index);
        }
    }

    public static synchronized int[] selectedLayerArray() {
        int[] result = new int[selectedLayers.size()];
        int i = 0;
        for (int index : selectedLayers) {
            result[i++] = index;
        }
        return result;
    }

    public static synchronized void setActiveLayer(int index) {
        if (index >= 0 && index < layers.size()) {
            activeLayer = index;
            selectedLayers.clear();
        }
    }

    /** Changes a setting of the layer at index, as one undo step. */
    public static synchronized Layer changeLayer(int index) {
        if (layer(index) == null) {
            return null;
        }
        modify();
        return layers.get(index);
    }

    // ============================================================================================
    // clipboard and whole-canvas commands

    /** The picture last copied or cut and where it was on the canvas. */
    public static Bitmap clipboard;
    public static int clipboardX;
    public static int clipboardY;

    /** The area the clipboard commands work on: the selection on the canvas, or the whole canvas. */
    private static android.graphics.Rect workArea() {
        android.graphics.Rect all = new android.graphics.Rect(0, 0, width, height);
        if (selection == null || selectionInverted) {
            return all;
        }
        android.graphics.Rect area = new android.graphics.Rect();
        selection.roundOut(area);
        return area.intersect(all) ? area : null;
    }

    /** Copies the active layer's picture in the selection. */
    public static synchronized void copy() {
        Layer layer = active();
        android.graphics.Rect area = workArea();
        if (layer == null || area == null || area.isEmpty()) {
            return;
        }
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawLayerPicture(new Canvas(picture), layer);
        clipboard = Bitmap.createBitmap(picture, area.left, area.top, area.width(), area.height());
        clipboardX = area.left;
        clipboardY = area.top;
    }

    /** Copies, then clears the active layer's picture in the selection. */
    public static synchronized void cut() {
        Layer layer = active();
        android.graphics.Rect area = workArea();
        if (layer == null || area == null || area.isEmpty()) {
            return;
        }
        copy();
        modify();
        layer = active();
        if (layer.bitmap != null) {
            Bitmap cleared = layer.bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Paint clear = new Paint();
            clear.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR));
            new Canvas(cleared).drawRect(area, clear);
            layer.bitmap = cleared;
        }
    }

    /** Pastes the clipboard as a new layer where it was copied from. */
    public static synchronized void paste() {
        if (clipboard == null || width <= 0 || height <= 0) {
            return;
        }
        Layer layer = addLayer(LAYER_COLOR);
        if (layer == null) {
            return;
        }
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(picture).drawBitmap(clipboard, clipboardX, clipboardY, null);
        layer.bitmap = picture;
    }

    /** Adds a colour layer with the material's picture in the middle of the canvas. */
    public static synchronized void addMaterialLayer(Bitmap material, String path) {
        if (material == null || width <= 0 || height <= 0) {
            return;
        }
        Layer layer = addLayer(LAYER_COLOR);
        if (layer == null) {
            return;
        }
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        float left = (width - material.getWidth()) / 2f;
        float top = (height - material.getHeight()) / 2f;
        new Canvas(picture).drawBitmap(material, left, top, null);
        layer.bitmap = picture;
        layer.material = new RectF(left, top, left + material.getWidth(), top + material.getHeight());
        identity = path;
    }

    /** The fill tool's material (a pattern, or a tone) and its file. */
    public static Bitmap fillMaterial;
    public static String fillMaterialPath;
    public static boolean fillMaterialTone;

    /** Turns the whole canvas by 90 or -90 degrees (clockwise for positive). */
    public static synchronized void rotateCanvas(int degrees) {
        if (width <= 0 || height <= 0 || degrees % 90 != 0) {
            return;
        }
        modify();
        Matrix m = new Matrix();
        m.setRotate(degrees);
        boolean swap = (degrees / 90) % 2 != 0;
        int newWidth = swap ? height : width;
        int newHeight = swap ? width : height;
        for (Layer layer : layers) {
            if (layer.bitmap != null) {
                layer.bitmap = Bitmap.createBitmap(layer.bitmap, 0, 0, layer.bitmap.getWidth(),
                        layer.bitmap.getHeight(), m, false);
            }
            if (layer.text != null) {
                float[] p = turn(layer.text.x, layer.text.y, degrees);
                layer.text.x = (int) p[0];
                layer.text.y = (int) p[1];
            }
            layer.material = null;
        }
        selection = null;
        width = newWidth;
        height = newHeight;
    }

    /** A point of the canvas after turning it by degrees (a multiple of 90). */
    private static float[] turn(float x, float y, int degrees) {
        int quarter = ((degrees / 90) % 4 + 4) % 4;
        switch (quarter) {
            case 1:
                return new float[]{height - y, x};
            case 2:
                return new float[]{width - x, height - y};
            case 3:
                return new float[]{y, width - x};
            default:
                return new float[]{x, y};
        }
    }

    /** Flips the whole canvas left to right. */
    public static synchronized void flipCanvas() {
        if (width <= 0 || height <= 0) {
            return;
        }
        modify();
        Matrix m = new Matrix();
        m.setScale(-1, 1);
        for (Layer layer : layers) {
            if (layer.bitmap != null) {
                layer.bitmap = Bitmap.createBitmap(layer.bitmap, 0, 0, layer.bitmap.getWidth(),
                        layer.bitmap.getHeight(), m, false);
            }
            if (layer.text != null) {
                layer.text.x = width - layer.text.x;
            }
            layer.material = null;
        }
        if (selection != null) {
            selection = new RectF(width - selection.right, selection.top, width - selection.left, selection.bottom);
        }
    }

    /** Cuts the canvas down to the selection. */
    public static synchronized void trimCanvas() {
        android.graphics.Rect area = selection == null ? null : workArea();
        if (area == null || area.isEmpty()) {
            return;
        }
        modify();
        for (Layer layer : layers) {
            if (layer.bitmap != null) {
                layer.bitmap = Bitmap.createBitmap(layer.bitmap, area.left, area.top, area.width(), area.height());
            }
            if (layer.text != null) {
                layer.text.x -= area.left;
                layer.text.y -= area.top;
            }
            if (layer.material != null) {
                layer.material.offset(-area.left, -area.top);
            }
        }
        width = area.width();
        height = area.height();
        selection = null;
        selectionInverted = false;
    }

    /** Whether the selection is everything outside the selection rectangle. */
    public static boolean selectionInverted;

    public static synchronized void selectAll() {
        if (width <= 0 || height <= 0) {
            return;
        }
        modify();
        selection = new RectF(0, 0, width, height);
        selectionInverted = false;
    }

    public static synchronized void selectInverse() {
        if (width <= 0 || height <= 0) {
            return;
        }
        modify();
        if (selection == null) {
            selection = new RectF(0, 0, width, height);
            selectionInverted = false;
        } else {
            selectionInverted = !selectionInverted;
        }
    }

    public static synchronized void clearSelection() {
        selection = null;
        selectionInverted = false;
    }

    /** Selects the drawn (not transparent) part of the active layer. */
    public static synchronized void selectDrawArea() {
        Layer layer = active();
        if (layer == null || width <= 0 || height <= 0) {
            return;
        }
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawLayerPicture(new Canvas(picture), layer);
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if ((pixels[y * width + x] >>> 24) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        modify();
        selection = right < 0 ? null : new RectF(left, top, right + 1, bottom + 1);
        selectionInverted = false;
    }

    // ============================================================================================
    // text

    /** Sets the active text layer's text and its picture (rendered by the app's server). */
    public static synchronized void setText(Bitmap picture, String[] lines, int textColor, int align,
                                            boolean bold, boolean italic, boolean vertical, boolean antiAlias,
                                            double size, double charMargin, double lineMargin, String font,
                                            int edgeColor, int edgeWidth, double rotate, boolean edgeRound) {
        Layer layer = active();
        if (layer == null || layer.type != LAYER_TEXT) {
            return;
        }
        modify();
        layer = active();
        TextState text = layer.text == null ? new TextState() : layer.text;
        if (layer.text == null) {
            text.x = textOffsetX;
            text.y = textOffsetY;
        }
        text.lines = lines == null ? new String[0] : lines.clone();
        text.color = textColor;
        text.align = align;
        text.bold = bold;
        text.italic = italic;
        text.vertical = vertical;
        text.antiAlias = antiAlias;
        text.size = size;
        text.charMargin = charMargin;
        text.lineMargin = lineMargin;
        text.font = font;
        text.edgeColor = edgeColor;
        text.edgeWidth = edgeWidth;
        text.rotate = rotate;
        text.edgeRound = edgeRound;
        text.bitmap = picture;
        layer.text = text;
    }

    /** The active text layer's text, or the settings a new one starts with. */
    public static TextState text() {
        Layer layer = active();
        return layer != null && layer.text != null ? layer.text : new TextState();
    }

    /** The active text layer's text position on the canvas and its bottom right corner. */
    public static int[] textOffset(boolean rightBottom) {
        Layer layer = active();
        if (layer == null || layer.text == null) {
            return new int[]{textOffsetX, textOffsetY};
        }
        TextState t = layer.text;
        if (!rightBottom) {
            return new int[]{t.x, t.y};
        }
        int w = t.bitmap == null ? 0 : t.bitmap.getWidth();
        int h = t.bitmap == null ? 0 : t.bitmap.getHeight();
        return new int[]{t.x + w, t.y + h};
    }

    // ============================================================================================
    // the view

    public static synchronized void setViewSize(int w, int h) {
        viewWidth = w;
        viewHeight = h;
    }

    /** Fits the canvas (as turned) into the view, centred. */
    public static synchronized void zoomFit() {
        panX = 0;
        panY = 0;
        if (width <= 0 || height <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        double cos = Math.abs(Math.cos(rotation));
        double sin = Math.abs(Math.sin(rotation));
        double w = width * cos + height * sin;
        double h = width * sin + height * cos;
        zoom = (float) Math.min(viewWidth / w, viewHeight / h);
    }

    /** A two-finger gesture: zoom by scale and turn by rad, about the canvas centre. */
    public static synchronized void transformView(float rad, float scale) {
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom * scale));
        rotation = mirror ? rotation + rad : rotation - rad;
    }

    public static synchronized void moveView(float dx, float dy) {
        panX += dx;
        panY += dy;
    }

    public static synchronized void clearRotationAndMirror() {
        rotation = 0;
        mirror = false;
    }

    /** The angle the picture shows turned by on screen, in radians (clockwise). */
    private static double screenAngle() {
        return mirror ? rotation : -rotation;
    }

    /** A point of the canvas to the view. */
    public static float[] imageToClient(float x, float y) {
        double dx = (x - width / 2.0) * zoom;
        double dy = (y - height / 2.0) * zoom;
        if (mirror) {
            dx = -dx;
        }
        double a = screenAngle();
        double cx = viewWidth / 2.0 + panX + dx * Math.cos(a) - dy * Math.sin(a);
        double cy = viewHeight / 2.0 + panY + dx * Math.sin(a) + dy * Math.cos(a);
        return new float[]{(float) cx, (float) cy};
    }

    /** A point of the view to the canvas. */
    public static float[] clientToImage(float x, float y) {
        double rx = x - viewWidth / 2.0 - panX;
        double ry = y - viewHeight / 2.0 - panY;
        double a = -screenAngle();
        double dx = rx * Math.cos(a) - ry * Math.sin(a);
        double dy = rx * Math.sin(a) + ry * Math.cos(a);
        if (mirror) {
            dx = -dx;
        }
        return new float[]{(float) (dx / zoom + width / 2.0), (float) (dy / zoom + height / 2.0)};
    }

    /** A distance in the view to the canvas. */
    public static float[] clientToImageDelta(float dx, float dy) {
        float[] a = clientToImage(0, 0);
        float[] b = clientToImage(dx, dy);
        return new float[]{b[0] - a[0], b[1] - a[1]};
    }

    private static Matrix viewMatrix() {
        Matrix m = new Matrix();
        m.postTranslate(-width / 2f, -height / 2f);
        if (mirror) {
            m.postScale(-1, 1);
        }
        m.postScale(zoom, zoom);
        m.postRotate((float) Math.toDegrees(screenAngle()));
        m.postTranslate(viewWidth / 2f + panX, viewHeight / 2f + panY);
        return m;
    }

    /** Shows the canvas in the view's bitmap as the view stands. */
    public static synchronized void paint(Bitmap target) {
        if (target == null || target.isRecycled()) {
            return;
        }
        Canvas canvas = new Canvas(target);
        canvas.drawColor(VIEW_BACKGROUND);
        if (width <= 0 || height <= 0) {
            return;
        }
        Matrix m = viewMatrix();
        canvas.save();
        canvas.concat(m);
        Paint paper = new Paint();
        paper.setColor(0xFFFFFFFF);
        canvas.drawRect(0, 0, width, height, paper);
        canvas.restore();
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(composite(), m, paint);
        if (pasting && materialImage != null) {
            Matrix pm = pasteMatrix();
            pm.postConcat(m);
            canvas.drawBitmap(materialImage, pm, paint);
        }
    }

    /** The size of a view cache of at most cw x ch holding the whole canvas, and its scale. */
    public static float[] viewCacheSize(int cw, int ch) {
        if (width <= 0 || height <= 0) {
            return new float[]{1, 1, 1};
        }
        float scale = Math.min((float) cw / width, (float) ch / height);
        return new float[]{Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), scale};
    }

    /** Draws the whole canvas, on white, into bitmap (sized by viewCacheSize). */
    public static synchronized void drawScaled(Bitmap target, boolean onWhite) {
        if (target == null) {
            return;
        }
        Canvas canvas = new Canvas(target);
        if (onWhite) {
            canvas.drawColor(0xFFFFFFFF);
        } else {
            target.eraseColor(0);
        }
        if (width > 0 && height > 0) {
            canvas.drawBitmap(composite(), null,
                    new android.graphics.Rect(0, 0, target.getWidth(), target.getHeight()),
                    new Paint(Paint.FILTER_BITMAP_FLAG));
        }
    }

    /** The colour {r, g, b} shown at a point of the view; the current colour off the canvas. */
    public static synchronized int[] pickColor(float x, float y) {
        float[] p = clientToImage(x, y);
        int px = (int) Math.floor(p[0]);
        int py = (int) Math.floor(p[1]);
        int c = color;
        if (px >= 0 && py >= 0 && px < width && py < height) {
            int pixel = composite().getPixel(px, py);
            int a = pixel >>> 24;
            // over the white paper
            int r = (((pixel >> 16) & 0xFF) * a + 255 * (255 - a)) / 255;
            int g = (((pixel >> 8) & 0xFF) * a + 255 * (255 - a)) / 255;
            int b = ((pixel & 0xFF) * a + 255 * (255 - a)) / 255;
            c = 0xFF000000 | (r << 16) | (g << 8) | b;
        }
        return new int[]{(c >> 16) & 0xFF, (c >> 8) & 0xFF, c & 0xFF};
    }

    // ============================================================================================
    // the picture

    /** The visible layers put together (draft layers too), transparent where nothing is. */
    public static synchronized Bitmap composite() {
        if (compositeCache != null && compositeRevision == revision
                && compositeCache.getWidth() == Math.max(1, width) && compositeCache.getHeight() == Math.max(1, height)) {
            return compositeCache;
        }
        compositeCache = picture(true);
        compositeRevision = revision;
        return compositeCache;
    }

    /** The visible layers put together; withDrafts false leaves draft layers out (output). */
    public static synchronized Bitmap picture(boolean withDrafts) {
        return picture(layers, width, height, withDrafts);
    }

    private static Bitmap picture(List<Layer> list, int w, int h, boolean withDrafts) {
        Bitmap out = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        for (int i = 0; i < list.size(); i++) {
            Layer layer = list.get(i);
            if (layer.type == LAYER_FOLDER || !shown(list, i) || (!withDrafts && layer.draft)) {
                continue;
            }
            drawLayer(canvas, layer);
        }
        return out;
    }

    private static void drawLayer(Canvas canvas, Layer layer) {
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(layer.alpha);
        if (layer.bitmap != null) {
            canvas.drawBitmap(layer.bitmap, 0, 0, paint);
        }
        if (layer.text != null && layer.text.bitmap != null) {
            canvas.save();
            canvas.rotate((float) Math.toDegrees(layer.text.rotate), layer.text.x, layer.text.y);
            canvas.drawBitmap(layer.text.bitmap, layer.text.x, layer.text.y, paint);
            canvas.restore();
        }
    }

    private static void drawLayerPicture(Canvas canvas, Layer layer) {
        int alpha = layer.alpha;
        layer.alpha = 255;
        drawLayer(canvas, layer);
        layer.alpha = alpha;
    }

    /** The picture on white unless transparent; null without a canvas. */
    public static synchronized Bitmap output(boolean transparent) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap picture = picture(false);
        if (transparent) {
            return picture;
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(0xFFFFFFFF);
        canvas.drawBitmap(picture, 0, 0, null);
        return out;
    }

    /** Draws the picture into bitmap (canvas-sized, or scaled to it). */
    public static synchronized void rasterize(Bitmap target, boolean transparent) {
        Bitmap out = output(transparent);
        if (target == null || out == null) {
            return;
        }
        target.eraseColor(0);
        new Canvas(target).drawBitmap(out, null,
                new android.graphics.Rect(0, 0, target.getWidth(), target.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
    }

    /** The size of the active layer's thumbnail (at most 128 on its longer side). */
    public static int[] activeThumbSize() {
        if (width <= 0 || height <= 0) {
            return new int[]{1, 1};
        }
        float scale = Math.min(1f, 128f / Math.max(width, height));
        return new int[]{Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale))};
    }

    /** Draws the active layer's picture into bitmap, scaled to it. */
    public static synchronized void drawActiveThumb(Bitmap target) {
        Layer layer = active();
        if (target == null || layer == null || width <= 0 || height <= 0) {
            return;
        }
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawLayerPicture(new Canvas(picture), layer);
        target.eraseColor(0);
        new Canvas(target).drawBitmap(picture, null,
                new android.graphics.Rect(0, 0, target.getWidth(), target.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
    }

    /** Takes bitmap as a one-layer canvas of its size; path is the file it came from, if any. */
    public static synchronized void open(Bitmap bitmap, String path) {
        width = 0;
        height = 0;
        layers = new ArrayList<>();
        if (bitmap != null) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            layerCounter = 0;
            folderCounter = 0;
            Layer layer = newLayer(LAYER_COLOR);
            layer.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            layers.add(layer);
        }
        afterOpen(path);
    }

    private static void afterOpen(String path) {
        activeLayer = Math.max(0, layers.size() - 1);
        selectedLayers.clear();
        selection = null;
        undoStack.clear();
        redoStack.clear();
        changed = false;
        filePath = path;
        revision++;
    }

    // ============================================================================================
    // strokes

    /**
     * A touch begins at a point of the view. An open stroke (a polygon's next vertex) goes on
     * while the tool is the same. Tools other than selection draw nothing on a hidden or locked
     * active layer.
     */
    public static synchronized void touchBegin(float x, float y, float pressure) {
        if (tool != TOOL_SELECT && active() != null && (!shown(activeLayer) || lockedInTree(activeLayer))) {
            return;
        }
        float[] p = clientToImage(x, y);
        if (lastStroke == null || lastStroke.ended || lastStroke.tool != tool) {
            Stroke stroke = new Stroke();
            stroke.tool = tool;
            stroke.brushMode = brush.mode;
            stroke.brushDraw = brush.draw;
            stroke.planeFigure = planeFigure;
            stroke.selectMode = selectMode;
            stroke.fillMode = fillMode;
            stroke.shift = shiftDown;
            stroke.control = controlDown;
            stroke.layer = activeLayer;
            lastStroke = stroke;
            strokeCount++;
            selectMoving = tool == TOOL_SELECT && !quickMask && !selectTransforming && selection != null
                    && !shiftDown && !controlDown && selection.contains(p[0], p[1]);
        }
        lastStroke.points.add(new float[]{p[0], p[1], pressure});
        lastStroke.clientPoints.add(new float[]{x, y});
        dirty = true;
    }

    public static synchronized void touchMove(float x, float y, float pressure) {
        if (lastStroke == null || lastStroke.ended) {
            return;
        }
        float[] p = clientToImage(x, y);
        lastStroke.points.add(new float[]{p[0], p[1], pressure});
        lastStroke.clientPoints.add(new float[]{x, y});
    }

    public static synchronized void touchEnd(float x, float y, float pressure) {
        if (lastStroke == null || lastStroke.ended) {
            return;
        }
        float[] p = clientToImage(x, y);
        lastStroke.points.add(new float[]{p[0], p[1], pressure});
        lastStroke.clientPoints.add(new float[]{x, y});
        finishStroke();
    }

    /** Drops the stroke in progress. */
    public static synchronized void cancelStroke() {
        if (lastStroke != null && !lastStroke.ended) {
            lastStroke.ended = true;
            lastStroke.cancelled = true;
        }
        selectMoving = false;
    }

    /** Ends an open stroke (a polygon selection closes). */
    public static synchronized void finishPolygon() {
        if (lastStroke != null && !lastStroke.ended) {
            finishStroke();
        }
    }

    /** A figure given as points on the canvas (polyline, polygon, curve). */
    public static synchronized void fillBrush(double[] xs, double[] ys, int figure, boolean iriNuki) {
        Stroke stroke = new Stroke();
        stroke.tool = tool;
        stroke.brushMode = brush.mode;
        stroke.brushDraw = brush.draw;
        stroke.planeFigure = figure;
        stroke.selectMode = selectMode;
        stroke.fillMode = fillMode;
        stroke.layer = activeLayer;
        int n = Math.min(xs.length, ys.length);
        for (int i = 0; i < n; i++) {
            stroke.points.add(new float[]{(float) xs[i], (float) ys[i], 1f});
            float[] c = imageToClient((float) xs[i], (float) ys[i]);
            stroke.clientPoints.add(c);
        }
        lastStroke = stroke;
        strokeCount++;
        finishStroke();
    }

    /** A stroke ended: what it does to the canvas besides painting (which the stand-in can't). */
    private static void finishStroke() {
        Stroke stroke = lastStroke;
        stroke.ended = true;
        modify();
        float[] first = stroke.points.get(0);
        float[] last = stroke.points.get(stroke.points.size() - 1);
        float dx = last[0] - first[0];
        float dy = last[1] - first[1];
        if (selectTransforming && transformBounds != null) {
            transformBounds.offset(dx, dy);
        } else if (selectMoving) {
            selection.offset(dx, dy);
            selectMoving = false;
        } else if (stroke.tool == TOOL_SELECT) {
            RectF area = stroke.selectMode == SELECT_WAND
                    ? new RectF(0, 0, width, height) : stroke.bounds();
            if (stroke.shift && selection != null) {
                selection.union(area);
            } else if (stroke.control) {
                if (selection != null && area.contains(selection)) {
                    selection = null;
                }
            } else {
                selection = area;
                selectionInverted = false;
            }
        } else if (stroke.tool == TOOL_MOVE) {
            Layer layer = active();
            if (layer != null && layer.bitmap != null) {
                Bitmap moved = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                new Canvas(moved).drawBitmap(layer.bitmap, dx, dy, null);
                layer.bitmap = moved;
            }
            if (layer != null && layer.text != null) {
                layer.text.x += (int) dx;
                layer.text.y += (int) dy;
            }
        } else if (stroke.tool == TOOL_TEXT) {
            Layer layer = active();
            if (layer != null && layer.text != null) {
                layer.text.x += (int) dx;
                layer.text.y += (int) dy;
            }
        }
    }

    // ============================================================================================
    // selection transform and material paste

    public static synchronized void beginSelectTransform(int mode) {
        transformMode = mode;
        selectTransforming = true;
        transformStart = selection != null ? new RectF(selection) : new RectF(0, 0, width, height);
        transformBounds = new RectF(transformStart);
    }

    public static synchronized void resetMeshTransform() {
        if (transformStart != null) {
            transformBounds = new RectF(transformStart);
        }
    }

    public static synchronized void doneSelectTransform() {
        if (!selectTransforming) {
            return;
        }
        selectTransforming = false;
        if (transformBounds != null && !transformBounds.equals(transformStart)) {
            modify();
            float dx = transformBounds.left - transformStart.left;
            float dy = transformBounds.top - transformStart.top;
            Layer layer = active();
            if (layer != null && layer.bitmap != null) {
                Bitmap moved = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                new Canvas(moved).drawBitmap(layer.bitmap, dx, dy, null);
                layer.bitmap = moved;
            }
            if (selection != null) {
                selection = new RectF(transformBounds);
            }
        }
        transformBounds = null;
        transformStart = null;
    }

    public static synchronized void cancelSelectTransform() {
        selectTransforming = false;
        transformBounds = null;
        transformStart = null;
    }

    /** The transformed area's corners in the view, as x, y pairs. */
    public static synchronized int[] transformAnchor() {
        RectF r = transformBounds != null ? transformBounds : new RectF(0, 0, width, height);
        float[][] corners = {{r.left, r.top}, {r.right, r.top}, {r.right, r.bottom}, {r.left, r.bottom}};
        int[] out = new int[8];
        for (int i = 0; i < 4; i++) {
            float[] c = imageToClient(corners[i][0], corners[i][1]);
            out[2 * i] = Math.round(c[0]);
            out[2 * i + 1] = Math.round(c[1]);
        }
        return out;
    }

    public static synchronized void startPaste(int x, int y) {
        if (materialImage == null) {
            return;
        }
        pasting = true;
        pasteX = x;
        pasteY = y;
        pasteZoom = 1;
        pasteRotation = 0;
    }

    /** Where the material being pasted lies on the canvas: zoomed and turned about its centre. */
    private static Matrix pasteMatrix() {
        Matrix pm = new Matrix();
        pm.postTranslate(-materialImage.getWidth() / 2f, -materialImage.getHeight() / 2f);
        pm.postScale((float) pasteZoom, (float) pasteZoom);
        pm.postRotate(pasteRotation);
        pm.postTranslate(pasteX, pasteY);
        return pm;
    }

    public static synchronized void movePaste(float dx, float dy) {
        float[] d = clientToImageDelta(dx, dy);
        pasteX += d[0];
        pasteY += d[1];
    }

    /** Puts the pasted material on the active layer. */
    public static synchronized void finishPaste() {
        Layer layer = active();
        if (!pasting || materialImage == null || layer == null || width <= 0 || height <= 0) {
            pasting = false;
            return;
        }
        modify();
        layer = active();
        Matrix pm = pasteMatrix();
        RectF at = new RectF(0, 0, materialImage.getWidth(), materialImage.getHeight());
        pm.mapRect(at);
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        if (layer.bitmap != null) {
            canvas.drawBitmap(layer.bitmap, 0, 0, null);
        }
        canvas.drawBitmap(materialImage, pm, new Paint(Paint.FILTER_BITMAP_FLAG));
        layer.bitmap = picture;
        layer.material = at;
        pasting = false;
    }

    /** Whether the point of the view is on the layer's pasted material (its settings handle). */
    public static synchronized boolean materialTouched(float x, float y, int index) {
        Layer layer = layer(index);
        float[] p = clientToImage(x, y);
        boolean touched = layer != null && layer.material != null && layer.material.contains(p[0], p[1]);
        pickedMaterialLayer = touched ? layer : null;
        return touched;
    }

    // ============================================================================================
    // snap

    public static synchronized void saveSnap(String name) {
        Snap snap = new Snap();
        snap.name = name;
        snap.mode = snapMode;
        snap.ellipse = snapEllipse.clone();
        snap.para = snapPara.clone();
        snap.radial = snapRadial.clone();
        snap.vanish1 = snapVanish1.clone();
        snap.vanish2 = snapVanish2.clone();
        savedSnaps.add(snap);
    }

    public static synchronized void loadSnap(int index) {
        if (index < 0 || index >= savedSnaps.size()) {
            return;
        }
        Snap snap = savedSnaps.get(index);
        snapMode = snap.mode;
        snapEllipse = snap.ellipse.clone();
        snapPara = snap.para.clone();
        snapRadial = snap.radial.clone();
        snapVanish1 = snap.vanish1.clone();
        snapVanish2 = snap.vanish2.clone();
    }

    /** Puts the snap guides back to their start: centred on the canvas, no snapping. */
    public static synchronized void initSnap() {
        snapMode = 0;
        snapEllipse = new float[]{width / 2f, height / 2f};
        snapRadial = new float[]{width / 2f, height / 2f};
        snapPara = new float[]{0, height / 2f, width, height / 2f};
        snapVanish1 = new float[]{0, height / 2f, width / 2f, height / 2f};
        snapVanish2 = new float[]{width, height / 2f, width / 2f, height / 2f};
    }

    // ============================================================================================
    // brush script and gradient patterns

    /**
     * An option the brush script declares: a line "option NAME MIN MAX DEFAULT" (MAX 1 is an
     * on/off switch); its value is the brush's option of that index once set.
     */
    public static class ScriptOption {
        public String name;
        public int min;
        public int max;
        public int value;
    }

    /** The options of the script file brush.script names. */
    public static List<ScriptOption> scriptOptions() {
        List<ScriptOption> options = new ArrayList<>();
        if (brush.script == null) {
            return options;
        }
        try (java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(
                new FileInputStream(brush.script), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length == 5 && "option".equals(parts[0])) {
                    try {
                        ScriptOption option = new ScriptOption();
                        option.name = parts[1];
                        option.min = Integer.parseInt(parts[2]);
                        option.max = Integer.parseInt(parts[3]);
                        option.value = Integer.parseInt(parts[4]);
                        options.add(option);
                    } catch (NumberFormatException ignored) {
                        // not an option line
                    }
                }
            }
        } catch (IOException e) {
            // no script file: no options
        }
        return options;
    }

    /** Whether the brush script uses a mark point (a line "mark" in it). */
    public static boolean scriptUsesMark() {
        if (brush.script == null) {
            return false;
        }
        try (java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(
                new FileInputStream(brush.script), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                if ("mark".equals(line.trim())) {
                    return true;
                }
            }
        } catch (IOException e) {
            // no script file
        }
        return false;
    }

    /** Draws gradient pattern index into bitmap from its anchors and returns its name. */
    public static String drawGradPattern(Bitmap target, int index) {
        if (index < 0 || index >= gradPatterns.size()) {
            return "";
        }
        try {
            JSONObject pattern = new JSONObject(gradPatterns.get(index));
            JSONArray anchors = pattern.optJSONArray("anchorList");
            if (target != null && anchors != null && anchors.length() > 0) {
                int n = anchors.length();
                int[] colors = new int[Math.max(2, n)];
                float[] positions = new float[Math.max(2, n)];
                for (int i = 0; i < n; i++) {
                    JSONObject anchor = anchors.getJSONObject(i);
                    int argb = (int) anchor.optLong("color", 0xFF000000L);
                    int alpha = (int) Math.round(anchor.optDouble("alpha", 1) * 255);
                    colors[i] = (argb & 0x00FFFFFF) | (alpha << 24);
                    positions[i] = (float) anchor.optDouble("pos", 0);
                }
                if (n == 1) {
                    colors[1] = colors[0];
                    positions[1] = 1;
                }
                Paint paint = new Paint();
                paint.setShader(new LinearGradient(0, 0, target.getWidth(), 0, colors, positions,
                        Shader.TileMode.CLAMP));
                new Canvas(target).drawRect(0, 0, target.getWidth(), target.getHeight(), paint);
            }
            return pattern.optString("name", "");
        } catch (org.json.JSONException e) {
            return "";
        }
    }

    // ============================================================================================
    // filters, fills and curves

    /** A filter is previewed with its parameters (filter mode). */
    public static synchronized void previewFilter(String name, double... params) {
        filterPreview = name;
        filterPreviewParams = params;
    }

    /** A filter is applied to the active layer: recorded as one undo step (the stand-in can't filter). */
    public static synchronized void applyFilter(String name, double... params) {
        if (active() == null) {
            return;
        }
        modify();
        lastFilter = name;
        lastFilterParams = params;
    }

    public static synchronized void endFilterMode() {
        filterPreview = null;
        filterPreviewParams = null;
    }

    /** The selection's border filled (type 0 inside, 1 outside, 2 on the boundary), as one undo step. */
    public static int lastBorderFillType = -1;
    public static int lastBorderFillFront = -1;

    public static synchronized void fillSelectBorder(int type, int front) {
        if (selection == null || active() == null) {
            return;
        }
        modify();
        lastBorderFillType = type;
        lastBorderFillFront = front;
    }

    /**
     * The stroke through the control points (x[i], y[i]) on the canvas: a Catmull-Rom curve, 16
     * points a segment; {xs, ys}.
     */
    public static double[][] curvePoints(double[] x, double[] y) {
        int n = Math.min(x.length, y.length);
        if (n < 2) {
            return new double[][]{java.util.Arrays.copyOf(x, n), java.util.Arrays.copyOf(y, n)};
        }
        final int steps = 16;
        int count = (n - 1) * steps + 1;
        double[] xs = new double[count];
        double[] ys = new double[count];
        int k = 0;
        for (int i = 0; i < n - 1; i++) {
            int i0 = Math.max(0, i - 1);
            int i3 = Math.min(n - 1, i + 2);
            for (int s = 0; s < steps; s++) {
                double t = (double) s / steps;
                xs[k] = catmullRom(x[i0], x[i], x[i + 1], x[i3], t);
                ys[k] = catmullRom(y[i0], y[i], y[i + 1], y[i3], t);
                k++;
            }
        }
        xs[k] = x[n - 1];
        ys[k] = y[n - 1];
        return new double[][]{xs, ys};
    }

    private static double catmullRom(double p0, double p1, double p2, double p3, double t) {
        double t2 = t * t;
        double t3 = t2 * t;
        return 0.5 * (2 * p1 + (-p0 + p2) * t + (2 * p0 - 5 * p1 + 4 * p2 - p3) * t2
                + (-p0 + 3 * p1 - 3 * p2 + p3) * t3);
    }

    /** A length in a unit (0 pixels, 1 cm, 2 mm, 3 inches) at dpi, in whole pixels. */
    public static int pixelSize(double value, int resolution, int unit) {
        double inches;
        switch (unit) {
            case 1:
                inches = value / 2.54;
                break;
            case 2:
                inches = value / 25.4;
                break;
            case 3:
                inches = value;
                break;
            default:
                return (int) Math.round(value);
        }
        return (int) Math.round(inches * resolution);
    }

    // ============================================================================================
    // files

    /** The chunk type of the canvas data in the stand-in's file. */
    private static final byte[] CHUNK = "peLs".getBytes(StandardCharsets.US_ASCII);
    private static final int FORMAT_VERSION = 1;
    private static final byte[] PNG_SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'};

    /** The largest side of an MDP thumbnail. */
    public static final int THUMB_SIZE = 512;

    /** The thumbnail last read by readThumbnail, or null. */
    public static Bitmap thumbnail;

    /** Writes the canvas to path in the stand-in's format; whether the file was written. */
    public static synchronized boolean save(String path, boolean withThumbnail) {
        if (width <= 0 || height <= 0 || layers.isEmpty()) {
            return false;
        }
        processing = true;
        try {
            Bitmap outer = withThumbnail ? output(true) : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            byte[] png = toPng(outer);
            byte[] data = canvasData();
            // the PNG's last chunk is IEND (12 bytes); the canvas chunk goes before it
            int iend = png.length - 12;
            try (FileOutputStream out = new FileOutputStream(path)) {
                out.write(png, 0, iend);
                writeChunk(out, CHUNK, data);
                out.write(png, iend, 12);
            }
            filePath = path;
            changed = false;
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            processing = false;
        }
    }

    /** Writes the canvas to path with the thumbnail (the whole picture). */
    public static boolean save(String path) {
        return save(path, true);
    }

    private static byte[] toPng(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return bytes.toByteArray();
    }

    private static void writeChunk(java.io.OutputStream out, byte[] type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        d.write(type);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(type);
        crc.update(data);
        d.writeInt((int) crc.getValue());
        d.flush();
    }

    private static byte[] canvasData() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(FORMAT_VERSION);
        out.writeInt(width);
        out.writeInt(height);
        out.writeInt(dpi);
        out.writeInt(activeLayer);
        out.writeUTF(artworkType == null ? "" : artworkType);
        out.writeInt(artworkId);
        out.writeInt(artworkParentId);
        out.writeInt(artworkX);
        out.writeInt(artworkY);
        out.writeBoolean(comicGuideVisible);
        out.writeDouble(comicGuideOutside[0]);
        out.writeDouble(comicGuideOutside[1]);
        out.writeDouble(comicGuideInside[0]);
        out.writeDouble(comicGuideInside[1]);
        out.writeDouble(comicGuideNuritashi);
        out.writeDouble(comicGuideSpineWidth);
        out.writeInt(comicGuideDpi);
        out.writeInt(comicGuideMode);
        out.writeBoolean(comicGuideSpread);
        out.writeInt(layers.size());
        for (Layer l : layers) {
            out.writeUTF(l.name);
            out.writeInt(l.type);
            out.writeInt(l.maskType);
            out.writeBoolean(l.visible);
            out.writeBoolean(l.locked);
            out.writeBoolean(l.lockAlpha);
            out.writeBoolean(l.clipping);
            out.writeBoolean(l.draft);
            out.writeBoolean(l.opened);
            out.writeInt(l.alpha);
            out.writeInt(l.blend);
            out.writeInt(l.color);
            out.writeInt(l.indent);
            out.writeInt(l.halftoneShape);
            out.writeInt(l.halftoneAngle);
            out.writeInt(l.halftoneDensity);
            out.writeBoolean(l.halftoneLine);
            out.writeInt(l.halftoneDensityType);
            out.writeInt(l.halftoneDensityValue);
            out.writeInt(l.effectType);
            out.writeInt(l.effectPx);
            out.writeInt(l.effectAlpha);
            out.writeBoolean(l.koma != null);
            if (l.koma != null) {
                out.writeInt(l.koma.frames);
                out.writeInt(l.koma.borderWidth);
                out.writeBoolean(l.koma.spread);
                out.writeBoolean(l.koma.overwrite);
                out.writeBoolean(l.koma.callOut);
            }
            out.writeBoolean(l.text != null);
            if (l.text != null) {
                TextState t = l.text;
                out.writeInt(t.lines.length);
                for (String line : t.lines) {
                    out.writeUTF(line);
                }
                out.writeInt(t.color);
                out.writeInt(t.align);
                out.writeBoolean(t.bold);
                out.writeBoolean(t.italic);
                out.writeBoolean(t.vertical);
                out.writeBoolean(t.antiAlias);
                out.writeDouble(t.size);
                out.writeDouble(t.charMargin);
                out.writeDouble(t.lineMargin);
                out.writeUTF(t.font == null ? "" : t.font);
                out.writeInt(t.edgeColor);
                out.writeInt(t.edgeWidth);
                out.writeDouble(t.rotate);
                out.writeBoolean(t.edgeRound);
                out.writeInt(t.x);
                out.writeInt(t.y);
                writeBitmap(out, t.bitmap);
            }
            writeBitmap(out, l.bitmap);
        }
        out.flush();
        return bytes.toByteArray();
    }

    private static void writeBitmap(DataOutputStream out, Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            out.writeInt(0);
            return;
        }
        byte[] png = toPng(bitmap);
        out.writeInt(png.length);
        out.write(png);
    }

    private static Bitmap readBitmap(DataInputStream in) throws IOException {
        int length = in.readInt();
        if (length <= 0) {
            return null;
        }
        byte[] png = new byte[length];
        in.readFully(png);
        return BitmapFactory.decodeByteArray(png, 0, length);
    }

    /** A file read: its canvas chunk (null for a plain picture) and the PNG picture. */
    private static class FileData {
        byte[] canvas;
        byte[] bytes;
    }

    private static FileData readFile(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            FileData file = new FileData();
            file.bytes = bytes.toByteArray();
            file.canvas = findChunk(file.bytes);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] findChunk(byte[] png) {
        if (png.length < 8) {
            return null;
        }
        for (int i = 0; i < 8; i++) {
            if (png[i] != PNG_SIGNATURE[i]) {
                return null;
            }
        }
        int at = 8;
        while (at + 12 <= png.length) {
            int length = ((png[at] & 0xFF) << 24) | ((png[at + 1] & 0xFF) << 16)
                    | ((png[at + 2] & 0xFF) << 8) | (png[at + 3] & 0xFF);
            if (length < 0 || at + 12 + (long) length > png.length) {
                return null;
            }
            boolean match = true;
            for (int i = 0; i < 4; i++) {
                if (png[at + 4 + i] != CHUNK[i]) {
                    match = false;
                }
            }
            if (match) {
                byte[] data = new byte[length];
                System.arraycopy(png, at + 8, data, 0, length);
                return data;
            }
            at += 12 + length;
        }
        return null;
    }

    /** A canvas as read from a file. */
    private static class CanvasFile {
        int width;
        int height;
        int dpi;
        int active;
        String artworkType;
        int artworkId;
        int artworkParentId;
        int artworkX;
        int artworkY;
        boolean guide;
        double[] outside;
        double[] inside;
        double nuritashi;
        double spine;
        int guideDpi;
        int guideMode;
        boolean spread;
        List<Layer> layers;
    }

    /** The canvas data of a file, or null when it can't be read. */
    private static CanvasFile parseCanvas(byte[] data) {
        try (DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(data))) {
            if (in.readInt() != FORMAT_VERSION) {
                return null;
            }
            int w = in.readInt();
            int h = in.readInt();
            int d = in.readInt();
            int active = in.readInt();
            String type = in.readUTF();
            int id = in.readInt();
            int parentId = in.readInt();
            int ax = in.readInt();
            int ay = in.readInt();
            boolean guide = in.readBoolean();
            double[] outside = {in.readDouble(), in.readDouble()};
            double[] inside = {in.readDouble(), in.readDouble()};
            double nuritashi = in.readDouble();
            double spine = in.readDouble();
            int guideDpi = in.readInt();
            int guideMode = in.readInt();
            boolean spread = in.readBoolean();
            int count = in.readInt();
            List<Layer> read = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                Layer l = new Layer();
                l.name = in.readUTF();
                l.type = in.readInt();
                l.maskType = in.readInt();
                l.visible = in.readBoolean();
                l.locked = in.readBoolean();
                l.lockAlpha = in.readBoolean();
                l.clipping = in.readBoolean();
                l.draft = in.readBoolean();
                l.opened = in.readBoolean();
                l.alpha = in.readInt();
                l.blend = in.readInt();
                l.color = in.readInt();
                l.indent = in.readInt();
                l.halftoneShape = in.readInt();
                l.halftoneAngle = in.readInt();
                l.halftoneDensity = in.readInt();
                l.halftoneLine = in.readBoolean();
                l.halftoneDensityType = in.readInt();
                l.halftoneDensityValue = in.readInt();
                l.effectType = in.readInt();
                l.effectPx = in.readInt();
                l.effectAlpha = in.readInt();
                if (in.readBoolean()) {
                    l.koma = new Koma();
                    l.koma.frames = in.readInt();
                    l.koma.borderWidth = in.readInt();
                    l.koma.spread = in.readBoolean();
                    l.koma.overwrite = in.readBoolean();
                    l.koma.callOut = in.readBoolean();
                }
                if (in.readBoolean()) {
                    TextState t = new TextState();
                    t.lines = new String[in.readInt()];
                    for (int k = 0; k < t.lines.length; k++) {
                        t.lines[k] = in.readUTF();
                    }
                    t.color = in.readInt();
                    t.align = in.readInt();
                    t.bold = in.readBoolean();
                    t.italic = in.readBoolean();
                    t.vertical = in.readBoolean();
                    t.antiAlias = in.readBoolean();
                    t.size = in.readDouble();
                    t.charMargin = in.readDouble();
                    t.lineMargin = in.readDouble();
                    t.font = in.readUTF();
                    t.edgeColor = in.readInt();
                    t.edgeWidth = in.readInt();
                    t.rotate = in.readDouble();
                    t.edgeRound = in.readBoolean();
                    t.x = in.readInt();
                    t.y = in.readInt();
                    t.bitmap = readBitmap(in);
                    l.text = t;
                }
                l.bitmap = readBitmap(in);
                read.add(l);
            }
            CanvasFile file = new CanvasFile();
            file.width = w;
            file.height = h;
            file.dpi = d;
            file.active = active;
            file.artworkType = type.isEmpty() ? null : type;
            file.artworkId = id;
            file.artworkParentId = parentId;
            file.artworkX = ax;
            file.artworkY = ay;
            file.guide = guide;
            file.outside = outside;
            file.inside = inside;
            file.nuritashi = nuritashi;
            file.spine = spine;
            file.guideDpi = guideDpi;
            file.guideMode = guideMode;
            file.spread = spread;
            file.layers = read;
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /** Takes a canvas read from a file as the canvas in hand. */
    private static void take(CanvasFile file) {
        width = file.width;
        height = file.height;
        dpi = file.dpi;
        layers = file.layers;
        activeLayer = Math.max(0, Math.min(file.active, layers.size() - 1));
        artworkType = file.artworkType;
        artworkId = file.artworkId;
        artworkParentId = file.artworkParentId;
        artworkX = file.artworkX;
        artworkY = file.artworkY;
        comicGuideVisible = file.guide;
        comicGuideOutside = file.outside;
        comicGuideInside = file.inside;
        comicGuideNuritashi = file.nuritashi;
        comicGuideSpineWidth = file.spine;
        comicGuideDpi = file.guideDpi;
        comicGuideMode = file.guideMode;
        comicGuideSpread = file.spread;
        layerCounter = 0;
        folderCounter = 0;
        for (Layer l : layers) {
            if (l.type == LAYER_FOLDER) {
                folderCounter++;
            } else {
                layerCounter++;
            }
        }
    }

    /**
     * Opens the file at path: the stand-in's own file with its layers, or a plain picture as one
     * layer. An unreadable file opens nothing (an empty canvas).
     */
    public static synchronized void openFile(String path) {
        processing = true;
        try {
            FileData file = readFile(path);
            CanvasFile canvas = file == null || file.canvas == null ? null : parseCanvas(file.canvas);
            if (canvas != null) {
                take(canvas);
                afterOpen(path);
                return;
            }
            open(file == null ? null : BitmapFactory.decodeByteArray(file.bytes, 0, file.bytes.length), path);
        } finally {
            processing = false;
        }
    }

    /** Whether the file at path is a canvas with at least one layer (or a plain picture). */
    public static boolean isCanvasFile(String path) {
        FileData file = readFile(path);
        if (file == null) {
            return false;
        }
        if (file.canvas == null) {
            return BitmapFactory.decodeByteArray(file.bytes, 0, file.bytes.length) != null;
        }
        CanvasFile canvas = parseCanvas(file.canvas);
        return canvas != null && canvas.width > 0 && canvas.height > 0 && !canvas.layers.isEmpty();
    }

    /** The whole picture of the file at path (the layers put together), or null when it can't be read. */
    public static Bitmap decode(String path) {
        FileData file = readFile(path);
        if (file == null) {
            return null;
        }
        if (file.canvas == null) {
            return BitmapFactory.decodeByteArray(file.bytes, 0, file.bytes.length);
        }
        CanvasFile canvas = parseCanvas(file.canvas);
        if (canvas == null || canvas.width <= 0 || canvas.height <= 0) {
            return null;
        }
        return picture(canvas.layers, canvas.width, canvas.height, false);
    }

    /**
     * Reads the MDP file at path as a thumbnail at most THUMB_SIZE on its longer side and returns
     * its width and height. An unreadable file gives an empty 1 x 1 thumbnail.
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
            new Canvas(bitmap).drawBitmap(thumbnail, 0, 0, null);
        }
    }

    /** Writes the picture in hand to path as PNG, over white unless transparent. */
    public static boolean savePng(String path, boolean transparent) {
        return export(path, transparent, Bitmap.CompressFormat.PNG);
    }

    /** Writes the picture in hand to path as JPEG (over white). */
    public static boolean saveJpeg(String path) {
        return export(path, false, Bitmap.CompressFormat.JPEG);
    }

    private static boolean export(String path, boolean transparent, Bitmap.CompressFormat format) {
        Bitmap out = output(transparent);
        if (out == null) {
            return false;
        }
        File parent = new File(path).getParentFile();
        if (parent != null && !parent.isDirectory()) {
            return false;
        }
        try (FileOutputStream stream = new FileOutputStream(path)) {
            return out.compress(format, format == Bitmap.CompressFormat.JPEG ? 95 : 100, stream);
        } catch (IOException e) {
            return false;
        }
    }
}
