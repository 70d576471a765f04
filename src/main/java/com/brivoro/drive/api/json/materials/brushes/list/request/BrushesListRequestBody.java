/*
 * Holds the filter, sort and paging criteria of a brush list request for Jackson to write and read
 * as JSON. Flags, bounds and the keyword are nullable, so any one left unset stays null and drops
 * out of the output, while the two id lists start empty and are sent unless replaced with null.
 * Members with unknown names go to additionalProperties. Unlike the neighbouring request types,
 * equals and hashCode name every field explicitly, in the same order, and only toString uses
 * reflection.
 */
package com.brivoro.drive.api.json.materials.brushes.list.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.list.request.MaterialsListBodyRequestable;
import com.brivoro.drive.api.json.resources.enums.ColorMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Fixes the written order of named members, which is alphabetical here; extra-map entries follow
 * them. With nothing set, the body serializes as {"idFilters":[],"ownerFilters":[]}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "canUse", "colorMode", "diagonalMax", "diagonalMin", "dpiMax", "dpiMin",
    "fileSizeMax", "fileSizeMin", "heightMax", "heightMin", "idFilters", "isJumpOnly", "isOfficial",
    "itemsPerPage", "keyword", "ordering", "ownerFilters", "page",
    "widthMax", "widthMin" })
public class BrushesListRequestBody implements MaterialsListBodyRequestable {

