/*
 * Describes the body of a brush detail reply as a Brush plus an owner member of type
 * RelatedTeamHiddenMember, overriding the supertypes' owner accessors with ones bound to this
 * class's own field. Jackson writes members in the listed order and leaves out nulls; of the names
 * in that order, only owner is declared in this class.
 */
package com.brivoro.drive.api.json.materials.brushes.detail.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.detail.response.MaterialsDetailBodyResponsible;
import com.brivoro.drive.api.json.resources.Brush;
import com.brivoro.drive.api.json.resources.RelatedTeamHiddenMember;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "isJumpOnly", "materialType", "lockedAt", "copyfromId", "isOfficial", "file", "updatedAt",
    "owner", "id", "createdAt", "title", "deletedAt", "type", "thumbnail", "requesterCanUse", "status",
    "description", "visibility", "scriptText", "defaultSettings", "appliedAt", "contentId",
    "requesterPermission", "ownerId", "usability" })
public class BrushesDetailResponseBody extends Brush implements MaterialsDetailBodyResponsible {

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
