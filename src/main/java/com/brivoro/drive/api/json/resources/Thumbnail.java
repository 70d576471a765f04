/*
 * Maps a thumbnail description into typed fields: content type, uuid, URL, height, width, an md5
 * string and size. Keys it doesn't declare are kept in a map. Jackson reads through the setters
 * and writes through the getters in the listed order, omitting nulls and then adding the kept
 * keys. Equality, hashing and text form come from reflection over all these fields.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.enums.ContentType;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"contentType", "uuid", "url", "height", "width", "md5", "size"})
public class Thumbnail {

    // Read as a ContentType constant; with Jackson's default settings a string matching no
    // constant makes deserialization fail instead of yielding null.
    @JsonProperty("contentType")
    public ContentType contentType;
    @JsonProperty("uuid")
    public String uuid;
    // Jackson converts the JSON string to java.net.URI, so a value that is not a well-formed URI
    // makes reading fail rather than being kept as text.
    @JsonProperty("url")
    public URI url;
    // Height, width and size are Long wrappers so an absent key stays null and is omitted on
    // output, which keeps it distinct from an explicit 0.
    @JsonProperty("height")
    public Long height;
    @JsonProperty("width")
    public Long width;
    // Kept as the string received; nothing here checks its length or characters.
    @JsonProperty("md5")
    public String md5;
    @JsonProperty("size")
    public Long size;

    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("contentType")
    public ContentType getContentType() {
        return contentType;
    }

    @JsonProperty("contentType")
    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    @JsonProperty("uuid")
    public String getUuid() {
        return uuid;
    }

    @JsonProperty("uuid")
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @JsonProperty("url")
    public URI getUrl() {
        return url;
    }

    @JsonProperty("url")
    public void setUrl(URI url) {
        this.url = url;
    }

    @JsonProperty("height")
    public Long getHeight() {
        return height;
    }

    @JsonProperty("height")
    public void setHeight(Long height) {
        this.height = height;
    }

    @JsonProperty("width")
    public Long getWidth() {
        return width;
    }

    @JsonProperty("width")
    public void setWidth(Long width) {
        this.width = width;
    }

    @JsonProperty("md5")
    public String getMd5() {
        return md5;
    }

    @JsonProperty("md5")
    public void setMd5(String md5) {
        this.md5 = md5;
    }

    @JsonProperty("size")
    public Long getSize() {
        return size;
    }

    @JsonProperty("size")
    public void setSize(Long size) {
        this.size = size;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Each unknown key lands here; a later duplicate key overwrites the earlier value.
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Includes additionalProperties in the reflective comparison, so an extra unknown key
        // makes two otherwise equal thumbnails unequal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
