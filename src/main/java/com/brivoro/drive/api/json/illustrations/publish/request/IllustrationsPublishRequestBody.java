package com.brivoro.drive.api.json.illustrations.publish.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.publish.request.PublishBodyRequestable;
import com.brivoro.drive.api.json.resources.enums.PublishVersion;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * IllustrationsPublishRequestBody.
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "contestMasterCode",
    "version",
    "withPublish"
})
public class IllustrationsPublishRequestBody implements PublishBodyRequestable {

    /** Entry Code. */
    @JsonProperty("contestMasterCode")
    public String contestMasterCode;

    /** Save data. */
    @JsonProperty("version")
    public PublishVersion version;

    /** Publish. */
    @JsonProperty("withPublish")
    public Boolean withPublish;

    /** Specify the request item of JSON. */
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Compare Request Json.
     * 
     * @param other
     *            Compared Object
     * @return Result of Comparison
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here. Subclass instances
        // pass this check.
        if ((other instanceof IllustrationsPublishRequestBody) == false) {
            return false;
        }
        IllustrationsPublishRequestBody rhs = ((IllustrationsPublishRequestBody)other);
        // All three declared fields and the extra-key map take part. A new field must be added
        // both here and in hashCode, or equal bodies could get different hashes.
        return new EqualsBuilder().append(contestMasterCode, rhs.contestMasterCode)
                .append(version, rhs.version)
                .append(withPublish, rhs.withPublish)
                .append(additionalProperties, rhs.additionalProperties).isEquals();
    }

    /**
     * get additional properties(Json key-value pair).
     * 
     * @return additional properties
     */
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // This is the live map, not a copy. Jackson writes each entry as a top-level key beside
        // the declared properties, so changes made through it reach the JSON.
        return this.additionalProperties;
    }

    /**
     * get contest master code.
     * 
     * @return contest master code
     */
    @Override
    @JsonProperty("contestMasterCode")
    public String getContestMasterCode() {
        return contestMasterCode;
    }

    /**
     * get version.
     * 
     * @return version
     */
    @Override
    @JsonProperty("version")
    public PublishVersion getVersion() {
        return version;
    }

    /**
     * get with publish.
     * 
     * @return with publish
     */
    @Override
    @JsonProperty("withPublish")
    public Boolean getWithPublish() {
        // The Boolean wrapper lets null mean unset. NON_NULL then leaves the key out of the JSON
        // instead of sending false.
        return withPublish;
    }

    /**
     * hash function.
     *
     * @return hash value
     */
    @Override
    public int hashCode() {
        // This uses the same four values as equals, so equal bodies give equal hashes. The fields
        // are mutable, so do not change them while the body is a hash key.
        return (new HashCodeBuilder()).append(contestMasterCode)
                .append(version)
                .append(withPublish)
                .append(additionalProperties).toHashCode();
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
        // Keys that match none of contestMasterCode, version or withPublish land here instead of
        // failing deserialization. A repeated key keeps only its last value.
        this.additionalProperties.put(name, value);
    }

    /**
     * set contest master code.
     * 
     * @param contestMasterCode
     *            contestMasterCode
     */
    @Override
    @JsonProperty("contestMasterCode")
    public void setContestMasterCode(String contestMasterCode) {
        this.contestMasterCode = contestMasterCode;
    }

    /**
     * set version.
     * 
     * @param version
     *            version
     */
    @Override
    @JsonProperty("version")
    public void setVersion(PublishVersion version) {
        this.version = version;
    }

    /**
     * set with publish.
     * 
     * @param withPublish
     *            with publish
     */
    @Override
    @JsonProperty("withPublish")
    public void setWithPublish(Boolean withPublish) {
        this.withPublish = withPublish;
    }


    /**
     * @return The string of this object
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }


}
