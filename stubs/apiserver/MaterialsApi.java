package apiserver;

import apiserver.ApiServer.ApiException;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The replacement's material details (/drive-api/v1/materials/{brushes,items,tiles,tones}/{id}/) and
 * the files they and artwork versions point at, served as they are under /files/{name}.
 */
public class MaterialsApi {

    final ApiServer server;
    /** Materials by "type/id", e.g. "brush/3". */
    public final Map<String, ObjectNode> materials = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    long nextId = 1;

    MaterialsApi(ApiServer server) {
        this.server = server;
        server.route("POST", "/drive-api/v1/materials/(brush|item|tile|tone)e?s/(\\d+)/", call -> {
            ObjectNode material = materials.get(call.group(1) + "/" + call.group(2));
            if (material == null) {
                throw new ApiException(404, "E4040", "No such material");
            }
            return material;
        });
        server.http.createContext("/files/", exchange -> {
            byte[] data = files.get(exchange.getRequestURI().getPath().substring("/files/".length()));
            exchange.sendResponseHeaders(data == null ? 404 : 200, data == null ? -1 : data.length);
            if (data != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(data);
                }
            }
            exchange.close();
        });
    }

    /** Keeps a file under name; returns the file object ({url, contentType if given}) that points at it. */
    public synchronized ObjectNode addFile(String name, String contentType, byte[] data) {
        files.put(name, data);
        ObjectNode file = ApiServer.object();
        file.put("url", server.url + "/files/" + name);
        if (contentType != null) {
            file.put("contentType", contentType);
        }
        return file;
    }

    /** Adds a material of type (brush, item, tile, tone) with its file; returns its id. */
    public synchronized long add(String type, String title, String contentType, byte[] data) {
        long id = nextId++;
        ObjectNode material = ApiServer.object();
        material.put("id", id);
        material.put("title", title);
        material.put("requesterCanUse", true);
        material.set("file", addFile(type + id, contentType, data));
        materials.put(type + "/" + id, material);
        return id;
    }
}
