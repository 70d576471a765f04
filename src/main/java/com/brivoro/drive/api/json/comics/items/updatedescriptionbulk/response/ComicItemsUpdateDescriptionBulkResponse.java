/*
 * Maps the JSON envelope returned by a bulk description update for comic items: a status "code", a
 * "message" and a "body" of type ComicItemsUpdateDescriptionBulkResponseBody, written in the order
 * body, message, code. Jackson fills the fields through the annotated setters. The code and
 * message accessors also implement the Responsible interface. Any key outside these three is kept
 * in additionalProperties, and null fields are left out if the object is serialized again.
 */
package com.brivoro.drive.api.json.comics.items.updatedescriptionbulk.response;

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
 * <p>ComicItemsUpdateDescriptionBulkResponse</p>
 *
 */
@JsonPropertyOrder({
	"body", "message", "code"
})
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ComicItemsUpdateDescriptionBulkResponse implements Responsible
{

	// Stays null when the response JSON has no "body" key, so callers must check it before reading
	// the updated items.
	@JsonProperty("body")
	public ComicItemsUpdateDescriptionBulkResponseBody body;
	/**
	 * レスポンスステータスコード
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
	@JsonIgnore
	public Map<String, Object> additionalProperties = new HashMap<String, Object>();

	@Override
	public boolean equals(Object other){
		// Compares code, message, body and the extra-properties map, so two responses that differ
		// only in an unknown key are unequal.
		return EqualsBuilder.reflectionEquals(this, other);
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties(){
		return this.additionalProperties;
	}

	@JsonProperty("body")
	public ComicItemsUpdateDescriptionBulkResponseBody getBody(){
		return body;
	}

	/**
	 * レスポンスステータスコード
	 *
	 */
	@JsonProperty("code")
	@Override
	public String getCode(){
		return code;
	}

	/**
	 * メッセージ
	 *
	 */
	@JsonProperty("message")
	@Override
	public String getMessage(){
		return message;
	}

	@Override
	public int hashCode(){
		return HashCodeBuilder.reflectionHashCode(this);
	}

	// Jackson calls this once for each unknown key. If the same key arrives twice, the later put
	// overwrites the earlier value.
	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value){
		this.additionalProperties.put(name, value);
	}

	@JsonProperty("body")
	public void setBody(ComicItemsUpdateDescriptionBulkResponseBody body){
		this.body = body;
	}

	/**
	 * レスポンスステータスコード
	 *
	 */
	@JsonProperty("code")
	@Override
	public void setCode(String code){
		this.code = code;
	}

	/**
	 * メッセージ
	 *
	 */
	@JsonProperty("message")
	@Override
	public void setMessage(String message){
		this.message = message;
	}

	@Override
	public String toString(){
		return ToStringBuilder.reflectionToString(this);
	}
}
