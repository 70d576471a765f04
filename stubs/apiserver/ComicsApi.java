package apiserver;

import apiserver.ApiServer.Accounts.Account;
import apiserver.ApiServer.ApiException;
import apiserver.ApiServer.Call;
import apiserver.DriveApi.Illustration;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the replacement of the app's web API server (see ApiServer): the comics of the
 * signed-in user's teams under /drive-api/v1/comics/, in memory.
 * <ul>
 * <li>comics/: a page of the comics of the caller's teams (or of the team "ownerId"), newest
 * change first, each with its first page's picture as thumbnail; _create/ (title, ownerId: the
 * team, and the comic's settings: page size and dpi, colour modes, frames, page direction,
 * binding..., stored as sent); {id}/ (with its team); {id}/_update/ (any of those settings, stored
 * as sent); {id}/_publish/ (a comic with a saved page is published on the site: its url and
 * contentId; what was sent is kept).</li>
 * <li>comics/{id}/items/: the comic's items (its pages) in their order; _create/ (ownerId; an item
 * made with copyfromId has that item's current file as its first version, ready at once);
 * _reorder/ (ordered: every item id once, in the new order); {item}/ (with its applied and latest
 * version and its current picture as thumbnail); {item}/_update/ (title, description,
 * pageNumber, renditionPageSpread, comicItemType, colorMode); {item}/_delete/.</li>
 * <li>comics/{id}/items/{item}/versions/: as an illustration's versions (DriveApi), with the same
 * uploads; {v}/ itself is answered by VersionsApi.</li>
 * </ul>
 */
public class ComicsApi {

    static final String PATH = DriveApi.PATH + "/comics/";

    /** One comic: its settings and its items in their order. */
    public static class Comic {
        public ObjectNode node;
        public final List<Illustration> items = new ArrayList<>();
        /** The publish request as the app sent it, with the contentId given; null before. */
        public ObjectNode published;
    }

    public final Map<Long, Comic> comics = new LinkedHashMap<>();
    final ApiServer server;
    long nextComicId = 1;
    long nextItemId = 1;
    long nextContentId = 7001;

    ComicsApi(ApiServer server) {
        this.server = server;
        server.route("POST", PATH, this::list);
        server.route("POST", PATH + "_create/", this::create);
        server.route("POST", PATH + "(\\d+)/", call -> detail(owned(call)));
        server.route("POST", PATH + "(\\d+)/_update/", this::update);
        server.route("POST", PATH + "(\\d+)/_publish/", this::publish);
        server.route("POST", PATH + "(\\d+)/items/", call -> items(owned(call)));
        server.route("POST", PATH + "(\\d+)/items/_create/", this::createItem);
        server.route("POST", PATH + "(\\d+)/items/_reorder/", this::reorder);
        server.route("POST", PATH + "(\\d+)/items/(\\d+)/", call -> itemDetail(item(call)));
        server.route("POST", PATH + "(\\d+)/items/(\\d+)/_update/", this::updateItem);
        server.route("POST", PATH + "(\\d+)/items/(\\d+)/_delete/", this::deleteItem);
        server.route("POST", PATH + "(\\d+)/items/(\\d+)/versions/", call -> server.drive.listVersions(item(call)));
        server.route("POST", PATH + "(\\d+)/items/(\\d+)/versions/_create/",
                call -> server.drive.createVersion(call, item(call)));
        server.route("POST", PATH + "(\\d+)/items/(\\d+)/versions/(\\d+)/_create_completed/",
                call -> server.drive.completeVersion(call, item(call), call.group(3)));
        server.route("POST", PATH + "(\\d+)/items/(\\d+)/versions/(\\d+)/_apply/",
                call -> server.drive.applyVersion(call, item(call), call.group(3)));
        server.route("POST", PATH + "(\\d+)/items/(\\d+)/versions/(\\d+)/_delete/",
                call -> server.drive.deleteVersion(item(call), call.group(3)));
    }

    // --- comics ---

