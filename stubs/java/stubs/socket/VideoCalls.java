/*
 * Stand-in for the video-call part of the app's Socket.IO server (the real one can't be had): it keeps
 * the call ringing for each session token (ring), takes the creator's answer ("vc-answer": a declined
 * call is stopped on every client of the session as "video-call-declined"; an accepted one is confirmed
 * as "accepted", gets its stream addresses on the media server ("stream-url") and is reported ready as
 * "video-ready"), rings a call not yet taken again when the call screen checks for it ("vc-call-check")
 * and ends a call on "video-call-stop" or "vc-call-stop" ("session-videocall-end" with the session's
 * time). State in memory; no media moves.
 */
package stubs.socket;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.socket.socketio.server.SocketIoSocket;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VideoCalls {

    private final SocketServer server;
    private final Map<String, JsonObject> calls = new ConcurrentHashMap<>();
    private final Map<String, Long> started = new ConcurrentHashMap<>();
    /** Every answer, check and stop the clients sent, in order ("answer:uid:declined", "check", "stop:uid"). */
    public final List<String> log = new CopyOnWriteArrayList<>();
    /** The media server the calls' streams go to (its websocket origin). */
    public volatile String mediaServerUrl = "ws://127.0.0.1:8080";

    VideoCalls(SocketServer server) {
        this.server = server;
    }

    /** A fan calls the creator of [token]: the call rings until it is answered or stopped. */
    public void ring(String token, JsonObject call) {
        calls.put(token, call);
    }

    /** The call ringing or running for the session, or null. */
    public JsonObject call(String token) {
        return calls.get(token);
    }

    void attach(SocketIoSocket socket, String token) {
        socket.on("vc-answer", args -> {
            JsonObject answer = JsonParser.parseString(String.valueOf(args[0])).getAsJsonObject();
            String uid = answer.has("uid") ? answer.get("uid").getAsString() : "";
            boolean declined = answer.has("declined") && answer.get("declined").getAsBoolean();
            log.add("answer:" + uid + ":" + declined);
            JsonObject call = calls.get(token);
            if (call == null) return;
            if (declined) {
                calls.remove(token);
                server.emitTo(token, "video-call", typed(call, "video-call-declined"));
                return;
            }
            started.put(token, System.currentTimeMillis());
            server.emitTo(token, "video-call", typed(call, "accepted"));
            JsonObject urls = new JsonObject();
            String name = call.has("streamName") ? call.get("streamName").getAsString() : uid;
            urls.addProperty("broadcastUrl", mediaServerUrl + "/" + token + "-publish");
            urls.addProperty("playUrl", mediaServerUrl + "/" + name);
            server.emitTo(token, "stream-url", urls.toString());
            server.emitTo(token, "video-call", typed(call, "video-ready"));
        });
        // The call screen asks whether its call still waits for it: a call not yet taken rings again.
        socket.on("vc-call-check", args -> {
            log.add("check");
            JsonObject call = calls.get(token);
            if (call != null && !started.containsKey(token)) {
                server.emitTo(token, "video-call", typed(call, "call"));
            }
        });
        socket.on("video-call-stop", args -> stop(token, args));
        socket.on("vc-call-stop", args -> stop(token, args));
    }

    private void stop(String token, Object[] args) {
        JsonObject event = JsonParser.parseString(String.valueOf(args[0])).getAsJsonObject();
        log.add("stop:" + (event.has("uid") ? event.get("uid").getAsString() : ""));
        JsonObject call = calls.remove(token);
        if (call == null) return;
        Long since = started.remove(token);
        JsonObject stats = new JsonObject();
        stats.addProperty("model_income", 0.0);
        stats.addProperty("total_time", since == null ? 0.0 : (System.currentTimeMillis() - since) / 1000.0);
        JsonObject ended = new JsonObject();
        ended.add("session_stats", stats);
        server.emitTo(token, "session-videocall-end", ended.toString());
    }

    /** The call as a "video-call" event of the type: a JSON object, as the app's client reads it. */
    private static JSONObject typed(JsonObject call, String type) {
        JsonObject copy = call.deepCopy();
        copy.addProperty("type", type);
        try {
            return new JSONObject(copy.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
