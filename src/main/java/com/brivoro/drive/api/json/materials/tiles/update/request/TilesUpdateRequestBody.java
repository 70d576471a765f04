/*
 * Carries the editable fields of a tile update: title, description, density percent, lpi,
 * usability and visibility. Jackson maps each JSON key to its field through the annotated getter
 * and setter pair and collects unknown keys in additionalProperties. On output it skips every null
 * field, so the JSON holds only the fields a caller has set. Equality, hashing and toString all
 * work by reflection over the same fields.
 */
package com.brivoro.drive.api.json.materials.tiles.update.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.update.request.MaterialsUpdateBodyRequestable;
import com.brivoro.drive.api.json.resources.enums.Usability;
import com.brivoro.drive.api.json.resources.enums.Visibility;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "densityPercent",
    "title",
    "description",
    "visibility",
    "lpi",
    "usability"
})
public class TilesUpdateRequestBody implements MaterialsUpdateBodyRequestable
{

    // Boxed Long rather than long so that an unset value stays null and is omitted; a primitive
    // would always be written, defaulting to 0.
    @JsonProperty("densityPercent")
    public Long densityPercent;
    @JsonProperty("description")
    public String description;
    @JsonProperty("lpi")
    public Long lpi;
    @JsonProperty("title")
    public String title;
    @JsonProperty("usability")
    public Usability usability;
    @JsonProperty("visibility")
    public Visibility visibility;
    // Holds keys outside the six named ones; ignored as a property so the map itself is never
    // written under its own name.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Two bodies are equal only if all six fields and the extras map match; Longs compare by value
    // and enums through their equals.
    public boolean equals(Object obj) {
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    @JsonProperty("densityPercent")
    public Long getDensityPercent() {
        return densityPercent;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("lpi")
    public Long getLpi() {
        return lpi;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("usability")
    public Usability getUsability() {
        return usability;
    }

    @JsonProperty("visibility")
    public Visibility getVisibility() {
        return visibility;
    }

    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // A key that matches a declared property never reaches here, since Jackson binds it to that
    // property's setter instead.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    // Stored as given with no range check; whatever value the caller sets is what gets serialized.
    @JsonProperty("densityPercent")
    public void setDensityPercent(Long densityPercent) {
        this.densityPercent = densityPercent;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("lpi")
    public void setLpi(Long lpi) {
        this.lpi = lpi;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("usability")
    public void setUsability(Usability usability) {
        this.usability = usability;
    }

    @JsonProperty("visibility")
    public void setVisibility(Visibility visibility) {
        this.visibility = visibility;
    }

    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
