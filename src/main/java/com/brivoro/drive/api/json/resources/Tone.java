/*
 * Extends AbstractMaterial with optional densityPercent and lpi values, declared and ordered
 * exactly as in Tile, yet as a separate type. A change to one class's members or order list has to
 * be repeated in the other to keep their JSON shapes the same.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"isJumpOnly", "materialType", "lockedAt", "copyfromId", "isOfficial", "file", "updatedAt", "id", "createdAt", "title", "deletedAt", "type", "thumbnail", "requesterCanUse", "status", "description", "visibility", "appliedAt", "densityPercent", "contentId", "requesterPermission", "lpi", "ownerId", "usability"})
public class Tone
    extends AbstractMaterial
{

    // Nullable wrappers, so an absent percentage or lpi is omitted on write; no range is enforced
    // on either value.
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
