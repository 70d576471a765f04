/*
 * Carries the body of a brush detail request: one optional multiBrushSupported flag plus any other
 * members, which Jackson collects into additionalProperties and writes back after the flag. The
 * flag is a boxed Boolean, so an unset value stays null and, under NON_NULL, is left out of the
 * JSON rather than sent as false. Equality, hash and text form come from reflection over the flag
 * and the map.
 */
package com.brivoro.drive.api.json.materials.brushes.detail.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.detail.request.MaterialsDetailBodyRequestable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "multiBrushSupported" })
public class BrushesDetailRequestBody implements MaterialsDetailBodyRequestable {

    // Three states: null (member absent), true or false; e.g. a fresh body serializes as {} and
    // one set to true as {"multiBrushSupported":true}.
    @JsonProperty("multiBrushSupported")
    public Boolean multiBrushSupported;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("multiBrushSupported")
    public Boolean getMultiBrushSupported() {
        return multiBrushSupported;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("multiBrushSupported")
    public void setMultiBrushSupported(Boolean multiBrushSupported) {
        this.multiBrushSupported = multiBrushSupported;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
