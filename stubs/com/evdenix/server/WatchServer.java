/*
 * Stand-in for the app's own server, which cannot be had here: a small HTTP server on this machine
 * (JDK com.sun.net.httpserver + Gson) that keeps everything in memory. It serves only the endpoints
 * that the app's jobs call, keeps what the app posts and answers from that. Success is
 * ResponseUtil.NORMAL, the code the app checks for.
 */
package com.evdenix.server;

import com.google.gson.Gson;
import com.lk.baselibrary.utils.ResponseUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class WatchServer {

    /** The port that the app's base_url setting names. */
    public static final int PORT = 18080;
    private static WatchServer running;

    public interface Handler {
        /** Returns the answer, written as JSON. */
        Object handle(Request request);
    }

    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> pathParams = new HashMap<>();
        public byte[] body = new byte[0];

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            String value = params.get(name);
            return value != null ? value : pathParams.get(name);
        }
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Gson gson = new Gson();
    public final Store store = new Store();
    /** Every request, "METHOD path", in order: what the app asked of the server. */
    public final List<String> log = new ArrayList<>();
    /** While true the server cannot be reached, as when the phone is offline: each request's connection is closed unanswered. */
    public volatile boolean offline;
    /** The request ("METHOD path") whose answers wait until release(), as a slow server's would; null: none. */
    private String held;

    private WatchServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        Endpoints.registerAll(this);
        http.start();
    }

    /** Starts the server once in this process; later calls return the running one with its data cleared, reachable. */
    public static synchronized WatchServer start() {
        try {
            if (running == null) {
                running = new WatchServer(PORT);
            }
        } catch (IOException e) {
            throw new IllegalStateException("the server stand-in cannot listen on " + PORT, e);
        }
        running.store.clear();
        running.log.clear();
        running.offline = false;
        running.release();
        return running;
    }

    /** From now on the answers to the given request ("METHOD path") wait until release(). */
    public void hold(String request) {
        synchronized (store) {
            held = request;
        }
    }

    /** Sends the held answers; later requests are answered at once. */
    public void release() {
        synchronized (store) {
            held = null;
            store.notifyAll();
        }
    }

    /** Adds an endpoint; a path part in braces ({imei}) matches any one part and is read with param(). */
    public void route(String method, String pattern, Handler handler) {
        routes.put(method + " " + pattern, handler);
    }

    public static Map<String, Object> answer(int code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    public static Map<String, Object> ok() {
        return answer(ResponseUtil.NORMAL, "success");
    }

    private void serve(HttpExchange exchange) throws IOException {
        if (offline) {
            exchange.close();
            return;
        }
        String path = exchange.getRequestURI().getPath().substring(1);
        Request request = new Request(exchange.getRequestMethod(), path);
        parse(exchange.getRequestURI().getRawQuery(), request.params);
        request.body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(request.body, StandardCharsets.UTF_8), request.params);
        }
        synchronized (log) {
            log.add(request.method + " " + path);
        }
        Object answer;
        int status = 200;
        Handler handler = find(request);
        if (handler == null) {
            status = 404;
            answer = answer(404, "no such endpoint: " + request.method + " " + path);
        } else {
            synchronized (store) {
                while ((request.method + " " + path).equals(held)) {
                    try {
                        store.wait();
                    } catch (InterruptedException e) {
                        throw new IOException(e);
                    }
                }
                answer = handler.handle(request);
            }
        }
        byte[] out;
        if (answer instanceof byte[]) {
            out = (byte[]) answer;
        } else {
            out = (answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type",
                    answer instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Handler find(Request request) {
        String[] parts = request.path.split("/");
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            String[] key = route.getKey().split(" ", 2);
            String[] pattern = key[1].split("/");
            if (!key[0].equals(request.method) || pattern.length != parts.length) {
                continue;
            }
            Map<String, String> found = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                if (pattern[i].startsWith("{")) {
                    found.put(pattern[i].substring(1, pattern[i].length() - 1), decode(parts[i]));
                } else {
                    match = pattern[i].equals(parts[i]);
                }
            }
            if (match) {
                request.pathParams.putAll(found);
                return route.getValue();
            }
        }
        return null;
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
