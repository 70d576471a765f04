/*
 * Adds two optional numeric properties, densityPercent and lpi, to AbstractMaterial, read and
 * written under those names. The order list places them among names this class doesn't declare:
 * densityPercent after appliedAt and lpi after requesterPermission, when they are present.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"isJumpOnly", "materialType", "lockedAt", "copyfromId", "isOfficial", "file", "updatedAt", "id", "createdAt", "title", "deletedAt", "type", "thumbnail", "requesterCanUse", "status", "description", "visibility", "appliedAt", "densityPercent", "contentId", "requesterPermission", "lpi", "ownerId", "usability"})
public class Tile
    extends AbstractMaterial
{

    // Long rather than long so a missing key stays null and, under NON_NULL, is dropped on output
    // instead of written as 0.
    @JsonProperty("densityPercent")
    public Long densityPercent;
    @JsonProperty("lpi")
    public Long lpi;

    @JsonProperty("densityPercent")
    public Long getDensityPercent() {
        return densityPercent;
    }

    @JsonProperty("densityPercent")
    public void setDensityPercent(Long densityPercent) {
        this.densityPercent = densityPercent;
    }

    @JsonProperty("lpi")
    public Long getLpi() {
        return lpi;
    }

    @JsonProperty("lpi")
    public void setLpi(Long lpi) {
        this.lpi = lpi;
    }

}
