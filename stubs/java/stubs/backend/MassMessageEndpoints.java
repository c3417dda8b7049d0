/*
 * Stand-in for the mass message calls, on the paths and JSON of the app's LoyalFansApi,
 * MessageApi and MassMessageUsersApi, state in memory per signed-in creator. The fans and their groups are
 * the fans part's (v2/followers, v2/user-lists), so the audiences count them:
 *   POST v2/messages/mass-messages/get-availability  the audiences: everyone, followers, subscribers, chosen
 *                                                    fans (CUSTOM) and each group ("GROUP-" and its id)
 *   POST v2/messages/mass-message/bundle              sends (or, with scheduled_at, schedules) a mass message:
 *                                                    a message with neither text nor media, or no audience, is
 *                                                    refused; the fans it reaches are its audience's, less
 *                                                    exclude_uids (CUSTOM: to_uids); a scheduled one goes onto
 *                                                    the calendar (CalendarEndpoints); with scheduled_event_uid it
 *                                                    replaces that scheduled message (edit_scheduled_message_uid in
 *                                                    get-availability hands it to the screen to edit)
 *   POST v2/messages/mass-messages/users-list         an audience's fans, a page at a time, optionally searched
 *   POST v2/system-status                             every service runs but the stopped ones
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

public final class MassMessageEndpoints implements BackendServer.Endpoints {

    /** Per creator: the mass messages sent or scheduled, as sent, with the uids they reach ("recipients"). */
    private final Map<String, List<JsonObject>> sent = new LinkedHashMap<>();

    @Override
    public Object[] reply(BackendServer server, String path, JsonObject body, String user) {
        if (!path.equals("v2/messages/mass-messages/get-availability") && !path.equals("v2/messages/mass-message/bundle")
                && !path.equals("v2/messages/mass-messages/users-list") && !path.equals("v2/system-status")) {
            return null;
        }
        if (user == null) return BackendServer.error(401, "Unauthenticated.");
        switch (path) {
            case "v2/system-status": {
                JsonObject status = new JsonObject();
                for (String service : new String[] {"hermes", "interact", "hades", "odin", "ares"}) status.addProperty(service, !server.stoppedServices.contains(service));
                JsonObject json = answer();
                json.add("status", status);
                return new Object[] {200, json};
            }
            case "v2/messages/mass-messages/get-availability": {
                int fans = fans(server, user, null).size();
                JsonArray options = new JsonArray();
                options.add(option("EVERYONE", "Everyone", fans, "fan"));
                options.add(option("FOLLOWERS", "Followers", fans, "follower"));
                options.add(option("SUBSCRIBERS", "Subscribers", 0, "subscriber"));
                options.add(option("CUSTOM", "Choose fans", 0, null));
                for (JsonElement group : groups(server, user)) {
                    JsonObject list = group.getAsJsonObject();
                    options.add(option("GROUP-" + list.get("id").getAsInt(), list.get("name").getAsString(), list.get("user_count").getAsInt(), "fan"));
                }
                JsonObject json = answer();
                json.addProperty("can_send", true);
                json.add("options", options);
                // The scheduled message being edited, when the screen names one.
                JsonObject scheduled = null;
                for (BackendServer.Endpoints part : server.parts) {
                    if (part instanceof CalendarEndpoints) scheduled = ((CalendarEndpoints) part).scheduledMessage(BackendServer.text(body, "edit_scheduled_message_uid"));
                }
                if (scheduled != null) {
                    // Its chosen (or excluded) fans, as the members list the screen picks from shows them.
                    JsonObject payload = scheduled.getAsJsonObject("object").getAsJsonObject("request_payload");
                    List<String> chosen = uids(payload, "to_uids");
                    chosen.addAll(uids(payload, "exclude_uids"));
                    JsonObject request = new JsonObject();
                    request.addProperty("id", "CUSTOM");
                    request.addProperty("page", 1);
                    JsonArray users = new JsonArray();
                    for (BackendServer.Endpoints part : server.parts) {
                        Object[] members = part.reply(server, "v2/messages/mass-messages/users-list", request, user);
                        if (members == null) continue;
                        for (JsonElement fan : ((JsonObject) members[1]).getAsJsonArray("list")) {
                            if (chosen.contains(fan.getAsJsonObject().get("uid").getAsString())) users.add(fan);
                        }
                        break;
                    }
                    scheduled.add("excluded_users", users);
                }
                json.add("edit_scheduled_message", scheduled);
                return new Object[] {200, json};
            }
            case "v2/messages/mass-message/bundle": {
                String text = BackendServer.text(body, "message");
                boolean media = body.has("media") && body.get("media").isJsonArray() && body.getAsJsonArray("media").size() > 0;
                if ((text == null || text.trim().isEmpty()) && !media) return BackendServer.error(422, "The message field is required.");
                String audience = BackendServer.text(body, "type");
                if (audience == null || audience.isEmpty()) return BackendServer.error(422, "The type field is required.");
                Set<String> recipients;
                if (audience.equals("CUSTOM")) {
                    recipients = new LinkedHashSet<>(uids(body, "to_uids"));
                    if (recipients.isEmpty()) return BackendServer.error(422, "Choose at least one fan.");
                } else if (audience.equals("SUBSCRIBERS")) {
                    recipients = new LinkedHashSet<>();
                } else {
                    recipients = fans(server, user, audience.startsWith("GROUP-") ? Integer.valueOf(audience.substring(6)) : null);
                    recipients.removeAll(uids(body, "exclude_uids"));
                }
                String scheduledAt = BackendServer.text(body, "scheduled_at");
                String at = scheduledAt == null ? null : scheduledAt.trim().replace(' ', 'T');
                java.time.LocalDateTime time = at == null ? null : java.time.LocalDateTime.parse(at.length() > 19 ? at.substring(0, 19) : at);
                // An edited scheduled message (scheduled_event_uid) replaces the one on the calendar.
                String edited = BackendServer.text(body, "scheduled_event_uid");
                for (BackendServer.Endpoints part : server.parts) {
                    if (!(part instanceof CalendarEndpoints)) continue;
                    CalendarEndpoints calendar = (CalendarEndpoints) part;
                    List<String> fans = uids(body, audience.equals("CUSTOM") ? "to_uids" : "exclude_uids");
                    if (edited != null) {
                        if (!calendar.editMessage(edited, text == null ? "" : text, audience, fans, time)) {
                            return BackendServer.error(404, "The scheduled message does not exist.");
                        }
                    } else if (time != null) {
                        calendar.scheduleMessage(text == null ? "" : text, audience, fans, time);
                    }
                }
                JsonObject message = body.deepCopy();
                JsonArray reached = new JsonArray();
                for (String uid : recipients) reached.add(uid);
                message.add("recipients", reached);
                sent.computeIfAbsent(user, u -> new ArrayList<>()).add(message);
                JsonObject json = answer();
                json.addProperty("processing_video", false);
                return new Object[] {200, json};
            }
            default: {
                String filter = BackendServer.text(body, "id");
                String search = BackendServer.text(body, "search_term");
                Integer group = filter != null && filter.startsWith("GROUP-") ? Integer.valueOf(filter.substring(6)) : null;
                JsonArray list = new JsonArray();
                for (JsonObject fan : fanList(server, user, group)) {
                    if (search != null && !fan.get("name").getAsString().toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) continue;
                    list.add(fan);
                }
                JsonObject pagination = new JsonObject();
                pagination.addProperty("current_page", 1);
                pagination.addProperty("last_page", 1);
                JsonObject json = answer();
                json.add("list", list);
                json.add("pagination", pagination);
                return new Object[] {200, json};
            }
        }
    }

    /** The mass messages a creator sent or scheduled, oldest first, each with the uids it reaches. */
    public synchronized List<JsonObject> sent(String email) {
        return new ArrayList<>(sent.getOrDefault(email, List.of()));
    }

    private static JsonObject option(String id, String label, int count, String countLabel) {
        JsonObject option = new JsonObject();
        option.addProperty("id", id);
        option.addProperty("label", label);
        option.addProperty("count", count);
        option.addProperty("count_label", countLabel);
        return option;
    }

    /** The creator's fan groups, as the fans part lists them. */
    private static JsonArray groups(BackendServer server, String user) {
        JsonObject page = new JsonObject();
        page.addProperty("limit", 100);
        page.addProperty("page", 1);
        return ((JsonObject) fansPart(server).reply(server, "v2/user-lists", page, user)[1]).getAsJsonArray("user_lists");
    }

    /** The creator's fans (all, or one group's), as the fans part lists them. */
    private static List<JsonObject> fanList(BackendServer server, String user, Integer group) {
        JsonObject request = new JsonObject();
        request.addProperty("page", 1);
        if (group != null) request.addProperty("id", group);
        Object[] reply = fansPart(server).reply(server, group == null ? "v2/followers" : "v2/user-lists/users", request, user);
        List<JsonObject> fans = new ArrayList<>();
        if ((Integer) reply[0] != 200) return fans;
        JsonObject json = (JsonObject) reply[1];
        for (JsonElement fan : json.getAsJsonArray(group == null ? "followers" : "users")) fans.add(fan.getAsJsonObject());
        return fans;
    }

    private static Set<String> fans(BackendServer server, String user, Integer group) {
        Set<String> uids = new LinkedHashSet<>();
        for (JsonObject fan : fanList(server, user, group)) uids.add(fan.get("uid").getAsString());
        return uids;
    }

    private static BackendServer.Endpoints fansPart(BackendServer server) {
        for (BackendServer.Endpoints part : server.parts) if (part instanceof FansEndpoints) return part;
        throw new IllegalStateException("The fans part is not registered");
    }

    private static List<String> uids(JsonObject body, String key) {
        List<String> uids = new ArrayList<>();
        if (body.has(key) && body.get(key).isJsonArray()) for (JsonElement uid : body.getAsJsonArray(key)) uids.add(uid.getAsString());
        return uids;
    }

    private static JsonObject answer() {
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("httpCode", 200);
        return json;
    }
}
