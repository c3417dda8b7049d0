/*
 * Stand-in for the backend's fans and income calls, on the paths and JSON of the app's
 * Retrofit interfaces (UserApi, UserSettingsApi, FundsApi), state in memory per signed-in creator,
 * seeded with three fans and two custom groups:
 *   POST v2/user-lists                 the creator's groups, a page at a time
 *   POST v2/user-lists/create, /update, /delete, /clear     create, rename, delete or empty a group
 *   POST v2/user-lists/users           one group's fans, a page at a time, optionally searched
 *   POST v2/user-lists/users/add, /users/remove             put fans into a group or take one out
 *   GET/POST v2/user-lists/ordering, POST v2/user-lists/pin  the groups' ordering; pin groups to the messages
 *   POST v2/followers, v1/friends/groups                    all fans, all groups (settings lists)
 *   POST v2/PM/list                                         the followers (the followers screen), optionally searched
 *   POST v2/discounts/subscriptions/create                  a personal subscription discount offered to a fan
 *   POST v1/funds/payments-history, v2/funds/transactions-summary   payouts and the income summary
 *   GET  v1/blocked-users/{uid}; POST the general, live (chat-room), message and social block and unblock calls,
 *        v1/chat-room/block-list                           a fan's block statuses, blocking, the blocked list
 *   GET  v2/report; POST v1/report, v1/report/message    report reasons; a report of a fan (or a message)
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Answers the fans, groups, blocking, reporting and income requests from in-memory maps keyed by
 * the signed-in user, and returns null from reply for any path it does not take, including a
 * transactions summary that names a member_uid, so that other endpoints can answer it. A null user
 * gets a 401. Blocking, block statuses, the block list and reports are handled before groupsOf
 * seeds a user's "Top fans" and "VIP" groups, which take their ids from nextId on that user's
 * first group request. Replies are arrays of a status and JSON, and most are built on answer()'s
 * success and httpCode fields. Every paged list reports a single page, and the payouts and income
 * figures are fixed values.
 */
public final class FansEndpoints implements BackendServer.Endpoints {

    private static final String[][] FANS = {
            {"f1a7c3e2-0001-4c1e-9a10-000000000001", "Alice Moreno", "alice-moreno"},
            {"f1a7c3e2-0002-4c1e-9a10-000000000002", "Ben Okafor", "ben-okafor"},
            {"f1a7c3e2-0003-4c1e-9a10-000000000003", "Chloe Tran", "chloe-tran"}};

    /** A custom group: its id, name and members (fan uids). */
    private static final class Group {
        final int id;
        String name;
        final Set<String> members = new LinkedHashSet<>();

