/*
 * Maps an upload-instructions object between JSON and Java: named keys fill the four fields, any
 * other key lands in the extra map, and null fields are left out on writing. Jackson reads url
 * with java.net.URI's own parsing, so a string that is not a valid URI makes reading the whole
 * object fail rather than leaving url null.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.android.paint.tablet.model.publish.FormData;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Where and how to upload a file: the POST url, the form fields to send with it and the name
 * of the file part. uuid identifies the upload when it is reported as completed.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "filePropertyName",
    "formData",
    "url",
    "uuid"
})
public class FileUploadInfo {

    @JsonProperty("filePropertyName")
    public String filePropertyName;
    // Read with Jackson's normal rules for the FormData type; a JSON null leaves this null, and it
    // is then left out when written.
    @JsonProperty("formData")
    public FormData formData;
    @JsonProperty("url")
    public URI url;
    @JsonProperty("uuid")
    public String uuid;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("filePropertyName")
    public String getFilePropertyName() {
        return filePropertyName;
    }

    @JsonProperty("filePropertyName")
    public void setFilePropertyName(String filePropertyName) {
        this.filePropertyName = filePropertyName;
    }

    @JsonProperty("formData")
    public FormData getFormData() {
        return formData;
    }

    @JsonProperty("formData")
    public void setFormData(FormData formData) {
        this.formData = formData;
    }

    @JsonProperty("url")
    public URI getUrl() {
        return url;
    }

    // Takes an already parsed URI; on writing, the value goes out as its string form.
    @JsonProperty("url")
    public void setUrl(URI url) {
        this.url = url;
    }

    @JsonProperty("uuid")
    public String getUuid() {
        return uuid;
    }

    // Kept as a plain String with no format check, so whatever the server sends is passed on as
    // received.
    @JsonProperty("uuid")
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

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
        // The reflection hash covers all four fields and the extra map.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
