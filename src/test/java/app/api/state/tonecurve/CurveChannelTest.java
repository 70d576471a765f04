package app.api.state.tonecurve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import org.junit.Test;

/** The tone curve's table: one value for each of 0..255, through the channel's control points. */
public class CurveChannelTest {

    @Test
    public void curveGoesThroughItsControlPointsWithOneValueForEachInput() {
        CurveChannel channel = new CurveChannel(new CurveInterpolator(), 255);
        channel.setPoints(new Point[]{new Point(0, 0), new Point(192, 224), new Point(64, 32), new Point(255, 255)});
        Point[] table = channel.getInterpolatedPoints();
        assertEquals(256, table.length);
        for (int x = 0; x < 256; x++) {
            assertEquals(x, table[x].x);
        }
        assertEquals(0, table[0].y);
        assertEquals(32, table[64].y);
        assertEquals(224, table[192].y);
        assertEquals(255, table[255].y);
        // Between its points the curve rises with them.
        assertTrue(table[64].y < table[128].y && table[128].y < table[192].y);
    }

    @Test
    public void interpolationStaysWithinTheSegmentsInputs() {
        Point[] points = {new Point(0, 0), new Point(10, 250), new Point(255, 255)};
        CurveInterpolator interpolator = new CurveInterpolator();
        // Past the end is the last point; a steep segment's x never leaves it.
        assertEquals(255f, interpolator.interpolate(points, 1.5f).x, 0);
        assertEquals(255f, interpolator.interpolate(points, 1.5f).y, 0);
        for (float f = 0; f <= 0.5f; f += 0.01f) {
            float x = interpolator.interpolate(points, f).x;
            assertTrue(x >= 0 && x <= 10);
        }
    }
}
