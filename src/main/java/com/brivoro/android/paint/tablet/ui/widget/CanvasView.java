/*
 * Hosts the painting surface: an opaque ARGB bitmap sized to the view is rendered by static
 * PaintActivity calls, and single-pointer touches go to the Tool picked from the tools list by the
 * current ToolTarget's toolIndex. A second finger starts a view gesture in TouchTracker: a cached
 * image is shown under viewMatrix, each move rebuilds that matrix from the two fingers, and on the
 * last release resetViewTransform commits rotation, zoom and pan to PaintActivity and drops the
 * preview. Quick two- or three-finger taps run undo or redo, an optional long press switches to
 * SPOIT_TOOL, and lifting a stroke can start an auto-backup. needsRepaint is raised whenever the
 * shown image changes, and the selected tool survives instance-state save and restore.
 */
package com.brivoro.android.paint.tablet.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;
import android.widget.Toast;

import app.api.state.AppSession;
import app.cloud.listener.CanvasViewHandler;
import app.paint.core.ToolTarget;
import app.paint.tool.BrushSnapTool;
import app.paint.tool.BrushTool;
import app.paint.tool.CircleTool;
import app.paint.tool.CurveTool;
import app.paint.tool.EyedropperTool;
import app.paint.tool.LassoTool;
import app.paint.tool.LineTool;
import app.paint.tool.StraightLineTool;
import app.paint.tool.LinearGradientTool;
import app.paint.tool.MaterialPasteTool;
import app.paint.tool.MaterialPickerTool;
import app.paint.tool.MoveTool;
import app.paint.tool.NoOpTool;
import app.paint.tool.OvalTool;
import app.paint.tool.OvalFillTool;
import app.paint.tool.OvalSelectTool;
import app.paint.tool.PanTool;
import app.paint.tool.PassiveTool;
import app.paint.tool.PolygonTool;
import app.paint.tool.PolygonFillTool;
import app.paint.tool.PolygonSelectTool;
import app.paint.tool.PolylineTool;
import app.paint.tool.PressureBrushTool;
import app.paint.tool.RectTool;
import app.paint.tool.RoundRectTool;
import app.paint.tool.RoundRectSelectTool;
import app.paint.tool.ScriptMarkTool;
import app.paint.tool.SnapTool;
import app.paint.tool.TextInputTool;
import app.paint.tool.TextTool;
import app.paint.tool.Tool;
import app.paint.tool.TransformTool;
import app.paint.tool.WandTool;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.drive.api.json.resources.enums.Permission;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * キャンバスViewクラス
 */
