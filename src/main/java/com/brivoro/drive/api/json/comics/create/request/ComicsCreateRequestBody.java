/*
 * Jackson-mapped body of a create request with 25 optional settings: title and description text,
 * ownerId and copyfromId, default width, height, frame, bleed and spine sizes, DPI for pages and
 * cover, a unit, color modes, a background color, and enum-typed binding, cover, page-progression
 * and rendition choices. Every setting is a reference type that stays null until set, and NON_NULL
 * drops each null one from the output, so only what a caller set is sent. Unknown incoming keys
 * land in additionalProperties. The class adds no validation or defaults, and equality, hashing
 * and printing go by reflection.
 */
package com.brivoro.drive.api.json.comics.create.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.imagecontainers.create.request.ContainersCreateBodyRequestable;
import com.brivoro.drive.api.json.resources.enums.BookbindingType;
import com.brivoro.drive.api.json.resources.enums.ColorMode;
import com.brivoro.drive.api.json.resources.enums.CoverSourceType;
import com.brivoro.drive.api.json.resources.enums.DefaultColorMode;
import com.brivoro.drive.api.json.resources.enums.DefaultRenditionFirstPageSpread;
import com.brivoro.drive.api.json.resources.enums.DefaultUnit;
import com.brivoro.drive.api.json.resources.enums.PageProgressionDirection;
import com.brivoro.drive.api.json.resources.enums.RenditionLayout;
import com.brivoro.drive.api.json.resources.enums.RenditionOrientation;
import com.brivoro.drive.api.json.resources.enums.RenditionSpread;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Fixes the key order of the written JSON; a new field should get its key added here as well as on
 * the field and both accessors to keep a set place.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "pageProgressionDirection",
    "defaultInnerFrameWidth",
    "renditionOrientation",
    "defaultColorModeCover",
    "copyfromId",
    "bookbindingType",
    "renditionLayout",
    "coverSourceType",
    "defaultColorMode",
    "title",
    "defaultSpineWidth",
    "defaultUnit",
    "defaultWidth",
    "defaultBleedWidth",
    "description",
    "defaultRenditionFirstPageSpread",
    "defaultHeight",
    "defaultDPICover",
    "defaultDPI",
    "defaultInnerFrameHeight",
    "defaultOuterFrameWidth",
    "defaultOuterFrameHeight",
    "ownerId",
    "renditionSpread",
    "defaultBackgroundColor"
})
public class ComicsCreateRequestBody implements ContainersCreateBodyRequestable {

    // Enum-typed settings such as this one are read and written through each enum's own Jackson
    // mapping. None has a default, so leaving one null keeps its key out of the request.
    @JsonProperty("pageProgressionDirection")
    public PageProgressionDirection pageProgressionDirection;
    // Numeric settings use Long rather than long so that unset (null, omitted) differs from an
    // explicit 0, which is written as 0. No range or sign check is made, so a negative size passes
    // through unchanged.
    @JsonProperty("defaultInnerFrameWidth")
    public Long defaultInnerFrameWidth;
    @JsonProperty("renditionOrientation")
    public RenditionOrientation renditionOrientation;
    // Typed as ColorMode, a different type from the DefaultColorMode used by defaultColorMode, so
    // a value of one cannot be assigned to the other.
    @JsonProperty("defaultColorModeCover")
    public ColorMode defaultColorModeCover;
    @JsonProperty("copyfromId")
    public Long copyfromId;
    @JsonProperty("bookbindingType")
    public BookbindingType bookbindingType;
    @JsonProperty("renditionLayout")
    public RenditionLayout renditionLayout;
    @JsonProperty("coverSourceType")
    public CoverSourceType coverSourceType;
    @JsonProperty("defaultColorMode")
    public DefaultColorMode defaultColorMode;
    // Free text passed through as given; an empty string is still sent, since NON_NULL drops only
    // null.
    @JsonProperty("title")
    public String title;
    @JsonProperty("defaultSpineWidth")
    public Long defaultSpineWidth;
    @JsonProperty("defaultUnit")
    public DefaultUnit defaultUnit;
    @JsonProperty("defaultWidth")
    public Long defaultWidth;
    @JsonProperty("defaultBleedWidth")
    public Long defaultBleedWidth;
    @JsonProperty("description")
    public String description;
    @JsonProperty("defaultRenditionFirstPageSpread")
    public DefaultRenditionFirstPageSpread defaultRenditionFirstPageSpread;
    @JsonProperty("defaultHeight")
    public Long defaultHeight;
    @JsonProperty("defaultDPICover")
    public Long defaultDPICover;
    @JsonProperty("defaultDPI")
    public Long defaultDPI;
    @JsonProperty("defaultInnerFrameHeight")
    public Long defaultInnerFrameHeight;
    @JsonProperty("defaultOuterFrameWidth")
    public Long defaultOuterFrameWidth;
    @JsonProperty("defaultOuterFrameHeight")
    public Long defaultOuterFrameHeight;
    @JsonProperty("ownerId")
    public Long ownerId;
    @JsonProperty("renditionSpread")
    public RenditionSpread renditionSpread;
    // Kept as a plain String; its format is not checked anywhere in this class.
    @JsonProperty("defaultBackgroundColor")
    public String defaultBackgroundColor;
    // Ignored as a property so the map is not written under its own name; getAdditionalProperties
    // spreads its entries into the body instead.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object obj) {
        // Reflection covers all 25 settings and the extra-property map, so a difference in any one
        // setting, or one extra unknown key, makes two bodies unequal.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    // Declared by ContainersCreateBodyRequestable, so callers that hold only the interface can
    // still read the extra keys and add to them.
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Accessors mirror the fields one to one. Those marked @Override belong to
    // ContainersCreateBodyRequestable, which exposes copyfromId, defaultBackgroundColor,
    // defaultColorMode, defaultDPI, defaultWidth, defaultHeight, defaultUnit, description, ownerId
    // and title. The binding, cover, frame, spine, bleed, cover color mode, cover DPI and
    // rendition settings are reachable only through this concrete type.
    @JsonProperty("bookbindingType")
    public BookbindingType getBookbindingType() {
        return bookbindingType;
    }

