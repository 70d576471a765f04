package com.brivoro.drive.api.interfaces.imagecontainers.detail.response;

import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.resources.RelatedUser;

import java.util.List;

/**
 * Body of an image container detail response, with the team and users it refers to.
 */
public interface ContainersDetailBodyResponsible {

    RelatedTeam getRelatedTeam();

    void setRelatedTeam(RelatedTeam relatedTeam);

    List<RelatedUser> getRelatedUsers();

    void setRelatedUsers(List<RelatedUser> relatedUsers);

}
