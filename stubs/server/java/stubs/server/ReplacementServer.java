// Replacement of the app's server, written from the app's calls (unnamed/DoctorApi, ConfigApi,
// ApiUrls and the request classes): one dispatcher on the JDK's com.sun.net.httpserver.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The app reaches this server through the JVM proxy settings (http.proxyHost=127.0.0.1,
 * http.proxyPort=port()), so requests name http://dev.api.cloudhub.example/PATH (API host) or
 * http://dev.version.cloudhub.example/PATH (version host); the Host header tells them apart and
 * PATH selects the endpoint. Bodies are form-urlencoded (UTF-8), JSON, or multipart (boundary
 * "*****"). Replies are the app's BaseBean envelope {"success","code","message","data"}, code
 * 2000 on success. GET /files/NAME serves stored files on either host.
 */
public class ReplacementServer implements HttpHandler {

    public static final String API_BASE = "http://dev.api.cloudhub.example/";
    public static final String VERSION_BASE = "http://dev.version.cloudhub.example/";
    public static final int OK = 2000;

    /** One endpoint: takes the call, answers an envelope (or {"html": page} for a page). */
    interface Route {
        JsonObject handle(Call call);
    }

    /** What a request carried: form/JSON/multipart fields as text, the JSON body, stored file names. */
    static final class Call {
        final String path;
        final Map<String, String> params = new LinkedHashMap<String, String>();
        JsonObject json;
        final Map<String, String> files = new LinkedHashMap<String, String>();
        /** Every stored file name in body order (several parts may share one field name). */
        final List<String> uploads = new java.util.ArrayList<String>();

        Call(String path) {
            this.path = path;
        }

        /** The field, or null when absent or empty. */
        String param(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? null : v;
        }
    }

    /** The data files the store is seeded from: the shared one, then one per area. */
    private static final String[] SEEDS = {"seed.json", "seed-profile.json", "seed-reports.json",
            "seed-consultations.json", "seed-history.json", "seed-wallet.json", "seed-schedule.json", "seed-servicebags.json",
            "seed-community.json"};

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final ServerStore store = new ServerStore();
    private final Map<String, Route> apiRoutes = new HashMap<String, Route>();
    private final Map<String, Route> versionRoutes = new HashMap<String, Route>();
    private HttpServer http;
    private ExecutorService pool;

    private ReplacementServer() {
        for (String name : SEEDS) {
            InputStream seed = ReplacementServer.class.getResourceAsStream("/stubs/server/" + name);
            if (seed == null) {
                throw new IllegalStateException("stubs/server/" + name + " is not on the classpath");
            }
            store.load(seed);
        }
        new AccountHandler(store).register(apiRoutes);
        new InfoHandler(store).register(apiRoutes, versionRoutes);
        new WorkHandler(store).register(apiRoutes);
        new MessageHandler(store).register(apiRoutes);
        new ProfileHandler(store).register(apiRoutes);
        new ReportHandler(store).register(apiRoutes);
        new ConsultationHandler(store).register(apiRoutes);
        new HistoryHandler(store).register(apiRoutes);
        new WalletHandler(store).register(apiRoutes);
        new ScheduleHandler(store).register(apiRoutes);
        new ServiceBagHandler(store).register(apiRoutes);
        new CommunityHandler(store).register(apiRoutes);
    }