    // Renaming a key means changing the field's @JsonProperty, both accessors and the order list
    // together, so that all of them keep naming one JSON key.
    @Override
    @JsonProperty("copyfromId")
    public Long getCopyfromId() {
        return copyfromId;
    }

    @JsonProperty("coverSourceType")
    public CoverSourceType getCoverSourceType() {
        return coverSourceType;
    }

    @Override
    @JsonProperty("defaultBackgroundColor")
    public String getDefaultBackgroundColor() {
        return defaultBackgroundColor;
    }

    @JsonProperty("defaultBleedWidth")
    public Long getDefaultBleedWidth() {
        return defaultBleedWidth;
    }

    @Override
    @JsonProperty("defaultColorMode")
    public DefaultColorMode getDefaultColorMode() {
        return defaultColorMode;
    }

    @JsonProperty("defaultColorModeCover")
    public ColorMode getDefaultColorModeCover() {
        return defaultColorModeCover;
    }

    @Override
    @JsonProperty("defaultDPI")
    public Long getDefaultDPI() {
        return defaultDPI;
    }

    @JsonProperty("defaultDPICover")
    public Long getDefaultDPICover() {
        return defaultDPICover;
    }

    @Override
    @JsonProperty("defaultHeight")
    public Long getDefaultHeight() {
        return defaultHeight;
    }

    @JsonProperty("defaultInnerFrameHeight")
    public Long getDefaultInnerFrameHeight() {
        return defaultInnerFrameHeight;
    }

    @JsonProperty("defaultInnerFrameWidth")
    public Long getDefaultInnerFrameWidth() {
        return defaultInnerFrameWidth;
    }

    @JsonProperty("defaultOuterFrameHeight")
    public Long getDefaultOuterFrameHeight() {
        return defaultOuterFrameHeight;
    }

    @JsonProperty("defaultOuterFrameWidth")
    public Long getDefaultOuterFrameWidth() {
        return defaultOuterFrameWidth;
    }

    @JsonProperty("defaultRenditionFirstPageSpread")
    public DefaultRenditionFirstPageSpread getDefaultRenditionFirstPageSpread() {
        return defaultRenditionFirstPageSpread;
    }

    @JsonProperty("defaultSpineWidth")
    public Long getDefaultSpineWidth() {
        return defaultSpineWidth;
    }

    @Override
    @JsonProperty("defaultUnit")
    public DefaultUnit getDefaultUnit() {
        return defaultUnit;
    }

    @Override
    @JsonProperty("defaultWidth")
    public Long getDefaultWidth() {
        return defaultWidth;
    }

    @Override
    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @Override
    @JsonProperty("ownerId")
    public Long getOwnerId() {
        return ownerId;
    }

    @JsonProperty("pageProgressionDirection")
    public PageProgressionDirection getPageProgressionDirection() {
        return pageProgressionDirection;
    }

    @JsonProperty("renditionLayout")
    public RenditionLayout getRenditionLayout() {
        return renditionLayout;
    }

    @JsonProperty("renditionOrientation")
    public RenditionOrientation getRenditionOrientation() {
        return renditionOrientation;
    }

    @JsonProperty("renditionSpread")
    public RenditionSpread getRenditionSpread() {
        return renditionSpread;
    }

