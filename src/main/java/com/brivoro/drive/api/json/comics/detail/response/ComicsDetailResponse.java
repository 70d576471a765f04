/*
 * Maps the JSON envelope returned for a comic's detail: a body object plus code and message
 * strings, which Jackson reads and writes through the annotated accessors. Null fields are left
 * out when writing, and body comes before message and code. Any JSON key with no declared property
 * goes into the additionalProperties map on reading and is written back beside the declared keys,
 * so a round trip keeps fields this class does not model.
 */
package com.brivoro.drive.api.json.comics.detail.response;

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
 * COMICS 情報のレスポンス構造
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body",
    "message",
    "code"
})
public class ComicsDetailResponse implements Responsible
{
    /**
     * BODY
     *
     */
    @JsonProperty("body")
    public ComicsDetailResponseBody body;

    /**
     * コード
     *
     */
    @JsonProperty("code")
    public String code;

    /**
     * メッセージ
     *
     */
    @JsonProperty("message")
    public String message;

    // Ignored as a property, so the map never appears under its own name; its entries are
    // flattened into the output by the any-getter below.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("body")
    public ComicsDetailResponseBody getBody()
    {
        return this.body;
    }

    /**
     * @param body
     *            class: ComicsDetailResponseBody
     */
    @JsonProperty("body")
    public void setBody(final ComicsDetailResponseBody body)
    {
        this.body = body;
    }

    /**
     * @return class: String
     */
    @JsonProperty("code")
    @Override public String getCode()
    {
        return this.code;
    }

    /**
     * @param code
     *            class: String
     */
    @JsonProperty("code")
    @Override public void setCode(final String code)
    {
        this.code = code;
    }

    /**
     * @return class: String
     */
    @JsonProperty("message")
    @Override public String getMessage()
    {
        return this.message;
    }

    @JsonProperty("message")
    @Override public void setMessage(final String message)
    {
        this.message = message;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties()
    {
        return this.additionalProperties;
    }

    // Jackson calls this once for each unmatched key, and a repeated key replaces the earlier
    // value.
    @JsonAnySetter
    public void setAdditionalProperty(final String name, final Object value)
    {
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode()
    {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // Compares every field by reflection, additionalProperties included, so two responses that
    // differ only in an unmodelled key are unequal; hashCode uses the same fields.
    @Override
    public boolean equals(final Object other)
    {
        return EqualsBuilder.reflectionEquals(this, other);
    }
}
