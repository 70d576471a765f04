/*
 * Represents one contest as decoded from JSON, with dates, texts, images, a tag and a list of
 * per-category rules. The Boolean flags are boxed so that a missing key can be told apart; their
 * getters turn null into false. Category code, validation rules and the category-prefixed title
 * are all derived from the categories list, and each is only resolved when that list holds exactly
 * one entry; otherwise the code and the rules come back null and the title is returned bare.
 */
package com.brivoro.android.paint.tablet.model.contest;

import android.content.Context;

import app.api.state.CategoryCode;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivoro.android.paint.tablet.model.Image;
import com.brivoro.android.paint.tablet.model.indevice.Tag;
import com.simpledraw.tool.R;

import java.util.Date;
import java.util.List;

public class Contest {

    @JsonProperty("bannerImage")
    public Image bannerImage;

    /**
     * Boxed so a missing key stays null; canSubmit() maps that null to false.
     */
    @JsonProperty("canSubmit")
    public Boolean canSubmit;

    @JsonProperty("categories")
    public List<ContestCategory> categories;

    @JsonProperty("contestMasterCode")
    public String contestMasterCode;

    @JsonProperty("description")
    public String description;

    @JsonProperty("detailPageUrl")
    public String detailPageUrl;

    @JsonProperty("finishedAt")
    public Date finishedAt;

    @JsonProperty("isPickedUp")
    public Boolean isPickedUp;

    @JsonProperty("isWatched")
    public Boolean isWatched;

    @JsonProperty("sponsorName")
    public String sponsorName;

    @JsonProperty("startedAt")
    public Date startedAt;

    @JsonProperty("tag")
    public Tag tag;

    @JsonProperty("tagImage")
    public Image tagImage;

    @JsonProperty("title")
    public String title;

    /**
     * Gets canSubmit
     *
     * @return canSubmit
     */
    public boolean canSubmit() {
        if (canSubmit == null) {
            return false;
        } else {
            return canSubmit;
        }
    }

    /**
     * Gets bannerImage
     *
     * @return bannerImage
     */
    public Image getBannerImage() {
        return bannerImage;
    }

    /**
     * Gets categories
     *
     * @return categories
     */
    public List<ContestCategory> getCategories() {
        return categories;
    }

    /**
     * Gets the category code
     *
     * @return category code
     */
    public CategoryCode getCategoryCode() {
        CategoryCode ret = CategoryCode.MANGA;
        // Any count other than one yields null: with two categories, say manga and illustration,
        // no single code can be chosen, and callers get null instead of a guess.
        if (categories.size() != 1) {
            return null;
        }

        // The first entry's string is matched against the code value of each enum constant. For
        // example, a contest whose only category carries CategoryCode.ILLUSTRATION.code returns
        // ILLUSTRATION, and an unknown string falls through to null.
        if (CategoryCode.ILLUSTRATION.code.equals(getCategories().get(0).getCategoryCode())) {
            ret = CategoryCode.ILLUSTRATION;
        } else if (CategoryCode.MANGA.code.equals(getCategories().get(0).getCategoryCode())) {
            ret = CategoryCode.MANGA;
        } else {
            ret = null;
        }

        return ret;
    }

    /**
     * Gets the contest master code
     *
     * @return contest master code
     */
    public String getContestMasterCode() {
        return contestMasterCode;
    }

    /**
     * Gets description
     *
     * @return description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Gets detailPageUrl
     *
     * @return detailPageUrl
     */
    public String getDetailPageUrl() {
        return detailPageUrl;
    }

    /**
     * Gets finishedAt
     *
     * @return finishedAt
     */
    public Date getFinishedAt() {
        return finishedAt;
    }

    /**
     * Gets sponsorName
     *
     * @return sponsorName
     */
    public String getSponsorName() {
        return sponsorName;
    }

    /**
     * Gets startedAt
     *
     * @return startedAt
     */
    public Date getStartedAt() {
        return startedAt;
    }

    /**
     * Gets tag
     *
     * @return tag
     */
    public Tag getTag() {
        return tag;
    }

    /**
     * Gets tagImage
     *
     * @return tagImage
     */
    public Image getTagImage() {
        return tagImage;
    }

    /**
     * Gets title
     *
     * @return title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Gets the title preceded by the category name
     *
     * @param context context
     * @return title
     */
    public String getTitleWithCategory(Context context) {
        // The result depends on getCategoryCode, so more than one category, or an unrecognised
        // one, returns the title unchanged.
        CategoryCode categoryCode = getCategoryCode();
        if (categoryCode == null) {
            return title;
        }
        switch (categoryCode) {
        case MANGA:
            // Builds the title as the localized manga label in 【】 brackets followed by the title.
            // For a title "Spring", the result is 【, the label, 】, then "Spring".
            return "【" + context.getString(R.string.type_manga) + "】" + title;

        case ILLUSTRATION:
            return "【" + context.getString(R.string.type_illust) + "】" + title;

        default:
            return title;
        }
    }

    /**
     * Gets validation
     *
     * @return validation
     */
    public ContestValidation getValidation() {
        // Uses the same one-category rule as getCategoryCode, so the validation rules are only
        // exposed when they clearly belong to a single category.
        if (categories.size() != 1) {
            return null;
        }

        return categories.get(0).getValidation();
    }

    /**
     * Gets isPickedUp
     *
     * @return isPickedUp
     */
    public boolean isPickedUp() {
        if (isPickedUp == null) {
            return false;
        } else {
            return isPickedUp;
        }
    }

    /**
     * Gets isWatched
     *
     * @return isWatched
     */
    public boolean isWatched() {
        if (isWatched == null) {
            return false;
        } else {
            return isWatched;
        }
    }
}
