/*
 * Stand-in for the app's backend, which can't be had: the Cloud Endpoints API behind
 * com.garlavia.dataCollectorApi.DataCollectorApi (POST /_ah/api/<path>, each answering APIResponse
 * {error, message, subError} with the result as a JSON string of a branoto.com.contract class in
 * message), the plain GETs /get-port and /getAppVersion, the image upload URL and upload, Google's
 * Directions and Geocode web APIs and the OCR demo's segment service (/sv). One server answers
 * them all on 127.0.0.1; its state is kept in memory (see Backend). What it does not do: send SMS
 * (it prints the codes it would send), send GCM pushes (it queues them per device and serves them
 * on /push/poll, see /work/notes/push-protocol.md), read text from images other than labels printed
 * in a dot-matrix font (no OCR engine; see Ocr).
 *
 * Start: `java garlavia.stub.server.BackendServer` (port from -Dbranoto.server.port, default 8080),
 * or in-process: BackendServer.start(0) / .port() / .stop().
 *
 * Like Google's servers, it takes request lines holding characters a URI may not hold (the app's
 * Directions URLs carry a raw '|', which Android's HTTP stack encodes and the JDK's does not; the JDK's
 * HTTP server answers them 400 and has no setting for it): the public port passes each connection on
 * to the HTTP server with those characters percent-encoded.
 */
package garlavia.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import branoto.com.contract.dto.APIResponse;

public class BackendServer {

    static final Gson GSON = new Gson();

    private final HttpServer http;
    private final ServerSocket front;
    private final ExecutorService pool;
    final Backend backend;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        front = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        backend = new Backend("http://127.0.0.1:" + front.getLocalPort());
        http.createContext("/", this::serve);
    }

    /** Starts a server on the port (0 = any free port) and returns it running. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        server.pool.execute(server::accept);
        return server;
    }

    public int port() {
        return front.getLocalPort();
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
            // already closed
        }
        http.stop(0);
        pool.shutdownNow();
    }

    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                pool.execute(() -> relay(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One request a connection: its request line made a legal URI, then "Connection: close", then the rest as sent. */
    private void relay(Socket client) {
        try (Socket c = client; Socket s = new Socket("127.0.0.1", http.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            StringBuilder line = new StringBuilder();
            for (int b = in.read(); b >= 0 && b != '\n'; b = in.read()) {
                line.append((char) b);
            }
            OutputStream out = s.getOutputStream();
            out.write((legal(line.toString().trim()) + "\r\nConnection: close\r\n").getBytes(StandardCharsets.ISO_8859_1));
            pool.execute(() -> {
                try {
                    in.transferTo(out);
                } catch (IOException ignored) {
                    // the exchange is over
                }
            });
            s.getInputStream().transferTo(c.getOutputStream());
        } catch (IOException ignored) {
            // the client went away
        }
    }

    /** "GET /a?b=1|2 HTTP/1.1" -> "GET /a?b=1%7C2 HTTP/1.1". */
    static String legal(String requestLine) {
        int first = requestLine.indexOf(' '), last = requestLine.lastIndexOf(' ');
        if (first < 0 || last <= first) {
            return requestLine;
        }
        StringBuilder target = new StringBuilder();
        for (char ch : requestLine.substring(first + 1, last).toCharArray()) {
            target.append(ch <= ' ' || ch >= 0x7f || "\"<>\\^`{|}".indexOf(ch) >= 0 ? String.format("%%%02X", (int) ch) : String.valueOf(ch));
        }
        return requestLine.substring(0, first + 1) + target + requestLine.substring(last);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(Integer.getInteger("branoto.server.port", 8080));
        System.out.println("backend stand-in listening on " + server.backend.address
                + "  (app setting: -Dbranoto.server=127.0.0.1:" + server.port() + ")");
    }

    /** A request as the handlers see it. */
    static class Call {
        final String path;
        final Map<String, String> query;
        final byte[] body;
        final HttpExchange exchange;
        JsonObject json;
        Backend.Session session;

        Call(String path, Map<String, String> query, byte[] body, HttpExchange exchange) {
            this.path = path;
            this.query = query;
            this.body = body;
            this.exchange = exchange;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The JSON body (an empty object when there is none). */
        JsonObject json() {
            if (json == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                JsonElement e = text.isEmpty() ? null : JsonParser.parseString(text);
                json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return json;
        }

        <T> T as(Class<T> type) {
            return GSON.fromJson(json(), type);
        }
    }

    /** A rule broken: answered as APIResponse with this error code. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code) {
            super("error " + code, null, false, false);
            this.code = code;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Call call = new Call(path, query(ex.getRequestURI().getRawQuery()), readAll(ex.getRequestBody()), ex);
            if (path.startsWith("/_ah/api/")) {
                send(ex, 200, "application/json", GSON.toJson(backend.api(path.substring("/_ah/api/".length()), call)));
            } else {
                Backend.Plain answer = backend.plain(call);
                if (answer == null) {
                    send(ex, 404, "text/plain", "no such path: " + path);
                } else {
                    send(ex, 200, answer.contentType(), answer.body());
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(t));
        } finally {
            ex.close();
        }
    }

    /** Wraps a handler's result (or its Fail) as the APIResponse the client reads. */
    static APIResponse response(int error, String message) {
        APIResponse r = new APIResponse();
        r.setError(error);
        r.setMessage(message);
        return r;
    }

    static void send(HttpExchange ex, int status, String type, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : String.valueOf(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") ? "" : "; charset=UTF-8"));
        ex.getResponseHeaders().set("Connection", "close"); // the relay closes it: a client must not send another request on it
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        in.transferTo(buf);
        return buf.toByteArray();
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }
}
