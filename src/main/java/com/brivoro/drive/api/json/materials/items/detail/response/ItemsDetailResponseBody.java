/*
 * Describes the body of a detail reply by extending MaterialItem and adding an owner of type
 * RelatedTeamHiddenMember. The owner accessors are marked as overrides of a supertype method. The
 * property order fixes the sequence in which Jackson writes keys; owner is the only one of those
 * names declared in this class itself.
 */
package com.brivoro.drive.api.json.materials.items.detail.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.detail.response.MaterialsDetailBodyResponsible;
import com.brivoro.drive.api.json.resources.MaterialItem;
import com.brivoro.drive.api.json.resources.RelatedTeamHiddenMember;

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
        "contentId",
        "requesterPermission",
        "ownerId",
        "usability"
})
public class ItemsDetailResponseBody extends MaterialItem implements MaterialsDetailBodyResponsible {

    // The field and the accessors share the name "owner", so Jackson treats them as a single
    // property; a null owner is left out when writing.
    @JsonProperty("owner")
    public RelatedTeamHiddenMember owner;

    /**
     * No args constructor for use in serialization
     */
    public ItemsDetailResponseBody() {
    }


    /**
     * @return The owner
     */
    @Override
    @JsonProperty("owner")
    public RelatedTeamHiddenMember getOwner() {
        return owner;
    }

    /**
     * @param owner The owner
     */
    @Override
    @JsonProperty("owner")
    public void setOwner(RelatedTeamHiddenMember owner) {
        this.owner = owner;
    }

}
