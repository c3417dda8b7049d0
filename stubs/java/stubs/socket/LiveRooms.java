/*
 * Stand-in for the go-live part of the app's Socket.IO server (the real one can't be had): it opens a
 * live room for a creator who asks for one ("request-token", answered with the room as "load-token"),
 * keeps who may watch it ("room-privacy") and its mode ("room-change-mode", answered with the
 * "stream-status"), its chat settings ("room-chat-privacy", its mute flags, sent back to the room) and topic
 * ("room-change-topic", sent back as "room-update-topic") and goal ("room-goal", sent back to the room), lets a member go on
 * "room-kick-user" (sent back as "room-member-left"), and closes it on "room-leave". streamStarted stands for the server seeing the
 * creator's stream arrive (the room goes public). A chat message to the room ("room-send-message") comes
 * back to the room's clients as "room-new-message", from the user the backend stand-in signed in with
 * that token (signedIn). A cam jam's pre-battle counter ("battle-cam-notification") goes back to the
 * cam jam's clients; an answer to a cam jam invitation ("battle-cam-response") is kept by its invite token
 * (camJamAnswers), and a host's invitation ("battle-cam-invite") by the invited creator (camJamInvites). State in memory, one room per session token; no media moves.
 */
package stubs.socket;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.socket.socketio.server.SocketIoSocket;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class LiveRooms {

    private final SocketServer server;
    private final Map<String, JsonObject> rooms = new ConcurrentHashMap<>();
    /** Where a room's stream goes: the NGS broadcaster's RTMP server, or a media server's address for the WebRTC one. */
    public volatile String streamServerUrl = "rtmp://127.0.0.1/live";
    /** The answers to cam jam invitations, by invite token. */
    public final Map<String, JsonObject> camJamAnswers = new ConcurrentHashMap<>();
    /** The cam jam invitations a host sent, by the invited creator's uid. */
    public final Map<String, JsonObject> camJamInvites = new ConcurrentHashMap<>();

    LiveRooms(SocketServer server) {
        this.server = server;
    }
    private final AtomicInteger nextRoom = new AtomicInteger(1);
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();

    /** The backend stand-in signed [user] (uid, name, slug) in with the session [token]. */
    public void signedIn(String token, JsonObject user) {
        users.put(token, user);
    }

    /** Handles the go-live events of one connected client, signed in with [token]. */
    void attach(SocketIoSocket socket, String token) {
        socket.on("request-token", args -> socket.send("load-token", open(token).toString()));
        socket.on("room-leave", args -> rooms.remove(token));
        socket.on("room-change-mode", args -> {
            JsonObject room = rooms.get(token);
            if (room == null) return;
            String mode = JsonParser.parseString(String.valueOf(args[0])).getAsJsonObject().get("mode").getAsString();
            room.addProperty("mode", mode);
            socket.send("stream-status", status(room).toString());
        });
        socket.on("room-send-message", args -> {
            JsonObject room = rooms.get(token);
            JsonObject user = users.get(token);
            if (room == null || user == null) return;
            JsonObject sent = JsonParser.parseString(String.valueOf(args[0])).getAsJsonObject();
            if (!room.get("roomToken").getAsString().equals(sent.get("roomToken").getAsString())) return;
            JsonObject message = new JsonObject();
            message.add("name", user.get("name"));
            message.add("uid", user.get("uid"));
            message.add("slug", user.get("slug"));
            message.add("message", sent.get("message"));
            message.addProperty("profilePicture", "");
            message.addProperty("type", "message");
            message.addProperty("whisper", sent.has("whisper") && sent.get("whisper").getAsBoolean());
            server.emitTo(token, "room-new-message", message.toString());
        });
        socket.on("room-chat-privacy", args -> {
            JsonObject room = rooms.get(token);
            if (room == null) return;
            JsonObject settings = JsonParser.parseString(String.valueOf(args[0])).getAsJsonObject();
            settings.remove("currentChatTopic");
            room.add("roomSettings", settings);
            server.emitTo(token, "room-chat-privacy", settings.toString());
        });
        socket.on("room-change-topic", args -> {
            JsonObject room = rooms.get(token);
            if (room == null) return;
            String topic = JsonParser.parseString(String.valueOf(args[0])).getAsJsonObject().get("topic").getAsString();
            room.addProperty("topic", topic);
            JsonObject update = new JsonObject();
            update.addProperty("topic", topic);
            server.emitTo(token, "room-update-topic", update.toString());
        });
        socket.on("room-goal", args -> {
            JsonObject room = rooms.get(token);
            if (room == null) return;
            JsonObject goal = JsonParser.parseString(String.valueOf(args[0])).getAsJsonObject();
            // A goal that is set starts with no tips received yet.
            if (goal.has("credits_goal") && !goal.has("credits_received")) goal.addProperty("credits_received", 0);
            room.add("goal", goal);
            server.emitTo(token, "room-goal", goal.toString());
        });
        socket.on("room-kick-user", args -> {
            // The kicked member leaves the room: its clients hear it as the member leaving.
            JsonObject room = rooms.get(token);
            if (room == null) return;
            JsonObject kick = JsonParser.parseString(String.valueOf(args[0])).getAsJsonObject();
            if (!room.get("roomToken").getAsString().equals(kick.get("roomToken").getAsString())) return;
            JsonObject left = new JsonObject();
            left.add("mode", room.get("mode"));
            left.add("uid", kick.get("uid"));
            server.emitTo(token, "room-member-left", left.toString());
        });
        socket.on("battle-cam-notification", args -> server.emitTo(token, "battle-cam-notification", String.valueOf(args[0])));
        socket.on("battle-cam-invite", args -> {
            JsonObject invite = JsonParser.parseString(String.valueOf(args[0])).getAsJsonObject();
            if (invite.has("uid")) camJamInvites.put(invite.get("uid").getAsString(), invite);
        });
        socket.on("battle-cam-response", args -> {
            JsonObject answer = JsonParser.parseString(String.valueOf(args[0])).getAsJsonObject();
            if (answer.has("invite_token")) camJamAnswers.put(answer.get("invite_token").getAsString(), answer);
        });
        socket.on("room-privacy", args -> {
            JsonObject room = rooms.get(token);
            if (room == null) return;
            room.addProperty("privacy", JsonParser.parseString(String.valueOf(args[0])).getAsJsonObject().get("privacy").getAsString());
        });
    }

    /**
     * What the server does once the creator's stream reaches it: the room of the session token goes
     * public and its clients get the "stream-status".
     */
    public void streamStarted(String token) {
        JsonObject room = rooms.get(token);
        if (room == null) return;
        room.addProperty("mode", "public");
        server.emitTo(token, "stream-status", status(room).toString());
    }

    /** streamStarted for the session whose creator the stream is named after (the WebRTC broadcaster publishes under the creator's slug). */
    public void streamArrived(String streamName) {
        users.forEach((token, user) -> {
            if (user.has("slug") && user.get("slug").getAsString().equals(streamName)) streamStarted(token);
        });
    }

    private static JsonObject status(JsonObject room) {
        JsonObject status = new JsonObject();
        status.addProperty("success", true);
        status.addProperty("mode", room.get("mode").getAsString());
        status.addProperty("roomName", room.get("name").getAsString());
        return status;
    }

    /** The open room of the session token, or null. */
    public JsonObject room(String token) {
        return rooms.get(token);
    }

    /** The session's room, opened (offline, public audience) on its first request. */
    private JsonObject open(String token) {
        return rooms.computeIfAbsent(token, key -> {
            int number = nextRoom.getAndIncrement();
            JsonObject settings = new JsonObject();
            settings.addProperty("audience", false);
            settings.addProperty("cashLoaded", false);
            settings.addProperty("hasTiped", false);
            JsonObject room = new JsonObject();
            room.addProperty("roomId", "room-" + number);
            room.addProperty("roomToken", "room-token-" + number);
            room.addProperty("numberOfGroup", "0");
            room.addProperty("status", "offline");
            room.addProperty("name", "Live room " + number);
            room.addProperty("mode", "offline");
            room.addProperty("mutedGuests", false);
            room.addProperty("location", "local");
            room.addProperty("streamUrl", streamServerUrl + "/room-" + number);
            room.addProperty("slug", "room-" + number);
            room.addProperty("roomIdSlug", "room-" + number);
            room.add("roomSettings", settings);
            room.addProperty("topic", "");
            return room;
        });
    }
}
