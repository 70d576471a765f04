package com.brivoro.drive.api.interfaces.images.list.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Body of a request that lists the items of an image container page by page.
 *
 * @param <T> the ordering type
 */
public interface ContainerItemsListBodyRequestable<T> {

    Long getItemsPerPage();

    void setItemsPerPage(Long itemsPerPage);

    T getOrdering();

    void setOrdering(T ordering);

    Long getPage();

    void setPage(Long page);

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

    /**
     * Sort order of a container item listing, sent as its JSON value.
     */
    public enum ContainerItemsOrdering {

        ;

        public final String value;
        public static Map<String, ContainerItemsOrdering> constants = new HashMap<String, ContainerItemsOrdering>();

        static {
            for (ContainerItemsOrdering c : values()) {
                constants.put(c.value, c);
            }
        }

        private ContainerItemsOrdering(String value) {
            this.value = value;
        }

        @JsonCreator
        public static ContainerItemsOrdering fromValue(String value) {
            ContainerItemsOrdering constant = constants.get(value);
            if (constant == null) {
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

        @JsonValue
        @Override
        public String toString() {
            return value;
        }

    }

}
