/*
 * Serves each request by reading its whole body first, then routing it while holding this server's
 * lock, so the in-memory maps and lists change one request at a time; anything thrown on the way
 * becomes a 500 with the exception text. Only the phone-registration check runs without a session.
 * It checks the Tenant-Id header instead, while every other API call looks its bearer token up in
 * sessions, and a space login adds a fresh token there. Asset, permission, share, alarm-log and
 * upload ids all come from the single nextId counter. A shared asset fans out into a permission,
 * share and message for each known viewer; the later file-details, alarm-log and open-record calls
 * then read or change those same entries.
 */
package cn.privovan.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend HTTP API (not to be had): a small server on 127.0.0.1 that serves
 * the endpoints the app calls under /admin-api/ with the {code, msg, data} answers the app reads,
 * and an object store under /upload/ (PUT writes, a "Range: bytes=N-" PUT appends at N, GET reads
 * from the RANGE offset). Users, tenants and tokens come from backend/seed.json; assets,
 * permissions, shares, approvals, view logs, messages, alarm logs and uploaded bytes are made by
 * the requests. A missing token answers code 401 "账号未登录", an unknown one code 401 otherwise.
 * Run alone: {@code BackendServer [port]}.
 */
public class BackendServer {

    private static final String API = "/admin-api/";
    private static final String UPLOAD = "/upload/";
    private static final String NO_LOGIN = "账号未登录";
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final ObjectMapper json = new ObjectMapper();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    private final JsonNode seed;
    private final Map<Integer, JsonNode> tenants = new HashMap<>();
    private final Map<Integer, ObjectNode> users = new LinkedHashMap<>();
    /** token -> {userId, tenantId} */
    private final Map<String, int[]> sessions = new HashMap<>();
    private final Map<Long, ObjectNode> assets = new LinkedHashMap<>();
    private final List<ObjectNode> permissions = new ArrayList<>();
    private final List<ObjectNode> shares = new ArrayList<>();
    private final Map<String, ObjectNode> approvals = new HashMap<>();
    /** {userId, assetId, time} */
    private final List<long[]> viewLogs = new ArrayList<>();
    private final List<ObjectNode> messages = new ArrayList<>();
    private final List<ObjectNode> alarmLogs = new ArrayList<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private long nextId = 1000;

