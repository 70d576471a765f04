/*
 * Handles each request on a thread of the cached pool: serve turns it into a Call, with the query
 * decoded, header names lower-cased and the body read as JSON, then passes it to dispatch and
 * wraps the handler's result in the envelope, or sends a Raw result as it is. dispatch tries
 * routes in the order they were added, so the constructor's registration order decides which
 * handler wins when two patterns match one path. Accounts is reached from concurrent handlers,
 * which is why its methods synchronize on the instance.
 */
package apiserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small working replacement of the app's web API server, which can't be had here. It listens on
 * 127.0.0.1 on a free port and keeps its data in memory. Every reply is the API's envelope:
 * {"code": "S0000", "message": "OK", "body": ...} on success, an error code ("E...") and message
 * otherwise. A request without a visitor key gets one in the X-Brivoro-Visitor-Key header.
 *
 * The start command and the tests start it with {@link #start()} and point the app's API-URL
 * setting at {@link #url}.
 */
public class ApiServer {

    public static final ObjectMapper JSON = new ObjectMapper();

    /** A failed call: HTTP status, API error code and message. */
    public static class ApiException extends RuntimeException {
        public final int status;
        public final String code;

        public ApiException(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** A handler's reply sent as it is (an image, or JSON not wrapped in "body"), not as the API's {code, message, body}. */
    public static class Raw {
        public final String contentType;
        public final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** One request as a handler sees it. */
    public static class Call {
        public String method;
        public String path;
        public Map<String, String> query = new HashMap<>();
        public Map<String, String> headers = new HashMap<>();
        public JsonNode json;
        public Matcher match;
        /** Headers to send back. */
        public Map<String, String> replyHeaders = new HashMap<>();

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** The request's "body" object (the app wraps every request as {"body": {...}}). */
        public JsonNode body() {
            JsonNode body = json == null ? null : json.get("body");
            return body == null ? JSON.createObjectNode() : body;
        }

        public String text(String field) {
            JsonNode value = body().get(field);
            return value == null || value.isNull() ? null : value.asText();
        }

        public String group(int i) {
            return match.group(i);
        }
    }

    public interface Handler {
        /** Returns the reply's body (null for none), or throws ApiException. */
        Object handle(Call call) throws Exception;
    }

    static class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    public final HttpServer http;
    public final String url;
    public final List<Route> routes = new ArrayList<>();
    public final Accounts accounts = new Accounts();
    public final PubApi pub = new PubApi(this);
    public MaterialsApi materials;
    public VersionsApi versions;
    public PreferencesApi preferences;
    public final CommunityApi community = new CommunityApi(this);
    public LibraryApi library;
    public TextApi text;
    public DriveApi drive;
    public ComicsApi comics;

    public ApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        AuthApi.register(this);
        pub.register();
        UploadApi.register(this);
        materials = new MaterialsApi(this);
        versions = new VersionsApi(this);
        community.register();
        library = new LibraryApi(this);
        text = new TextApi(this);
        drive = new DriveApi(this);
        comics = new ComicsApi(this);
        preferences = new PreferencesApi(this);
    }

    /** Starts a new server on a free port of 127.0.0.1. */
    public static ApiServer start() throws IOException {
        ApiServer server = new ApiServer();
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds a route; path is a regular expression over the whole path, e.g. "/pub-api/v1/users/(\\w+)/". */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), handler));
    }

    public static ObjectNode object() {
        return JSON.createObjectNode();
    }

    void serve(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        call.path = exchange.getRequestURI().getPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                // A pair with no '=' or an empty name is dropped, so "a&b=1" yields only b=1.
                if (eq > 0) {
                    call.query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        // Only the first value of a repeated header is kept, and names are lower-cased so
        // Call.header can look them up in any case.
        exchange.getRequestHeaders().forEach((name, values) -> call.headers.put(name.toLowerCase(), values.get(0)));

        int status = 200;
        ObjectNode reply = object();
        Raw raw = null;
        try {
            byte[] bytes = readAll(exchange.getRequestBody());
            if (bytes.length > 0) {
                call.json = JSON.readTree(bytes);
            }
            if (call.header("X-Brivoro-Visitor-Key") == null) {
                call.replyHeaders.put("X-Brivoro-Visitor-Key", accounts.newVisitor());
            }
            Object body = dispatch(call);
            if (body instanceof Raw) {
                raw = (Raw) body;
            }
            reply.put("code", "S0000");
            reply.put("message", "OK");
            if (body != null && raw == null) {
                reply.set("body", JSON.valueToTree(body));
            }
        } catch (ApiException e) {
            status = e.status;
            reply.put("code", e.code);
            reply.put("message", e.getMessage());
        } catch (IOException e) {
            status = 400;
            reply.put("code", "E4000");
            reply.put("message", "Bad request");
        } catch (Exception e) {
            status = 500;
            reply.put("code", "E5000");
            reply.put("message", String.valueOf(e));
        }
        byte[] out = raw != null ? raw.bytes : JSON.writeValueAsBytes(reply);
        exchange.getResponseHeaders().set("Content-Type", raw != null ? raw.contentType : "application/json; charset=utf-8");
        call.replyHeaders.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    Object dispatch(Call call) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(call.path);
            if (matcher.matches()) {
                pathKnown = true;
                if (route.method.equals(call.method)) {
                    call.match = matcher;
                    return route.handler.handle(call);
                }
            }
        }
        // A path that some route matches, but only under another method, gives 405 rather than
        // 404.
        if (pathKnown) {
            throw new ApiException(405, "E4050", "Method not allowed");
        }
        throw new ApiException(404, "E4040", "Not found");
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
        return out.toByteArray();
    }

    /** Accounts, sessions and visitors, in memory. */
    public static class Accounts {
        public static class Account {
            public long id;
            public String name;
            public String email;
            public String password;
            /** "provider:providersId" of a linked social account, or null. */
            public String social;
        }

        public final Map<Long, Account> byId = new HashMap<>();
        public final Map<String, Account> byApiKey = new HashMap<>();
        public final List<String> visitors = new ArrayList<>();
        long nextId = 1;

        public synchronized String newVisitor() {
            String key = UUID.randomUUID().toString();
            visitors.add(key);
            return key;
        }

        public synchronized Account create(String name, String email, String password, String social) {
            for (Account account : byId.values()) {
                if (email != null && email.equalsIgnoreCase(account.email)) {
                    throw new ApiException(409, "E4091", "This e-mail address is already registered");
                }
            }
            Account account = new Account();
            account.id = nextId++;
            account.name = name;
            account.email = email;
            account.password = password;
            account.social = social;
            byId.put(account.id, account);
            return account;
        }

        public synchronized Account findByEmail(String email) {
            for (Account account : byId.values()) {
                if (account.email != null && account.email.equalsIgnoreCase(email)) {
                    return account;
                }
            }
            return null;
        }

        public synchronized Account findBySocial(String social) {
            for (Account account : byId.values()) {
                if (social.equals(account.social)) {
                    return account;
                }
            }
            return null;
        }

        public synchronized String signIn(Account account) {
            String apiKey = UUID.randomUUID().toString();
            byApiKey.put(apiKey, account);
            return apiKey;
        }

        public synchronized void signOut(String apiKey) {
            byApiKey.remove(apiKey);
        }

        /** The account of the call's API key; throws when the caller is not signed in. */
        public synchronized Account require(Call call) {
            String apiKey = call.header("X-Brivoro-Api-Key");
            Account account = apiKey == null ? null : byApiKey.get(apiKey);
            if (account == null) {
                throw new ApiException(401, "E4010", "Please log in");
            }
            return account;
        }
    }
}
