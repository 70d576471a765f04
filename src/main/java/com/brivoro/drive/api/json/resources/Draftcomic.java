/*
 * Holds the JSON form of a draft comic. Jackson binds each named key to a public field through its
 * annotated getter and setter pair, and writes the field back under the same name. Accessors
 * marked @Override fill the contract of AbstractArtwork, so code holding that base type reads and
 * writes these same fields. The remaining accessors (ruler type, default page settings, rendition
 * choices) exist only on this class. No method checks or derives a value, so whatever a caller or
 * the JSON supplies is stored as is.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.enums.ComicRulerType;
import com.brivoro.drive.api.json.resources.enums.DefaultColorMode;
import com.brivoro.drive.api.json.resources.enums.DefaultRenditionFirstPageSpread;
import com.brivoro.drive.api.json.resources.enums.DefaultUnit;
import com.brivoro.drive.api.json.resources.enums.PageProgressionDirection;
import com.brivoro.drive.api.json.resources.enums.RenditionLayout;
import com.brivoro.drive.api.json.resources.enums.RenditionOrientation;
import com.brivoro.drive.api.json.resources.enums.RenditionSpread;
import com.brivoro.drive.api.json.resources.enums.Type;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * With NON_NULL, any property whose value is null is left out of the output. For a new instance
 * given only a title, the JSON holds "additionalSolidPermissions": [] and "title", because the
 * list starts non-null. Jackson writes properties in the listed order. Entries that match no
 * property of the object are skipped, and entries matching properties inherited from the base type
 * are placed in this order too.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "additionalSolidPermissions",
    "appliedAt",
    "appliedById",
    "comicRulerType",
    "contentId",
    "copyfromId",
    "createdAt",
    "createdById",
    "defaultBackgroundColor",
    "defaultColorMode",
    "defaultDPI",
    "defaultHeight",
    "defaultRenditionFirstPageSpread",
    "defaultUnit",
    "defaultWidth",
    "deletedAt",
    "deletedById",
    "description",
    "id",
    "lockedAt",
    "lockedById",
    "ownerId",
    "pageProgressionDirection",
    "renditionLayout",
    "renditionOrientation",
    "renditionSpread",
    "requesterPermission",
    "requesterPermissionSuspended",
    "status",
    "thumbnail",
    "title",
    "type",
    "updatedAt",
    "updatedById"
})
public class Draftcomic
    extends AbstractArtwork
{

    // Starts as an empty list, so a fresh object, or JSON without this key, yields an empty list
    // rather than null. An explicit JSON null goes through the setter and leaves the field null.
    @JsonProperty("additionalSolidPermissions")
    public List<AdditionalSolidPermission> additionalSolidPermissions = new ArrayList<AdditionalSolidPermission>();
    // The Date fields appliedAt, createdAt and updatedAt are plain mutable java.util.Date
    // references. Their getters hand out the same object, so changing it changes this instance.
    @JsonProperty("appliedAt")
    public Date appliedAt;
    // Identifiers are boxed Long so that a missing key stays null and is dropped on output,
    // instead of becoming 0.
    @JsonProperty("appliedById")
    public Long appliedById;
    // Enum-typed properties such as this one are written by Jackson as the enum's JSON form and
    // read back by matching that form to a constant.
    @JsonProperty("comicRulerType")
    public ComicRulerType comicRulerType;
    @JsonProperty("contentId")
    public String contentId;
    // The JSON key is the literal "copyfromId" taken from the annotation, so renaming the field or
    // getter alone does not change the wire name.
    @JsonProperty("copyfromId")
    public Long copyfromId;
    @JsonProperty("createdAt")
    public Date createdAt;
    @JsonProperty("createdById")
    public Long createdById;
    // Stored as free text; nothing here checks its format.
    @JsonProperty("defaultBackgroundColor")
    public String defaultBackgroundColor;
    @JsonProperty("defaultColorMode")
    public DefaultColorMode defaultColorMode;
    // defaultDPI, defaultHeight and defaultWidth accept any Long, including zero or negative
    // values, since no setter validates them.
    @JsonProperty("defaultDPI")
    public Long defaultDPI;
    @JsonProperty("defaultHeight")
    public Long defaultHeight;
    // Like the other default page settings, null here means the key was absent, and the key is
    // omitted again on output.
    @JsonProperty("defaultRenditionFirstPageSpread")
    public DefaultRenditionFirstPageSpread defaultRenditionFirstPageSpread;
    @JsonProperty("defaultUnit")
    public DefaultUnit defaultUnit;
    @JsonProperty("defaultWidth")
    public Long defaultWidth;
    @JsonProperty("description")
    public String description;
    @JsonProperty("id")
    public Long id;
    @JsonProperty("ownerId")
    public Long ownerId;
    // pageProgressionDirection and the three rendition fields are set independently. Nothing here
    // keeps them consistent with one another, so any combination a client sends is accepted.
    @JsonProperty("pageProgressionDirection")
    public PageProgressionDirection pageProgressionDirection;
    @JsonProperty("renditionLayout")
    public RenditionLayout renditionLayout;
    @JsonProperty("renditionOrientation")
    public RenditionOrientation renditionOrientation;
    @JsonProperty("renditionSpread")
    public RenditionSpread renditionSpread;
    // A nested object that Jackson binds as a whole. When it is null, the entire "thumbnail" key
    // is omitted.
    @JsonProperty("thumbnail")
    public Thumbnail thumbnail;
    @JsonProperty("title")
    public String title;
    // Both accessors are marked @Override, so the value set here is what AbstractArtwork callers
    // see as the type.
    @JsonProperty("type")
    public Type type;
    @JsonProperty("updatedAt")
    public Date updatedAt;
    @JsonProperty("updatedById")
    public Long updatedById;

    /**
     * 
     * @return
     *     The additionalSolidPermissions
     */
    @JsonProperty("additionalSolidPermissions")
    @Override
    public List<AdditionalSolidPermission> getAdditionalSolidPermissions() {
        // Returns the live list, not a copy; adding to it changes what this object serializes.
        return additionalSolidPermissions;
    }

    /**
     * 
     * @return
     *     The appliedAt
     */
    @JsonProperty("appliedAt")
    @Override
    public Date getAppliedAt() {
        // Returns the stored Date itself. A caller that changes it alters this object, so it
        // should copy the Date first.
        return appliedAt;
    }

    /**
     * 
     * @return
     *     The appliedById
     */
    @JsonProperty("appliedById")
    @Override
    public Long getAppliedById() {
        return appliedById;
    }

    /**
     * 
     * @return
     *     The comicRulerType
     */
    @JsonProperty("comicRulerType")
    public ComicRulerType getComicRulerType() {
        // Like the other accessors without @Override, this one is reachable only through a
        // Draftcomic reference, not through AbstractArtwork.
        return comicRulerType;
    }

    /**
     * 
     * @return
     *     The contentId
     */
    @JsonProperty("contentId")
    @Override
    public String getContentId() {
        return contentId;
    }

    /**
     * 
     * @return
     *     The copyfromId
     */
    @JsonProperty("copyfromId")
    @Override
    public Long getCopyfromId() {
        return copyfromId;
    }

    /**
     * 
     * @return
     *     The createdAt
     */
    @JsonProperty("createdAt")
    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * 
     * @return
     *     The createdById
     */
    @JsonProperty("createdById")
    @Override
    public Long getCreatedById() {
        return createdById;
    }

    /**
     * 
     * @return
     *     The defaultBackgroundColor
     */
    @JsonProperty("defaultBackgroundColor")
    public String getDefaultBackgroundColor() {
        return defaultBackgroundColor;
    }

    /**
     * 
     * @return
     *     The defaultColorMode
     */
    @JsonProperty("defaultColorMode")
    public DefaultColorMode getDefaultColorMode() {
        return defaultColorMode;
    }

    /**
     * 
     * @return
     *     The defaultDPI
     */
    @JsonProperty("defaultDPI")
    public Long getDefaultDPI() {
        return defaultDPI;
    }

    /**
     * 
     * @return
     *     The defaultHeight
     */
    @JsonProperty("defaultHeight")
    public Long getDefaultHeight() {
        return defaultHeight;
    }

    /**
     * 
     * @return
     *     The defaultRenditionFirstPageSpread
     */
    @JsonProperty("defaultRenditionFirstPageSpread")
    public DefaultRenditionFirstPageSpread getDefaultRenditionFirstPageSpread() {
        return defaultRenditionFirstPageSpread;
    }

    /**
     * 
     * @return
     *     The defaultUnit
     */
    @JsonProperty("defaultUnit")
    public DefaultUnit getDefaultUnit() {
        return defaultUnit;
    }

    /**
     * 
     * @return
     *     The defaultWidth
     */
    @JsonProperty("defaultWidth")
    public Long getDefaultWidth() {
        return defaultWidth;
    }

    /**
     * 
     * @return
     *     The description
     */
    @JsonProperty("description")
    @Override
    public String getDescription() {
        return description;
    }

    /**
     * 
     * @return
     *     The id
     */
    @JsonProperty("id")
    @Override
    public Long getId() {
        return id;
    }

    /**
     * 
     * @return
     *     The ownerId
     */
    @JsonProperty("ownerId")
    @Override
    public Long getOwnerId() {
        return ownerId;
    }

    /**
     * 
     * @return
     *     The pageProgressionDirection
     */
    @JsonProperty("pageProgressionDirection")
    public PageProgressionDirection getPageProgressionDirection() {
        return pageProgressionDirection;
    }

    /**
     * 
     * @return
     *     The renditionLayout
     */
    @JsonProperty("renditionLayout")
    public RenditionLayout getRenditionLayout() {
        return renditionLayout;
    }

    /**
     * 
     * @return
     *     The renditionOrientation
     */
    @JsonProperty("renditionOrientation")
    public RenditionOrientation getRenditionOrientation() {
        return renditionOrientation;
    }

    /**
     * 
     * @return
     *     The renditionSpread
     */
    @JsonProperty("renditionSpread")
    public RenditionSpread getRenditionSpread() {
        return renditionSpread;
    }

    /**
     * 
     * @return
     *     The thumbnail
     */
    @JsonProperty("thumbnail")
    @Override
    public Thumbnail getThumbnail() {
        // Returns the nested Thumbnail as stored. A null result means the key was absent or was
        // null in the JSON.
        return thumbnail;
    }

    /**
     * 
     * @return
     *     The title
     */
    @JsonProperty("title")
    @Override
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @return
     *     The type
     */
    @JsonProperty("type")
    @Override
    public Type getType() {
        return type;
    }

    /**
     * 
     * @return
     *     The updatedAt
     */
    @JsonProperty("updatedAt")
    @Override
    public Date getUpdatedAt() {
        return updatedAt;
    }

    /**
     * 
     * @return
     *     The updatedById
     */
    @JsonProperty("updatedById")
    @Override
    public Long getUpdatedById() {
        return updatedById;
    }

    /**
     * 
     * @param additionalSolidPermissions
     *     The additionalSolidPermissions
     */
    @JsonProperty("additionalSolidPermissions")
    @Override
    public void setAdditionalSolidPermissions(List<AdditionalSolidPermission> additionalSolidPermissions) {
        // Keeps the caller's list itself, so later edits by the caller show up here. Passing null
        // makes the getter return null and drops the key from output.
        this.additionalSolidPermissions = additionalSolidPermissions;
    }

    /**
     * 
     * @param appliedAt
     *     The appliedAt
     */
    @JsonProperty("appliedAt")
    @Override
    public void setAppliedAt(Date appliedAt) {
        this.appliedAt = appliedAt;
    }

    /**
     * 
     * @param appliedById
     *     The appliedById
     */
    @JsonProperty("appliedById")
    @Override
    public void setAppliedById(Long appliedById) {
        this.appliedById = appliedById;
    }

    /**
     * 
     * @param comicRulerType
     *     The comicRulerType
     */
    @JsonProperty("comicRulerType")
    public void setComicRulerType(ComicRulerType comicRulerType) {
        // Jackson calls this for the "comicRulerType" key during deserialization. Writing the
        // public field directly skips any subclass override of this setter.
        this.comicRulerType = comicRulerType;
    }

    /**
     * 
     * @param contentId
     *     The contentId
     */
    @JsonProperty("contentId")
    @Override
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * 
     * @param copyfromId
     *     The copyfromId
     */
    @JsonProperty("copyfromId")
    @Override
    public void setCopyfromId(Long copyfromId) {
        this.copyfromId = copyfromId;
    }

    /**
     * 
     * @param createdAt
     *     The createdAt
     */
    @JsonProperty("createdAt")
    @Override
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * 
     * @param createdById
     *     The createdById
     */
    @JsonProperty("createdById")
    @Override
    public void setCreatedById(Long createdById) {
        this.createdById = createdById;
    }

    /**
     * 
     * @param defaultBackgroundColor
     *     The defaultBackgroundColor
     */
    @JsonProperty("defaultBackgroundColor")
    public void setDefaultBackgroundColor(String defaultBackgroundColor) {
        this.defaultBackgroundColor = defaultBackgroundColor;
    }

    /**
     * 
     * @param defaultColorMode
     *     The defaultColorMode
     */
    @JsonProperty("defaultColorMode")
    public void setDefaultColorMode(DefaultColorMode defaultColorMode) {
        this.defaultColorMode = defaultColorMode;
    }

    /**
     * 
     * @param defaultDPI
     *     The defaultDPI
     */
    @JsonProperty("defaultDPI")
    public void setDefaultDPI(Long defaultDPI) {
        // No range check. A value of 0 is stored and serialized as 0, unlike null, which drops the
        // key.
        this.defaultDPI = defaultDPI;
    }

    /**
     * 
     * @param defaultHeight
     *     The defaultHeight
     */
    @JsonProperty("defaultHeight")
    public void setDefaultHeight(Long defaultHeight) {
        this.defaultHeight = defaultHeight;
    }

    /**
     * 
     * @param defaultRenditionFirstPageSpread
     *     The defaultRenditionFirstPageSpread
     */
    @JsonProperty("defaultRenditionFirstPageSpread")
    public void setDefaultRenditionFirstPageSpread(DefaultRenditionFirstPageSpread defaultRenditionFirstPageSpread) {
        this.defaultRenditionFirstPageSpread = defaultRenditionFirstPageSpread;
    }

    /**
     * 
     * @param defaultUnit
     *     The defaultUnit
     */
    @JsonProperty("defaultUnit")
    public void setDefaultUnit(DefaultUnit defaultUnit) {
        this.defaultUnit = defaultUnit;
    }

    /**
     * 
     * @param defaultWidth
     *     The defaultWidth
     */
    @JsonProperty("defaultWidth")
    public void setDefaultWidth(Long defaultWidth) {
        this.defaultWidth = defaultWidth;
    }

    /**
     * 
     * @param description
     *     The description
     */
    @JsonProperty("description")
    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 
     * @param id
     *     The id
     */
    @JsonProperty("id")
    @Override
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 
     * @param ownerId
     *     The ownerId
     */
    @JsonProperty("ownerId")
    @Override
    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * 
     * @param pageProgressionDirection
     *     The pageProgressionDirection
     */
    @JsonProperty("pageProgressionDirection")
    public void setPageProgressionDirection(PageProgressionDirection pageProgressionDirection) {
        this.pageProgressionDirection = pageProgressionDirection;
    }

    /**
     * 
     * @param renditionLayout
     *     The renditionLayout
     */
    @JsonProperty("renditionLayout")
    public void setRenditionLayout(RenditionLayout renditionLayout) {
        this.renditionLayout = renditionLayout;
    }

    /**
     * 
     * @param renditionOrientation
     *     The renditionOrientation
     */
    @JsonProperty("renditionOrientation")
    public void setRenditionOrientation(RenditionOrientation renditionOrientation) {
        this.renditionOrientation = renditionOrientation;
    }

    /**
     * 
     * @param renditionSpread
     *     The renditionSpread
     */
    @JsonProperty("renditionSpread")
    public void setRenditionSpread(RenditionSpread renditionSpread) {
        this.renditionSpread = renditionSpread;
    }

    /**
     * 
     * @param thumbnail
     *     The thumbnail
     */
    @JsonProperty("thumbnail")
    @Override
    public void setThumbnail(Thumbnail thumbnail) {
        // Replaces the whole Thumbnail; there is no merge with a previous value.
        this.thumbnail = thumbnail;
    }

    /**
     * 
     * @param title
     *     The title
     */
    @JsonProperty("title")
    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 
     * @param type
     *     The type
     */
    @JsonProperty("type")
    @Override
    public void setType(Type type) {
        this.type = type;
    }

    /**
     * 
     * @param updatedAt
     *     The updatedAt
     */
    @JsonProperty("updatedAt")
    @Override
    public void setUpdatedAt(Date updatedAt) {
        // Stores the given Date reference. The class never sets timestamps itself, so updatedAt
        // changes only when a caller or the JSON supplies one.
        this.updatedAt = updatedAt;
    }

    /**
     * 
     * @param updatedById
     *     The updatedById
     */
    @JsonProperty("updatedById")
    @Override
    public void setUpdatedById(Long updatedById) {
        this.updatedById = updatedById;
    }

}
