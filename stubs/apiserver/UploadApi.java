package apiserver;

import apiserver.ApiServer.Accounts.Account;
import apiserver.ApiServer.ApiException;
import apiserver.ApiServer.Call;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the replacement of the app's web API server (see ApiServer): uploading a work file and
 * publishing it as an illustration on the site, in memory.
 * <ul>
 * <li>/upload-api/v1/_create/ registers an upload of the signed-in user (the file's md5, size and
 * what it is for) and answers where and how to send it: the storage's URL and a signed form (key,
 * policy, signature) the storage checks, as a storage bucket takes uploads from a browser form.</li>
 * <li>The storage, /upload-storage/ (a context of its own, answering as a storage does rather than
 * with the API's envelope): a multipart form POST keeps the file under its key when the form's
 * signature and policy (key, expiry, size) hold; GET reads a kept file back.</li>
 * <li>/upload-api/v1/{id}/_create_completed/ checks the kept file against the registration: status
 * "uploaded" when its md5 and size match, "rejected" when not, "expired" when nothing came before
 * the policy ran out.</li>
 * <li>/upload-api/v1/{id}/ reads an upload. An uploaded file is looked at on its first reading:
 * "processed" when it is a picture file (MDP, PNG or JPEG), "process_rejected" when not.</li>
 * <li>/web-publish-api/v1/illustration/_create/ publishes a processed upload of the caller as an
 * illustration with the post form (title, description, tags, rating, size, contest). This is the
 * site's web front, which answers {"code", "message", "contentsId"} with no body.</li>
 * </ul>
 * The published illustrations are kept in {@link #illustrations}, newest last; {@link #of} finds a
 * server's UploadApi. A test or a run (-Duploadstatus) may set {@link #postedStatus}, the status
 * /upload-api/v1/{id}/ reports for the uploads published after; the community list leaves out a
 * work whose upload is reported "expired", "rejected" or "process_rejected".
 */
public class UploadApi {

    static final String PATH = "/upload-api/v1";
    static final String STORAGE = "/upload-storage/";
    static final String PUBLISH = "/web-publish-api/";
    static final String ACCESS_KEY_ID = "LOCALUPLOADKEY";
    /** How long a registered upload may wait for its file. */
    static final long EXPIRY_MS = 60 * 60 * 1000L;

    static final Map<ApiServer, UploadApi> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    /** One registered upload. status is null until the upload is reported complete. */
    public static class Upload {
        public long id;
        public String uuid;
        public long ownerId;
        public String md5;
        public long size;
        public String refType;
        public Long refId;
        public String key;
        public long expiresAt;
        public String policy;
        public String status;
        public String verifyResult;
        /** The file the storage kept, its form's content type and its name; null before it came. */
        public byte[] data;
        public String contentType;
        public String fileName;
        /** The illustration it was published as, or null. */
        public String contentsId;
        /** The UploadApi's postedStatus when it was published. */
        public String postedStatus;
    }

    /** One illustration published on the site. */
    public static class Illustration {
        public String contentsId;
        public long ownerId;
        public String ownerName;
        public long uploadId;
        public Long artworkId;
        public String title;
        public String description;
        public List<String> tags = new ArrayList<>();
        public long forAdults;
        public Integer imageWidth;
        public Integer imageHeight;
        public String contestMasterCode;
        public String imageUrl;
        public long createdAt;
    }

    public final Map<Long, Upload> uploads = new LinkedHashMap<>();
    public final List<Illustration> illustrations = new ArrayList<>();
    /**
     * The status reported for an upload published from now on ("uploaded" while still processing,
     * "expired", "rejected", ...), or null: the status it has.
     */
    public volatile String postedStatus;
    final ApiServer server;
    final byte[] secret = new byte[32];
    long nextUploadId = 1;
    long nextContentsId = 1;

    UploadApi(ApiServer server) {
        this.server = server;
        new SecureRandom().nextBytes(secret);
    }

    /** Adds the endpoints to server. */
    public static UploadApi register(ApiServer server) {
        UploadApi api = new UploadApi(server);
        server.route("POST", PATH + "/_create/", api::create);
        server.route("POST", PATH + "/(\\d+)/_create_completed/", api::complete);
        server.route("POST", PATH + "/(\\d+)/", api::detail);
        server.http.createContext(STORAGE, api::serveStorage);
        server.route("POST", PUBLISH + "v1/illustration/_create/", api::publishReply);
        BY_SERVER.put(server, api);
        return api;
    }

    /** The UploadApi of server, or null when it has none. */
    public static UploadApi of(ApiServer server) {
        return BY_SERVER.get(server);
    }

    /** The illustrations published so far and not turned down, newest first. */
    public synchronized List<Illustration> published() {
        List<Illustration> list = new ArrayList<>();
        for (Illustration illustration : illustrations) {
            String status = reportedStatus(uploads.get(illustration.uploadId));
            if (!status.equals("expired") && !status.endsWith("rejected")) {
                list.add(0, illustration);
            }
        }
        return list;
    }

    /** The status reported for upload: the postedStatus set when it was published, if one was. */
    static String reportedStatus(Upload upload) {
        return upload.postedStatus != null ? upload.postedStatus : upload.status;
    }

    // --- upload-api ---

    synchronized Object create(Call call) {
        Account account = server.accounts.require(call);
        String md5 = AuthApi.required(call, "md5");
        JsonNode sizeNode = call.body().get("size");
        if (sizeNode == null || !sizeNode.canConvertToLong() || sizeNode.asLong() <= 0) {
            throw new ApiException(400, "E4001", "size is required");
        }
        String refType = AuthApi.required(call, "refType");
        if (!"illustration".equals(refType)) {
            throw new ApiException(400, "E4003", "Unknown refType: " + refType);
        }
        Long refId = null;
        String refIdText = call.text("refId");
        if (refIdText != null) {
            try {
                refId = Long.valueOf(refIdText);
            } catch (NumberFormatException e) {
                throw new ApiException(400, "E4003", "refId must be a number");
            }
        }

        Upload upload = new Upload();
        upload.id = nextUploadId++;
        upload.uuid = UUID.randomUUID().toString();
        upload.ownerId = account.id;
        upload.md5 = md5.toLowerCase(Locale.ROOT);
        upload.size = sizeNode.asLong();
        upload.refType = refType;
        upload.refId = refId;
        upload.key = "uploads/" + upload.uuid;
        upload.expiresAt = System.currentTimeMillis() + EXPIRY_MS;
        upload.policy = policy(upload);
        uploads.put(upload.id, upload);

        ObjectNode body = ApiServer.object();
        body.put("id", upload.id);
        body.put("uuid", upload.uuid);
        body.put("filePropertyName", "file");
        body.put("url", server.url + STORAGE);
        ObjectNode form = body.putObject("formData");
        form.put("AWSAccessKeyId", ACCESS_KEY_ID);
        form.put("key", upload.key);
        form.put("policy", upload.policy);
        form.put("signature", sign(upload.policy));
        form.put("success_action_status", "201");
        return body;
    }

    /** Registers the upload of a file of ownerId (its md5 and size) for refType, as _create does. */
    synchronized Upload register(long ownerId, String md5, long size, String refType) {
        Upload upload = new Upload();
        upload.id = nextUploadId++;
        upload.uuid = UUID.randomUUID().toString();
        upload.ownerId = ownerId;
        upload.md5 = md5.toLowerCase(Locale.ROOT);
        upload.size = size;
        upload.refType = refType;
        upload.key = "uploads/" + upload.uuid;
        upload.expiresAt = System.currentTimeMillis() + EXPIRY_MS;
        upload.policy = policy(upload);
        uploads.put(upload.id, upload);
        return upload;
    }

    /** Where and how to send an upload's file: the storage's URL and its signed form. */
    ObjectNode formInfo(Upload upload) {
        ObjectNode info = ApiServer.object();
        info.put("uuid", upload.uuid);
        info.put("filePropertyName", "file");
        info.put("url", server.url + STORAGE);
        ObjectNode form = info.putObject("formData");
        form.put("AWSAccessKeyId", ACCESS_KEY_ID);
        form.put("key", upload.key);
        form.put("policy", upload.policy);
        form.put("signature", sign(upload.policy));
        form.put("success_action_status", "201");
        return info;
    }

    /** The upload of this uuid, or null. */
    synchronized Upload byUuid(String uuid) {
        for (Upload upload : uploads.values()) {
            if (upload.uuid.equals(uuid)) {
                return upload;
            }
        }
        return null;
    }

    synchronized Object complete(Call call) {
        Upload upload = owned(call);
        if (upload.data == null) {
            if (System.currentTimeMillis() <= upload.expiresAt) {
                throw new ApiException(409, "E4093", "The file has not been uploaded");
            }
            upload.status = "expired";
            upload.verifyResult = "no file";
        } else if (upload.data.length != upload.size) {
            upload.status = "rejected";
            upload.verifyResult = "size mismatch";
        } else if (!md5(upload.data).equals(upload.md5)) {
            upload.status = "rejected";
            upload.verifyResult = "md5 mismatch";
        } else {
            upload.status = "uploaded";
            upload.verifyResult = "ok";
        }
        return detailBody(upload);
    }

    synchronized Object detail(Call call) {
        Upload upload = owned(call);
        if (upload.status == null) {
            if (System.currentTimeMillis() <= upload.expiresAt) {
                throw new ApiException(409, "E4093", "The file has not been uploaded");
            }
            upload.status = "expired";
            upload.verifyResult = "no file";
        }
        process(upload);
        return detailBody(upload);
    }

    /** Looks at an uploaded file once: it is processed when it is a picture file. */
    static void process(Upload upload) {
        if (!"uploaded".equals(upload.status)) {
            return;
        }
        if (isPicture(upload.data)) {
            upload.status = "processed";
        } else {
            upload.status = "process_rejected";
            upload.verifyResult = "not a picture file";
        }
    }

    /** MDP ("mdipack"), PNG or JPEG data. */
    static boolean isPicture(byte[] data) {
        return startsWith(data, "mdipack".getBytes(StandardCharsets.US_ASCII))
                || startsWith(data, new byte[]{(byte) 0x89, 'P', 'N', 'G'})
                || startsWith(data, new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF});
    }

    static boolean startsWith(byte[] data, byte[] prefix) {
        if (data == null || data.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (data[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    /** The caller's upload named by the path. */
    Upload owned(Call call) {
        Account account = server.accounts.require(call);
        Upload upload = uploads.get(Long.valueOf(call.group(1)));
        if (upload == null || upload.ownerId != account.id) {
            throw new ApiException(404, "E4042", "No such upload");
        }
        return upload;
    }

    ObjectNode detailBody(Upload upload) {
        ObjectNode body = ApiServer.object();
        body.put("id", upload.id);
        body.put("uuid", upload.uuid);
        body.put("md5", upload.md5);
        body.put("size", upload.size);
        body.put("refType", upload.refType);
        if (upload.refId != null) {
            body.put("refId", upload.refId);
        }
        body.put("contentType", upload.contentType);
        body.put("status", reportedStatus(upload));
        body.put("verifyResult", upload.verifyResult);
        body.put("url", server.url + STORAGE + upload.key);
        return body;
    }

    // --- the storage ---

    /** The signed policy of upload's form: its key, its expiry and the largest file it takes. */
    static String policy(Upload upload) {
        ObjectNode policy = ApiServer.object();
        policy.put("expiration", Instant.ofEpochMilli(upload.expiresAt).toString());
        com.fasterxml.jackson.databind.node.ArrayNode conditions = policy.putArray("conditions");
        conditions.addObject().put("key", upload.key);
        conditions.addObject().put("success_action_status", "201");
        conditions.addArray().add("content-length-range").add(1).add(upload.size);
        try {
            return Base64.getEncoder().encodeToString(ApiServer.JSON.writeValueAsBytes(policy));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    String sign(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.US_ASCII)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    void serveStorage(HttpExchange exchange) throws IOException {
        int status;
        byte[] out;
        String type = "application/xml";
        try {
            if ("GET".equals(exchange.getRequestMethod())) {
                String key = exchange.getRequestURI().getPath().substring(STORAGE.length());
                Upload upload = findByKey(key);
                if (upload == null || upload.data == null) {
                    throw new StorageException(404, "NoSuchKey", "The specified key does not exist.");
                }
                status = 200;
                out = upload.data;
                type = upload.contentType == null ? "application/octet-stream" : upload.contentType;
            } else if ("POST".equals(exchange.getRequestMethod())) {
                Map<String, Part> form = Part.parse(exchange.getRequestHeaders().getFirst("Content-Type"),
                        ApiServer.readAll(exchange.getRequestBody()));
                Upload upload = store(form);
                status = Integer.parseInt(form.get("success_action_status").text());
                String location = server.url + STORAGE + upload.key;
                out = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<PostResponse><Location>" + location
                        + "</Location><Key>" + upload.key + "</Key></PostResponse>").getBytes(StandardCharsets.UTF_8);
            } else {
                throw new StorageException(405, "MethodNotAllowed", "The method is not allowed.");
            }
        } catch (StorageException e) {
            status = e.status;
            out = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + e.code + "</Code><Message>"
                    + e.getMessage() + "</Message></Error>").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    synchronized Upload findByKey(String key) {
        for (Upload upload : uploads.values()) {
            if (upload.key.equals(key)) {
                return upload;
            }
        }
        return null;
    }

    /** Keeps the form's file under its key when the form is one this server signed and it holds. */
    synchronized Upload store(Map<String, Part> form) throws StorageException {
        for (String field : new String[]{"AWSAccessKeyId", "key", "policy", "signature", "success_action_status"}) {
            if (form.get(field) == null) {
                throw new StorageException(400, "InvalidArgument", field + " is missing.");
            }
        }
        Part file = null;
        for (Part part : form.values()) {
            if (part.fileName != null) {
                file = part;
            }
        }
        if (file == null) {
            throw new StorageException(400, "InvalidArgument", "The form has no file.");
        }
        String policyText = form.get("policy").text();
        if (!ACCESS_KEY_ID.equals(form.get("AWSAccessKeyId").text())
                || !sign(policyText).equals(form.get("signature").text())) {
            throw new StorageException(403, "SignatureDoesNotMatch", "The signature does not match.");
        }
        String key = form.get("key").text();
        Upload upload = findByKey(key);
        JsonNode policy;
        try {
            policy = ApiServer.JSON.readTree(Base64.getDecoder().decode(policyText));
        } catch (IOException | IllegalArgumentException e) {
            throw new StorageException(400, "InvalidPolicyDocument", "The policy can't be read.");
        }
        if (Instant.parse(policy.get("expiration").asText()).toEpochMilli() < System.currentTimeMillis()) {
            throw new StorageException(403, "AccessDenied", "The policy has expired.");
        }
        for (JsonNode condition : policy.get("conditions")) {
            if (condition.has("key") && !condition.get("key").asText().equals(key)) {
                throw new StorageException(403, "AccessDenied", "The key is not the policy's.");
            }
            if (condition.isArray() && "content-length-range".equals(condition.get(0).asText())
                    && (file.data.length < condition.get(1).asLong() || file.data.length > condition.get(2).asLong())) {
                throw new StorageException(400, "EntityTooLarge", "The file's size is out of the policy's range.");
            }
        }
        if (upload == null) {
            throw new StorageException(403, "AccessDenied", "The key is unknown.");
        }
        upload.data = file.data;
        upload.fileName = file.fileName;
        Part type = form.get("Content-Type");
        upload.contentType = type != null ? type.text() : file.contentType;
        return upload;
    }

    static class StorageException extends Exception {
        final int status;
        final String code;

        StorageException(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** One part of a multipart form: its name, file name and content type if any, and data. */
    static class Part {
        String name;
        String fileName;
        String contentType;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }

        /** The parts of a multipart body by name; the body's Content-Type names its boundary. */
        static Map<String, Part> parse(String contentType, byte[] body) throws StorageException {
            Map<String, Part> parts = new HashMap<>();
            String boundary = null;
            if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                for (String param : contentType.split(";")) {
                    param = param.trim();
                    if (param.startsWith("boundary=")) {
                        boundary = param.substring("boundary=".length()).replace("\"", "");
                    }
                }
            }
            if (boundary == null) {
                throw new StorageException(400, "MalformedPOSTRequest", "The body is not a multipart form.");
            }
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.US_ASCII);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int headerStart = start + delimiter.length;
                if (headerStart + 2 <= body.length && body[headerStart] == '-' && body[headerStart + 1] == '-') {
                    break;
                }
                headerStart += 2; // CRLF after the delimiter
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.US_ASCII), headerStart);
                int next = indexOf(body, delimiter, headerStart);
                if (headerEnd < 0 || next < 0 || headerEnd > next) {
                    throw new StorageException(400, "MalformedPOSTRequest", "A part of the form is broken.");
                }
                Part part = new Part();
                String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
                for (String line : headers.split("\r\n")) {
                    String lower = line.toLowerCase(Locale.ROOT);
                    if (lower.startsWith("content-disposition:")) {
                        part.name = param(line, "name");
                        part.fileName = param(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        part.contentType = line.substring("content-type:".length()).trim();
                    }
                }
                int dataStart = headerEnd + 4;
                int dataEnd = next - 2; // CRLF before the next delimiter
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                data.write(body, dataStart, Math.max(0, dataEnd - dataStart));
                part.data = data.toByteArray();
                if (part.name != null) {
                    parts.put(part.name, part);
                }
                start = next;
            }
            return parts;
        }

        /** The value of a Content-Disposition parameter, e.g. name="key". */
        static String param(String line, String name) {
            for (String item : line.split(";")) {
                item = item.trim();
                if (item.startsWith(name + "=")) {
                    return item.substring(name.length() + 1).replace("\"", "");
                }
            }
            return null;
        }

        static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    // --- web-publish-api ---

    /** The publish reply: contentsId beside the code and message, not in a body. */
    Object publishReply(Call call) throws IOException {
        ObjectNode reply = ApiServer.object();
        reply.put("code", "S0000");
        reply.put("message", "OK");
        reply.put("contentsId", publish(call));
        return new ApiServer.Raw("application/json; charset=utf-8", ApiServer.JSON.writeValueAsBytes(reply));
    }

    /** Publishes the caller's processed upload fileId with the post form; returns its contentsId. */
    synchronized String publish(Call call) {
        Account account = server.accounts.require(call);
        String fileId = AuthApi.required(call, "fileId");
        Upload upload;
        try {
            upload = uploads.get(Long.valueOf(fileId));
        } catch (NumberFormatException e) {
            upload = null;
        }
        if (upload == null || upload.ownerId != account.id) {
            throw new ApiException(404, "E4042", "No such upload");
        }
        process(upload);
        if (!"processed".equals(upload.status)) {
            throw new ApiException(409, "E4094", "This file can't be published (" + upload.status + ")");
        }
        if (upload.contentsId != null) {
            throw new ApiException(409, "E4095", "This file is already published");
        }
        JsonNode body = call.body();
        long forAdults = body.path("forAdults").asLong(0);
        if (forAdults < 0 || forAdults > 2) {
            throw new ApiException(400, "E4003", "forAdults must be 0, 1 or 2");
        }

        Illustration illustration = new Illustration();
        illustration.contentsId = String.valueOf(nextContentsId++);
        illustration.ownerId = account.id;
        illustration.ownerName = account.name;
        illustration.uploadId = upload.id;
        illustration.artworkId = body.hasNonNull("artworkId") ? body.get("artworkId").asLong() : null;
        illustration.title = call.text("title");
        illustration.description = call.text("description");
        for (JsonNode tag : body.path("tagList")) {
            String text = tag.path("tag").asText("").trim();
            if (!text.isEmpty() && !illustration.tags.contains(text)) {
                illustration.tags.add(text);
            }
        }
        illustration.forAdults = forAdults;
        illustration.imageWidth = number(call.text("imageWidth"));
        illustration.imageHeight = number(call.text("imageHeight"));
        illustration.contestMasterCode = call.text("contestMasterCode");
        illustration.imageUrl = server.url + STORAGE + upload.key;
        illustration.createdAt = System.currentTimeMillis();
        illustrations.add(illustration);
        upload.contentsId = illustration.contentsId;
        upload.postedStatus = postedStatus;
        return illustration.contentsId;
    }

    static Integer number(String text) {
        try {
            return text == null ? null : Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
