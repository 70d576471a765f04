package app.api.state;

/**
 * A point placed by a shape tool (polygon vertex or curve control point).
 */
public class ControlPoint {
    public float x;
    public float y;

    public ControlPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
