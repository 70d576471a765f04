/*
 * Holds the filters and paging for a tone-list request: boolean flags; min/max bounds on density,
 * diagonal, dpi, file size, height, width and LPI; id and owner lists; a keyword, an ordering, a
 * page and a page size. Every scalar is a boxed type, so null means not set and NON_NULL drops it
 * from the JSON, while the remaining keys are written in the listed order. Nothing here checks
 * that a minimum is below its maximum or that values are positive; whatever is set is sent. equals
 * and hashCode name the same 25 values in the same order, so a new field must be added to both.
 */
package com.brivoro.drive.api.json.materials.tones.list.request;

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
 * Body class for the tone list request
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "canUse",
    "colorMode",
    "densityMax",
    "densityMin",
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
    "lpiMax",
    "lpiMin",
    "ordering",
    "ownerFilters",
    "page",
    "widthMax",
    "widthMin"
})
public class TonesListRequestBody implements MaterialsListBodyRequestable {

    /**
     * Whether only the usable items are shown
     */
	@JsonProperty("canUse")
    public Boolean canUse;
    /**
     * Color mode (select from ColorMode)
     */
	@JsonProperty("colorMode")
    public ColorMode colorMode;
    /**
     * Maximum density
     */
	@JsonProperty("densityMax")
    public Long densityMax;
    /**
     * Minimum density
     */
	@JsonProperty("densityMin")
    public Long densityMin;
    /**
     * Diagonal length maximum
     */
	@JsonProperty("diagonalMax")
    public Long diagonalMax;
    /**
     * Diagonal length minimum
     */
	@JsonProperty("diagonalMin")
    public Long diagonalMin;
    /**
     * Maximum resolution
     */
	@JsonProperty("dpiMax")
    public Long dpiMax;
    /**
     * Minimum resolution
     */
	@JsonProperty("dpiMin")
    public Long dpiMin;
    /**
     * Maximum file size
     */
	@JsonProperty("fileSizeMax")
    public Long fileSizeMax;
    /**
     * Minimum file size
     */
	@JsonProperty("fileSizeMin")
    public Long fileSizeMin;
    /**
     * Maximum height
     */
	@JsonProperty("heightMax")
    public Long heightMax;
    /**
     * Minimum height
     */
	@JsonProperty("heightMin")
    public Long heightMin;
    /**
     * ID filters
     */
	@JsonProperty("idFilters")
    public List<Long> idFilters = new ArrayList<Long>();
    /**
     * Whether only the jump-only items are shown
     */
	@JsonProperty("isJumpOnly")
    public Boolean isJumpOnly;
    /**
     * Whether only the official items are shown
     */
	@JsonProperty("isOfficial")
    public Boolean isOfficial;
    /**
     * Number of items per page
     */
	@JsonProperty("itemsPerPage")
    public Long itemsPerPage;
    /**
     * Searched keyword
     */
	@JsonProperty("keyword")
    public String keyword;
    /**
     * Maximum LPI
     */
	@JsonProperty("lpiMax")
    public Long lpiMax;
    /**
     * Minimum LPI
     */
	@JsonProperty("lpiMin")
    public Long lpiMin;
    /**
     * Sort order (select from Ordering)
     */
	@JsonProperty("ordering")
    public Ordering ordering;
    /**
     * Owner filters
     */
	@JsonProperty("ownerFilters")
    public List<Long> ownerFilters = new ArrayList<Long>();
    /**
     * Page number
     */
	@JsonProperty("page")
    public Long page;
    /**
     * Maximum width
     */
	@JsonProperty("widthMax")
    public Long widthMax;
    /**
     * Minimum width
     */
	@JsonProperty("widthMin")
    public Long widthMin;
	// Starts empty and, like the two filter lists, is not null by default; the any-setter fills it
	// with keys not declared above, and it takes part in equals and hashCode.
	@JsonIgnore public Map<String, Object> additionalProperties = new HashMap<String, Object>();
	
	// Compares by hand rather than by reflection, over exactly the fields appended below, so any
	// field left out of this chain is ignored when comparing.
	@Override
	public boolean equals(final Object obj) {
        // The same instance is equal to itself without walking the 25 comparisons.
        if (obj == this) {
          return true;
        }

        // instanceof is false for null, so equals(null) returns false here before any cast.
        if ( !(obj instanceof TonesListRequestBody) ) {
        	return false;
        }

        // The cast cannot fail once the instanceof test has passed; that test also admits
        // subclasses.
        TonesListRequestBody rhs = ((TonesListRequestBody)obj);
        // Each pair is compared with equals after a null check, so two nulls match and null
        // against a value does not; lists match only with the same elements in the same order, so
        // idFilters [1, 2] differs from [2, 1].
        return new EqualsBuilder()
         .append(this.canUse, rhs.canUse)
         .append(this.colorMode, rhs.colorMode)
         .append(this.densityMax, rhs.densityMax)
         .append(this.densityMin, rhs.densityMin)
         .append(this.diagonalMax, rhs.diagonalMax)
         .append(this.diagonalMin, rhs.diagonalMin)
         .append(this.dpiMax, rhs.dpiMax)
         .append(this.dpiMin, rhs.dpiMin)
         .append(this.fileSizeMax, rhs.fileSizeMax)
         .append(this.fileSizeMin, rhs.fileSizeMin)
         .append(this.heightMax, rhs.heightMax)
         .append(this.heightMin, rhs.heightMin)
         .append(this.idFilters, rhs.idFilters)
         .append(this.isJumpOnly, rhs.isJumpOnly)
         .append(this.isOfficial, rhs.isOfficial)
         .append(this.itemsPerPage, rhs.itemsPerPage)
         .append(this.keyword, rhs.keyword)
         .append(this.lpiMax, rhs.lpiMax)
         .append(this.lpiMin, rhs.lpiMin)
         .append(this.ordering, rhs.ordering)
         .append(this.ownerFilters, rhs.ownerFilters)
         .append(this.page, rhs.page)
         .append(this.widthMax, rhs.widthMax)
         .append(this.widthMin, rhs.widthMin)
         .append(this.additionalProperties, rhs.additionalProperties)
         .isEquals();
    }

