/*
 * Registers the auth routes on the server. They share one map of pending social request keys:
 * social_open_web records requestKey to provider, and exchange removes the entry, so each key
 * works once, then signs in the account for "provider:token", creating it if there is none.
 * Sign-up, login and the social routes return an apiKey that Accounts.require later looks up from
 * the X-Brivoro-Api-Key header.
 */
package apiserver;

import apiserver.ApiServer.Accounts.Account;
import apiserver.ApiServer.ApiException;
import apiserver.ApiServer.Call;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The replacement's /auth-api/v1 endpoints: visitor allocation, sign-up, log in and out by e-mail
 * and password, the profile web page, and sign-in through another service (its token stands for
 * the user there; the other service's own check is not made here).
 */
public class AuthApi {

    static final String PATH = "/auth-api/v1";

    public static void register(ApiServer server) {
        ApiServer.Accounts accounts = server.accounts;
        Map<String, String> socialRequests = new HashMap<>();

        server.route("POST", PATH + "/allocate/", call -> {
            String visitorId = accounts.newVisitor();
            call.replyHeaders.put("X-Brivoro-Visitor-Key", visitorId);
            ObjectNode body = ApiServer.object();
            body.put("visitorId", visitorId);
            return body;
        });
        server.route("POST", PATH + "/signup/", call -> {
            String email = required(call, "email");
            String password = required(call, "password");
            Account account = accounts.create(call.text("name"), email, password, null);
            return loginBody(account, accounts.signIn(account));
        });
        server.route("POST", PATH + "/login/", call -> {
            Account account = accounts.findByEmail(required(call, "identity"));
            if (account == null || account.password == null
                    || !account.password.equals(call.text("credential"))) {
                throw new ApiException(401, "E4011", "The e-mail address or password is wrong");
            }
            return loginBody(account, accounts.signIn(account));
        });
        server.route("POST", PATH + "/logout/", call -> {
            accounts.require(call);
            accounts.signOut(call.header("X-Brivoro-Api-Key"));
            return null;
        });
        server.route("POST", PATH + "/open_web/", call -> {
            Account account = accounts.require(call);
            ObjectNode body = ApiServer.object();
            body.put("url", server.url + "/web/users/" + account.id + "/");
            return body;
        });
        server.route("POST", PATH + "/profile/", call -> {
            Account account = accounts.require(call);
            ObjectNode body = ApiServer.object();
            body.put("id", account.id);
            body.put("name", account.name);
            body.put("isGuest", false);
            return body;
        });
        server.route("POST", PATH + "/social_verify/", call -> {
            String social = social(call);
            Account account = accounts.findBySocial(social);
            ObjectNode body = ApiServer.object();
            body.put("hasBrivoroAccount", account != null);
            body.put("providersId", social.substring(social.indexOf(':') + 1));
            if (account != null) {
                body.put("providersName", account.name);
                body.put("providersEmail", account.email);
            }
            return body;
        });
        server.route("POST", PATH + "/social_login/", call -> {
            Account account = accounts.findBySocial(social(call));
            if (account == null) {
                throw new ApiException(404, "E4041", "No account is linked to this service");
            }
            return loginBody(account, accounts.signIn(account));
        });
        server.route("POST", PATH + "/social_signup/", call -> {
            Account account = accounts.create(call.text("name"), call.text("email"), null, social(call));
            return loginBody(account, accounts.signIn(account));
        });
        server.route("POST", PATH + "/social_open_web/", call -> {
            String provider = required(call, "provider");
            String requestKey = required(call, "requestKey");
            synchronized (socialRequests) {
                socialRequests.put(requestKey, provider);
            }
            ObjectNode body = ApiServer.object();
            body.put("url", server.url + "/web/social/?provider=" + encode(provider)
                    + "&requestKey=" + encode(requestKey)
                    + "&deliverScheme=" + encode(String.valueOf(call.text("deliverScheme"))));
            return body;
        });
        server.route("POST", PATH + "/exchange/", call -> {
            String requestKey = required(call, "requestKey");
            String token = required(call, "token");
            String provider;
            synchronized (socialRequests) {
                provider = socialRequests.remove(requestKey);
            }
            if (provider == null) {
                throw new ApiException(400, "E4002", "Unknown request key");
            }
            String social = provider + ":" + token;
            Account account = accounts.findBySocial(social);
            if (account == null) {
                account = accounts.create(null, null, null, social);
            }
            ObjectNode body = ApiServer.object();
            body.put("apiKey", accounts.signIn(account));
            return body;
        });
    }

    static ObjectNode loginBody(Account account, String apiKey) {
        ObjectNode body = ApiServer.object();
        body.put("id", account.id);
        body.put("name", account.name);
        body.put("apiKey", apiKey);
        body.put("isGuest", false);
        return body;
    }

    /** "provider:token" of a sign-in through another service. */
    static String social(Call call) {
        return required(call, "provider") + ":" + required(call, "token");
    }

    static String required(Call call, String field) {
        String value = call.text(field);
        if (value == null || value.isEmpty()) {
            throw new ApiException(400, "E4001", field + " is required");
        }
        return value;
    }

    static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