    private BackendServer(int port) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json");
        try (InputStream s = in != null ? in : new FileInputStream("stubs/launcher/resources/backend/seed.json")) {
            seed = json.readTree(s);
        }
        for (JsonNode t : seed.path("tenants")) {
            tenants.put(t.path("tenantId").asInt(), t);
        }
        for (JsonNode u : seed.path("users")) {
            users.put(u.path("userId").asInt(), (ObjectNode) u);
            sessions.put(u.path("token").asText(), new int[]{u.path("userId").asInt(), u.path("tenantId").asInt()});
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    /** The API root in the form CommonData.HOST takes, e.g. http://127.0.0.1:8080/admin-api/ */
    public String baseUrl() {
        return root() + API.substring(1);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend at " + server.baseUrl() + ", uploads at " + server.root() + UPLOAD.substring(1));
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            byte[] body = readAll(ex.getRequestBody());
            synchronized (this) {
                r = route(ex, body);
            }
        } catch (Exception e) {
            r = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        r.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(r.status, r.body == null || r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (r.body != null) {
                os.write(r.body);
            }
        }
    }

    private Reply route(HttpExchange ex, byte[] body) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        if (path.startsWith(UPLOAD)) {
            return "PUT".equals(method) ? putObject(ex, path.substring(UPLOAD.length()), body)
                    : getObject(ex, path.substring(UPLOAD.length()));
        }
        if (!path.startsWith(API)) {
            return new Reply(404, "text/plain", null);
        }
        String call = method + " " + path.substring(API.length());
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        JsonNode in = body.length > 0 && !call.contains("update-avatar") && !call.contains("upload_file")
                ? json.readTree(body) : json.createObjectNode();

        if (call.equals("GET system/auth/checkPhoneHadRegister")) {
            // asked before login: the Tenant-Id header names the tenant instead of a token
            if (!tenants.containsKey(toInt(ex.getRequestHeaders().getFirst("Tenant-Id")))) {
                return fail("租户不存在");
            }
            return ok(json.getNodeFactory().booleanNode(userByMobile(q.get("phone")) != null));
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth == null ? "" : auth.replaceFirst("^Bearer ?", "").trim();
        int[] session = sessions.get(token);
        if (session == null) {
            return answer("401", token.isEmpty() ? NO_LOGIN : "登录已失效，请重新登录", null);
        }
        ObjectNode me = users.get(session[0]);
        int myId = session[0];
        switch (call) {
            case "POST system/auth/login/space": {
                int tenantId = in.path("userId").asInt();
                if (!isMember(me, tenantId)) {
                    return fail("空间不存在");
                }
                if (tenants.get(tenantId).path("frozen").asBoolean()) {
                    return answer("1002000014", "账号被冻结", null);
                }
                String newToken = "token-" + UUID.randomUUID();
                sessions.put(newToken, new int[]{myId, tenantId});
                return ok(userJson(me, tenantId).put("accessToken", newToken));
            }
            case "GET system/user/profile/get":
                return ok(userJson(me, session[1]));
            case "GET system/notify-message/count":
                return ok(json.getNodeFactory().numberNode(messages.stream()
                        .filter(m -> m.path("userId").asInt() == myId && !m.path("read").asBoolean()).count()));
            case "GET file/view-log/recent": {
                List<JsonNode> list = new ArrayList<>();
                List<Long> seen = new ArrayList<>();
                for (int i = viewLogs.size() - 1; i >= 0; i--) {
                    long[] log = viewLogs.get(i);
                    if (log[0] == myId && !seen.contains(log[1])) {
                        seen.add(log[1]);
                        list.add(fileInfo(assets.get(log[1]), shareOf(myId, log[1])).put("updateTime", log[2]));
                    }
                }
                return ok(page(list, q));
            }
            case "GET file/data/share-file/shareWithMe": {
                List<JsonNode> list = new ArrayList<>();
                for (int i = shares.size() - 1; i >= 0; i--) {
                    ObjectNode s = shares.get(i);
                    if (s.path("userId").asInt() == myId) {
                        list.add(fileInfo(assets.get(s.path("assetId").asLong()), s));
                    }
                }
                return ok(page(list, q));
            }
            case "POST system/address-book/userSearchByUserId": {
                ObjectNode u = users.get(in.path("userId").asInt());
                if (u == null) {
                    return fail("用户不存在");
                }
                ObjectNode d = json.createObjectNode();
                for (String k : Arrays.asList("userId", "username", "nickname", "mobile", "avatar")) {
                    d.set(k, u.get(k));
                }
                return ok(d);
            }
            case "POST file/data-asset-info/update2":
                return ok(json.getNodeFactory().numberNode(createAsset(me, session[1], in)));
            case "POST system/user/profile/update-avatar": {
                String[] file = filePart(ex, body);
                String key = "avatar/" + myId + "-" + (++nextId) + "-" + file[0];
                objects.put(key, file[1].getBytes(StandardCharsets.ISO_8859_1));
                me.put("avatar", root() + UPLOAD.substring(1) + key);
                return ok(me.get("avatar"));
            }
            case "POST file/alarm-log/save": {
                ObjectNode log = ((ObjectNode) in).put("id", ++nextId).put("userId", myId)
                        .put("tenantId", session[1]).put("createTime", System.currentTimeMillis());
                alarmLogs.add(log);
                // a normal open (status 0, behaviorType 0) uses one view of this user's permission; -1 is no limit
                ObjectNode asset = assetByFileId(in.path("fileId").asText());
                if (asset != null && in.path("status").asInt() == 0 && in.path("behaviorType").asInt() == 0) {
                    for (ObjectNode p : permissions) {
                        if (p.path("userId").asInt() == myId && p.path("dataAssetId").asLong() == asset.path("id").asLong()
                                && p.path("viewsNum").asInt() > 0) {
                            p.put("viewsNum", p.path("viewsNum").asInt() - 1);
                        }
                    }
                }
                return ok(log.get("id"));
            }
            case "POST file/data/share-file/open/filePath/record": {
                ObjectNode asset = assetByFileId(in.path("fileId").asText());
                ObjectNode share = asset == null ? null : shareOf(myId, asset.path("id").asLong());
                if (share == null) {
                    return fail("分享不存在");
                }
                share.put("openStatus", in.path("openStatus").asInt()).put("recordFilePath", in.path("recordFilePath").asText());
                return ok(json.getNodeFactory().booleanNode(true));
            }
            case "POST system/information-config/CompareVersion": {
                boolean known = false;
                for (JsonNode v : seed.path("fileVersions")) {
                    known |= v.path("pub").asText().equals(in.path("version1").asText())
                            && v.path("area").asText().equals(in.path("version2").asText());
                }
                return ok(json.getNodeFactory().booleanNode(known));
            }
            case "GET system/data-send-approve/approveStatus": {
                // true while an approval waits; false once approved, or when the share asked for none
                ObjectNode a = approvals.get(q.get("approveId"));
                return ok(json.getNodeFactory().booleanNode(a != null && a.path("status").asInt() == 0));
            }
            case "GET file/data-asset-permissions/getDataAssetPermissions1": {
                long id = toInt(q.get("dataAssetPermissionsId"));
                for (ObjectNode p : permissions) {
                    if (p.path("userId").asInt() == myId && (p.path("id").asLong() == id || p.path("dataAssetId").asLong() == id)) {
                        // past the share's end time the permission reads as expired (status 1)
                        boolean expired = p.hasNonNull("endTime") && p.path("endTime").asLong() < System.currentTimeMillis();
                        return ok(expired ? p.deepCopy().put("status", 1) : p);
                    }
                }
                return ok(null);
            }
            case "POST file/data/share-file/details/fileId": {
                ObjectNode asset = assetByFileId(in.path("fileId").asText());
                ObjectNode share = asset == null ? null : shareOf(myId, asset.path("id").asLong());
                boolean owner = asset != null && asset.path("ownerId").asInt() == myId;
                if (share == null && !owner) {
                    return fail("无权查看该文件");
                }
                viewLogs.add(new long[]{myId, asset.path("id").asLong(), System.currentTimeMillis()});
                ObjectNode d = json.createObjectNode().put("fileId", asset.path("fileId").asText())
                        .put("dataAssetId", asset.path("id").asLong()).put("fileName", asset.path("fileName").asText())
                        .put("openStatus", share == null ? 1 : share.path("openStatus").asInt());
                d.set("restrictAddress", asset.get("restrictAddress"));
                return ok(d);
            }
            case "POST file/ai-session/upload_file": {
                String[] file = filePart(ex, body);
                long id = ++nextId;
                String key = "ai/" + id + "-" + file[0];
                objects.put(key, file[1].getBytes(StandardCharsets.ISO_8859_1));
                ObjectNode d = json.createObjectNode();
                d.putObject("data").put("fileId", id).put("fileName", file[0])
                        .put("fileSize", objects.get(key).length).put("url", root() + UPLOAD.substring(1) + key);
                return ok(d);
            }
            case "POST system/account/list": {
                ArrayNode list = json.createArrayNode();
                ObjectNode u = userByMobile(q.get("mobile"));
                if (u != null) {
                    for (JsonNode t : u.path("tenants")) {
                        JsonNode tenant = tenants.get(t.asInt());
                        list.addObject().put("tenantId", t.asInt()).put("spaceName", tenant.path("tenantName").asText())
                                .put("isPerson", tenant.path("isPerson").asBoolean())
                                .put("enterpriseAutherized", tenant.path("enterpriseAutherized").asBoolean())
                                .put("status", tenant.path("frozen").asBoolean() ? 1 : 0)
                                .put("id", t.asInt()).put("username", u.path("username").asText())
                                .put("nickname", u.path("nickname").asText()).put("avatar", u.path("avatar").asText());
                    }
                }
                return ok(list);
            }
            default:
                return new Reply(404, "text/plain", null);
        }
    }

    /** A share: the asset, and for each viewer (the approvers when there are any) a permission, a share and a message. */
    private long createAsset(ObjectNode me, int tenantId, JsonNode in) {
        long id = ++nextId;
        long now = System.currentTimeMillis();
        ObjectNode asset = json.createObjectNode().put("id", id).put("ownerId", me.path("userId").asInt())
                .put("tenantId", tenantId).put("createTime", now);
        for (String k : Arrays.asList("fileId", "fileName", "objectName", "bucketName", "diskType", "uploadUrl", "approveId")) {
            asset.put(k, in.path(k).asText(null));
        }
        asset.put("restrictAddress", in.hasNonNull("restrictAddress") ? in.get("restrictAddress").toString() : null);
        assets.put(id, asset);
        JsonNode viewers = in.path("approveUserId");
        if (viewers.size() > 0) {
            approvals.put(in.path("approveId").asText(), json.createObjectNode().put("assetId", id).put("status", 0));
        } else {
            ArrayNode ids = json.createArrayNode();
            for (JsonNode u : in.path("useList")) {
                ids.add(u.path("userId"));
            }
            viewers = ids;
        }
        for (JsonNode v : viewers) {
            ObjectNode u = users.get(v.asInt());
            if (u == null) {
                continue;
            }
            ObjectNode p = json.createObjectNode().put("id", ++nextId).put("userId", v.asInt()).put("dataAssetId", id)
                    .put("userName", u.path("nickname").asText()).put("mobile", u.path("mobile").asText())
                    .put("viewsNum", in.path("viewsNum").asInt(-1)).put("viewsNumTotal", in.path("viewsNum").asInt(-1))
                    .put("restrictAddress", asset.path("restrictAddress").asText(null))
                    .put("permissionsType", 1).put("type", 2).put("status", 0).put("createTime", String.valueOf(now));
            if (in.path("expirationTime").asLong() != 0) {
                p.put("startTime", String.valueOf(now)).put("endTime", in.path("expirationTime").asText());
            }
            permissions.add(p);
            shares.add(json.createObjectNode().put("id", ++nextId).put("assetId", id).put("userId", v.asInt())
                    .put("permissionId", p.path("id").asLong()).put("openStatus", 0).put("createTime", now));
            messages.add(json.createObjectNode().put("userId", v.asInt()).put("read", false)
                    .put("text", me.path("nickname").asText() + " 分享了 " + asset.path("fileName").asText()));
        }
        return id;
    }

    private ObjectNode fileInfo(ObjectNode asset, ObjectNode share) {
        byte[] bytes = objects.get(objectKey(asset.path("uploadUrl").asText()));
        ObjectNode f = json.createObjectNode().put("id", share != null ? share.path("id").asLong() : asset.path("id").asLong())
                .put("fileId", asset.path("fileId").asText()).put("fileName", asset.path("fileName").asText())
                .put("fileSize", bytes == null ? 0 : bytes.length).put("dataAssetId", asset.path("id").asLong())
                .put("objectName", asset.path("objectName").asText(null)).put("bucketName", asset.path("bucketName").asText(null))
                .put("sharer", users.get(asset.path("ownerId").asInt()).path("nickname").asText())
                .put("createTime", asset.path("createTime").asLong()).put("updateTime", asset.path("createTime").asLong())
                .put("status", 0).put("isOpen", share != null && share.path("openStatus").asInt() == 1);
        if (asset.hasNonNull("diskType") && asset.path("diskType").asText().matches("\\d+")) {
            f.put("diskType", asset.path("diskType").asInt());
        }
        if (share != null) {
            f.put("dataAssetPermissionsId", share.path("permissionId").asLong());
        }
        return f;
    }

    private String objectKey(String url) {
        String prefix = root() + UPLOAD.substring(1);
        return url.startsWith(prefix) ? url.substring(prefix.length()) : url;
    }

    private Reply putObject(HttpExchange ex, String key, byte[] body) {
        // a pre-signed upload URL takes no second credential
        if (ex.getRequestHeaders().containsKey("Authorization")) {
            return new Reply(400, "text/plain", "Authorization not allowed on a pre-signed URL".getBytes(StandardCharsets.UTF_8));
        }
        byte[] old = objects.getOrDefault(key, new byte[0]);
        Matcher m = RANGE.matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        int at = m.find() ? Integer.parseInt(m.group(1)) : 0;
        if (at > old.length) {
            return new Reply(416, "text/plain", null);
        }
        byte[] all = Arrays.copyOf(old, at + body.length);
        System.arraycopy(body, 0, all, at, body.length);
        objects.put(key, all);
        return new Reply(200, "application/json", ("{\"size\":" + all.length + "}").getBytes(StandardCharsets.UTF_8));
    }

    private Reply getObject(HttpExchange ex, String key) {
        byte[] data = objects.get(key);
        if (data == null) {
            return new Reply(404, "text/plain", null);
        }
        Matcher m = RANGE.matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        int from = m.find() ? Integer.parseInt(m.group(1)) : 0;
        // a range at or past the end is not satisfiable, as a real server answers it
        if (from > 0 && from >= data.length) {
            Reply r = new Reply(416, "text/plain", null);
            r.headers.put("Content-Range", "bytes */" + data.length);
            return r;
        }
        Reply r = new Reply(from > 0 ? 206 : 200, "application/octet-stream", Arrays.copyOfRange(data, from, data.length));
        if (from > 0) {
            r.headers.put("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
        }
        return r;
    }

    /** The part named "file" of a multipart body: {file name, bytes as ISO-8859-1 text}. */
    private static String[] filePart(HttpExchange ex, byte[] body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head >= 0 && part.substring(0, head).contains("name=\"file\"")) {
                Matcher m = FILE_NAME.matcher(part.substring(0, head));
                String name = m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : "file";
                return new String[]{name, part.substring(head + 4, part.length() - 2)};
            }
        }
        throw new IllegalArgumentException("no file part");
    }