    /** Adds a comic of the team with these settings (fields of a _create/ body); returns it. */
    public synchronized Comic addComic(long teamId, String title, ObjectNode settings, Account by) {
        Comic comic = new Comic();
        ObjectNode node = DriveApi.artwork(settings == null ? ApiServer.object() : settings.deepCopy(), nextComicId++,
                "comic", title, teamId, by);
        comic.node = node;
        comics.put(node.get("id").asLong(), comic);
        return comic;
    }

    /** Adds an item (a page) at the end of the comic; its versions are added as an illustration's. */
    public synchronized Illustration addItem(Comic comic, String title, Account by) {
        Illustration item = new Illustration();
        long id = nextItemId++;
        ObjectNode node = DriveApi.artwork(ApiServer.object(), id, "comicitem", title,
                comic.node.get("ownerId").asLong(), by);
        node.put("comicItemType", "page");
        node.put("renditionPageSpread", "auto");
        item.node = node;
        item.key = "comics/" + comic.node.get("id").asLong() + "/" + id;
        item.parent = comic.node;
        comic.items.add(item);
        comic.node.put("updatedAt", node.get("updatedAt").asLong());
        return item;
    }

    synchronized Object list(Call call) {
        List<ObjectNode> rows = new ArrayList<>();
        for (Comic comic : comics.values()) {
            ObjectNode row = comic.node.deepCopy();
            for (Illustration item : comic.items) {
                JsonNode thumbnail = thumbnail(item);
                if (thumbnail != null) {
                    row.set("thumbnail", thumbnail);
                    break;
                }
            }
            rows.add(row);
        }
        return server.drive.page(call, rows);
    }

    synchronized Object create(Call call) {
        Account account = server.accounts.require(call);
        String title = AuthApi.required(call, "title");
        return detail(addComic(server.drive.teamFor(call, account), title, (ObjectNode) call.body(), account));
    }

    /** The caller's comic named by the path. */
    synchronized Comic owned(Call call) {
        Account account = server.accounts.require(call);
        Comic comic = comics.get(Long.valueOf(call.group(1)));
        if (comic == null || !server.drive.isMember(account, comic.node.get("ownerId").asLong())) {
            throw new ApiException(404, "E4046", "No such comic");
        }
        return comic;
    }

    synchronized ObjectNode detail(Comic comic) {
        ObjectNode body = comic.node.deepCopy();
        body.set("relatedTeam", server.drive.teams.get(comic.node.get("ownerId").asLong()));
        body.putArray("relatedUsers");
        return body;
    }

    /** Stores the settings sent; the comic's id, team, type and making stay as they are. */
    synchronized Object update(Call call) {
        Comic comic = owned(call);
        JsonNode title = call.body().get("title");
        if (title != null && title.asText().trim().isEmpty()) {
            throw new ApiException(400, "E4001", "title is required");
        }
        Set<String> fixed = Set.of("id", "type", "ownerId", "createdById", "createdAt", "requesterPermission");
        for (Iterator<Map.Entry<String, JsonNode>> fields = call.body().fields(); fields.hasNext(); ) {
            Map.Entry<String, JsonNode> field = fields.next();
            if (!fixed.contains(field.getKey())) {
                comic.node.set(field.getKey(), field.getValue());
            }
        }
        comic.node.put("updatedAt", System.currentTimeMillis());
        return detail(comic);
    }

    synchronized Object publish(Call call) {
        Comic comic = owned(call);
        if (!comic.node.hasNonNull("appliedAt")) {
            throw new ApiException(409, "E4096", "This comic has no saved page");
        }
        String contentId = comic.published != null ? comic.published.get("contentId").asText()
                : String.valueOf(nextContentId++);
        comic.published = ((ObjectNode) call.body()).deepCopy();
        comic.published.put("contentId", contentId);
        comic.published.put("publishedAt", System.currentTimeMillis());
        ObjectNode body = ApiServer.object();
        body.put("url", server.url + "/comics/" + contentId + "/");
        body.put("contentId", contentId);
        return body;
    }

    // --- items ---

