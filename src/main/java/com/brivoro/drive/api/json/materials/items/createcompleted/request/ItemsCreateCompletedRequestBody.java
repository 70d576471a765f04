/*
 * Holds the createcompleted request body, whose only named JSON property is fileUploadUUID; the
 * enclosing request places it under its "body" key. The accessors override
 * MaterialsCreateCompletedBodyRequestable, so callers can set and read the UUID and extra keys
 * through that interface. Unknown keys collect in additionalProperties and are written back beside
 * fileUploadUUID.
 */
package com.brivoro.drive.api.json.materials.items.createcompleted.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.createcompleted.request.MaterialsCreateCompletedBodyRequestable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * /materials/items/createcompleted リクエストボディのJSONモデル
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "fileUploadUUID"
})
public class ItemsCreateCompletedRequestBody implements MaterialsCreateCompletedBodyRequestable {

    // Nothing here checks format or emptiness; a null value is left out of the output by NON_NULL,
    // while an empty string is still written.
    @JsonProperty("fileUploadUUID")
    public String fileUploadUUID;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     *
     * @param obj
     * @return true = Equals
     */
    @Override
    public boolean equals(Object obj) {
        // Reflection compares fileUploadUUID and the additionalProperties map, so two bodies with
        // the same UUID but different extra keys are not equal.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map rather than a copy, so a caller's changes show up in this body's
        // serialized output and in its equals and hash code.
        return this.additionalProperties;
    }

    @Override
    @JsonProperty("fileUploadUUID")
    public String getFileUploadUUID() {
        return fileUploadUUID;
    }

    /**
     *
     * @return hashCode
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    @Override
    public void setAdditionalProperty(String name, Object value) {
        // Jackson calls this once per unrecognized key while reading; a repeated key overwrites
        // the previous value because HashMap keeps one entry per key.
        this.additionalProperties.put(name, value);
    }

    @Override
    @JsonProperty("fileUploadUUID")
    public void setFileUploadUUID(String fileUploadUUID) {
        this.fileUploadUUID = fileUploadUUID;
    }

    /**
     *
     * @return string result
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
