package app.api.state;

/**
 * One row of the layer palette: a copy of one engine layer's state, read when the list is
 * refreshed. layerId is the layer's native index (0 is the bottom of the stack).
 */
public class LayerItem {
    public int layerId;
    public String name;
    public boolean visible;
    /** nesting depth inside folders; 0 at the top level */
    public int indent;
    /** the engine's layer kind: 0 1-bit, 1 8-bit, 2 colour, 4 material, 5 folder */
    public int type;
    /** the row's marker colour */
    public int color;
    /** for a folder: whether its contents are listed */
    public boolean opened;

    public LayerItem(int layerId, String name, boolean visible, int indent, int type, int color,
                     boolean opened) {
        this.layerId = layerId;
        this.name = name;
        this.visible = visible;
        this.indent = indent;
        this.type = type;
        this.color = color;
        this.opened = opened;
    }
}
