/*
 * Holds one book from the library listing, as Jackson binds it from JSON by each @JsonProperty
 * name and exposes it through plain getters and setters. Books arrive in the books list of
 * MdbnLibraryResponseBody, and each book carries its own list of MdbnLibraryPage entries. The
 * class declares Serializable, so Java serialization of a book also needs the Image and page
 * objects it holds to be serializable.
 */
package com.brivoro.android.paint.tablet.model.mdbnlibrary;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivoro.android.paint.tablet.model.Image;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings({"PublicField", "WeakerAccess"})
public class MdbnLibraryBook implements Serializable {
    // Defaults to 0 when the JSON has no "id" key, so a missing id and an id of 0 read the same.
    @JsonProperty("id")
    public int id;

    // Starts as "" so a book whose JSON lacks "title" returns an empty string instead of null; an
    // explicit JSON null still sets it to null.
    @JsonProperty("title")
    public String title = "";
    // The mark flags default to false when their keys are missing.
    @JsonProperty("markAsPopular")
    public boolean markAsPopular;
    @JsonProperty("markAsBeginner")
    public boolean markAsBeginner;
    @JsonProperty("markAsNew")
    public boolean markAsNew;
    @JsonProperty("bannerImage")
    public Image bannerImage;
    @JsonProperty("thumbnailImage")
    public Image thumbnailImage;
    // Kept as raw text; nothing here parses or compares it as a time.
    @JsonProperty("latestStartedAt")
    public String latestStartedAt;

    // Stays null when the JSON has no "pages" key; no empty list is created here.
    @JsonProperty("pages")
    public ArrayList<MdbnLibraryPage> pages;

    public Image getBannerImage() {
        return bannerImage;
    }

    public int getId() {
        return id;
    }

    public String getLatestStartedAt() {
        return latestStartedAt;
    }

    // Returns the stored list itself, so changes made through it change this book.
    public ArrayList<MdbnLibraryPage> getPages() {
        return pages;
    }

    public Image getThumbnailImage() {
        return thumbnailImage;
    }

    public String getTitle() {
        return title;
    }

    public boolean isMarkAsBeginner() {
        return markAsBeginner;
    }

    public boolean isMarkAsNew() {
        return markAsNew;
    }

    public boolean isMarkAsPopular() {
        return markAsPopular;
    }

    public void setBannerImage(Image bannerImage) {
        this.bannerImage = bannerImage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatestStartedAt(String latestStartedAt) {
        this.latestStartedAt = latestStartedAt;
    }

    public void setMarkAsBeginner(boolean markAsBeginner) {
        this.markAsBeginner = markAsBeginner;
    }

    public void setMarkAsNew(boolean markAsNew) {
        this.markAsNew = markAsNew;
    }

    public void setMarkAsPopular(boolean markAsPopular) {
        this.markAsPopular = markAsPopular;
    }

    public void setPages(ArrayList<MdbnLibraryPage> pages) {
        this.pages = pages;
    }

    public void setThumbnailImage(Image thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
