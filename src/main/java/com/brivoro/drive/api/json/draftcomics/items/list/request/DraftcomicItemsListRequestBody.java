/*
 * Carries the paging and ordering parameters of a list request: an ordering value, a page size and
 * a page number. Each is a boxed or object type, so an unset value stays null and is dropped from
 * the JSON. The getters and setters implement ContainerItemsListBodyRequestable, parameterised
 * with its nested ContainerItemsOrdering type, so callers can fill this body through that
 * interface. Keys outside these three are held in additionalProperties and written back after
 * them.
 */
package com.brivoro.drive.api.json.draftcomics.items.list.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.list.request.ContainerItemsListBodyRequestable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "ordering",
    "itemsPerPage",
    "page"
})
public class DraftcomicItemsListRequestBody implements ContainerItemsListBodyRequestable<ContainerItemsListBodyRequestable.ContainerItemsOrdering> {

    @JsonProperty("ordering")
    public ContainerItemsOrdering ordering;
    // No range check is made: zero, negative or null values are stored as given and serialised
    // unchanged.
    @JsonProperty("itemsPerPage")
    public Long itemsPerPage;
    // With ordering unset, setItemsPerPage(20L) then setPage(2L) serialise as
    // {"itemsPerPage":20,"page":2}: ordering is omitted as null, and the others follow the
    // declared order whatever order the setters ran in.
    @JsonProperty("page")
    public Long page;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
	public boolean equals(Object another) {
        // Reflection compares ordering, itemsPerPage, page and the extra map.
        return EqualsBuilder.reflectionEquals(this, another);
    }

	@Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

	@Override
    @JsonProperty("ordering")
    public ContainerItemsOrdering getOrdering() {
        return ordering;
    }

	@Override
    @JsonProperty("itemsPerPage")
    public Long getItemsPerPage() {
        return itemsPerPage;
    }

	@Override
    @JsonProperty("page")
    public Long getPage() {
        return page;
    }

    @Override
	public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

	@Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

	@Override
    @JsonProperty("ordering")
    public void setOrdering(ContainerItemsOrdering ordering) {
        this.ordering = ordering;
    }

	@Override
    @JsonProperty("itemsPerPage")
    public void setItemsPerPage(Long itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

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
