/*
 * Maps the result payload of a bulk description update for comic items: the updated works as
 * ComicItemDetail objects under "items", plus "relatedTeam" and "relatedUsers". It implements
 * ContainerItemsUpdateDescriptionBulkBodyResponsible with ComicItemDetail as the item type, so
 * code written against that interface reads the comic-specific result through getItems,
 * getRelatedTeam and getRelatedUsers. Both lists start empty and relatedTeam starts null. With
 * NON_NULL, a body built by hand therefore serializes as {"items":[],"relatedUsers":[]} until a
 * team is set. Unknown keys are collected in additionalProperties and written out again on output.
 */
package com.brivoro.drive.api.json.comics.items.updatedescriptionbulk.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.updatedescriptionbulk.response.ContainerItemsUpdateDescriptionBulkBodyResponsible;
import com.brivoro.drive.api.json.resources.ComicItemDetail;
import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.resources.RelatedUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>ComicItemsUpdateDescriptionBulkResponseBody</p>
 *
 */
@JsonPropertyOrder({
	"items", "relatedTeam", "relatedUsers"
})
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ComicItemsUpdateDescriptionBulkResponseBody implements
		ContainerItemsUpdateDescriptionBulkBodyResponsible<ComicItemDetail>
{

	// Null until Jackson finds a "relatedTeam" key or setRelatedTeam is called. While it is null,
	// the key is omitted from output.
	@JsonProperty("relatedTeam")
	public RelatedTeam relatedTeam;
	/**
	 * コミック作品オブジェクト配列<br/>
	 * 処理結果の作品を返す
	 */
	@JsonProperty("items")
	public List<ComicItemDetail> items = new ArrayList<ComicItemDetail>();
	/**
	 * 関連するユーザーのリスト（非表示の場合はあります）
	 */
	@JsonProperty("relatedUsers")
	public List<RelatedUser> relatedUsers = new ArrayList<RelatedUser>();
	@JsonIgnore
	public Map<String, Object> additionalProperties = new HashMap<String, Object>();

	@Override
	public boolean equals(Object other){
		return EqualsBuilder.reflectionEquals(this, other);
	}
	@JsonAnyGetter
	@Override
	public Map<String, Object> getAdditionalProperties(){
		// Returns the live map, not a copy. The @Override shows this accessor is declared by the
		// implemented interface.
		return this.additionalProperties;
	}
	/**
	 * コミック作品オブジェクト配列<br/>
	 * 処理結果の作品を返す
	 */
	@JsonProperty("items")
	@Override
	public List<ComicItemDetail> getItems(){
		return items;
	}
	@JsonProperty("relatedTeam")
	@Override
	public RelatedTeam getRelatedTeam(){
		return relatedTeam;
	}
	/**
	 * 関連するユーザーのリスト（非表示の場合はあります）
	 */
	@JsonProperty("relatedUsers")
	@Override
	public List<RelatedUser> getRelatedUsers(){
		// If the JSON carries "relatedUsers": null, Jackson passes null to the setter, and this
		// then returns null instead of the empty default list.
		return relatedUsers;
	}
	@Override
	public int hashCode(){
		return HashCodeBuilder.reflectionHashCode(this);
	}
	@JsonAnySetter
	@Override
	public void setAdditionalProperty(String name, Object value){
		this.additionalProperties.put(name, value);
	}
	/**
	 * コミック作品オブジェクト配列<br/>
	 * 処理結果の作品を返す
	 */
	@JsonProperty("items")
	@Override
	public void setItems(List<ComicItemDetail> items){
		this.items = items;
	}
	@JsonProperty("relatedTeam")
	@Override
	public void setRelatedTeam(RelatedTeam relatedTeam){
		this.relatedTeam = relatedTeam;
	}
	/**
	 * 関連するユーザーのリスト（非表示の場合はあります）
	 */
	@JsonProperty("relatedUsers")
	@Override
	public void setRelatedUsers(List<RelatedUser> relatedUsers){
		this.relatedUsers = relatedUsers;
	}
	@Override
	public String toString(){
		return ToStringBuilder.reflectionToString(this);
	}
}
