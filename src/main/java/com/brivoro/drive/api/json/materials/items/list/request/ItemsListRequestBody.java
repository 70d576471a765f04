/*
 * Describes a list query as a Jackson-mapped object whose accessors implement
 * MaterialsListBodyRequestable. Min/max pairs bound diagonal, dpi, file size, height and width,
 * and two ID lists filter by item and by owner. Flags, a keyword, an ordering and
 * page/itemsPerPage complete the query, and unknown keys go to a map. Every scalar starts as null,
 * so unset filters are omitted from the JSON. equals and hashCode walk an explicit, matching list
 * of all twenty-one fields.
 */
package com.brivoro.drive.api.json.materials.items.list.request;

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
 * NON_NULL drops null fields only; empty lists and false flags are still written. For example, a
 * fresh instance with only page set to 2 serializes as
 * {"idFilters":[],"ownerFilters":[],"page":2}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "canUse",
        "colorMode",
        "diagonalMax",
        "diagonalMin",
        "dpiMax",
        "dpiMin",
        "fileSizeMax",
        "fileSizeMin",
        "heightMax",
        "heightMin",
        "idFilters",
        "isJumpOnly",
        "isOfficial",
        "itemsPerPage",
        "keyword",
        "ordering",
        "ownerFilters",
        "page",
        "widthMax",
        "widthMin"
})
public class ItemsListRequestBody implements MaterialsListBodyRequestable {

