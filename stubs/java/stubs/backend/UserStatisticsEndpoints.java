/*
 * Stand-in for the calls of the user settings tab and of a fan's statistics that no
 * other part answers, on the paths and JSON of the app's Retrofit interfaces (UserApi, LoyalFansApi),
 * state in memory per signed-in creator:
 *   POST v1/balance                              the creator's balance and prices (the settings tab)
 *   POST v2/funds/transactions-history/list      a fan's transactions with the creator, the page asked
 *                                                for (two a page), seeded with three for each fan
 *   POST v2/rename-user                          the creator's own name for a fan (uid, name); a blank name
 *                                                is refused
 *   GET  v1/friends/{uid}/stats                  a fan's statistics: total spent, when the fan is usually
 *                                                online (hour, activity in percent), friend type; none for
 *                                                a removed fan
 *   POST v1/friends/remove                       removes a fan (uid) from the creator's fans
 *   POST v2/funds/transactions-summary           with member_uid: that fan's spending in the window, by
 *                                                type and by day, from the same two seeded transactions
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

final class UserStatisticsEndpoints implements BackendServer.Endpoints {

    /** Per "creator:fan": the name the creator gave the fan. */
    private final Map<String, String> names = new LinkedHashMap<>();

    /** "creator:fan" of each fan the creator removed. */
    private final Set<String> removed = new HashSet<>();

    @Override
    public Object[] reply(BackendServer server, String path, JsonObject body, String user) {
        boolean stats = path.startsWith("v1/friends/") && path.endsWith("/stats");
        boolean summary = path.equals("v2/funds/transactions-summary") && BackendServer.text(body, "member_uid") != null;
        if (!path.equals("v1/balance") && !path.equals("v2/funds/transactions-history/list")
                && !path.equals("v2/rename-user") && !path.equals("v1/friends/remove") && !stats && !summary) {
            return null;
        }
        if (user == null) return BackendServer.error(401, "Unauthenticated.");
        if (stats) {
            String fan = path.substring("v1/friends/".length(), path.length() - "/stats".length());
            if (removed.contains(user + ":" + fan)) return BackendServer.error(404, "No such fan.");
            JsonArray online = new JsonArray();
            int[][] hours = {{9, 20}, {13, 60}, {20, 90}, {22, 40}};
            for (int[] hour : hours) {
                JsonObject entry = new JsonObject();
                entry.addProperty("hour", hour[0]);
                entry.addProperty("activity", String.valueOf(hour[1]));
                online.add(entry);
            }
            JsonObject json = new JsonObject();
            json.addProperty("total_spent", SUBSCRIPTION + TIP + MESSAGE);
            json.add("usualy_online", online);
            json.addProperty("friend_type", "fan");
            return new Object[] {200, json};
        }
        if (summary) {
            String from = BackendServer.text(body, "date_from");
            String to = BackendServer.text(body, "date_to");
            if (from == null || to == null) return BackendServer.error(422, "The date fields are required.");
            JsonArray byType = new JsonArray();
            byType.add(income("subscription", SUBSCRIPTION));
            byType.add(income("tip", TIP));
            byType.add(income("message", MESSAGE));
            JsonObject history = new JsonObject();
            // A one-day window reports hours (the app reads its keys with the time).
            boolean oneDay = from.equals(to);
            if (oneDay) {
                history.addProperty(from + " 10:00:00", SUBSCRIPTION);
                history.addProperty(from + " 12:00:00", MESSAGE);
            } else {
                history.addProperty(from, SUBSCRIPTION + MESSAGE);
            }
            history.addProperty(oneDay ? to + " 18:00:00" : to, TIP);
            JsonObject net = new JsonObject();
            net.addProperty("total", SUBSCRIPTION + TIP + MESSAGE);
            net.addProperty("count", 3);
            net.add("history", history);
            net.add("summary", byType);
            JsonObject json = new JsonObject();
            json.addProperty("success", true);
            json.add("NET", net);
            return new Object[] {200, json};
        }
        switch (path) {
            case "v1/balance": {
                JsonObject balance = balance();
                JsonObject json = new JsonObject();
                json.add("balance", balance);
                return new Object[] {200, json};
            }
            case "v1/friends/remove": {
                String uid = BackendServer.text(body, "uid");
                if (uid == null || uid.isEmpty()) return BackendServer.error(422, "The uid field is required.");
                if (!removed.add(user + ":" + uid)) return BackendServer.error(404, "No such fan.");
                JsonObject json = new JsonObject();
                json.addProperty("success", true);
                return new Object[] {200, json};
            }
            case "v2/rename-user": {
                String uid = BackendServer.text(body, "uid");
                String name = BackendServer.text(body, "name");
                if (uid == null || uid.isEmpty()) return BackendServer.error(422, "The uid field is required.");
                if (name == null || name.trim().isEmpty()) return BackendServer.error(422, "The name field is required.");
                names.put(user + ":" + uid, name.trim());
                JsonObject renamed = new JsonObject();
                renamed.addProperty("name", name.trim());
                renamed.addProperty("uid", uid);
                JsonObject json = new JsonObject();
                json.addProperty("success", true);
                json.addProperty("httpCode", 200);
                json.add("user", renamed);
                return new Object[] {200, json};
            }
            default: {
                String uid = BackendServer.text(body, "member_uid");
                if (uid == null || uid.isEmpty()) return BackendServer.error(422, "The member uid field is required.");
                String from = BackendServer.text(body, "date_from");
                String to = BackendServer.text(body, "date_to");
                if (from == null || to == null) return BackendServer.error(422, "The date fields are required.");
                String name = names.getOrDefault(user + ":" + uid, "Fan");
                JsonArray all = new JsonArray();
                all.add(transaction(uid + "-t1", uid, name, "subscription", SUBSCRIPTION, from + "T10:00:00Z"));
                all.add(transaction(uid + "-t2", uid, name, "tip", TIP, to + "T18:30:00Z"));
                all.add(transaction(uid + "-t3", uid, name, "message", MESSAGE, from + "T12:00:00Z"));
                // PER_PAGE transactions a page; a page past the last is the last.
                int lastPage = (all.size() + PER_PAGE - 1) / PER_PAGE;
                JsonElement asked = body == null ? null : body.get("page");
                int page = asked == null || asked.isJsonNull() ? 1 : Math.max(1, Math.min(asked.getAsInt(), lastPage));
                JsonArray transactions = new JsonArray();
                for (int i = (page - 1) * PER_PAGE; i < Math.min(all.size(), page * PER_PAGE); i++) transactions.add(all.get(i));
                JsonObject day = new JsonObject();
                day.addProperty("dateKey", to);
                day.add("transactions", transactions);
                JsonArray days = new JsonArray();
                days.add(day);
                JsonObject meta = new JsonObject();
                meta.addProperty("total", all.size());
                meta.addProperty("per_page", PER_PAGE);
                meta.addProperty("current_page", page);
                meta.addProperty("last_page", lastPage);
                JsonObject json = new JsonObject();
                json.addProperty("success", true);
                json.add("page_meta", meta);
                json.add("transactions", days);
                return new Object[] {200, json};
            }
        }
    }

    /** The three seeded transactions of each fan: a subscription, a tip and a paid message. */
    private static final double SUBSCRIPTION = 9.99;
    private static final double TIP = 5.0;
    private static final double MESSAGE = 3.0;

    /** Transactions on a page of a fan's history. */
    private static final int PER_PAGE = 2;

    private static JsonObject income(String type, double total) {
        JsonObject income = new JsonObject();
        income.addProperty("type", type);
        income.addProperty("count", 1);
        income.addProperty("total", total);
        return income;
    }

    private static JsonObject transaction(String id, String uid, String name, String type, double charge, String at) {
        JsonObject member = new JsonObject();
        member.addProperty("uid", uid);
        member.addProperty("name", name);
        member.addProperty("user_type", "fan");
        member.addProperty("slug", name.toLowerCase(java.util.Locale.ROOT).replace(' ', '-'));
        member.addProperty("sensitive_content", false);
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.add("member", member);
        json.addProperty("type", type);
        json.addProperty("charge", charge);
        json.addProperty("fee", Math.round(charge * 20) / 100.0);
        json.addProperty("payout", charge - Math.round(charge * 20) / 100.0);
        json.addProperty("created_at", at);
        json.addProperty("anonymous", false);
        return json;
    }

    /** The creator's balance and prices (also part of GET me's answer). */
    static JsonObject balance() {
        JsonObject balance = new JsonObject();
        balance.addProperty("id", 1);
        balance.addProperty("chat_amount", 0.0);
        balance.addProperty("misc_amount", 0.0);
        balance.addProperty("group_price", 2.0);
        balance.addProperty("private_price", 4.0);
        balance.addProperty("videocall_price", 5.0);
        balance.addProperty("nude_price", 6.0);
        balance.addProperty("subscription_price", 9.99);
        balance.addProperty("post_price", 3.0);
        balance.addProperty("post_video_price", 4.0);
        balance.addProperty("post_photo_price", 2.0);
        balance.addProperty("post_audio_price", 1.5);
        balance.addProperty("post_gif_price", 1.0);
        balance.addProperty("message_price", 1.0);
        balance.addProperty("balance", 345.5);
        return balance;
    }
}
