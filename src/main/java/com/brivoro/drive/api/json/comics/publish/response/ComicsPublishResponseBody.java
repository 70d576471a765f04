/*
 * Carries a published comic's content id and URL and implements PublishBodyResponsible, whose
 * contract covers both accessor pairs and the extra-key map methods, all marked as overrides.
 * Jackson maps the two known keys in that order and stores any other key in the map.
 */
package com.brivoro.drive.api.json.comics.publish.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.publish.response.PublishBodyResponsible;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The published comic: its content id and public URL.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "contentId",
    "url"
})
public class ComicsPublishResponseBody implements PublishBodyResponsible {

    @JsonProperty("contentId")
    public String contentId;
    // Typed as java.net.URI, so Jackson parses the text while reading, and a string that is not a
    // valid URI makes reading fail.
    @JsonProperty("url")
    public URI url;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("contentId")
    @Override
    public String getContentId() {
        return contentId;
    }

    @JsonProperty("contentId")
    @Override
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @JsonProperty("url")
    @Override
    public URI getUrl() {
        return url;
    }

    @JsonProperty("url")
    @Override
    public void setUrl(URI url) {
        this.url = url;
    }

    // Part of the interface contract here, so callers holding the interface type can still reach
    // unmapped keys.
    @JsonAnyGetter
    @Override
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    @Override
    public void setAdditionalProperty(String name, Object value) {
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

    // Compares contentId, url and the extra map reflectively; a null argument gives false.
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
