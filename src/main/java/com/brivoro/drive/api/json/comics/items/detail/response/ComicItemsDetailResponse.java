/*
 * Jackson model of the detail response: a typed body, a message and a status code, written in that
 * order, with unknown top-level keys collected in additionalProperties. The code and message
 * accessors implement Responsible, so generic handling can read the status without knowing the
 * body type. getBody and setBody are the only typed route to ComicItemsDetailResponseBody. Null
 * fields are left out when written, so a response with no body serializes with just message and
 * code.
 */
package com.brivoro.drive.api.json.comics.items.detail.response;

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
 * <pre>
 * 漫画の詳細レスポンス
 * </pre>
 *
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
	"body",
	"message",
	"code"
})
public class ComicItemsDetailResponse implements Responsible {

	/**
	 * レスポンスボディ
	 * 
	 */
	@JsonProperty("body")
	public ComicItemsDetailResponseBody body;
	/**
	 * メッセージ
	 * 
	 */
	@JsonProperty("message")
	public String message;
	/**
	 * ステータスコード
	 * 
	 */
	@JsonProperty("code")
	public String code;
	// Catches top-level response keys other than body, message and code, and writes them back at
	// the same level.
	@JsonIgnore
	public Map<String, Object> additionalProperties = new HashMap<String, Object>();

	@Override
	public boolean equals(Object other) {
		// Reflective comparison covers body, message, code and the extra map, so any difference in
		// unknown keys makes two responses unequal.
		return EqualsBuilder.reflectionEquals(this, other);
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	/**
	 * レスポンスボディ
	 * 
	 * @return
	 *     The body
	 */
	@JsonProperty("body")
	public ComicItemsDetailResponseBody getBody() {
		return body;
	}

	/**
	 * ステータスコード
	 * 
	 * @return
	 *     The code
	 */
	@Override
	@JsonProperty("code")
	public String getCode() {
		// Kept as a String, so callers compare the status as text rather than as a number.
		return code;
	}

	/**
	 * メッセージ
	 * 
	 * @return
	 *     The message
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
		// A repeated key overwrites the earlier value, so only the last one read is kept.
		this.additionalProperties.put(name, value);
	}

	/**
	 * レスポンスボディ
	 * 
	 * @param body
	 *     The body
	 */
	@JsonProperty("body")
	public void setBody(ComicItemsDetailResponseBody body) {
		this.body = body;
	}

	/**
	 * ステータスコード
	 * 
	 * @param code
	 *     The code
	 */
	@Override
	@JsonProperty("code")
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * メッセージ
	 * 
	 * @param message
	 *     The message
	 */
	@Override
	@JsonProperty("message")
	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		// The reflective output includes the nested body object and the contents of the extra map.
		return ToStringBuilder.reflectionToString(this);
	}

}
