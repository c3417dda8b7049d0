/*
 * Stand-in for the message automations calls, on the paths and JSON of the app's
 * MessagesAutomationsApi, state in memory per signed-in creator, seeded with two rules (kinds of fans),
 * each with two actions, and one automation:
 *   GET  v2/messages/automations                  the creator's automations
 *   GET  v2/messages/automations/available-rules  the rules and actions an automation can use
 *   POST v2/messages/automations/set-active       turns one automation on or off (uid, active)
 *   POST v2/messages/automations/create-bundle    saves an automated message (MessageApi: rule, action, delay,
 *                                                 message); a rule, an action or a message missing is refused;
 *                                                 it joins the list, and GET v2/messages/automations/{uid} reads it
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class MessageAutomationsEndpoints implements BackendServer.Endpoints {

    /** Per creator: automation uid to whether it is active. */
    private final Map<String, Map<String, Boolean>> active = new LinkedHashMap<>();
    /** Per creator: the automations saved with a message (create-bundle), by uid. */
    private final Map<String, Map<String, JsonObject>> saved = new LinkedHashMap<>();

    @Override
    public Object[] reply(BackendServer server, String path, JsonObject body, String user) {
        if (!path.startsWith("v2/messages/automations")) return null;
        if (user == null) return BackendServer.error(401, "Unauthenticated.");
        Map<String, Boolean> mine = active.computeIfAbsent(user, u -> {
            Map<String, Boolean> seeded = new LinkedHashMap<>();
            seeded.put("auto-1", true);
            return seeded;
        });
        switch (path) {
            case "v2/messages/automations": {
                JsonArray list = new JsonArray();
                for (Map.Entry<String, Boolean> automation : mine.entrySet()) {
                    JsonObject json = new JsonObject();
                    json.addProperty("uid", automation.getKey());
                    json.addProperty("delay", 0);
                    json.addProperty("status", 1);
                    json.addProperty("active", automation.getValue());
                    json.addProperty("version", 1);
                    json.add("rule", rule("new-follower", "New followers", "Fans who just followed you"));
                    json.add("action", action("send-message", "Send a message"));
                    list.add(json);
                }
                for (JsonObject automation : saved.getOrDefault(user, Map.of()).values()) list.add(automation);
                JsonObject json = new JsonObject();
                json.addProperty("success", true);
                json.addProperty("httpCode", 200);
                json.add("list", list);
                return new Object[] {200, json};
            }
            case "v2/messages/automations/available-rules": {
                JsonObject recipients = new JsonObject();
                recipients.add("new-follower", rule("new-follower", "New followers", "Fans who just followed you"));
                recipients.add("new-subscriber", rule("new-subscriber", "New subscribers", "Fans who just subscribed"));
                JsonObject json = new JsonObject();
                json.addProperty("success", true);
                json.addProperty("httpCode", 200);
                json.add("recipients", recipients);
                return new Object[] {200, json};
            }
            case "v2/messages/automations/set-active": {
                String uid = BackendServer.text(body, "uid");
                if (uid == null || !mine.containsKey(uid)) return BackendServer.error(422, "The automation does not exist.");
                mine.put(uid, body.has("active") && body.get("active").getAsBoolean());
                JsonObject json = new JsonObject();
                json.addProperty("success", true);
                json.addProperty("httpCode", 200);
                return new Object[] {200, json};
            }
            case "v2/messages/automations/create-bundle": {
                String uid = BackendServer.text(body, "uid");
                String rule = BackendServer.text(body, "rule");
                String action = BackendServer.text(body, "action");
                JsonObject message = body.has("message") && body.get("message").isJsonObject() ? body.getAsJsonObject("message") : null;
                if (uid == null || rule == null || action == null) return BackendServer.error(422, "The rule and the action are required.");
                String text = message == null ? null : BackendServer.text(message, "message");
                if (message == null || (text == null || text.isEmpty()) && (!message.has("media") || message.getAsJsonArray("media").isEmpty())) {
                    return BackendServer.error(422, "The message is required.");
                }
                JsonObject automation = new JsonObject();
                automation.addProperty("uid", uid);
                automation.addProperty("delay", body.has("delay") ? body.get("delay").getAsInt() : 0);
                automation.addProperty("status", 1);
                automation.addProperty("active", !body.has("active") || body.get("active").getAsBoolean());
                automation.addProperty("version", 1);
                automation.add("rule", rule(rule, rule, ""));
                automation.add("action", action(action, action));
                automation.add("message", message);
                saved.computeIfAbsent(user, u -> new LinkedHashMap<>()).put(uid, automation);
                JsonObject json = new JsonObject();
                json.addProperty("success", true);
                json.addProperty("httpCode", 200);
                json.add("automation", automation);
                return new Object[] {200, json};
            }
            default: {
                String prefix = "v2/messages/automations/";
                JsonObject automation = path.length() > prefix.length() ? saved.getOrDefault(user, Map.of()).get(path.substring(prefix.length())) : null;
                if (automation == null) return null;
                JsonObject json = new JsonObject();
                json.addProperty("success", true);
                json.addProperty("httpCode", 200);
                json.add("automation", automation);
                return new Object[] {200, json};
            }
        }
    }

    private static JsonObject rule(String id, String name, String info) {
        JsonObject actions = new JsonObject();
        actions.add("send-message", action("send-message", "Send a message"));
        actions.add("send-discount", action("send-discount", "Offer a discount"));
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("name", name);
        json.addProperty("info", info);
        json.add("actions", actions);
        return json;
    }

    private static JsonObject action(String id, String name) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("name", name);
        return json;
    }
}
