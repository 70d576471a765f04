/*
 * Describes a listing of materials of type T with a total count and extra keys by name. Unlike the
 * container item listing, its related teams are RelatedTeamHiddenMember and it carries no related
 * users.
 */
package com.brivoro.drive.api.interfaces.materials.list.response;

import com.brivoro.drive.api.json.resources.RelatedTeamHiddenMember;

import java.util.List;
import java.util.Map;

/**
 * Body of a material listing.
 *
 * @param <T> the listed material type
 */
public interface MaterialsListBodyResponsible<T> {

    List<T> getItems();

    void setItems(List<T> items);

    List<RelatedTeamHiddenMember> getRelatedTeams();

    void setRelatedTeams(List<RelatedTeamHiddenMember> relatedTeams);

    Long getTotalItems();

    void setTotalItems(Long totalItems);

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

}