	// Hands out the live map, not a copy, so caller changes alter both equality and the serialized
	// output.
	@Override
	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	// Returns null when unset, so unboxing straight to boolean throws a NullPointerException; test
	// for null first.
	@Override
	@JsonProperty("canUse")
	public Boolean getCanUse() {
		return canUse;
	}

	// Null when no color mode was chosen, in which case "colorMode" is left out of the JSON.
	@Override
	@JsonProperty("colorMode")
	public ColorMode getColorMode() {
		return colorMode;
	}

	// The two density bounds are not tied together here: a densityMin above densityMax is stored
	// and sent as given.
	@JsonProperty("densityMax")
	public Long getDensityMax() {
		return densityMax;
	}

	@JsonProperty("densityMin")
	public Long getDensityMin() {
		return densityMin;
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

	// Returns the live list; because it starts as an empty list rather than null, NON_NULL does
	// not drop it, so a body with only page set to 1 serializes as
	// {"idFilters":[],"ownerFilters":[],"page":1}.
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

	// A null page size is left out of the JSON, as is a null page; nothing in this class supplies
	// a default.
	@Override
	@JsonProperty("itemsPerPage")
	public Long getItemsPerPage() {
		return itemsPerPage;
	}

	// Only null is omitted; an empty string is not null and is sent as "keyword":"".
	@Override
	@JsonProperty("keyword")
	public String getKeyword() {
		return keyword;
	}

	@JsonProperty("lpiMax")
	public Long getLpiMax() {
		return lpiMax;
	}

	@JsonProperty("lpiMin")
	public Long getLpiMin() {
		return lpiMin;
	}

	// Null leaves "ordering" out of the request.
	@Override
	@JsonProperty("ordering")
	public Ordering getOrdering() {
		return ordering;
	}

	// Same live-list behavior as getIdFilters: owner ids added to the returned list are sent
	// without calling the setter.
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

	// Appends the same fields in the same order as equals, so objects that are equal there also
	// hash alike; list and map hashes follow their contents, so changing a filter list after the
	// object is put in a hash set changes its hash code.
	@Override
	public int hashCode() {
		return new HashCodeBuilder()
        .append(this.canUse)
        .append(this.colorMode)
        .append(this.densityMax)
        .append(this.densityMin)
        .append(this.diagonalMax)
        .append(this.diagonalMin)
        .append(this.dpiMax)
        .append(this.dpiMin)
        .append(this.fileSizeMax)
        .append(this.fileSizeMin)
        .append(this.heightMax)
        .append(this.heightMin)
        .append(this.idFilters)
        .append(this.isJumpOnly)
        .append(this.isOfficial)
        .append(this.itemsPerPage)
        .append(this.keyword)
        .append(this.lpiMax)
        .append(this.lpiMin)
        .append(this.ordering)
        .append(this.ownerFilters)
        .append(this.page)
        .append(this.widthMax)
        .append(this.widthMin)
        .append(this.additionalProperties)
        .toHashCode();
	}

	// A repeated name overwrites the earlier value, since HashMap keeps one entry per key.
	@Override
	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

	// Passing null clears the flag and removes "canUse" from the output.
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

	@JsonProperty("densityMax")
	public void setDensityMax(Long densityMax) {
		this.densityMax = densityMax;
	}

	@JsonProperty("densityMin")
	public void setDensityMin(Long densityMin) {
		this.densityMin = densityMin;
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

	// Stores the caller's list by reference, so later changes to that list show up here; passing
	// null makes the key disappear from the JSON instead of sending [].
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

	@JsonProperty("lpiMax")
	public void setLpiMax(Long lpiMax) {
		this.lpiMax = lpiMax;
	}

	@JsonProperty("lpiMin")
	public void setLpiMin(Long lpiMin) {
		this.lpiMin = lpiMin;
	}

	@Override
	@JsonProperty("ordering")
	public void setOrdering(Ordering ordering) {
		this.ordering = ordering;
	}

	// Follows the same by-reference and null rules as setIdFilters.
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
	
	// Builds the text by reflection, so every field prints, the filter lists and extra-key map
	// included, and a newly added field appears without editing this method.
	@Override
	public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