        Group(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private final Map<String, List<Group>> groups = new LinkedHashMap<>();
    /** Per creator: the groups' ordering (sortBy, sortDir and the custom order) as the app sends it. */
    private final Map<String, JsonObject> orderings = new LinkedHashMap<>();
    /** Per "creator:fan": the subscription discount offered to that fan. */
    final Map<String, JsonObject> offers = new LinkedHashMap<>();
    /** Per creator: the ids of the groups pinned to the messages. */
    private final Map<String, Set<Integer>> pinned = new LinkedHashMap<>();
    /** Per creator: fan uid to the channels ("general", "cams", "message", "social") the fan is blocked on. */
    private final Map<String, Map<String, Set<String>>> blocks = new LinkedHashMap<>();
    /** Reports sent, as "creator: fan uid, reason id, text", and ", message " its uid for a message's report. */
    public final List<String> reports = new ArrayList<>();
    private int nextId = 100;

    private List<Group> groupsOf(String user) {
        return groups.computeIfAbsent(user, u -> {
            List<Group> seeded = new ArrayList<>();
            Group top = new Group(nextId++, "Top fans");
            top.members.add(FANS[0][0]);
            top.members.add(FANS[1][0]);
            Group vip = new Group(nextId++, "VIP");
            vip.members.add(FANS[2][0]);
            seeded.add(top);
            seeded.add(vip);
            return seeded;
        });
    }

    @Override
    public Object[] reply(BackendServer server, String path, JsonObject body, String user) {
        if (!path.startsWith("v2/user-lists") && !path.equals("v2/followers") && !path.equals("v1/friends/groups")
                && !path.equals("v2/PM/list") && !path.equals("v2/discounts/subscriptions/create")
                && !path.startsWith("v1/funds/") && !path.startsWith("v2/funds/") && !BLOCK_PATHS.containsKey(path)
                && !path.startsWith("v1/blocked-users/") && !path.equals("v1/chat-room/block-list")
                && !path.equals("v2/report") && !path.startsWith("v1/report")) {
            return null;
        }
        if (user == null) return BackendServer.error(401, "Unauthenticated.");
        Map<String, Set<String>> blocked = blocks.computeIfAbsent(user, u -> new LinkedHashMap<>());
        if (BLOCK_PATHS.containsKey(path)) {
            String uid = BackendServer.text(body, path.contains("general") ? "uid" : "member_uid");
            if (uid == null || uid.isEmpty()) return BackendServer.error(422, "The user field is required.");
            String password = BackendServer.text(body, "password");
            if (password != null && !password.equals(server.accountOf(user).password)) {
                return BackendServer.error(422, "The password is incorrect.");
            }
            String channel = BLOCK_PATHS.get(path);
            Set<String> channels = blocked.computeIfAbsent(uid, u -> new LinkedHashSet<>());
            if (path.contains("unblock")) channels.remove(channel); else channels.add(channel);
            return new Object[] {200, answer()};
        }
        if (path.startsWith("v1/blocked-users/")) {
            Set<String> channels = blocked.getOrDefault(path.substring("v1/blocked-users/".length()), Set.of());
            JsonObject statuses = new JsonObject();
            statuses.addProperty("cams", channels.contains("cams"));
            statuses.addProperty("general", channels.contains("general"));
            statuses.addProperty("message", channels.contains("message"));
            statuses.addProperty("social", channels.contains("social"));
            JsonObject subscription = new JsonObject();
            // Bob Stone (of the conversations) is subscribed.
            boolean subscribed = path.endsWith("/fan-bob");
            subscription.addProperty("is_subscribed_to", subscribed);
            subscription.addProperty("current_price", subscribed ? 9.99 : 0.0);
            JsonObject json = answer();
            json.add("blocked_statuses", statuses);
            json.add("subscription_status", subscription);
            return new Object[] {200, json};
        }
        if (path.equals("v1/chat-room/block-list")) {
            JsonArray list = new JsonArray();
            for (String[] fan : FANS) {
                if (!blocked.getOrDefault(fan[0], Set.of()).contains("cams")) continue;
                JsonObject member = new JsonObject();
                member.addProperty("display_name", fan[1]);
                member.addProperty("name", fan[1]);
                member.addProperty("slug", fan[2]);
                member.addProperty("uid", fan[0]);
                member.add("profile_photo", new JsonObject());
                list.add(member);
            }
            JsonObject json = answer();
            json.add("blocked_list", list);
            return new Object[] {200, json};
        }
        if (path.equals("v2/report")) {
            JsonArray reasons = new JsonArray();
            JsonObject spam = reason(1, "Spam", "spam", null, false);
            JsonObject abuse = reason(2, "Abuse", "abuse", null, false);
            JsonArray children = new JsonArray();
            children.add(reason(21, "Harassment", "harassment", "abuse", false));
            children.add(reason(22, "Something else", "other", "abuse", true));
            abuse.add("children", children);
            reasons.add(spam);
            reasons.add(abuse);
            JsonObject json = answer();
            json.add("response", reasons);
            return new Object[] {200, json};
        }
        if (path.startsWith("v1/report")) {
            String uid = BackendServer.text(body, "uid");
            if (uid == null || uid.isEmpty()) return BackendServer.error(422, "The uid field is required.");
            if (!body.has("reason_id") || body.get("reason_id").isJsonNull()) {
                return BackendServer.error(422, "The reason id field is required.");
            }
            int reasonId = body.get("reason_id").getAsInt();
            String text = BackendServer.text(body, "reason_text");
            if (reasonId == 22 && (text == null || text.trim().isEmpty())) {
                return BackendServer.error(422, "The reason text field is required.");
            }
            String message = BackendServer.text(body, "message_uid");
            reports.add(user + ": " + uid + ", " + reasonId + ", " + (text == null ? "" : text)
                    + (message == null ? "" : ", message " + message));
            JsonObject json = new JsonObject();
            json.addProperty("success", true);
            return new Object[] {200, json};
        }
        List<Group> own = groupsOf(user);
        switch (path) {
            case "v2/user-lists/ordering": {
                JsonObject ordering = orderings.computeIfAbsent(user, u -> {
                    JsonObject seeded = new JsonObject();
                    seeded.addProperty("sortBy", "RECENT");
                    seeded.addProperty("sortDir", "ASC");
                    seeded.add("custom", new JsonArray());
                    return seeded;
                });
                // A body is the app's update (sortBy, sortDir, custom); without one it asks for the ordering.
                if (body != null && body.has("sortBy")) {
                    ordering.addProperty("sortBy", BackendServer.text(body, "sortBy"));
                    if (body.has("sortDir") && !body.get("sortDir").isJsonNull()) ordering.addProperty("sortDir", BackendServer.text(body, "sortDir"));
                    if (body.has("custom") && body.get("custom").isJsonArray()) ordering.add("custom", body.get("custom"));
                    return new Object[] {200, answer()};
                }
                JsonObject json = answer();
                json.add("configuration", ordering);
                return new Object[] {200, json};
            }
            case "v2/user-lists/pin": {
                if (body == null || !body.has("ids")) return BackendServer.error(422, "The ids field is required.");
                Set<Integer> pins = pinned.computeIfAbsent(user, u -> new LinkedHashSet<>());
                boolean pin = !body.has("messages") || body.get("messages").getAsBoolean();
                for (JsonElement id : body.getAsJsonArray("ids")) {
                    if (pin) pins.add(id.getAsInt()); else pins.remove(id.getAsInt());
                }
                return new Object[] {200, answer()};
            }
            case "v2/user-lists": {
                JsonArray lists = new JsonArray();
                for (Group group : own) lists.add(list(group));
                JsonObject json = answer();
                json.add("page_meta", pageMeta(1, 1));
                json.add("user_lists", lists);
                return new Object[] {200, json};
            }
            case "v2/user-lists/create": {
                String name = BackendServer.text(body, "name");
                if (name == null || name.trim().isEmpty()) return BackendServer.error(422, "The name field is required.");
                Group group = new Group(nextId++, name.trim());
                own.add(group);
                JsonObject json = answer();
                json.add("list", list(group));
                return new Object[] {200, json};
            }
            case "v2/user-lists/update": {
                Group group = find(own, body, "id");
                if (group == null) return BackendServer.error(404, "The group was not found.");
                String name = BackendServer.text(body, "name");
                if (name == null || name.trim().isEmpty()) return BackendServer.error(422, "The name field is required.");
                group.name = name.trim();
                JsonObject json = answer();
                json.add("list", list(group));
                return new Object[] {200, json};
            }
            case "v2/user-lists/delete":
            case "v2/user-lists/clear": {
                Group group = find(own, body, "id");
                if (group == null) return BackendServer.error(404, "The group was not found.");
                if (path.endsWith("delete")) own.remove(group); else group.members.clear();
                return new Object[] {200, answer()};
            }
            case "v2/user-lists/users": {
                Group group = find(own, body, "id");
                if (group == null) return BackendServer.error(404, "The group was not found.");
                String search = BackendServer.text(body, "search_term");
                JsonArray users = new JsonArray();
                for (String[] fan : FANS) {
                    if (!group.members.contains(fan[0])) continue;
                    if (search != null && !fan[1].toLowerCase(Locale.ROOT).startsWith(search.toLowerCase(Locale.ROOT))) continue;
                    users.add(fan(fan));
                }
                JsonObject json = answer();
                json.add("page_meta", pageMeta(1, 1));
                json.add("list", list(group));
                json.add("users", users);
                return new Object[] {200, json};
            }
            case "v2/user-lists/users/add":
            case "v2/user-lists/users/remove": {
                Group group = find(own, body, "user_list_id");
                if (group == null) return BackendServer.error(404, "The group was not found.");
                if (path.endsWith("add")) {
                    JsonElement uids = body.get("user_uids");
                    if (uids == null || !uids.isJsonArray() || uids.getAsJsonArray().isEmpty()) {
                        return BackendServer.error(422, "The user uids field is required.");
                    }
                    for (JsonElement uid : uids.getAsJsonArray()) group.members.add(uid.getAsString());
                } else {
                    String uid = BackendServer.text(body, "user_uid");
                    if (uid == null || !group.members.remove(uid)) return BackendServer.error(422, "The fan is not in this group.");
                }
                JsonObject json = answer();
                json.add("user_list", list(group));
                return new Object[] {200, json};
            }
            case "v2/PM/list": {
                String search = BackendServer.text(body, "search_term");
                JsonArray users = new JsonArray();
                for (String[] fan : FANS) {
                    if (search == null || fan[1].toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) users.add(fan(fan));
                }
                JsonObject json = answer();
                json.add("list", users);
                return new Object[] {200, json};
            }
            case "v2/discounts/subscriptions/create": {
                String uid = BackendServer.text(body, "user_uid");
                if (uid == null || uid.isEmpty()) return BackendServer.error(422, "The user uid field is required.");
                if (body.get("discount_percent") == null || body.get("discount_percent").getAsInt() <= 0) {
                    return BackendServer.error(422, "The discount percent field is required.");
                }
                int percent = body.get("discount_percent").getAsInt();
                double price = 9.99;
                JsonObject discount = new JsonObject();
                discount.addProperty("discount_percent", percent);
                discount.addProperty("discounted_price", Math.round(price * (100 - percent)) / 100.0);
                discount.addProperty("is_expired", false);
                discount.addProperty("price", price);
                discount.addProperty("recurrent", body.has("recurrent") && body.get("recurrent").getAsBoolean());
                discount.addProperty("used", false);
                if (body.has("duration") && !body.get("duration").isJsonNull()) discount.add("duration", body.get("duration"));
                offers.put(user + ":" + uid, discount);
                JsonObject json = answer();
                json.addProperty("recu", discount.get("recurrent").getAsBoolean());
                json.addProperty("http", 200);
                json.add("subscription_discount", discount);
                return new Object[] {200, json};
            }
            case "v2/followers": {
                String search = BackendServer.text(body, "search");
                JsonArray fans = new JsonArray();
                for (String[] fan : FANS) {
                    if (search == null || fan[1].toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) fans.add(fan(fan));
                }
                JsonObject json = answer();
                json.addProperty("message", "");
                json.add("followers", fans);
                json.add("page_meta", pageMeta(1, 1));
                return new Object[] {200, json};
            }
            case "v1/friends/groups": {
                JsonArray list = new JsonArray();
                for (Group group : own) {
                    JsonObject item = new JsonObject();
                    item.addProperty("uid", String.valueOf(group.id));
                    item.addProperty("name", group.name);
                    item.addProperty("total", group.members.size());
                    list.add(item);
                }
                JsonObject json = answer();
                json.add("groups", list);
                json.add("page_meta", pageMeta(1, 1));
                return new Object[] {200, json};
            }
            case "v1/funds/payments-history": {
                JsonArray history = new JsonArray();
                history.add(payment("p-1001", "March payout", 420.50, "bank transfer", "PAID"));
                history.add(payment("p-1002", "April payout", 388.00, "bank transfer", "PENDING"));
                return new Object[] {200, history};
            }
            case "v2/funds/transactions-summary": {
                // One fan's summary (a fan's statistics) is UserStatisticsEndpoints' answer.
                if (BackendServer.text(body, "member_uid") != null) return null;
                JsonArray summary = new JsonArray();
                summary.add(income("subscriptions", 12, 240.0));
                summary.add(income("tips", 5, 75.5));
                summary.add(income("messages", 3, 30.0));
                JsonObject net = new JsonObject();
                net.add("summary", summary);
                net.addProperty("total", 345.5);
                JsonObject json = new JsonObject();
                json.addProperty("success", true);
                json.add("NET", net);
                return new Object[] {200, json};
            }
            default:
                return null;
        }
    }

    /** The block and unblock paths, with the channel each one sets. */
    private static final Map<String, String> BLOCK_PATHS = Map.of(
            "v1/privacy/general/block-user", "general", "v1/privacy/general/unblock-user", "general",
            "v1/chat-room/block-member", "cams", "v1/chat-room/unblock-member", "cams",
            "v1/profile/social-block-friend", "social", "v1/profile/social-unblock-friend", "social");

    private static JsonObject reason(int id, String name, String code, String type, boolean textRequired) {
        JsonObject reason = new JsonObject();
        reason.addProperty("id", id);
        reason.addProperty("name", name);
        reason.addProperty("code", code);
        reason.addProperty("type", type == null ? code : type);
        reason.addProperty("required_text", textRequired);
        return reason;
    }

    /** The uids in one of the creator's groups (the messages list's group tabs); empty for no such group. */
    Set<String> members(String user, int id) {
        for (Group group : groupsOf(user)) if (group.id == id) return new LinkedHashSet<>(group.members);
        return new LinkedHashSet<>();
    }

    private static Group find(List<Group> own, JsonObject body, String key) {
        if (!body.has(key) || body.get(key).isJsonNull()) return null;
        int id = body.get(key).getAsInt();
        for (Group group : own) if (group.id == id) return group;
        return null;
    }

    private static JsonObject list(Group group) {
        JsonObject list = new JsonObject();
        list.addProperty("id", group.id);
        list.addProperty("name", group.name);
        list.addProperty("user_count", group.members.size());
        list.addProperty("messages", false);
        list.addProperty("newsfeed", false);
        list.addProperty("system", false);
        list.add("covers", new JsonArray());
        return list;
    }

    private static JsonObject fan(String[] fan) {
        JsonObject user = new JsonObject();
        user.addProperty("uid", fan[0]);
        user.addProperty("name", fan[1]);
        user.addProperty("slug", fan[2]);
        user.addProperty("user_type", "fan");
        user.addProperty("friend_type", "FOLLOWER");
        user.addProperty("is_online", false);
        user.addProperty("following_since", "2024-01-15 10:00:00");
        user.addProperty("online_activity_at", "2024-06-01 18:30:00");
        user.add("profile_photo", new JsonObject());
        return user;
    }

    private static JsonObject pageMeta(int current, int last) {
        JsonObject meta = new JsonObject();
        meta.addProperty("total", FANS.length);
        meta.addProperty("per_page", 25);
        meta.addProperty("current_page", current);
        meta.addProperty("last_page", last);
        return meta;
    }

    private static JsonObject payment(String id, String label, double total, String method, String status) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("label", label);
        item.addProperty("total", total);
        item.addProperty("payout_method", method);
        item.addProperty("status", status);
        return item;
    }

    private static JsonObject income(String type, int count, double total) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("count", count);
        item.addProperty("total", total);
        return item;
    }

    private static JsonObject answer() {
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("httpCode", 200);
        return json;
    }
}
