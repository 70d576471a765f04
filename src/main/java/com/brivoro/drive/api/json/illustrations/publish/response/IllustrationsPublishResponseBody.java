package com.brivoro.drive.api.json.illustrations.publish.response;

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
 * IllustrationsPublishResponseBody.
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "url",
    "contentId"
})
public class IllustrationsPublishResponseBody implements PublishBodyResponsible {

    /** url. */
    @JsonProperty("url")
    public URI url;

    /** contentId. */
    @JsonProperty("contentId")
    public String contentId;

    /** Specify the response item of JSON. */
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Compare Response Json.
     * 
     * @param other
     *            Compared Object
     * @return Result of Comparison
     */
    @Override
    public boolean equals(Object other) {
        // Reflection compares url, contentId and the extra-key map. url equality follows
        // java.net.URI rules.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    /**
     * get additional properties(Json key-value pair).
     * 
     * @return additional properties
     */
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // This is the live map, not a copy. Its entries are written as top-level keys next to url
        // and contentId.
        return this.additionalProperties;
    }

    /**
     * get content id.
     * 
     * @return content id
     */
    @Override
    @JsonProperty("contentId")
    public String getContentId() {
        // This is null when the JSON has no "contentId" key.
        return contentId;
    }

    /**
     * get url.
     * 
     * @return url
     */
    @Override
    @JsonProperty("url")
    public URI getUrl() {
        // Jackson builds this URI from the JSON string. A value that is not valid URI syntax fails
        // deserialization instead of reaching this field.
        return url;
    }

    /**
     * hash function.
     *
     * @return hash value
     */
    @Override
    public int hashCode() {
        // This hashes the same reflected fields that equals compares, so equal bodies hash alike.
        // Do not mutate it while it is a hash key.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * set additional properties(Json key-value pair).
     * 
     * @param name
     *            Additional property key
     * @param value
     *            Additional property value
     */
    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Undeclared keys are collected here instead of failing. A repeated key keeps only its
        // last value.
        this.additionalProperties.put(name, value);
    }

    /**
     * set content id.
     * 
     * @param contentId
     *            content id
     */
    @Override
    @JsonProperty("contentId")
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * set url.
     * 
     * @param url
     *            url
     */
    @Override
    @JsonProperty("url")
    public void setUrl(URI url) {
        this.url = url;
    }

    /**
     * @return The string of this object
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }


}
