/*
 * Stand-in for the backend calls of an open conversation (the conversation screen) that
 * MessagesEndpoints does not serve, with its state in memory:
 *   POST v2/messages/react    a reaction to a message: {reaction, messageId, partnerUid, action "add"|"remove"};
 *                             the message's reactions count each reaction once a user
 */
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class ConversationEndpoints implements BackendServer.Endpoints {

    /** Per creator e-mail and message id: the reactions the creator gave it. */
    private final Map<String, Set<String>> reactions = new LinkedHashMap<>();

    @Override
    public Object[] reply(BackendServer server, String path, JsonObject body, String email) {
        if (!path.equals("v2/messages/react")) return null;
        if (email == null) return BackendServer.error(401, "Unauthenticated.");
        String reaction = BackendServer.text(body, "reaction");
        String messageId = BackendServer.text(body, "messageId");
        if (reaction == null || reaction.isEmpty()) return BackendServer.error(422, "The reaction field is required.");
        if (messageId == null || messageId.isEmpty()) return BackendServer.error(422, "The message id field is required.");
        Set<String> given = reactions.computeIfAbsent(email + "/" + messageId, k -> new LinkedHashSet<>());
        if ("remove".equals(BackendServer.text(body, "action"))) given.remove(reaction);
        else given.add(reaction);
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("httpCode", 200);
        return new Object[] {200, json};
    }

    /** The reactions the creator signed in as email gave the message. */
    public synchronized Set<String> reactions(String email, String messageId) {
        return reactions.getOrDefault(email + "/" + messageId, Set.of());
    }
}
