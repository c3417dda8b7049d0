/*
 * Stand-in for the backend's video store discount calls, on the paths and JSON of the app's
 * UserSettingsApi (v2/video-price-rules/...), state in memory, seeded with two global discounts (followers,
 * subscribers) and two discounts for single fans:
 *   POST list/general     the global discounts (every type but INDIVIDUAL), the highest priority first (a new
 *                         discount comes last)
 *   POST list/individual  the fans' discounts (search on the fan's name, sort start_date/discount_percent,
 *                         order asc/desc, page), with page_meta
 *   POST save             adds a discount, or changes the one of uid (type, discount_percent, user_uid,
 *                         group_uid, start_date, end_date); a missing type or percentage is refused
 *   POST delete           removes the discount of uid
 *   POST set-priority     sets the global discounts' order (priority: [{uid, priority}])
 *   POST list/videos      the store's videos that have discounts of their own, each with its discounts
 *                         (search on the title, page), with page_meta; seeded with one followers' discount
 *                         on each store video
 *   POST individual-video/save    adds the price_rules to every video of post_uids (a rule of a uid the video
 *                                 holds changes that one)
 *   POST individual-video/delete  removes a video's discount (uid)
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps video-store discount rules in memory, starting with four seeded ones, and answers the
 * calls under the v2/video-price-rules/ prefix by listing, saving, deleting or reordering them. A
 * discount added by the constructor or by a save without uid takes nextPriority and lowers it by
 * one, so it ranks last in the global list, which is sorted highest priority first. The per-video
 * discounts are built on first use from the video posts of the StoresEndpoints part, with a 20
 * percent FOLLOWER discount on each, and list/videos reads no page field, reporting one page with
 * every match.
 */
final class DiscountsEndpoints implements BackendServer.Endpoints {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String PREFIX = "v2/video-price-rules/";
    private static final int PAGE_SIZE = 20;

    private static final class Discount {
        final String uid = UUID.randomUUID().toString();
        String type;
        String userUid, userName;
        String groupUid;
        int percent;
        int priority;
        String startDate, endDate;
    }

    private final Map<String, Discount> discounts = new LinkedHashMap<>();
    /** The priority of the next discount, below all that are given out. */
    private int nextPriority = 100;
    /** A store video's uid to its own discounts; filled from the store on the first summary call. */
    private Map<String, List<Discount>> videoDiscounts;

    DiscountsEndpoints() {
        String now = DATE.format(LocalDateTime.now().withNano(0));
        add("FOLLOWER", null, null, 10, now);
        add("SUBSCRIBER", null, null, 25, now);
        add("INDIVIDUAL", "mia@example.com", "Mia Rivers", 30, now);
        add("INDIVIDUAL", "leo@example.com", "Leo Stone", 15, now);
    }

    private void add(String type, String email, String name, int percent, String start) {
        Discount discount = new Discount();
        discount.type = type;
        discount.percent = percent;
        discount.startDate = start;
        discount.priority = nextPriority--;
        if (email != null) {
            discount.userUid = UUID.nameUUIDFromBytes(email.getBytes()).toString();
            discount.userName = name;
        }
        discounts.put(discount.uid, discount);
    }

