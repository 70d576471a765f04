/*
 * Maps the attributes shared by version resources onto an abstract base. exportFile, status and
 * versionNumber are read and written in that order, nulls are skipped, and unknown keys are kept
 * in a side map for the round trip. Printing, hashing and equality reflect over the runtime class,
 * so subclass fields join in.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.enums.VersionStatus;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Attributes shared by the version resources. Version refers to users by id and
 * VersionDetail embeds them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "exportFile",
    "status",
    "versionNumber"
})
public abstract class AbstractVersion {

    @JsonProperty("exportFile")
    public File exportFile;
    // Parsed into the VersionStatus enum; a string outside its constants fails unless the mapper
    // is configured to tolerate it.
    @JsonProperty("status")
    public VersionStatus status;
    // A boxed Long, so a missing number is null and is not written out.
    @JsonProperty("versionNumber")
    public Long versionNumber;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("exportFile")
    public File getExportFile() {
        return exportFile;
    }

    @JsonProperty("exportFile")
    public void setExportFile(File exportFile) {
        this.exportFile = exportFile;
    }

    @JsonProperty("status")
    public VersionStatus getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(VersionStatus status) {
        this.status = status;
    }

    @JsonProperty("versionNumber")
    public Long getVersionNumber() {
        return versionNumber;
    }

    @JsonProperty("versionNumber")
    public void setVersionNumber(Long versionNumber) {
        this.versionNumber = versionNumber;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Each unknown key read by Jackson is put here; with a repeated key only the last value
        // remains.
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // The hash spans every field, extras included, and so changes after any setter call.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
