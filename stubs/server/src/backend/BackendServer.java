// Stands in for the app's back-end (a server that cannot be had here): an HTTP server on 127.0.0.1 with its routing, envelope, sign-in and codes.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Paths are served after their first segment "adapi" or "api" is dropped, so "/adapi/device/list"
 * is "device/list" and "/api/api/account/phone" is "api/account/phone". Answers are
 * {code, msg, data}: code 0 on success, 1 with a message for a refused request, and the HTTP
 * status 401 (not signed in), 403 (bad signature), 404 (nothing there) or 409 (already bound).
 * Usage: BackendServer port [state folder].
 */
public final class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    public final State state;
    private final File folder;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> blobs = new HashMap<>();
    private final Map<String, String> outbox = new HashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();
    private HttpServer http;

    interface Route {
        Object handle(Call call) throws Exception;
    }

    /** A refused request: the HTTP status and the code and message of the envelope. */
    static final class Fail extends RuntimeException {
        final int status;
        final int code;

        Fail(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** An answer outside the envelope (bare JSON, a file). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Raw json(int status, Object value) {
            return new Raw(status, "application/json;charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length == 0) {
            System.err.println("usage: BackendServer port [state folder]");
            System.exit(2);
        }
        start(Integer.parseInt(args[0]), args.length > 1 ? new File(args[1]) : null);
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port); state is kept in folder when it is not null. */
    public static BackendServer start(int port, File folder) throws IOException {
        BackendServer server = new BackendServer(folder);
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        log("listening on http://127.0.0.1:" + server.port() + (folder == null ? "" : ", state in " + folder));
        return server;
    }

    private BackendServer(File folder) throws IOException {
        this.folder = folder;
        File saved = folder == null ? null : new File(folder, "state.json");
        if (saved != null && saved.exists()) {
            state = GSON.fromJson(Files.readString(saved.toPath()), State.class);
        } else {
            state = new State();
            state.seed(this);
        }
        Accounts.register(this);
        Devices.register(this);
        Cloud.register(this);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code sent by SMS or e-mail to a phone number or address. */
    public synchronized String lastCode(String to) {
        return sentCodes.get(address(to));
    }

    /** The last SMS or e-mail text sent to a phone number or address. */
    public synchronized String lastMessage(String to) {
        return outbox.get(address(to));
    }

    void on(String route, Route handler) {
        routes.put(route, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Raw reply;
        try {
            Call call = new Call(exchange);
            synchronized (this) {
                Object result = route(call);
                reply = result instanceof Raw ? (Raw) result : Raw.json(200, envelope(0, "success", result));
                save();
            }
        } catch (Fail fail) {
            reply = Raw.json(fail.status, envelope(fail.code, fail.getMessage(), null));
        } catch (Exception e) {
            reply = Raw.json(400, envelope(400, String.valueOf(e), null));
        }
        log(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.getResponseHeaders().set("X-Reqid", Long.toHexString(RANDOM.nextLong()));
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** Looks the route up by the whole path, then by shorter ones, handing the rest on as the tail ("ai/userConfigDel/7"). */
    private Object route(Call call) throws Exception {
        String key = call.path;
        String tail = "";
        while (true) {
            Route route = routes.get(call.method + " " + key);
            if (route != null) {
                call.tail = tail;
                return route.handle(call);
            }
            int cut = key.lastIndexOf('/');
            if (cut < 0) {
                throw new Fail(404, 404, "no such endpoint: " + call.method + " " + call.path);
            }
            tail = key.substring(cut + 1) + (tail.isEmpty() ? "" : "/" + tail);
            key = key.substring(0, cut);
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "message", code == 401 ? msg : null, "data", data);
    }

    private void save() throws IOException {
        if (folder != null) {
            folder.mkdirs();
            Files.writeString(new File(folder, "state.json").toPath(), GSON.toJson(state));
        }
    }

    // ---- files: kept in memory and, with a state folder, under folder/files

    void putBlob(String key, byte[] data) throws IOException {
        blobs.put(key, data);
        if (folder != null) {
            File file = blobFile(key);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), data);
        }
    }

    byte[] blob(String key) throws IOException {
        byte[] data = blobs.get(key);
        if (data == null && folder != null && blobFile(key).exists()) {
            data = Files.readAllBytes(blobFile(key).toPath());
            blobs.put(key, data);
        }
        return data;
    }

    void dropBlob(String key) {
        blobs.remove(key);
        if (folder != null) {
            blobFile(key).delete();
        }
    }

    private File blobFile(String key) {
        return new File(new File(folder, "files"), URLEncoder.encode(key, StandardCharsets.UTF_8));
    }

    // ---- accounts, codes and messages

    State.Account findAccount(String name) {
        String address = address(name);
        for (State.Account account : state.accounts) {
            if (address.equals(account.phone) || address.equals(account.email)) {
                return account;
            }
        }
        return null;
    }

    State.Account newAccount(String name) {
        State.Account account = new State.Account();
        account.id = state.nextId++;
        if (name != null) {
            if (name.contains("@")) {
                account.email = address(name);
            } else {
                account.phone = address(name);
            }
        }
        state.accounts.add(account);
        return account;
    }

    /** Signs the account in with a new token and answers with what both login shapes read (LoginRes and LoginResult). */
    Map<String, Object> login(State.Account account, String type) {
        String token = random(32, "0123456789abcdef");
        state.tokens.put(token, account.id);
        String name = account.phone != null ? account.phone : account.email;
        return obj("accountId", String.valueOf(account.id), "userId", String.valueOf(account.id), "userName", name,
                "token", token, "expert", "0", "account", name, "openid", account.openid, "type", type);
    }

    /** A code of six characters: type 2 letters, 3 letters and digits, otherwise digits. */
    static String newCode(long type) {
        return random(6, type == 2 ? "ABCDEFGHJKLMNPQRSTUVWXYZ" : type == 3 ? "ABCDEFGHJKLMNPQRSTUVWXYZ23456789" : "0123456789");
    }

    void sendCode(String to, String code) {
        if (to == null || to.isBlank()) {
            throw fail("a phone number or e-mail address is required");
        }
        State.Code pending = new State.Code();
        pending.code = code;
        pending.expires = System.currentTimeMillis() + 5 * 60_000;
        state.codes.put(address(to), pending);
        sentCodes.put(address(to), code);
        send(to, "Your verification code is " + code + ". It is valid for 5 minutes.");
    }

    /** Whether code is the unexpired code last sent to the address; a matching code is used up. */
    boolean takeCode(String to, String code) {
        State.Code pending = to == null ? null : state.codes.get(address(to));
        if (pending == null || code == null || !pending.code.equalsIgnoreCase(code.trim())
                || pending.expires < System.currentTimeMillis()) {
            return false;
        }
        state.codes.remove(address(to));
        return true;
    }

    /** Prints the SMS or e-mail it would send. */
    void send(String to, String text) {
        outbox.put(address(to), text);
        log((to.contains("@") ? "E-mail to " : "SMS to ") + address(to) + ": " + text);
    }

    static String address(String to) {
        to = to == null ? "" : to.trim();
        return to.contains("@") ? to.toLowerCase() : to.replaceAll("[^0-9]", "");
    }

    // ---- signatures

    /** HMAC-SHA256 over the sorted key=value pairs of the app's signed fields, with the secret of its appId. */
    void checkHmac(JsonObject request, String... signed) throws Exception {
        Map<String, String> params = new TreeMap<>();
        List<String> keys = new ArrayList<>(Arrays.asList("appId", "timeStamp", "timeZone", "terminalType"));
        keys.addAll(Arrays.asList(signed));
        for (String key : keys) {
            if (str(request, key) != null) {
                params.put(key, str(request, key));
            }
        }
        StringBuilder text = new StringBuilder();
        params.forEach((key, value) -> text.append(text.length() == 0 ? "" : "&").append(key).append('=').append(value));
        String secret = state.signSecrets.get(params.get("appId"));
        if (secret == null || !hex(hmac("HmacSHA256", secret, text.toString())).equals(str(request, "sign"))) {
            throw new Fail(403, 403, "invalid signature");
        }
    }

    static byte[] hmac(String algorithm, String secret, String text) throws Exception {
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), algorithm));
        return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    static byte[] digest(String algorithm, byte[] data) throws Exception {
        return MessageDigest.getInstance(algorithm).digest(data);
    }

    static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    // ---- small helpers

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static Fail fail(String message) {
        return new Fail(200, 1, message);
    }

    static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static boolean blank(String text) {
        return text == null || text.isBlank();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String random(int length, String alphabet) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return text.toString();
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    /** One request: its route path, query, headers, body and the signed-in account. */
    final class Call {
        final String method;
        final String path;
        final String base;
        final HttpExchange exchange;
        final byte[] body;
        final Map<String, String> query;
        String tail = "";

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").replaceFirst("^(adapi|api)(/|$)", "");
            String host = exchange.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + port());
            body = exchange.getRequestBody().readAllBytes();
            query = pairs(exchange.getRequestURI().getRawQuery());
        }

        String q(String name) {
            return query.get(name);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8);
            return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }

        /** The fields of a form-encoded body. */
        Map<String, String> form() {
            return pairs(new String(body, StandardCharsets.UTF_8));
        }

        List<Multipart.Part> parts() {
            return Multipart.parse(header("Content-Type"), body);
        }

        String token() {
            return header("authorization");
        }

        State.Account accountOrNull() {
            Long id = token() == null ? null : state.tokens.get(token());
            for (State.Account account : state.accounts) {
                if (id != null && account.id == id) {
                    return account;
                }
            }
            return null;
        }

        State.Account account() {
            State.Account account = accountOrNull();
            if (account == null) {
                throw new Fail(401, 401, "please sign in");
            }
            return account;
        }

        private Map<String, String> pairs(String text) {
            Map<String, String> pairs = new HashMap<>();
            for (String pair : text == null || text.isEmpty() ? new String[0] : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                pairs.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            return pairs;
        }
    }
}
