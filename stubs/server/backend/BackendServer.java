/*
 * Stands in for the app's own backend server (NetContants.BASE_URL, which can't be had): a small
 * HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver + Gson) that loads stubs/seed.json fresh on
 * each start, keeps the state in memory and answers every call with HTTP 200 and the envelope the
 * app reads, {"code":200|other,"message":"…","result":…}. Files are served by GET /files/<name>.
 * Started in-process by the tests and by the start runner.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern HISTORY = Pattern.compile("/api/session/([^/]+)/history");

    private final HttpServer http;
    private final ExecutorService pool;
    private final String url;
    private final Store store;
    private final Api api;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new Store(url);
        api = new Api(store);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) with the seed loaded fresh. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend replacement failed to start on port " + port, e);
        }
    }

    /** "http://127.0.0.1:<port>", no trailing slash. */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The SMS code last made for that phone by /doctor/sendCode, or null. */
    public synchronized String lastCode(String phone) {
        JsonObject codes = store.state.getAsJsonObject("smsCodes");
        return codes.has(phone) ? codes.get(phone).getAsString() : null;
    }

    /** The live state tree (doctors, patients, therapies, messages, notices, …); read it under this lock. */
    public synchronized JsonObject state() {
        return store.state;
    }

    /** The doctor of that phone as kept in the state, or null. */
    public synchronized JsonObject doctor(String phone) {
        return store.doctorByPhone(phone);
    }

    /** The chat history of a session as kept in the state (PrivateLetterEntity keys), or null. */
    public synchronized JsonArray history(String sessionId) {
        return store.history(sessionId);
    }

    /** The patient app writes into a session: as POST /patient/message. Answers the envelope. */
    public JsonObject patientMessage(String sessionId, String text) {
        return call("/patient/message", "sessionId", sessionId, "message", text);
    }

    /** The chat server forces a logout: as POST /hx/kick; the user's next poll answers this code. */
    public JsonObject kick(String username, int code) {
        return call("/hx/kick", "username", username, "code", String.valueOf(code));
    }

    private JsonObject call(String path, String... keyValues) {
        StringBuilder form = new StringBuilder();
        try {
            for (int i = 0; i < keyValues.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
                        .append(java.net.URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            Request r = new Request("POST", path, null, "application/x-www-form-urlencoded",
                    new ByteArrayInputStream(form.toString().getBytes(StandardCharsets.UTF_8)));
            return answer(r);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- HTTP -----------------------------------------------------------------------------

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/") && (ex.getRequestMethod().equals("GET") || ex.getRequestMethod().equals("HEAD"))) {
                serveFile(ex, path.substring(7));
                return;
            }
            JsonObject envelope;
            try {
                envelope = answer(new Request(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                        ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody()));
            } catch (Request.Fail f) {
                envelope = envelope(f.code, f.getMessage(), JsonNull.INSTANCE);
            }
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Runs the endpoint of the request under the state lock and wraps its answer in the envelope. */
    private JsonObject answer(Request r) {
        String route = r.path;
        Matcher m = HISTORY.matcher(r.path);
        if (m.matches()) {
            route = "/api/session/{sessionId}/history";
            r.params.put("sessionId", m.group(1));
        }
        Api.Endpoint endpoint = api.routes.get(route);
        if (endpoint == null) return envelope(404, "接口不存在: " + r.path, JsonNull.INSTANCE);
        synchronized (this) {
            try {
                JsonElement result = endpoint.call(r);
                // a deep copy, so that the answer never shares nodes with the live state
                return envelope(200, r.message, result == null ? JsonNull.INSTANCE : result.deepCopy());
            } catch (Request.Fail f) {
                return envelope(f.code, f.getMessage(), JsonNull.INSTANCE);
            } catch (Exception e) {
                e.printStackTrace();
                return envelope(500, "服务器错误: " + e, JsonNull.INSTANCE);
            }
        }
    }

    private static JsonObject envelope(int code, String message, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("result", result);
        return o;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        File f = store.file(name);
        if (f == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] data = ex.getRequestMethod().equals("HEAD") ? null : Files.readAllBytes(f.toPath());
        ex.getResponseHeaders().set("Content-Type", Store.contentType(name));
        ex.sendResponseHeaders(200, data == null ? -1 : data.length);
        if (data != null) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
