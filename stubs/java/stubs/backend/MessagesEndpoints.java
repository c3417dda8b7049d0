/*
 * Stand-in for the backend's messaging calls, on the paths and JSON of the app's Retrofit
 * interfaces, state in memory and seeded for the signed-in creator:
 *   POST v2/private-notes/get, v2/private-notes/save   the creator's private note about one fan; a save
 *                                                      with content replaces it, and both answer the note
 *   GET/POST v2/settings/message-prices               the creator's default price of each message kind
 *   GET v2/settings/message-pricing/rules             the price rules (one for subscribers, one for followers,
 *                                                      one a fan group), POST .../rules/set adds or changes one,
 *                                                      DELETE .../rules/{uid} deletes a group rule and resets
 *                                                      any other to the default prices; POST .../rules/set-priority
 *                                                      puts them in the order of its list
 *   GET v2/settings/message-pricing/rules/groups      the fan groups a rule can be made for
 *   POST v2/settings/message-pricing/individual/list  the fans with prices of their own (limit a page, searchable),
 *                                                      POST .../individual removes one fan's prices, or with
 *                                                      message_pricing 1 sets them (the one-fan price screen)
 *   POST v2/messages                                  the creator's conversations, newest first (search term,
 *                                                      unread filter, page token, a fan group's members)
 *   POST v2/video-call/status                         the creator's "allow video calls" switch
 *   GET v1/messages/gallery/{partner uid or slug}     the messages with media in one conversation, newest first,
 *                                                      filtered by media_type (empty: all); one page
 *   POST v2/messages/send-message                     the creator sends a message (text and/or media) to one fan:
 *                                                      it becomes the conversation's last message, its media join
 *                                                      the gallery, and "private-message" is pushed to the
 *                                                      creator's sockets, as the backend does for both sides;
 *                                                      a message with an expiration_date keeps it
 *   GET v1/messages/with/{partner slug or uid}        one conversation: its partner, prices and messages, newest first,
 *                                                      20 a page (mid: the page before that message; mid_token);
 *                                                      Cleo's holds a video call the creator missed and two photos,
 *                                                      Bob's last message expires three days from now, and before it
 *                                                      he sent a link with its page's crawl data (a link card) and,
 *                                                      earlier, a $10 tip with a note
 *   GET v1/messages/mark-conversation/read|unread/{partner uid}, GET v1/messages/mark-conversations-as-read/read
 *                                                      mark one or every conversation read or unread
 *   DELETE v1/messages/delete-conversation/{partner uid}   the conversation leaves the creator's list
 * A fan's payment for a priced message (fanPays) unlocks it and notifies the creator ("lcm-unlock").
 */
package stubs.backend;

