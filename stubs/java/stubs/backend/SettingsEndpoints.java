/*
 * Stand-in for the backend's settings calls, on the paths and JSON of the app's Retrofit
 * interface UserSettingsApi, state in memory per signed-in creator:
 *   GET  v2/settings/privacy, POST (a change)   privacy switches; a POST sets the fields it sends
 *   GET  v2/settings/privacy/watermark, POST    photo and video watermarks
 *   GET  v2/settings/display, POST (a change)   whether the menu shows the top-percent badge
 *   GET  v2/settings/privacy/blocked-countries  allowed and blocked countries; a POST action blocks or unblocks one
 *   GET/POST v2/settings/messages              the messages settings (tips, gross amount, pop-up); a POST changes one (target, value)
 *   GET  v2/settings/account                    the account's e-mail and recovery e-mail with their confirmation
 *   POST v2/settings/account/email, .../recovery-email   a new address, confirmed by the account password
 *   POST v2/settings/account/password           a new password, given the old one and its confirmation
 *   POST v2/settings/security/2fa                the two-factor methods set up and the default one
 *   POST v2/settings/security/2fa/{email,sms,totp}/initialize, .../verify, .../{method}/remove, .../set-default
 *        set-up of a method: a code (to the outbox for e-mail and SMS, from the secret key for TOTP), its check
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

final class SettingsEndpoints implements BackendServer.Endpoints {

    private static final String[] PRIVACY = {"sensitive_content", "user_mention", "hide_followers_total",
            "allow_friend_requests", "allow_creators_social_interaction", "allow_social_comment_paying_only"};
    private static final String[][] COUNTRIES = {{"US", "United States"}, {"CA", "Canada"}, {"DE", "Germany"}, {"FR", "France"}};

    /** Per creator e-mail: privacy and watermark switches, blocked country codes, recovery address, changed password. */
    private final Map<String, JsonObject> privacy = new LinkedHashMap<>();
    private final Map<String, JsonObject> watermark = new LinkedHashMap<>();
    private final Map<String, JsonObject> display = new LinkedHashMap<>();
    private final Map<String, JsonObject> messages = new LinkedHashMap<>();
    private final Map<String, Set<String>> blocked = new LinkedHashMap<>();
    private final Map<String, String> email = new LinkedHashMap<>();
    private final Map<String, String> recovery = new LinkedHashMap<>();
    private final Map<String, String> password = new LinkedHashMap<>();
    /** Per creator: the two-factor methods set up, in order, the first being the default; codes waiting for a check. */
    private final Map<String, Set<String>> twoFa = new LinkedHashMap<>();
    private final Map<String, String> pendingCodes = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    @Override
    public Object[] reply(BackendServer server, String path, JsonObject body, String user) {
        if (!path.startsWith("v2/settings/")) return null;
        if (user == null) return BackendServer.error(401, "Unauthenticated.");
        if (path.startsWith("v2/settings/security/2fa")) return twoFa(server, path, body, user);
        switch (path) {
            case "v2/settings/account": {
                // The account's address (a changed one waits for its confirmation) and the recovery address.
                JsonObject mail = new JsonObject();
                mail.addProperty("value", email.getOrDefault(user, user));
                mail.addProperty("confirmed", !email.containsKey(user));
                JsonObject recoveryMail = new JsonObject();
                recoveryMail.addProperty("value", recovery.get(user));
                recoveryMail.addProperty("confirmed", false);
                JsonObject response = new JsonObject();
                response.add("email", mail);
                response.add("recovery_email", recoveryMail);
                return answer("response", response);
            }
            case "v2/settings/messages": {
                JsonObject settings = messages.computeIfAbsent(user, u -> {
                    JsonObject fresh = new JsonObject();
                    fresh.addProperty("messages_tips", true);
                    fresh.addProperty("messages_tips_show_gross", false);
                    fresh.addProperty("messages_popup_notification", true);
                    return fresh;
                });
                // A change names its setting (target) and the new value.
                String target = BackendServer.text(body, "target");
                if (target != null) {
                    if (!settings.has(target)) return BackendServer.error(422, "The selected target is invalid.");
                    settings.addProperty(target, body.get("value").getAsBoolean());
                }
                return answer("settings", settings);
            }
            case "v2/settings/privacy": {
                JsonObject data = privacy.computeIfAbsent(user, u -> {
                    JsonObject fresh = new JsonObject();
                    for (String name : PRIVACY) fresh.addProperty(name, !name.startsWith("hide"));
                    return fresh;
                });
                for (String name : PRIVACY) {
                    if (body.has(name) && !body.get(name).isJsonNull()) data.addProperty(name, body.get(name).getAsBoolean());
                }
                return answer("data", data);
            }
            case "v2/settings/display": {
                JsonObject data = display.computeIfAbsent(user, u -> {
                    JsonObject fresh = new JsonObject();
                    fresh.addProperty("show_menu_top_percent", false);
                    return fresh;
                });
                if (body != null && body.has("show_menu_top_percent") && !body.get("show_menu_top_percent").isJsonNull()) {
                    data.addProperty("show_menu_top_percent", body.get("show_menu_top_percent").getAsBoolean());
                }
                return answer("displaySettings", data);
            }
            case "v2/settings/privacy/watermark": {
                JsonObject data = watermark.computeIfAbsent(user, u -> {
                    JsonObject fresh = new JsonObject();
                    fresh.addProperty("watermark_photos", true);
                    fresh.addProperty("watermark_videos", false);
                    return fresh;
                });
                for (String name : new String[] {"watermark_photos", "watermark_videos"}) {
                    if (body.has(name)) data.addProperty(name, body.get(name).getAsBoolean());
                }
                return answer("data", data);
            }
            case "v2/settings/privacy/blocked-countries": {
                Set<String> codes = blocked.computeIfAbsent(user, u -> new LinkedHashSet<>(Set.of("FR")));
                String code = BackendServer.text(body, "entity");
                if (code != null) {
                    // The app sends "add" to block a country and "delete" to unblock it (RegionActionType).
                    String action = BackendServer.text(body, "action");
                    if ("add".equals(action) || "block".equals(action)) codes.add(code); else codes.remove(code);
                }
                JsonArray allowed = new JsonArray();
                JsonArray blockedList = new JsonArray();
                for (String[] country : COUNTRIES) {
                    JsonObject item = new JsonObject();
                    item.addProperty("code", country[0]);
                    item.addProperty("name", country[1]);
                    item.add("states", new JsonArray());
                    allowed.add(item);
                    if (codes.contains(country[0])) blockedList.add(item);
                }
                JsonObject json = new JsonObject();
                json.addProperty("success", true);
                json.add("allowed_entities", allowed);
                json.add("blocked_entities", blockedList);
                return new Object[] {200, json};
            }
            case "v2/settings/account/email":
            case "v2/settings/account/recovery-email": {
                String address = BackendServer.text(body, "email");
                if (address == null || address.isEmpty()) return BackendServer.error(422, "The email field is required.");
                if (!address.contains("@")) return BackendServer.error(422, "The email must be a valid email address.");
                if (!passwordOf(server, user).equals(BackendServer.text(body, "password"))) {
                    return BackendServer.error(422, "The password is incorrect.");
                }
                (path.endsWith("recovery-email") ? recovery : email).put(user, address);
                JsonObject settings = new JsonObject();
                settings.addProperty("value", address);
                settings.addProperty("confirmed", false);
                JsonObject response = new JsonObject();
                response.add("email", settings);
                return answer("response", response);
            }
            case "v2/settings/account/password": {
                String next = BackendServer.text(body, "password");
                if (!passwordOf(server, user).equals(BackendServer.text(body, "old_password"))) {
                    return BackendServer.error(422, "The current password is incorrect.");
                }
                if (next == null || next.length() < 8) return BackendServer.error(422, "The password must be at least 8 characters.");
                if (!next.equals(BackendServer.text(body, "password_confirmation"))) {
                    return BackendServer.error(422, "The password confirmation does not match.");
                }
                password.put(user, next);
                JsonObject json = new JsonObject();
                json.addProperty("success", true);
                json.addProperty("message", "Your password has been changed.");
                return new Object[] {200, json};
            }
            default:
                return null;
        }
    }

    private Object[] twoFa(BackendServer server, String path, JsonObject body, String user) {
        Set<String> methods = twoFa.computeIfAbsent(user, u -> new LinkedHashSet<>());
        String[] parts = path.split("/");
        String method = parts.length > 4 ? parts[4].toUpperCase(Locale.ROOT) : null;
        String step = parts.length > 5 ? parts[5] : null;
        if (method == null) {
            JsonObject config = new JsonObject();
            config.addProperty("default", methods.isEmpty() ? null : methods.iterator().next());
            config.addProperty("hasEmail", methods.contains("EMAIL"));
            config.addProperty("hasSMS", methods.contains("SMS"));
            config.addProperty("hasTotp", methods.contains("TOTP"));
            config.addProperty("email", user);
            JsonObject json = new JsonObject();
            json.addProperty("success", true);
            json.addProperty("httpCode", 200);
            json.add("smsExcludedCountries", new JsonArray());
            json.add("config", config);
            return new Object[] {200, json};
        }
        if ("SET-DEFAULT".equals(method)) {
            String chosen = BackendServer.text(body, "method");
            chosen = chosen == null ? null : chosen.toUpperCase(Locale.ROOT);
            if (chosen == null || !methods.remove(chosen)) return BackendServer.error(422, "This method is not set up.");
            Set<String> reordered = new LinkedHashSet<>();
            reordered.add(chosen);
            reordered.addAll(methods);
            twoFa.put(user, reordered);
            return defaultMethod(chosen);
        }
        String key = user + "/" + method;
        switch (step == null ? "" : step) {
            case "initialize": {
                String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
                JsonObject json = new JsonObject();
                json.addProperty("success", true);
                json.addProperty("httpCode", 200);
                if ("SMS".equals(method)) {
                    String phone = BackendServer.text(body, "phoneNumber");
                    if (phone == null || phone.trim().isEmpty()) return BackendServer.error(422, "The phone number field is required.");
                    server.outbox.add(phone + ": your SMS code is " + code);
                } else if ("EMAIL".equals(method)) {
                    server.outbox.add(user + ": your EMAIL code is " + code);
                    json.addProperty("email", user);
                    json.addProperty("key", key);
                } else {
                    // The code of an authenticator app: the secret key here stands for what the app derives it from.
                    JsonObject totp = new JsonObject();
                    totp.addProperty("secretKey", code);
                    totp.addProperty("provisioningUri", "otpauth://totp/" + user + "?secret=" + code);
                    json.add("totpConfig", totp);
                }
                pendingCodes.put(key, code);
                return new Object[] {200, json};
            }
            case "verify": {
                String code = BackendServer.text(body, "code");
                if (code == null || code.isEmpty()) return BackendServer.error(422, "The code field is required.");
                if (!code.equals(pendingCodes.get(key))) {
                    Object[] reply = BackendServer.error(422, "The code is not valid.");
                    ((JsonObject) reply[1]).addProperty("invalid_code", true);
                    return reply;
                }
                pendingCodes.remove(key);
                methods.add(method);
                JsonObject json = new JsonObject();
                json.addProperty("success", true);
                json.addProperty("httpCode", 200);
                return new Object[] {200, json};
            }
            case "remove":
                if (!methods.remove(method)) return BackendServer.error(422, "This method is not set up.");
                return defaultMethod(methods.isEmpty() ? null : methods.iterator().next());
            default:
                return null;
        }
    }

    private static Object[] defaultMethod(String method) {
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("httpCode", 200);
        json.addProperty("defaultMethod", method);
        return new Object[] {200, json};
    }

    private String passwordOf(BackendServer server, String user) {
        return password.getOrDefault(user, server.accountOf(user).password);
    }

    private static Object[] answer(String key, JsonObject value) {
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.add(key, value);
        return new Object[] {200, json};
    }
}
