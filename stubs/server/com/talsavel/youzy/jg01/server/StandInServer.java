// Stand-in for the app's API server (the "C" and "B" APIs that RetrofitUtils calls): a JDK HttpServer
// on 127.0.0.1:18089 whose replies are computed from the request and from a state loaded from
// stubs/server/seed.json. Areas add their endpoints in their own classes (see AccountApi.register);
// besides the APIs it serves plain HTML pages (the E360 reports, the /share/ pages).
package com.talsavel.youzy.jg01.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class StandInServer {
    public static final int PORT = 18089;
    public static final String C = "c", B = "b", SHARE = "share";
    public static final String SEED = "stubs/server/seed.json";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Random RANDOM = new Random();

    private static StandInServer instance;
    private static JsonObject state;

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, Page> pages = new ConcurrentHashMap<>();

    /** An endpoint: computes the reply (usually an envelope) from the request and the state. */
    public interface Handler {
        JsonElement handle(Request request);
    }

    /** A page: renders its HTML from the request and the state, or null when there is no such page. */
    public interface Page {
        String render(Request request);
    }

    /** A request as the handlers see it; field lookups ignore case, body first, then query. */
    public static final class Request {
        public final String method, api, path;
        public final Map<String, String> query;
        public final JsonElement json;   // the body as sent (an array for list bodies)
        public final JsonObject body;    // the body if it is an object, else empty

        Request(String method, String api, String path, Map<String, String> query, JsonElement json) {
            this.method = method;
            this.api = api;
            this.path = path;
            this.query = query;
            this.json = json;
            this.body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        public String str(String name) {
            JsonElement e = field(body, name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            for (Map.Entry<String, String> q : query.entrySet()) {
                if (q.getKey().equalsIgnoreCase(name)) return q.getValue();
            }
            return null;
        }

        public String str(String name, String def) {
            String v = str(name);
            return v == null ? def : v;
        }

        public int integer(String name, int def) {
            String v = str(name);
            try {
                return v == null || v.trim().isEmpty() ? def : (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private StandInServer() {
    }

    /** Starts the server once per JVM, with every area's endpoints. */
    public static synchronized void start() {
        if (instance != null) return;
        state();
        StandInServer server = new StandInServer();
        AccountApi.register(server);
        ScoreRankingApi.register(server);
        MajorApi.register(server);
        FindSchoolApi.register(server);
        CollegeApi.register(server);
        ArchiveApi.register(server);
        ScoreLineApi.register(server);
        SearchApi.register(server);
        ServiceApi.register(server);
        RecommendApi.register(server);
        NewsApi.register(server);
        E360Api.register(server);
        HomeApi.register(server);
        try {
            HttpServer http = null;
            for (int tries = 0; http == null; tries++) {
                try {
                    http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
                } catch (BindException busy) { // another test run on this machine holds the port: wait for it
                    if (tries == 600) throw busy;
                    Thread.sleep(1000);
                }
            }
            http.createContext("/", server.new Dispatcher());
            http.setExecutor(Executors.newFixedThreadPool(4, new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "stand-in-server");
                    t.setDaemon(true);
                    return t;
                }
            }));
            http.start();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("stand-in server cannot listen on " + PORT, e);
        }
        instance = server;
    }

    /** The live state (seed data plus every write since); handlers and tests lock on it. */
    public static synchronized JsonObject state() {
        if (state == null) {
            state = readSeed(Paths.get(SEED));
            // each area may keep its data in its own stubs/server/seed-AREA.json: its top-level keys join the state
            try (DirectoryStream<Path> areas = Files.newDirectoryStream(Paths.get(SEED).getParent(), "seed-*.json")) {
                for (Path area : areas) {
                    for (Map.Entry<String, JsonElement> e : readSeed(area).entrySet()) state.add(e.getKey(), e.getValue());
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return state;
    }

    private static JsonObject readSeed(Path seed) {
        try {
            return new JsonParser().parse(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed file missing: " + seed.toAbsolutePath(), e);
        }
    }

    /** The code (or new password) of the last SMS sent to this mobile, or null. */
    public static String lastSms(String mobile) {
        JsonObject state = state();
        synchronized (state) {
            JsonObject sms = obj(state, "Outbox").getAsJsonObject(mobile);
            return sms == null ? null : sms.get("Code").getAsString();
        }
    }

    // ---- routing, used by the area classes ----

    public void get(String api, String path, Handler handler) {
        routes.put(key("GET", api, path), handler);
    }

    public void post(String api, String path, Handler handler) {
        routes.put(key("POST", api, path), handler);
    }

    /** A GET address answered with an HTML page. */
    public void page(String api, String path, Page page) {
        pages.put(key("GET", api, path), page);
    }

    private static String key(String method, String api, String path) {
        return method + " " + api + "/" + path.trim();
    }

    // ---- envelopes ----

    public static JsonObject ok(Object results) {
        JsonObject o = message(1, "成功");
        o.add("Results", results instanceof JsonElement ? (JsonElement) results : GSON.toJsonTree(results));
        return o;
    }

    public static JsonObject fail(String message) {
        return message(0, message);
    }

    public static JsonObject message(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Message", msg);
        return o;
    }

    /** A plain HTML page. */
    public static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    // ---- helpers for handlers ----

    /** A member of a JSON object, name compared ignoring case. */
    public static JsonElement field(JsonObject o, String name) {
        if (o.has(name)) return o.get(name);
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        return null;
    }

    /** state[name] as an object, created when absent. */
    public static JsonObject obj(JsonObject parent, String name) {
        if (!parent.has(name)) parent.add(name, new JsonObject());
        return parent.getAsJsonObject(name);
    }

    /** state[name] as an array, created when absent. */
    public static JsonArray arr(JsonObject parent, String name) {
        if (!parent.has(name)) parent.add(name, new JsonArray());
        return parent.getAsJsonArray(name);
    }

    /** The first object of the array whose field equals value (as a string), or null. */
    public static JsonObject find(JsonArray array, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : array) {
            JsonElement f = e.getAsJsonObject().get(field);
            if (f != null && !f.isJsonNull() && value.trim().equals(f.getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** A deep copy (JsonObject.deepCopy is not public in Gson 2.7). */
    public static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    /** One page (PageIndex from 1) of a list. */
    public static JsonArray page(JsonArray all, int pageIndex, int pageSize) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        for (int i = from; i < all.size() && i < from + pageSize; i++) out.add(all.get(i));
        return out;
    }

    /** Next free Id in a list of records. */
    public static int nextId(JsonArray records) {
        int max = 0;
        for (JsonElement e : records) max = Math.max(max, e.getAsJsonObject().get("Id").getAsInt());
        return max + 1;
    }

    public static String sixDigits() {
        return String.valueOf(100000 + RANDOM.nextInt(900000));
    }

    // ---- HTTP ----

    private class Dispatcher implements HttpHandler {
        @Override
        public void handle(HttpExchange ex) throws IOException {
            int status = 200;
            JsonElement reply = null;
            String html = null;
            try {
                String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
                String api = path.startsWith("/c/") ? C : path.startsWith("/b/") ? B : path.startsWith("/share/") ? SHARE : "";
                String sub = api.isEmpty() ? "" : path.substring(api.length() + 2).trim();
                Handler h = api.isEmpty() ? null : routes.get(key(ex.getRequestMethod(), api, sub));
                Page page = api.isEmpty() ? null : pages.get(key(ex.getRequestMethod(), api, sub));
                if (h == null && page == null) {
                    status = 404;
                    reply = message(0, "no such endpoint: " + ex.getRequestMethod() + " " + path);
                } else {
                    String text = read(ex.getRequestBody());
                    Map<String, String> query = query(ex.getRequestURI().getRawQuery());
                    // a form (Alipay's notice) joins the query; a multipart upload ("--boundary...") reaches its handler as text
                    boolean form = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded");
                    if (form) query.putAll(query(text));
                    JsonElement json = form || text.trim().isEmpty() ? null : text.startsWith("--") ? new JsonPrimitive(text) : new JsonParser().parse(text);
                    Request req = new Request(ex.getRequestMethod(), api, sub, query, json);
                    JsonObject s = state();
                    synchronized (s) {
                        if (h != null) reply = h.handle(req);
                        else html = page.render(req);
                    }
                    if (h == null && html == null) {
                        status = 404;
                        html = html("页面不存在", "<p>页面不存在</p>");
                    }
                }
            } catch (RuntimeException e) {
                status = 500;
                reply = message(0, "stand-in server error: " + e);
            }
            byte[] bytes = (html != null ? html : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", html != null ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length);
            OutputStream out = ex.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }
}
