/*
 * Carries the single fileUploadUUID string sent with a tile create-completed request, mapped to
 * the JSON property of the same name. Its accessors implement the shared create-completed body
 * interface. Unknown properties are kept in additionalProperties and written back out flat.
 * Equality and hashing reflect over both fields.
 */
package com.brivoro.drive.api.json.materials.tiles.createcompleted.request;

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
 * When fileUploadUUID is null, it is left out of the JSON entirely rather than sent as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "fileUploadUUID" })
public class TilesCreateCompletedRequestBody implements MaterialsCreateCompletedBodyRequestable
{
    @JsonProperty("fileUploadUUID")
    public String fileUploadUUID;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other)
    {
        // Two bodies are equal only when both fileUploadUUID and the additionalProperties map
        // match, compared field by field through reflection.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties()
    {
        return this.additionalProperties;
    }

    @Override
    @JsonProperty("fileUploadUUID")
    public String getFileUploadUUID()
    {
        return fileUploadUUID;
    }

    @Override
    public int hashCode()
    {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value)
    {
        this.additionalProperties.put(name, value);
    }

    @Override
    @JsonProperty("fileUploadUUID")
    public void setFileUploadUUID(String fileUploadUUID)
    {
        this.fileUploadUUID = fileUploadUUID;
    }

    // Prints the class name, identity hash and each field, including the additional-properties
    // map.
    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this);
    }
}
