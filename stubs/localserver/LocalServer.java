// Stand-in for the app's backend (its hosts don't exist here): part of the local server, see LocalServer.
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend (its hosts don't exist here): a plain HTTP server on this machine
 * that keeps its state in memory, seeded from stubs/localserver/seed.json, and answers the
 * endpoints the app calls from that state and the request. Envelope {code, message, data}; 200 is
 * success. SMS codes and image check codes are made per request and printed on the console (the
 * SMS gateway's stand-in). The app reaches it through the system property "ihr.server".
 * Run alone: java -cp target/classes:&lt;libs&gt; localserver.LocalServer [port]
 */
public class LocalServer {
    public static final String SEED = "stubs/localserver/seed.json";

    interface Route {
        Object handle(Call call) throws Fail;
    }

    /** An answer other than success: code, message and optional data, as the app reads them. */
    static class Fail extends Exception {
        final int code;
        final Object data;

        Fail(int code, String message) {
            this(code, message, null);
        }

        Fail(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    /** A success whose envelope message the app shows. */
    static class Said {
        final String message;
        final Object data;

        Said(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    /** A body that is not the JSON envelope (images, files). */
    static class Raw {
        final byte[] bytes;
        final String type;
        final Map<String, String> headers = new HashMap<>();

        Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    /** One request: its path, the parameters of query, form and JSON body, and the caller. */
    class Call {
        final String path;
        final JSONObject params = new JSONObject();
        final HttpExchange exchange;
        final byte[] body;
        JSONObject account;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            // The raw text: java.net.URI would read "//passport/..." as a host.
            this.path = exchange.getRequestURI().toString().replaceAll("[?#].*", "").replaceAll("/+", "/");
            parseForm(exchange.getRequestURI().getRawQuery());
            body = readAll(exchange.getRequestBody());
            String text = new String(body, StandardCharsets.UTF_8).trim();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (text.startsWith("{") && type.contains("json")) {
                params.putAll(JSON.parseObject(text));
            } else if (!text.isEmpty() && type.contains("form") && !type.contains("multipart")) {
                parseForm(text);
            }
            String token = header("at");
            if (token == null || token.isEmpty()) {
                token = params.getString("access_token");
            }
            String userId = token == null ? null : accessTokens.get(token);
            account = userId == null ? null : accounts.get(userId);
        }

        private void parseForm(String query) throws IOException {
            if (query == null) return;
            for (String pair : query.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String param(String name) {
            String value = params.getString(name);
            return value == null ? "" : value.trim();
        }

        /** The caller's account; a request without a valid token must log in again. */
        JSONObject user() throws Fail {
            if (account == null) throw new Fail(10001, "登录已失效，请重新登录");
            return account;
        }
    }

    private final HttpServer http;
    /** The server's data, seeded from the data file; tests may change it. */
    public final JSONObject seed = new JSONObject();
    final Map<String, Route> routes = new ConcurrentHashMap<>();
    public final Map<String, JSONObject> accounts = new ConcurrentHashMap<>();
    final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, String> checkCodes = new ConcurrentHashMap<>();
    final Map<String, Integer> loginFailures = new ConcurrentHashMap<>();
    /** Files uploaded by the app, by the path they are served under. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    volatile String lastCheckCode;
    private final SecureRandom random = new SecureRandom();

    private LocalServer(int port) throws IOException {
        reset();
        Passport.register(this);
        Home.register(this);
        Company.register(this);
        Im.register(this);
        Tracker.register(this);
        User.register(this);
        Coins.register(this);
        Positions.register(this);
        Resumes.register(this);
        Search.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        http.start();
    }

    /** Back to the data file's state: what requests changed and every token and code are gone. */
    public synchronized void reset() throws IOException {
        seed.clear();
        seed.putAll(JSON.parseObject(new String(Files.readAllBytes(new File(SEED).toPath()), StandardCharsets.UTF_8)));
        accounts.clear();
        accessTokens.clear();
        refreshTokens.clear();
        smsCodes.clear();
        checkCodes.clear();
        loginFailures.clear();
        files.clear();
        for (Object o : seed.getJSONArray("accounts")) {
            JSONObject account = (JSONObject) o;
            accounts.put(account.getString("userId"), account);
        }
    }

    /** Starts a server on the port (0: a free one). */
    public static LocalServer start(int port) throws IOException {
        return new LocalServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to the mobile for the type ("40" register, "50" password). */
    public String smsCode(String type, String mobile) {
        return smsCodes.get(type + ":" + mobile);
    }

    /** The code drawn on the last check-code image. */
    public String lastCheckCode() {
        return lastCheckCode;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Call call = new Call(exchange);
            Route route = routes.get(call.path);
            Object result;
            JSONObject envelope = new JSONObject(true);
            if (route == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            try {
                result = route.handle(call);
                if (result instanceof Raw) {
                    Raw raw = (Raw) result;
                    raw.headers.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
                    exchange.getResponseHeaders().add("Content-Type", raw.type);
                    send(exchange, raw.bytes);
                    return;
                }
                envelope.put("code", 200);
                envelope.put("message", result instanceof Said ? ((Said) result).message : "success");
                envelope.put("data", result instanceof Said ? ((Said) result).data : result);
            } catch (Fail fail) {
                envelope.put("code", fail.code);
                envelope.put("message", fail.getMessage());
                envelope.put("data", fail.data);
            }
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            send(exchange, JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A code of the given length from the digits (or letters and digits). */
    String randomCode(int length, boolean digitsOnly) {
        String chars = digitsOnly ? "0123456789" : "ABCDEFGHJKLMNPQRSTUVWXY3456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(chars.charAt(random.nextInt(chars.length())));
        }
        return code.toString();
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A PNG image with the code drawn on it. */
    static byte[] drawCode(String code) {
        BufferedImage image = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEEF3FB));
        g.fillRect(0, 0, 120, 44);
        g.setColor(new Color(0x2F7CF6));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
        g.drawString(code, 18, 32);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    JSONArray seedArray(String name) {
        JSONArray array = seed.getJSONArray(name);
        return array == null ? new JSONArray() : array;
    }

    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        LocalServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("local server at " + server.url());
    }
}
