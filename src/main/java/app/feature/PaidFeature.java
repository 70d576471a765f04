package app.feature;

/**
 * Features explained by the walkthrough and paid-function screens; value is what their intents
 * carry.
 */
public enum PaidFeature {
    EXTERNAL_STORAGE_GALLERY(0),
    CLOUD_STORAGE_GALLERY(1),
    PAID_FUNCTIONS(2),
    PAINT_LOCK_MULTI_LAYER(3),
    QUICK_TOUR(4),
    QUICK_TOUR_TOOL(5);

    public final int value;

    PaidFeature(int value) {
        this.value = value;
    }

    /** The feature of the given value; an unknown value gives the first feature. */
    public static PaidFeature fromValue(int value) {
        for (PaidFeature feature : values()) {
            if (feature.value == value) {
                return feature;
            }
        }
        return EXTERNAL_STORAGE_GALLERY;
    }
}