    // The Boolean wrappers give three states: null leaves the key out, while true and false are
    // sent explicitly, so false is not the same as unset.
    @JsonProperty("canUse")
    public Boolean canUse;
    @JsonProperty("colorMode")
    public ColorMode colorMode;
    // Each Min/Max pair is an independent bound. Nothing here compares Min with Max or rejects
    // negative values, so values reach the JSON exactly as set.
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
    // Starts as an empty, mutable list, so callers can add IDs without a null check and an unset
    // filter serializes as []. Calling setIdFilters(null) instead removes the key from the output.
    @JsonProperty("idFilters")
    public List<Long> idFilters = new ArrayList<>();
    @JsonProperty("isJumpOnly")
    public Boolean isJumpOnly;
    @JsonProperty("isOfficial")
    public Boolean isOfficial;
    // page and itemsPerPage are stored as given, without range checks or defaults; a null value
    // omits the key.
    @JsonProperty("itemsPerPage")
    public Long itemsPerPage;
    @JsonProperty("keyword")
    public String keyword;
    @JsonProperty("ordering")
    public Ordering ordering;
    // Initialized like idFilters: empty but present, so [] is written unless the setter replaces
    // the list with null.
    @JsonProperty("ownerFilters")
    public List<Long> ownerFilters = new ArrayList<>();
    @JsonProperty("page")
    public Long page;
    @JsonProperty("widthMax")
    public Long widthMax;
    @JsonProperty("widthMin")
    public Long widthMin;
    // Holds keys beyond the twenty declared properties. Because equals and hashCode include this
    // map, two bodies with identical filters but different extra keys are unequal.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public ItemsListRequestBody() {
    }


    /**
     * @return The canUse
     */
    @Override
    @JsonProperty("canUse")
    public Boolean getCanUse() {
        return canUse;
    }

    /**
     * @param canUse The canUse
     */
    @Override
    @JsonProperty("canUse")
    public void setCanUse(Boolean canUse) {
        // The overrides come from MaterialsListBodyRequestable, the only supertype besides Object,
        // so renaming an overriding accessor means changing that interface too.
        this.canUse = canUse;
    }

    /**
     * @return The colorMode
     */
    @Override
    @JsonProperty("colorMode")
    public ColorMode getColorMode() {
        return colorMode;
    }

    /**
     * @param colorMode The colorMode
     */
    @Override
    @JsonProperty("colorMode")
    public void setColorMode(ColorMode colorMode) {
        this.colorMode = colorMode;
    }

    /**
     * @return The diagonalMax
     */
    @Override
    @JsonProperty("diagonalMax")
    public Long getDiagonalMax() {
        return diagonalMax;
    }

    /**
     * @param diagonalMax The diagonalMax
     */
    @Override
    @JsonProperty("diagonalMax")
    public void setDiagonalMax(Long diagonalMax) {
        this.diagonalMax = diagonalMax;
    }

    /**
     * @return The diagonalMin
     */
    @Override
    @JsonProperty("diagonalMin")
    public Long getDiagonalMin() {
        return diagonalMin;
    }

    /**
     * @param diagonalMin The diagonalMin
     */
    @Override
    @JsonProperty("diagonalMin")
    public void setDiagonalMin(Long diagonalMin) {
        this.diagonalMin = diagonalMin;
    }

    /**
     * @return The dpiMax
     */
    @Override
    @JsonProperty("dpiMax")
    public Long getDpiMax() {
        return dpiMax;
    }

    /**
     * @param dpiMax The dpiMax
     */
    @Override
    @JsonProperty("dpiMax")
    public void setDpiMax(Long dpiMax) {
        this.dpiMax = dpiMax;
    }

    /**
     * @return The dpiMin
     */
    @Override
    @JsonProperty("dpiMin")
    public Long getDpiMin() {
        return dpiMin;
    }

    /**
     * @param dpiMin The dpiMin
     */
    @Override
    @JsonProperty("dpiMin")
    public void setDpiMin(Long dpiMin) {
        this.dpiMin = dpiMin;
    }

    /**
     * @return The fileSizeMax
     */
    @Override
    @JsonProperty("fileSizeMax")
    public Long getFileSizeMax() {
        return fileSizeMax;
    }

    /**
     * @param fileSizeMax The fileSizeMax
     */
    @Override
    @JsonProperty("fileSizeMax")
    public void setFileSizeMax(Long fileSizeMax) {
        this.fileSizeMax = fileSizeMax;
    }

    /**
     * @return The fileSizeMin
     */
    @Override
    @JsonProperty("fileSizeMin")
    public Long getFileSizeMin() {
        return fileSizeMin;
    }

    /**
     * @param fileSizeMin The fileSizeMin
     */
    @Override
    @JsonProperty("fileSizeMin")
    public void setFileSizeMin(Long fileSizeMin) {
        this.fileSizeMin = fileSizeMin;
    }

    /**
     * @return The heightMax
     */
    @Override
    @JsonProperty("heightMax")
    public Long getHeightMax() {
        return heightMax;
    }

    /**
     * @param heightMax The heightMax
     */
    @Override
    @JsonProperty("heightMax")
    public void setHeightMax(Long heightMax) {
        this.heightMax = heightMax;
    }

    /**
     * @return The heightMin
     */
    @Override
    @JsonProperty("heightMin")
    public Long getHeightMin() {
        return heightMin;
    }

    /**
     * @param heightMin The heightMin
     */
    @Override
    @JsonProperty("heightMin")
    public void setHeightMin(Long heightMin) {
        this.heightMin = heightMin;
    }

    /**
     * @return The idFilters
     */
    @JsonProperty("idFilters")
    public List<Long> getIdFilters() {
        // Returns the stored list itself, not a copy, so adding to it changes this request and its
        // hash.
        return idFilters;
    }

    /**
     * @param idFilters The idFilters
     */
    @JsonProperty("idFilters")
    public void setIdFilters(List<Long> idFilters) {
        // Stores the caller's list by reference, so later edits the caller makes show up here.
        this.idFilters = idFilters;
    }

    /**
     * @return The isJumpOnly
     */
    @Override
    @JsonProperty("isJumpOnly")
    public Boolean getIsJumpOnly() {
        return isJumpOnly;
    }

    /**
     * @param isJumpOnly The isJumpOnly
     */
    @Override
    @JsonProperty("isJumpOnly")
    public void setIsJumpOnly(Boolean isJumpOnly) {
        this.isJumpOnly = isJumpOnly;
    }

    /**
     * @return The isOfficial
     */
    @Override
    @JsonProperty("isOfficial")
    public Boolean getIsOfficial() {
        return isOfficial;
    }

    /**
     * @param isOfficial The isOfficial
     */
    @Override
    @JsonProperty("isOfficial")
    public void setIsOfficial(Boolean isOfficial) {
        this.isOfficial = isOfficial;
    }

    /**
     * @return The itemsPerPage
     */
    @Override
    @JsonProperty("itemsPerPage")
    public Long getItemsPerPage() {
        return itemsPerPage;
    }

    /**
     * @param itemsPerPage The itemsPerPage
     */
    @Override
    @JsonProperty("itemsPerPage")
    public void setItemsPerPage(Long itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    /**
     * @return The keyword
     */
    @Override
    @JsonProperty("keyword")
    public String getKeyword() {
        return keyword;
    }

    /**
     * @param keyword The keyword
     */
    @Override
    @JsonProperty("keyword")
    public void setKeyword(String keyword) {
        // The keyword is sent verbatim; an empty string is still non-null, so it is written.
        this.keyword = keyword;
    }

    /**
     * @return The ordering
     */
    @Override
    @JsonProperty("ordering")
    public Ordering getOrdering() {
        return ordering;
    }

    /**
     * @param ordering The ordering
     */
    @Override
    @JsonProperty("ordering")
    public void setOrdering(Ordering ordering) {
        this.ordering = ordering;
    }

    /**
     * @return The ownerFilters
     */
    @Override
    @JsonProperty("ownerFilters")
    public List<Long> getOwnerFilters() {
        return ownerFilters;
    }

    /**
     * @param ownerFilters The ownerFilters
     */
    @Override
    @JsonProperty("ownerFilters")
    public void setOwnerFilters(List<Long> ownerFilters) {
        // As with idFilters, the list is kept by reference.
        this.ownerFilters = ownerFilters;
    }

    /**
     * @return The page
     */
    @Override
    @JsonProperty("page")
    public Long getPage() {
        return page;
    }

    /**
     * @param page The page
     */
    @Override
    @JsonProperty("page")
    public void setPage(Long page) {
        this.page = page;
    }

    /**
     * @return The widthMax
     */
    @Override
    @JsonProperty("widthMax")
    public Long getWidthMax() {
        return widthMax;
    }

    /**
     * @param widthMax The widthMax
     */
    @Override
    @JsonProperty("widthMax")
    public void setWidthMax(Long widthMax) {
        this.widthMax = widthMax;
    }

    /**
     * @return The widthMin
     */
    @Override
    @JsonProperty("widthMin")
    public Long getWidthMin() {
        return widthMin;
    }

    /**
     * @param widthMin The widthMin
     */
    @Override
    @JsonProperty("widthMin")
    public void setWidthMin(Long widthMin) {
        this.widthMin = widthMin;
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Jackson routes each key that is not a declared property here. For example,
        // {"page":1,"foo":"x"} sets page and stores foo→"x".
        this.additionalProperties.put(name, value);
    }

    @Override
    public boolean equals(Object other) {
        // The same-reference check returns early, before any fields are compared.
        if (other == this) {
            return true;
        }
        // instanceof also rejects null, and it lets an instance of a subclass compare equal on
        // these fields.
        if ((other instanceof ItemsListRequestBody) == false) {
            return false;
        }
        ItemsListRequestBody rhs = ((ItemsListRequestBody) other);
        // Fields are compared with their own equals, so the list filters match only with the same
        // elements in the same order: [1,2] and [2,1] differ. Any new field must be appended both
        // here and in hashCode.
        return new EqualsBuilder().append(canUse, rhs.canUse).append(colorMode, rhs.colorMode).append(diagonalMax, rhs.diagonalMax).append(diagonalMin, rhs.diagonalMin).append(dpiMax, rhs.dpiMax).append(dpiMin, rhs.dpiMin).append(fileSizeMax, rhs.fileSizeMax).append(fileSizeMin, rhs.fileSizeMin).append(heightMax, rhs.heightMax).append(heightMin, rhs.heightMin).append(idFilters, rhs.idFilters).append(isJumpOnly, rhs.isJumpOnly).append(isOfficial, rhs.isOfficial).append(itemsPerPage, rhs.itemsPerPage).append(keyword, rhs.keyword).append(ordering, rhs.ordering).append(ownerFilters, rhs.ownerFilters).append(page, rhs.page).append(widthMax, rhs.widthMax).append(widthMin, rhs.widthMin).append(additionalProperties, rhs.additionalProperties).isEquals();
    }

    @Override
    public int hashCode() {
        // Appends exactly the fields that equals compares, in the same order, so equal bodies get
        // equal hashes. Changing any field after storing the body in a hash-based collection
        // changes its hash.
        return new HashCodeBuilder().append(canUse).append(colorMode).append(diagonalMax).append(diagonalMin).append(dpiMax).append(dpiMin).append(fileSizeMax).append(fileSizeMin).append(heightMax).append(heightMin).append(idFilters).append(isJumpOnly).append(isOfficial).append(itemsPerPage).append(keyword).append(ordering).append(ownerFilters).append(page).append(widthMax).append(widthMin).append(additionalProperties).toHashCode();
    }

    @Override
    public String toString() {
        // Unlike equals and hashCode, the string form is built by reflection, so it picks up new
        // fields without edits.
        return ToStringBuilder.reflectionToString(this);
    }

}
