/*
 * Stand-in for the message automations calls (issue 23), on the paths and JSON of the app's
 * MessagesAutomationsApi, state in memory per signed-in creator, seeded with two rules (kinds of fans),
 * each with two actions, and one automation:
 *   GET  v2/messages/automations                  the creator's automations
 *   GET  v2/messages/automations/available-rules  the rules and actions an automation can use
 *   POST v2/messages/automations/set-active       turns one automation on or off (uid, active)
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class MessageAutomationsEndpoints implements BackendServer.Endpoints {

    /** Per creator: automation uid to whether it is active. */
    private final Map<String, Map<String, Boolean>> active = new LinkedHashMap<>();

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
            default:
                return null;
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
