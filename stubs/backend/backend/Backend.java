// Stand-in for the app's backend server, which can't be had: a small HTTP server (the JDK's built-in
// com.sun.net.httpserver) that keeps its state in memory, seeded at start from stubs/backend/seed.json.
// Wire protocol: every call is a POST of the params as a JSON body, with the login token in the header
// "token"; the answer is {"code":0,"msg":...,...data fields...}: 0 success, -1 needs a login, any other
// code makes the app show msg. Pages under /m/ and placeholder images come from PageApi.
//
// Each area adds its endpoints in its own class implementing Api, named once in AREAS below.
// Run: main(port); tests: Backend.start() in-process on a free port, then state() to read or change it.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Backend {

    /** The areas whose endpoints this server answers: one class per area, each registering its paths. */
    static final Api[] AREAS = {
            new AccountApi(),
            new PageApi(),
            new IndexApi(),
            new OtherApi(),
            new OrderApi(),
            new AgentApi(),
            new PersonalApi(),
            new AgencyApi(),
            new ShopApi(),
            new ShopOrderApi(),
    };

    /** An endpoint: reads the call and answers the data fields of a success (code 0 unless it sets one), or throws Fail. */
    public interface Endpoint {
        JsonObject handle(Call call) throws Fail;
    }

    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    private final Map<String, HttpHandler> prefixes = new LinkedHashMap<>();
    private final HttpServer server;
    private final State state;

    private Backend(HttpServer server, String host) throws IOException {
        this.server = server;
        this.state = State.load(host);
        for (Api area : AREAS) {
            area.register(this);
        }
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                dispatch(exchange);
            }
        });
        server.start();
    }

    /** Registers a JSON endpoint at its exact path (the path of an ApiUrl code). */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Registers a handler for every path that starts with prefix (pages, images). */
    public void onPrefix(String prefix, HttpHandler handler) {
        prefixes.put(prefix, handler);
    }

    public State state() {
        return state;
    }

    /** The address the app reaches this server at, e.g. http://127.0.0.1:8080. */
    public String host() {
        return state.host;
    }

    public void stop() {
        server.stop(0);
    }

    /** Starts a server in this JVM on a free port and points the app at it (learningdrops.host). */
    public static Backend start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("learningdrops.host", host);
        return new Backend(server, host);
    }

    /** Starts on the port given as argument or by -Dport (8080 by default) and runs until killed. */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("port", "8080"));
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        String host = System.getProperty("learningdrops.host", "http://127.0.0.1:" + port);
        new Backend(server, host);
        System.out.println("Backend stand-in at " + host);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                for (Map.Entry<String, HttpHandler> entry : prefixes.entrySet()) {
                    if (path.startsWith(entry.getKey())) {
                        synchronized (state) {
                            entry.getValue().handle(exchange);
                        }
                        return;
                    }
                }
            }
            JsonObject reply;
            try {
                if (endpoint == null) {
                    throw new Fail(404, "没有这个接口: " + path);
                }
                byte[] body = readAll(exchange.getRequestBody());
                Call call = new Call(state, path, readParams(exchange, body), exchange.getRequestHeaders().getFirst("token"),
                        body, exchange.getRequestHeaders().getFirst("Content-Type"));
                synchronized (state) {
                    reply = endpoint.handle(call);
                }
                if (reply == null) {
                    reply = new JsonObject();
                }
                if (!reply.has("code")) {
                    reply.addProperty("code", 0);
                }
                if (!reply.has("msg")) {
                    reply.addProperty("msg", "成功");
                }
            } catch (Fail fail) {
                reply = new JsonObject();
                reply.addProperty("code", fail.code);
                reply.addProperty("msg", fail.getMessage());
            }
            send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The JSON body of a POST; for a call without one, the query string's pairs. */
    private static JsonObject readParams(HttpExchange exchange, byte[] body) throws IOException {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            return JsonParser.parseString(text).getAsJsonObject();
        }
        JsonObject params = new JsonObject();
        for (Map.Entry<String, String> pair : query(exchange.getRequestURI().getRawQuery()).entrySet()) {
            params.addProperty(pair.getKey(), pair.getValue());
        }
        return params;
    }

    /** Splits a query such as "a=1&&b=2" into its pairs, skipping empty pieces. */
    static Map<String, String> query(String query) throws IOException {
        Map<String, String> pairs = new LinkedHashMap<>();
        if (query != null) {
            for (String piece : query.split("&")) {
                int eq = piece.indexOf('=');
                if (eq > 0) {
                    pairs.put(URLDecoder.decode(piece.substring(0, eq), "UTF-8"), URLDecoder.decode(piece.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return pairs;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