    /** Starts a server seeded from seed.json on 127.0.0.1:port (0 = a free port). */
    public static ReplacementServer start(int port) throws IOException {
        ReplacementServer server = new ReplacementServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server);
        server.pool = Executors.newCachedThreadPool(new ThreadFactory() {
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "replacement-server");
                t.setDaemon(true);
                return t;
            }
        });
        server.http.setExecutor(server.pool);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** java stubs.server.ReplacementServer [port]: starts the server and prints its port. */
    public static void main(String[] args) throws IOException {
        ReplacementServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.port());
    }

    // ---- state for tests -------------------------------------------------------------------

    /** The live rows of a collection (e.g. "doctors", "adverts", "loginHistory", "smsOutbox"). */
    public List<JsonObject> store(String collection) {
        synchronized (store) {
            return store.rows(collection);
        }
    }

    /** Adds a row to a collection (an id is given when it has none) and returns it. */
    public JsonObject add(String collection, JsonObject row) {
        synchronized (store) {
            return store.insert(collection, "R", row);
        }
    }

    /** Form fields of the last call to path (e.g. "doctor/login"), or null if none came. */
    public Map<String, String> lastRequest(String path) {
        synchronized (store) {
            return store.lastRequest(path);
        }
    }

    /** Adds an approved-or-not doctor that logs in with loginId or cellphone and this plain password. */
    public JsonObject addDoctor(String loginId, String cellphone, String password, String name, String auditStatus) {
        synchronized (store) {
            JsonObject doctor = new JsonObject();
            doctor.addProperty("loginId", loginId);
            doctor.addProperty("cellphone", cellphone);
            doctor.addProperty("password", ServerStore.md5(password));
            doctor.addProperty("name", name);
            doctor.addProperty("auditStatus", auditStatus);
            doctor.addProperty("organizationId", "ORG0001");
            doctor.addProperty("createDatetime", ServerStore.now());
            return AccountHandler.createDoctor(store, doctor);
        }
    }

    /** The doctor row with this id, login id or cellphone, or null. */
    public JsonObject doctor(String idOrAccount) {
        synchronized (store) {
            JsonObject doctor = store.find("doctors", "id", idOrAccount);
            return doctor != null ? doctor : store.doctorByAccount(idOrAccount);
        }
    }

    /** Adds an advert of a position (e.g. "AD000004") and returns it. */
    public JsonObject addAdvert(String positionCode, String name, String imageUrl, String imageLink) {
        synchronized (store) {
            JsonObject ad = new JsonObject();
            ad.addProperty("name", name);
            ad.addProperty("imageLink", imageLink);
            ad.addProperty("imageUrl", imageUrl);
            ad.addProperty("positionCode", positionCode);
            return store.insert("adverts", "ADV", ad);
        }
    }

    /** The last verification code the server sent to this cellphone, login id or email. */
    public String verifyCode(String account) {
        synchronized (store) {
            return store.lastCode(account);
        }
    }

    /** Sets the version appVersion/checkUpdate offers; its package is served at downloadUrl(). */
    public void setLatestVersion(String version, boolean mustUpdate, String description, byte[] apk) {
        synchronized (store) {
            String apkFile = "xiaoyun_" + version + ".apk";
            store.putFile(apkFile, apk);
            JsonObject latest = new JsonObject();
            latest.addProperty("version", version);
            latest.addProperty("mustUpdate", mustUpdate);
            latest.addProperty("description", description);
            latest.addProperty("apkFile", apkFile);
            store.latestVersion = latest;
        }
    }

    /** Stores a file and returns the URL the app fetches it by. */
    public String saveFile(String name, byte[] data) {
        synchronized (store) {
            return fileUrl(store.saveFile(name, data));
        }
    }

    /** Bytes of a stored file (name as in its URL), or null. */
    public byte[] file(String name) {
        synchronized (store) {
            return store.file(name);
        }
    }

    public static String fileUrl(String name) {
        return API_BASE + "files/" + name;
    }

    // ---- envelope ---------------------------------------------------------------------------

    static JsonObject ok(JsonElement data) {
        return envelope(true, OK, "操作成功", data);
    }

    static JsonObject fail(int code, String message) {
        return envelope(false, code, message, null);
    }

    private static JsonObject envelope(boolean success, int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    // ---- dispatch ---------------------------------------------------------------------------

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath() == null ? "" : uri.getPath().replaceFirst("^/+", "");
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null) {
                host = uri.getHost() == null ? "" : uri.getHost();
            }
            host = host.replaceFirst(":\\d+$", "").toLowerCase();
            byte[] body = readAll(exchange.getRequestBody());

            if (path.startsWith("files/")) {
                byte[] data;
                synchronized (store) {
                    data = store.file(path.substring("files/".length()));
                }
                if (data == null) {
                    reply(exchange, 404, fail(404, "文件不存在"));
                } else {
                    exchange.getResponseHeaders().set("Content-Type", contentType(path));
                    exchange.sendResponseHeaders(200, data.length);
                    OutputStream out = exchange.getResponseBody();
                    out.write(data);
                    out.close();
                }
                return;
            }

            Route route = (host.contains("version.") ? versionRoutes : apiRoutes).get(path);
            if (route == null) {
                reply(exchange, 404, fail(404, "接口不存在: " + path));
                return;
            }
            JsonObject answer;
            synchronized (store) {
                Call call = parse(path, uri.getRawQuery(), exchange.getRequestHeaders().getFirst("Content-Type"), body);
                store.recordRequest(path, call.params);
                answer = route.handle(call);
            }
            if (answer.has("html")) {
                // a page (for the app's WebViews) rather than an envelope
                byte[] page = answer.get("html").getAsString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
                exchange.sendResponseHeaders(200, page.length);
                exchange.getResponseBody().write(page);
                exchange.getResponseBody().close();
                return;
            }
            reply(exchange, 200, answer);
        } catch (Exception e) {
            e.printStackTrace();
            reply(exchange, 500, fail(500, "服务器内部错误"));
        }
    }

    private Call parse(String path, String query, String contentType, byte[] body) {
        Call call = new Call(path);
        parseForm(query, call.params);
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/form-data")) {
            String boundary = contentType.replaceFirst("(?i).*boundary=", "").replace("\"", "").trim();
            parseMultipart(boundary, body, call);
        } else if (type.contains("json")) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                call.json = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : call.json.entrySet()) {
                    JsonElement v = e.getValue();
                    call.params.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else {
            parseForm(new String(body, StandardCharsets.ISO_8859_1), call.params);
        }
        return call;
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        try {
            for (String pair : form.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(key, value);
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Fields go to params (UTF-8 text); file parts are stored and their URL goes to params. */
    private void parseMultipart(String boundary, byte[] body, Call call) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            byte[] crlf2 = {'\r', '\n', '\r', '\n'};
            int headerEnd = indexOf(body, crlf2, start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.ISO_8859_1);
            int contentStart = headerEnd + 4;
            int contentEnd = next;
            if (contentEnd - 2 >= contentStart && body[contentEnd - 2] == '\r' && body[contentEnd - 1] == '\n') {
                contentEnd -= 2;
            }
            byte[] content = java.util.Arrays.copyOfRange(body, contentStart, contentEnd);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename != null) {
                String stored = store.saveFile(filename, content);
                call.files.put(name, stored);
                call.uploads.add(stored);
                call.params.put(name, fileUrl(stored));
            } else if (name != null) {
                call.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String attr) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + attr + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (p.endsWith(".html")) return "text/html;charset=UTF-8";
        return "application/octet-stream";
    }

    /** Writes the envelope as ASCII JSON (non-ASCII as \\uXXXX), which reads the same in any charset. */
    private static void reply(HttpExchange exchange, int status, JsonObject envelope) throws IOException {
        String json = GSON.toJson(envelope);
        StringBuilder sb = new StringBuilder(json.length());
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c < 0x80) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        byte[] bytes = sb.toString().getBytes(StandardCharsets.US_ASCII);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
