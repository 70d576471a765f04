package com.brivoro.drive.api.interfaces.materials.detail.response;

import com.brivoro.drive.api.json.resources.RelatedTeamHiddenMember;

/**
 * Body of a material detail response, with the team that owns it.
 */
public interface MaterialsDetailBodyResponsible {

    RelatedTeamHiddenMember getOwner();

    void setOwner(RelatedTeamHiddenMember owner);

}
