/*
 * Holds one publish transaction as a JSON-bound value object that Jackson fills and writes through
 * the annotated getters and setters. Keys the class does not declare are caught by
 * setAdditionalProperty and written back by getAdditionalProperties, so unknown keys survive a
 * read-then-write cycle. Null properties are left out of the output, and the rest are written in
 * the order the class annotation lists. Equality, hashing and the string form are built by
 * reflection over every instance field, the extras map included.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.enums.PublishTransactionStatus;
import com.brivoro.drive.api.json.resources.enums.PublisherChannel;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"publisherChannel", "linkedAt", "initiationCode", "publishTransactionStatus", "initiatorChannel", "startedAt", "publishTransactionId", "sentAt"})
public class PublishTransaction {

    @JsonProperty("initiationCode")
    public String initiationCode;
    @JsonProperty("initiatorChannel")
    public String initiatorChannel;
    @JsonProperty("linkedAt")
    public Date linkedAt;
    // Boxed Long so a missing id stays null and is then omitted, instead of defaulting to 0.
    @JsonProperty("publishTransactionId")
    public Long publishTransactionId;
    @JsonProperty("publishTransactionStatus")
    public PublishTransactionStatus publishTransactionStatus;
    @JsonProperty("publisherChannel")
    public PublisherChannel publisherChannel;
    @JsonProperty("sentAt")
    public Date sentAt;
    @JsonProperty("startedAt")
    public Date startedAt;
    // Receives every JSON key that matches no declared property; @JsonIgnore keeps the map itself
    // from appearing as a property named additionalProperties.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Compares all non-static, non-transient fields by reflection, additionalProperties included,
    // so two transactions with equal declared fields but different unknown extras are not equal.
    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    // Returns the live map, not a copy; its entries are written as top-level keys beside the
    // declared properties.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("initiationCode")
    public String getInitiationCode() {
        return initiationCode;
    }

    @JsonProperty("initiatorChannel")
    public String getInitiatorChannel() {
        return initiatorChannel;
    }

    @JsonProperty("linkedAt")
    public Date getLinkedAt() {
        return linkedAt;
    }

    @JsonProperty("publishTransactionId")
    public Long getPublishTransactionId() {
        return publishTransactionId;
    }

    @JsonProperty("publishTransactionStatus")
    public PublishTransactionStatus getPublishTransactionStatus() {
        return publishTransactionStatus;
    }

    @JsonProperty("publisherChannel")
    public PublisherChannel getPublisherChannel() {
        return publisherChannel;
    }

    @JsonProperty("sentAt")
    public Date getSentAt() {
        return sentAt;
    }

    @JsonProperty("startedAt")
    public Date getStartedAt() {
        return startedAt;
    }

    // Built from the same fields equals reads, so it agrees with equals but changes whenever any
    // field or extras entry changes.
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // A later duplicate name overwrites the earlier value in the map.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("initiationCode")
    public void setInitiationCode(String initiationCode) {
        this.initiationCode = initiationCode;
    }

    @JsonProperty("initiatorChannel")
    public void setInitiatorChannel(String initiatorChannel) {
        this.initiatorChannel = initiatorChannel;
    }

    @JsonProperty("linkedAt")
    public void setLinkedAt(Date linkedAt) {
        this.linkedAt = linkedAt;
    }

    @JsonProperty("publishTransactionId")
    public void setPublishTransactionId(Long publishTransactionId) {
        this.publishTransactionId = publishTransactionId;
    }

    @JsonProperty("publishTransactionStatus")
    public void setPublishTransactionStatus(PublishTransactionStatus publishTransactionStatus) {
        this.publishTransactionStatus = publishTransactionStatus;
    }

    @JsonProperty("publisherChannel")
    public void setPublisherChannel(PublisherChannel publisherChannel) {
        this.publisherChannel = publisherChannel;
    }

    @JsonProperty("sentAt")
    public void setSentAt(Date sentAt) {
        this.sentAt = sentAt;
    }

    @JsonProperty("startedAt")
    public void setStartedAt(Date startedAt) {
        this.startedAt = startedAt;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