    @Override
    public Object[] reply(BackendServer server, String path, JsonObject body, String email) {
        if (!path.startsWith(PREFIX)) return null;
        if (email == null) return BackendServer.error(401, "Unauthenticated.");
        switch (path.substring(PREFIX.length())) {
            case "list/general": return general();
            case "list/individual": return individual(body);
            case "list/videos": return videos(server, body, email);
            case "individual-video/save": {
                JsonElement posts = body.get("post_uids");
                JsonElement rules = body.get("price_rules");
                if (posts == null || !posts.isJsonArray() || posts.getAsJsonArray().size() == 0) {
                    return BackendServer.error(422, "The post uids field is required.");
                }
                if (rules == null || !rules.isJsonArray() || rules.getAsJsonArray().size() == 0) {
                    return BackendServer.error(422, "The price rules field is required.");
                }
                videoDiscountsOf(server, email);
                for (JsonElement post : posts.getAsJsonArray()) {
                    List<Discount> list = videoDiscounts.computeIfAbsent(post.getAsString(), key -> new ArrayList<>());
                    for (JsonElement rule : rules.getAsJsonArray()) {
                        JsonObject entry = rule.getAsJsonObject();
                        String uid = BackendServer.text(entry, "uid");
                        Discount discount = list.stream().filter(held -> held.uid.equals(uid)).findFirst().orElse(null);
                        if (discount == null) {
                            discount = new Discount();
                            list.add(discount);
                        }
                        discount.type = BackendServer.text(entry, "type");
                        discount.percent = number(BackendServer.text(entry, "discount_percent"));
                        discount.userUid = BackendServer.text(entry, "user_uid");
                        discount.groupUid = BackendServer.text(entry, "group_uid");
                        discount.startDate = date(entry.get("start_date"));
                        discount.endDate = date(entry.get("end_date"));
                    }
                }
                JsonObject json = new JsonObject();
                json.addProperty("success", true);
                return new Object[] {200, json};
            }
            case "individual-video/delete": {
                String id = BackendServer.text(body, "uid");
                boolean removed = false;
                for (List<Discount> list : videoDiscountsOf(server, email).values()) {
                    removed |= list.removeIf(discount -> discount.uid.equals(id));
                }
                if (!removed) return BackendServer.error(404, "Discount not found.");
                JsonObject json = new JsonObject();
                json.addProperty("success", true);
                return new Object[] {200, json};
            }
            case "save": {
                String type = BackendServer.text(body, "type");
                if (type == null || type.isEmpty()) return BackendServer.error(422, "The type field is required.");
                int percent = number(BackendServer.text(body, "discount_percent"));
                if (percent <= 0 || percent > 100) return BackendServer.error(422, "The discount percent field is required.");
                String uid = BackendServer.text(body, "uid");
                Discount discount = uid == null ? new Discount() : discounts.get(uid);
                if (discount == null) return BackendServer.error(404, "Discount not found.");
                if (uid == null) {
                    discount.priority = nextPriority--;
                    discounts.put(discount.uid, discount);
                }
                discount.type = type;
                discount.percent = percent;
                discount.groupUid = BackendServer.text(body, "group_uid");
                String userUid = BackendServer.text(body, "user_uid");
                if (userUid != null && !userUid.equals(discount.userUid)) {
                    discount.userUid = userUid;
                    discount.userName = "Fan " + userUid.substring(0, Math.min(6, userUid.length()));
                }
                discount.startDate = date(body.get("start_date"));
                discount.endDate = date(body.get("end_date"));
                JsonObject json = new JsonObject();
                json.addProperty("success", true);
                json.add("video_price_rule", summary(discount));
                return new Object[] {200, json};
            }
            case "delete": {
                if (discounts.remove(String.valueOf(BackendServer.text(body, "uid"))) == null) {
                    return BackendServer.error(404, "Discount not found.");
                }
                JsonObject json = new JsonObject();
                json.addProperty("success", true);
                return new Object[] {200, json};
            }
            case "set-priority": {
                JsonElement list = body.get("priority");
                if (list != null && list.isJsonArray()) {
                    for (JsonElement item : list.getAsJsonArray()) {
                        JsonObject entry = item.getAsJsonObject();
                        Discount discount = discounts.get(BackendServer.text(entry, "uid"));
                        if (discount != null) discount.priority = number(BackendServer.text(entry, "priority"));
                    }
                }
                return general();
            }
            default: return null;
        }
    }

    private Object[] general() {
        List<Discount> global = new ArrayList<>();
        for (Discount discount : discounts.values()) {
            if (!"INDIVIDUAL".equals(discount.type)) global.add(discount);
        }
        global.sort(Comparator.comparingInt((Discount d) -> d.priority).reversed());
        JsonArray data = new JsonArray();
        for (Discount discount : global) {
            JsonObject json = base(discount);
            json.addProperty("group_uid", discount.groupUid);
            json.addProperty("priority", discount.priority);
            JsonObject foreign = new JsonObject();
            foreign.addProperty("name", "GROUP".equals(discount.type) ? "Group " + discount.groupUid
                    : "SUBSCRIBER".equals(discount.type) ? "Subscribers" : "Followers");
            foreign.addProperty("total", 0);
            json.add("foreign", foreign);
            data.add(json);
        }
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("httpCode", 200);
        json.add("data", data);
        return new Object[] {200, json};
    }

    private Map<String, List<Discount>> videoDiscountsOf(BackendServer server, String email) {
        if (videoDiscounts == null) {
            videoDiscounts = new LinkedHashMap<>();
            String now = DATE.format(LocalDateTime.now().withNano(0));
            for (JsonObject post : stores(server).videoPosts(server, email)) {
                Discount discount = new Discount();
                discount.type = "FOLLOWER";
                discount.percent = 20;
                discount.startDate = now;
                videoDiscounts.computeIfAbsent(BackendServer.text(post, "uid"), key -> new ArrayList<>()).add(discount);
            }
        }
        return videoDiscounts;
    }

