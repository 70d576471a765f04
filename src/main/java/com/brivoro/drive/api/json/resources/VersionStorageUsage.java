/*
 * Breaks storage usage into four FileStorageUsage members: source, total, export and others.
 * Jackson fills them through the setters and writes them in that order, skipping nulls and
 * appending any unknown keys from the map. Each member simply holds what the JSON held, since
 * nothing here derives total from the other three or checks that they add up.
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
@JsonPropertyOrder({"source", "total", "export", "others"})
public class VersionStorageUsage {

    // All four members are independent and optional; a response lacking one leaves it null.
    @JsonProperty("source")
    public FileStorageUsage source;
    // Stored as received rather than computed, so it can disagree with the other three without any
    // error.
    @JsonProperty("total")
    public FileStorageUsage total;
    @JsonProperty("export")
    public FileStorageUsage export;
    @JsonProperty("others")
    public FileStorageUsage others;

    // Keeps unrecognised keys so a read-then-write cycle preserves them; the field name itself is
    // never written.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("source")
    public FileStorageUsage getSource() {
        return source;
    }

    @JsonProperty("source")
    public void setSource(FileStorageUsage source) {
        this.source = source;
    }

    @JsonProperty("total")
    public FileStorageUsage getTotal() {
        return total;
    }

    @JsonProperty("total")
    public void setTotal(FileStorageUsage total) {
        this.total = total;
    }

    @JsonProperty("export")
    public FileStorageUsage getExport() {
        return export;
    }

    @JsonProperty("export")
    public void setExport(FileStorageUsage export) {
        this.export = export;
    }

    @JsonProperty("others")
    public FileStorageUsage getOthers() {
        return others;
    }

    @JsonProperty("others")
    public void setOthers(FileStorageUsage others) {
        this.others = others;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Duplicate keys keep only the last value.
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
        // Reflective comparison covers all four members and the extra-key map.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
