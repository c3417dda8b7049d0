/*
 * Stand-in for the backend's messaging calls (issue 17), on the paths and JSON of the app's Retrofit
 * interfaces, state in memory and seeded for the signed-in creator:
 *   POST v2/private-notes/get, v2/private-notes/save   the creator's private note about one fan; a save
 *                                                      with content replaces it, and both answer the note
 */
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class MessagesEndpoints implements BackendServer.Endpoints {

    /** Private notes by creator e-mail and fan id. */
    private final Map<String, String> notes = new LinkedHashMap<>();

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
            default:
                return null;
        }
    }
}
