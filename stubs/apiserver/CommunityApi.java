/*
 * Keeps illustrations, tags, stamp categories, profiles, follows, view histories and contests in
 * in-memory lists and maps, filled through the public add methods, and answers the routed calls
 * from them only after register() has hooked the routes and the image context onto the server,
 * since the constructor only stores the server. The add methods and the endpoint methods are
 * synchronized on the instance. Every illust lookup, the list and the search view first run
 * importPublished, whose imported set lets each published contentsId join only once. One nextId
 * counter numbers illustrations, tags, stamp categories, stamps and comments alike, while clock
 * gives each illustration a rising createdAt for the newest-first order. Paged answers go through
 * page, which slices the sorted list by page and per_page and reports page and num_pages.
 */
package apiserver;

import apiserver.ApiServer.Accounts.Account;
import apiserver.ApiServer.ApiException;
import apiserver.ApiServer.Call;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Part of the replacement of the app's web API server (see ApiServer): the community's
 * /pub-api/v1 endpoints, in memory, on data a test or a run puts in with the add* methods (and
 * the illustrations published through UploadApi, which join the list).
 * <ul>
 * <li>illusts/?page&per_page (pages from 0): the public illustrations, newest first; f=pp most
 * favourited first, f=kw&kw= by a word of the title or a tag, f=tg&id= by tag, f=fv the caller's
 * favourites, f=fl the works of whom the caller follows, f=us&id= one user's works; sort=pp or
 * rt (newest) with a filter. An empty list has 0 pages; a page past the last answers E500002.</li>
 * <li>illusts/{id}/ the detail; illusts/{id}/favorite/ marks or unmarks a favourite.</li>
 * <li>illusts/{id}/comments/: GET the comments, POST one ({"comment"} or {"stamp_key"}, and
 * "anonymous" 1 or 0), DELETE .../{commentId}/ one's own; comment_stamps/categories/ and
 * comment_stamps/categories/{id}/stamps/ the stamps.</li>
 * <li>illust_search_view/ the tags to search by.</li>
 * <li>users/{id}/ a user's profile; follows/ and followers/ (the caller's), users/{id}/follows/
 * and users/{id}/followers/, paged; PUT follows/{id}/ follows, DELETE unfollows.</li>
 * <li>PUT histories/ records the works the caller viewed (and counts the views).</li>
 * <li>contests/ the contests; contests/{code}/watch/ watches one or stops.</li>
 * </ul>
 * Pictures are plain coloured squares served under /community-images/.
 */
public class CommunityApi {

    static final String PATH = "/pub-api/v1";
    static final String IMAGES = "/community-images/";

    public static class Illust {
        public String id;
        public long authorId;
        public String title;
        public List<Integer> tagIds = new ArrayList<>();
        public long createdAt;
        public int viewCount;
        public final Set<Long> favoritedBy = new LinkedHashSet<>();
        public final List<Comment> comments = new ArrayList<>();
        public String imageUrl;
    }

    public static class Comment {
        public String id;
        public long commenterId;
        public boolean anonymous;
        public String text;
        public String stampId;
        public long timestamp;
    }

    public static class Contest {
        public String code;
        public String title;
        public String description;
        public String category;
        public long startedAt;
        public long finishedAt;
        public boolean canSubmit;
        public Integer tagId;
        public final Set<Long> watchers = new HashSet<>();
    }

    public final List<Illust> illusts = new ArrayList<>();
    public final Map<Integer, String> tags = new LinkedHashMap<>();
    /** Stamp category id to its stamps' ids. */
    public final Map<String, List<String>> stampCategories = new LinkedHashMap<>();
    public final Map<Long, String> profiles = new HashMap<>();
    /** Who follows whom: follower to the followed, in order. */
    public final Map<Long, Set<Long>> follows = new HashMap<>();
    /** The works viewed, by account id or visitor key. */
    public final Map<String, List<String>> histories = new HashMap<>();
    public final List<Contest> contests = new ArrayList<>();
    final Set<String> imported = new HashSet<>();
    final ApiServer server;
    int nextId = 1;
    long clock = 1;

    CommunityApi(ApiServer server) {
        this.server = server;
    }

    // --- data a test or a run puts in ---

