/*
 * Describes a listing of items of type T with the teams and users they refer to, a total count,
 * and extra keys set one name at a time.
 */
package com.brivoro.drive.api.interfaces.images.list.response;

import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.resources.RelatedUser;

import java.util.List;
import java.util.Map;

/**
 * Body of a container item listing.
 *
 * @param <T> the listed item type
 */
public interface ContainerItemsListBodyResponsible<T> {

    List<T> getItems();

    void setItems(List<T> items);

    List<RelatedTeam> getRelatedTeams();

    void setRelatedTeams(List<RelatedTeam> relatedTeams);

    List<RelatedUser> getRelatedUsers();

    void setRelatedUsers(List<RelatedUser> relatedUsers);

    /**
     * Held apart from getItems, so it need not equal the size of that list.
     */
    Long getTotalItems();

    void setTotalItems(Long totalItems);

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

}
