package apiserver;

import apiserver.ApiServer.Accounts.Account;
import apiserver.ApiServer.ApiException;
import apiserver.ApiServer.Call;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.OutputStream;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The replacement's drive materials, /drive-api/v1/materials/{brushes,items,tiles,tones}/, and the
 * files they and artwork versions point at, served as they are under /files/{name}.
 * <ul>
 * <li>{type}s/ lists the materials the caller may see, a page at a time (page, itemsPerPage;
 * canUse keeps only those the caller may use), with totalItems;</li>
 * <li>{type}s/{id}/ is one material with its file; a material for members only is refused to a
 * caller who is not signed in;</li>
 * <li>{type}s/_create/ registers a material of the signed-in caller (title, description,
 * fileStat, lpi, densityPercent, usability, visibility) and answers where to upload its file
 * (fileUploadInfo: the upload storage's URL and signed form); {type}s/{id}/_create_completed/
 * with that upload's fileUploadUUID takes the stored file as the material's file when its md5
 * and size are the fileStat's, and makes the material available;</li>
 * <li>{type}s/{id}/_update/, _delete/, _lock/, _unlock/ change the owner's material; a locked
 * material refuses update and delete until it is unlocked.</li>
 * </ul>
 * Materials a test or a run puts in ({@link #add}) are public and available at once.
 */
public class MaterialsApi {

    static final String PATH = "/drive-api/v1/materials/(brush|item|tile|tone)e?s/";

    /** One material; json is what the API answers about it. */
    public static class Material {
        public String type;
        public long id;
        public Long ownerId;
        /** Usable only by signed-in callers. */
        public boolean forMembers;
        public String status = "available";
        public boolean deleted;
        public Long lockedById;
        public String uploadUuid;
        public final ObjectNode json = ApiServer.object();
    }

    final ApiServer server;
    /** Materials by "type/id", e.g. "brush/3", in the order they came. */
    public final Map<String, Material> materials = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    long nextId = 1;

    MaterialsApi(ApiServer server) {
        this.server = server;
        server.route("POST", PATH, this::list);
        server.route("POST", PATH + "_create/", this::create);
        server.route("POST", PATH + "(\\d+)/", this::detail);
        server.route("POST", PATH + "(\\d+)/_create_completed/", this::complete);
        server.route("POST", PATH + "(\\d+)/_update/", this::update);
        server.route("POST", PATH + "(\\d+)/_delete/", this::delete);
        server.route("POST", PATH + "(\\d+)/_lock/", call -> lock(call, true));
        server.route("POST", PATH + "(\\d+)/_unlock/", call -> lock(call, false));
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

    /** Keeps a file under name; returns the file object ({url, contentType if given, size, md5}) that points at it. */
    public synchronized ObjectNode addFile(String name, String contentType, byte[] data) {
        files.put(name, data);
        ObjectNode file = ApiServer.object();
        file.put("url", server.url + "/files/" + name);
        if (contentType != null) {
            file.put("contentType", contentType);
        }
        file.put("size", data.length);
        file.put("md5", UploadApi.md5(data));
        return file;
    }

    /** Adds a public material of type (brush, item, tile, tone) with its file; returns its id. */
    public synchronized long add(String type, String title, String contentType, byte[] data) {
        Material material = newMaterial(type, title);
        material.json.set("file", addFile(type + material.id, contentType, data));
        return material.id;
    }

    /** The material of type and id, or null. */
    public synchronized Material find(String type, long id) {
        return materials.get(type + "/" + id);
    }

    Material newMaterial(String type, String title) {
        Material material = new Material();
        material.type = type;
        material.id = nextId++;
        material.json.put("id", material.id);
        material.json.put("title", title);
        material.json.put("materialType", type);
        material.json.put("createdAt", Instant.now().toString());
        materials.put(type + "/" + material.id, material);
        return material;
    }

    /** What the caller (account, or null when signed out) sees of a material. */
    ObjectNode view(Material material, Account account) {
        ObjectNode json = material.json.deepCopy();
        json.put("requesterCanUse", canUse(material, account));
        json.put("status", material.status);
        if (material.ownerId != null) {
            json.put("ownerId", material.ownerId);
        }
        return json;
    }

    static boolean canUse(Material material, Account account) {
        return !material.forMembers || account != null;
    }

    static boolean visible(Material material, Account account) {
        boolean owner = account != null && material.ownerId != null && material.ownerId == account.id;
        return !material.deleted && (owner || "available".equals(material.status)
                && !"private".equals(material.json.path("visibility").asText()));
    }

    /** The caller's account, or null when the call is not signed in. */
    Account caller(Call call) {
        String apiKey = call.header("X-Brivoro-Api-Key");
        return apiKey == null ? null : server.accounts.byApiKey.get(apiKey);
    }

    String type(Call call) {
        return call.group(1);
    }

    /** The material the path names that the caller may see. */
    Material named(Call call, Account account) {
        Material material = materials.get(type(call) + "/" + call.group(2));
        if (material == null || !visible(material, account)) {
            throw new ApiException(404, "E4040", "No such material");
        }
        return material;
    }

    /** The caller's own material the path names. */
    Material owned(Call call) {
        Account account = server.accounts.require(call);
        Material material = named(call, account);
        if (material.ownerId == null || material.ownerId != account.id) {
            throw new ApiException(403, "E4031", "This material is not yours");
        }
        return material;
    }

    synchronized Object list(Call call) {
        Account account = caller(call);
        JsonNode body = call.body();
        long page = Math.max(1, body.path("page").asLong(1));
        long perPage = Math.max(1, body.path("itemsPerPage").asLong(30));
        boolean usableOnly = body.path("canUse").asBoolean(false);
        List<Material> shown = new ArrayList<>();
        for (Material material : materials.values()) {
            if (material.type.equals(type(call)) && visible(material, account)
                    && "available".equals(material.status) && (!usableOnly || canUse(material, account))) {
                shown.add(material);
            }
        }
        ObjectNode reply = ApiServer.object();
        ArrayNode items = reply.putArray("items");
        for (long i = (page - 1) * perPage; i < Math.min(shown.size(), page * perPage); i++) {
            items.add(view(shown.get((int) i), account));
        }
        reply.put("totalItems", shown.size());
        return reply;
    }

    synchronized Object detail(Call call) {
        Account account = caller(call);
        Material material = named(call, account);
        if (!canUse(material, account)) {
            throw new ApiException(403, "E4030", "Please log in to use this material");
        }
        return view(material, account);
    }

    synchronized Object create(Call call) {
        Account account = server.accounts.require(call);
        String title = AuthApi.required(call, "title");
        JsonNode stat = call.body().get("fileStat");
        if (stat == null || !stat.hasNonNull("md5") || stat.path("size").asLong() <= 0) {
            throw new ApiException(400, "E4001", "fileStat with md5 and size is required");
        }
        Material material = newMaterial(type(call), title);
        material.ownerId = account.id;
        material.status = "uploading";
        copy(call.body(), material.json);
        material.json.set("file", stat.deepCopy());
        UploadApi uploads = UploadApi.of(server);
        UploadApi.Upload upload = uploads.register(account.id, stat.get("md5").asText(), stat.get("size").asLong(),
                "material");
        upload.contentType = stat.path("contentType").asText(null);
        material.uploadUuid = upload.uuid;
        ObjectNode reply = view(material, account);
        reply.set("fileUploadInfo", uploads.formInfo(upload));
        return reply;
    }

    synchronized Object complete(Call call) {
        Material material = owned(call);
        String uuid = AuthApi.required(call, "fileUploadUUID");
        if (!"uploading".equals(material.status) || !uuid.equals(material.uploadUuid)) {
            throw new ApiException(409, "E4094", "No upload of this material is waiting");
        }
        UploadApi.Upload upload = UploadApi.of(server).byUuid(uuid);
        if (upload.data == null) {
            throw new ApiException(409, "E4093", "The file has not been uploaded");
        }
        if (upload.data.length != upload.size || !UploadApi.md5(upload.data).equals(upload.md5)) {
            throw new ApiException(400, "E4004", "The uploaded file is not the one registered");
        }
        String contentType = material.json.path("file").path("contentType").asText(upload.contentType);
        material.json.set("file", addFile(material.type + material.id, contentType, upload.data));
        material.status = "available";
        return view(material, server.accounts.require(call));
    }

    synchronized Object update(Call call) {
        Material material = unlocked(owned(call));
        copy(call.body(), material.json);
        material.json.put("updatedAt", Instant.now().toString());
        return view(material, server.accounts.require(call));
    }

    synchronized Object delete(Call call) {
        Material material = unlocked(owned(call));
        material.deleted = true;
        return null;
    }

    synchronized Object lock(Call call, boolean lock) {
        Material material = owned(call);
        Account account = server.accounts.require(call);
        if (lock) {
            unlocked(material);
            material.lockedById = account.id;
            material.json.put("lockedAt", Instant.now().toString());
        } else {
            material.lockedById = null;
            material.json.remove("lockedAt");
        }
        return view(material, account);
    }

    static Material unlocked(Material material) {
        if (material.lockedById != null) {
            throw new ApiException(409, "E4092", "The material is locked");
        }
        return material;
    }

    /** The fields a material's owner sets, from a create or update body (a brush's defaultSettings and scriptText too). */
    static void copy(JsonNode body, ObjectNode json) {
        for (String field : new String[]{"title", "description", "lpi", "densityPercent", "usability", "visibility",
                "defaultSettings", "scriptText"}) {
            if (body.hasNonNull(field)) {
                json.set(field, body.get(field).deepCopy());
            }
        }
    }
}
