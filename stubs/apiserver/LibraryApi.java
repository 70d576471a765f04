package apiserver;

import apiserver.ApiServer.ApiException;
import apiserver.ApiServer.Call;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The replacement's paint library, /pub-api/v1/paint_libraries/: its books a page at a time
 * (?page=N, 20 a page, with hasNext and the page where readers ask for a book), each with its
 * pages, and a page's model file (pages/{id}/model_files/{fileId}/: the .mdp file's URL, size and
 * expiry; a page that needs a login gives it to signed-in callers only). The .mdp files are
 * served by MaterialsApi's file store.
 */
public class LibraryApi {

    static final String PATH = "/pub-api/v1/paint_libraries/";
    static final int BOOKS_PER_PAGE = 20;

    final ApiServer server;
    /** Books in the order they came; each is the book object the API answers, pages included. */
    public final List<ObjectNode> books = new ArrayList<>();
    /** Model files by "pageId/fileId": the file object ({url, size}). */
    public final Map<String, ObjectNode> modelFiles = new LinkedHashMap<>();
    /** Pages by id. */
    final Map<Long, ObjectNode> pages = new LinkedHashMap<>();
    /** Where readers ask for a book; null hides the app's request button. */
    public String requestPageUrl;
    long nextId = 1;

    LibraryApi(ApiServer server) {
        this.server = server;
        server.route("POST", PATH, this::listBooks);
        server.route("POST", PATH + "pages/(\\d+)/model_files/(\\d+)/", this::modelFile);
    }

    /** Adds a book; returns it (its "pages" grow with {@link #addPage}). */
    public synchronized ObjectNode addBook(String title) {
        ObjectNode book = ApiServer.object();
        book.put("id", nextId++);
        book.put("title", title);
        book.put("markAsNew", true);
        book.put("latestStartedAt", Instant.now().toString());
        book.putArray("pages");
        books.add(book);
        return book;
    }

    /** Adds a page to book with its model file (.mdp data); returns the page. */
    public synchronized ObjectNode addPage(ObjectNode book, String title, String description,
                                           boolean requireLoggedIn, byte[] mdp) {
        ObjectNode page = ((ArrayNode) book.get("pages")).addObject();
        long id = nextId++;
        long fileId = nextId++;
        page.put("id", id);
        page.put("title", title);
        page.put("description", description);
        page.put("requireLoggedIn", requireLoggedIn);
        page.put("timestamp", Instant.now().toString());
        page.put("modelFileId", fileId);
        pages.put(id, page);
        ObjectNode file = server.materials.addFile("library_" + id + "_" + fileId + ".mdp", null, mdp);
        modelFiles.put(id + "/" + fileId, file);
        return page;
    }

    synchronized Object listBooks(Call call) {
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(call.query.getOrDefault("page", "1")));
        } catch (NumberFormatException e) {
            throw new ApiException(400, "E4003", "page must be a number");
        }
        ObjectNode body = ApiServer.object();
        ArrayNode list = body.putArray("books");
        for (int i = (page - 1) * BOOKS_PER_PAGE; i < Math.min(books.size(), page * BOOKS_PER_PAGE); i++) {
            list.add(books.get(i));
        }
        body.put("hasNext", books.size() > page * BOOKS_PER_PAGE);
        body.put("requestPageUrl", requestPageUrl);
        return body;
    }

    synchronized Object modelFile(Call call) {
        ObjectNode page = pages.get(Long.valueOf(call.group(1)));
        ObjectNode file = modelFiles.get(call.group(1) + "/" + call.group(2));
        if (page == null || file == null) {
            throw new ApiException(404, "E4040", "No such model file");
        }
        if (page.get("requireLoggedIn").asBoolean()) {
            server.accounts.require(call);
        }
        ObjectNode body = ApiServer.object();
        body.put("url", file.get("url").asText());
        body.put("size", file.get("size").asLong());
        body.put("urlExpiredAt", Instant.now().plusSeconds(3600).toString());
        return body;
    }
}