    synchronized Object items(Comic comic) {
        ObjectNode body = ApiServer.object();
        ArrayNode items = body.putArray("items");
        for (Illustration item : comic.items) {
            items.add(itemDetail(item));
        }
        body.put("totalItems", comic.items.size());
        ArrayNode teams = body.putArray("relatedTeams");
        teams.add(server.drive.teams.get(comic.node.get("ownerId").asLong()));
        body.putArray("relatedUsers");
        return body;
    }

    synchronized Illustration item(Call call) {
        Comic comic = owned(call);
        long id = Long.parseLong(call.group(2));
        for (Illustration item : comic.items) {
            if (item.node.get("id").asLong() == id) {
                return item;
            }
        }
        throw new ApiException(404, "E4047", "No such item");
    }

    /** The item with its applied and latest version and its current picture as thumbnail. */
    synchronized ObjectNode itemDetail(Illustration item) {
        ObjectNode body = server.drive.detail(item);
        if (!item.versions.isEmpty()) {
            body.set("latestVersion", item.versions.get(item.versions.size() - 1));
        }
        JsonNode thumbnail = thumbnail(item);
        if (thumbnail != null) {
            body.set("thumbnail", thumbnail);
        }
        return body;
    }

    /** The file of the item's applied version (its picture: the .mdp is a PNG), or null. */
    static JsonNode thumbnail(Illustration item) {
        ObjectNode applied = DriveApi.version(item, item.applied);
        return applied == null ? null : applied.get("sourceFile");
    }

    synchronized Object createItem(Call call) {
        Account account = server.accounts.require(call);
        Comic comic = owned(call);
        JsonNode copyfromId = call.body().get("copyfromId");
        Illustration source = null;
        if (copyfromId != null && !copyfromId.isNull()) {
            for (Illustration item : comic.items) {
                if (item.node.get("id").asLong() == copyfromId.asLong()) {
                    source = item;
                }
            }
            if (source == null || source.applied == null) {
                throw new ApiException(404, "E4047", "No such item to copy");
            }
        }
        Illustration item = addItem(comic, source == null ? "" : source.node.get("title").asText(), account);
        if (source != null) {
            ObjectNode version = DriveApi.version(source, source.applied).deepCopy();
            version.put("versionNumber", item.nextVersion++);
            version.put("createdById", account.id);
            version.put("createdAt", System.currentTimeMillis());
            version.put("comment", "");
            version.remove("parentVersionNumber");
            item.versions.add(version);
            server.versions.versions.put(item.key + "/" + version.get("versionNumber").asLong(), version);
            server.drive.apply(item, version, account);
        }
        return itemDetail(item);
    }

    synchronized Object reorder(Call call) {
        Comic comic = owned(call);
        List<Illustration> ordered = new ArrayList<>();
        Set<Long> seen = new LinkedHashSet<>();
        for (JsonNode id : call.body().path("ordered")) {
            for (Illustration item : comic.items) {
                if (item.node.get("id").asLong() == id.asLong() && seen.add(id.asLong())) {
                    ordered.add(item);
                }
            }
        }
        if (ordered.size() != comic.items.size() || call.body().path("ordered").size() != ordered.size()) {
            throw new ApiException(400, "E4008", "ordered must name each item of the comic once");
        }
        comic.items.clear();
        comic.items.addAll(ordered);
        comic.node.put("updatedAt", System.currentTimeMillis());
        return items(comic);
    }

    synchronized Object updateItem(Call call) {
        Illustration item = item(call);
        for (String field : new String[]{"title", "description", "pageNumber", "renditionPageSpread",
                "comicItemType", "colorMode"}) {
            JsonNode value = call.body().get(field);
            if (value != null) {
                item.node.set(field, value);
            }
        }
        item.node.put("updatedAt", System.currentTimeMillis());
        return itemDetail(item);
    }

    synchronized Object deleteItem(Call call) {
        Comic comic = owned(call);
        Illustration item = item(call);
        comic.items.remove(item);
        for (ObjectNode version : item.versions) {
            server.versions.versions.remove(item.key + "/" + version.get("versionNumber").asLong());
        }
        comic.node.put("updatedAt", System.currentTimeMillis());
        return null;
    }
}