    // Tri-state like isJumpOnly and isOfficial: null leaves the member out, while true or false is
    // sent as set.
    @JsonProperty("canUse")
    public Boolean canUse;
    @JsonProperty("colorMode")
    public ColorMode colorMode;
    // The Min/Max pairs are boxed Long so that an unset bound stays null and is omitted rather
    // than going out as 0; each bound is stored as given.
    @JsonProperty("diagonalMax")
    public Long diagonalMax;
    @JsonProperty("diagonalMin")
    public Long diagonalMin;
    @JsonProperty("dpiMax")
    public Long dpiMax;
    @JsonProperty("dpiMin")
    public Long dpiMin;
    @JsonProperty("fileSizeMax")
    public Long fileSizeMax;
    @JsonProperty("fileSizeMin")
    public Long fileSizeMin;
    @JsonProperty("heightMax")
    public Long heightMax;
    @JsonProperty("heightMin")
    public Long heightMin;
    // Starts as an empty list rather than null, so ids can be added through getIdFilters at once
    // and the member is written as [] even when unused.
    @JsonProperty("idFilters")
    public List<Long> idFilters = new ArrayList<Long>();
    @JsonProperty("isJumpOnly")
    public Boolean isJumpOnly;
    @JsonProperty("isOfficial")
    public Boolean isOfficial;
    // Stored and sent as given; a null page or itemsPerPage leaves that member out of the request.
    @JsonProperty("itemsPerPage")
    public Long itemsPerPage;
    // NON_NULL drops only null, so an empty keyword is still sent as "".
    @JsonProperty("keyword")
    public String keyword;
    @JsonProperty("ordering")
    public Ordering ordering;
    // Initialised like idFilters, so it too is written as [] until replaced.
    @JsonProperty("ownerFilters")
    public List<Long> ownerFilters = new ArrayList<Long>();
    @JsonProperty("page")
    public Long page;
    @JsonProperty("widthMax")
    public Long widthMax;
    @JsonProperty("widthMin")
    public Long widthMin;
    // Collects members Jackson does not recognise; @JsonIgnore keeps the map itself out of the
    // JSON while the any-getter writes its entries.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Compares each field through EqualsBuilder, which calls the values' own equals and counts two
    // nulls as equal; lists match element by element in order, so idFilters [1,2] and [2,1] make
    // the bodies unequal.
    @Override
    public boolean equals(Object other) {
        // Same reference means equal without comparing fields.
        if (other == this) {
            return true;
        }
        // instanceof rejects null and other types before the cast below, so equals(null) is false;
        // it also admits subclasses.
        if ((other instanceof BrushesListRequestBody) == false) {
            return false;
        }
        BrushesListRequestBody rhs = ((BrushesListRequestBody) other);
        // additionalProperties is compared too, so two bodies with identical criteria differ when
        // only one of them read an extra member such as "foo".
        return new EqualsBuilder().append(this.canUse, rhs.canUse).append(this.colorMode, rhs.colorMode)
            .append(this.diagonalMax, rhs.diagonalMax).append(this.diagonalMin, rhs.diagonalMin)
            .append(this.dpiMax, rhs.dpiMax).append(this.dpiMin, rhs.dpiMin).append(this.fileSizeMax, rhs.fileSizeMax)
            .append(this.fileSizeMin, rhs.fileSizeMin).append(this.heightMax, rhs.heightMax)
            .append(this.heightMin, rhs.heightMin).append(this.idFilters, rhs.idFilters)
            .append(this.isJumpOnly, rhs.isJumpOnly).append(this.isOfficial, rhs.isOfficial)
            .append(this.itemsPerPage, rhs.itemsPerPage).append(this.keyword, rhs.keyword)
            .append(this.ordering, rhs.ordering).append(this.ownerFilters, rhs.ownerFilters)
            .append(this.page, rhs.page).append(this.widthMax, rhs.widthMax).append(this.widthMin, rhs.widthMin)
            .append(this.additionalProperties, rhs.additionalProperties).isEquals();
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @Override
    @JsonProperty("canUse")
    public Boolean getCanUse() {
        return canUse;
    }

    @Override
    @JsonProperty("colorMode")
    public ColorMode getColorMode() {
        return colorMode;
    }

    @Override
    @JsonProperty("diagonalMax")
    public Long getDiagonalMax() {
        return diagonalMax;
    }

    @Override
    @JsonProperty("diagonalMin")
    public Long getDiagonalMin() {
        return diagonalMin;
    }

    @Override
    @JsonProperty("dpiMax")
    public Long getDpiMax() {
        return dpiMax;
    }

    @Override
    @JsonProperty("dpiMin")
    public Long getDpiMin() {
        return dpiMin;
    }

    @Override
    @JsonProperty("fileSizeMax")
    public Long getFileSizeMax() {
        return fileSizeMax;
    }

    @Override
    @JsonProperty("fileSizeMin")
    public Long getFileSizeMin() {
        return fileSizeMin;
    }

    @Override
    @JsonProperty("heightMax")
    public Long getHeightMax() {
        return heightMax;
    }

    @Override
    @JsonProperty("heightMin")
    public Long getHeightMin() {
        return heightMin;
    }

    // Returns the live list, not a copy, so adding to it changes this body, its equality and its
    // hash directly.
    @JsonProperty("idFilters")
    public List<Long> getIdFilters() {
        return idFilters;
    }

    @Override
    @JsonProperty("isJumpOnly")
    public Boolean getIsJumpOnly() {
        return isJumpOnly;
    }

    @Override
    @JsonProperty("isOfficial")
    public Boolean getIsOfficial() {
        return isOfficial;
    }

    @Override
    @JsonProperty("itemsPerPage")
    public Long getItemsPerPage() {
        return itemsPerPage;
    }

    @Override
    @JsonProperty("keyword")
    public String getKeyword() {
        return keyword;
    }

    @Override
    @JsonProperty("ordering")
    public Ordering getOrdering() {
        return ordering;
    }

    @Override
    @JsonProperty("ownerFilters")
    public List<Long> getOwnerFilters() {
        return ownerFilters;
    }

    @Override
    @JsonProperty("page")
    public Long getPage() {
        return page;
    }

    @Override
    @JsonProperty("widthMax")
    public Long getWidthMax() {
        return widthMax;
    }

    @Override
    @JsonProperty("widthMin")
    public Long getWidthMin() {
        return widthMin;
    }

    // Appends the same fields in the same order as equals, which keeps equal bodies at equal
    // hashes; the value changes whenever a field, list element or extra entry changes.
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(this.canUse).append(this.colorMode).append(this.diagonalMax)
                .append(this.diagonalMin).append(this.dpiMax).append(this.dpiMin).append(this.fileSizeMax)
                .append(this.fileSizeMin).append(this.heightMax).append(this.heightMin).append(this.idFilters)
                .append(this.isJumpOnly).append(this.isOfficial).append(this.itemsPerPage).append(this.keyword)
                .append(this.ordering).append(this.ownerFilters).append(this.page).append(this.widthMax)
                .append(this.widthMin).append(this.additionalProperties).toHashCode();
    }

