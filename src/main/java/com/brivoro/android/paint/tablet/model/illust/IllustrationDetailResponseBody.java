/*
 * Wraps the single "content" object of an illustration detail response, filled by Jackson and
 * exposed through its getter.
 */
package com.brivoro.android.paint.tablet.model.illust;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivoro.android.paint.tablet.model.indevice.Content;

public class IllustrationDetailResponseBody {
    @JsonProperty("content")
    public Content content;

    @JsonProperty("content")
    public Content getContent() {
        return content;
    }

}
