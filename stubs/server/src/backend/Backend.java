/*
 * Stand-in for the app's REST backend (not available here): a small working replacement on the JDK's
 * HttpServer, listening on 127.0.0.1. It speaks the app's envelope {Success, ErrorCode, Msg, Data, Total}
 * with PascalCase keys, matches paths case-insensitively, answers HTTP 401 to an unknown token, and keeps
 * its state in memory (Store), seeded from stubs/server/seed.json.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class Backend {

    /** One endpoint: gets the call, returns the whole JSON reply (usually built with ok/fail). */
    public interface Handler {
        JsonElement handle(Call call) throws Exception;
    }

    /** What a handler sees of one request. */
    public static class Call {
        public final Store store;
        public final JsonObject body;
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> parts = new HashMap<>();
        public final byte[] file;
        public final JsonObject user;

        Call(Store store, JsonObject body, JsonObject user, byte[] file) {
            this.store = store;
            this.body = body;
            this.user = user;
            this.file = file;
        }

        /** A query parameter, by name in any letter case; null when absent. */
        public String query(String name) {
            return query.get(name.toLowerCase(Locale.ROOT));
        }

        /** A body field (or a multipart text part), by name in any letter case, as a string; null when absent. */
        public String str(String name) {
            String v = Store.str(body, name);
            return v != null ? v : parts.get(name.toLowerCase(Locale.ROOT));
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    /** Replaced as a whole by a run that wants the seed state back. */
    public volatile Store store;
    private HttpServer server;

    public Backend(Store store) {
        this.store = store;
        LoginApi.register(this);
        HomeApi.register(this);
        QrApi.register(this);
        ProductApi.register(this);
        GatherApi.register(this);
        StorageApi.register(this);
        TraceApi.register(this);
        HelpApi.register(this);
    }

    /** Registers a path that needs a valid token. */
    public void route(String path, Handler handler) {
        routes.put(key(path), handler);
    }

    /** Registers a path that needs no token. */
    public void openRoute(String path, Handler handler) {
        routes.put(key(path), handler);
        open.add(key(path));
    }

    private static String key(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        return p.startsWith("/") ? p : "/" + p;
    }

    public Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        Store s = store;
        int status = 200;
        JsonElement reply;
        try {
            String path = key(ex.getRequestURI().getPath());
            if (path.startsWith("/files/")) {
                byte[] data = s.files.get(path.substring("/files/".length()));
                send(ex, data == null ? 404 : 200, data == null ? new byte[0] : data, "application/octet-stream");
                return;
            }
            Handler h = routes.get(path);
            if (h == null) {
                send(ex, 404, fail("no such path " + path).toString().getBytes(StandardCharsets.UTF_8), "application/json");
                return;
            }
            JsonObject user = null;
            if (!open.contains(path)) {
                user = s.userByToken(ex.getRequestHeaders().getFirst("Authorization"));
                if (user == null) {
                    JsonObject e = fail("token invalid");
                    e.addProperty("ErrorCode", 401);
                    send(ex, 401, e.toString().getBytes(StandardCharsets.UTF_8), "application/json");
                    return;
                }
            }
            byte[] raw = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject body = new JsonObject();
            byte[] file = null;
            Map<String, String> parts = new HashMap<>();
            if (type != null && type.startsWith("multipart/")) {
                file = Multipart.parse(raw, type, parts);
            } else if (raw.length > 0) {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    body = e.getAsJsonObject();
                } else {
                    body.add("List", e);
                }
            }
            Call call = new Call(s, body, user, file);
            call.parts.putAll(parts);
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0) {
                        call.query.put(URLDecoder.decode(pair.substring(0, i), "UTF-8").toLowerCase(Locale.ROOT),
                                URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                    }
                }
            }
            synchronized (s) {
                reply = h.handle(call);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = fail(String.valueOf(e));
        }
        send(ex, status, GSON.toJson(reply == null ? JsonNull.INSTANCE : reply).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] data, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- the envelope ----

    public static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", true);
        o.addProperty("ErrorCode", 0);
        o.addProperty("Msg", "操作成功");
        o.add("Data", GSON.toJsonTree(data));
        return o;
    }

    public static JsonObject okMsg(String msg, Object data) {
        JsonObject o = ok(data);
        o.addProperty("Msg", msg);
        return o;
    }

    public static JsonObject list(java.util.List<JsonObject> rows, int total) {
        JsonObject o = ok(rows);
        o.addProperty("Total", total);
        return o;
    }

    public static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", false);
        o.addProperty("ErrorCode", 0);
        o.addProperty("Msg", msg);
        o.add("Data", JsonNull.INSTANCE);
        return o;
    }

    /** java backend.Backend [port] [seed.json] : runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8031;
        Store store = Store.load(args.length > 1 ? args[1] : Store.DEFAULT_SEED);
        Backend b = new Backend(store).start(port);
        System.out.println("backend listening on http://127.0.0.1:" + b.port() + "/");
    }
}
