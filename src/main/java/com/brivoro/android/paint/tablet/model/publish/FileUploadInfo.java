/*
 * Describes where and how to upload one file, bound by Jackson: the name of the file form field,
 * the target URL, the FormData to send with the file and a uuid. Null fields are left out when
 * written, and the named keys go out in the order given. Any JSON key without a field is kept in
 * additionalProperties and written back beside the named keys. equals, hashCode and toString are
 * built by commons-lang reflection over every instance field.
 */
package com.brivoro.android.paint.tablet.model.publish;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * ファイルアップロード用レスポンスビーンモデル
 */

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "filePropertyName",
        "url",
        "formData",
        "uuid"
})
@SuppressWarnings({"PublicField", "unused"})
public class FileUploadInfo {

    @JsonProperty("filePropertyName")
    public String filePropertyName;
    // Bound as a URI, so a "url" string that is not a valid URI fails the whole binding.
    @JsonProperty("url")
    public URI url;
    @JsonProperty("formData")
    public FormData formData;
    @JsonProperty("uuid")
    public String uuid;
    // Excluded as a normal property; the any-setter fills it with every unmapped key, so unknown
    // keys survive a read and write cycle.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // reflectionEquals compares each field, additionalProperties included, so two infos that
    // differ only in an unknown key are unequal.
    @Override
    public boolean equals(Object obj) {
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    // Returns the live map; Jackson writes its entries as top-level keys next to the named ones.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("filePropertyName")
    public String getFilePropertyName() {
        return filePropertyName;
    }

    @JsonProperty("formData")
    public FormData getFormData() {
        return formData;
    }

    @JsonProperty("url")
    public URI getUrl() {
        return url;
    }

    @JsonProperty("uuid")
    public String getUuid() {
        return uuid;
    }

    // Uses the same reflected fields as equals, so equal objects hash alike.
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // Called by Jackson once per unmapped key; a repeated name overwrites the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("filePropertyName")
    public void setFilePropertyName(String filePropertyName) {
        this.filePropertyName = filePropertyName;
    }

    @JsonProperty("formData")
    public void setFormData(FormData formData) {
        this.formData = formData;
    }

    @JsonProperty("url")
    public void setUrl(URI url) {
        this.url = url;
    }

    @JsonProperty("uuid")
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
