/*
 * Gives the social login response body the same user fields and JSON layout as LoginResponseBody,
 * adding only a property order and a type-specific equals.
 */
package com.brivoro.auth.api.json.social_login.response;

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
public class SocialLoginResponseBody extends LoginResponseBody {
    // Matches only SocialLoginResponseBody instances, so a SignupResponseBody holding identical
    // values is unequal. The thirteen getter pairs and the extra-keys map are compared with
    // EqualsBuilder, where two nulls count as equal. hashCode is inherited from LoginResponseBody.
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SocialLoginResponseBody)) {
            return false;
        }
        // The target type is LoginResponseBody only so the inherited getters can be called; the
        // instanceof check above guarantees the cast succeeds.
        LoginResponseBody rhs = ((SocialLoginResponseBody) other);
        return new EqualsBuilder().append(this.getApiKey(), rhs.getApiKey()).append(this.getCloudOption(), rhs.getCloudOption()).append(this.getDescription(), rhs.getDescription()).append(this.getEmailStatus(), rhs.getEmailStatus()).append(this.getId(), rhs.getId()).append(this.getIsGuest(), rhs.getIsGuest()).append(this.getLocale(), rhs.getLocale()).append(this.getName(), rhs.getName()).append(this.getPaintAppOption(), rhs.getPaintAppOption()).append(this.getPrimaryTeamId(), rhs.getPrimaryTeamId()).append(this.getThumbnail(), rhs.getThumbnail()).append(this.getUrl(), rhs.getUrl()).append(this.getUsingPresetOnUserThumbnail(), rhs.getUsingPresetOnUserThumbnail()).append(this.getAdditionalProperties(), rhs.getAdditionalProperties()).isEquals();
    }
}
