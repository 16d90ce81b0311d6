// Stands in for the app's backend: a small HTTP server on the loopback address, answering every path
// the app's jobs call (routed by path only, whatever host the app used), on state seeded from seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    static final Logger LOG = Logger.getLogger("stubserver");
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Seed file; override with -Dstubserver.seed=PATH. */
    public static final String SEED_PROPERTY = "stubserver.seed";
    static final String DEFAULT_SEED = "stubs/server/stubserver/seed.json";
    static final String PORT_PROPERTY = "stubserver.port";

    interface Handler {
        Response handle(Request request) throws Exception;
    }

    private static StubServer running;
    private final HttpServer http;
    private final ExecutorService executor;
    private final State state;
    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final Map<Pattern, Handler> patterns = new LinkedHashMap<>();

    private StubServer(HttpServer http, ExecutorService executor, State state) {
        this.http = http;
        this.executor = executor;
        this.state = state;
    }

    /**
     * Starts a server on a loopback port, seeded from the seed file. The first server of a JVM takes a
     * free port; later ones take the same port again (kept in the system property stubserver.port),
     * since the app keeps the host it was pointed at for the life of its process.
     */
    public static synchronized StubServer start() {
        System.setProperty("java.awt.headless", "true");
        if (running != null) {
            running.stop();
        }
        try {
            State state = State.load(System.getProperty(SEED_PROPERTY, DEFAULT_SEED));
            HttpServer http;
            try {
                http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger(PORT_PROPERTY, 0)), 0);
            } catch (BindException e) {
                http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            }
            System.setProperty(PORT_PROPERTY, String.valueOf(http.getAddress().getPort()));
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            });
            StubServer server = new StubServer(http, executor, state);
            state.baseUrl = server.baseUrl();
            UserRoutes.register(server, state);
            TopicRoutes.register(server, state);
            CourseRoutes.register(server, state);
            LiveRoutes.register(server, state);
            OrderRoutes.register(server, state);
            MiscRoutes.register(server, state);
            http.createContext("/", server::dispatch);
            http.setExecutor(executor);
            http.start();
            LOG.info("stub server at " + server.baseUrl());
            running = server;
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The in-memory model the server works on. */
    public State state() {
        return state;
    }

    public synchronized void stop() {
        if (running == this) {
            running = null;
        }
        http.stop(0);
        executor.shutdownNow();
    }

    void route(String path, Handler handler) {
        exact.put(normalize(path), handler);
    }

    /** A path with {name} segments; the values arrive as request parameters. */
    void routePattern(String template, Handler handler) {
        String regex = normalize(template).replace(".", "\\.").replaceAll("\\{(\\w+)\\}", "(?<$1>[^/]+)");
        patterns.put(Pattern.compile(regex), handler);
    }

    static String normalize(String path) {
        String p = path.replaceAll("/+", "/");
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p;
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Response response;
        Request request = null;
        try {
            request = Request.read(exchange);
            Handler handler = exact.get(request.path);
            if (handler == null) {
                for (Map.Entry<Pattern, Handler> e : patterns.entrySet()) {
                    Matcher m = e.getKey().matcher(request.path);
                    if (m.matches()) {
                        for (String name : groupNames(e.getKey().pattern())) {
                            request.params.put(name, URLDecoder.decode(m.group(name), "UTF-8"));
                        }
                        handler = e.getValue();
                        break;
                    }
                }
            }
            if (handler == null) {
                handler = MiscRoutes.fallback(state);
            }
            synchronized (state) {
                response = handler.handle(request);
            }
            if (response == null) {
                LOG.warning("unknown path " + exchange.getRequestMethod() + " /" + request.path);
                state.unknownPaths.add(request.path);
                response = Response.status(404, "text/plain", "no such path: /" + request.path);
            }
        } catch (Exception e) {
            LOG.warning("error on " + exchange.getRequestURI() + ": " + e);
            response = Response.status(500, "text/plain", String.valueOf(e));
        }
        state.requests.add(exchange.getRequestMethod() + " /" + (request == null ? exchange.getRequestURI() : request.path)
                + " -> " + response.status);
        for (Map.Entry<String, String> h : response.headers.entrySet()) {
            exchange.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    private static List<String> groupNames(String regex) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\(\\?<(\\w+)>").matcher(regex);
        while (m.find()) {
            names.add(m.group(1));
        }
        return names;
    }

    /** One request: path without leading slash, query and form parameters together, headers, body. */
    static final class Request {
        String method;
        String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        String body = "";

        static Request read(HttpExchange exchange) throws IOException {
            Request r = new Request();
            r.method = exchange.getRequestMethod();
            r.path = normalize(exchange.getRequestURI().getRawPath());
            try {
                r.path = URLDecoder.decode(r.path, "UTF-8");
            } catch (IllegalArgumentException ignored) {
            }
            parseForm(exchange.getRequestURI().getRawQuery(), r.params);
            for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) {
                    r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
                }
            }
            r.body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            String type = r.headers.getOrDefault("content-type", "");
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(r.body, r.params);
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(r.body, type, r.params);
            }
            return r;
        }

        String param(String name) {
            return params.get(name);
        }

        String param(String name, String fallback) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name, String.valueOf(fallback)).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        long longParam(String name, long fallback) {
            try {
                return Long.parseLong(param(name, String.valueOf(fallback)).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        String header(String name) {
            return headers.get(name.toLowerCase());
        }

        JsonElement jsonBody() {
            return body.isEmpty() ? null : JsonParser.parseString(body);
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private static void parseMultipart(String body, String type, Map<String, String> into) {
            int b = type.indexOf("boundary=");
            if (b < 0) {
                return;
            }
            String boundary = "--" + type.substring(b + 9).replace("\"", "");
            for (String part : body.split(Pattern.quote(boundary))) {
                int headEnd = part.indexOf("\r\n\r\n");
                Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (headEnd < 0 || !m.find()) {
                    continue;
                }
                String value = part.substring(headEnd + 4);
                if (value.endsWith("\r\n")) {
                    value = value.substring(0, value.length() - 2);
                }
                into.put(m.group(1), value);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static final class Response {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        final Map<String, String> headers = new LinkedHashMap<>();

        static Response json(Object value) {
            Response r = new Response();
            r.body = GSON.toJson(value).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Response status(int status, String contentType, String text) {
            Response r = new Response();
            r.status = status;
            r.contentType = contentType;
            r.body = text.getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Response bytes(String contentType, byte[] body) {
            Response r = new Response();
            r.contentType = contentType;
            r.body = body;
            return r;
        }

        /** A plain body, e.g. 200 for callers that compare the whole answer to "200". */
        static Response text(String text) {
            return status(200, "text/plain; charset=utf-8", text);
        }

        Response header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** The envelope {msg, code, data} of com.tellenix.entity.HttpResult and com.norrato.entity.HttpResult (200 = ok). */
    static Response result(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("msg", msg);
        m.put("code", code);
        m.put("data", data);
        return Response.json(m);
    }

    static Response ok(Object data) {
        return result(200, "success", data);
    }

    /** A flat object, keys in the given order. */
    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }
}
