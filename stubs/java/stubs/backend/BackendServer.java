/*
 * Stand-in for the app's REST backend (the real one can't be had): a small HTTP server on localhost with
 * its state in memory. It serves only the calls the start and login screens make, on the paths and JSON
 * that the app's Retrofit interfaces declare, under /api/:
 *   POST v2/auth/login      email + password; a second step with the two-factor code for accounts that have one
 *   POST v1/auth/reset      records a password-reset mail for a known address
 *   POST v1/logout          ends the bearer token's session
 *   GET  v2/profile                          account details of the bearer token's user
 *   GET  v1/auth/user/me                     that user with the settings the app stores (privacy, balance, capabilities)
 * Mails (reset links, two-factor codes) are kept in an outbox instead of being sent.
 * Each screen part's calls are answered by a file of its own (an Endpoints in parts), with its seed data.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import stubs.socket.SocketServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class BackendServer {

    /** One account: the two-factor method is null when the account has none. */
    public static final class Account {
        public final String email, password, uid, name;
        public final String twoFaMethod;

        Account(String email, String password, String name, String twoFaMethod) {
            this.email = email;
            this.password = password;
            this.name = name;
            this.twoFaMethod = twoFaMethod;
            this.uid = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString();
        }
    }

    /**
     * A part's endpoints, each in a file of its own: reply answers a path it serves with {status, json},
     * or null for paths it doesn't serve. email is the bearer token's user (null when signed out).
     */
    public interface Endpoints {
        Object[] reply(BackendServer server, String path, JsonObject body, String email);
    }

    /** The parts' endpoints, one line a part; each keeps its own state and seed data. */
    public final List<Endpoints> parts = new ArrayList<>(List.of(
            new StoriesEndpoints(),
            new MessagesEndpoints(),
            new SettingsEndpoints(),
            new FansEndpoints(),
            new NotificationsEndpoints(),
            // Before the timeline: it answers the delete of its own items and leaves other posts to it.
            new StoresEndpoints(),
            new TimelineEndpoints(),
            new CalendarEndpoints(),
            new ReleaseFormsEndpoints(),
            new MediaCloudEndpoints(),
            new DiscountsEndpoints(),
            new StoreSettingsEndpoints(),
            new ImageStoreEndpoints(),
            new LiveEndpoints(),
            new StartEndpoints(),
            new UserStatisticsEndpoints(),
            new MessageAutomationsEndpoints(),
            new CreatePostEndpoints(),
            new ConversationEndpoints(),
            new ProfileEndpoints(),
            new MassMessageEndpoints()));

    static final Gson GSON = new Gson();
    /**
     * Two-factor codes come from a fixed sequence, so a stand-in started afresh sends the same codes in
     * the same order: the code one run of the start printed signs in on the next (build/start --code).
     */
    private final Random random = new Random(2024);
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> sessions = new LinkedHashMap<>();
    /** Pending second steps: challenge key to {email, code}. */
    private final Map<String, String[]> challenges = new LinkedHashMap<>();
    public final List<String> outbox = new ArrayList<>();
    private HttpServer server;
    /** The media storage (S3) stand-in, on the same origin. */
    public final MediaStorageEndpoints media = new MediaStorageEndpoints();
    /** The backend's services that are down for maintenance (v2/system-status); none unless one is stopped. */
    public final java.util.Set<String> stoppedServices = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** The accounts' capabilities in GET me (camjam, releaseForms, highlights, ngs); none unless one is set. */
    public final JsonObject capabilities = new JsonObject();

    public synchronized BackendServer addAccount(String email, String password, String name, String twoFaMethod) {
        accounts.put(email.toLowerCase(Locale.ROOT), new Account(email, password, name, twoFaMethod));
        return this;
    }

    /** Starts on a free port of the loopback address. */
    public BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/", this::handle);
        server.createContext("/" + MediaStorageEndpoints.BUCKET + "/", media::handle);
        server.start();
        return this;
    }

    /** The base URL the app's Retrofit clients take, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** The socket stand-in the parts push their events through (build/start and tests set it; null: no pushes). */
    public SocketServer socket;

    /** Sends a socket event to every client of the account signed in as email. */
    synchronized void push(String email, String event, JsonObject payload) {
        if (socket == null) return;
        for (Map.Entry<String, String> session : sessions.entrySet()) {
            if (session.getValue().equals(email)) socket.emitTo(session.getKey(), event, payload.toString());
        }
    }

    /** As push, the payload as the JSON object that the app's "notifications" listener takes. */
    synchronized void pushObject(String email, String event, JsonObject payload) {
        if (socket == null) return;
        for (Map.Entry<String, String> session : sessions.entrySet()) {
            try {
                if (session.getValue().equals(email)) socket.emitTo(session.getKey(), event, new org.json.JSONObject(payload.toString()));
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public synchronized boolean isSignedIn(String token) {
        return sessions.containsKey(token);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        JsonObject body = new JsonObject();
        if ("POST".equals(ex.getRequestMethod())) {
            byte[] raw = ex.getRequestBody().readAllBytes();
            try {
                JsonObject parsed = GSON.fromJson(new String(raw, StandardCharsets.UTF_8), JsonObject.class);
                if (parsed != null) body = parsed;
            } catch (RuntimeException notJson) {
                // A form or other non-JSON body is answered like a request without fields.
            }
            // A multipart body (an uploaded file) is known by its content: the same file sent again
            // gives the same content_digest (its parts without the request's own boundary); content_length is its size.
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/") && type.contains("boundary=")) {
                String parts = new String(raw, StandardCharsets.ISO_8859_1).replace(type.substring(type.indexOf("boundary=") + 9), "");
                body.addProperty("content_digest", java.util.UUID.nameUUIDFromBytes(parts.getBytes(StandardCharsets.ISO_8859_1)).toString());
                body.addProperty("content_length", raw.length);
            }
        }
        // A GET's query parameters reach the parts as the fields of its body.
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String name = java.net.URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                if (!body.has(name)) body.addProperty(name, eq < 0 ? "" : java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        Object[] reply;
        synchronized (this) {
            switch (path) {
                case "v2/auth/login": reply = login(body); break;
                case "v1/auth/reset": reply = reset(body); break;
                case "v1/logout": reply = logout(token); break;
                case "v2/profile": reply = profile(token); break;
                case "v1/auth/user/me": reply = me(token); break;
                default: reply = partReply(path, body, token);
            }
        }
        // A part may answer with a file's bytes (and its content type) instead of JSON.
        boolean file = reply[1] instanceof byte[];
        byte[] out = file ? (byte[]) reply[1] : GSON.toJson(reply[1]).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", file ? (String) reply[2] : "application/json");
        ex.sendResponseHeaders((Integer) reply[0], out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object[] partReply(String path, JsonObject body, String token) {
        String email = token == null ? null : sessions.get(token);
        for (Endpoints part : parts) {
            Object[] reply = part.reply(this, path, body, email);
            if (reply != null) return reply;
        }
        return error(404, "Not found: " + path);
    }

    /** The account of a signed-in user's e-mail. */
    public synchronized Account accountOf(String email) {
        return accounts.get(email.toLowerCase(Locale.ROOT));
    }

    private Object[] login(JsonObject body) {
        String email = text(body, "username");
        Account account = email == null ? null : accounts.get(email.toLowerCase(Locale.ROOT));
        if (account == null || !account.password.equals(text(body, "password"))) {
            return error(401, "These credentials do not match our records.");
        }
        if (account.twoFaMethod != null) {
            String key = text(body, "key");
            String code = text(body, "code");
            String[] pending = key == null ? null : challenges.get(key);
            if (pending == null || !pending[0].equals(account.email)) {
                // First step: a challenge with a fresh code, sent to the account's outbox.
                key = UUID.randomUUID().toString();
                String fresh = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
                challenges.put(key, new String[] {account.email, fresh});
                outbox.add(account.email + ": your " + account.twoFaMethod + " code is " + fresh);
                JsonObject challenge = new JsonObject();
                challenge.addProperty("default", account.twoFaMethod);
                challenge.addProperty("hasEmail", "EMAIL".equals(account.twoFaMethod));
                challenge.addProperty("hasSMS", "SMS".equals(account.twoFaMethod));
                challenge.addProperty("hasTotp", "TOTP".equals(account.twoFaMethod));
                challenge.addProperty("email", account.email);
                challenge.addProperty("key", key);
                Object[] reply = error(403, "Two-factor authentication is required.");
                ((JsonObject) reply[1]).addProperty("two_fa_required", true);
                ((JsonObject) reply[1]).add("challenge", challenge);
                return reply;
            }
            if (!pending[1].equals(code)) {
                Object[] reply = error(422, "The code is not valid.");
                ((JsonObject) reply[1]).addProperty("invalid_code", true);
                return reply;
            }
            challenges.remove(key);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account.email);
        JsonObject user = user(account);
        if (socket != null) socket.liveRooms.signedIn(token, user);
        JsonObject response = new JsonObject();
        response.addProperty("loggedIn", true);
        response.addProperty("token", token);
        response.addProperty("confirmed", 1);
        response.addProperty("stringMessage", "");
        response.add("user", user);
        return ok(response);
    }

    private Object[] reset(JsonObject body) {
        String email = text(body, "email");
        Account account = email == null ? null : accounts.get(email.toLowerCase(Locale.ROOT));
        if (account == null) {
            return error(422, "We can't find a user with that email address.");
        }
        outbox.add(account.email + ": password reset link /reset/" + UUID.randomUUID());
        return ok(true);
    }

    private Object[] logout(String token) {
        if (token == null || sessions.remove(token) == null) {
            return error(401, "Unauthenticated.");
        }
        return ok(true);
    }

    /**
     * GET me: the signed-in user with the settings the app stores from it (the user settings tab saves
     * them): privacy rules, balance, stores, upload (adt) settings, capabilities and live interaction.
     */
    private Object[] me(String token) {
        String email = token == null ? null : sessions.get(token);
        if (email == null) {
            return error(401, "Unauthenticated.");
        }
        JsonObject settings = new JsonObject();
        settings.add("user", user(accounts.get(email.toLowerCase(Locale.ROOT))));
        settings.add("privacy_rules", new JsonArray());
        settings.add("balance", UserStatisticsEndpoints.balance());
        ProfileEndpoints.addPrices(email, settings.getAsJsonObject("balance"));
        settings.addProperty("accept_subscriptions", true);
        settings.add("videos_store", new JsonObject());
        settings.add("audios_store", new JsonObject());
        settings.add("adt", MediaStorageEndpoints.settings());
        settings.add("counters", new JsonObject());
        settings.add("capabilities", capabilities.deepCopy());
        settings.add("live_interaction", new JsonObject());
        // The creator ranks in the top 5 %; whether the menu shows that badge is a display setting.
        settings.addProperty("show_top_percent", false);
        settings.addProperty("top_percent", 5);
        return ok(settings);
    }

    /** The profile answer is not wrapped in "response": its details and counters stand at the top. */
    private Object[] profile(String token) {
        String email = token == null ? null : sessions.get(token);
        if (email == null) {
            return error(401, "Unauthenticated.");
        }
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("httpCode", 200);
        JsonObject details = user(accounts.get(email.toLowerCase(Locale.ROOT)));
        ProfileEndpoints.addDetails(email, details);
        json.add("details", details);
        json.addProperty("followers", 0);
        json.addProperty("total_friends", 0);
        json.addProperty("total_subscribers", 0);
        return new Object[] {200, json};
    }

    static JsonObject user(Account account) {
        JsonObject user = new JsonObject();
        user.addProperty("uid", account.uid);
        user.addProperty("name", account.name);
        user.addProperty("slug", account.name.toLowerCase(Locale.ROOT).replace(' ', '-'));
        user.addProperty("user_type", "creator");
        return user;
    }

    static Object[] ok(Object response) {
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("httpCode", 200);
        json.add("response", GSON.toJsonTree(response));
        return new Object[] {200, json};
    }

    static Object[] error(int status, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("success", false);
        json.addProperty("httpCode", status);
        json.addProperty("message", message);
        return new Object[] {status, json};
    }

    static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }
}
