package com.brivoro.drive.api.interfaces.images.createbulk.response;

import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.resources.RelatedUser;

import java.util.List;
import java.util.Map;

/**
 * Body of the response to a bulk item creation.
 *
 * @param <T> the item detail type returned for each created item
 */
public interface ContainerItemsCreateBulkBodyResponsible<T> {

    List<T> getItems();

    void setItems(List<T> items);

    RelatedTeam getRelatedTeam();

    void setRelatedTeam(RelatedTeam relatedTeam);

    List<RelatedUser> getRelatedUsers();

    void setRelatedUsers(List<RelatedUser> relatedUsers);

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

}
