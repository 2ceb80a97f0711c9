/* Stand-in for the app's API server (it can't be had here): part of its in-memory replacement, see README.md. */
package com.melreno.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's API server: an in-memory HTTP server on the JDK's HttpServer. One router maps
 * the request path (without leading '/', case-insensitive) to a handler of {@link Api}; answers are
 * {"code":0,"message":"...","data":...}. Uploaded files are served back under GET /&lt;path&gt;.
 */
public class StubServer {
    /** code 7: the token is unknown (logged in elsewhere); 17: WeChat/QQ account with no phone bound. */
    public static final int CODE_TOKEN_INVALID = 7;
    public static final int CODE_NOT_BOUND = 17;

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Store store;
    private final Map<String, Api.Handler> routes = new HashMap<>();

    static {
        // OkHttp 3 puts a connection back in its pool after a request body failed half-way (a file to upload
        // that does not exist), so the next request on it is read as the rest of that body: a request not
        // fully read within 2 s is dropped with its connection, and the client retries on a fresh one.
        if (System.getProperty("sun.net.httpserver.maxReqTime") == null) {
            System.setProperty("sun.net.httpserver.maxReqTime", "2");
        }
    }

    private StubServer(int port) throws IOException {
        store = Store.load();
        new Api(store).register(routes);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
    }

    /** Starts the server on the port (0 = a free one), seeded from stubserver/seed.json. */
    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server: " + e, e);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the value for the system property artisan.api.host. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The last verify code made for the phone by v1/getVerify, or null. */
    public String lastVerifyCode(String phone) {
        return store.lastCodes.get(phone);
    }

    /** The in-memory state (users, orders, collects, logs, ...). */
    public Store store() {
        return store;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] file = store.uploads.get(path);
            if (file != null) {
                send(ex, 200, "application/octet-stream", file);
                return;
            }
            Api.Handler handler = routes.get(path.toLowerCase(Locale.ROOT));
            if (handler == null) {
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Api.Req req = parse(ex);
            Map<String, Object> out = new LinkedHashMap<>();
            try {
                synchronized (store) {
                    if (req.params.containsKey("token")) {
                        req.user = store.userByToken(req.params.get("token"));
                        if (req.user == null) {
                            throw new Api.Fail(CODE_TOKEN_INVALID, "登录已失效，请重新登录");
                        }
                    }
                    Object data = handler.handle(req);
                    out.put("code", 0);
                    out.put("message", "success");
                    out.put("data", data);
                }
            } catch (Api.Fail f) {
                out.put("code", f.code);
                out.put("message", f.getMessage());
                out.put("data", null);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Query parameters, url-encoded form fields and multipart parts (files go to req.files). */
    private static Api.Req parse(HttpExchange ex) throws IOException {
        Api.Req req = new Api.Req();
        decodeForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            String boundary = type.replaceFirst("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : raw.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4).replaceFirst("\r\n$", "");
                String name = head.replaceFirst("(?is).*\\bname=\"([^\"]*)\".*", "$1");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) {
                    req.fileName = head.replaceFirst("(?is).*filename=\"([^\"]*)\".*", "$1");
                    req.file = bytes;
                } else {
                    req.params.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
        } else if (body.length > 0) {
            decodeForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
        return req;
    }

    private static void decodeForm(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
