/*
 * Holds the body of that response: a single "url" parsed into a java.net.URI, plus a map of any
 * other keys in the body object, which are kept and written back out unchanged.
 */
package com.brivoro.auth.api.json.open_web.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "url"
})
public class OpenWebResponseBody {

    // Jackson builds this from a JSON string, and text that is not a valid URI makes reading fail.
    @JsonProperty("url")
    public URI url;

    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("url")
    public URI getUrl() {
        return url;
    }

    @JsonProperty("url")
    public void setUrl(URI url) {
        this.url = url;
    }

    // Returns the live map, not a copy, so changes made through it show up in equals, hashCode and
    // the next serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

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
        // Starts at 17 and, for each value, multiplies by 37 and adds its hash, with null adding
        // 0: no url gives 17*37 = 629, then the empty map gives 629*37 + 0 = 23273.
        return new HashCodeBuilder().append(url).append(additionalProperties).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof OpenWebResponseBody) == false) {
            return false;
        }
        OpenWebResponseBody rhs = ((OpenWebResponseBody) other);
        return new EqualsBuilder().append(url, rhs.url).append(additionalProperties, rhs.additionalProperties).isEquals();
    }

}
