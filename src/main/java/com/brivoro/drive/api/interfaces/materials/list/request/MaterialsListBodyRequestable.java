/*
 * Declares the criteria of a material search: Long min/max pairs for diagonal, dpi, file size,
 * height and width, Boolean flags, a ColorMode, a keyword, owner ids, paging and an Ordering. The
 * nested Ordering enum maps each constant to the JSON string it is sent as, and back.
 */
package com.brivoro.drive.api.interfaces.materials.list.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.brivoro.drive.api.json.resources.enums.ColorMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Filter, paging and ordering criteria of a material listing.
 */
public interface MaterialsListBodyRequestable {

    Boolean getCanUse();

    void setCanUse(Boolean canUse);

    ColorMode getColorMode();

    void setColorMode(ColorMode colorMode);

    /**
     * Each range is split into a separate Min and Max getter, so either bound can be left null on
     * its own.
     */
    Long getDiagonalMax();

    void setDiagonalMax(Long diagonalMax);

    Long getDiagonalMin();

    void setDiagonalMin(Long diagonalMin);

    Long getDpiMax();

    void setDpiMax(Long dpiMax);

    Long getDpiMin();

    void setDpiMin(Long dpiMin);

    Long getFileSizeMax();

    void setFileSizeMax(Long fileSizeMax);

    Long getFileSizeMin();

    void setFileSizeMin(Long fileSizeMin);

    Long getHeightMax();

    void setHeightMax(Long heightMax);

    Long getHeightMin();

    void setHeightMin(Long heightMin);

    Boolean getIsJumpOnly();

    void setIsJumpOnly(Boolean isJumpOnly);

    Boolean getIsOfficial();

    void setIsOfficial(Boolean isOfficial);

    Long getItemsPerPage();

    void setItemsPerPage(Long itemsPerPage);

    String getKeyword();

    void setKeyword(String keyword);

    Ordering getOrdering();

    void setOrdering(Ordering ordering);

    List<Long> getOwnerFilters();

    void setOwnerFilters(List<Long> ownerFilters);

    Long getPage();

    void setPage(Long page);

    Long getWidthMax();

    void setWidthMax(Long widthMax);

    Long getWidthMin();

    void setWidthMin(Long widthMin);

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

    /**
     * Sort order of a material listing, sent as its JSON value.
     */
    public enum Ordering {

        ;

        /**
         * The JSON string of a constant, set once by the constructor.
         */
        public final String value;
        public static Map<String, Ordering> constants = new HashMap<String, Ordering>();

        static {
            // Runs only after every constant exists, because enum constants are built first during
            // static initialization. An enum constructor may not read this static map, so it is
            // filled here; a second constant with the same value would replace the first.
            for (Ordering c : values()) {
                constants.put(c.value, c);
            }
        }

        private Ordering(String value) {
            this.value = value;
        }

        @JsonCreator
        public static Ordering fromValue(String value) {
            // A string with no registered constant throws IllegalArgumentException carrying that
            // string, so Jackson fails the read.
            Ordering constant = constants.get(value);
            if (constant == null) {
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

        /**
         * Jackson writes this string, which fromValue maps back to the same constant.
         */
        @JsonValue
        @Override
        public String toString() {
            return value;
        }

    }

}
