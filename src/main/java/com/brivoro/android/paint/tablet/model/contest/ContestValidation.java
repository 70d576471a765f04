/*
 * Holds a contest's submission limits on description length, content width and height in pixels,
 * page count, and whether a title is required. Every limit is a boxed Long so an absent key stays
 * null. The length and size getters then turn null into an open bound: 0 for each minimum and
 * Long.MAX_VALUE for each maximum. For example, a body with only contentWidthPxMax 2000 gives a
 * width range of 0 to 2000 and a height range of 0 to Long.MAX_VALUE.
 */
package com.brivoro.android.paint.tablet.model.contest;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ContestValidation {

    @JsonProperty("descriptionLengthMax")
    public Long maxDescription;

    @JsonProperty("contentHeightPxMax")
    public Long maxHeight;

    /**
     * Unlike the other limits, the page bounds have getters that return the boxed value, so
     * callers of getMaxPage and getMinPage must handle null themselves.
     */
    @JsonProperty("npagesMax")
    public Long maxPage;

    @JsonProperty("contentWidthPxMax")
    public Long maxWidth;

    @JsonProperty("descriptionLengthMin")
    public Long minDescription;

    @JsonProperty("contentHeightPxMin")
    public Long minHeight;

    @JsonProperty("npagesMin")
    public Long minPage;

    @JsonProperty("contentWidthPxMin")
    public Long minWidth;

    /**
     * A missing "requireTitle" key is read as not required by isTitleRequired.
     */
    @JsonProperty("requireTitle")
    public Boolean isTitleRequired;

    /**
     * Gets maxDescription
     *
     * @return maxDescription
     */
    public long getMaxDescription() {
        // Long.MAX_VALUE stands for "no upper limit", so a comparison such as length <= max always
        // passes when the key is missing.
        if (maxDescription == null) {
            return Long.MAX_VALUE;
        } else {
            return maxDescription;
        }
    }

    /**
     * Gets maxHeight
     *
     * @return maxHeight
     */
    public long getMaxHeight() {
        if (maxHeight == null) {
            return Long.MAX_VALUE;
        } else {
            return maxHeight;
        }
    }

    /**
     * Gets maxPage
     *
     * @return maxPage
     */
    public Long getMaxPage() {
        return maxPage;
    }

    /**
     * Gets maxWidth
     *
     * @return maxWidth
     */
    public long getMaxWidth() {
        if (maxWidth == null) {
            return Long.MAX_VALUE;
        } else {
            return maxWidth;
        }
    }

    /**
     * Gets minDescription
     *
     * @return minDescription
     */
    public long getMinDescription() {
        // Zero stands for "no lower limit" on description length, since a length cannot be
        // negative.
        if (minDescription == null) {
            return 0;
        } else {
            return minDescription;
        }
    }

    /**
     * Gets minHeight
     *
     * @return minHeight
     */
    public long getMinHeight() {
        if (minHeight == null) {
            return 0;
        } else {
            return minHeight;
        }
    }

    /**
     * Gets minPage
     *
     * @return minPage
     */
    public Long getMinPage() {
        return minPage;
    }

    /**
     * Gets minWidth
     *
     * @return minWidth
     */
    public long getMinWidth() {
        if (minWidth == null) {
            return 0;
        } else {
            return minWidth;
        }
    }

    /**
     * Gets isTitleRequired
     *
     * @return isTitleRequired
     */
    public boolean isTitleRequired() {
        if (isTitleRequired == null) {
            return false;
        } else {
            return isTitleRequired;
        }
    }
}
