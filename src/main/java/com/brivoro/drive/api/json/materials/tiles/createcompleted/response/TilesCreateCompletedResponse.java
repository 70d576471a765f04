/*
 * Holds the JSON envelope returned when tile creation completes: a body object plus a status code
 * and a message, bound by Jackson in both directions. Null fields are left out on write, and the
 * known keys come out in the order body, message, code. Any other key met while reading is kept in
 * a side map and written back out after the known keys, so unknown data survives a read-then-write
 * round trip. Equality, hashing and the string form are all worked out by reflection over every
 * instance field, that map included.
 */
package com.brivoro.drive.api.json.materials.tiles.createcompleted.response;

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
 * タイル生成完了APIレスポンス
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body",
    "message",
    "code"
})
public class TilesCreateCompletedResponse implements Responsible {

    /**
     * ボディ
     */
    @JsonProperty("body")
    public TilesCreateCompletedResponseBody body;
    /**
     * ステータスコード
     */
    @JsonProperty("code")
    public String code;
    /**
     * メッセージ
     */
    @JsonProperty("message")
    public String message;
    // Kept out of the named properties so the map is never written under its own field name; its
    // entries pass through the any-getter and any-setter instead.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other) {
        // Compares every instance field by reflection, so two responses with the same body, code
        // and message but different extra keys are not equal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Hands back the live map rather than a copy, so entries put into the returned map are
        // serialized too.
        return this.additionalProperties;
    }

    /**
     * ボディ
     */
    @JsonProperty("body")
    public TilesCreateCompletedResponseBody getBody() {
        return body;
    }

    /**
     * ステータスコード
     */
    @Override
    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    /**
     * メッセージ
     */
    @Override
    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * ボディ
     */
    @JsonProperty("body")
    public void setBody(TilesCreateCompletedResponseBody body) {
        this.body = body;
    }

    /**
     * ステータスコード
     */
    @Override
    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * メッセージ
     */
    @Override
    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
