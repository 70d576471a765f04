/*
 * Carries the profile details returned for a user: identity, display and locale strings, guest and
 * email status, a team id, a thumbnail, a url and two option objects, all nullable. Jackson fills
 * each known key through its setter and routes any other key into the extras map. On writing, null
 * members are skipped, and the twelve known keys come out in alphabetical order before the extras.
 * Equality and hashing are written out field by field rather than by reflection, so they must be
 * kept in step by hand.
 */
package com.brivoro.auth.api.json.profile.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.auth.api.json.resources.CloudOption;
import com.brivoro.auth.api.json.resources.PaintAppOption;
import com.brivoro.auth.api.json.resources.enums.EmailStatus;
import com.brivoro.drive.api.json.resources.Thumbnail;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "cloudOption",
    "description",
    "emailStatus",
    "id",
    "isGuest",
    "locale",
    "name",
    "paintAppOption",
    "primaryTeamId",
    "thumbnail",
    "url",
    "usingPresetOnUserThumbnail"
})
public class ProfileResponseBody {

    @JsonProperty("cloudOption")
    public CloudOption cloudOption;

    @JsonProperty("description")
    public String description;

    @JsonProperty("emailStatus")
    public EmailStatus emailStatus;

    // Boxed so that an absent id stays null and is omitted from output, rather than reading as 0.
    @JsonProperty("id")
    public Long id;

    // The boxed Boolean keeps three states: true, false, or null when the key was absent, in which
    // case it is left out on output.
    @JsonProperty("isGuest")
    public Boolean isGuest;

    // Stored as the raw string received; nothing here parses it into a Locale.
    @JsonProperty("locale")
    public String locale;

    @JsonProperty("name")
    public String name;

    @JsonProperty("paintAppOption")
    public PaintAppOption paintAppOption;

    // Boxed like id, so a missing team id stays null instead of 0.
    @JsonProperty("primaryTeamId")
    public Long primaryTeamId;

    // A nested object written with its own Jackson mapping; null omits the key.
    @JsonProperty("thumbnail")
    public Thumbnail thumbnail;

    // A string that is not a valid URI makes reading the body fail.
    @JsonProperty("url")
    public URI url;

    // Null, true or false; only a non-null value is written.
    @JsonProperty("usingPresetOnUserThumbnail")
    public Boolean usingPresetOnUserThumbnail;

    // Excluded under its own name; its entries are written as top-level keys after the twelve
    // known ones.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    public ProfileResponseBody() {
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof ProfileResponseBody) == false) {
            return false;
        }
        ProfileResponseBody rhs = ((ProfileResponseBody) other);
        // Compares the twelve known fields and then the extras map; any field added to the class
        // must be appended here and in hashCode, or the two will disagree about it.
        return new EqualsBuilder()
            .append(cloudOption, rhs.cloudOption)
            .append(description, rhs.description)
            .append(emailStatus, rhs.emailStatus)
            .append(id, rhs.id)
            .append(isGuest, rhs.isGuest)
            .append(locale, rhs.locale)
            .append(name, rhs.name)
            .append(paintAppOption, rhs.paintAppOption)
            .append(primaryTeamId, rhs.primaryTeamId)
            .append(thumbnail, rhs.thumbnail)
            .append(url, rhs.url)
            .append(usingPresetOnUserThumbnail, rhs.usingPresetOnUserThumbnail)
            .append(additionalProperties, rhs.additionalProperties)
            .isEquals();
    }

    // Returns the live map, not a copy, so callers that modify it change this body's equality and
    // its next serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("cloudOption")
    public CloudOption getCloudOption() {
        return cloudOption;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("emailStatus")
    public EmailStatus getEmailStatus() {
        return emailStatus;
    }

    @JsonProperty("id")
    public Long getId() {
        return id;
    }

    @JsonProperty("isGuest")
    public Boolean getIsGuest() {
        return isGuest;
    }

    @JsonProperty("locale")
    public String getLocale() {
        return locale;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("paintAppOption")
    public PaintAppOption getPaintAppOption() {
        return paintAppOption;
    }

    @JsonProperty("primaryTeamId")
    public Long getPrimaryTeamId() {
        return primaryTeamId;
    }

    @JsonProperty("thumbnail")
    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    @JsonProperty("url")
    public URI getUrl() {
        return url;
    }

    @JsonProperty("usingPresetOnUserThumbnail")
    public Boolean getUsingPresetOnUserThumbnail() {
        return usingPresetOnUserThumbnail;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: starting from 17, each of the thirteen values is folded in as total*37
        // plus its hash, with nulls adding 0, so bodies that compare equal hash alike.
        return new HashCodeBuilder()
            .append(cloudOption)
            .append(description)
            .append(emailStatus)
            .append(id)
            .append(isGuest)
            .append(locale)
            .append(name)
            .append(paintAppOption)
            .append(primaryTeamId)
            .append(thumbnail)
            .append(url)
            .append(usingPresetOnUserThumbnail)
            .append(additionalProperties)
            .toHashCode();
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A key seen twice keeps only its last value.
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("cloudOption")
    public void setCloudOption(CloudOption cloudOption) {
        this.cloudOption = cloudOption;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("emailStatus")
    public void setEmailStatus(EmailStatus emailStatus) {
        this.emailStatus = emailStatus;
    }

    @JsonProperty("id")
    public void setId(Long id) {
        this.id = id;
    }

    @JsonProperty("isGuest")
    public void setIsGuest(Boolean isGuest) {
        this.isGuest = isGuest;
    }

    @JsonProperty("locale")
    public void setLocale(String locale) {
        this.locale = locale;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("paintAppOption")
    public void setPaintAppOption(PaintAppOption paintAppOption) {
        this.paintAppOption = paintAppOption;
    }

    @JsonProperty("primaryTeamId")
    public void setPrimaryTeamId(Long primaryTeamId) {
        this.primaryTeamId = primaryTeamId;
    }

    @JsonProperty("thumbnail")
    public void setThumbnail(Thumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    @JsonProperty("url")
    public void setUrl(URI url) {
        this.url = url;
    }

    @JsonProperty("usingPresetOnUserThumbnail")
    public void setUsingPresetOnUserThumbnail(Boolean usingPresetOnUserThumbnail) {
        this.usingPresetOnUserThumbnail = usingPresetOnUserThumbnail;
    }

    @Override
    public String toString() {
        // The reflection output lists every field, showing the nested option, thumbnail and extras
        // objects through their own toString.
        return ToStringBuilder.reflectionToString(this);
    }
}
