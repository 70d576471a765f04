/*
 * Adds nothing to LoginResponseBody except a JSON property order and its own equals, so a signup
 * response body carries the same user fields as a login one.
 */
package com.brivoro.auth.api.json.signup.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.auth.api.json.login.response.LoginResponseBody;

import org.apache.commons.lang.builder.EqualsBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "apiKey",
        "cloudOption",
        "description",
        "emailStatus",
        "id",
        "isGuest",
        "locale",
        "name",
        "paintAppOption",
        "primaryTeamId",
        "thumbnail",
        "url",
        "usingPresetOnUserThumbnail"
})
public class SignupResponseBody extends LoginResponseBody {
    // Equal only to another SignupResponseBody, so a LoginResponseBody or a
    // SocialLoginResponseBody holding the same values fails the instanceof test. The thirteen
    // listed properties and the extra-keys map are compared through the inherited getters, with
    // two nulls counting as equal. hashCode is not overridden here, so it comes from the parent.
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SignupResponseBody)) {
            return false;
        }
        LoginResponseBody rhs = ((SignupResponseBody) other);
        return new EqualsBuilder().append(this.getApiKey(), rhs.getApiKey()).append(this.getCloudOption(), rhs.getCloudOption()).append(this.getDescription(), rhs.getDescription()).append(this.getEmailStatus(), rhs.getEmailStatus()).append(this.getId(), rhs.getId()).append(this.getIsGuest(), rhs.getIsGuest()).append(this.getLocale(), rhs.getLocale()).append(this.getName(), rhs.getName()).append(this.getPaintAppOption(), rhs.getPaintAppOption()).append(this.getPrimaryTeamId(), rhs.getPrimaryTeamId()).append(this.getThumbnail(), rhs.getThumbnail()).append(this.getUrl(), rhs.getUrl()).append(this.getUsingPresetOnUserThumbnail(), rhs.getUsingPresetOnUserThumbnail()).append(this.getAdditionalProperties(), rhs.getAdditionalProperties()).isEquals();
    }
}
