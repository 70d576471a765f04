/*
 * Holds one page of a library book, bound from JSON by Jackson and reached through the pages list
 * of MdbnLibraryBook. Besides title, description and thumbnail, a page carries public links to a
 * document and a video, a login requirement and the id of a model file. The class declares
 * Serializable, so a book's page list can go through Java serialization with the book.
 */
package com.brivoro.android.paint.tablet.model.mdbnlibrary;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivoro.android.paint.tablet.model.Image;

import java.io.Serializable;

@SuppressWarnings({"PublicField", "WeakerAccess"})
public class MdbnLibraryPage implements Serializable {
    // Defaults to 0 when the key is missing, so a missing id and an id of 0 read the same.
    @JsonProperty("id")
    public int id;

    // Text identifier kept apart from the numeric id; the two are separate fields with no link
    // between them here.
    @JsonProperty("productId")
    public String productId;

    @JsonProperty("title")
    public String title;

    @JsonProperty("description")
    public String description;

    // Both public URLs are raw strings, null when their keys are missing; nothing here checks
    // their form.
    @JsonProperty("documentPublicUrl")
    public String documentPublicUrl;

    @JsonProperty("videoPublicUrl")
    public String videoPublicUrl;

    // Unlike a book, a page has no beginner flag, only popular and new.
    @JsonProperty("markAsPopular")
    public boolean markAsPopular;

    @JsonProperty("markAsNew")
    public boolean markAsNew;

    @JsonProperty("thumbnailImage")
    public Image thumbnailImage;

    // Defaults to false when the key is missing, so such a page reads as open without login.
    @JsonProperty("requireLoggedIn")
    public boolean requireLoggedIn;

    // Kept as raw text; nothing here parses it.
    @JsonProperty("timestamp")
    public String timestamp;

    // An int that defaults to 0 when the key is missing, so 0 can't be told apart from an absent
    // model file id.
    @JsonProperty("modelFileId")
    public int modelFileId;

    public String getDescription() {
        return description;
    }

    public String getDocumentPublicUrl() {
        return documentPublicUrl;
    }

    public int getId() {
        return id;
    }

    public int getModelFileId() {
        return modelFileId;
    }

    public String getProductId() {
        return productId;
    }

    public Image getThumbnailImage() {
        return thumbnailImage;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoPublicUrl() {
        return videoPublicUrl;
    }

    public boolean isMarkAsNew() {
        return markAsNew;
    }

    public boolean isMarkAsPopular() {
        return markAsPopular;
    }

    public boolean isRequireLoggedIn() {
        return requireLoggedIn;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDocumentPublicUrl(String documentPublicUrl) {
        this.documentPublicUrl = documentPublicUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMarkAsNew(boolean markAsNew) {
        this.markAsNew = markAsNew;
    }

    public void setMarkAsPopular(boolean markAsPopular) {
        this.markAsPopular = markAsPopular;
    }

    public void setModelFileId(int modelFileId) {
        this.modelFileId = modelFileId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRequireLoggedIn(boolean requireLoggedIn) {
        this.requireLoggedIn = requireLoggedIn;
    }

    public void setThumbnailImage(Image thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoPublicUrl(String videoPublicUrl) {
        this.videoPublicUrl = videoPublicUrl;
    }
}