    /** Publishes an illustration of the author with tags (labels, made as needed); its id. */
    public synchronized String addIllust(Account author, String title, String... tagLabels) {
        Illust illust = new Illust();
        illust.id = String.valueOf(nextId++);
        illust.authorId = author.id;
        illust.title = title;
        illust.createdAt = clock++;
        for (String label : tagLabels) {
            illust.tagIds.add(addTag(label));
        }
        illust.imageUrl = server.url + IMAGES + "illust-" + illust.id + ".png";
        illusts.add(illust);
        return illust.id;
    }

    /** The id of the tag with this label, made when there is none. */
    public synchronized int addTag(String label) {
        for (Map.Entry<Integer, String> tag : tags.entrySet()) {
            if (tag.getValue().equals(label)) {
                return tag.getKey();
            }
        }
        int id = nextId++;
        tags.put(id, label);
        return id;
    }

    /** Adds a stamp category with count stamps; its id. */
    public synchronized String addStampCategory(int count) {
        String categoryId = String.valueOf(nextId++);
        List<String> stamps = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            stamps.add(String.valueOf(nextId++));
        }
        stampCategories.put(categoryId, stamps);
        return categoryId;
    }

    /** Adds a comment of the commenter to an illustration; its id. */
    public synchronized String addComment(Account commenter, String illustId, String text) {
        Comment comment = new Comment();
        comment.id = String.valueOf(nextId++);
        comment.commenterId = commenter.id;
        comment.text = text;
        comment.timestamp = System.currentTimeMillis();
        find(illustId).comments.add(comment);
        return comment.id;
    }

    public synchronized void setProfile(Account account, String description) {
        profiles.put(account.id, description);
    }

    public synchronized void follow(Account follower, Account followed) {
        follows.computeIfAbsent(follower.id, k -> new LinkedHashSet<>()).add(followed.id);
    }

    public synchronized Contest addContest(String code, String title, String category, Date start, Date end,
                                           boolean canSubmit) {
        Contest contest = new Contest();
        contest.code = code;
        contest.title = title;
        contest.category = category;
        contest.startedAt = start.getTime();
        contest.finishedAt = end.getTime();
        contest.canSubmit = canSubmit;
        contests.add(contest);
        return contest;
    }

    public synchronized Illust illust(String id) {
        importPublished();
        for (Illust illust : illusts) {
            if (illust.id.equals(id)) {
                return illust;
            }
        }
        return null;
    }

    // --- endpoints ---

    void register() {
        server.route("POST", PATH + "/illusts/", this::list);
        server.route("POST", PATH + "/illusts/(\\d+)/", call -> {
            ObjectNode body = ApiServer.object();
            body.set("content", content(find(call.group(1)), caller(call)));
            return body;
        });
        server.route("POST", PATH + "/illusts/(\\d+)/favorite/", this::favorite);
        server.route("GET", PATH + "/illusts/(\\d+)/comments/", this::comments);
        server.route("POST", PATH + "/illusts/(\\d+)/comments/", this::postComment);
        server.route("DELETE", PATH + "/illusts/(\\d+)/comments/(\\d+)/", this::deleteComment);
        server.route("GET", PATH + "/comment_stamps/categories/", this::stampCategories);
        server.route("GET", PATH + "/comment_stamps/categories/(\\d+)/stamps/", this::stamps);
        server.route("POST", PATH + "/illust_search_view/", this::searchView);
        server.route("POST", PATH + "/users/(\\d+)/", call -> user(user(call.group(1)), caller(call)));
        server.route("POST", PATH + "/(follows|followers)/", call ->
                followList(server.accounts.require(call), call.group(1), call));
        server.route("POST", PATH + "/users/(\\d+)/(follows|followers)/", call ->
                followList(user(call.group(1)), call.group(2), call));
        server.route("PUT", PATH + "/follows/(\\d+)/", call -> setFollow(call, true));
        server.route("DELETE", PATH + "/follows/(\\d+)/", call -> setFollow(call, false));
        server.route("PUT", PATH + "/histories/", this::history);
        server.route("POST", PATH + "/contests/", this::listContests);
        server.route("POST", PATH + "/contests/([^/]+)/watch/", this::watch);
        server.http.createContext(IMAGES, this::serveImage);
    }

    synchronized Object list(Call call) {
        importPublished();
        Account caller = caller(call);
        String filter = call.query.getOrDefault("f", "");
        Predicate<Illust> keep = illust -> true;
        switch (filter) {
            case "kw":
                String word = call.query.getOrDefault("kw", "").toLowerCase(Locale.ROOT);
                keep = illust -> illust.title.toLowerCase(Locale.ROOT).contains(word)
                        || illust.tagIds.stream().anyMatch(id -> tags.get(id).toLowerCase(Locale.ROOT).contains(word));
                break;
            case "tg":
                int tagId = Integer.parseInt(call.query.getOrDefault("id", "-1"));
                keep = illust -> illust.tagIds.contains(tagId);
                break;
            case "fv":
                long me = server.accounts.require(call).id;
                keep = illust -> illust.favoritedBy.contains(me);
                break;
            case "fl":
                Set<Long> followed = follows.getOrDefault(server.accounts.require(call).id, new HashSet<>());
                keep = illust -> followed.contains(illust.authorId);
                break;
            case "us":
                long userId = user(call.query.get("id")).id;
                keep = illust -> illust.authorId == userId;
                break;
            default:
                break;
        }
        boolean popular = "pp".equals(filter) || "pp".equals(call.query.get("sort"));
        Comparator<Illust> order = Comparator.comparingLong((Illust illust) -> -illust.createdAt);
        if (popular) {
            order = Comparator.comparingInt((Illust illust) -> -illust.favoritedBy.size()).thenComparing(order);
        }
        List<Illust> found = new ArrayList<>();
        for (Illust illust : illusts) {
            if (keep.test(illust)) {
                found.add(illust);
            }
        }
        found.sort(order);

        ArrayNode contents = ApiServer.JSON.createArrayNode();
        ObjectNode body = page(call, found, illust -> contents.add(content(illust, caller)));
        body.put("count", found.size());
        body.set("contents", contents);
        return body;
    }

    synchronized Object favorite(Call call) {
        Account account = server.accounts.require(call);
        Illust illust = find(call.group(1));
        JsonNode favorite = call.body().get("isFavorite");
        if (favorite == null || !favorite.isBoolean()) {
            throw new ApiException(400, "E4001", "isFavorite is required");
        }
        if (favorite.asBoolean()) {
            illust.favoritedBy.add(account.id);
        } else {
            illust.favoritedBy.remove(account.id);
        }
        return null;
    }

    synchronized Object comments(Call call) {
        Illust illust = find(call.group(1));
        Account caller = caller(call);
        ObjectNode body = ApiServer.object();
        ArrayNode list = body.putArray("comments");
        for (Comment comment : illust.comments) {
            ObjectNode item = list.addObject();
            item.put("id", comment.id);
            item.put("is_anonymity", comment.anonymous);
            item.put("is_deletable", caller != null && caller.id == comment.commenterId);
            item.put("text", comment.text);
            item.put("timestamp", comment.timestamp);
            if (!comment.anonymous) {
                item.set("commenter", author(comment.commenterId));
            }
            if (comment.stampId != null) {
                ObjectNode stamp = item.putObject("stamp");
                stamp.put("id", comment.stampId);
                stamp.put("url", imageUrl("stamp-" + comment.stampId));
            }
        }
        return body;
    }

    synchronized Object postComment(Call call) {
        Account account = server.accounts.require(call);
        Illust illust = find(call.group(1));
        JsonNode request = call.json == null ? ApiServer.object() : call.json;
        String text = request.hasNonNull("comment") ? request.get("comment").asText().trim() : "";
        String stampId = request.hasNonNull("stamp_key") ? request.get("stamp_key").asText() : null;
        if (text.isEmpty() && stampId == null) {
            throw new ApiException(400, "E4001", "A comment or a stamp is required");
        }
        if (stampId != null && stampCategories.values().stream().noneMatch(stamps -> stamps.contains(stampId))) {
            throw new ApiException(400, "E4003", "Unknown stamp");
        }
        addComment(account, illust.id, text.isEmpty() ? null : text);
        Comment comment = illust.comments.get(illust.comments.size() - 1);
        comment.anonymous = request.path("anonymous").asInt() == 1;
        comment.stampId = stampId;
        return null;
    }

    synchronized Object deleteComment(Call call) {
        Account account = server.accounts.require(call);
        Illust illust = find(call.group(1));
        for (Comment comment : illust.comments) {
            if (comment.id.equals(call.group(2))) {
                if (comment.commenterId != account.id) {
                    throw new ApiException(403, "E4030", "This comment is not yours");
                }
                illust.comments.remove(comment);
                return null;
            }
        }
        throw new ApiException(404, "E4042", "No such comment");
    }

    synchronized Object stampCategories(Call call) {
        ObjectNode body = ApiServer.object();
        ArrayNode list = body.putArray("categories");
        for (Map.Entry<String, List<String>> category : stampCategories.entrySet()) {
            ObjectNode item = list.addObject();
            item.put("id", category.getKey());
            item.putObject("image").put("url", imageUrl("stamp-category-" + category.getKey()));
        }
        return body;
    }

    synchronized Object stamps(Call call) {
        List<String> stamps = stampCategories.get(call.group(1));
        if (stamps == null) {
            throw new ApiException(404, "E4043", "No such stamp category");
        }
        ObjectNode body = ApiServer.object();
        ArrayNode list = body.putArray("stamps");
        for (String stampId : stamps) {
            ObjectNode item = list.addObject();
            item.put("id", stampId);
            item.putObject("image").put("url", imageUrl("stamp-" + stampId));
        }
        return body;
    }

    synchronized Object searchView(Call call) {
        importPublished();
        ObjectNode body = ApiServer.object();
        ArrayNode list = body.putArray("tags");
        tags.forEach((id, label) -> list.addObject().put("id", id).put("label", label));
        return body;
    }

    synchronized ObjectNode user(Account account, Account caller) {
        ObjectNode body = ApiServer.object();
        body.put("id", String.valueOf(account.id));
        body.put("handle_name", account.name);
        body.put("description", profiles.get(account.id));
        body.putObject("avatar_image").put("url", imageUrl("user-" + account.id));
        body.putObject("header_image").put("url", imageUrl("header-" + account.id));
        body.put("follow_count", follows.getOrDefault(account.id, new HashSet<>()).size());
        body.put("follower_count", followers(account.id).size());
        boolean followed = caller != null && follows.getOrDefault(caller.id, new HashSet<>()).contains(account.id);
        body.put("is_follow", followed ? "1" : "0");
        return body;
    }

    synchronized Object followList(Account account, String which, Call call) {
        Account caller = caller(call);
        List<Long> ids = "follows".equals(which)
                ? new ArrayList<>(follows.getOrDefault(account.id, new HashSet<>()))
                : followers(account.id);
        ArrayNode users = ApiServer.JSON.createArrayNode();
        ObjectNode body = page(call, ids, id -> users.add(user(server.accounts.byId.get(id), caller)));
        body.set(which, users);
        return body;
    }

    synchronized Object setFollow(Call call, boolean follow) {
        Account account = server.accounts.require(call);
        Account other = user(call.group(1));
        if (other.id == account.id) {
            throw new ApiException(400, "E4004", "You cannot follow yourself");
        }
        Set<Long> followed = follows.computeIfAbsent(account.id, k -> new LinkedHashSet<>());
        if (follow) {
            followed.add(other.id);
        } else {
            followed.remove(other.id);
        }
        return null;
    }

    synchronized Object history(Call call) {
        Account account = caller(call);
        String key = account != null ? String.valueOf(account.id) : call.header("X-Brivoro-Visitor-Key");
        List<String> viewed = histories.computeIfAbsent(key, k -> new ArrayList<>());
        for (JsonNode url : call.body().path("urls")) {
            viewed.add(url.asText());
            for (Illust illust : illusts) {
                if (url.asText().equals(pageUrl(illust))) {
                    illust.viewCount++;
                }
            }
        }
        return null;
    }

    synchronized Object listContests(Call call) {
        Account caller = caller(call);
        ObjectNode body = ApiServer.object();
        ArrayNode list = body.putArray("contests");
        for (Contest contest : contests) {
            ObjectNode item = list.addObject();
            item.put("contestMasterCode", contest.code);
            item.put("title", contest.title);
            item.put("description", contest.description);
            item.put("detailPageUrl", server.url + "/web/contests/" + contest.code + "/");
            item.put("startedAt", date(contest.startedAt));
            item.put("finishedAt", date(contest.finishedAt));
            item.put("canSubmit", contest.canSubmit);
            item.put("isWatched", caller != null && contest.watchers.contains(caller.id));
            item.putObject("bannerImage").put("url", imageUrl("contest-" + contest.code));
            item.putArray("categories").addObject().put("categoryCode", contest.category);
            if (contest.tagId != null) {
                item.putObject("tag").put("id", contest.tagId).put("label", tags.get(contest.tagId));
            }
        }
        return body;
    }

    synchronized Object watch(Call call) {
        Account account = server.accounts.require(call);
        for (Contest contest : contests) {
            if (contest.code.equals(call.group(1))) {
                if (call.body().path("isWatched").asBoolean()) {
                    contest.watchers.add(account.id);
                } else {
                    contest.watchers.remove(account.id);
                }
                return null;
            }
        }
        throw new ApiException(404, "E4044", "No such contest");
    }

    // --- helpers ---

    interface Adder<T> {
        void add(T item);
    }

    /** Adds page "page" (of "per_page") of items; the page fields of a paged body. */
    <T> ObjectNode page(Call call, List<T> items, Adder<T> adder) {
        int page = Integer.parseInt(call.query.getOrDefault("page", "0"));
        int perPage = Integer.parseInt(call.query.getOrDefault("per_page", "20"));
        if (page < 0 || perPage <= 0) {
            throw new ApiException(400, "E4005", "Bad page");
        }
        int numPages = (items.size() + perPage - 1) / perPage;
        if (page > 0 && page >= numPages) {
            throw new ApiException(404, "E500002", "No content");
        }
        for (T item : items.subList(Math.min(items.size(), page * perPage),
                Math.min(items.size(), (page + 1) * perPage))) {
            adder.add(item);
        }
        ObjectNode body = ApiServer.object();
        body.put("page", page);
        body.put("num_pages", numPages);
        return body;
    }

    ObjectNode content(Illust illust, Account caller) {
        ObjectNode content = ApiServer.object();
        content.put("id", illust.id);
        content.put("title", illust.title);
        content.put("type", "illust");
        content.put("url", pageUrl(illust));
        ObjectNode author = author(illust.authorId);
        content.set("author", author);
        content.set("author_avatar_image", author.get("avatar_image"));
        content.putObject("thumbnail_image").put("url", illust.imageUrl);
        content.putObject("resized_image").put("url", illust.imageUrl);
        ObjectNode statistics = content.putObject("statistics");
        statistics.put("view_count", String.valueOf(illust.viewCount));
        statistics.put("favorite_count", String.valueOf(illust.favoritedBy.size()));
        statistics.put("comment_count", String.valueOf(illust.comments.size()));
        if (caller != null && illust.favoritedBy.contains(caller.id)) {
            content.putObject("priv").put("favorite_date", "favorited");
        }
        ArrayNode tagList = content.putArray("tags");
        for (int tagId : illust.tagIds) {
            tagList.addObject().put("id", tagId).put("label", tags.get(tagId));
        }
        return content;
    }

    ObjectNode author(long accountId) {
        Account account = server.accounts.byId.get(accountId);
        ObjectNode author = ApiServer.object();
        author.put("id", String.valueOf(accountId));
        author.put("name", account == null ? null : account.name);
        author.putObject("avatar_image").put("url", imageUrl("user-" + accountId));
        return author;
    }

    List<Long> followers(long accountId) {
        List<Long> ids = new ArrayList<>();
        follows.forEach((follower, followed) -> {
            if (followed.contains(accountId)) {
                ids.add(follower);
            }
        });
        ids.sort(Long::compare);
        return ids;
    }

    Illust find(String id) {
        Illust illust = illust(id);
        if (illust == null) {
            throw new ApiException(404, "E500001", "No such illustration");
        }
        return illust;
    }

    Account user(String id) {
        Account account = id == null ? null : server.accounts.byId.get(Long.parseLong(id));
        if (account == null) {
            throw new ApiException(404, "E4045", "No such user");
        }
        return account;
    }

    /** The signed-in caller, or null. */
    Account caller(Call call) {
        String apiKey = call.header("X-Brivoro-Api-Key");
        return apiKey == null ? null : server.accounts.byApiKey.get(apiKey);
    }

    String pageUrl(Illust illust) {
        return server.url + "/web/illusts/" + illust.id + "/";
    }

    String imageUrl(String name) {
        return server.url + IMAGES + name + ".png";
    }

    static String date(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(time));
    }

    /** Illustrations published through UploadApi join the list once, with their tags. */
    void importPublished() {
        UploadApi upload = UploadApi.of(server);
        if (upload == null) {
            return;
        }
        for (UploadApi.Illustration published : upload.published()) {
            if (imported.add(published.contentsId)) {
                Illust illust = new Illust();
                illust.id = String.valueOf(nextId++);
                illust.authorId = published.ownerId;
                illust.title = published.title;
                illust.createdAt = clock++;
                for (String label : published.tags) {
                    illust.tagIds.add(addTag(label));
                }
                illust.imageUrl = published.imageUrl;
                illusts.add(illust);
            }
        }
    }

    /** A plain square, its colour taken from its name. */
    void serveImage(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((exchange.getRequestURI().getPath().hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }
}
