package app.paint.core.base.common.util;

/**
 * Artwork ids of the script brushes whose scripts ship as raw resources.
 */
public class ArtworkIds {
    public static final Long ID_GPEN = 1L;
    public static final Long ID_MAPPING_PEN = 2L;
    public static final Long ID_ROTATION_SYMMETRY = 3L;
}
