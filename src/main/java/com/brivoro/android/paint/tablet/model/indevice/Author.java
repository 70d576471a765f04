/*
 * Jackson reads an author object into id, name and avatarImage, and @JsonAnySetter stores every
 * other key in additionalProperties. On writing, avatar_image, id and name come out in that order,
 * NON_NULL leaves out any of them that is null, and @JsonAnyGetter spreads the map back out as
 * top-level keys beside them.
 */
package com.brivoro.android.paint.tablet.model.indevice;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Author of a content or of a comment: display name and avatar image. The avatar reuses
 * the AuthorAvatarImage shape, a url plus any extra keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "avatar_image",
        "id",
        "name"
})
public class Author {

    @JsonProperty("avatar_image")
    public AuthorAvatarImage avatarImage;
    @JsonProperty("id")
    public String id;
    @JsonProperty("name")
    public String name;
    // @JsonIgnore keeps the map itself from being written as an additionalProperties key; it
    // starts empty, so getAdditionalProperties returns a usable map unless the public field is
    // reassigned.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("avatar_image")
    public AuthorAvatarImage getAvatarImage() {
        return avatarImage;
    }

    @JsonProperty("avatar_image")
    public void setAvatarImage(AuthorAvatarImage avatarImage) {
        this.avatarImage = avatarImage;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key overwrites the earlier value, since HashMap.put keeps one entry
        // per key.
        this.additionalProperties.put(name, value);
    }

}
