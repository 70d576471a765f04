package com.brivoro.drive.api.json.draftcomics.items.create.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.draftcomics.items.detail.response.DraftcomicItemsDetailResponseBody;

/**
 * Body of the reply to a draft comic item creation: the created item.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({})
public class DraftcomicItemsCreateResponseBody extends DraftcomicItemsDetailResponseBody {

}
