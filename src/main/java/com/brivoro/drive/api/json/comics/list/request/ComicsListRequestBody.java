/*
 * Carries the paging and sort options of a comics list request: items per page, page number and an
 * Ordering value. Its accessors override ContainersListBodyRequestable, so code written against
 * that interface can set these options without knowing this class. Jackson maps the three named
 * keys to fields, and any other key goes into the extras map.
 */
package com.brivoro.drive.api.json.comics.list.request;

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
 * JSON output follows this order, ordering then itemsPerPage then page, not the field declaration
 * order. Any option left null is dropped, so a body with only page set to 2 serializes as
 * {"page":2}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ordering",
        "itemsPerPage",
        "page"
})
public class ComicsListRequestBody implements ContainersListBodyRequestable {

    // Boxed Long rather than long, so an unset value stays null and is left out of the JSON. No
    // range check happens here, so zero or negative values pass through unchanged.
    @JsonProperty("itemsPerPage")
    public Long itemsPerPage;
    @JsonProperty("ordering")
    public Ordering ordering;
    @JsonProperty("page")
    public Long page;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     * 
     */
    public ComicsListRequestBody() {
    }

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * 
     * @return
     *     The itemsPerPage
     */
    @Override
    @JsonProperty("itemsPerPage")
    public Long getItemsPerPage() {
        return itemsPerPage;
    }

    /**
     * 
     * @return
     *     The ordering
     */
    @Override
    @JsonProperty("ordering")
    public Ordering getOrdering() {
        return ordering;
    }

    /**
     * 
     * @return
     *     The page
     */
    @Override
    @JsonProperty("page")
    public Long getPage() {
        return page;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // Collects every JSON key other than the three named ones. A repeated key overwrites the
    // earlier value, because the map is keyed by name.
    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * 
     * @param itemsPerPage
     *     The itemsPerPage
     */
    @Override
    @JsonProperty("itemsPerPage")
    public void setItemsPerPage(Long itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    /**
     * 
     * @param ordering
     *     The ordering
     */
    @Override
    @JsonProperty("ordering")
    public void setOrdering(Ordering ordering) {
        this.ordering = ordering;
    }

    /**
     * 
     * @param page
     *     The page
     */
    @Override
    @JsonProperty("page")
    public void setPage(Long page) {
        this.page = page;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
