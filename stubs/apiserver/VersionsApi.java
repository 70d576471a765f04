package apiserver;

import apiserver.ApiServer.ApiException;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.HashMap;
import java.util.Map;

/**
 * The replacement's version details of a signed-in user's artworks:
 * /drive-api/v1/illustrations/{id}/versions/{v}/ and /drive-api/v1/comics/{id}/items/{item}/versions/{v}/.
 * A version's file is kept by MaterialsApi's file store.
 */
public class VersionsApi {

    /** Versions by "illustrations/{id}/{v}" or "comics/{id}/{item}/{v}". */
    public final Map<String, ObjectNode> versions = new HashMap<>();
    final ApiServer server;

    VersionsApi(ApiServer server) {
        this.server = server;
        server.route("POST", "/drive-api/v1/illustrations/(\\d+)/versions/(\\d+)/",
                call -> find(call, "illustrations/" + call.group(1) + "/" + call.group(2)));
        server.route("POST", "/drive-api/v1/comics/(\\d+)/items/(\\d+)/versions/(\\d+)/",
                call -> find(call, "comics/" + call.group(1) + "/" + call.group(2) + "/" + call.group(3)));
    }

    ObjectNode find(ApiServer.Call call, String key) {
        server.accounts.require(call);
        ObjectNode version = versions.get(key);
        if (version == null) {
            throw new ApiException(404, "E4040", "No such version");
        }
        return version;
    }

    /** Adds version number v under key ("illustrations/{id}" or "comics/{id}/{item}") with its .mdp file. */
    public synchronized void add(String key, long v, byte[] mdp) {
        ObjectNode version = ApiServer.object();
        version.put("versionNumber", v);
        version.set("exportFile", server.materials.addFile(key.replace('/', '_') + "_v" + v + ".mdp",
                null, mdp));
        versions.put(key + "/" + v, version);
    }
}
