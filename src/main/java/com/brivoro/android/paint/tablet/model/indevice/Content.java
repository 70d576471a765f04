/*
 * Describes one illustration entry as exchanged in JSON. It holds the entry's identity, title,
 * locale, type and URL, plus nested objects for the author, the avatar and thumbnail images, the
 * counts, the "priv" block, a resized image and a tag list. Body and
 * IllustrationDetailResponseBody carry these records. Jackson maps each JSON key through the
 * annotated field and its matching getter or setter, keeps unknown keys in additionalProperties,
 * and omits nulls on output.
 */
package com.brivoro.android.paint.tablet.model.indevice;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keys in the order list are written first, in that order; "tags" is not listed, so it is written
 * after "is_r18".
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "title",
        "author_avatar_image",
        "thumbnail_image",
        "author",
        "statistics",
        "priv",
        "locale",
        "type",
        "url",
        "resized_image",
        "is_r18"
})
public class Content {

    @JsonProperty("id")
    public String id;
    // A primitive with no JSON annotation, so it is never null and is false on a new instance;
    // read it through isFarovite() and change it through setIsFarovite.
    public boolean isFarovite = false;

    public boolean isFarovite() {
        return isFarovite;
    }

    public void setIsFarovite(boolean isFarovite) {
        this.isFarovite = isFarovite;
    }
    @JsonProperty("title")
    public String title;
    // The avatar and the thumbnail below share the AuthorAvatarImage type, so each is just a URL
    // plus any extra keys.
    @JsonProperty("author_avatar_image")
    public AuthorAvatarImage authorAvatarImage;
    @JsonProperty("thumbnail_image")
    public AuthorAvatarImage thumbnailImage;
    @JsonProperty("author")
    public Author author;
    // The counts arrive as a Statics object, which holds them as strings.
    @JsonProperty("statistics")
    public Statics statistics;
    @JsonProperty("priv")
    public Priv priv;
    @JsonProperty("locale")
    public String locale;
    @JsonProperty("type")
    public String type;
    @JsonProperty("url")
    public String url;
    @JsonProperty("resized_image")
    public ResizedImage resizedImage;
    // Unlike the additionalProperties map, this list has no default, so a response without "tags"
    // leaves it null; check it before iterating.
    @JsonProperty("tags")
    public List<Tag> tags;

    // "is_r18" is held as a string, not a boolean, so callers must compare its text to decide.
    // Declaring the field after its accessors changes nothing for Jackson.
    @JsonProperty("is_r18")
    public String getIsR18() {
        return isR18;
    }

    @JsonProperty("is_r18")
    public void setIsR18(String isR18) {
        this.isR18 = isR18;
    }

    @JsonProperty("is_r18")
    public String isR18;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("author_avatar_image")
    public AuthorAvatarImage getAuthorAvatarImage() {
        return authorAvatarImage;
    }

    @JsonProperty("author")
    public Author getAuthor() {
        return author;
    }

    @JsonProperty("statistics")
    public Statics getStatistics() {
        return statistics;
    }

    @JsonProperty("priv")
    public Priv getPriv() {
        return priv;
    }

    @JsonProperty("locale")
    public String getLocale() {
        return locale;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("url")
    public String getUrl() {
        return url;
    }

    @JsonProperty("resized_image")
    public ResizedImage getResizedImage() {
        return resizedImage;
    }

    @JsonProperty("tags")
    public List<Tag> getTags() {
        return tags;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("author_avatar_image")
    public void setAuthorAvatarImage(AuthorAvatarImage authorAvatarImage) {
        this.authorAvatarImage = authorAvatarImage;
    }

    @JsonProperty("author")
    public void setAuthor(Author author) {
        this.author = author;
    }

    @JsonProperty("statistics")
    public void setStatistics(Statics statistics) {
        this.statistics = statistics;
    }

    @JsonProperty("priv")
    public void setPriv(Priv priv) {
        this.priv = priv;
    }

    @JsonProperty("locale")
    public void setLocale(String locale) {
        this.locale = locale;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("url")
    public void setUrl(String url) {
        this.url = url;
    }

    @JsonProperty("resized_image")
    public void setResizedImage(ResizedImage resizedImage) {
        this.resizedImage = resizedImage;
    }

    @JsonProperty("tags")
    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    @JsonProperty("thumbnail_image")
    public AuthorAvatarImage getThumbnailImage() {
        return thumbnailImage;
    }

    @JsonProperty("thumbnail_image")
    public void setThumbnailImage(AuthorAvatarImage thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Receives every JSON key that has no mapped property, and a repeated key keeps the last
    // value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