    private static StoresEndpoints stores(BackendServer server) {
        for (BackendServer.Endpoints part : server.parts) if (part instanceof StoresEndpoints) return (StoresEndpoints) part;
        throw new IllegalStateException("No store stand-in");
    }

    private Object[] videos(BackendServer server, JsonObject body, String email) {
        Map<String, List<Discount>> byVideo = videoDiscountsOf(server, email);
        String search = lower(BackendServer.text(body, "search"));
        JsonArray data = new JsonArray();
        for (JsonObject post : stores(server).videoPosts(server, email)) {
            List<Discount> list = byVideo.get(BackendServer.text(post, "uid"));
            if (list == null || list.isEmpty() || !lower(BackendServer.text(post, "title")).contains(search)) continue;
            JsonArray rules = new JsonArray();
            for (Discount discount : list) rules.add(summary(discount));
            JsonObject entry = new JsonObject();
            entry.add("post", post);
            entry.add("discounts", rules);
            data.add(entry);
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("total", data.size());
        meta.addProperty("per_page", PAGE_SIZE);
        meta.addProperty("current_page", 1);
        meta.addProperty("last_page", 1);
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("httpCode", 200);
        json.add("data", data);
        json.add("page_meta", meta);
        return new Object[] {200, json};
    }

    private Object[] individual(JsonObject body) {
        String search = lower(BackendServer.text(body, "search"));
        List<Discount> fans = new ArrayList<>();
        for (Discount discount : discounts.values()) {
            if ("INDIVIDUAL".equals(discount.type) && lower(discount.userName).contains(search)) fans.add(discount);
        }
        Comparator<Discount> order = "discount_percent".equals(BackendServer.text(body, "sort"))
                ? Comparator.comparingInt(d -> d.percent)
                : Comparator.comparing(d -> String.valueOf(d.startDate));
        if ("desc".equalsIgnoreCase(BackendServer.text(body, "order"))) order = order.reversed();
        fans.sort(order);
        int page = Math.max(1, number(BackendServer.text(body, "page")));
        int from = Math.min(fans.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(fans.size(), from + PAGE_SIZE);
        JsonArray data = new JsonArray();
        for (Discount discount : fans.subList(from, to)) {
            JsonObject json = base(discount);
            json.addProperty("user_uid", discount.userUid);
            JsonObject user = new JsonObject();
            user.addProperty("uid", discount.userUid);
            user.addProperty("name", discount.userName);
            user.addProperty("slug", lower(discount.userName).replace(' ', '-'));
            user.addProperty("user_type", "fan");
            json.add("foreign", user);
            data.add(json);
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("total", fans.size());
        meta.addProperty("per_page", PAGE_SIZE);
        meta.addProperty("current_page", page);
        meta.addProperty("last_page", Math.max(1, (fans.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.add("data", data);
        json.add("page_meta", meta);
        return new Object[] {200, json};
    }

    private static JsonObject summary(Discount discount) {
        JsonObject json = base(discount);
        json.addProperty("user_uid", discount.userUid);
        json.addProperty("group_uid", discount.groupUid);
        return json;
    }

    private static JsonObject base(Discount discount) {
        JsonObject json = new JsonObject();
        json.addProperty("uid", discount.uid);
        json.addProperty("type", discount.type);
        json.addProperty("discount_percent", discount.percent);
        if (discount.startDate != null) json.add("start_date", dateJson(discount.startDate));
        if (discount.endDate != null) json.add("end_date", dateJson(discount.endDate));
        return json;
    }

    /** A date the app sends, as a plain string or as {date: ...}; null when none is sent. */
    private static String date(JsonElement value) {
        if (value == null || value.isJsonNull()) return null;
        if (value.isJsonObject()) return BackendServer.text(value.getAsJsonObject(), "date");
        return value.getAsString().replace('T', ' ');
    }

    private static JsonObject dateJson(String date) {
        JsonObject json = new JsonObject();
        json.addProperty("date", date);
        json.addProperty("timezone_type", 3);
        json.addProperty("timezone", "UTC");
        return json;
    }

    private static int number(String value) {
        try {
            return value == null ? 0 : (int) Double.parseDouble(value);
        } catch (NumberFormatException notANumber) {
            return 0;
        }
    }

    private static String lower(String text) {
        return text == null ? "" : text.toLowerCase(Locale.ROOT);
    }
}
