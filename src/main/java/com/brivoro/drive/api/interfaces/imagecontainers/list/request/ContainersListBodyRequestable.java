/*
 * Describes a paged listing request: the page to fetch, how many items per page, and the sort
 * order. The nested Ordering enum turns sort orders into JSON strings and back.
 */
package com.brivoro.drive.api.interfaces.imagecontainers.list.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Body of a request that lists image containers page by page.
 */
public interface ContainersListBodyRequestable {

    Long getItemsPerPage();

    void setItemsPerPage(Long itemsPerPage);

    Ordering getOrdering();

    void setOrdering(Ordering ordering);

    Long getPage();

    void setPage(Long page);

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

    /**
     * Sort order of a container listing, sent as its JSON value.
     */
    public enum Ordering {

        ;

        public final String value;
        /**
         * Filled by the static block from each constant's value, so fromValue can find a constant
         * in one lookup.
         */
        public static Map<String, Ordering> constants = new HashMap<String, Ordering>();

        static {
            for (Ordering c : values()) {
                constants.put(c.value, c);
            }
        }

        private Ordering(String value) {
            this.value = value;
        }

        @JsonCreator
        public static Ordering fromValue(String value) {
            Ordering constant = constants.get(value);
            // A null or unmatched value throws IllegalArgumentException, which fails the JSON
            // read.
            if (constant == null) {
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

        @JsonValue
        @Override
        public String toString() {
            // Written as the value string, not the constant name.
            return value;
        }

    }

}