    @Override
    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Reflects over the same fields as equals, keeping the two consistent; setting any value
        // or adding an extra key changes the hash.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Jackson calls this for each incoming key that matches no declared property. Callers may
        // also call it to send keys this class does not declare, and put replaces any earlier
        // value under the same name.
        this.additionalProperties.put(name, value);
    }

    // Setters only assign: there is no validation and no default filling, and passing null clears
    // the setting so it is omitted from the output.
    @JsonProperty("bookbindingType")
    public void setBookbindingType(BookbindingType bookbindingType) {
        this.bookbindingType = bookbindingType;
    }

    // Interface-declared setters like this one let code typed against
    // ContainersCreateBodyRequestable fill the shared settings without knowing this class.
    @Override
    @JsonProperty("copyfromId")
    public void setCopyfromId(Long copyfromId) {
        this.copyfromId = copyfromId;
    }

    @JsonProperty("coverSourceType")
    public void setCoverSourceType(CoverSourceType coverSourceType) {
        this.coverSourceType = coverSourceType;
    }

    @Override
    @JsonProperty("defaultBackgroundColor")
    public void setDefaultBackgroundColor(String defaultBackgroundColor) {
        this.defaultBackgroundColor = defaultBackgroundColor;
    }

    @JsonProperty("defaultBleedWidth")
    public void setDefaultBleedWidth(Long defaultBleedWidth) {
        this.defaultBleedWidth = defaultBleedWidth;
    }

    @Override
    @JsonProperty("defaultColorMode")
    public void setDefaultColorMode(DefaultColorMode defaultColorMode) {
        this.defaultColorMode = defaultColorMode;
    }

    @JsonProperty("defaultColorModeCover")
    public void setDefaultColorModeCover(ColorMode defaultColorModeCover) {
        this.defaultColorModeCover = defaultColorModeCover;
    }

    // For example, setDefaultDPI(300L) writes "defaultDPI":300, setDefaultDPI(0L) writes
    // "defaultDPI":0, and setDefaultDPI(null) writes no defaultDPI key at all.
    @Override
    @JsonProperty("defaultDPI")
    public void setDefaultDPI(Long defaultDPI) {
        this.defaultDPI = defaultDPI;
    }

    @JsonProperty("defaultDPICover")
    public void setDefaultDPICover(Long defaultDPICover) {
        this.defaultDPICover = defaultDPICover;
    }

    @Override
    @JsonProperty("defaultHeight")
    public void setDefaultHeight(Long defaultHeight) {
        this.defaultHeight = defaultHeight;
    }

    @JsonProperty("defaultInnerFrameHeight")
    public void setDefaultInnerFrameHeight(Long defaultInnerFrameHeight) {
        this.defaultInnerFrameHeight = defaultInnerFrameHeight;
    }

    @JsonProperty("defaultInnerFrameWidth")
    public void setDefaultInnerFrameWidth(Long defaultInnerFrameWidth) {
        this.defaultInnerFrameWidth = defaultInnerFrameWidth;
    }

    @JsonProperty("defaultOuterFrameHeight")
    public void setDefaultOuterFrameHeight(Long defaultOuterFrameHeight) {
        this.defaultOuterFrameHeight = defaultOuterFrameHeight;
    }

    @JsonProperty("defaultOuterFrameWidth")
    public void setDefaultOuterFrameWidth(Long defaultOuterFrameWidth) {
        this.defaultOuterFrameWidth = defaultOuterFrameWidth;
    }

    @JsonProperty("defaultRenditionFirstPageSpread")
    public void setDefaultRenditionFirstPageSpread(DefaultRenditionFirstPageSpread defaultRenditionFirstPageSpread) {
        this.defaultRenditionFirstPageSpread = defaultRenditionFirstPageSpread;
    }

    @JsonProperty("defaultSpineWidth")
    public void setDefaultSpineWidth(Long defaultSpineWidth) {
        this.defaultSpineWidth = defaultSpineWidth;
    }

    @Override
    @JsonProperty("defaultUnit")
    public void setDefaultUnit(DefaultUnit defaultUnit) {
        this.defaultUnit = defaultUnit;
    }

    @Override
    @JsonProperty("defaultWidth")
    public void setDefaultWidth(Long defaultWidth) {
        this.defaultWidth = defaultWidth;
    }

    @Override
    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    @JsonProperty("ownerId")
    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    @JsonProperty("pageProgressionDirection")
    public void setPageProgressionDirection(PageProgressionDirection pageProgressionDirection) {
        this.pageProgressionDirection = pageProgressionDirection;
    }

    @JsonProperty("renditionLayout")
    public void setRenditionLayout(RenditionLayout renditionLayout) {
        this.renditionLayout = renditionLayout;
    }

    @JsonProperty("renditionOrientation")
    public void setRenditionOrientation(RenditionOrientation renditionOrientation) {
        this.renditionOrientation = renditionOrientation;
    }

    @JsonProperty("renditionSpread")
    public void setRenditionSpread(RenditionSpread renditionSpread) {
        this.renditionSpread = renditionSpread;
    }

    // No length or emptiness check is made; the value is stored and sent exactly as passed.
    @Override
    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Reflection prints every field, null ones included, along with the extra-property map, so
        // the output grows with each setting added to the class.
        return ToStringBuilder.reflectionToString(this);
    }

}
