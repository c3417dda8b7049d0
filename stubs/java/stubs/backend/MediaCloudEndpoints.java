/*
 * Stand-in for the backend's media cloud calls, on the paths and JSON of the app's LoyalFansApi
 * (v2/fs/...), state in memory, seeded with two folders and three files in the root and one in a folder:
 *   GET  v2/fs/list         a folder's items (folder_uid, "0" or none for the root), folders first; is_folder
 *                           lists folders only; search (name), image/video/audio/gif (types), sort
 *                           (name or created_at) with sort_dir, limit and page_token (the next offset)
 *   POST v2/fs/make-folder  a new folder (name, parent_uid); a blank name is refused
 *   POST v2/fs/rename       renames one item (uid, name); a blank name is refused
 *   POST v2/fs/move         moves the items of uid under parent_uid
 *   POST v2/fs/remove       removes the items of uid, with what a removed folder holds
 *   POST v2/fs/upload       adds an uploaded file (file, name, folder_uid); its type follows the name; a stored
 *                           file the cloud already holds is not added again: found names it, with its folders (path)
 * each file lists its history (events): its upload, and every rename and move made since (the seed's
 * video also went out in a message)
 * (the seed's voice note also went out on the timeline: its history's post is served, as the post details screen loads it, by
 *   GET  v1/social/post/{uid}  that post, owned by the signed-in user; other uids are left to the other stand-ins)
 * and the profile picture that the crop screen sends:
 *   POST v1/gallery/album/profile-photos/add-photo  a new profile photo (image: a base64 JPEG), held for review;
 *                           a missing image, or one that is no JPEG, is refused
 * and the download service's calls:
 *   GET  media/NAME         a stored file's bytes (the stand-in holds no media: a file's bytes are its name's text)
 *   POST v2/download        a one-time download token (download_token) and the file name for a file's uid (payload);
 *                           another uid is left to the other stand-ins (a recorded live's: LiveEndpoints)
 *   GET  v2/download/TOKEN  the bytes of the file that a download token stands for; the token is then used up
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

final class MediaCloudEndpoints implements BackendServer.Endpoints {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String ROOT = "0";

    private static final class Item {
        final String uid;
        String parent;
        String name;
        final String type;
        final String file;
        final long size;
        final LocalDateTime createdAt;
        LocalDateTime updatedAt;
        /** What was done with the file, oldest first (type, created_at, payload). */
        final JsonArray events = new JsonArray();

        Item(String parent, String name, String type, String file, long size, LocalDateTime createdAt) {
            this.uid = UUID.randomUUID().toString();
            this.parent = parent;
            this.name = name;
            this.type = type;
            this.file = file;
            this.size = size;
            this.createdAt = createdAt;
            this.updatedAt = createdAt;
        }
    }

    private final Map<String, Item> items = new LinkedHashMap<>();
    /** Download tokens handed out and not yet used, to the uid of their file. */
    private final Map<String, String> downloadTokens = new LinkedHashMap<>();
    /** The timeline post that the seed's voice note went out in: its uid, and when it went out. */
    private final String voicePost = UUID.randomUUID().toString();
    private LocalDateTime voicePostedAt;
    /** Each user's profile photos (JPEG bytes), newest last. */
    private final Map<String, List<byte[]>> profilePhotos = new LinkedHashMap<>();

    MediaCloudEndpoints() {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        Item shoots = add(ROOT, "Photo shoots", "folder", null, 0, now.minusDays(30));
        add(ROOT, "Videos", "folder", null, 0, now.minusDays(20));
        Item sunset = add(ROOT, "IMG_0042.jpg", "image", "https://media.example.com/sunset.jpg", 182_000, now.minusDays(6));
        rename(sunset, "sunset.jpg", now.minusDays(5));
        Item tour = add(ROOT, "studio-tour.mp4", "video", "https://media.example.com/studio-tour.mp4", 8_400_000, now.minusDays(3));
        // It was sent in a message to Ann Lee (of the conversations).
        JsonObject ann = new JsonObject();
        ann.addProperty("uid", "fan-ann");
        ann.addProperty("name", "Ann Lee");
        ann.addProperty("slug", "ann-lee");
        ann.addProperty("user_type", "fan");
        JsonObject sent = new JsonObject();
        sent.add("to_user", ann);
        sent.addProperty("type", "video");
        sent.addProperty("lcm", false);
        sent.addProperty("price", 0.0);
        event(tour, "MESSAGE", sent, now.minusDays(2));
        Item voice = add(ROOT, "voice-note.mp3", "audio", "https://media.example.com/voice-note.mp3", 640_000, now.minusDays(1));
        // It went out on the timeline (the history keeps the post as it was then).
        voicePostedAt = now.minusHours(12);
        JsonObject seedOwner = new JsonObject();
        seedOwner.addProperty("uid", "creator");
        seedOwner.addProperty("name", "Creator");
        seedOwner.addProperty("slug", "creator");
        seedOwner.addProperty("user_type", "creator");
        event(voice, "POST", post(seedOwner), voicePostedAt);
        add(shoots.uid, "beach.jpg", "image", "https://media.example.com/beach.jpg", 205_000, now.minusDays(29));
    }

    private Item add(String parent, String name, String type, String file, long size, LocalDateTime at) {
        Item item = new Item(parent, name, type, file, size, at);
        items.put(item.uid, item);
        if (!"folder".equals(type)) event(item, "UPLOAD", null, at);
        return item;
    }

    @Override
    public Object[] reply(BackendServer server, String path, JsonObject body, String email) {
        if (path.equals("v1/gallery/album/profile-photos/add-photo")) {
            if (email == null) return BackendServer.error(401, "Unauthenticated.");
            return addProfilePhoto(email, BackendServer.text(body, "image"));
        }
        if (path.startsWith("media/")) return fileBytes(byName(path.substring("media/".length())));
        if (path.startsWith("v2/download")) {
            if (email == null) return BackendServer.error(401, "Unauthenticated.");
            String key = path.equals("v2/download") ? BackendServer.text(body, "payload") : path.substring("v2/download/".length());
            if (key != null && !items.containsKey(key) && !downloadTokens.containsKey(key)) return null; // another part's file
            if (path.equals("v2/download")) return downloadToken(key);
            return fileBytes(items.get(downloadTokens.remove(key)));
        }
        if (path.equals("v1/social/post/" + voicePost)) {
            if (email == null) return BackendServer.error(401, "Unauthenticated.");
            JsonObject json = new JsonObject();
            json.addProperty("success", true);
            json.addProperty("httpCode", 200);
            json.add("post", post(BackendServer.user(server.accountOf(email))));
            return new Object[] {200, json};
        }
        if (!path.startsWith("v2/fs/")) return null;
        if (email == null) return BackendServer.error(401, "Unauthenticated.");
        switch (path.substring("v2/fs/".length())) {
            case "list": return list(body);
            case "make-folder": {
                String name = BackendServer.text(body, "name");
                if (name == null || name.trim().isEmpty()) return BackendServer.error(422, "The name field is required.");
                String parent = folder(BackendServer.text(body, "parent_uid"));
                if (parent == null) return BackendServer.error(404, "Folder not found.");
                JsonObject json = status();
                json.add("folder", json(add(parent, name.trim(), "folder", null, 0, LocalDateTime.now().withNano(0))));
                return new Object[] {200, json};
            }
            case "rename": {
                String name = BackendServer.text(body, "name");
                if (name == null || name.trim().isEmpty()) return BackendServer.error(422, "The name field is required.");
                Item item = items.get(BackendServer.text(body, "uid"));
                if (item == null) return BackendServer.error(404, "File not found.");
                rename(item, name.trim(), LocalDateTime.now().withNano(0));
                JsonObject json = status();
                json.add("file", json(item));
                return new Object[] {200, json};
            }
            case "move": {
                String parent = folder(BackendServer.text(body, "parent_uid"));
                if (parent == null) return BackendServer.error(404, "Folder not found.");
                for (String uid : uids(body)) {
                    Item item = items.get(uid);
                    // A folder is not moved into itself or below itself.
                    if (item != null && !within(parent, uid)) {
                        JsonObject payload = new JsonObject();
                        payload.addProperty("old_folder", folderName(item.parent));
                        payload.addProperty("new_folder", folderName(parent));
                        item.parent = parent;
                        if (!"folder".equals(item.type)) event(item, "MOVE", payload, LocalDateTime.now().withNano(0));
                    }
                }
                return message("Files moved.");
            }
            case "remove": {
                for (String uid : uids(body)) remove(uid);
                return message("Files removed.");
            }
            case "upload": {
                String file = BackendServer.text(body, "file");
                String name = BackendServer.text(body, "name");
                if (file == null || file.isEmpty()) return BackendServer.error(422, "The file field is required.");
                String parent = folder(BackendServer.text(body, "folder_uid"));
                if (parent == null) return BackendServer.error(404, "Folder not found.");
                if (name == null || name.isEmpty()) name = file.substring(file.lastIndexOf('/') + 1);
                JsonObject json = status();
                // A stored file the cloud already holds is not added again: the answer names where it is.
                for (Item held : items.values()) {
                    if (file.equals(held.file)) {
                        JsonObject found = json(held);
                        found.add("path", path(held.parent));
                        json.add("found", found);
                        return new Object[] {200, json};
                    }
                }
                json.add("file", json(add(parent, name, typeOf(name), file, 0, LocalDateTime.now().withNano(0))));
                return new Object[] {200, json};
            }
            default: return null;
        }
    }

    private void rename(Item item, String name, LocalDateTime at) {
        JsonObject payload = new JsonObject();
        payload.addProperty("old_name", item.name);
        payload.addProperty("new_name", name);
        item.name = name;
        item.updatedAt = at;
        if (!"folder".equals(item.type)) event(item, "RENAME", payload, at);
    }

    private static void event(Item item, String type, JsonObject payload, LocalDateTime at) {
        JsonObject event = new JsonObject();
        event.addProperty("type", type);
        event.add("created_at", date(at));
        if (payload != null) event.add("payload", payload);
        item.events.add(event);
    }

    /** The folders from the root (left out) down to uid, each as json(Item) gives it. */
    private JsonArray path(String uid) {
        JsonArray path = new JsonArray();
        for (Item folder = items.get(uid); folder != null; folder = items.get(folder.parent)) path.add(json(folder));
        JsonArray topDown = new JsonArray();
        for (int i = path.size() - 1; i >= 0; i--) topDown.add(path.get(i));
        return topDown;
    }

    /** A folder's name, "Root" for the root. */
    private String folderName(String uid) {
        Item folder = items.get(uid);
        return folder == null ? "Root" : folder.name;
    }

    private Item byName(String name) {
        for (Item item : items.values()) {
            if (item.name.equals(name) && !"folder".equals(item.type)) return item;
        }
        return null;
    }

    private Object[] fileBytes(Item item) {
        if (item == null || "folder".equals(item.type)) return BackendServer.error(404, "File not found.");
        String mime = item.type.equals("image") ? "image/jpeg" : item.type.equals("gif") ? "image/gif"
                : item.type.equals("video") ? "video/mp4" : "audio/mpeg";
        return new Object[] {200, item.name.getBytes(java.nio.charset.StandardCharsets.UTF_8), mime};
    }

    private Object[] downloadToken(String uid) {
        Item item = uid == null ? null : items.get(uid);
        if (item == null || "folder".equals(item.type)) return BackendServer.error(404, "File not found.");
        String token = UUID.randomUUID().toString();
        downloadTokens.put(token, uid);
        JsonObject json = status();
        json.addProperty("download_token", token);
        json.addProperty("file", item.name);
        return new Object[] {200, json};
    }

    private Object[] addProfilePhoto(String email, String image) {
        if (image == null || image.isEmpty()) return BackendServer.error(422, "The image field is required.");
        byte[] bytes;
        try {
            bytes = java.util.Base64.getDecoder().decode(image);
        } catch (IllegalArgumentException notBase64) {
            bytes = new byte[0];
        }
        if (bytes.length < 3 || (bytes[0] & 0xFF) != 0xFF || (bytes[1] & 0xFF) != 0xD8) {
            return BackendServer.error(422, "The image must be a JPEG.");
        }
        profilePhotos.computeIfAbsent(email, k -> new ArrayList<>()).add(bytes);
        JsonObject json = status();
        json.addProperty("in_review", true);
        json.addProperty("message", "Your new profile photo is in review.");
        return new Object[] {200, json};
    }

    private Object[] list(JsonObject query) {
        String folder = folder(BackendServer.text(query, "folder_uid"));
        if (folder == null) return BackendServer.error(404, "Folder not found.");
        boolean foldersOnly = flag(query, "is_folder");
        String search = lower(BackendServer.text(query, "search"));
        List<String> types = new ArrayList<>();
        for (String type : new String[] {"image", "video", "audio", "gif"}) {
            if (flag(query, type)) types.add(type);
        }
        List<Item> matching = new ArrayList<>();
        for (Item item : items.values()) {
            boolean isFolder = "folder".equals(item.type);
            // A search looks through the whole cloud; otherwise the folder's own items are listed.
            if (search.isEmpty() ? !item.parent.equals(folder) : !lower(item.name).contains(search)) continue;
            if (foldersOnly && !isFolder) continue;
            if (!types.isEmpty() && !isFolder && !types.contains(item.type)) continue;
            if (!types.isEmpty() && isFolder && !search.isEmpty()) continue;
            matching.add(item);
        }
        Comparator<Item> order = "name".equals(BackendServer.text(query, "sort"))
                ? Comparator.comparing(i -> lower(i.name))
                : Comparator.comparing(i -> i.createdAt);
        if ("desc".equalsIgnoreCase(BackendServer.text(query, "sort_dir"))) order = order.reversed();
        matching.sort(Comparator.<Item, Boolean>comparing(i -> !"folder".equals(i.type)).thenComparing(order));
        int from = number(BackendServer.text(query, "page_token"), 0);
        int limit = number(BackendServer.text(query, "limit"), 20);
        int to = Math.min(matching.size(), from + Math.max(limit, 1));
        JsonArray page = new JsonArray();
        for (Item item : matching.subList(Math.min(from, to), to)) page.add(json(item));
        JsonObject json = status();
        if (to < matching.size()) json.addProperty("page_token", String.valueOf(to));
        json.addProperty("folder_uid", folder);
        JsonArray crumbs = new JsonArray();
        for (String uid = folder; !ROOT.equals(uid); uid = items.get(uid).parent) {
            JsonObject crumb = new JsonObject();
            crumb.addProperty("name", items.get(uid).name);
            crumb.addProperty("uid", uid);
            crumbs.add(crumb);
        }
        JsonArray rootFirst = new JsonArray();
        for (int i = crumbs.size() - 1; i >= 0; i--) rootFirst.add(crumbs.get(i));
        json.add("breadcrumbs", rootFirst);
        json.add("items", page);
        return new Object[] {200, json};
    }

    /** The folder id, "0" for the root when none is given, or null for an unknown folder. */
    private String folder(String uid) {
        if (uid == null || uid.isEmpty() || ROOT.equals(uid)) return ROOT;
        Item item = items.get(uid);
        return item != null && "folder".equals(item.type) ? uid : null;
    }

    private boolean within(String folder, String ancestor) {
        for (String uid = folder; !ROOT.equals(uid); uid = items.get(uid).parent) {
            if (uid.equals(ancestor)) return true;
        }
        return false;
    }

    private void remove(String uid) {
        Item item = items.remove(uid);
        if (item == null) return;
        for (Item child : new ArrayList<>(items.values())) {
            if (child.parent.equals(uid)) remove(child.uid);
        }
    }

    private static List<String> uids(JsonObject body) {
        List<String> uids = new ArrayList<>();
        JsonElement value = body.get("uid");
        if (value != null && value.isJsonArray()) {
            for (JsonElement uid : value.getAsJsonArray()) uids.add(uid.getAsString());
        } else if (value != null && !value.isJsonNull()) {
            uids.add(value.getAsString());
        }
        return uids;
    }

    private static String typeOf(String name) {
        String lower = lower(name);
        if (lower.endsWith(".gif")) return "gif";
        if (lower.matches(".*\\.(mp4|mov|m4v|webm|3gp)$")) return "video";
        if (lower.matches(".*\\.(mp3|m4a|aac|wav|ogg)$")) return "audio";
        return "image";
    }

    private static JsonObject json(Item item) {
        JsonObject json = new JsonObject();
        json.addProperty("uid", item.uid);
        json.addProperty("parent_uid", item.parent);
        json.addProperty("name", item.name);
        json.addProperty("type", item.type);
        json.add("created_at", date(item.createdAt));
        json.add("updated_at", date(item.updatedAt));
        json.add("last_event_at", date(item.updatedAt));
        if (item.file != null) {
            json.addProperty("thumb", item.file);
            json.addProperty("file", item.file);
        }
        json.addProperty("size", item.size);
        json.addProperty("status", "DONE");
        if (!"folder".equals(item.type)) json.add("events", item.events.deepCopy());
        return json;
    }

    /** The timeline post that the seed's voice note went out in, as the app's PostModel reads it. */
    private JsonObject post(JsonObject owner) {
        JsonObject json = new JsonObject();
        json.addProperty("uid", voicePost);
        for (String flag : new String[] {"audio", "blocked", "bookmarked", "can_buy", "can_pool", "is_bought", "is_new",
                "video", "photo", "gif", "is_live", "been_live", "birthday", "pinned"}) {
            json.addProperty(flag, false);
        }
        for (String flag : new String[] {"can_comment", "can_like", "can_react", "can_delete", "can_edit",
                "can_report", "can_see", "can_tip", "accept_subscriptions"}) {
            json.addProperty(flag, true);
        }
        json.addProperty("title", "A voice note");
        json.addProperty("content", "A voice note for my fans");
        json.addProperty("original_content", "A voice note for my fans");
        json.add("created_at", date(voicePostedAt));
        json.add("updated_at", date(voicePostedAt));
        json.addProperty("discount_percent", 0);
        json.addProperty("total_tips", 0.0);
        json.addProperty("short_url", "https://example.com/p/" + voicePost.substring(0, 8));
        json.add("owner", owner);
        JsonObject privacy = new JsonObject();
        privacy.addProperty("privacy_rule", "all");
        privacy.addProperty("privacy_coverage", "STORE");
        privacy.addProperty("tier_level", 1);
        json.add("privacy", privacy);
        JsonObject reactions = new JsonObject();
        reactions.addProperty("total", 0);
        reactions.add("summary", new JsonArray());
        json.add("reactions", reactions);
        JsonObject comments = new JsonObject();
        comments.addProperty("total", 0);
        json.add("comments", comments);
        return json;
    }

    private static JsonObject date(LocalDateTime at) {
        JsonObject json = new JsonObject();
        json.addProperty("date", DATE.format(at));
        json.addProperty("timezone_type", 3);
        json.addProperty("timezone", "UTC");
        return json;
    }

    private static JsonObject status() {
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("httpCode", 200);
        return json;
    }

    private static Object[] message(String message) {
        JsonObject json = status();
        json.addProperty("message", message);
        return new Object[] {200, json};
    }

    private static boolean flag(JsonObject query, String name) {
        return "true".equalsIgnoreCase(BackendServer.text(query, name));
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException notANumber) {
            return fallback;
        }
    }

    private static String lower(String text) {
        return text == null ? "" : text.toLowerCase(Locale.ROOT);
    }
}
