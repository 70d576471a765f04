/*
 * Carries the paging and sort settings for the list query: an ordering value, a page size and a
 * page number, each optional. Because the class includes only non-null values, any setting left
 * null is absent from the JSON and the request does not state it. The JSON order is ordering,
 * itemsPerPage, page, whatever the field order. Callers working through
 * ContainersListBodyRequestable use the same getters and setters that Jackson calls, and
 * unrecognised keys are kept in a map and written back alongside the named ones.
 */
package com.brivoro.drive.api.json.draftcomics.list.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.imagecontainers.list.request.ContainersListBodyRequestable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * /draftcomics/list のRequest body
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"ordering", "itemsPerPage", "page"})
public class DraftcomicsListRequestBody implements ContainersListBodyRequestable {

    // A boxed Long rather than long, so "not set" (null, omitted) can be told apart from an
    // explicit zero, which is still sent.
    @JsonProperty("itemsPerPage")
    public Long itemsPerPage;
    // Typed by the Ordering member of ContainersListBodyRequestable; how it is written to JSON
    // depends on that type.
    @JsonProperty("ordering")
    public ContainersListBodyRequestable.Ordering ordering;
    // Boxed like itemsPerPage; no range is checked here, so a zero or negative value is sent as
    // given.
    @JsonProperty("page")
    public Long page;

    // Ignored as a field; its entries appear as extra top-level keys through the any-getter.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * {@inheritDoc}
     *
     * <p>
     * このメソッドのインターフェースの説明については {@link Object#equals(Object)} を参照してください。
     * </p>
     */
    @Override
    public boolean equals(Object other) {
        // Compares ordering, itemsPerPage, page and the extra-key map by reflection.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    /**
     * @return
     * The additionalProperties
     */
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * @return
     * The itemsPerPage
     */
    @Override
    @JsonProperty("itemsPerPage")
    public Long getItemsPerPage() {
        return itemsPerPage;
    }

    /**
     * @return
     * The ordering
     */
    @Override
    @JsonProperty("ordering")
    public ContainersListBodyRequestable.Ordering getOrdering() {
        return ordering;
    }

    /**
     * @return
     * The page
     */
    @Override
    @JsonProperty("page")
    public Long getPage() {
        return page;
    }

    /**
     * {@inheritDoc}
     *
     * <p>
     * このメソッドのインターフェースの説明については {@link Object#hashCode()} を参照してください。
     * </p>
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * @param name
     * @param value
     */
    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A key sent twice keeps only its last value.
        this.additionalProperties.put(name, value);
    }

    /**
     * @param itemsPerPage
     * The itemsPerPage
     */
    @Override
    @JsonProperty("itemsPerPage")
    public void setItemsPerPage(Long itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    /**
     * @param ordering
     * The ordering
     */
    @Override
    @JsonProperty("ordering")
    public void setOrdering(ContainersListBodyRequestable.Ordering ordering) {
        this.ordering = ordering;
    }

    /**
     * @param page
     * The page
     */
    @Override
    @JsonProperty("page")
    public void setPage(Long page) {
        this.page = page;
    }

    /**
     * {@inheritDoc}
     *
     * <p>
     * このメソッドのインターフェースの説明については {@link Object#toString()} を参照してください。
     * </p>
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
