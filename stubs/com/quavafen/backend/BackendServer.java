package com.quavafen.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend: a small HTTP server on 127.0.0.1 answering the GET requests the app's
 * network layer makes. Hot-search words, home labels and the red-packet popup type come from
 * backend-data.json next to this class; VIP deadlines and rewards received are kept in memory per user id.
 * Run: java com.quavafen.backend.BackendServer [port] (default 8787).
 */
public final class BackendServer {

    private final HttpServer server;
    private final JSONObject data;
    // userId -> 会员到期日
    private final Map<String, LocalDate> deadlines = new HashMap<>();
    // userId -> 已领取的单倍奖励中还没翻倍的次数
    private final Map<String, Integer> undoubled = new HashMap<>();

    private BackendServer(HttpServer server, JSONObject data) {
        this.server = server;
        this.data = data;
    }

    public static BackendServer start(int port) throws IOException {
        return start(port, "backend-data.json");
    }

    /** Same server answering from another data file on the classpath, next to this class (a test ships one). */
    public static BackendServer start(int port, String dataFile) throws IOException {
        JSONObject data;
        try (InputStream in = BackendServer.class.getResourceAsStream(dataFile)) {
            if (in == null) {
                throw new IOException(dataFile + " not on the classpath");
            }
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backend = new BackendServer(http, data);
        http.createContext("/", backend::handle);
        http.start();
        return backend;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        BackendServer backend = start(port);
        System.out.println("Backend stand-in on http://127.0.0.1:" + backend.getPort());
        // HttpServer 的线程不是守护线程，进程一直运行
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String userId = query.getOrDefault("userId", "");
            switch (exchange.getRequestURI().getPath()) {
                case "/api/search/hot":
                    send(exchange, 200, JSON.toJSONString(data.getJSONArray("hotSearch")));
                    break;
                case "/api/home/labels":
                    Object labels = data.getJSONObject("homeLabels").get(query.getOrDefault("page", ""));
                    send(exchange, 200, JSON.toJSONString(
                            Collections.singletonMap("labels", labels == null ? Collections.emptyList() : labels)));
                    break;
                case "/api/vip/info":
                    LocalDate deadline = deadline(userId);
                    // 没有会员时字段为 null
                    JSONObject info = new JSONObject();
                    info.put("commodityDeadline", deadline == null ? null : deadline.toString());
                    send(exchange, 200, JSON.toJSONString(info, SerializerFeature.WriteMapNullValue));
                    break;
                case "/api/vip/reward":
                    send(exchange, 200, JSON.toJSONString(Collections.singletonMap("success", reward(userId, false))));
                    break;
                case "/api/vip/reward/double":
                    send(exchange, 200, JSON.toJSONString(Collections.singletonMap("success", reward(userId, true))));
                    break;
                case "/api/redpacket/info":
                    send(exchange, 200, JSON.toJSONString(data.getJSONObject("redPacket")));
                    break;
                default:
                    send(exchange, 404, "{}");
            }
        } finally {
            exchange.close();
        }
    }

    private synchronized LocalDate deadline(String userId) {
        return deadlines.get(userId);
    }

    // 单倍加1天；双倍再加2天，只能在一次还没翻倍的单倍奖励之后
    private synchronized boolean reward(String userId, boolean doubled) {
        int pending = undoubled.getOrDefault(userId, 0);
        if (doubled && pending == 0) {
            return false;
        }
        undoubled.put(userId, doubled ? pending - 1 : pending + 1);
        LocalDate today = LocalDate.now();
        LocalDate current = deadlines.get(userId);
        LocalDate from = current == null || current.isBefore(today) ? today : current;
        deadlines.put(userId, from.plusDays(doubled ? 2 : 1));
        return true;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
