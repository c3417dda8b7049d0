/*
 * Stand-in for the backend's notification and mass-message calls, on the paths and JSON of the
 * app's Retrofit interfaces, state in memory and seeded for each signed-in creator:
 *   POST v1/notifications                      the creator's notifications, newest first, optionally one
 *                                              group (type) only, "limit" a page (20 unless given) from
 *                                              "page_token" on, with the next page's token when more follow
 *   POST v1/notifications/mark-read            marks one notification read
 *   GET  v1/social/post/{uid}                  the timeline post a notification points at (Ben's reaction
 *                                              and Ada's comment are on the pinned "Welcome"), as the timeline
 *                                              stand-in lists it; Ben's audio store tip names the store's
 *                                              "Morning meditation", which the store stand-in serves
 *   POST v1/notifications/mark-read-all        marks all the creator's notifications read
 *   GET  v2/settings/notifications             the in-app notification settings
 *   POST v2/settings/notifications             switches one in-app setting (target, value) and answers all
 *   GET  v2/settings/email-notifications       the e-mail notification settings
 *   POST v2/settings/email-notifications       switches one e-mail setting (target, value)
 *   POST v2/settings/push-notifications/init   registers the device's push token; answers the private-message
 *                                              push settings ("config": active, sound)
 *   GET/POST v2/settings/push-notifications/messages       the private-message push settings; a POST
 *   GET/POST v2/settings/push-notifications/chat-requests  with "active" and "sound" saves them
 *   POST v2/messages/mass-messages/users-list  the followers a mass message can go to, a page at a time,
 *                                              optionally searched
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class NotificationsEndpoints implements BackendServer.Endpoints {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] INTERNAL = {"comments", "reactions", "replies", "sales", "subscribers", "tips"};
    private static final String[] EMAIL = {"login_notification_email", "message_notifications",
            "friend_request_notification", "sales_summary_email_notification", "sales_notification",
            "new_followers_notification", "new_referral_email_notification"};
    private static final String[][] FOLLOWERS = {
            {"Ada Fan", "ada-fan"}, {"Ben Fan", "ben-fan"}, {"Cleo Fan", "cleo-fan"}, {"Dan Fan", "dan-fan"}};
    private static final int PAGE = 20;

    private static final class Notification {
        final String id = UUID.randomUUID().toString();
        final String type, group, fromName;
        final LocalDateTime createdAt;
        /** What the notification is about ("object": its type, message, reaction, parent, i18n params). */
        final JsonObject object = new JsonObject();
        boolean read;

        Notification(String type, String group, String fromName, LocalDateTime createdAt) {
            this.type = type;
            this.group = group;
            this.fromName = fromName;
            this.createdAt = createdAt;
        }

        Notification about(String key, String value) {
            object.addProperty(key, value);
            return this;
        }

        Notification about(String key, JsonObject value) {
            object.add(key, value);
            return this;
        }
    }

    private static JsonObject json(String... keysAndValues) {
        JsonObject json = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) json.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        return json;
    }

    private final Map<String, List<Notification>> notifications = new LinkedHashMap<>();
    private final Map<String, Map<String, Boolean>> internal = new LinkedHashMap<>();
    private final Map<String, Map<String, Boolean>> email = new LinkedHashMap<>();
    /** Push tokens registered, by creator e-mail. */
    final Map<String, String> pushTokens = new LinkedHashMap<>();
    /** Message push settings by creator e-mail, then group ("messages", "chat-requests"): {active, sound}. */
    private final Map<String, Map<String, boolean[]>> push = new LinkedHashMap<>();

    private List<Notification> notificationsOf(BackendServer server, String user) {
        return notifications.computeIfAbsent(user, u -> {
            LocalDateTime now = LocalDateTime.now().withNano(0);
            List<Notification> seed = new ArrayList<>();
            JsonObject tip = json("key", "notification.tip");
            tip.add("params", json("value", "5"));
            seed.add(new Notification("TIP", "tipped", "Ada Fan", now.minusMinutes(5))
                    .about("type", "TIP").about("i18n", tip));
            seed.add(new Notification("POST_REACTION", "reactions", "Ben Fan", now.minusHours(1))
                    .about("type", "reactions").about("reaction", "love")
                    .about("parent", json("uid", timeline(server, u).get(0).getAsJsonObject().get("uid").getAsString(), "type", "posts")));
            seed.add(new Notification("MEMBER_SUBSCRIBED", "subscribed", "Cleo Fan", now.minusDays(1))
                    .about("type", "MEMBER_SUBSCRIBED").about("message", "subscribed to you"));
            seed.add(new Notification("payout_warning", "warnings", "Payouts", now.minusDays(2))
                    .about("type", "payout_warning").about("message", "Add a payment method to receive your payouts"));
            // Ada's comment on the pinned "Welcome" (its uid as the timeline stand-in makes a comment's: name and text).
            JsonObject welcome = json("uid", timeline(server, u).get(0).getAsJsonObject().get("uid").getAsString(), "type", "posts");
            Notification comment = new Notification("comment", "interactions", "Ada Fan", now.minusDays(2).minusHours(1))
                    .about("comment", "So glad to be here").about("parent", welcome)
                    .about("uid", UUID.nameUUIDFromBytes(("Ada Fan" + "So glad to be here").getBytes()).toString());
            comment.read = true;
            seed.add(comment);
            // Ben's tip on the audio store's "Morning meditation" (as the store stand-in serves it), read.
            JsonObject audioTip = json("key", "notification.tip");
            audioTip.add("params", json("value", "2", "post", "Morning meditation"));
            Notification storeTip = new Notification("TIP", "tipped", "Ben Fan", now.minusDays(2).minusHours(2))
                    .about("type", "TIP_AUDIO_STORE").about("i18n", audioTip)
                    .about("parent", json("uid", storeAudioUid(server, u, "morning-meditation"), "type", "audios", "slug", "morning-meditation"));
            storeTip.read = true;
            seed.add(storeTip);
            // Nineteen older ones, read, so that the list runs to a second page.
            for (int day = 4; day < 23; day++) {
                Notification renewed = new Notification("MEMBER_SUBSCRIBED", "subscribed", FOLLOWERS[day % 4][0], now.minusDays(day))
                        .about("type", "MEMBER_SUBSCRIBED").about("message", "renewed the subscription");
                renewed.read = true;
                seed.add(renewed);
            }
            return seed;
        });
    }

    private static Map<String, Boolean> settingsOf(Map<String, Map<String, Boolean>> all, String user, String[] keys) {
        return all.computeIfAbsent(user, u -> {
            Map<String, Boolean> seed = new LinkedHashMap<>();
            for (int i = 0; i < keys.length; i++) seed.put(keys[i], i % 2 == 0);
            return seed;
        });
    }

    /** The uid of the creator's audio store item with this slug, as the store stand-in serves it. */
    private static String storeAudioUid(BackendServer server, String email, String slug) {
        for (BackendServer.Endpoints part : server.parts) {
            if (part instanceof StoresEndpoints) {
                Object[] found = part.reply(server, "v1/social/post/" + slug, new JsonObject(), email);
                return ((JsonObject) found[1]).getAsJsonObject("post").get("uid").getAsString();
            }
        }
        return slug;
    }

    /** The creator's timeline posts as the timeline stand-in lists them (v1/timeline), the pinned "Welcome" first. */
    private static JsonArray timeline(BackendServer server, String email) {
        JsonObject query = new JsonObject();
        query.addProperty("limit", 100);
        for (BackendServer.Endpoints part : server.parts) {
            if (part instanceof TimelineEndpoints) return ((JsonObject) part.reply(server, "v1/timeline", query, email)[1]).getAsJsonArray("timeline");
        }
        return new JsonArray();
    }

    /** The post a notification of the creator points at (its parent), as the timeline lists it; null for other uids. */
    private Object[] parentPost(BackendServer server, String uid, String email) {
        boolean named = false;
        for (Notification n : notificationsOf(server, email)) {
            JsonObject parent = n.object.getAsJsonObject("parent");
            named |= parent != null && uid.equals(BackendServer.text(parent, "uid"));
        }
        if (!named) return null;
        for (JsonElement post : timeline(server, email)) {
            if (!uid.equals(BackendServer.text(post.getAsJsonObject(), "uid"))) continue;
            JsonObject json = statusJson();
            json.add("post", post);
            return new Object[] {200, json};
        }
        return null;
    }

    @Override
    public Object[] reply(BackendServer server, String path, JsonObject body, String email) {
        if (path.startsWith("v1/social/post/") && email != null) return parentPost(server, path.substring("v1/social/post/".length()), email);
        switch (path) {
            case "v1/notifications":
            case "v1/notifications/mark-read":
            case "v1/notifications/mark-read-all":
            case "v2/settings/notifications":
            case "v2/settings/email-notifications":
            case "v2/settings/push-notifications/init":
            case "v2/settings/push-notifications/messages":
            case "v2/settings/push-notifications/chat-requests":
            case "v2/messages/mass-messages/users-list":
                if (email == null) return BackendServer.error(401, "Unauthenticated.");
                break;
            default:
                return null;
        }
        switch (path) {
            case "v1/notifications": return list(server, body, email);
            case "v1/notifications/mark-read":
            case "v1/notifications/mark-read-all": {
                String id = BackendServer.text(body, "notification_id");
                if (path.endsWith("mark-read") && (id == null || id.isEmpty())) {
                    return BackendServer.error(422, "The notification id field is required.");
                }
                for (Notification n : notificationsOf(server, email)) if (id == null || n.id.equals(id)) n.read = true;
                return status();
            }
            case "v2/settings/notifications": {
                Map<String, Boolean> settings = settingsOf(internal, email, INTERNAL);
                if (body.has("target")) {
                    String target = BackendServer.text(body, "target");
                    if (!settings.containsKey(target)) return BackendServer.error(422, "The selected target is invalid.");
                    settings.put(target, body.get("value").getAsBoolean());
                }
                JsonObject json = statusJson();
                json.add("settings", BackendServer.GSON.toJsonTree(settings));
                return new Object[] {200, json};
            }
            case "v2/settings/email-notifications": {
                Map<String, Boolean> settings = settingsOf(this.email, email, EMAIL);
                if (body.has("target")) {
                    String target = BackendServer.text(body, "target");
                    if (!settings.containsKey(target)) return BackendServer.error(422, "The selected target is invalid.");
                    settings.put(target, body.get("value").getAsBoolean());
                }
                JsonObject json = statusJson();
                json.add("response", BackendServer.GSON.toJsonTree(settings));
                return new Object[] {200, json};
            }
            case "v2/settings/push-notifications/init": {
                String token = BackendServer.text(body, "push_token");
                if (token == null || token.isEmpty()) return BackendServer.error(422, "The push token field is required.");
                pushTokens.put(email, token);
                return pushSettings(email, "messages");
            }
            case "v2/settings/push-notifications/messages":
            case "v2/settings/push-notifications/chat-requests": {
                String group = path.substring(path.lastIndexOf('/') + 1);
                if (body.has("active")) {
                    if (!body.has("sound")) return BackendServer.error(422, "The sound field is required.");
                    pushOf(email).put(group, new boolean[] {body.get("active").getAsBoolean(), body.get("sound").getAsBoolean()});
                }
                return pushSettings(email, group);
            }
            default: return followers(body);
        }
    }

    private Object[] list(BackendServer server, JsonObject body, String email) {
        String group = BackendServer.text(body, "group");
        String token = BackendServer.text(body, "page_token");
        int first = token == null ? 0 : Integer.parseInt(token);
        int limit = body.has("limit") ? body.get("limit").getAsInt() : PAGE;
        JsonArray list = new JsonArray();
        int unread = 0, found = 0;
        for (Notification n : notificationsOf(server, email)) {
            if (!n.read) unread++;
            if (group != null && !group.equals(n.group)) continue;
            if (found++ < first || found > first + limit) continue;
            JsonObject json = new JsonObject();
            json.addProperty("notification_id", n.id);
            JsonObject created = new JsonObject();
            created.addProperty("date", DATE.format(n.createdAt));
            created.addProperty("timezone_type", 3);
            created.addProperty("timezone", "UTC");
            json.add("created_at", created);
            json.addProperty("type", n.type);
            json.addProperty("group", n.group);
            JsonObject from = new JsonObject();
            from.addProperty("uid", UUID.nameUUIDFromBytes(n.fromName.getBytes()).toString());
            from.addProperty("name", n.fromName);
            from.addProperty("slug", n.fromName.toLowerCase(Locale.ROOT).replace(' ', '-'));
            from.addProperty("user_type", "fan");
            json.add("from_user", from);
            json.add("object", n.object);
            // What the object is on (a reacted post) is the notification's parent too.
            if (n.object.has("parent")) json.add("parent", n.object.get("parent"));
            json.addProperty("read", n.read);
            list.add(json);
        }
        JsonObject json = statusJson();
        json.addProperty("notifications_count", unread);
        json.addProperty("friendship_notification_count", 0);
        json.add("notifications", list);
        if (found > first + limit) json.addProperty("page_token", String.valueOf(first + limit));
        return new Object[] {200, json};
    }

    private Object[] followers(JsonObject body) {
        int page = body.has("page") ? body.get("page").getAsInt() : 1;
        String search = BackendServer.text(body, "search_term");
        List<String[]> found = new ArrayList<>();
        for (String[] f : FOLLOWERS) {
            if (search == null || f[0].toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) found.add(f);
        }
        int lastPage = Math.max(1, (found.size() + PAGE - 1) / PAGE);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(found.size(), page * PAGE); i++) {
            JsonObject user = new JsonObject();
            user.addProperty("uid", UUID.nameUUIDFromBytes(found.get(i)[1].getBytes()).toString());
            user.addProperty("name", found.get(i)[0]);
            user.addProperty("slug", found.get(i)[1]);
            user.addProperty("user_type", "fan");
            list.add(user);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current_page", page);
        pagination.addProperty("last_page", lastPage);
        JsonObject json = statusJson();
        json.add("list", list);
        json.add("pagination", pagination);
        return new Object[] {200, json};
    }

    private Map<String, boolean[]> pushOf(String user) {
        return push.computeIfAbsent(user, u -> {
            Map<String, boolean[]> seed = new LinkedHashMap<>();
            seed.put("messages", new boolean[] {true, false});
            seed.put("chat-requests", new boolean[] {true, true});
            return seed;
        });
    }

    private Object[] pushSettings(String user, String group) {
        boolean[] values = pushOf(user).get(group);
        JsonObject config = new JsonObject();
        config.addProperty("active", values[0]);
        config.addProperty("sound", values[1]);
        JsonObject json = statusJson();
        json.add("config", config);
        return new Object[] {200, json};
    }

    private static JsonObject statusJson() {
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("httpCode", 200);
        return json;
    }

    private static Object[] status() {
        return new Object[] {200, statusJson()};
    }
}