    private boolean isMember(JsonNode user, int tenantId) {
        for (JsonNode t : user.path("tenants")) {
            if (t.asInt() == tenantId) {
                return tenants.containsKey(tenantId);
            }
        }
        return false;
    }

    private ObjectNode userJson(ObjectNode user, int tenantId) {
        ObjectNode d = user.deepCopy();
        d.remove(Arrays.asList("token", "tenants"));
        String name = tenants.get(tenantId).path("tenantName").asText();
        d.put("id", user.path("userId").asInt()).put("tenantId", tenantId).put("tenantName", name);
        d.putObject("tenant").put("tenantId", tenantId).put("tenantName", name);
        return d;
    }

    private ObjectNode userByMobile(String mobile) {
        for (ObjectNode u : users.values()) {
            if (u.path("mobile").asText().equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    private ObjectNode assetByFileId(String fileId) {
        for (ObjectNode a : assets.values()) {
            if (a.path("fileId").asText().equals(fileId)) {
                return a;
            }
        }
        return null;
    }

    private ObjectNode shareOf(int userId, long assetId) {
        for (ObjectNode s : shares) {
            if (s.path("userId").asInt() == userId && s.path("assetId").asLong() == assetId) {
                return s;
            }
        }
        return null;
    }

    private ObjectNode page(List<JsonNode> all, Map<String, String> q) {
        int no = Math.max(1, toInt(q.get("pageNo")));
        int size = q.containsKey("pageSize") ? toInt(q.get("pageSize")) : 10;
        ObjectNode d = json.createObjectNode().put("total", all.size());
        d.putArray("list").addAll(all.subList(Math.min(all.size(), (no - 1) * size), Math.min(all.size(), no * size)));
        return d;
    }

    private Reply ok(JsonNode data) throws IOException {
        return answer("0", "", data);
    }

    private Reply fail(String msg) throws IOException {
        return answer("500", msg, null);
    }

    private Reply answer(String code, String msg, JsonNode data) throws IOException {
        ObjectNode e = json.createObjectNode().put("code", code).put("msg", msg);
        e.set("data", data);
        return new Reply(200, "application/json;charset=UTF-8", json.writeValueAsBytes(e));
    }

    private static int toInt(String s) {
        return s == null || !s.matches("\\d+") ? 0 : Integer.parseInt(s);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) {
                    q.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