    // Called by Jackson per unknown member; a repeated name overwrites the earlier value in the
    // HashMap.
    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    @JsonProperty("canUse")
    public void setCanUse(Boolean canUse) {
        this.canUse = canUse;
    }

    @Override
    @JsonProperty("colorMode")
    public void setColorMode(ColorMode colorMode) {
        this.colorMode = colorMode;
    }

    @Override
    @JsonProperty("diagonalMax")
    public void setDiagonalMax(Long diagonalMax) {
        this.diagonalMax = diagonalMax;
    }

    @Override
    @JsonProperty("diagonalMin")
    public void setDiagonalMin(Long diagonalMin) {
        this.diagonalMin = diagonalMin;
    }

    @Override
    @JsonProperty("dpiMax")
    public void setDpiMax(Long dpiMax) {
        this.dpiMax = dpiMax;
    }

    @Override
    @JsonProperty("dpiMin")
    public void setDpiMin(Long dpiMin) {
        this.dpiMin = dpiMin;
    }

    @Override
    @JsonProperty("fileSizeMax")
    public void setFileSizeMax(Long fileSizeMax) {
        this.fileSizeMax = fileSizeMax;
    }

    @Override
    @JsonProperty("fileSizeMin")
    public void setFileSizeMin(Long fileSizeMin) {
        this.fileSizeMin = fileSizeMin;
    }

    @Override
    @JsonProperty("heightMax")
    public void setHeightMax(Long heightMax) {
        this.heightMax = heightMax;
    }

    @Override
    @JsonProperty("heightMin")
    public void setHeightMin(Long heightMin) {
        this.heightMin = heightMin;
    }

    // Stores the caller's list itself, so later edits to it show up here; passing null removes
    // idFilters from the output.
    @JsonProperty("idFilters")
    public void setIdFilters(List<Long> idFilters) {
        this.idFilters = idFilters;
    }

    @Override
    @JsonProperty("isJumpOnly")
    public void setIsJumpOnly(Boolean isJumpOnly) {
        this.isJumpOnly = isJumpOnly;
    }

    @Override
    @JsonProperty("isOfficial")
    public void setIsOfficial(Boolean isOfficial) {
        this.isOfficial = isOfficial;
    }

    @Override
    @JsonProperty("itemsPerPage")
    public void setItemsPerPage(Long itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    @Override
    @JsonProperty("keyword")
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    @JsonProperty("ordering")
    public void setOrdering(Ordering ordering) {
        this.ordering = ordering;
    }

    // Same as setIdFilters: the list is kept by reference, and null drops the member.
    @Override
    @JsonProperty("ownerFilters")
    public void setOwnerFilters(List<Long> ownerFilters) {
        this.ownerFilters = ownerFilters;
    }

    @Override
    @JsonProperty("page")
    public void setPage(Long page) {
        this.page = page;
    }

    @Override
    @JsonProperty("widthMax")
    public void setWidthMax(Long widthMax) {
        this.widthMax = widthMax;
    }

    @Override
    @JsonProperty("widthMin")
    public void setWidthMin(Long widthMin) {
        this.widthMin = widthMin;
    }

    // Reflection lists every instance field, extra map included, with nulls and empty lists shown
    // alike.
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
