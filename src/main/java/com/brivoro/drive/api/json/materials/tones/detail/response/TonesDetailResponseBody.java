/*
 * Reuses the tone properties inherited from Tone and replaces only the "owner" value with a
 * RelatedTeamHiddenMember, so Jackson reads and writes "owner" through this class's field and
 * accessors. The property order fixes the sequence in which the tone keys are written, and null
 * values are left out.
 */
package com.brivoro.drive.api.json.materials.tones.detail.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.detail.response.MaterialsDetailBodyResponsible;
import com.brivoro.drive.api.json.resources.RelatedTeamHiddenMember;
import com.brivoro.drive.api.json.resources.Tone;

/**
 * Body class for the tone details response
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
public class TonesDetailResponseBody extends Tone implements MaterialsDetailBodyResponsible {

    /**
     * Team
     * (this overrides owner of superclass)
     */
    @JsonProperty("owner")
    public RelatedTeamHiddenMember owner;

    // Reads the field declared in this class, which is where the JSON "owner" key is stored, typed
    // as RelatedTeamHiddenMember.
    @Override
	@JsonProperty("owner")
    public RelatedTeamHiddenMember getOwner() {
        return owner;
    }

    /**
     * @param owner the owner to set
     */
    @Override
	@JsonProperty("owner")
    public void setOwner(RelatedTeamHiddenMember owner) {
        this.owner = owner;
    }

}
