/*
 * Maps the account data returned by a successful login, with thirteen declared keys read and
 * written in alphabetical order. Numbers and flags use boxed Long and Boolean, so a key missing
 * from the JSON stays null instead of turning into 0 or false. Nested objects are read into
 * CloudOption, PaintAppOption and Thumbnail, the e-mail state into the EmailStatus enum, and the
 * url into a java.net.URI. Keys not declared here are kept in additionalProperties and written
 * back at the top level.
 */
package com.brivoro.auth.api.json.login.response;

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

/**
 * The account that has just logged in, with the API key to send on later requests.
 * SignupResponseBody and SocialLoginResponseBody extend it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "apiKey",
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
public class LoginResponseBody {

    @JsonProperty("apiKey")
    public String apiKey;
    @JsonProperty("cloudOption")
    public CloudOption cloudOption;
    @JsonProperty("description")
    public String description;
    @JsonProperty("emailStatus")
    public EmailStatus emailStatus;
    @JsonProperty("id")
    public Long id;
    @JsonProperty("isGuest")
    public Boolean isGuest;
    @JsonProperty("locale")
    public String locale;
    @JsonProperty("name")
    public String name;
    @JsonProperty("paintAppOption")
    public PaintAppOption paintAppOption;
    @JsonProperty("primaryTeamId")
    public Long primaryTeamId;
    @JsonProperty("thumbnail")
    public Thumbnail thumbnail;
    @JsonProperty("url")
    public URI url;
    @JsonProperty("usingPresetOnUserThumbnail")
    public Boolean usingPresetOnUserThumbnail;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("apiKey")
    public String getApiKey() {
        return apiKey;
    }

    @JsonProperty("apiKey")
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    @JsonProperty("cloudOption")
    public CloudOption getCloudOption() {
        return cloudOption;
    }

    @JsonProperty("cloudOption")
    public void setCloudOption(CloudOption cloudOption) {
        this.cloudOption = cloudOption;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("emailStatus")
    public EmailStatus getEmailStatus() {
        return emailStatus;
    }

    @JsonProperty("emailStatus")
    public void setEmailStatus(EmailStatus emailStatus) {
        this.emailStatus = emailStatus;
    }

    @JsonProperty("id")
    public Long getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(Long id) {
        this.id = id;
    }

    // The getter name getIsGuest would give Jackson the property name isGuest anyway. The
    // JsonProperty annotation fixes that name so that field, getter and setter all map to the same
    // key.
    @JsonProperty("isGuest")
    public Boolean getIsGuest() {
        return isGuest;
    }

    @JsonProperty("isGuest")
    public void setIsGuest(Boolean isGuest) {
        this.isGuest = isGuest;
    }

    @JsonProperty("locale")
    public String getLocale() {
        return locale;
    }

    @JsonProperty("locale")
    public void setLocale(String locale) {
        this.locale = locale;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("paintAppOption")
    public PaintAppOption getPaintAppOption() {
        return paintAppOption;
    }

    @JsonProperty("paintAppOption")
    public void setPaintAppOption(PaintAppOption paintAppOption) {
        this.paintAppOption = paintAppOption;
    }

    @JsonProperty("primaryTeamId")
    public Long getPrimaryTeamId() {
        return primaryTeamId;
    }

    @JsonProperty("primaryTeamId")
    public void setPrimaryTeamId(Long primaryTeamId) {
        this.primaryTeamId = primaryTeamId;
    }

    @JsonProperty("thumbnail")
    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    @JsonProperty("thumbnail")
    public void setThumbnail(Thumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    @JsonProperty("url")
    public URI getUrl() {
        return url;
    }

    @JsonProperty("url")
    public void setUrl(URI url) {
        this.url = url;
    }

    @JsonProperty("usingPresetOnUserThumbnail")
    public Boolean getUsingPresetOnUserThumbnail() {
        return usingPresetOnUserThumbnail;
    }

    @JsonProperty("usingPresetOnUserThumbnail")
    public void setUsingPresetOnUserThumbnail(Boolean usingPresetOnUserThumbnail) {
        this.usingPresetOnUserThumbnail = usingPresetOnUserThumbnail;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, so entries added here are written as extra top-level keys next to
        // the declared ones.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        // Reflection lists every instance field, apiKey included, plus the extra keys.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Uses reflection over all instance fields, additionalProperties included. Nested
        // CloudOption, PaintAppOption and Thumbnail values are compared through their own equals
        // methods.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
