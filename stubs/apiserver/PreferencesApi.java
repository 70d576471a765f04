package apiserver;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * The replacement's default brush set (/drive-api/v1/preferences/alpacabrushes/default/), which
 * the paint screen fetches on its first start: {"brushes": [...], "erasers": [...]}, each brush in
 * the form the app stores brushes in (its Brush fields by name).
 */
public class PreferencesApi {

    /** The default set; a test may change it before the paint screen opens. */
    public final ObjectNode defaultBrushes = ApiServer.object();

    PreferencesApi(ApiServer server) {
        ArrayNode brushes = defaultBrushes.putArray("brushes");
        // type (the app's Brush constants: 0 pen, 1 watercolour, 2 airbrush, 5 eraser, 7 blur,
        // 8 smudge), name, width, opacity
        brushes.add(brush(0, "Pen", 10, 1f));
        brushes.add(brush(0, "Pencil", 3, 0.8f));
        brushes.add(brush(1, "Watercolour", 30, 1f));
        brushes.add(brush(2, "Airbrush", 60, 0.3f));
        brushes.add(brush(7, "Blur", 40, 1f));
        brushes.add(brush(8, "Smudge", 30, 1f));
        ArrayNode erasers = defaultBrushes.putArray("erasers");
        erasers.add(brush(5, "Eraser", 20, 1f));
        erasers.add(brush(5, "Large eraser", 80, 1f));
        // Served by DriveApi's preferences, as everyone's (the default) set.
        server.drive.putPreference("alpacabrushes", null, defaultBrushes);
    }

    public static ObjectNode brush(int type, String name, float width, float opacity) {
        ObjectNode brush = ApiServer.object();
        brush.put("mType", type);
        brush.put("mName", name);
        brush.put("mR", width);
        brush.put("mOpaque", opacity);
        brush.put("mPressWidth", true);
        brush.put("mBrushVersion", 1);
        return brush;
    }
}
