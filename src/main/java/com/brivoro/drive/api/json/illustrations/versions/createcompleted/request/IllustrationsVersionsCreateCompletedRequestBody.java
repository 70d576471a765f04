/*
 * Sends two upload identifiers as plain strings plus an optional withApply flag. Keys go out as
 * exportFileUploadUUID, sourceFileUploadUUID and withApply, and any null one is left out. The
 * identifier strings are passed through unchanged. Unknown keys met while reading are kept in
 * additionalProperties and written back.
 */
package com.brivoro.drive.api.json.illustrations.versions.createcompleted.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Reports the finished uploads of a new illustration version, and whether to apply it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "exportFileUploadUUID",
    "sourceFileUploadUUID",
    "withApply"
})
public class IllustrationsVersionsCreateCompletedRequestBody {

    @JsonProperty("exportFileUploadUUID")
    public String exportFileUploadUUID;
    // Paired with exportFileUploadUUID; the two values are independent strings, and nothing here
    // checks that they differ or are non-empty.
    @JsonProperty("sourceFileUploadUUID")
    public String sourceFileUploadUUID;
    // Boxed Boolean, so it has three states: true and false are sent as JSON booleans, while null
    // omits the key entirely. For example, setWithApply(true) with both identifiers set yields
    // three keys.
    @JsonProperty("withApply")
    public Boolean withApply;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("exportFileUploadUUID")
    public String getExportFileUploadUUID() {
        return exportFileUploadUUID;
    }

    @JsonProperty("exportFileUploadUUID")
    public void setExportFileUploadUUID(String exportFileUploadUUID) {
        this.exportFileUploadUUID = exportFileUploadUUID;
    }

    @JsonProperty("sourceFileUploadUUID")
    public String getSourceFileUploadUUID() {
        return sourceFileUploadUUID;
    }

    @JsonProperty("sourceFileUploadUUID")
    public void setSourceFileUploadUUID(String sourceFileUploadUUID) {
        this.sourceFileUploadUUID = sourceFileUploadUUID;
    }

    @JsonProperty("withApply")
    public Boolean getWithApply() {
        return withApply;
    }

    @JsonProperty("withApply")
    public void setWithApply(Boolean withApply) {
        this.withApply = withApply;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Stores unmapped keys; a second value for the same key replaces the first.
    @JsonAnySetter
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

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
