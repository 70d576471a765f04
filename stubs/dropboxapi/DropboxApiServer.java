package dropboxapi;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Small working replacement of the Dropbox API v2 servers (api and content), which can't be
 * reached here: the calls the app makes through dropbox-core-sdk, on the files of accounts held
 * in memory.
 * <ul>
 * <li>/2/files/list_folder (path: "" for the root), /2/files/search (path, query: names holding
 * it, in the folder and below), /2/files/upload (Dropbox-API-Arg: path; the body is the file; its
 * folders are made as needed; an existing file is overwritten), /2/files/download
 * (Dropbox-API-Arg: path; the metadata comes back in the Dropbox-API-Result header),
 * /2/auth/token/revoke.</li>
 * <li>Each call needs "Authorization: Bearer" with a token {@link #signIn} gave out, as
 * Dropbox's sign-in does; others are refused (401 invalid_access_token). A missing path is
 * answered as Dropbox does (409, path/not_found).</li>
 * </ul>
 * The SDK always speaks https to Dropbox's hosts; the app's setting "pref_dropbox_api_url"
 * sends its calls here instead (see DropboxStorage.requestConfig). It speaks plain HTTP/1.1 on
 * its own socket, because the SDK reads the Dropbox-API-Result header by its exact spelling,
 * which the JDK's HTTP server does not keep. One server runs for the whole process
 * ({@link #shared()}, on 127.0.0.1 and a free port).
 */
public class DropboxApiServer {

    static final ObjectMapper JSON = new ObjectMapper();
    static DropboxApiServer shared;

    /** A file or folder; path is as it was written ("/Art/cat.mdp"). */
    public static class Entry {
        public String path;
        public boolean folder;
        public byte[] data;
        public long modified;
        public String id;
    }

    /** An account's files by lower-case path. */
    public static class Account {
        public String name;
        public String uid;
        public final Map<String, Entry> files = new TreeMap<>();
    }

    public final ServerSocket socket;
    public final String url;
    public final Map<String, Account> byToken = new HashMap<>();
    final Map<String, Account> byName = new HashMap<>();

    DropboxApiServer() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        url = "http://127.0.0.1:" + socket.getLocalPort();
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket connection = socket.accept();
                    new Thread(() -> serve(connection)).start();
                } catch (IOException e) {
                    // closed
                }
            }
        }, "dropbox-api");
        accept.setDaemon(true);
        accept.start();
    }

    /** The process's server, started on the first call. */
    public static synchronized DropboxApiServer shared() throws IOException {
        if (shared == null) {
            shared = new DropboxApiServer();
        }
        return shared;
    }

    /** Signs the named account in (making it on first use) and returns a new access token. */
    public synchronized String signIn(String name) {
        Account account = byName.get(name);
        if (account == null) {
            account = new Account();
            account.name = name;
            account.uid = String.valueOf(1000 + byName.size());
            byName.put(name, account);
        }
        String token = "sl." + UUID.randomUUID().toString().replace("-", "");
        byToken.put(token, account);
        return token;
    }

    public synchronized Account account(String name) {
        return byName.get(name);
    }

    /** Puts a file (and the folders above it) in the account. */
    public synchronized Entry put(Account account, String path, byte[] data) {
        int slash = path.lastIndexOf('/');
        if (slash > 0 && !account.files.containsKey(path.substring(0, slash).toLowerCase(Locale.ROOT))) {
            Entry folder = new Entry();
            folder.path = path.substring(0, slash);
            folder.folder = true;
            folder.modified = System.currentTimeMillis();
            folder.id = "id:" + UUID.randomUUID();
            put(account, folder);
        }
        Entry file = new Entry();
        file.path = path;
        file.data = data;
        file.modified = System.currentTimeMillis();
        Entry old = account.files.get(path.toLowerCase(Locale.ROOT));
        file.id = old != null ? old.id : "id:" + UUID.randomUUID();
        account.files.put(path.toLowerCase(Locale.ROOT), file);
        return file;
    }

    void put(Account account, Entry folder) {
        int slash = folder.path.lastIndexOf('/');
        if (slash > 0 && !account.files.containsKey(folder.path.substring(0, slash).toLowerCase(Locale.ROOT))) {
            Entry parent = new Entry();
            parent.path = folder.path.substring(0, slash);
            parent.folder = true;
            parent.modified = folder.modified;
            parent.id = "id:" + UUID.randomUUID();
            put(account, parent);
        }
        account.files.put(folder.path.toLowerCase(Locale.ROOT), folder);
    }

    // --- the calls ---

    static class Reply {
        int status = 200;
        String type = "application/json";
        byte[] body;
        Map<String, String> headers = new HashMap<>();

        static Reply json(int status, Object value) throws IOException {
            Reply reply = new Reply();
            reply.status = status;
            reply.body = JSON.writeValueAsBytes(value);
            return reply;
        }

        static Reply error(int status, String summary, ObjectNode error) throws IOException {
            ObjectNode body = JSON.createObjectNode();
            body.put("error_summary", summary);
            body.set("error", error);
            return json(status, body);
        }
    }

    synchronized Reply call(String path, Map<String, String> headers, byte[] body) throws IOException {
        String authorization = headers.get("authorization");
        Account account = authorization == null || !authorization.startsWith("Bearer ") ? null
                : byToken.get(authorization.substring("Bearer ".length()));
        if (account == null) {
            ObjectNode error = JSON.createObjectNode().put(".tag", "invalid_access_token");
            return Reply.error(401, "invalid_access_token/", error);
        }
        JsonNode arg = headers.containsKey("dropbox-api-arg") ? JSON.readTree(headers.get("dropbox-api-arg"))
                : body.length > 0 ? JSON.readTree(body) : JSON.createObjectNode();
        String target = arg.path("path").asText("");
        String key = target.toLowerCase(Locale.ROOT);
        switch (path) {
            // Unlike Dropbox, the recursive and limit arguments are ignored and every child comes
            // back in one page with has_more false. A path that names a file gives path/not_found
            // here, where Dropbox answers path/not_folder.
            case "/2/files/list_folder": {
                if (!key.isEmpty() && (!account.files.containsKey(key) || !account.files.get(key).folder)) {
                    return notFound();
                }
                ObjectNode result = JSON.createObjectNode();
                ArrayNode entries = result.putArray("entries");
                for (Entry entry : account.files.values()) {
                    if (parentOf(entry.path).equalsIgnoreCase(target)) {
                        entries.add(metadata(entry));
                    }
                }
                result.put("cursor", UUID.randomUUID().toString());
                result.put("has_more", false);
                return Reply.json(200, result);
            }
            // Matching is a plain case-insensitive substring of the name anywhere under the path,
            // with no paging, and the max_results and mode arguments are ignored. Dropbox's search
            // can also match file contents and pages its matches.
            case "/2/files/search": {
                String query = arg.path("query").asText("").toLowerCase(Locale.ROOT);
                ObjectNode result = JSON.createObjectNode();
                ArrayNode matches = result.putArray("matches");
                for (Entry entry : account.files.values()) {
                    String name = entry.path.substring(entry.path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
                    if (entry.path.toLowerCase(Locale.ROOT).startsWith(key + "/") && name.contains(query)) {
                        ObjectNode match = matches.addObject();
                        match.putObject("match_type").put(".tag", "filename");
                        match.set("metadata", metadata(entry));
                    }
                }
                result.put("more", false);
                result.put("start", matches.size());
                return Reply.json(200, result);
            }
            // The mode, autorename and client_modified arguments are ignored. An existing file is
            // always replaced in place and keeps its id, whereas Dropbox's default add mode
            // answers such a conflict with an error. The modified time comes from the server
            // clock, not from the argument.
            case "/2/files/upload":
                return Reply.json(200, metadata(put(account, target, body)));
            // A folder path gives path/not_found here, where Dropbox answers path/not_file.
            case "/2/files/download": {
                Entry entry = account.files.get(key);
                if (entry == null || entry.folder) {
                    return notFound();
                }
                Reply reply = new Reply();
                reply.type = "application/octet-stream";
                reply.body = entry.data;
                reply.headers.put("Dropbox-API-Result", JSON.writeValueAsString(metadata(entry)));
                return reply;
            }
            case "/2/auth/token/revoke":
                byToken.remove(authorization.substring("Bearer ".length()));
                return Reply.json(200, null);
            default:
                Reply reply = new Reply();
                reply.status = 404;
                reply.type = "text/plain";
                reply.body = "Unknown API function".getBytes(StandardCharsets.UTF_8);
                return reply;
        }
    }

    static Reply notFound() throws IOException {
        ObjectNode error = JSON.createObjectNode().put(".tag", "path");
        error.putObject("path").put(".tag", "not_found");
        return Reply.error(409, "path/not_found/", error);
    }

    static String parentOf(String path) {
        return path.substring(0, Math.max(0, path.lastIndexOf('/')));
    }

    static ObjectNode metadata(Entry entry) {
        ObjectNode node = JSON.createObjectNode();
        node.put(".tag", entry.folder ? "folder" : "file");
        node.put("name", entry.path.substring(entry.path.lastIndexOf('/') + 1));
        node.put("id", entry.id);
        node.put("path_lower", entry.path.toLowerCase(Locale.ROOT));
        node.put("path_display", entry.path);
        if (!entry.folder) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            node.put("client_modified", format.format(new Date(entry.modified)));
            node.put("server_modified", format.format(new Date(entry.modified)));
            node.put("rev", String.format("%015x", entry.modified));
            node.put("size", entry.data.length);
        }
        return node;
    }

    // --- plain HTTP/1.1, one request a connection ---

    void serve(Socket connection) {
        // Each connection carries a single request and is closed after the reply, unlike Dropbox's
        // servers, which keep HTTP/1.1 connections open.
        try (Socket s = connection; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            String requestLine = readLine(in);
            if (requestLine == null) {
                return;
            }
            Map<String, String> headers = new HashMap<>();
            for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
            byte[] body = readBody(in, headers);
            String path = requestLine.split(" ")[1];
            int query = path.indexOf('?');
            Reply reply = call(query < 0 ? path : path.substring(0, query), headers, body);
            byte[] content = reply.body == null ? new byte[0] : reply.body;
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(reply.status)
                    .append(reply.status == 200 ? " OK" : " Error").append("\r\n")
                    .append("Content-Type: ").append(reply.type).append("\r\n")
                    .append("Content-Length: ").append(content.length).append("\r\n")
                    .append("Connection: close\r\n");
            reply.headers.forEach((name, value) -> head.append(name).append(": ").append(value).append("\r\n"));
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
            out.write(content);
            out.flush();
        } catch (IOException e) {
            // the client went away
        }
    }

    static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            for (int size = Integer.parseInt(readLine(in).trim(), 16); size > 0;
                 size = Integer.parseInt(readLine(in).trim(), 16)) {
                body.write(readFully(in, size));
                readLine(in);
            }
            readLine(in);
        } else if (headers.containsKey("content-length")) {
            body.write(readFully(in, Integer.parseInt(headers.get("content-length"))));
        }
        return body.toByteArray();
    }

    static byte[] readFully(InputStream in, int size) throws IOException {
        byte[] data = new byte[size];
        int read = 0;
        while (read < size) {
            int n = in.read(data, read, size - read);
            if (n < 0) {
                throw new IOException("body cut short");
            }
            read += n;
        }
        return data;
    }

    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        return c == -1 && line.size() == 0 ? null : line.toString(StandardCharsets.UTF_8.name());
    }
}
