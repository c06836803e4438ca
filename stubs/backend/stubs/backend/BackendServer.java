/*
 * Stand-in for the app's backend: a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that
 * answers the app's /api/... endpoints and the two WeChat OAuth calls, computing every reply from the
 * request and from the data file it ships (data.json next to this class). Replies use the
 * {"code","message","data"} envelope the app's converter reads. Pictures point back at this server,
 * which draws them as solid-colour PNGs under /img/.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendServer {

    /** A failed call: answered in the envelope with this code and message. */
    static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final int port;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();        // platform:open_id -> user
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();     // token -> user
    private final Map<String, String> wechatTokens = new ConcurrentHashMap<>();     // access_token -> code
    private final List<String> feedback = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextUserId = new AtomicInteger(1);
    private HttpServer server;
    private ExecutorService executor;
    private JsonObject data;
    private String baseUrl;

    public BackendServer() {
        this(0);
    }

    /** @param port the port to bind on 127.0.0.1, 0 for a free one */
    public BackendServer(int port) {
        this.port = port;
    }

    /** Binds, loads the data file and starts answering; returns the base URL. */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        data = gson.fromJson(readData().replace("{base}", baseUrl), JsonObject.class);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return baseUrl;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** "http://127.0.0.1:PORT/", once started. */
    public String baseUrl() {
        return baseUrl;
    }

    /** The feedback contents submitted so far, oldest first. */
    public List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.start());
    }

    /** The system property stubs.backend.data, else the resource next to this class, else the source file. */
    private static String readData() throws IOException {
        String file = System.getProperty("stubs.backend.data");
        if (file == null) {
            try (InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
                if (in != null) {
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            file = "stubs/backend/stubs/backend/data.json";
        }
        return Files.readString(Path.of(file));
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().toString().split("\\?")[0].replaceAll("/{2,}", "/");
            Map<String, String> params = parseForm(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/img/")) {
                image(ex, path);
            } else if (path.startsWith("/sns/")) {
                send(ex, 200, wechat(path, params));
            } else if (path.startsWith("/api/")) {
                JsonObject reply = new JsonObject();
                try {
                    if (!"POST".equals(ex.getRequestMethod())) {
                        throw new Failure(405, "method not allowed");
                    }
                    params.putAll(parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                    JsonElement result = api(path, params, ex);
                    reply.addProperty("code", 200);
                    reply.addProperty("message", "success");
                    reply.add("data", result);
                } catch (Failure f) {
                    reply.addProperty("code", f.code);
                    reply.addProperty("message", f.getMessage());
                    reply.add("data", null);
                }
                send(ex, 200, reply);
            } else {
                ex.sendResponseHeaders(404, -1);
            }
        }
    }

    private JsonElement api(String path, Map<String, String> p, HttpExchange ex) {
        switch (path) {
            case "/api/config":
                return data.get("config");
            case "/api/category": {
                int type = intParam(p, "type");
                JsonArray list = new JsonArray();
                for (JsonElement c : data.getAsJsonArray("categories")) {
                    if (c.getAsJsonObject().get("type").getAsInt() == type) {
                        list.add(c);
                    }
                }
                return list;
            }
            case "/api/banner":
                return data.get("banners");
            case "/api/picture/avatar":
                return hot(1);
            case "/api/picture/wallpaper":
                return hot(2);
            case "/api/picture":
                return page(intParam(p, "type"), intParam(p, "cid"), intParam(p, "page"), intParam(p, "size"));
            case "/api/upgrade": {
                int version = intParam(p, "version");
                JsonObject upgrade = data.getAsJsonObject("upgrade").deepCopy();
                upgrade.addProperty("has_upgrade", version < Integer.parseInt(upgrade.get("version_code").getAsString()));
                return upgrade;
            }
            case "/api/user/login/thirdparty":
                return login(ex.getRequestHeaders(), ex.getRemoteAddress().getAddress().getHostAddress());
            case "/api/user/profile": {
                String token = header(ex.getRequestHeaders(), "authorization");
                JsonObject user = sessions.get(token);
                if (user == null) {
                    throw new Failure(401, "not logged in");
                }
                return user;
            }
            case "/api/feedback/submit": {
                String content = p.getOrDefault("content", "");
                if (content.isBlank()) {
                    throw new Failure(400, "content is empty");
                }
                feedback.add(content);
                JsonObject state = new JsonObject();
                state.addProperty("id", feedback.size());
                state.addProperty("state", true);
                return state;
            }
            default:
                throw new Failure(404, "no such api: " + path);
        }
    }

    /** The hot list of one type: its pictures with the most likes first, hot_size of them. */
    private JsonObject hot(int type) {
        List<JsonObject> list = pictures(type, -1);
        list.sort((a, b) -> b.get("like_count").getAsInt() - a.get("like_count").getAsInt());
        JsonObject reply = pictureReply();
        reply.add("list", gson.toJsonTree(list.subList(0, Math.min(list.size(), data.get("hot_size").getAsInt()))));
        return reply;
    }

    private JsonObject page(int type, int cid, int page, int size) {
        if (page < 1 || size < 1) {
            throw new Failure(400, "page and size must be positive");
        }
        List<JsonObject> list = pictures(type, cid);
        int from = Math.min(list.size(), (page - 1) * size);
        JsonObject reply = pictureReply();
        reply.addProperty("current", page);
        reply.addProperty("page", (list.size() + size - 1) / size);
        reply.addProperty("size", size);
        reply.addProperty("total", list.size());
        reply.add("list", gson.toJsonTree(list.subList(from, Math.min(list.size(), from + size))));
        return reply;
    }

    private JsonObject pictureReply() {
        JsonObject reply = new JsonObject();
        reply.add("base_uri", data.get("base_uri"));
        reply.add("pic_style", data.get("pic_style"));
        return reply;
    }

    /** Full picture entries of a type (and category, unless cid is -1), with category and uploader filled in. */
    private List<JsonObject> pictures(int type, int cid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("pictures")) {
            JsonObject src = e.getAsJsonObject();
            int pictureCid = src.get("cid").getAsInt();
            if (src.get("type").getAsInt() != type || (cid != -1 && pictureCid != cid)) {
                continue;
            }
            JsonObject pic = data.getAsJsonObject("picture_defaults").deepCopy();
            src.entrySet().forEach(f -> pic.add(f.getKey(), f.getValue()));
            pic.remove("cid");
            for (JsonElement c : data.getAsJsonArray("categories")) {
                if (c.getAsJsonObject().get("id").getAsInt() == pictureCid) {
                    JsonObject category = c.getAsJsonObject().deepCopy();
                    category.remove("status");
                    category.remove("type");
                    pic.add("category", category);
                }
            }
            pic.add("user", data.get("uploader"));
            list.add(pic);
        }
        return list;
    }

    /** Third-party login: the identity comes in headers; a new token is issued and the user remembered. */
    private JsonObject login(Headers h, String ip) {
        String openId = header(h, "open_id");
        String platform = header(h, "platform");
        JsonElement loginType = data.getAsJsonObject("platforms").get(platform);
        if (openId.isBlank() || loginType == null) {
            throw new Failure(400, "open_id and a known platform are required");
        }
        JsonObject user = users.computeIfAbsent(platform + ":" + openId, k -> {
            JsonObject u = new JsonObject();
            int id = nextUserId.getAndIncrement();
            u.addProperty("id", id);
            u.addProperty("username", platform + "_" + id);
            u.addProperty("openid", openId);
            u.addProperty("card", "");
            u.addProperty("description", "");
            u.addProperty("phone", "");
            u.addProperty("status", 1);
            return u;
        });
        String gender = header(h, "gender");
        synchronized (user) {
            user.addProperty("nickname", header(h, "nickname"));
            user.addProperty("picture", header(h, "avatar_url"));
            user.addProperty("gender", gender.matches("[012]") ? Integer.parseInt(gender) : 0);
            user.addProperty("platform", platform);
            user.add("login_type", loginType);
            user.addProperty("last_login_ip", ip);
            user.addProperty("last_login_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        JsonObject reply = new JsonObject();
        reply.addProperty("expire_time", System.currentTimeMillis() / 1000 + data.get("token_ttl").getAsLong());
        reply.addProperty("success_token", token);
        return reply;
    }

    /** The two WeChat OAuth calls; the identity is derived from the authorisation code. */
    private JsonObject wechat(String path, Map<String, String> p) {
        JsonObject reply = new JsonObject();
        String code;
        if (path.equals("/sns/oauth2/access_token") && !p.getOrDefault("code", "").isBlank()
                && "authorization_code".equals(p.get("grant_type"))) {
            code = p.get("code");
            String token = UUID.randomUUID().toString().replace("-", "");
            wechatTokens.put(token, code);
            reply.addProperty("access_token", token);
            reply.addProperty("expires_in", 7200);
            reply.addProperty("openid", openId(code));
            reply.addProperty("scope", "snsapi_userinfo");
        } else if (path.equals("/sns/userinfo") && (code = wechatTokens.get(p.getOrDefault("access_token", ""))) != null
                && openId(code).equals(p.get("openid"))) {
            reply.addProperty("openid", openId(code));
            reply.addProperty("nickname", data.get("wechat_nickname_prefix").getAsString() + code);
            reply.addProperty("sex", 1 + (code.hashCode() & 1));
            reply.addProperty("headimgurl", baseUrl + "img/wx/" + openId(code) + ".png");
            reply.addProperty("unionid", "u" + openId(code));
        } else {
            reply.addProperty("errcode", 40029);
            reply.addProperty("errmsg", "invalid code, token or openid");
        }
        return reply;
    }

    private static String openId(String code) {
        return "o" + UUID.nameUUIDFromBytes(code.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    /** A solid PNG, its colour from the path; a picture from the data file gets its width and height. */
    private void image(HttpExchange ex, String path) throws IOException {
        if (!path.endsWith(".png")) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        int w = 64, h = 64;
        String name = path.substring("/img/".length());
        for (JsonElement e : data.getAsJsonArray("pictures")) {
            JsonObject pic = e.getAsJsonObject();
            if (pic.get("picture").getAsString().equals(name)) {
                w = Math.min(1024, pic.get("width").getAsInt());
                h = Math.min(1024, pic.get("height").getAsInt());
            }
        }
        int[] pixels = new int[w * h];
        Arrays.fill(pixels, Color.HSBtoRGB((name.hashCode() & 0xffff) / 65535f, 0.6f, 0.9f));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, w, h, pixels, 0, w);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        ex.getResponseBody().write(png.toByteArray());
    }

    private void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A header's value, its bytes read as UTF-8 and URL-decoded (the app URL-encodes identity values); "" when absent. */
    private static String header(Headers h, String name) {
        String v = h.getFirst(name);
        return v == null ? "" : URLDecoder.decode(new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), StandardCharsets.UTF_8);
    }

    private static int intParam(Map<String, String> p, String name) {
        try {
            return Integer.parseInt(p.get(name).trim());
        } catch (RuntimeException e) {
            throw new Failure(400, "bad parameter: " + name);
        }
    }

    private static Map<String, String> parseForm(String s) {
        Map<String, String> map = new HashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
