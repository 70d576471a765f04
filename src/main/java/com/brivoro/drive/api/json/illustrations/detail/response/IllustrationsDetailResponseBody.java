/*
 * Adds the applied version to the inherited artwork fields; because the property order lists
 * appliedVersion, Jackson writes it before the inherited properties, and it is left out when null.
 */
package com.brivoro.drive.api.json.illustrations.detail.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.AbstractArtwork;
import com.brivoro.drive.api.json.resources.Version;

/**
 * An illustration with the version currently applied to it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "appliedVersion"
})
public class IllustrationsDetailResponseBody extends AbstractArtwork {

    // Stays null when the JSON has no appliedVersion key or sets it to null.
    @JsonProperty("appliedVersion")
    public Version appliedVersion;

    @JsonProperty("appliedVersion")
    public Version getAppliedVersion() {
        return appliedVersion;
    }

    @JsonProperty("appliedVersion")
    public void setAppliedVersion(Version appliedVersion) {
        this.appliedVersion = appliedVersion;
    }

}
