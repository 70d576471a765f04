/*
 * Jackson counterpart of the profile model: it binds the same snake_case keys through
 * @JsonProperty on public fields and offers plain accessors to callers. Unlike the Gson model, it
 * does not implement Serializable.
 */
package com.brivoro.android.paint.tablet.model.user;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UserInfoResponseBody {

    /**
     * Jackson must be able to build a ProductImage from the nested object; a missing or null
     * "avatar_image" leaves the field null.
     */
    @JsonProperty("avatar_image")
    public ProductImage avatarImage;

    @JsonProperty("crown_word")
    public String crownWord;

    @JsonProperty("description")
    public String description;

    /**
     * With Jackson's default settings, a missing key leaves this primitive int at 0 and a JSON
     * null also becomes 0; followerCount behaves the same way.
     */
    @JsonProperty("follow_count")
    public int followCount;

    @JsonProperty("follower_count")
    public int followerCount;

    @JsonProperty("handle_name")
    public String handleName;

    @JsonProperty("header_image")
    public ProductImage headerImage;

    /**
     * This is a String id, matching UserInfo rather than the Long ids of the upload models.
     */
    @JsonProperty("id")
    public String id;

    /**
     * This is text, not a boolean, and whatever string the reply carries is stored as it is.
     */
    @JsonProperty("is_follow")
    public String isFollow;

    @JsonProperty("job_type")
    public String jobType;

    @JsonProperty("job_type_label")
    public String jobTypeLabel;

    public ProductImage getAvatarImage() {
        return avatarImage;
    }

    public String getCrownWord() {
        return crownWord;
    }

    public String getDescription() {
        return description;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public String getHandleName() {
        return handleName;
    }

    public ProductImage getHeaderImage() {
        return headerImage;
    }

    public String getId() {
        return id;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public String getJobType() {
        return jobType;
    }

    public String getJobTypeLabel() {
        return jobTypeLabel;
    }

    public void setAvatarImage(ProductImage avatarImage) {
        this.avatarImage = avatarImage;
    }

    public void setCrownWord(String crownWord) {
        this.crownWord = crownWord;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public void setHandleName(String handleName) {
        this.handleName = handleName;
    }

    public void setHeaderImage(ProductImage headerImage) {
        this.headerImage = headerImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public void setJobTypeLabel(String jobTypeLabel) {
        this.jobTypeLabel = jobTypeLabel;
    }
}
