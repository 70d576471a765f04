package com.brivoro.drive.api.interfaces.images.updatedescriptionbulk.response;

import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.resources.RelatedUser;

import java.util.List;
import java.util.Map;

/**
 * Body of the response to a bulk description update.
 *
 * @param <T> the item detail type returned for each updated item
 */
public interface ContainerItemsUpdateDescriptionBulkBodyResponsible<T> {

    List<T> getItems();

    void setItems(List<T> items);

    RelatedTeam getRelatedTeam();

    void setRelatedTeam(RelatedTeam relatedTeam);

    List<RelatedUser> getRelatedUsers();

    void setRelatedUsers(List<RelatedUser> relatedUsers);

    Map<String, Object> getAdditionalProperties();

    void setAdditionalProperty(String name, Object value);

}
