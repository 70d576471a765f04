package apiserver;

import apiserver.ApiServer.Accounts.Account;
import apiserver.ApiServer.ApiException;
import apiserver.ApiServer.Call;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Part of the replacement of the app's web API server (see ApiServer): the signed-in user's own
 * drive under /drive-api/v1, in memory.
 * <ul>
 * <li>teams/: the caller's teams; everyone has a team of their own, made on first use.</li>
 * <li>illustrations/: a page of the illustrations of the caller's teams (or of the team
 * "ownerId"), newest change first; _create/ (title, ownerId: the team), {id}/ (with its applied
 * version), {id}/_update/ (title, description).</li>
 * <li>illustrations/{id}/versions/: the versions, newest first; _create/ registers a version
 * (sourceFileStat: md5 and size) and answers where to send its file: a signed form of the upload
 * storage (UploadApi's /upload-storage/); {v}/_create_completed/ checks the sent file against the
 * stat and makes the version current when withApply; {v}/_apply/, {v}/_delete/ (not the current
 * one). A completed version has no status (it is being processed) until the version list was read
 * once more, as the server's work on a new file takes a moment; then it is "ready". Only ready
 * versions can be made current.
 * {v}/ itself is answered by VersionsApi, which is given every completed version. A comic's items
 * (ComicsApi) are kept as illustrations are and have their versions served by the same handlers.</li>
 * <li>preferences/{alpacabrushes,palettes,materials}/self/: what the user stored from the web
 * front ({@link #putPreference}), the default brush set for one who stored no brushes;
 * alpacabrushes/default/: the default brush set.</li>
 * </ul>
 */
public class DriveApi {

    static final String PATH = "/drive-api/v1";

    /** One illustration (or a comic's item, see ComicsApi) and its versions (oldest first). */
    public static class Illustration {
        public ObjectNode node;
        /** Where VersionsApi finds its versions: "illustrations/{id}" or "comics/{comic}/{item}". */
        public String key;
        /** The comic of an item, whose applied time follows its items'; null for an illustration. */
        public ObjectNode parent;
        public final List<ObjectNode> versions = new ArrayList<>();
        public long nextVersion = 1;
        public Long applied;
        /** The upload of each version not yet completed, by version number. */
        final Map<Long, UploadApi.Upload> uploads = new HashMap<>();
        /** Completed versions still being processed: they have no status yet. */
        final Set<Long> processing = new LinkedHashSet<>();
    }

    public final Map<Long, ObjectNode> teams = new LinkedHashMap<>();
    public final Map<Long, Set<Long>> members = new HashMap<>();
    public final Map<Long, Illustration> illustrations = new LinkedHashMap<>();
    /** Stored preferences by "kind/accountId"; "alpacabrushes/default" is everyone's. */
    public final Map<String, ObjectNode> preferences = new HashMap<>();
    final ApiServer server;
    long nextTeamId = 1001;
    long nextIllustrationId = 1;

    DriveApi(ApiServer server) {
        this.server = server;
        server.route("POST", PATH + "/teams/", call -> {
            ObjectNode body = ApiServer.object();
            body.set("items", teamsOf(server.accounts.require(call)));
            return body;
        });
        server.route("POST", PATH + "/illustrations/", this::list);
        server.route("POST", PATH + "/illustrations/_create/", this::create);
        server.route("POST", PATH + "/illustrations/(\\d+)/", call -> detail(owned(call)));
        server.route("POST", PATH + "/illustrations/(\\d+)/_update/", this::update);
        server.route("POST", PATH + "/illustrations/(\\d+)/versions/", call -> listVersions(owned(call)));
        server.route("POST", PATH + "/illustrations/(\\d+)/versions/_create/", call -> createVersion(call, owned(call)));
        server.route("POST", PATH + "/illustrations/(\\d+)/versions/(\\d+)/_create_completed/",
                call -> completeVersion(call, owned(call), call.group(2)));
        server.route("POST", PATH + "/illustrations/(\\d+)/versions/(\\d+)/_apply/",
                call -> applyVersion(call, owned(call), call.group(2)));
        server.route("POST", PATH + "/illustrations/(\\d+)/versions/(\\d+)/_delete/",
                call -> deleteVersion(owned(call), call.group(2)));
        server.route("POST", PATH + "/preferences/(alpacabrushes|palettes|materials)/self/",
                call -> preference(call.group(1), server.accounts.require(call).id));
        server.route("POST", PATH + "/preferences/alpacabrushes/default/", call -> preference("alpacabrushes", null));
    }

    // --- teams ---

    /** Adds a team with these members; returns its id. */
    public synchronized long addTeam(String name, Account... accounts) {
        long id = nextTeamId++;
        ObjectNode team = ApiServer.object();
        team.put("id", id);
        team.put("name", name);
        team.put("requesterPermission", "owner");
        teams.put(id, team);
        Set<Long> ids = new LinkedHashSet<>();
        for (Account account : accounts) {
            ids.add(account.id);
        }
        members.put(id, ids);
        return id;
    }

    synchronized ArrayNode teamsOf(Account account) {
        ArrayNode items = ApiServer.JSON.createArrayNode();
        for (Map.Entry<Long, Set<Long>> entry : members.entrySet()) {
            if (entry.getValue().contains(account.id)) {
                items.add(teams.get(entry.getKey()));
            }
        }
        if (items.isEmpty()) {
            addTeam(account.name, account);
            return teamsOf(account);
        }
        return items;
    }

    boolean isMember(Account account, long teamId) {
        Set<Long> ids = members.get(teamId);
        return ids != null && ids.contains(account.id);
    }

    // --- illustrations ---

    /** Adds an illustration of the team; returns it (versions are added by the app's saves). */
    public synchronized Illustration addIllustration(long teamId, String title, Account by) {
        Illustration illustration = new Illustration();
        ObjectNode node = artwork(ApiServer.object(), nextIllustrationId++, "illustration", title, teamId, by);
        illustration.node = node;
        illustration.key = "illustrations/" + node.get("id").asLong();
        illustrations.put(node.get("id").asLong(), illustration);
        return illustration;
    }

    /** Fills node as a new artwork of the team made by by (its description empty unless set). */
    static ObjectNode artwork(ObjectNode node, long id, String type, String title, long teamId, Account by) {
        long now = System.currentTimeMillis();
        node.put("id", id);
        node.put("type", type);
        node.put("title", title);
        if (!node.hasNonNull("description")) {
            node.put("description", "");
        }
        node.put("ownerId", teamId);
        node.put("createdById", by.id);
        node.put("createdAt", now);
        node.put("updatedAt", now);
        node.put("requesterPermission", "owner");
        return node;
    }

    /** Adds a ready version with this file and makes it the current one; returns its number. */
    public synchronized long addVersion(Illustration illustration, byte[] mdp, String comment, Account by) {
        long number = illustration.nextVersion++;
        ObjectNode version = ApiServer.object();
        version.put("versionNumber", number);
        version.put("status", "ready");
        version.put("createdById", by.id);
        version.put("createdAt", System.currentTimeMillis());
        version.put("comment", comment);
        ObjectNode file = server.materials.addFile(illustration.key.replace('/', '_') + "_v" + number + ".mdp", null, mdp);
        version.set("sourceFile", file);
        version.set("exportFile", file);
        illustration.versions.add(version);
        server.versions.versions.put(illustration.key + "/" + number, version);
        apply(illustration, version, by);
        return number;
    }

    synchronized Object list(Call call) {
        List<ObjectNode> nodes = new ArrayList<>();
        for (Illustration illustration : illustrations.values()) {
            nodes.add(illustration.node);
        }
        return page(call, nodes);
    }

    /**
     * The page ("page", "itemsPerPage") of those of the artworks (nodes) that are the caller's
     * teams' (or the team "ownerId"'s), newest change first, with the caller's teams.
     */
    synchronized ObjectNode page(Call call, List<ObjectNode> nodes) {
        Account account = server.accounts.require(call);
        ArrayNode teamsOfCaller = teamsOf(account);
        JsonNode ownerId = call.body().get("ownerId");
        long page = Math.max(1, call.body().path("page").asLong(1));
        long perPage = Math.max(1, call.body().path("itemsPerPage").asLong(20));
        List<ObjectNode> matching = new ArrayList<>();
        for (ObjectNode node : nodes) {
            long team = node.get("ownerId").asLong();
            if (isMember(account, team) && (ownerId == null || ownerId.isNull() || ownerId.asLong() == team)) {
                matching.add(node);
            }
        }
        matching.sort((a, b) -> Long.compare(b.get("updatedAt").asLong(), a.get("updatedAt").asLong()));
        ObjectNode body = ApiServer.object();
        ArrayNode items = body.putArray("items");
        for (long i = (page - 1) * perPage; i < Math.min(matching.size(), page * perPage); i++) {
            items.add(matching.get((int) i));
        }
        body.put("totalItems", matching.size());
        body.set("relatedTeams", teamsOfCaller);
        body.putArray("relatedUsers");
        return body;
    }

    synchronized Object create(Call call) {
        Account account = server.accounts.require(call);
        String title = AuthApi.required(call, "title");
        return detail(addIllustration(teamFor(call, account), title, account));
    }

    /** The team a new artwork goes to: "ownerId", else the caller's first; the caller must be in it. */
    synchronized long teamFor(Call call, Account account) {
        JsonNode ownerId = call.body().get("ownerId");
        long team = ownerId == null || ownerId.isNull() ? teamsOf(account).get(0).get("id").asLong() : ownerId.asLong();
        if (!isMember(account, team)) {
            throw new ApiException(403, "E4030", "You are not a member of this team");
        }
        return team;
    }

    /** The caller's illustration named by the path. */
    synchronized Illustration owned(Call call) {
        Account account = server.accounts.require(call);
        Illustration illustration = illustrations.get(Long.valueOf(call.group(1)));
        if (illustration == null || !isMember(account, illustration.node.get("ownerId").asLong())) {
            throw new ApiException(404, "E4044", "No such illustration");
        }
        return illustration;
    }

    synchronized ObjectNode detail(Illustration illustration) {
        ObjectNode body = illustration.node.deepCopy();
        ObjectNode applied = version(illustration, illustration.applied);
        if (applied != null) {
            body.set("appliedVersion", applied);
        }
        return body;
    }

    synchronized Object update(Call call) {
        Illustration illustration = owned(call);
        String title = AuthApi.required(call, "title");
        illustration.node.put("title", title);
        String description = call.text("description");
        illustration.node.put("description", description == null ? "" : description);
        illustration.node.put("updatedAt", System.currentTimeMillis());
        return detail(illustration);
    }

    // --- versions ---

    static ObjectNode version(Illustration illustration, Long number) {
        for (ObjectNode version : illustration.versions) {
            if (number != null && version.get("versionNumber").asLong() == number) {
                return version;
            }
        }
        return null;
    }

    ObjectNode versionOf(Illustration illustration, String number) {
        ObjectNode version = version(illustration, Long.valueOf(number));
        if (version == null) {
            throw new ApiException(404, "E4045", "No such version");
        }
        return version;
    }

    synchronized Object listVersions(Illustration illustration) {
        ObjectNode body = ApiServer.object();
        ArrayNode items = body.putArray("items");
        for (int i = illustration.versions.size() - 1; i >= 0; i--) {
            ObjectNode version = illustration.versions.get(i);
            if (!illustration.uploads.containsKey(version.get("versionNumber").asLong())) {
                items.add(version.deepCopy());
            }
        }
        // The server's work on the new files is done by the time it is asked again.
        for (Long number : illustration.processing) {
            version(illustration, number).put("status", "ready");
        }
        illustration.processing.clear();
        return body;
    }

    synchronized Object createVersion(Call call, Illustration illustration) {
        Account account = server.accounts.require(call);
        JsonNode stat = call.body().get("sourceFileStat");
        if (stat == null || !stat.hasNonNull("md5") || stat.path("size").asLong() <= 0) {
            throw new ApiException(400, "E4001", "sourceFileStat with md5 and size is required");
        }
        UploadApi uploadApi = UploadApi.of(server);
        UploadApi.Upload upload = new UploadApi.Upload();
        upload.uuid = UUID.randomUUID().toString();
        upload.ownerId = account.id;
        upload.md5 = stat.get("md5").asText().toLowerCase(Locale.ROOT);
        upload.size = stat.get("size").asLong();
        upload.refType = illustration.parent == null ? "illustration_version" : "comicitem_version";
        upload.refId = illustration.node.get("id").asLong();
        upload.key = "drive/" + upload.uuid;
        upload.expiresAt = System.currentTimeMillis() + UploadApi.EXPIRY_MS;
        upload.policy = UploadApi.policy(upload);
        synchronized (uploadApi) {
            upload.id = uploadApi.nextUploadId++;
            uploadApi.uploads.put(upload.id, upload);
        }

        long number = illustration.nextVersion++;
        ObjectNode version = ApiServer.object();
        version.put("versionNumber", number);
        version.put("createdById", account.id);
        version.put("createdAt", System.currentTimeMillis());
        version.set("parentVersionNumber", call.body().get("parentVersionNumber"));
        version.set("comment", call.body().get("comment"));
        version.set("sourceFileStat", stat);
        ObjectNode file = ApiServer.object();
        file.put("url", server.url + UploadApi.STORAGE + upload.key);
        version.set("sourceFile", file);
        version.set("exportFile", file);
        illustration.versions.add(version);
        illustration.uploads.put(number, upload);

        ObjectNode body = version.deepCopy();
        ObjectNode info = body.putObject("sourceFileUploadInfo");
        info.put("uuid", upload.uuid);
        info.put("url", server.url + UploadApi.STORAGE);
        info.put("filePropertyName", "file");
        ObjectNode form = info.putObject("formData");
        form.put("AWSAccessKeyId", UploadApi.ACCESS_KEY_ID);
        form.put("key", upload.key);
        form.put("policy", upload.policy);
        form.put("signature", uploadApi.sign(upload.policy));
        form.put("success_action_status", "201");
        return body;
    }

    synchronized Object completeVersion(Call call, Illustration illustration, String versionNumber) {
        Account account = server.accounts.require(call);
        ObjectNode version = versionOf(illustration, versionNumber);
        long number = version.get("versionNumber").asLong();
        UploadApi.Upload upload = illustration.uploads.get(number);
        if (upload == null || !upload.uuid.equals(call.text("sourceFileUploadUUID"))) {
            throw new ApiException(400, "E4006", "No upload of this version has that UUID");
        }
        if (upload.data == null) {
            throw new ApiException(409, "E4093", "The file has not been uploaded");
        }
        if (upload.data.length != upload.size || !UploadApi.md5(upload.data).equals(upload.md5)) {
            version.put("status", "rejected");
            throw new ApiException(400, "E4007", "The uploaded file does not match its stat");
        }
        illustration.uploads.remove(number);
        illustration.processing.add(number);
        server.versions.versions.put(illustration.key + "/" + number, version);
        if (call.body().path("withApply").asBoolean(false)) {
            apply(illustration, version, account);
        }
        return version;
    }

    void apply(Illustration illustration, ObjectNode version, Account account) {
        illustration.applied = version.get("versionNumber").asLong();
        version.put("appliedById", account.id);
        long now = System.currentTimeMillis();
        illustration.node.put("appliedAt", now);
        illustration.node.put("updatedAt", now);
        illustration.node.put("appliedById", account.id);
        if (illustration.parent != null) {
            illustration.parent.put("appliedAt", now);
            illustration.parent.put("updatedAt", now);
            illustration.parent.put("appliedById", account.id);
        }
    }

    synchronized Object applyVersion(Call call, Illustration illustration, String versionNumber) {
        Account account = server.accounts.require(call);
        ObjectNode version = versionOf(illustration, versionNumber);
        if (!"ready".equals(version.path("status").asText())) {
            throw new ApiException(409, "E4095", "Only a ready version can be made current");
        }
        apply(illustration, version, account);
        return version;
    }

    synchronized Object deleteVersion(Illustration illustration, String versionNumber) {
        ObjectNode version = versionOf(illustration, versionNumber);
        long number = version.get("versionNumber").asLong();
        if (illustration.applied != null && illustration.applied == number) {
            throw new ApiException(409, "E4094", "The current version can't be deleted");
        }
        illustration.versions.remove(version);
        server.versions.versions.remove(illustration.key + "/" + number);
        return null;
    }

    // --- preferences ---

    /** Stores what the web front saves as the account's (or, for null, the default) kind of preference. */
    public synchronized void putPreference(String kind, Account account, ObjectNode value) {
        preferences.put(kind + "/" + (account == null ? "default" : account.id), value);
    }

    synchronized Object preference(String kind, Long accountId) {
        ObjectNode stored = preferences.get(kind + "/" + (accountId == null ? "default" : accountId));
        if (stored != null) {
            return stored;
        }
        // A user who stored no brushes gets the default set, as a new user starts with it.
        if (kind.equals("alpacabrushes") && accountId != null) {
            return preference(kind, null);
        }
        ObjectNode empty = ApiServer.object();
        if (kind.equals("alpacabrushes")) {
            empty.putArray("brushes");
            empty.putArray("erasers");
        } else if (kind.equals("palettes")) {
            empty.putArray("colors");
        } else {
            for (String group : new String[]{"tiles", "tones", "items"}) {
                empty.putObject(group).putArray("materials");
            }
        }
        return empty;
    }
}
