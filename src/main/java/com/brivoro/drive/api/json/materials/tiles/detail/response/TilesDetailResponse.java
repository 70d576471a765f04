/*
 * Maps a tile detail response to and from JSON: a body object, plus a result code and message that
 * are also exposed through Responsible. When JSON is read, declared keys fill the fields and any
 * other top-level key is caught by the any-setter into additionalProperties. When JSON is written,
 * the any-getter emits those entries again as top-level keys, so unknown keys survive a round
 * trip, and null fields are left out.
 */
package com.brivoro.drive.api.json.materials.tiles.detail.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.Responsible;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Output order is body, message, code, even though the fields are declared body, code, message.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body",
    "message",
    "code"
})
public class TilesDetailResponse implements Responsible {

    @JsonProperty("body")
    public TilesDetailResponseBody body;
    /**
     * 実行結果コード
     */
    @JsonProperty("code")
    public String code;
    /**
     * 実行結果メッセージ
     */
    @JsonProperty("message")
    public String message;
    // Ignored as a property itself so it is not written as a nested "additionalProperties" object;
    // it starts empty rather than null so the any-setter can put into it at once.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("body")
    public TilesDetailResponseBody getBody() {
        return body;
    }

    @JsonProperty("body")
    public void setBody(TilesDetailResponseBody body) {
        this.body = body;
    }

    /**
     * 実行結果コード
     */
    @Override
    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    /**
     * 実行結果コード
     */
    @Override
    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 実行結果メッセージ
     */
    @Override
    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    /**
     * 実行結果メッセージ
     */
    @Override
    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this once for each unrecognised key; a repeated key overwrites the earlier
    // value, as a HashMap put does.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Reflection compares every non-static, non-transient field, additionalProperties
        // included, so two responses with the same code and message but different extra keys are
        // unequal; hashCode reflects over the same fields.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
