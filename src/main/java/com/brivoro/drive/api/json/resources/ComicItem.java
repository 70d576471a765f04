/*
 * Extends AbstractContainerItem with the properties a comic item carries in JSON: its item type,
 * page number, page spread and an applied time. Null fields are skipped on output, and the listed
 * names set the order of the ones that are written.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.enums.ComicItemType;
import com.brivoro.drive.api.json.resources.enums.RenditionPageSpread;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * comicItem が持ち得る共通のプロパティを保持するModelクラス
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "additionalSolidPermissions", "appliedAt", "appliedById", "colorMode", "comicItemType", "contentId",
        "copyfromId", "createdAt", "createdById", "deletedAt", "deletedById", "description", "id", "lastAnnotatedAt",
        "lockedAt", "lockedById", "ordering", "ownerId", "pageNumber", "renditionPageSpread",
        "requesterAnnotationReadAt", "requesterNumberOfUnreadAnnotations", "requesterPermission",
        "requesterPermissionSuspended", "status", "thumbnail", "title", "type", "updatedAt", "updatedById"})
public class ComicItem extends AbstractContainerItem {

    // A public field with no accessor declared in this class, so Jackson reads and writes
    // appliedAt through the field. As a java.util.Date it is written as epoch milliseconds unless
    // the ObjectMapper is configured otherwise.
    @JsonProperty("appliedAt")
    public Date appliedAt;
    @JsonProperty("comicItemType")
    public ComicItemType comicItemType;
    // Boxed Long, so an unset page number stays null. Nothing checks that it is positive.
    @JsonProperty("pageNumber")
    public Long pageNumber;
    @JsonProperty("renditionPageSpread")
    public RenditionPageSpread renditionPageSpread;
    // Ignored as a JSON property, and this class declares no any-getter or any-setter for it.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * @see #comicItemType
     */
    @JsonProperty("comicItemType")
    public ComicItemType getComicItemType() {
        return comicItemType;
    }

    /**
     * @see #pageNumber
     */
    @JsonProperty("pageNumber")
    public Long getPageNumber() {
        return pageNumber;
    }


    /**
     * @see #renditionPageSpread
     */
    @JsonProperty("renditionPageSpread")
    public RenditionPageSpread getRenditionPageSpread() {
        return renditionPageSpread;
    }

    /**
     * @see #comicItemType
     */
    @JsonProperty("comicItemType")
    public void setComicItemType(ComicItemType comicItemType) {
        this.comicItemType = comicItemType;
    }

    /**
     * @see #pageNumber
     */
    @JsonProperty("pageNumber")
    public void setPageNumber(Long pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * @see #renditionPageSpread
     */
    @JsonProperty("renditionPageSpread")
    public void setRenditionPageSpread(RenditionPageSpread renditionPageSpread) {
        // Plain assignment; the spread is not checked against pageNumber.
        this.renditionPageSpread = renditionPageSpread;
    }

}
