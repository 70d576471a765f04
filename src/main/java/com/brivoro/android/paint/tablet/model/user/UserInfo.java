/*
 * Gson model of a user's public profile: images, handle name, description, job type and its label,
 * follow counts and a follow flag. Because it implements Serializable, instances can pass through
 * Java serialization, which also needs any ProductImage objects set on it to be serializable.
 */
package com.brivoro.android.paint.tablet.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {

    /**
     * Gson parses this nested object into a ProductImage, and it stays null when the reply omits
     * "avatar_image"; the header image works the same way.
     */
    @SerializedName("avatar_image")
    @Expose
    public ProductImage avatarImage;

    @SerializedName("crown_word")
    @Expose
    public String crownWord;

    @SerializedName("description")
    @Expose
    public String description;

    /**
     * This is a primitive int, so a missing count reads as 0 rather than null, and a JSON number
     * above Integer.MAX_VALUE makes parsing fail.
     */
    @SerializedName("follow_count")
    @Expose
    public int followCount;

    @SerializedName("follower_count")
    @Expose
    public int followerCount;

    @SerializedName("handle_name")
    @Expose
    public String handleName;

    @SerializedName("header_image")
    @Expose
    public ProductImage headerImage;

    /**
     * The id is a String here, unlike the Long ids in the upload models.
     */
    @SerializedName("id")
    @Expose
    public String id;

    /**
     * This is kept as a String rather than a boolean, so callers compare its text themselves; it
     * is null when the key is absent.
     */
    @SerializedName("is_follow")
    @Expose
    public String isFollow;

    /**
     * jobType and jobTypeLabel come from separate keys, and nothing here derives one from the
     * other.
     */
    @SerializedName("job_type")
    @Expose
    public String jobType;

    @SerializedName("job_type_label")
    @Expose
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