public class CanvasView extends SurfaceView
        implements SurfaceHolder.Callback {

    // 最終更新時間
    public long lastUpdateTime = 0;

    // 再描画要求
    public boolean needsRepaint = false;

    /**
     * Created in onSizeChanged at the view's size, passed to every PaintActivity drawing call and
     * tool handler, and recycled and nulled in onDetachedFromWindow; touch handling assumes
     * onSizeChanged has already run.
     */
    public Bitmap canvasBitmap;

    /**
     * Display density, read once in the constructor from the resources' display metrics.
     */
    public float density;

    public Timer timer;

    /**
     * Chooses the Tool through its toolIndex and drives the ordinal switches; besides
     * setCurrentTool, only onRestoreInstanceState writes it directly.
     */
    public ToolTarget currentToolType;

    public Tool currentTool;

    /**
     * Indexed by ToolTarget.toolIndex, so the order of the adds in the constructor is the index
     * mapping; inserting or removing an entry shifts every later index.
     */
    public List<Tool> tools;

    public TouchTracker touchTracker;
    public ViewState viewState;
    public Handler handler;
    public TimerTask timerTask;

    /**
     * Every use casts it to CanvasViewHandler to reach paintFragment.
     */
    public CanvasViewListener listener;

    public Paint paint;
    /**
     * Milliseconds: 15 × 60000 = 900000, fifteen minutes; ACTION_UP starts a save once the time
     * since lastSaveTime exceeds it.
     */
    public Long autoBackupInterval = 15 * 60000l;
    public boolean autoBackupEnabled = false;
    public boolean zoomMagnificationEnabled = false;
    public boolean gestureRotate = false;
    /**
     * 2 means an eraser-end touch turned on nSetBrushDraw(1) for this stroke and ACTION_UP must
     * turn it off again; while the value is 1 the eraser switch is not made.
     */
    public int cleannessState = 0;
    /**
     * Boxed and unboxed in the ACTION_UP backup check, so it must be set through setLastSaveTime
     * before autoBackupEnabled becomes true.
     */
    public Long lastSaveTime;
    public boolean brushCursor = false;
    public boolean undoOnTwoFingerTap = true;
    /**
     * Updated on every hover event, whatever its action.
     */
    public float hoverX;
    public float hoverY;
    public boolean hovering = false;

    /**
     * Accumulated view rotation in degrees, updated and normalised by resetViewTransform after
     * each committed gesture.
     */
    public float viewRotation = 0f;
    /**
     * True from the first extra finger of a gesture until resetViewTransform, so the cache is
     * built and the preview matrix set up only once per gesture.
     */
    public boolean transforming = false;
    /**
     * Bitmap shown under viewMatrix during a gesture; reallocated in updateViewCache only when its
     * requested size changes.
     */
    public Bitmap viewCache = null;
    /**
     * PaintActivity zoom divided by the cache's real size, e.g. zoom 2 over a real size of 0.5
     * gives 4, so the cache is drawn at the on-screen scale of the image.
     */
    public float viewScale = 1f;
    /**
     * Maps cache pixels to view coordinates; TouchTracker replaces it on each move through
     * setViewMatrix, and resetViewTransform returns it to identity.
     */
    public Matrix viewMatrix = new Matrix();
    /**
     * Tells getCurrentImageCenter whether to read the image centre from the preview matrix or from
     * PaintActivity.
     */
    public boolean hasViewTransform = false;

    public boolean dropperChangeable = false;
    public LongPressDetector longPressDetector;

    /**
     * Time of the latest extra finger down; 0 marks the gesture as no longer a tap, because the
     * elapsed time since 0 is far beyond the 300 ms window.
     */
    public long lastTouchTime = 0;
    /**
     * Set on a second pointer down and cleared on release or abandonment; while set, onTouchEvent
     * keeps events away from the current tool.
     */
    public boolean multiTouchActive = false;

    /**
     * コンストラクタ
     */
    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setFocusable(true);
        getHolder().addCallback(this);
        // A translucent surface format lets pixels behind the surface show where it is
        // transparent.
        getHolder().setFormat(PixelFormat.TRANSLUCENT);

        // The gesture state must exist before any touch arrives, so it is built before the tools.
        initTouchState();

        tools = new ArrayList<>();
        tools.add(new PressureBrushTool());
        tools.add(new BrushSnapTool());
        tools.add(new MoveTool());
        tools.add(new EyedropperTool());
        tools.add(new RoundRectTool());
        tools.add(new OvalFillTool());
        tools.add(new PolygonFillTool());
        tools.add(new BrushTool());
        tools.add(new LinearGradientTool());
        tools.add(new CircleTool());
        tools.add(new RoundRectSelectTool());
        tools.add(new OvalSelectTool());
        tools.add(new PolygonSelectTool());
        tools.add(new LassoTool());
        tools.add(new WandTool());
        tools.add(new PressureBrushTool());
        tools.add(new BrushSnapTool());
        tools.add(new TransformTool());
        tools.add(new LineTool());
        tools.add(new MaterialPickerTool());
        tools.add(new TextTool(getContext()));
        tools.add(new SnapTool());
        tools.add(new MaterialPasteTool());
        tools.add(new PassiveTool());
        tools.add(new ScriptMarkTool());
        tools.add(new PassiveTool());
        tools.add(new TextInputTool());
        tools.add(new StraightLineTool());
        tools.add(new PolylineTool());
        tools.add(new PolygonTool());
        tools.add(new RectTool());
        tools.add(new OvalTool());
        tools.add(new CurveTool());
        tools.add(new NoOpTool());
        tools.add(new PanTool());

        // No previous tool exists yet, so the first switch in setCurrentTool is skipped; if the
        // call throws NullPointerException, trySetCurrentTool returns false instead of failing
        // construction.
        trySetCurrentTool(ToolTarget.PEN_TOOL);

        paint = new Paint();
        // Stroke-style, anti-aliased paint kept for drawing on the view.
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        density = (float) getDensity();

        longPressDetector = new LongPressDetector();
    }

    /**
     * 現在の回転を使って画像の中心を返す
     */
    private float[] getCurrentImageCenter() {
        // During a gesture the centre of the cache, pushed through viewMatrix, is where the image
        // centre appears in the preview; otherwise PaintActivity converts the image centre to view
        // coordinates.
        if (hasViewTransform) {
            Bitmap bitmap = viewCache;
            float x = 0.5f * bitmap.getWidth();
            float y = 0.5f * bitmap.getHeight();
            return FileUtils.mapPoint(viewMatrix, x, y);
        }

        return PaintActivity.nImageToClientView(
                0.5f * PaintActivity.nWidth(),
                0.5f * PaintActivity.nHeight());
    }

    /**
     * 現在のツールを設定する
     *
     * @param toolType
     */
    private void setCurrentTool(ToolTarget toolType) {
        // 切り替え前のツールに応じて再描画する
        if (this.currentToolType != null) {
            // First switch: repaint when leaving certain tools, chosen by the previous tool's
            // ordinal.
            switch (this.currentToolType.ordinal()) {
                case 0:
                case 1:
                    // For ordinals 0 and 1 the repaint happens only when snap mode is non-zero and
                    // the new tool is none of the four pen or eraser targets.
                    if (!(PaintActivity.nGetSnapMode() == 0
                            || toolType == ToolTarget.SELECT_PEN_TOOL || toolType == ToolTarget.SELECT_ERASER_TOOL
                            || toolType == ToolTarget.PEN_TOOL || toolType == ToolTarget.ERASER_TOOL)) {
                        repaint();
                    }
                    break;
                case 15:
                case 16:
                case 17:
                case 19:
                    repaint();
                    break;

                default:
                    break;
            }
        }

        // 切り替え後のツールに応じて再描画する
        switch (toolType.ordinal()) {
            // Second switch: work needed on entering a tool, chosen by the new tool's ordinal.
            case 0:
            case 1:
                // With snap mode on and a previous tool other than none, transform, control, pen
                // or eraser, the shift and control key-up calls run in order on canvasBitmap
                // before the repaint.
                if (!(PaintActivity.nGetSnapMode() == 0
                        || this.currentToolType == null
                        || this.currentToolType == ToolTarget.TRANSFORM_TOOL
                        || this.currentToolType == ToolTarget.CONTROL_TOOL
                        || this.currentToolType == ToolTarget.PEN_TOOL || this.currentToolType == ToolTarget.ERASER_TOOL)) {
                    PaintActivity.nKeyUpShift(canvasBitmap);
                    PaintActivity.nKeyUpShiftEvent(canvasBitmap);
                    PaintActivity.nKeyUpControl(canvasBitmap);
                    repaint();
                }
                break;
            case 15:
            case 16:
                if (PaintActivity.nSelectExists()) {
                    repaint();
                }
                break;
            case 19:
                repaint();
                break;
            default:
                break;
        }

        // 切り替え先のツールに、元のツールを記録する
        switch (toolType.ordinal()) {
            case 3:
            case 17:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 33:
                Tool preTool = tools.get(toolType.toolIndex);
                // Reading the previous tool's ordinal requires a previous tool; with none this
                // throws NullPointerException, which trySetCurrentTool turns into false.
                switch (this.currentToolType.ordinal()) {
                    case 3:
                    case 17:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 26:
                    case 33:
                        // When moving from one recording tool to another, the older tool's stored
                        // target is passed on, e.g. normal tool A to ordinal 3 stores A, then
                        // ordinal 3 to 17 stores A again rather than 3.
                        preTool.setTool(currentTool.getTool());
                        break;
                    default:
                        preTool.setTool(this.currentToolType);
                        break;
                }
                break;
            default:
                break;
        }
        // Both fields are assigned only after the switches, because the switches compare against
        // the old values; an exception in them leaves the previous tool selected.
        this.currentTool = tools.get(toolType.toolIndex);
        this.currentToolType = toolType;

        // The listener must be a CanvasViewHandler; any other type throws ClassCastException
        // here and in the other casts in this class.
        if (listener != null) {
            // リスナーに通知
            ((CanvasViewHandler) listener).paintFragment.updateBrushShortcut(toolType);
        }
    }

    ///////////////////////////////////////////////////////////////////////
    // Viewにbitmap全体を描画する場合用の処理

    public final void updateViewCache() {
        // キャッシュのサイズを変更する
        final int cachew = 768;
        // Requests a 768 × 768 cache; PaintActivity answers with width, height and the real scale
        // in size[0..2].
        final int cacheh = 768;
        float[] size = PaintActivity.nGetViewCacheSize(cachew, cacheh);
        float realSize = size[2];
        float viewZoom = PaintActivity.nViewZoom();
        viewScale = viewZoom / realSize;

        int w = (int) size[0];
        int h = (int) size[1];
        // The old bitmap is recycled and replaced only when its dimensions differ, so gestures at
        // an unchanged size reuse it.
        if (viewCache == null) {
            viewCache = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        } else if (w != viewCache.getWidth() || h != viewCache.getHeight()) {
            viewCache.recycle();
            viewCache = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        viewCache.setHasAlpha(true);

        // Under TRANSFORM_TOOL the cache is filled by nPaint, otherwise by nGetViewCache;
        // currentToolType must not be null here.
        if (currentToolType.equals(ToolTarget.TRANSFORM_TOOL)) {
            PaintActivity.nPaint(viewCache);
        } else {
            PaintActivity.nGetViewCache(viewCache);
        }
    }

    /**
     * Appends to viewMatrix without resetting it, so it relies on the identity left by
     * resetViewTransform; it follows updateViewCache, which sets viewCache and viewScale.
     */
    public final void applyViewTransform() {
        final Bitmap bitmap = viewCache;

        float scale = viewScale;

        float rot = PaintActivity.nViewRot();
        // Mirroring reverses the sense of rotation, so the angle is negated.
        if (PaintActivity.nInMirror()) {
            rot = -rot;
        }

        // 画像中心座標をcanvasView座標に変換する
        float[] trans = PaintActivity.nImageToClientView(
                0.5f * PaintActivity.nWidth(),
                0.5f * PaintActivity.nHeight());

        // Steps in order: centre the cache on the origin, rotate, scale, then move the centre to
        // the image centre in the view.
        viewMatrix.postTranslate(-0.5f * bitmap.getWidth(), -0.5f * bitmap.getHeight());
        // Radians to degrees with the sign reversed: a rotation of π/2 gives -90.
        viewMatrix.postRotate(-rot * 360 / (2 * (float) Math.PI));
        viewMatrix.postScale(scale, scale);

        // 画像中心と合わせてcanvasViewの中心に配置する
        viewMatrix.postTranslate(0.5f * getWidth() + (trans[0] - 0.5f * getWidth()),
                0.5f * getHeight() + (trans[1] - 0.5f * getHeight()));

        hasViewTransform = true;
    }

    /**
     * TouchTracker and the view share this ViewState, so replacing it here resets both.
     */
    public final void initTouchState() {
        viewState = new ViewState();
        touchTracker = new TouchTracker(viewState);
    }

    /**
     * 2本指ジェスチャによるビュー変形の状態を格納するクラス
     */
    public class ViewState {
        /**
         * Finger positions mapped back through the inverse of viewMatrix, i.e. in the coordinates
         * the matrix is applied to.
         */
        public float[][] points;
        /**
         * viewMatrix as it was when the gesture first recorded points; inverseStartMatrix is its
         * inverse.
         */
        public Matrix startMatrix;
        public Matrix inverseStartMatrix;
        public boolean initialized;

        public ViewState() {
            points = new float[2][2];
            startMatrix = new Matrix();
            inverseStartMatrix = new Matrix();
            initialized = false;
        }

        /**
         * Called when the second finger is paired, or when a new first finger joins a finger still
         * down; re-recording updates only the points.
         */
        public void recordPoints(float x0, float y0, float x1, float y1) {
            Matrix originCanvasMatrix = new Matrix();
            viewMatrix.invert(originCanvasMatrix);

            // 前の状態を計算して保持しておく
            points[0] = FileUtils.mapPoint(originCanvasMatrix, x0, y0);
            points[1] = FileUtils.mapPoint(originCanvasMatrix, x1, y1);

            // まだ一度も複数点のタッチイベントが無い場合のみ変形の初期状態を保持
            if (!initialized) {
                startMatrix.set(viewMatrix);
                inverseStartMatrix.set(originCanvasMatrix);
                initialized = true;
            }
        }

        /**
         * Gives scale, rotation in radians and translation of the change made since the gesture
         * began.
         */
        public float[] getViewParams() {
            if (!initialized) {
                // 変形無し
                return new float[]{1f, 0f, 0f, 0f};
            }

            // viewMatrix × inverse(start) is the transform applied on top of the starting view.
            Matrix thisStep = new Matrix(viewMatrix);
            thisStep.preConcat(inverseStartMatrix);

            float[] v = new float[9];
            thisStep.getValues(v);

            // For a matrix of the form [d −r; r d] the scale is √(r² + d²) and the angle atan2(r,
            // d); d = 0, r = 2 gives scale 2 and angle π/2.
            return new float[]{
                    (float) Math.sqrt(v[3] * v[3] + v[0] * v[0]), // 拡大率
                    (float) Math.atan2(v[3], v[0]), // 回転角（ラジアン）
                    v[2], // X方向の移動量
                    v[5], // Y方向の移動量
            };
        }
    }

    /**
     * Follows up to two pointer ids, with -1 for an empty slot, turns their motion into view
     * matrices and decides whether the touch was a tap.
     */
    public class TouchTracker {
        public ViewState state;
        public int pointerA;
        public int pointerB;
        public PointF startA;
        public PointF startB;

        // 3本目の指がタッチされたか（タップ時はredoとする）
        public boolean gestureStarted = false;

        public TouchTracker(ViewState state) {
            this.state = state;
            startA = new PointF(0, 0);
            startB = new PointF(0, 0);
        }

        /**
         * Always returns true; its effect is on the outer view's fields. An invalid pointer index
         * throws IllegalArgumentException, which onTouchEvent catches.
         */
        public boolean onTouch(MotionEvent event) {
            final int actionMasked = event.getActionMasked();
            final int index = event.getActionIndex();
            final int pointerId = event.getPointerId(index);
            final float x = event.getX(index);
            final float y = event.getY(index);

            switch (actionMasked) {
                // A new touch clears the second slot and sets lastTouchTime to 0, so a
                // single-finger tap can never count as undo.
                case MotionEvent.ACTION_DOWN:
                    pointerA = pointerId;
                    startA = new PointF(x, y);
                    lastTouchTime = 0;
                    pointerB = -1;
                    gestureStarted = false;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    multiTouchActive = true;
                    // Under MATERIAL_TOOL only a warning is shown; the view is not transformed,
                    // though the tap bookkeeping below still runs.
                    if (currentToolType == ToolTarget.MATERIAL_TOOL) {
                        Toast.makeText(getContext().getApplicationContext(),
                                R.string.message_warning_cannot_scale_or_move, Toast.LENGTH_SHORT)
                                .show();
                    } else if (currentToolType != ToolTarget.FILTER_NO_ZOOM_TOOL && currentToolType != ToolTarget.LINEART_TOOL) {
                        // The first finger's touch has already reached the tool, so it is
                        // cancelled in three steps before the cache is captured and the preview
                        // matrix built.
                        if (!transforming) {
                            transforming = true;

                            // 最初に再びtransformに入ったときの処理のみを行う

                            PaintActivity.nCancelBrush(canvasBitmap);
                            PaintActivity.nTouchEnd(canvasBitmap, 0, 0, 0);
                            getCurrentTool().onTouchCancel(canvasBitmap);

                            // 表示用キャッシュ画像を作る
                            updateViewCache();

                            applyViewTransform();
                        }

                        if (listener != null && zoomMagnificationEnabled) {
                            ((CanvasViewHandler) listener).onZoomStart();
                        }
                    }

                    // The tap window is measured from the latest finger down.
                    lastTouchTime = System.currentTimeMillis();

                    // The first slot is empty when the original first finger lifted mid-gesture;
                    // the new finger takes it over.
                    if (pointerA == -1) {
                        // 最初の指を現在の座標に対応づける
                        pointerA = pointerId;
                        startA = new PointF(x, y);

                        // すでに2番目の指が接地しているなら
                        if (pointerB != -1) {
                            int bIndex = event.findPointerIndex(pointerB);
                            state.recordPoints(x, y, event.getX(bIndex), event.getY(bIndex));
                        }
                    } else if (pointerB == -1) {
                        // 2番目の指を現在の座標に対応づける
                        pointerB = pointerId;
                        startB = new PointF(x, y);

                        // このタッチイベントをトリガーとして、仮想のベクトルの初期状態を記録する
                        int aIndex = event.findPointerIndex(pointerA);
                        state.recordPoints(event.getX(aIndex), event.getY(aIndex), x, y);
                    } else if (!gestureStarted) {
                        // 3本目の指が来たとき、3本指のタップとして扱う
                        gestureStarted = true;
                    } else {
                        // それ以上の指が来たとき、タップのジェスチャでないことが確定する
                        lastTouchTime = 0;
                    }

                    break;
                // Lifting a finger only empties its slot; moves are ignored until a new finger
                // fills it.
                case MotionEvent.ACTION_POINTER_UP:
                    // 指がリリースされたらジェスチャ追跡状態を解く
                    if (pointerA == pointerId) {
                        pointerA = -1;
                    } else if (pointerB == pointerId) {
                        pointerB = -1;
                    }

                    break;
                case MotionEvent.ACTION_MOVE:
                    if (pointerA == -1 || pointerB == -1) {
                        // 片方まだタッチされていないとき何もしない
                        break;
                    }

                    float x0 = event.getX(event.findPointerIndex(pointerA));
                    float y0 = event.getY(event.findPointerIndex(pointerA));

                    float x1 = event.getX(event.findPointerIndex(pointerB));
                    float y1 = event.getY(event.findPointerIndex(pointerB));

                    // 2点の華麗なる追跡
                    final float[][] pts = state.points;
                    final double x0p = pts[0][0];
                    final double y0p = pts[0][1];
                    final double x1p = pts[1][0];
                    final double y1p = pts[1][1];

                    // v1 is the recorded finger vector before the view transform and v2 the
                    // current one on screen; d = dot(v1, v2) / |v1|² and rot = cross(v1, v2) /
                    // |v1|² give the similarity [d −rot; rot d] that turns v1 into v2. E.g. v1 =
                    // (10, 0), v2 = (0, 20) gives d = 0, rot = 2: double size, 90°.
                    final double v1x = x0p - x1p;
                    final double v1y = y0p - y1p;
                    // When the recorded points coincide, |v1|² is below 1e-7, the division is
                    // skipped and the matrix stays as it was; the tap-distance check below still
                    // runs.
                    final double epsilon = 0.0000001;
                    final double v1lsq = v1x * v1x + v1y * v1y;
                    if (!(v1lsq < epsilon)) {
                        final double v2x = (double) x0 - x1;
                        final double v2y = (double) y0 - y1;
                        final double rot = (v1x * v2y - v1y * v2x) / v1lsq;
                        final double d = (v1x * v2x + v1y * v2y) / v1lsq;

                        float[] values = new float[9];
                        values[0] = (float) d;
                        values[1] = (float) -rot;
                        // The translation makes the recorded first point land exactly under the
                        // first finger: x0 = d·x0p − rot·y0p + tx gives tx = x0 − d·x0p + rot·y0p,
                        // and likewise for y.
                        values[2] = (float) (rot * y0p + (x0 - d * x0p));
                        values[3] = (float) rot;
                        values[4] = (float) d;
                        values[5] = (float) (y0 - rot * x0p - d * y0p);
                        values[6] = 0;
                        values[7] = 0;
                        values[8] = 1;

                        Matrix matrix = new Matrix();
                        matrix.setValues(values);

                        // 回転させない
                        if (!gestureRotate) {
                            // The change since the start is isolated, its angle undone about the
                            // fingers' midpoint, leftover shear entries 1 and 3 zeroed, and the
                            // start matrix re-applied, so only scale and pan change.
                            matrix.preConcat(state.inverseStartMatrix);
                            matrix.getValues(values);

                            float degrees = (float) Math.toDegrees(Math.atan2(values[3], values[0]));
                            matrix.postRotate(-degrees, (float) (x0 + x1) * 0.5f, (float) (y0 + y1) * 0.5f);

                            matrix.getValues(values);
                            values[1] = values[3] = 0;
                            matrix.setValues(values);

                            matrix.preConcat(state.startMatrix);
                        }
                        // 自由に回転する（90度単位の付近ではスナップする）
                        else {
                            // Here the angle is that of the whole matrix, not of the change since
                            // the start.
                            matrix.getValues(values);

                            float deg = (float) Math.toDegrees(Math.atan2(values[3], values[0]));
                            // mod is the distance to the nearest multiple of 90: 91° gives
                            // floor(136 / 90) = 1 and mod 1, so it snaps to 90°; −89° gives mod 1
                            // and snaps to −90°; 44° gives mod 44 and is left alone.
                            float mod = deg - (float) (Math.floor((deg + 45) / 90) * 90f);
                            if (Math.abs(mod) <= 2) {
                                matrix.postRotate(-mod, (float) (x0 + x1) * 0.5f, (float) (y0 + y1) * 0.5f);
                            }
                        }

                        // 描画用のmatrixを更新する
                        setViewMatrix(matrix);
                    }

                    // 短い間に大きく動いたらタップではないと判定する
                    double thr = 10;
                    double thr2 = thr * thr;
                    double a = Math.pow(startA.x - x0, 2) + Math.pow(startA.y - y0, 2);
                    double b = Math.pow(startB.x - x1, 2) + Math.pow(startB.y - y1, 2);
                    if (a > thr2 || b > thr2) {
                        lastTouchTime = 0;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // The last pointer has lifted, so both slots are cleared.
                    pointerA = pointerB = -1;

                    if (multiTouchActive) {
                        multiTouchActive = false;
                        // The preview is committed only if a multi-touch gesture happened.
                        resetViewTransform();
                    }

                    state.initialized = false;

                    // 0.3秒以内に指が離された場合undo/redoとみなす
                    final long tapInterval = 300; // 300ms
                    // A release within 300 ms of the last extra finger down counts as a tap: two
                    // fingers run undo, a third finger makes it redo.
                    if (System.currentTimeMillis() - lastTouchTime < tapInterval && undoOnTwoFingerTap) {
                        if (!gestureStarted) {
                            undo();
                        } else {
                            redo();
                        }
                    }
                    // タップのジェスチャ処理が済んだのでフラグを解く
                    gestureStarted = false;

            }

            return true;
        }
    }

    /**
     * The pending long press is cancelled before the bitmap is recycled, so its runnable cannot
     * draw into a recycled bitmap.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        longPressDetector.cancelLongPress();
        if (canvasBitmap != null) {
            canvasBitmap.recycle();
            canvasBitmap = null;
        }
    }

    /**
     * Undo
     */
    public void undo() {
        // PaintActivity steps the history back on canvasBitmap and repaint renders the result.
        PaintActivity.nUndo(canvasBitmap);
        repaint();
    }

    /**
     * Redo
     */
    public void redo() {
        PaintActivity.nRedo(canvasBitmap);
        repaint();
    }

    /**
     * キャンバスを再描画する
     */
    public void repaint() {
        // Renders synchronously into canvasBitmap, then raises needsRepaint so the new pixels are
        // shown.
        PaintActivity.nPaint(canvasBitmap);
        needsRepaint = true;
    }

    /**
     * レイヤーパレットを再描画させる
     */
    public void refreshLayerPalette() {
        ((CanvasViewHandler) listener).paintFragment.mLayerPalette.refreshLayers();
    }

    /**
     * 選択しているツールをセットする
     */
    public boolean trySetCurrentTool(ToolTarget toolType) {
        // An exception thrown in the switches leaves both tool fields unchanged; one thrown while
        // notifying the listener comes after they are already updated.
        try {
            setCurrentTool(toolType);
            return true;
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * リスナーを設定する。
     */
    public void setListener(CanvasViewListener listener) {
        this.listener = listener;
    }

    /**
     * 選択範囲パレットで選択されているラジオボタンのオプションIDを返す。
     */
    public int getActiveSelectOptionId() {
        // Requires a listener; with none set the cast chain throws NullPointerException.
        return ((CanvasViewHandler) listener).paintFragment.mToolMenu.getActiveSelectOptionId();
    }

    /**
     * 魔法の杖パレットで選択されているラジオボタンのオプションIDを返す。
     */
    public int getActiveWandOptionId() {
        return ((CanvasViewHandler) listener).paintFragment.mToolMenu.getActiveWandOptionId();
    }

    /**
     * 選択しているツールを取得する
     */
    public Tool getCurrentTool() {
        return currentTool;
    }
    /**
     * 選択しているツールのタイプを取得する
     */
    public ToolTarget getCurrentToolType() {
        return currentToolType;
    }

    public double getDensity() {
        return getResources().getDisplayMetrics().density;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Each size change creates a new opaque bitmap, then resizes, fits the zoom and renders in
        // that order so the first frame matches the new size.
        canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvasBitmap.setHasAlpha(false);
        PaintActivity.nResize(w, h);
        PaintActivity.nZoomFit();
        PaintActivity.nPaint(canvasBitmap);

        // ブラシのスナップ楕円の中心をViewの中心に設定
        PaintActivity.nSetBrushSnapEllipse(w / 2, h / 2);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A new surface has no content, so a repaint is requested.
        needsRepaint = true;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    public void setRotate(boolean rotate) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * 主にマウス由来の未定義イベントの処理
     */
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final int state = event.getButtonState();
            if (state == MotionEvent.BUTTON_STYLUS_PRIMARY) {
                // nop
            } else {
                final int actionIndex = event.getActionIndex();
                final int toolType = event.getToolType(actionIndex);
            }
        }

        return super.onGenericMotionEvent(event);
    }

    /**
     * Position is stored for every hover event; a move requests a redraw, an exit clears hovering,
     * and any other action sets hovering and requests a redraw.
     */
    @Override
    public boolean onHoverEvent(MotionEvent event) {
        hoverX = event.getX();
        hoverY = event.getY();
        if (event.getAction() == MotionEvent.ACTION_HOVER_MOVE) {
            needsRepaint = true;
            return super.onHoverEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
            hovering = false;
            return super.onHoverEvent(event);
        }
        hovering = true;
        needsRepaint = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && event.getButtonState() != MotionEvent.BUTTON_STYLUS_PRIMARY) {
            event.getToolType(event.getActionIndex());
        }
        return super.onHoverEvent(event);
    }

    // ペン専用モードでペン・消しゴム以外のタッチを無視するか
    private boolean shouldSkip(MotionEvent event) {
        // Only the pointer of the current action is checked: with stylusOnlyMode on, a finger
        // returns true, while a stylus or eraser end returns false.
        final int index = event.getActionIndex();
        final int toolType = event.getToolType(index);

        return PaintActivity.stylusOnlyMode
                && !(toolType == MotionEvent.TOOL_TYPE_STYLUS ||
                toolType == MotionEvent.TOOL_TYPE_ERASER);
    }

    /**
     * Schedules a switch to SPOIT_TOOL when a touch stays near its down point; lastEvent holds a
     * copy of the down event to replay to the new tool.
     */
    public class LongPressDetector {
        public Handler handler;
        public MotionEvent lastEvent;
        public float downX;
        public float downY;

        public LongPressDetector() {
            handler = new Handler();
            downX = 0f;
            downY = 0f;
        }

        public void cancelLongPress() {
            handler.removeCallbacks(longPressRunnable);
        }

        /**
         * After a 1000 ms hold, the current stroke is cancelled in the same three steps as a
         * cancel, the tool becomes SPOIT_TOOL, and the stored down event is replayed so the new
         * tool starts at the held point.
         */
        public Runnable longPressRunnable = new Runnable() {
            @Override
            public void run() {
                PaintActivity.nCancelBrush(canvasBitmap);
                PaintActivity.nTouchEnd(canvasBitmap, 0, 0, 0);
                getCurrentTool().onTouchCancel(canvasBitmap);

                // スポイトに切り替え
                trySetCurrentTool(ToolTarget.SPOIT_TOOL);
                currentTool.onTouchDown(canvasBitmap, lastEvent, CanvasView.this);
            }
        };
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean multiTouched;
        // In stylus-only mode a stylus arriving during a two-finger gesture ends the gesture and
        // commits the preview; this event is still consumed, since multiTouched is true.
        boolean willPen = PaintActivity.stylusOnlyMode && multiTouchActive && event.getToolType(event.getActionIndex()) == MotionEvent.TOOL_TYPE_STYLUS;
        if (willPen) {
            // ペンが来たので2本指タッチのジェスチャ状態はキャンセルする。以降のタッチはペンとして扱う
            multiTouchActive = false;
            resetViewTransform();
            touchTracker.state.initialized = false;
            multiTouched = true;
        } else {
            try {
                touchTracker.onTouch(event);
                multiTouched = multiTouchActive;
            } catch (IllegalArgumentException e) {
                if (multiTouchActive) {
                    multiTouchActive = false;
                    resetViewTransform();
                }
                multiTouched = false;
            }
        }

        // While a gesture is active no event reaches the tool and any pending long press is
        // cancelled.
        if (multiTouched) {
            if (dropperChangeable) {
                longPressDetector.cancelLongPress();
            }
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // The long press is scheduled only for touches the tool will see; the event is
                // copied with obtain because the framework recycles the original after dispatch.
                if (dropperChangeable && !shouldSkip(event)) {
                    longPressDetector.handler.postDelayed(longPressDetector.longPressRunnable, 1000);
                    longPressDetector.lastEvent = MotionEvent.obtain(event);
                    longPressDetector.downX = event.getX();
                    longPressDetector.downY = event.getY();
                }

                if (shouldSkip(event)) {
                    return true;
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    final int state = event.getButtonState();
                    // Touching with the stylus primary button held switches to SPOIT_TOOL through
                    // the fragment's canvas view and tints both SPOIT buttons with the accent
                    // colour.
                    if (state == MotionEvent.BUTTON_STYLUS_PRIMARY) {
                        if (listener != null) {
                            CanvasViewHandler fh = (CanvasViewHandler) listener;
                            if (!fh.paintFragment.mCanvasView.getCurrentToolType().equals(ToolTarget.SPOIT_TOOL)) {
                                fh.paintFragment.mCanvasView.trySetCurrentTool(ToolTarget.SPOIT_TOOL);
                                fh.paintFragment.mFloatingMenu.spoitButton.setColorFilter(fh.paintFragment.mFloatingMenu.getResources().getColor(R.color.accent));
                                fh.paintFragment.mCommandMenu.spoilButton.setColorFilter(fh.paintFragment.mCommandMenu.getResources().getColor(R.color.accent));
                            }
                        }
                    } else {
                        final int actionIndex = event.getActionIndex();
                        final int toolType = event.getToolType(actionIndex);
                        // An eraser-end touch turns brush draw mode 1 on for this stroke unless
                        // cleannessState is 1; ACTION_UP turns it off again.
                        if (toolType == MotionEvent.TOOL_TYPE_ERASER && cleannessState != 1) {
                            PaintActivity.nSetBrushDraw(1);
                            cleannessState = 2;
                        }
                    }
                }

                // ツールに応じてレイヤーの状態を確認し、警告を表示する
                switch (getCurrentToolType().ordinal()) {
                    case 2:
                        if (PaintActivity.isActiveLayerInvisible()) {
                            Toast.makeText(getContext(), R.string.message_warning_invisible_layer, Toast.LENGTH_SHORT).show();
                        } else if (PaintActivity.isActiveLayerLocked()) {
                            Toast.makeText(getContext(), R.string.message_warning_locked_layer, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 3:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 21:
                        break;
                    case 20:
                        if (PaintActivity.isActiveLayerLocked()) {
                            Toast.makeText(getContext(), R.string.message_warning_locked_layer, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 18:
                        if (!PaintActivity.nIsKomaExists(PaintActivity.nGetActiveLayer())) {
                            Toast.makeText(getContext(), R.string.message_exists_koma, Toast.LENGTH_SHORT).show();
                        }
                        // fall through
                    case 17:
                        if (PaintActivity.isActiveLayerUnsupported()) {
                            Toast.makeText(getContext(), R.string.message_warning_invalid_layer, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 27:
                    case 28:
                    case 29:
                    case 30:
                    case 31:
                    case 32:
                        if (PaintActivity.isActiveLayerInvalid()) {
                            Toast.makeText(getContext(), R.string.message_warning_invalid_layer, Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        if (PaintActivity.isActiveLayerLocked()) {
                            Toast.makeText(getContext(), R.string.message_warning_locked_layer, Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        if (PaintActivity.isActiveLayerInvisible()) {
                            Toast.makeText(getContext(), R.string.message_warning_invisible_layer, Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        break;
                    default:
                        if (PaintActivity.isActiveLayerInvisible()) {
                            Toast.makeText(getContext(), R.string.message_warning_invisible_layer, Toast.LENGTH_SHORT).show();
                        } else if (PaintActivity.isActiveLayerInvalid()) {
                            Toast.makeText(getContext(), R.string.message_warning_invalid_layer, Toast.LENGTH_SHORT).show();
                        } else if (PaintActivity.isActiveLayerLocked()) {
                            Toast.makeText(getContext(), R.string.message_warning_locked_layer, Toast.LENGTH_SHORT).show();
                        }
                        break;
                }

                currentTool.onTouchDown(canvasBitmap, event, CanvasView.this);

                break;

            case MotionEvent.ACTION_MOVE:
                if (dropperChangeable) {
                    LongPressDetector ld = longPressDetector;
                    float x1 = event.getX();
                    float y1 = event.getY();
                    // The long press is dropped once the pointer moves more than 20 px: 15 px in
                    // each direction gives 225 + 225 = 450 > 400. This check runs before
                    // shouldSkip.
                    double diff = Math.pow(x1 - ld.downX, 2) + Math.pow(y1 - ld.downY, 2);
                    if (diff > Math.pow(20.0, 2)) {
                        longPressDetector.cancelLongPress();
                    }
                }

                if (shouldSkip(event)) {
                    return true;
                }

                currentTool.onTouchMove(canvasBitmap, event, CanvasView.this);

                break;

            case MotionEvent.ACTION_UP:
                if (dropperChangeable) {
                    longPressDetector.cancelLongPress();
                }

                if (shouldSkip(event)) {
                    return true;
                }

                currentTool.onTouchUp(canvasBitmap, event, CanvasView.this);

                // Turns off the draw mode set for an eraser-end stroke after the tool has finished
                // the stroke.
                if (cleannessState == 2) {
                    cleannessState = 0;
                    PaintActivity.nSetBrushDraw(0);
                }
                if (listener != null) {
                    CanvasViewHandler fh = (CanvasViewHandler) listener;
                    fh.paintFragment.mLayerPalette.adapter.notifyDataSetChanged();
                    fh.paintFragment.mAwesomeShortcut.refreshForTool(fh.paintFragment.mCanvasView.getCurrentToolType(), fh.paintFragment.mBrushPalette.getCurrentBrush());
                    // Keeps the snap radio group showing off when PaintActivity reports snap mode
                    // 0.
                    if (PaintActivity.nGetSnapMode() == 0) {
                        fh.paintFragment.mToolMenu.snapGroup.check(R.id.radioButton_snap_off);
                    }
                }

                // E.g. with the default 900000 ms interval and the last save 960000 ms ago the
                // backup starts. A READER permission disables auto-backup and restarts the clock
                // instead of saving, and no save starts while one is running. Requires a listener.
                if ((autoBackupEnabled) && (Long.valueOf(System.currentTimeMillis() - lastSaveTime) > autoBackupInterval)) {
                    CanvasViewHandler fh = (CanvasViewHandler) listener;
                    // 編集権限のチェック
                    final Permission permission = AppSession.instance.artwork.permission;
                    if (Permission.READER.equals(permission)) {
                        fh.paintFragment.mCanvasView.setLastSaveTime(System.currentTimeMillis());
                        fh.paintFragment.mCanvasView.setAutoBackup(false);
                    } else if (!AppSession.instance.isSaving()) {
                        fh.paintFragment.showProgress(R.string.backup_saving);
                        AppSession.instance.save(fh.paintFragment.getActivity().getApplicationContext(), false, null, 0);
                    }
                }

                break;

            case MotionEvent.ACTION_CANCEL:
                // キャンセル
                if (dropperChangeable) {
                    longPressDetector.cancelLongPress();
                }
                // The same three-step cancel as the long press and second-finger paths: cancel the
                // brush, end the touch, then tell the tool.
                PaintActivity.nCancelBrush(canvasBitmap);
                PaintActivity.nTouchEnd(canvasBitmap, 0, 0, 0);
                getCurrentTool().onTouchCancel(canvasBitmap);
                break;

            default:
                break;
        }

        return true;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Reads back the bundle written by onSaveInstanceState; an index missing from INDEX_MAP
        // falls back to PEN_TOOL.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            int index = bundle.getInt("tool_type");
            ToolTarget currentTool = ToolTarget.INDEX_MAP.get(index);
            if (currentTool == null) {
                currentTool = ToolTarget.PEN_TOOL;
            }
            // Setting the field first gives setCurrentTool a non-null previous tool, equal to the
            // new one, so the third switch has a previous tool to read.
            this.currentToolType = currentTool;
            trySetCurrentTool(currentTool);

            // The parent's own state is unwrapped so the superclass receives what it saved.
            state = bundle.getParcelable("instance_state");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instance_state", super.onSaveInstanceState());
        ToolTarget paintToolType;
        // 以下のツールの場合は元のツールのtool_typeを保存する
        if (currentToolType.equals(ToolTarget.SNAP_SETTING_TOOL)
                || currentToolType.equals(ToolTarget.SPOIT_TOOL)
                || currentToolType.equals(ToolTarget.TRANSFORM_TOOL)
                || currentToolType.equals(ToolTarget.MATERIAL_TOOL)
                || currentToolType.equals(ToolTarget.FILTER_TOOL)
                || currentToolType.equals(ToolTarget.FILTER_NO_ZOOM_TOOL)
                || currentToolType.equals(ToolTarget.SCRIPT_BRUSH_MARK_TOOL)
                || currentToolType.equals(ToolTarget.LINEART_TOOL)
                || currentToolType.equals(ToolTarget.ADD_COMMENT_TOOL)) {
            // Temporary tools save the tool they return to, read through getTool, and any
            // selection transform or material paste in progress is cancelled and the canvas
            // repainted.
            paintToolType = getCurrentTool().getTool();
            // 選択範囲の変形と素材の貼り付けをキャンセルする
            PaintActivity.nCancelSelectTransform();
            PaintActivity.nMaterialPasteCancel();
            repaint();
        } else {
            paintToolType = currentToolType;
        }
        // Stored as toolIndex, which onRestoreInstanceState maps back through INDEX_MAP.
        bundle.putInt("tool_type", paintToolType.toolIndex);
        return bundle;
    }

    /**
     * 自動保存の有効値設定
     * @param autoBackupEnabled true有効, false無効
     */
    public void setAutoBackup(boolean autoBackupEnabled) {
        this.autoBackupEnabled = autoBackupEnabled;
    }

    /**
     * 自動保存間隔設定
     * @param autoBackupInterval 間隔
     */
    public void setAutoBackupInterval(Long autoBackupInterval) {
        // Milliseconds, compared in ACTION_UP with the time since lastSaveTime.
        this.autoBackupInterval = autoBackupInterval;
    }

    /**
     * ズーム倍率表示の有効値設定
     * @param zoomMagnificationEnabled true有効, false無効
     */
    public void setZoomMagnification(boolean zoomMagnificationEnabled) {
        this.zoomMagnificationEnabled = zoomMagnificationEnabled;
    }

    /**
     * 画面の回転可否設定
     * @param gestureRotate trueでフリー回転
     */
    public void setGestureRotate(boolean gestureRotate) {
        // True allows free rotation with snapping within 2° of each multiple of 90; false removes
        // rotation from gestures.
        this.gestureRotate = gestureRotate;
    }

    /**
     * ブラシの状態設定
     * @param state 状態
     */
    public void setCleannessState(int state) {
        // 1 stops an eraser-end touch from changing the brush draw mode; 2 marks that ACTION_UP
        // must restore it.
        cleannessState = state;
    }

    /**
     * ブラシカーソルの表示設定
     * @param bool 有効ならtrue
     */
    public void setBrushCursor(boolean bool) {
        brushCursor = bool;
    }

    /**
     * 最終保存時刻設定
     * @param time 時刻
     */
    public void setLastSaveTime(Long time) {
        // Must be set before auto-backup is enabled, since the ACTION_UP check unboxes it.
        lastSaveTime = time;
    }

    /**
     * 二本指タップ時のundo処理を、有効にするかしないかを設定する。
     * @param undoOnTwoFingerTap true有効, false無効
     */
    public void setUndoOnTwoFingerTap(boolean undoOnTwoFingerTap) {
        this.undoOnTwoFingerTap = undoOnTwoFingerTap;
    }

    /**
     * ビュー変形を確定し、表示用の変形をリセットする。
     */
    public void resetViewTransform() {
        ToolTarget t = currentToolType;
        // These tools never start a view transform, so the preview is simply cleared.
        if (t == ToolTarget.MATERIAL_TOOL
                || t == ToolTarget.FILTER_NO_ZOOM_TOOL
                || t == ToolTarget.LINEART_TOOL) {
            viewMatrix.reset();
            hasViewTransform = false;
            needsRepaint = true;
            return;
        }

        // まずビュー変形を確定する
        // テクスチャ描画結果を元にして、ビューの変形行列を計算する
        float[] viewParams = viewState.getViewParams();
        float scale = viewParams[0];
        float rad = viewParams[1];
        float deg = (float) Math.toDegrees(rad);

        float oldImageZoom = PaintActivity.nViewZoom();

        // 新しい回転量と拡大率を反映する
        PaintActivity.nTransformView(canvasBitmap, 0f, 0f, rad, scale);

        float newImageZoom = PaintActivity.nViewZoom();

        // 表示用の変換を消す
        {
            // 拡大率を調節する
            float zoomm = newImageZoom / (oldImageZoom * scale);
            if (zoomm < 1) {
                viewMatrix.postScale(zoomm, zoomm, getWidth() / 2, getHeight() / 2);
            }

            // trans1 is where the image centre appears in the preview and trans2 where
            // PaintActivity now puts it; moving by their difference lines the committed view up
            // with what was shown. This needs viewMatrix before its reset.
            float[] trans1 = getCurrentImageCenter();

            float[] trans2 = PaintActivity.nImageToClientView(
                    0.5f * PaintActivity.nWidth(),
                    0.5f * PaintActivity.nHeight());

            PaintActivity.nViewMove(trans1[0] - trans2[0], trans1[1] - trans2[1]);

            PaintActivity.nPaint(canvasBitmap);

            viewMatrix.reset();
            hasViewTransform = false;
            // Mirroring reverses the sign: viewRotation 10 and a 30° gesture give −20 unmirrored
            // or 40 mirrored, then normalised.
            viewRotation = FileUtils.normalizeAngle(!PaintActivity.nInMirror()
                    ? viewRotation - deg
                    : viewRotation + deg);
        }

        transforming = false;
        needsRepaint = true;

        // With zoom display on, the zoom readout is ended; comments are refreshed after every
        // commit.
        if (listener != null) {
            CanvasViewHandler holder = (CanvasViewHandler) listener;
            if (zoomMagnificationEnabled) {
                holder.onZoomEnd(true);
            }
            holder.paintFragment.refreshCommentsIfNeeded();
        }
    }

    /**
     * 長押しでスポイトに切り替えるかを設定する。
     */
    public void setIsDropperChangable(boolean b) {
        dropperChangeable = b;
    }

    /**
     * 何もしないリスナー。
     */
    public interface CanvasViewListener {
    }

    public final void setViewMatrix(Matrix matrix) {
        // Keeps the given instance without copying; TouchTracker builds a new Matrix for every
        // move.
        viewMatrix = matrix;

        // 変形情報を表示する
        if (listener != null && zoomMagnificationEnabled) {
            // viewMatrix has already been replaced, so the scale here is the new one: zoom 1.5 ×
            // scale 1.2 × 100 = 180, shown as "180 %".
            float[] viewParams = viewState.getViewParams();
            CanvasViewHandler l = (CanvasViewHandler) listener;
            float zoom = PaintActivity.nViewZoom() * viewParams[0] * 100;
            String viewString = (int) zoom + " %";
            TextView statusView = l.paintFragment.mTextViewCircleSeekBarStatus;
            if (statusView != null) {
                statusView.setText(viewString);
            }
        }

        needsRepaint = true;
    }
}
