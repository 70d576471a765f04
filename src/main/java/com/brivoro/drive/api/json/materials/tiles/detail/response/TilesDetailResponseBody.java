/*
 * Holds the detail body for one tile: the tile fields inherited from Tile, plus an owner typed as
 * RelatedTeamHiddenMember, whose accessors satisfy MaterialsDetailBodyResponsible. Null properties
 * are omitted when the body is written.
 */
package com.brivoro.drive.api.json.materials.tiles.detail.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.detail.response.MaterialsDetailBodyResponsible;
import com.brivoro.drive.api.json.resources.RelatedTeamHiddenMember;
import com.brivoro.drive.api.json.resources.Tile;

/**
 * owner is the only property declared in this class; the other names in this order list affect
 * output only through properties inherited from Tile.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "isJumpOnly",
        "materialType",
        "lockedAt",
        "copyfromId",
        "isOfficial",
        "file",
        "updatedAt",
        "owner",
        "id",
        "createdAt",
        "title",
        "deletedAt",
        "type",
        "thumbnail",
        "requesterCanUse",
        "status",
        "description",
        "visibility",
        "appliedAt",
        "densityPercent",
        "contentId",
        "requesterPermission",
        "lpi",
        "ownerId",
        "usability"
})
public class TilesDetailResponseBody extends Tile implements MaterialsDetailBodyResponsible {

    @JsonProperty("owner")
    public RelatedTeamHiddenMember owner;

    @Override
    @JsonProperty("owner")
    public RelatedTeamHiddenMember getOwner() {
        return owner;
    }

    @Override
    @JsonProperty("owner")
    public void setOwner(RelatedTeamHiddenMember owner) {
        this.owner = owner;
    }

}
