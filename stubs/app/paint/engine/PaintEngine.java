package app.paint.engine;

import android.graphics.Bitmap;

import java.util.HashMap;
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
}
