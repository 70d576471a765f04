/*
 * Carries a count and a total size as nullable Longs, with the same keep-unknown-keys pattern:
 * unmatched JSON keys go into an extra map through the any-setter and are written back at the top
 * level. Equality and hashing reflect over both fields and that map.
 */
package com.brivoro.drive.api.json.resources;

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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "numberOfFiles",
    "size"
})
public class FileStorageUsage {

    // Boxed so an absent count stays null and is omitted; negative values are not rejected.
    @JsonProperty("numberOfFiles")
    public Long numberOfFiles;
    @JsonProperty("size")
    public Long size;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The numberOfFiles
     */
    @JsonProperty("numberOfFiles")
    public Long getNumberOfFiles() {
        return numberOfFiles;
    }

    /**
     * 
     * @return
     *     The size
     */
    @JsonProperty("size")
    public Long getSize() {
        return size;
    }

    /**
     * 
     * @param numberOfFiles
     *     The numberOfFiles
     */
    @JsonProperty("numberOfFiles")
    public void setNumberOfFiles(Long numberOfFiles) {
        this.numberOfFiles = numberOfFiles;
    }

    /**
     * 
     * @param size
     *     The size
     */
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
        // A repeated key replaces the earlier value.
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
        // {"numberOfFiles":2,"size":10} and the same object plus one unknown key are not equal,
        // because the extra map is compared too.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
