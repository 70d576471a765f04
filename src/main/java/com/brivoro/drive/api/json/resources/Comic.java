/*
 * Models a comic artwork as read from and written to JSON, extending AbstractArtwork with default
 * page geometry, colour, DPI, unit and rendition settings. Each property is a public field paired
 * with a getter and a setter under the same JSON name, and Jackson merges the three into one
 * property: the getter feeds serialization and the setter receives parsed values. Nothing here
 * validates or links the values. Every field may be null, and null ones are dropped from output by
 * the NON_NULL rule.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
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

/**
 * Properties named here are written first, in this alphabetical order, and any property not named
 * follows after them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "additionalSolidPermissions", "appliedAt", "appliedById", "bookbindingType", "contentId", "copyfromId",
        "coverSourceType", "createdAt", "createdById", "defaultBackgroundColor", "defaultBleedWidth",
        "defaultColorMode", "defaultColorModeCover", "defaultDPI", "defaultDPICover", "defaultHeight",
        "defaultInnerFrameHeight", "defaultInnerFrameWidth", "defaultOuterFrameHeight", "defaultOuterFrameWidth",
        "defaultRenditionFirstPageSpread", "defaultSpineWidth", "defaultUnit", "defaultWidth", "deletedAt",
        "deletedById", "description", "id", "lockedAt", "lockedById", "ownerId", "pageProgressionDirection",
        "renditionLayout", "renditionOrientation", "renditionSpread", "requesterPermission",
        "requesterPermissionSuspended", "status", "thumbnail", "title", "type", "updatedAt", "updatedById"})
public class Comic extends AbstractArtwork {

    // Jackson fills enum-typed fields by converting the JSON value to a constant of the declared
    // enum. A value the enum cannot accept makes deserialization fail under Jackson's default
    // settings, unless that enum or the mapper is set up otherwise.
    @JsonProperty("bookbindingType")
    public BookbindingType bookbindingType;
    @JsonProperty("coverSourceType")
    public CoverSourceType coverSourceType;
    // Kept as the raw JSON string; no colour format is parsed or checked here.
    @JsonProperty("defaultBackgroundColor")
    public String defaultBackgroundColor;
    // Boxed Long rather than long, so an absent key stays null and is not written back as 0.
    @JsonProperty("defaultBleedWidth")
    public Long defaultBleedWidth;
    @JsonProperty("defaultColorMode")
    public DefaultColorMode defaultColorMode;
    // Declared as ColorMode, a different type from the DefaultColorMode of defaultColorMode, so
    // the cover and body colour modes are parsed against separate enums.
    @JsonProperty("defaultColorModeCover")
    public ColorMode defaultColorModeCover;
    // defaultDPI and defaultDPICover are independent: setting one never changes the other. No
    // range is enforced, so zero or negative numbers are accepted.
    @JsonProperty("defaultDPI")
    public Long defaultDPI;
    @JsonProperty("defaultDPICover")
    public Long defaultDPICover;
    // Height and width, like the frame, bleed and spine sizes below, are plain numbers with no
    // unit attached. defaultUnit is a separate property, and no code here converts between them.
    @JsonProperty("defaultHeight")
    public Long defaultHeight;
    // Inner and outer frame sizes are never compared, so an inner frame larger than the outer one
    // is stored as given.
    @JsonProperty("defaultInnerFrameHeight")
    public Long defaultInnerFrameHeight;
    @JsonProperty("defaultInnerFrameWidth")
    public Long defaultInnerFrameWidth;
    @JsonProperty("defaultOuterFrameHeight")
    public Long defaultOuterFrameHeight;
    @JsonProperty("defaultOuterFrameWidth")
    public Long defaultOuterFrameWidth;
    @JsonProperty("defaultRenditionFirstPageSpread")
    public DefaultRenditionFirstPageSpread defaultRenditionFirstPageSpread;
    @JsonProperty("defaultSpineWidth")
    public Long defaultSpineWidth;
    // Nullable like every other field; a missing unit leaves this null rather than picking a
    // default.
    @JsonProperty("defaultUnit")
    public DefaultUnit defaultUnit;
    @JsonProperty("defaultWidth")
    public Long defaultWidth;
    // The rendition and progression settings are independent enum values, and this class keeps no
    // rule tying them together.
    @JsonProperty("pageProgressionDirection")
    public PageProgressionDirection pageProgressionDirection;
    @JsonProperty("renditionLayout")
    public RenditionLayout renditionLayout;
    @JsonProperty("renditionOrientation")
    public RenditionOrientation renditionOrientation;
    @JsonProperty("renditionSpread")
    public RenditionSpread renditionSpread;

    /**
     * @see #bookbindingType
     */
    @JsonProperty("bookbindingType")
    public BookbindingType getBookbindingType() {
        // Returns the field itself. Jackson calls this getter when writing the bookbindingType
        // key, and a null result omits the key.
        return bookbindingType;
    }

    /**
     * @see #coverSourceType
     */
    @JsonProperty("coverSourceType")
    public CoverSourceType getCoverSourceType() {
        return coverSourceType;
    }

    /**
     * @see #defaultBackgroundColor
     */
    @JsonProperty("defaultBackgroundColor")
    public String getDefaultBackgroundColor() {
        // Returns the string exactly as stored, with no normalisation such as case folding.
        return defaultBackgroundColor;
    }

    /**
     * @see #defaultBleedWidth
     */
    @JsonProperty("defaultBleedWidth")
    public Long getDefaultBleedWidth() {
        return defaultBleedWidth;
    }

    /**
     * @see #defaultColorMode
     */
    @JsonProperty("defaultColorMode")
    public DefaultColorMode getDefaultColorMode() {
        return defaultColorMode;
    }

    /**
     * @see #defaultColorModeCover
     */
    @JsonProperty("defaultColorModeCover")
    public ColorMode getDefaultColorModeCover() {
        // Returns a ColorMode, so callers comparing it with getDefaultColorMode must allow for the
        // two being different enum types.
        return defaultColorModeCover;
    }

    /**
     * @see #defaultDPI
     */
    @JsonProperty("defaultDPI")
    public Long getDefaultDPI() {
        return defaultDPI;
    }

    /**
     * @see #defaultDPICover
     */
    @JsonProperty("defaultDPICover")
    public Long getDefaultDPICover() {
        return defaultDPICover;
    }

    /**
     * @see #defaultHeight
     */
    @JsonProperty("defaultHeight")
    public Long getDefaultHeight() {
        return defaultHeight;
    }

    /**
     * @see #defaultInnerFrameHeight
     */
    @JsonProperty("defaultInnerFrameHeight")
    public Long getDefaultInnerFrameHeight() {
        return defaultInnerFrameHeight;
    }

    /**
     * @see #defaultInnerFrameWidth
     */
    @JsonProperty("defaultInnerFrameWidth")
    public Long getDefaultInnerFrameWidth() {
        return defaultInnerFrameWidth;
    }

    /**
     * @see #defaultOuterFrameHeight
     */
    @JsonProperty("defaultOuterFrameHeight")
    public Long getDefaultOuterFrameHeight() {
        return defaultOuterFrameHeight;
    }

    /**
     * @see #defaultOuterFrameWidth
     */
    @JsonProperty("defaultOuterFrameWidth")
    public Long getDefaultOuterFrameWidth() {
        return defaultOuterFrameWidth;
    }

    /**
     * @see #defaultRenditionFirstPageSpread
     */
    @JsonProperty("defaultRenditionFirstPageSpread")
    public DefaultRenditionFirstPageSpread getDefaultRenditionFirstPageSpread() {
        // Returns the stored constant; null means the key was absent or explicitly null in the
        // parsed JSON.
        return defaultRenditionFirstPageSpread;
    }

    /**
     * @see #defaultSpineWidth
     */
    @JsonProperty("defaultSpineWidth")
    public Long getDefaultSpineWidth() {
        return defaultSpineWidth;
    }

    /**
     * @see #defaultUnit
     */
    @JsonProperty("defaultUnit")
    public DefaultUnit getDefaultUnit() {
        // Getter for the unit. Reading sizes such as getDefaultWidth does not consult it.
        return defaultUnit;
    }

    /**
     * @see #defaultWidth
     */
    @JsonProperty("defaultWidth")
    public Long getDefaultWidth() {
        return defaultWidth;
    }

    /**
     * @see #pageProgressionDirection
     */
    @JsonProperty("pageProgressionDirection")
    public PageProgressionDirection getPageProgressionDirection() {
        return pageProgressionDirection;
    }

    /**
     * @see #renditionLayout
     */
    @JsonProperty("renditionLayout")
    public RenditionLayout getRenditionLayout() {
        return renditionLayout;
    }

    /**
     * @see #renditionOrientation
     */
    @JsonProperty("renditionOrientation")
    public RenditionOrientation getRenditionOrientation() {
        return renditionOrientation;
    }

    /**
     * @see #renditionSpread
     */
    @JsonProperty("renditionSpread")
    public RenditionSpread getRenditionSpread() {
        return renditionSpread;
    }

    /**
     * @see #bookbindingType
     */
    @JsonProperty("bookbindingType")
    public void setBookbindingType(BookbindingType bookbindingType) {
        // Setters only assign their field. Jackson calls them during deserialization, and calling
        // one with null clears the value so it is left out of the next serialized output.
        this.bookbindingType = bookbindingType;
    }

    /**
     * @see #coverSourceType
     */
    @JsonProperty("coverSourceType")
    public void setCoverSourceType(CoverSourceType coverSourceType) {
        this.coverSourceType = coverSourceType;
    }

    /**
     * @see #defaultBackgroundColor
     */
    @JsonProperty("defaultBackgroundColor")
    public void setDefaultBackgroundColor(String defaultBackgroundColor) {
        this.defaultBackgroundColor = defaultBackgroundColor;
    }

    /**
     * @see #defaultBleedWidth
     */
    @JsonProperty("defaultBleedWidth")
    public void setDefaultBleedWidth(Long defaultBleedWidth) {
        // Accepts any Long, including null, zero or negatives, with no check.
        this.defaultBleedWidth = defaultBleedWidth;
    }

    /**
     * @see #defaultColorMode
     */
    @JsonProperty("defaultColorMode")
    public void setDefaultColorMode(DefaultColorMode defaultColorMode) {
        this.defaultColorMode = defaultColorMode;
    }

    /**
     * @see #defaultColorModeCover
     */
    @JsonProperty("defaultColorModeCover")
    public void setDefaultColorModeCover(ColorMode defaultColorModeCover) {
        // Takes ColorMode, so a DefaultColorMode value cannot be passed here without converting it
        // first.
        this.defaultColorModeCover = defaultColorModeCover;
    }

    /**
     * @see #defaultDPI
     */
    @JsonProperty("defaultDPI")
    public void setDefaultDPI(Long defaultDPI) {
        this.defaultDPI = defaultDPI;
    }

    /**
     * @see #defaultDPICover
     */
    @JsonProperty("defaultDPICover")
    public void setDefaultDPICover(Long defaultDPICover) {
        this.defaultDPICover = defaultDPICover;
    }

    /**
     * @see #defaultHeight
     */
    @JsonProperty("defaultHeight")
    public void setDefaultHeight(Long defaultHeight) {
        // Changing the height leaves defaultWidth and the frame sizes untouched, so the caller
        // must keep any aspect or fit relation.
        this.defaultHeight = defaultHeight;
    }

    /**
     * @see #defaultInnerFrameHeight
     */
    @JsonProperty("defaultInnerFrameHeight")
    public void setDefaultInnerFrameHeight(Long defaultInnerFrameHeight) {
        this.defaultInnerFrameHeight = defaultInnerFrameHeight;
    }

    /**
     * @see #defaultInnerFrameWidth
     */
    @JsonProperty("defaultInnerFrameWidth")
    public void setDefaultInnerFrameWidth(Long defaultInnerFrameWidth) {
        this.defaultInnerFrameWidth = defaultInnerFrameWidth;
    }

    /**
     * @see #defaultOuterFrameHeight
     */
    @JsonProperty("defaultOuterFrameHeight")
    public void setDefaultOuterFrameHeight(Long defaultOuterFrameHeight) {
        this.defaultOuterFrameHeight = defaultOuterFrameHeight;
    }

    /**
     * @see #defaultOuterFrameWidth
     */
    @JsonProperty("defaultOuterFrameWidth")
    public void setDefaultOuterFrameWidth(Long defaultOuterFrameWidth) {
        // Nothing checks this against the inner frame setters, so the order of calls between them
        // does not matter.
        this.defaultOuterFrameWidth = defaultOuterFrameWidth;
    }

    /**
     * @see #defaultRenditionFirstPageSpread
     */
    @JsonProperty("defaultRenditionFirstPageSpread")
    public void setDefaultRenditionFirstPageSpread(DefaultRenditionFirstPageSpread defaultRenditionFirstPageSpread) {
        this.defaultRenditionFirstPageSpread = defaultRenditionFirstPageSpread;
    }

    /**
     * @see #defaultSpineWidth
     */
    @JsonProperty("defaultSpineWidth")
    public void setDefaultSpineWidth(Long defaultSpineWidth) {
        this.defaultSpineWidth = defaultSpineWidth;
    }

    /**
     * @see #defaultUnit
     */
    @JsonProperty("defaultUnit")
    public void setDefaultUnit(DefaultUnit defaultUnit) {
        // Setting a new unit does not rescale sizes already stored.
        this.defaultUnit = defaultUnit;
    }

    /**
     * @see #defaultWidth
     */
    @JsonProperty("defaultWidth")
    public void setDefaultWidth(Long defaultWidth) {
        this.defaultWidth = defaultWidth;
    }

    /**
     * @see #pageProgressionDirection
     */
    @JsonProperty("pageProgressionDirection")
    public void setPageProgressionDirection(PageProgressionDirection pageProgressionDirection) {
        this.pageProgressionDirection = pageProgressionDirection;
    }

    /**
     * @see #renditionLayout
     */
    @JsonProperty("renditionLayout")
    public void setRenditionLayout(RenditionLayout renditionLayout) {
        this.renditionLayout = renditionLayout;
    }

    /**
     * @see #renditionOrientation
     */
    @JsonProperty("renditionOrientation")
    public void setRenditionOrientation(RenditionOrientation renditionOrientation) {
        this.renditionOrientation = renditionOrientation;
    }

    /**
     * @see #renditionSpread
     */
    @JsonProperty("renditionSpread")
    public void setRenditionSpread(RenditionSpread renditionSpread) {
        // Like the other setters, it has no effect beyond this one field.
        this.renditionSpread = renditionSpread;
    }

}
