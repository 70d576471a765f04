package googledriveapi;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * Small working replacement of the Google Drive API v2, which can't be reached here: the calls
 * the app makes through google-api-services-drive, on the files of accounts held in memory.
 * <ul>
 * <li>GET drive/v2/files?q=: the files matching the queries the app builds ("'ID' in parents",
 * "trashed = false", "title = 'T'", "(title contains 'T' or mimeType = 'FOLDER')"); GET
 * drive/v2/files/{id} (alt=media: its content, in the ranges asked for, also under download/);
 * POST drive/v2/files:
 * a new file or folder without content.</li>
 * <li>Uploads the resumable way the client does them: POST upload/drive/v2/files (a new file) or
 * PUT upload/drive/v2/files/{id} (new content) with the metadata answers the session's Location;
 * a PUT there with the content ends it. Bodies may come gzipped, as the client sends them.</li>
 * <li>Each call needs "Authorization: Bearer" with a token {@link #signIn} gave out (Google's
 * sign-in hands it to the app: see the GoogleAuthUtil stand-in); others are refused (401).</li>
 * </ul>
 * The app's setting "pref_google_drive_api_url" is the client's root URL ({@link #url}). One
 * server runs for the whole process ({@link #shared()}, on 127.0.0.1 and a free port).
 */
public class GoogleDriveApiServer {

    static final ObjectMapper JSON = new ObjectMapper();
    public static final String FOLDER = "application/vnd.google-apps.folder";
    static GoogleDriveApiServer shared;

    public static class DriveFile {
        public String id;
        public String title;
        public String mimeType;
        public String parent;
        public byte[] data;
        public long modified;
    }

    public static class Account {
        public String name;
        public final Map<String, DriveFile> files = new LinkedHashMap<>();
    }

    /** An upload begun: the metadata, and the file it gives new content (null for a new one). */
    static class Session {
        Account account;
        JsonNode metadata;
        String fileId;
    }

    public final HttpServer http;
    /** The client's root URL. */
    public final String url;
    public final Map<String, Account> byToken = new HashMap<>();
    final Map<String, Account> byName = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();

    GoogleDriveApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.start();
    }

    /** The process's server, started on the first call. */
    public static synchronized GoogleDriveApiServer shared() throws IOException {
        if (shared == null) {
            shared = new GoogleDriveApiServer();
        }
        return shared;
    }

    /** Signs the named Google account in (making it on first use) and returns a new access token. */
    public synchronized String signIn(String name) {
        String token = "ya29." + UUID.randomUUID().toString().replace("-", "");
        byToken.put(token, account(name));
        return token;
    }

    public synchronized Account account(String name) {
        return byName.computeIfAbsent(name, n -> {
            Account account = new Account();
            account.name = n;
            return account;
        });
    }

    /** Adds a file (data given) or folder (data null) under the folder parent ("root" at the top). */
    public synchronized DriveFile add(Account account, String parent, String title, byte[] data) {
        DriveFile file = new DriveFile();
        file.id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        file.title = title;
        file.mimeType = data == null ? FOLDER : "application/octet-stream";
        file.parent = parent;
        file.data = data;
        file.modified = System.currentTimeMillis();
        account.files.put(file.id, file);
        return file;
    }

    // --- the calls ---

    static class Failure extends Exception {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=UTF-8";
        try {
            Map<String, String> query = new HashMap<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            Account account;
            synchronized (this) {
                account = authorization == null || !authorization.startsWith("Bearer ") ? null
                        : byToken.get(authorization.substring("Bearer ".length()));
            }
            if (account == null) {
                throw new Failure(401, "Invalid Credentials");
            }
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            InputStream in = exchange.getRequestBody();
            byte[] body = ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))
                    ? new GZIPInputStream(in) : in).readAllBytes();
            Object result;
            if (path.equals("/drive/v2/files") && method.equals("GET")) {
                result = list(account, query.getOrDefault("q", ""));
            } else if (path.equals("/drive/v2/files") && method.equals("POST")) {
                result = write(account, null, JSON.readTree(body), null);
            } else if ((path.startsWith("/drive/v2/files/") || path.startsWith("/download/drive/v2/files/"))
                    && method.equals("GET")) {
                DriveFile file = file(account, path.substring(path.lastIndexOf('/') + 1));
                if (!"media".equals(query.get("alt"))) {
                    result = json(file);
                } else {
                    out = media(exchange, file);
                    type = "application/octet-stream";
                    status = exchange.getRequestHeaders().getFirst("Range") != null ? 206 : 200;
                    reply(exchange, status, type, out);
                    return;
                }
            } else if (path.startsWith("/upload/drive/v2/files")) {
                Session session = new Session();
                session.account = account;
                session.metadata = body.length > 0 ? JSON.readTree(body) : JSON.createObjectNode();
                if (path.startsWith("/upload/drive/v2/files/")) {
                    session.fileId = file(account, path.substring("/upload/drive/v2/files/".length())).id;
                }
                String id = UUID.randomUUID().toString();
                synchronized (this) {
                    sessions.put(id, session);
                }
                exchange.getResponseHeaders().set("Location", url + "upload/session/" + id);
                result = null;
            } else if (path.startsWith("/upload/session/") && method.equals("PUT")) {
                Session session;
                synchronized (this) {
                    session = sessions.remove(path.substring("/upload/session/".length()));
                }
                if (session == null || session.account != account) {
                    throw new Failure(404, "No such upload");
                }
                result = write(account, session.fileId, session.metadata, body);
            } else {
                throw new Failure(404, "Not Found");
            }
            out = result == null ? new byte[0] : JSON.writeValueAsBytes(result);
        } catch (Failure e) {
            status = e.status;
            ObjectNode error = JSON.createObjectNode();
            ObjectNode inner = error.putObject("error");
            inner.putArray("errors").addObject().put("domain", "global").put("message", e.getMessage());
            inner.put("code", e.status);
            inner.put("message", e.getMessage());
            out = JSON.writeValueAsBytes(error);
        } catch (RuntimeException e) {
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        }
        reply(exchange, status, type, out);
    }

    static void reply(HttpExchange exchange, int status, String type, byte[] out) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length == 0) {
            exchange.close();
            return;
        }
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    synchronized DriveFile file(Account account, String id) throws Failure {
        DriveFile file = account.files.get(id);
        if (file == null) {
            throw new Failure(404, "File not found: " + id);
        }
        return file;
    }

    static final String QUOTED = "'((?:[^'\\\\]|\\\\.)*)'";

    /** The files of the app's queries: in a parent, with a title, or with a title holding a text (or folders). */
    synchronized ObjectNode list(Account account, String q) {
        Matcher parent = Pattern.compile(QUOTED + " in parents").matcher(q);
        Matcher title = Pattern.compile("title = " + QUOTED).matcher(q);
        Matcher contains = Pattern.compile("title contains " + QUOTED).matcher(q);
        boolean orFolder = q.contains("or mimeType = '" + FOLDER + "'");
        String parentId = parent.find() ? unescape(parent.group(1)) : null;
        String exact = title.find() ? unescape(title.group(1)) : null;
        String part = contains.find() ? unescape(contains.group(1)) : null;
        ObjectNode result = JSON.createObjectNode();
        result.put("kind", "drive#fileList");
        ArrayNode items = result.putArray("items");
        for (DriveFile file : account.files.values()) {
            if (parentId != null && !parentId.equals(file.parent)) {
                continue;
            }
            if (exact != null && !exact.equals(file.title)) {
                continue;
            }
            if (part != null && !file.title.contains(part) && !(orFolder && FOLDER.equals(file.mimeType))) {
                continue;
            }
            items.add(json(file));
        }
        return result;
    }

    static String unescape(String quoted) {
        return quoted.replaceAll("\\\\(.)", "$1");
    }

    /** A new file (fileId null) or new content for one, from the metadata (title, parents, mimeType). */
    synchronized ObjectNode write(Account account, String fileId, JsonNode metadata, byte[] data) throws Failure {
        DriveFile file;
        if (fileId == null) {
            String parent = metadata.path("parents").path(0).path("id").asText("root");
            if (!parent.equals("root")) {
                file(account, parent);
            }
            file = add(account, parent, metadata.path("title").asText("Untitled"), data);
            file.mimeType = metadata.path("mimeType").asText(data == null ? FOLDER : "application/octet-stream");
        } else {
            file = file(account, fileId);
            file.data = data;
            file.modified = System.currentTimeMillis();
        }
        return json(file);
    }

    static byte[] media(HttpExchange exchange, DriveFile file) {
        byte[] data = file.data == null ? new byte[0] : file.data;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range == null || !range.startsWith("bytes=")) {
            return data;
        }
        String[] ends = range.substring("bytes=".length()).split("-");
        int from = Integer.parseInt(ends[0]);
        int to = ends.length > 1 && !ends[1].isEmpty() ? Math.min(Integer.parseInt(ends[1]), data.length - 1) : data.length - 1;
        byte[] part = java.util.Arrays.copyOfRange(data, from, to + 1);
        exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        return part;
    }

    static ObjectNode json(DriveFile file) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        ObjectNode node = JSON.createObjectNode();
        node.put("kind", "drive#file");
        node.put("id", file.id);
        node.put("title", file.title);
        node.put("mimeType", file.mimeType);
        node.put("modifiedDate", format.format(new Date(file.modified)));
        ObjectNode parent = node.putArray("parents").addObject();
        parent.put("kind", "drive#parentReference");
        parent.put("id", file.parent);
        parent.put("isRoot", file.parent.equals("root"));
        if (file.data != null) {
            node.put("fileSize", String.valueOf(file.data.length));
        }
        node.putObject("labels").put("trashed", false);
        return node;
    }
}
