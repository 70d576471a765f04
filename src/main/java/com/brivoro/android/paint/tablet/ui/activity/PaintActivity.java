package com.brivoro.android.paint.tablet.ui.activity;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import app.paint.engine.PaintEngine;

/**
 * The paint screen. Its n* methods are the paint engine's entry points.
 */
public class PaintActivity extends AppCompatActivity {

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
}
