/*
 * Stand-in for the backend's audio and video stores, on the paths and JSON of the app's PostService
 * (v2/audios-store) and VideoStoreApi (v2/videos-store), state in memory, seeded with two audios and two videos
 * of the signed-in creator:
 *   POST v2/audios-store   the store's audios as posts (q: words of the title, page, limit), with page_meta and the creator
 *   POST v2/videos-store   the store's videos likewise (q, page, limit, download: only downloadable ones)
 *   GET  v1/social/post/{slug or uid}   one of the store's audios or videos as a post (the audio details screen);
 *                                       other posts are left to the other parts
 *   POST v1/post/delete-post   deletes one of the store's items (uid); other posts are left to the timeline
 *   POST v1/social/object/revenue/{uid}   one of the store's items' sales (page, limit), each audio seeded with two;
 *                                         other objects are left to the timeline
 *   POST v1/post/edit-post/get-post   one of the store's items (uid) as a post, for the composer's edit
 *   POST v1/post/edit-post[/compliant]   saves a store item's edit (uid; title, content, price as sent); other posts
 *                                        are left to the other parts
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

final class StoresEndpoints implements BackendServer.Endpoints {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final class Item {
        final String uid = UUID.randomUUID().toString();
        final boolean audio;
        String title;
        String content;
        double price;
        final int duration;
        final boolean downloadable;
        final LocalDateTime createdAt;
        /** The item's sales: fan, type, amount, top contributor. */
        final List<String[]> sales = new ArrayList<>();

        Item(boolean audio, String title, double price, int duration, boolean downloadable, LocalDateTime createdAt) {
            this.audio = audio;
            this.title = title;
            this.content = title;
            this.price = price;
            this.duration = duration;
            this.downloadable = downloadable;
            this.createdAt = createdAt;
        }
    }

    private final List<Item> items = new ArrayList<>();

    StoresEndpoints() {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        items.add(new Item(true, "Morning meditation", 3.99, 420, true, now.minusDays(9)));
        items.add(new Item(true, "Bedtime story", 5.49, 900, false, now.minusDays(2)));
        items.add(new Item(false, "Behind the scenes", 9.99, 310, true, now.minusDays(12)));
        items.add(new Item(false, "Workout session", 12.0, 1800, false, now.minusDays(4)));
        for (Item item : items.subList(0, 2)) {
            item.sales.add(new String[] {"Ada Fan", "purchase", String.valueOf(item.price), "true"});
            item.sales.add(new String[] {"Ben Fan", "tip", "2.0", "false"});
        }
    }

    @Override
    public Object[] reply(BackendServer server, String path, JsonObject body, String email) {
        if (path.startsWith("v1/social/post/")) return storePost(server, path.substring("v1/social/post/".length()), email);
        if ("v1/post/edit-post/get-post".equals(path)) return storePost(server, BackendServer.text(body, "uid"), email);
        if ("v1/post/edit-post".equals(path) || "v1/post/edit-post/compliant".equals(path)) return edit(body, email);
        if ("v1/post/delete-post".equals(path)) return delete(BackendServer.text(body, "uid"), email);
        if (path.startsWith("v1/social/object/revenue/")) return sales(path.substring("v1/social/object/revenue/".length()), body, email);
        boolean audio;
        if ("v2/audios-store".equals(path)) audio = true;
        else if ("v2/videos-store".equals(path)) audio = false;
        else return null;
        if (email == null) return BackendServer.error(401, "Unauthenticated.");
        String query = lower(BackendServer.text(body, "q"));
        boolean downloadOnly = !audio && "true".equals(BackendServer.text(body, "download"));
        List<Item> matching = new ArrayList<>();
        for (Item item : items) {
            if (item.audio != audio || !lower(item.title).contains(query)) continue;
            if (downloadOnly && !item.downloadable) continue;
            matching.add(item);
        }
        matching.sort((a, b) -> b.createdAt.compareTo(a.createdAt));
        int limit = Math.max(1, number(BackendServer.text(body, "limit"), 20));
        int page = Math.max(1, number(BackendServer.text(body, "page"), 1));
        int from = Math.min(matching.size(), (page - 1) * limit);
        int to = Math.min(matching.size(), from + limit);
        BackendServer.Account owner = server.accountOf(email);
        JsonArray list = new JsonArray();
        for (Item item : matching.subList(from, to)) list.add(post(item, owner));
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", page);
        meta.addProperty("last_page", Math.max(1, (matching.size() + limit - 1) / limit));
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("httpCode", 200);
        json.add("page_meta", meta);
        json.add("list", list);
        json.add("creator", BackendServer.user(owner));
        return new Object[] {200, json};
    }

    /** The store's videos as posts of the signed-in creator (the discounts summary shows them). */
    List<JsonObject> videoPosts(BackendServer server, String email) {
        List<JsonObject> posts = new ArrayList<>();
        for (Item item : items) if (!item.audio) posts.add(post(item, server.accountOf(email)));
        return posts;
    }

    /** Saves the edit of the store item whose uid the body names (what it sends of title, content, price), or null when it is none of the store's. */
    private Object[] edit(JsonObject body, String email) {
        for (Item item : items) {
            if (!item.uid.equals(BackendServer.text(body, "uid"))) continue;
            if (email == null) return BackendServer.error(401, "Unauthenticated.");
            if (BackendServer.text(body, "title") != null) item.title = BackendServer.text(body, "title");
            if (BackendServer.text(body, "content") != null) item.content = BackendServer.text(body, "content");
            if (BackendServer.text(body, "price") != null) item.price = Double.parseDouble(BackendServer.text(body, "price"));
            JsonObject json = new JsonObject();
            json.addProperty("success", true);
            json.addProperty("httpCode", 200);
            json.addProperty("message", "The post was updated.");
            return new Object[] {200, json};
        }
        return null;
    }

    /** Deletes the store item with this uid, or null when it is none of the store's. */
    private Object[] delete(String uid, String email) {
        for (Item item : items) {
            if (!item.uid.equals(uid)) continue;
            if (email == null) return BackendServer.error(401, "Unauthenticated.");
            items.remove(item);
            JsonObject json = new JsonObject();
            json.addProperty("success", true);
            json.addProperty("httpCode", 200);
            return new Object[] {200, json};
        }
        return null;
    }

    /** A page of the sales of the store item with this uid, or null when it is none of the store's. */
    private Object[] sales(String uid, JsonObject body, String email) {
        for (Item item : items) {
            if (!item.uid.equals(uid)) continue;
            if (email == null) return BackendServer.error(401, "Unauthenticated.");
            int limit = Math.max(1, number(BackendServer.text(body, "limit"), 10));
            int page = Math.max(1, number(BackendServer.text(body, "page"), 1));
            JsonArray list = new JsonArray();
            for (String[] sale : item.sales.subList(Math.min(item.sales.size(), (page - 1) * limit), Math.min(item.sales.size(), page * limit))) {
                JsonObject fan = new JsonObject();
                String slug = lower(sale[0]).replace(' ', '-');
                fan.addProperty("uid", UUID.nameUUIDFromBytes(slug.getBytes()).toString());
                fan.addProperty("name", sale[0]);
                fan.addProperty("slug", slug);
                fan.addProperty("user_type", "fan");
                JsonObject json = new JsonObject();
                json.addProperty("tipped", Double.parseDouble(sale[2]));
                json.addProperty("type", sale[1]);
                json.add("user", fan);
                json.addProperty("highest_contributor", Boolean.parseBoolean(sale[3]));
                list.add(json);
            }
            boolean last = page * limit >= item.sales.size();
            JsonObject pagination = new JsonObject();
            pagination.addProperty("is_last_page", last);
            pagination.addProperty("page", last ? page : page + 1);
            JsonObject json = new JsonObject();
            json.addProperty("success", true);
            json.addProperty("httpCode", 200);
            json.add("pagination", pagination);
            json.add("tippers", list);
            return new Object[] {200, json};
        }
        return null;
    }

    /** The store item with this slug or uid as a post, or null when it is none of the store's. */
    private Object[] storePost(BackendServer server, String slugOrUid, String email) {
        for (Item item : items) {
            if (!item.uid.equals(slugOrUid) && !lower(item.title).replace(' ', '-').equals(slugOrUid)) continue;
            if (email == null) return BackendServer.error(401, "Unauthenticated.");
            JsonObject json = new JsonObject();
            json.addProperty("success", true);
            json.addProperty("httpCode", 200);
            json.add("post", post(item, server.accountOf(email)));
            return new Object[] {200, json};
        }
        return null;
    }

    private static JsonObject post(Item item, BackendServer.Account owner) {
        JsonObject json = new JsonObject();
        json.addProperty("uid", item.uid);
        for (String flag : new String[] {"blocked", "bookmarked", "can_buy", "can_pool", "is_bought", "is_new",
                "photo", "gif", "is_live", "been_live", "birthday", "pinned"}) {
            json.addProperty(flag, false);
        }
        for (String flag : new String[] {"can_comment", "can_like", "can_react", "can_delete", "can_edit", "can_report",
                "can_see", "can_tip", "accept_subscriptions"}) {
            json.addProperty(flag, true);
        }
        json.addProperty("audio", item.audio);
        json.addProperty("video", !item.audio);
        json.addProperty("title", item.title);
        json.addProperty("content", item.content);
        json.addProperty("original_content", item.content);
        json.addProperty("slug", lower(item.title).replace(' ', '-'));
        json.add("created_at", date(item.createdAt));
        json.add("updated_at", date(item.createdAt));
        json.addProperty("discount_percent", 0);
        json.addProperty("price", item.price);
        json.addProperty("downloadable", item.downloadable);
        json.addProperty("total_tips", 0.0);
        json.addProperty("short_url", "https://example.com/p/" + item.uid.substring(0, 8));
        json.add("owner", BackendServer.user(owner));
        JsonObject privacy = new JsonObject();
        privacy.addProperty("privacy_rule", "all");
        privacy.addProperty("privacy_coverage", "STORE");
        privacy.addProperty("tier_level", 1);
        json.add("privacy", privacy);
        JsonObject media = new JsonObject();
        media.addProperty("uid", UUID.nameUUIDFromBytes(item.uid.getBytes()).toString());
        media.addProperty("duration", item.duration);
        if (item.audio) {
            media.addProperty("audio_url", "https://media.example.com/" + item.uid + ".mp3");
            media.addProperty("mime", "audio/mpeg");
            json.add("audio_object", media);
        } else {
            media.addProperty("mime", "video/mp4");
            media.addProperty("views", 0);
            media.addProperty("preview_option", "none");
            media.addProperty("orientation", "landscape");
            media.addProperty("video_url", "https://media.example.com/" + item.uid + ".mp4");
            media.addProperty("poster", "https://media.example.com/" + item.uid + ".jpg");
            json.add("video_object", media);
        }
        return json;
    }

    private static JsonObject date(LocalDateTime at) {
        JsonObject json = new JsonObject();
        json.addProperty("date", DATE.format(at));
        json.addProperty("timezone_type", 3);
        json.addProperty("timezone", "UTC");
        return json;
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : (int) Double.parseDouble(value);
        } catch (NumberFormatException notANumber) {
            return fallback;
        }
    }

    private static String lower(String text) {
        return text == null ? "" : text.toLowerCase(Locale.ROOT);
    }
}