import com.google.gson.JsonObject;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MessagesEndpoints implements BackendServer.Endpoints {

    /** The messages the creators sent, as "creator e-mail -> fan uid: text", oldest first. */
    public synchronized List<String> sentMessages() {
        List<String> out = new ArrayList<>();
        sent.forEach((key, messages) -> {
            for (JsonObject message : messages) out.add(key.replace("/", " -> ") + ": " + BackendServer.text(message, "message"));
        });
        return out;
    }

    /** The fan pays for a priced message the creator sent: it and its media unlock, and the creator's sockets hear "lcm-unlock". */
    public synchronized void fanPays(BackendServer server, String email, String fan, String messageId) {
        for (JsonObject message : sent.getOrDefault(email + "/" + fan, List.of())) {
            if (!messageId.equals(BackendServer.text(message, "uid"))) continue;
            message.addProperty("is_locked", false);
            for (JsonElement medium : message.getAsJsonArray("media")) medium.getAsJsonObject().addProperty("is_locked", false);
            JsonObject event = new JsonObject();
            event.addProperty("type", "lcm-unlock");
            event.addProperty("partner_uid", fan);
            event.addProperty("message_uid", messageId);
            server.pushObject(email, "notifications", event);
        }
    }

    /** Private notes by creator e-mail and fan id. */
    private final Map<String, String> notes = new LinkedHashMap<>();

    private static final String[] KINDS = {"message_text_price", "message_image_price", "message_video_price",
            "message_audio_price", "message_gif_price"};
    /** The fan groups a price rule can be made for: uid, name. */
    private static final String[][] GROUPS = {{"g-top", "Top fans"}, {"g-new", "New fans"}};
    /**
     * The fans with prices of their own: uid, name, slug, fan type, then the five prices. Ann and Bob,
     * then 31 followers (Follower 01 to 31), so that the list runs over the app's page of 30.
     */
    private static final Object[][] INDIVIDUAL = new Object[33][];
    static {
        INDIVIDUAL[0] = new Object[] {"fan-ann", "Ann Lee", "ann-lee", "SUBSCRIBER", 0.5, 2.0, 4.0, 1.0, 1.0};
        INDIVIDUAL[1] = new Object[] {"fan-bob", "Bob Stone", "bob-stone", "FOLLOWER", 1.5, 3.5, 6.0, 2.5, 2.0};
        for (int i = 1; i <= 31; i++) {
            String n = String.format(Locale.ROOT, "%02d", i);
            INDIVIDUAL[i + 1] = new Object[] {"fan-follower-" + n, "Follower " + n, "follower-" + n, "FOLLOWER", 1.0, 2.0, 3.0, 1.0, 1.0};
        }
    }

    /** Per creator e-mail: the default prices, the price rules, and the fans (uids) still having own prices. */
    private final Map<String, JsonObject> prices = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> rules = new LinkedHashMap<>();
    private final Map<String, List<Object[]>> individual = new LinkedHashMap<>();
    private int nextRule = 1;

    /** The seeded conversations: partner uid, name, slug, last message, sent at, read by the creator. */
    private static final String[][] CONVERSATIONS = {
            {"fan-ann", "Ann Lee", "ann-lee", "Loved the new set!", "2024-06-03 09:15:00", "false"},
            {"fan-bob", "Bob Stone", "bob-stone", "See you at the live show", "2024-06-02 20:40:00", "true"},
            {"fan-cleo", "Cleo Park", "cleo-park", "Thanks for the reply", "2024-06-01 11:05:00", "true"}};
    /** Per creator e-mail: whether video calls are allowed. */
    private final Map<String, Boolean> videoCalls = new LinkedHashMap<>();
    /** Per creator e-mail and fan uid: the messages the creator sent, newest last. */
    private final Map<String, List<JsonObject>> sent = new LinkedHashMap<>();
    private int nextMessage = 1;
    /** Per creator e-mail and fan uid: the read flag set by the creator (the seeded one until then). */
    private final Map<String, Boolean> read = new LinkedHashMap<>();
    /** Per creator e-mail and fan uid: the conversations the creator deleted. */
    private final java.util.Set<String> deleted = new java.util.HashSet<>();

    @Override
    public Object[] reply(BackendServer server, String path, JsonObject body, String email) {
        switch (path) {
            case "v2/private-notes/get":
            case "v2/private-notes/save": {
                if (email == null) return BackendServer.error(401, "Unauthenticated.");
                String fan = BackendServer.text(body, "user_uid");
                if (fan == null || fan.isEmpty()) return BackendServer.error(422, "The user uid field is required.");
                String key = email + "/" + fan;
                String content = BackendServer.text(body, "content");
                if (path.endsWith("save") && content != null) notes.put(key, content);
                JsonObject note = new JsonObject();
                note.addProperty("content", notes.getOrDefault(key, ""));
                JsonObject json = new JsonObject();
                json.addProperty("success", true);
                json.addProperty("httpCode", 200);
                json.add("note", note);
                return new Object[] {200, json};
            }
            case "v2/settings/message-prices": {
                if (email == null) return BackendServer.error(401, "Unauthenticated.");
                JsonObject mine = prices(email);
                if (body.has(KINDS[0])) {
                    for (String kind : KINDS) {
                        if (!body.has(kind) || body.get(kind).isJsonNull()) return BackendServer.error(422, "The " + kind.replace('_', ' ') + " field is required.");
                        if (body.get(kind).getAsDouble() < 0) return BackendServer.error(422, "The " + kind.replace('_', ' ') + " must be at least 0.");
                    }
                    for (String kind : KINDS) mine.addProperty(kind, body.get(kind).getAsDouble());
                }
                JsonObject json = answer();
                json.add("message_prices", mine);
                return new Object[] {200, json};
            }
            case "v2/settings/message-pricing/rules":
                if (email == null) return BackendServer.error(401, "Unauthenticated.");
                return rulesAnswer(email);
            case "v2/settings/message-pricing/rules/groups": {
                if (email == null) return BackendServer.error(401, "Unauthenticated.");
                JsonArray groups = new JsonArray();
                for (String[] group : GROUPS) {
                    JsonObject item = new JsonObject();
                    item.addProperty("uid", group[0]);
                    item.addProperty("name", group[1]);
                    groups.add(item);
                }
                JsonObject json = answer();
                json.add("groups", groups);
                return new Object[] {200, json};
            }
            case "v2/settings/message-pricing/rules/set": {
                if (email == null) return BackendServer.error(401, "Unauthenticated.");
                String type = BackendServer.text(body, "type");
                if (type == null || type.isEmpty()) return BackendServer.error(422, "The type field is required.");
                String group = BackendServer.text(body, "group_uid");
                String name = type.equals("GROUP") ? groupName(group) : type.equals("SUBSCRIBER") ? "Subscribers" : "Followers";
                if (name == null) return BackendServer.error(422, "The group uid field is required.");
                JsonObject rule = null;
                for (JsonObject existing : rules(email)) {
                    if (type.equals(BackendServer.text(existing, "type")) && (group == null || group.equals(BackendServer.text(existing, "group_uid")))) rule = existing;
                }
                if (rule == null) {
                    rule = rule("r-" + nextRule++, type, group, name, rules(email).size() + 1, prices(email));
                    rules(email).add(rule);
                }
                for (String kind : KINDS) if (body.has(kind)) rule.addProperty(kind, body.get(kind).getAsDouble());
                return rulesAnswer(email);
            }
            case "v2/settings/message-pricing/rules/set-priority": {
                // The rules take the order of the body's list (priority: [{uid, ...}]), and their priorities follow it.
                if (email == null) return BackendServer.error(401, "Unauthenticated.");
                JsonElement list = body == null ? null : body.get("priority");
                if (list == null || !list.isJsonArray()) return BackendServer.error(422, "The priority field is required.");
                List<JsonObject> mine = rules(email);
                List<JsonObject> ordered = new ArrayList<>();
                for (JsonElement entry : list.getAsJsonArray()) {
                    String uid = entry.isJsonObject() ? BackendServer.text(entry.getAsJsonObject(), "uid") : null;
                    JsonObject rule = null;
                    for (JsonObject existing : mine) if (uid != null && uid.equals(BackendServer.text(existing, "uid"))) rule = existing;
                    if (rule == null) return BackendServer.error(422, "The rule " + uid + " does not exist.");
                    if (!ordered.contains(rule)) ordered.add(rule);
                }
                for (JsonObject existing : mine) if (!ordered.contains(existing)) ordered.add(existing);
                mine.clear();
                mine.addAll(ordered);
                for (int i = 0; i < mine.size(); i++) mine.get(i).addProperty("priority", i + 1);
                return rulesAnswer(email);
            }
            case "v2/settings/message-pricing/individual/list": {
                if (email == null) return BackendServer.error(401, "Unauthenticated.");
                String search = BackendServer.text(body, "search_term");
                List<Object[]> found = new ArrayList<>();
                for (Object[] fan : individual(email)) {
                    if (search != null && !((String) fan[1]).toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) continue;
                    found.add(fan);
                }
                // A page of limit fans (no limit: all of them on one page).
                int limit = body.has("limit") && !body.get("limit").isJsonNull() ? Math.max(1, body.get("limit").getAsInt()) : Math.max(1, found.size());
                int lastPage = Math.max(1, (found.size() + limit - 1) / limit);
                int page = body.has("page") && !body.get("page").isJsonNull() ? Math.min(Math.max(1, body.get("page").getAsInt()), lastPage) : 1;
                JsonArray list = new JsonArray();
                for (Object[] fan : found.subList(Math.min((page - 1) * limit, found.size()), Math.min(page * limit, found.size()))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("fan_type", (String) fan[3]);
                    for (int i = 0; i < KINDS.length; i++) item.addProperty(KINDS[i], (Double) fan[4 + i]);
                    item.addProperty("price", 0.0);
                    JsonObject user = new JsonObject();
                    user.addProperty("uid", (String) fan[0]);
                    user.addProperty("name", (String) fan[1]);
                    user.addProperty("slug", (String) fan[2]);
                    user.addProperty("user_type", "fan");
                    user.addProperty("online_activity_at", "2024-06-01 18:30:00");
                    user.add("profile_photo", new JsonObject());
                    item.add("user", user);
                    list.add(item);
                }
                JsonObject meta = new JsonObject();
                meta.addProperty("current_page", page);
                meta.addProperty("last_page", lastPage);
                JsonObject json = answer();
                json.add("individual_prices", list);
                json.add("page_meta", meta);
                return new Object[] {200, json};
            }
            case "v2/settings/message-pricing/individual": {
                if (email == null) return BackendServer.error(401, "Unauthenticated.");
                String uid = BackendServer.text(body, "uid");
                if (uid == null || uid.isEmpty()) return BackendServer.error(422, "The uid field is required.");
                if (body.has("message_pricing") && body.get("message_pricing").getAsInt() == 1) return setIndividual(email, uid, body);
                Object[] removed = null;
                for (Object[] fan : individual(email)) if (fan[0].equals(uid)) removed = fan;
                if (removed == null) return BackendServer.error(404, "The fan has no prices of their own.");
                individual(email).remove(removed);
                JsonObject pricing = new JsonObject();
                for (int i = 0; i < KINDS.length; i++) pricing.addProperty(KINDS[i], (Double) removed[4 + i]);
                pricing.addProperty("type", (String) removed[3]);
                JsonObject json = answer();
                json.add("user_message_pricing", pricing);
                return new Object[] {200, json};
            }
            case "v2/messages": {
                if (email == null) return BackendServer.error(401, "Unauthenticated.");
                String search = BackendServer.text(body, "search_term");
                boolean unseen = body.has("unseen") && !body.get("unseen").isJsonNull() && body.get("unseen").getAsBoolean();
                String token = BackendServer.text(body, "page_token");
                java.util.Set<String> members = groupMembers(server, body, email);
                JsonArray list = new JsonArray();
                // One page holds every conversation, so a request for a later page (a token) gets none.
                if (token == null || token.isEmpty()) {
                    for (String[] c : CONVERSATIONS) {
                        if (search != null && !search.isEmpty() && !c[1].toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) continue;
                        if (members != null && !members.contains(c[0])) continue;
                        if (deleted.contains(email + "/" + c[0])) continue;
                        boolean isRead = read.getOrDefault(email + "/" + c[0], Boolean.parseBoolean(c[5]));
                        if (unseen && isRead) continue;
                        List<JsonObject> mine = sent.get(email + "/" + c[0]);
                        JsonObject conversation = conversation(c);
                        conversation.add("message_pricing", pricing(email, c[0]));
                        conversation.addProperty("read", isRead);
                        conversation.getAsJsonObject("last_message").addProperty("is_seen", isRead);
                        if (mine != null) {
                            // The creator's newest message is the conversation's last one.
                            JsonObject newest = mine.get(mine.size() - 1);
                            JsonObject last = conversation.getAsJsonObject("last_message");
                            last.add("uid", newest.get("uid"));
                            last.addProperty("own", true);
                            last.add("message", newest.get("message"));
                            last.add("sent_at", newest.get("created_at"));
                        }
                        list.add(conversation);
                    }
                }
                JsonObject json = answer();
                json.add("page_token", null);
                json.add("conversations", list);
                json.add("user_lists", new JsonArray());
                return new Object[] {200, json};
            }
            case "v2/messages/send-message": {
                if (email == null) return BackendServer.error(401, "Unauthenticated.");
                String fan = BackendServer.text(body, "to_uid");
                String[] partner = null;
                for (String[] c : CONVERSATIONS) if (c[0].equals(fan)) partner = c;
                if (partner == null) return BackendServer.error(422, "The to uid field is required.");
                String text = BackendServer.text(body, "message");
                JsonArray media = body.has("media") && body.get("media").isJsonArray() ? body.getAsJsonArray("media") : new JsonArray();
                if ((text == null || text.isEmpty()) && media.size() == 0) return BackendServer.error(422, "The message field is required.");
                BackendServer.Account me = server.accountOf(email);
                String id = "ms-" + nextMessage++;
                JsonObject message = mediaMessage(partner, id, null, java.time.LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                message.addProperty("message", text == null ? "" : text);
                message.addProperty("own", true);
                // A priced message (the composer's price) stays priced and locked until the fan pays.
                if (body.has("price") && !body.get("price").isJsonNull()) message.addProperty("price", body.get("price").getAsDouble());
                boolean lcm = body.has("lcm") && !body.get("lcm").isJsonNull() && body.get("lcm").getAsBoolean();
                message.addProperty("is_lcm", lcm);
                message.addProperty("is_locked", lcm);
                // A message with an expiry (the composer's days, as an offset date) expires then, in the creator's time.
                String expires = BackendServer.text(body, "expiration_date");
                if (expires != null) {
                    message.addProperty("expiration_date", java.time.OffsetDateTime.parse(expires).atZoneSameInstant(java.time.ZoneId.systemDefault())
                            .toLocalDateTime().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                    message.addProperty("is_expired", false);
                }
                JsonArray items = new JsonArray();
                for (int i = 0; i < media.size(); i++) {
                    JsonObject m = media.get(i).getAsJsonObject();
                    String type = BackendServer.text(m, "media_type");
                    JsonObject item = new JsonObject();
                    item.addProperty("media_type", type);
                    item.addProperty("asset", "http://127.0.0.1/media/" + id + "-" + i);
                    item.addProperty("index", i);
                    // A priced message's medium may be left free (the composer's lock badge).
                    item.addProperty("is_locked", lcm && (!m.has("isLocked") || m.get("isLocked").isJsonNull() || m.get("isLocked").getAsBoolean()));
                    items.add(item);
                    message.addProperty("has_images", message.get("has_images").getAsBoolean() || "image".equals(type));
                    message.addProperty("has_videos", message.get("has_videos").getAsBoolean() || "video".equals(type));
                    message.addProperty("has_audios", message.get("has_audios").getAsBoolean() || "audio".equals(type));
                    message.addProperty("has_gifs", message.get("has_gifs").getAsBoolean() || "gif".equals(type));
                }
                message.add("media", items);
                sent.computeIfAbsent(email + "/" + fan, k -> new ArrayList<>()).add(message);
                JsonObject event = message.deepCopy();
                event.addProperty("from_user_id", me.uid);
                event.addProperty("to_user_id", fan);
                event.add("user", BackendServer.user(me));
                server.push(email, "private-message", event);
                JsonObject json = answer();
                json.addProperty("processing_video", false);
                return new Object[] {200, json};
            }
            case "v1/messages/mark-conversations-as-read/read": {
                if (email == null) return BackendServer.error(401, "Unauthenticated.");
                for (String[] c : CONVERSATIONS) read.put(email + "/" + c[0], true);
                return new Object[] {200, answer()};
            }
            case "v2/video-call/status": {
                if (email == null) return BackendServer.error(401, "Unauthenticated.");
                if (!body.has("status") || body.get("status").isJsonNull()) return BackendServer.error(422, "The status field is required.");
                videoCalls.put(email, body.get("status").getAsBoolean());
                return BackendServer.ok(new JsonObject());
            }
            default:
                if (path.startsWith("v1/messages/gallery/")) {
                    if (email == null) return BackendServer.error(401, "Unauthenticated.");
                    String partner = path.substring("v1/messages/gallery/".length());
                    String type = BackendServer.text(body, "media_type");
                    JsonArray messages = new JsonArray();
                    for (String[] c : CONVERSATIONS) {
                        if (!c[0].equals(partner) && !c[2].equals(partner)) continue;
                        List<JsonObject> mine = sent.getOrDefault(email + "/" + c[0], List.of());
                        for (int i = mine.size() - 1; i >= 0; i--) {
                            JsonObject m = mine.get(i);
                            boolean matches = false;
                            for (int k = 0; k < m.getAsJsonArray("media").size(); k++) {
                                String mediaType = BackendServer.text(m.getAsJsonArray("media").get(k).getAsJsonObject(), "media_type");
                                if (type == null || type.isEmpty() || type.equals(mediaType)) matches = true;
                            }
                            if (matches) messages.add(m.deepCopy());
                        }
                        String[][] seeded = {{"image", "2024-06-03 09:10:00"}, {"video", "2024-06-02 18:00:00"}, {"image", "2024-05-30 12:00:00"}};
                        for (int i = 0; i < seeded.length; i++) {
                            if (type != null && !type.isEmpty() && !type.equals(seeded[i][0])) continue;
                            messages.add(mediaMessage(c, "mm-" + c[0] + "-" + i, seeded[i][0], seeded[i][1]));
                        }
                    }
                    JsonObject json = answer();
                    json.add("messages", messages);
                    json.add("page_token", null);
                    return new Object[] {200, json};
                }
                if (path.startsWith("v1/messages/mark-conversation/read/") || path.startsWith("v1/messages/mark-conversation/unread/")
                        || path.startsWith("v1/messages/delete-conversation/")) {
                    if (email == null) return BackendServer.error(401, "Unauthenticated.");
                    String fan = path.substring(path.lastIndexOf('/') + 1);
                    String[] partner = null;
                    for (String[] c : CONVERSATIONS) if (c[0].equals(fan)) partner = c;
                    if (partner == null) return BackendServer.error(404, "No such conversation.");
                    if (path.startsWith("v1/messages/delete-conversation/")) deleted.add(email + "/" + fan);
                    else read.put(email + "/" + fan, path.startsWith("v1/messages/mark-conversation/read/"));
                    return new Object[] {200, answer()};
                }
                if (path.startsWith("v1/messages/with/")) {
                    if (email == null) return BackendServer.error(401, "Unauthenticated.");
                    String who = path.substring("v1/messages/with/".length());
                    for (String[] c : CONVERSATIONS) {
                        if (!c[0].equals(who) && !c[2].equals(who)) continue;
                        JsonObject conversation = conversation(c);
                        JsonArray messages = new JsonArray();
                        List<JsonObject> mine = sent.getOrDefault(email + "/" + c[0], List.of());
                        for (int i = mine.size() - 1; i >= 0; i--) messages.add(mine.get(i).deepCopy());
                        // The fan's own last message (the list's preview) closes the page.
                        JsonObject first = mediaMessage(c, "m-" + c[0], null, c[4]);
                        first.addProperty("message", c[3]);
                        // Bob's last message expires three days from now.
                        if (c[0].equals("fan-bob")) first.addProperty("expiration_date", java.time.LocalDateTime.now().plusDays(3).withNano(0)
                                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                        messages.add(first);
                        // Before it, Bob sent a link to the show's tickets, with the page's crawl data (addons.url_data).
                        if (c[0].equals("fan-bob")) messages.add(linkMessage(c, "https://tickets.example.com/live-show", "2024-06-02 20:30:00"));
                        // Earlier, Bob sent a tip with a note.
                        if (c[0].equals("fan-bob")) {
                            JsonObject tip = mediaMessage(c, "m-tip-" + c[0], null, "2024-06-02 19:00:00");
                            tip.addProperty("message", "For the new set");
                            tip.addProperty("has_tips", true);
                            tip.addProperty("tips_value", 10.0);
                            messages.add(tip);
                        }
                        // Cleo's video call that the creator missed came before her last message.
                        if (c[0].equals("fan-cleo")) messages.add(missedCall(c, "2024-06-01 10:30:00"));
                        // Before it, Cleo sent two photos.
                        if (c[0].equals("fan-cleo")) {
                            JsonObject photos = mediaMessage(c, "m-photos-" + c[0], "image", "2024-06-01 10:00:00");
                            photos.getAsJsonArray("media").add(mediaMessage(c, "m-photos-" + c[0] + "-2", "image", "").getAsJsonArray("media").get(0));
                            messages.add(photos);
                        }
                        // A page holds the 20 newest messages before mid (from the newest when no mid
                        // is given); a full page with older ones behind it names its oldest as mid_token.
                        String before = BackendServer.text(body, "mid");
                        int from = 0;
                        if (before != null) while (from < messages.size() && !before.equals(BackendServer.text(messages.get(from).getAsJsonObject(), "mid"))) from++;
                        if (before != null) from++;
                        JsonArray page = new JsonArray();
                        for (int i = from; i < messages.size() && page.size() < 20; i++) page.add(messages.get(i));
                        String nextToken = from + 20 < messages.size() ? BackendServer.text(page.get(19).getAsJsonObject(), "mid") : null;
                        messages = page;
                        JsonObject pricing = new JsonObject();
                        for (String kind : KINDS) pricing.add(kind, prices(email).get(kind));
                        pricing.addProperty("type", "global");
                        JsonObject json = answer();
                        json.add("mid", null);
                        json.addProperty("mute", false);
                        json.addProperty("is_online", false);
                        json.addProperty("blocked", false);
                        json.addProperty("block", false);
                        json.addProperty("read", read.getOrDefault(email + "/" + c[0], Boolean.parseBoolean(c[5])));
                        json.add("partner", conversation.get("partner"));
                        json.add("message_pricing", pricing);
                        json.add("messages", messages);
                        json.addProperty("mid_token", nextToken);
                        json.add("user_lists", new JsonArray());
                        return new Object[] {200, json};
                    }
                    return BackendServer.error(404, "No such conversation.");
                }
                if (path.startsWith("v2/settings/message-pricing/rules/")) {
                    if (email == null) return BackendServer.error(401, "Unauthenticated.");
                    String uid = path.substring("v2/settings/message-pricing/rules/".length());
                    JsonObject rule = null;
                    for (JsonObject existing : rules(email)) if (uid.equals(BackendServer.text(existing, "uid"))) rule = existing;
                    if (rule == null) return BackendServer.error(404, "No such rule.");
                    if ("GROUP".equals(BackendServer.text(rule, "type"))) {
                        rules(email).remove(rule);
                    } else {
                        for (String kind : KINDS) rule.add(kind, prices(email).get(kind));
                    }
                    return rulesAnswer(email);
                }
                return null;
        }
    }

    /** A message of the conversation with c's fan, with one medium of the type (none when null). */
    private static JsonObject mediaMessage(String[] c, String id, String type, String sentAt) {
        JsonObject created = new JsonObject();
        created.addProperty("date", sentAt);
        JsonArray list = new JsonArray();
        if (type != null) {
            JsonObject media = new JsonObject();
            media.addProperty("media_type", type);
            media.addProperty("asset", "http://127.0.0.1/media/" + id + (type.equals("video") ? ".mp4" : ".jpg"));
            media.addProperty("is_locked", false);
            list.add(media);
        }
        JsonObject user = new JsonObject();
        user.addProperty("uid", c[0]);
        user.addProperty("name", c[1]);
        user.addProperty("slug", c[2]);
        user.addProperty("user_type", "fan");
        user.addProperty("online_activity_at", c[4]);
        JsonObject message = new JsonObject();
        message.addProperty("uid", id);
        message.addProperty("mid", id);
        message.addProperty("can_delete", true);
        message.add("created_at", created);
        message.addProperty("has_images", "image".equals(type));
        message.addProperty("has_videos", "video".equals(type));
        message.addProperty("has_audios", false);
        message.addProperty("has_gifs", false);
        message.add("media", list);
        message.addProperty("has_tips", false);
        message.addProperty("tips_value", 0.0);
        message.addProperty("tips_gross_value", 0.0);
        message.addProperty("own", false);
        message.addProperty("message", "");
        message.addProperty("is_lcm", false);
        message.addProperty("is_locked", false);
        message.addProperty("has_addons", false);
        message.add("user", user);
        return message;
    }

    /** A message from the fan with a link, and the link's page as the backend crawls it (a link card). */
    private static JsonObject linkMessage(String[] c, String url, String sentAt) {
        JsonObject message = mediaMessage(c, "m-link-" + c[0], null, sentAt);
        message.addProperty("message", "Tickets are out: " + url);
        JsonObject crawl = new JsonObject();
        crawl.addProperty("title", "The live show");
        crawl.addProperty("description", "Tickets for Saturday's live show");
        crawl.addProperty("url", url);
        crawl.addProperty("type", "link");
        crawl.addProperty("host", java.net.URI.create(url).getHost());
        JsonObject addons = new JsonObject();
        addons.add("url_data", crawl);
        message.addProperty("has_addons", true);
        message.add("addons", addons);
        return message;
    }

    /** A video call from the fan that the creator missed, as the conversation lists it. */
    private static JsonObject missedCall(String[] c, String sentAt) {
        JsonObject call = mediaMessage(c, "m-call-" + c[0], null, sentAt);
        call.addProperty("is_missed_call", true);
        return call;
    }

    private static JsonObject conversation(String[] c) {
        JsonObject partner = new JsonObject();
        partner.addProperty("uid", c[0]);
        partner.addProperty("name", c[1]);
        partner.addProperty("slug", c[2]);
        // A fan's user type as the app names it (the list row opens a member's statistics).
        partner.addProperty("user_type", "member");
        partner.addProperty("online_activity_at", c[4]);
        partner.add("profile_photo", new JsonObject());
        JsonObject sentAt = new JsonObject();
        sentAt.addProperty("date", c[4]);
        JsonObject last = new JsonObject();
        last.addProperty("uid", "m-" + c[0]);
        last.addProperty("own", false);
        last.addProperty("message", c[3]);
        last.addProperty("is_seen", Boolean.parseBoolean(c[5]));
        last.addProperty("is_seen_partner", true);
        last.add("sent_at", sentAt);
        last.addProperty("has_media", false);
        last.addProperty("has_tips", false);
        JsonObject conversation = new JsonObject();
        conversation.addProperty("mute", false);
        conversation.addProperty("block", false);
        conversation.addProperty("blocked", false);
        conversation.addProperty("read", Boolean.parseBoolean(c[5]));
        conversation.add("last_message", last);
        conversation.add("partner", partner);
        return conversation;
    }

    private JsonObject prices(String email) {
        return prices.computeIfAbsent(email, e -> {
            JsonObject seed = new JsonObject();
            double[] values = {1.0, 3.0, 5.0, 2.0, 1.5};
            for (int i = 0; i < KINDS.length; i++) seed.addProperty(KINDS[i], values[i]);
            seed.addProperty("price", 0.0);
            return seed;
        });
    }

    private List<JsonObject> rules(String email) {
        return rules.computeIfAbsent(email, e -> {
            List<JsonObject> seed = new ArrayList<>();
            seed.add(rule("r-subscribers", "SUBSCRIBER", null, "Subscribers", 1, prices(email)));
            seed.add(rule("r-followers", "FOLLOWER", null, "Followers", 2, prices(email)));
            JsonObject group = rule("r-top", "GROUP", GROUPS[0][0], GROUPS[0][1], 3, prices(email));
            group.addProperty("message_text_price", 0.5);
            seed.add(group);
            return seed;
        });
    }

    /** Gives one fan prices of their own (all five, none below 0 or above 1000), replacing any earlier ones. */
    private Object[] setIndividual(String email, String uid, JsonObject body) {
        Object[] fan = null;
        for (String[] c : CONVERSATIONS) if (c[0].equals(uid)) fan = new Object[] {c[0], c[1], c[2], "FOLLOWER", 0.0, 0.0, 0.0, 0.0, 0.0};
        List<Object[]> mine = individual(email);
        int at = -1;
        // The seeded rows are shared, so a fan's row is copied before its prices change.
        for (int i = 0; i < mine.size(); i++) if (mine.get(i)[0].equals(uid)) { at = i; fan = mine.get(i).clone(); }
        if (fan == null) return BackendServer.error(404, "The fan does not exist.");
        for (int i = 0; i < KINDS.length; i++) {
            if (!body.has(KINDS[i]) || body.get(KINDS[i]).isJsonNull()) return BackendServer.error(422, "The " + KINDS[i] + " field is required.");
            double price = body.get(KINDS[i]).getAsDouble();
            if (price < 0 || price > 1000) return BackendServer.error(422, "The " + KINDS[i] + " field is out of range.");
            fan[4 + i] = price;
        }
        if (at < 0) mine.add(fan); else mine.set(at, fan);
        JsonObject json = answer();
        JsonObject data = new JsonObject();
        data.addProperty("price", (Double) fan[4]);
        data.addProperty("type", "individual");
        json.add("data", data);
        return new Object[] {200, json};
    }

    /** A conversation's message prices: the fan's own ("individual") or the default ones ("global"), with the defaults as standard. */
    private JsonObject pricing(String email, String uid) {
        JsonObject standard = new JsonObject();
        for (String kind : KINDS) standard.add(kind, prices(email).get(kind));
        standard.addProperty("type", "global");
        JsonObject pricing = standard.deepCopy();
        for (Object[] fan : individual(email)) {
            if (!fan[0].equals(uid)) continue;
            for (int i = 0; i < KINDS.length; i++) pricing.addProperty(KINDS[i], (Double) fan[4 + i]);
            pricing.addProperty("type", "individual");
        }
        pricing.add("standard_price", standard);
        return pricing;
    }

    private List<Object[]> individual(String email) {
        return individual.computeIfAbsent(email, e -> new ArrayList<>(List.of(INDIVIDUAL)));
    }

    private static JsonObject rule(String uid, String type, String group, String name, int priority, JsonObject prices) {
        JsonObject rule = new JsonObject();
        rule.addProperty("uid", uid);
        rule.addProperty("group_uid", group);
        rule.addProperty("type", type);
        rule.addProperty("name", name);
        for (String kind : KINDS) rule.add(kind, prices.get(kind));
        rule.addProperty("priority", priority);
        rule.addProperty("default", !"GROUP".equals(type));
        return rule;
    }

    private static String groupName(String uid) {
        for (String[] group : GROUPS) if (group[0].equals(uid)) return group[1];
        return null;
    }

    private Object[] rulesAnswer(String email) {
        JsonArray list = new JsonArray();
        for (JsonObject rule : rules(email)) list.add(rule.deepCopy());
        JsonObject json = answer();
        json.add("rules", list);
        json.addProperty("can_add", true);
        return new Object[] {200, json};
    }

    private static JsonObject answer() {
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("httpCode", 200);
        return json;
    }

    /** With a user_list_id, the uids of that fan group's members (the fans part keeps the groups); null for no group. */
    private static java.util.Set<String> groupMembers(BackendServer server, JsonObject body, String email) {
        if (!body.has("user_list_id") || body.get("user_list_id").isJsonNull()) return null;
        for (BackendServer.Endpoints part : server.parts) {
            if (part instanceof FansEndpoints) return ((FansEndpoints) part).members(email, body.get("user_list_id").getAsInt());
        }
        return new java.util.HashSet<>();
    }
}
