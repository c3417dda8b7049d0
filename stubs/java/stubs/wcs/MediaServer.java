/*
 * Stand-in for the media server that com.norvanix.fpwcsapi talks to (the real one can't be had).
 * A websocket server on localhost speaking the session protocol as JSON frames
 * {"message": name, "data": [args]}, with its state in memory. It does what the client asks:
 * opens sessions ("connection" -> "established"), publishes and plays streams by name
 * ("publishStream"/"playStream" -> "setRemoteSDP" + "notifyStreamStatusEvent"), stops them,
 * takes calls ("call" -> "setRemoteSDP" + "notifyCallStatusEvent" RING, ESTABLISHED; "hangup" ->
 * FINISH), answers application data ("OnDataEvent" -> "DataStatusEvent"), asks for metrics when
 * metricsDescription is set ("webRTCMetricsServerDescription") and keeps the metrics sent to it.
 * It moves no media: the SDP answer only mirrors the offer's media sections.
 *
 * Start: new MediaServer(port).start() (port 0 picks a free one; see url()); the clients connect to
 * ws://127.0.0.1:PORT. `java stubs.wcs.MediaServer [port]` runs it alone (port from the argument or
 * -Dstubs.wcs.port, default 8443).
 */
package stubs.wcs;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public class MediaServer extends WebSocketServer {
    private static final ObjectMapper JSON = new ObjectMapper();

    /** Session id of each open websocket. */
    private final Map<WebSocket, String> sessions = new ConcurrentHashMap<>();
    /** Published streams by name: the stream object and the publisher's socket. */
    private final Map<String, Map<String, Object>> published = new ConcurrentHashMap<>();
    private final Map<String, WebSocket> publishers = new ConcurrentHashMap<>();
    /** Players of each stream name: media session id -> socket. */
    private final Map<String, Map<String, WebSocket>> players = new ConcurrentHashMap<>();
    /** Calls in progress by call id. */
    private final Map<String, Map<String, Object>> calls = new ConcurrentHashMap<>();
    /** Metrics descriptions and batches received, in order. */
    public final List<Map<String, Object>> metrics = new CopyOnWriteArrayList<>();
    /** When set, sent to each session once it is established: which WebRTC metrics to collect. */
    public volatile Map<String, Object> metricsDescription;
    /** Told the name of each stream published (the server seeing a creator's stream arrive), when set. */
    public volatile java.util.function.Consumer<String> onPublished;
    private final CountDownLatch started = new CountDownLatch(1);

    public MediaServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
    }

    /** Starts the server and waits until it listens. */
    public MediaServer startAndWait() throws InterruptedException {
        start();
        started.await();
        return this;
    }

    public String url() {
        return "ws://127.0.0.1:" + getPort();
    }

    public Map<String, Map<String, Object>> calls() {
        return calls;
    }

    public Map<String, Map<String, Object>> publishedStreams() {
        return published;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        sessions.remove(conn);
        // A publisher that goes away takes its streams with it.
        publishers.entrySet().removeIf(e -> {
            if (e.getValue() == conn) {
                unpublish(e.getKey());
                return true;
            }
            return false;
        });
        for (Map<String, WebSocket> byId : players.values()) {
            byId.values().removeIf(ws -> ws == conn);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.err.println("MediaServer: " + ex);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMessage(WebSocket conn, String text) {
        Map<String, Object> frame;
        try {
            frame = JSON.readValue(text, Map.class);
        } catch (Exception e) {
            return;
        }
        String method = (String) frame.get("message");
        List<Object> data = (List<Object>) frame.getOrDefault("data", new ArrayList<>());
        Map<String, Object> arg = data.isEmpty() || !(data.get(0) instanceof Map) ? new HashMap<>() : (Map<String, Object>) data.get(0);
        if (method == null) {
            return;
        }
        if (!"connection".equals(method) && !sessions.containsKey(conn)) {
            send(conn, "fail", "Session is not established");
            return;
        }
        switch (method) {
            case "connection": {
                String sessionId = UUID.randomUUID().toString();
                sessions.put(conn, sessionId);
                Map<String, Object> connection = new HashMap<>(arg);
                connection.put("sessionId", sessionId);
                connection.put("status", "ESTABLISHED");
                send(conn, "established", connection);
                if (metricsDescription != null) send(conn, "webRTCMetricsServerDescription", metricsDescription);
                break;
            }
            case "publishStream": {
                String name = (String) arg.get("name");
                if (name == null || published.containsKey(name)) {
                    streamStatus(conn, arg, "FAILED", name == null ? "No stream name" : "Stream name is in use");
                    break;
                }
                published.put(name, arg);
                publishers.put(name, conn);
                send(conn, "setRemoteSDP", arg.get("mediaSessionId"), answer((String) arg.get("sdp")));
                streamStatus(conn, arg, "PUBLISHING", null);
                if (onPublished != null) onPublished.accept(name);
                break;
            }
            case "playStream": {
                String name = (String) arg.get("name");
                if (name == null || !published.containsKey(name)) {
                    streamStatus(conn, arg, "FAILED", "Stream not found");
                    break;
                }
                players.computeIfAbsent(name, k -> new ConcurrentHashMap<>()).put((String) arg.get("mediaSessionId"), conn);
                send(conn, "setRemoteSDP", arg.get("mediaSessionId"), answer((String) arg.get("sdp")));
                streamStatus(conn, arg, "PLAYING", null);
                break;
            }
            case "unPublishStream": {
                String name = (String) arg.get("name");
                if (name != null && publishers.get(name) == conn) {
                    publishers.remove(name);
                    unpublish(name);
                    streamStatus(conn, arg, "UNPUBLISHED", null);
                }
                break;
            }
            case "stopStream": {
                Map<String, WebSocket> byId = players.get((String) arg.get("name"));
                if (byId != null) byId.remove((String) arg.get("mediaSessionId"));
                streamStatus(conn, arg, "STOPPED", null);
                break;
            }
            case "sendStreamEvent": {
                // Mute/unmute of a publisher goes on to the players of its stream.
                Map<String, WebSocket> byId = players.get((String) arg.get("streamName"));
                if (byId != null) {
                    for (WebSocket player : byId.values()) send(player, "StreamEvent", arg);
                }
                break;
            }
            case "call": {
                String callId = (String) arg.get("callId");
                String callee = (String) arg.get("callee");
                if (callId == null || callee == null || callee.isEmpty()) {
                    callStatus(conn, arg, "FAILED");
                    break;
                }
                Map<String, Object> call = new HashMap<>(arg);
                call.put("incoming", false);
                calls.put(callId, call);
                send(conn, "setRemoteSDP", callId, answer((String) arg.get("sdp")));
                callStatus(conn, call, "RING");
                callStatus(conn, call, "ESTABLISHED");
                break;
            }
            case "hangup": {
                Map<String, Object> call = calls.remove((String) arg.get("callId"));
                if (call != null) callStatus(conn, call, "FINISH");
                break;
            }
            case "OnDataEvent": {
                Map<String, Object> reply = new HashMap<>();
                reply.put("operationId", arg.get("operationId"));
                reply.put("status", arg.get("operationId") == null ? "FAILED" : "ACCEPTED");
                reply.put("payload", arg.get("payload"));
                send(conn, "DataStatusEvent", reply);
                break;
            }
            case "webRTCMetricsClientDescription":
            case "webRTCMetricsBatch":
                metrics.add(arg);
                break;
            default:
                break;
        }
    }

    private void unpublish(String name) {
        published.remove(name);
        Map<String, WebSocket> byId = players.remove(name);
        if (byId == null) return;
        for (Map.Entry<String, WebSocket> player : byId.entrySet()) {
            Map<String, Object> stream = new HashMap<>();
            stream.put("name", name);
            stream.put("mediaSessionId", player.getKey());
            streamStatus(player.getValue(), stream, "STOPPED", "Publisher stopped");
        }
    }

    private void streamStatus(WebSocket conn, Map<String, Object> stream, String status, String info) {
        Map<String, Object> event = new HashMap<>(stream);
        event.remove("sdp");
        event.put("status", status);
        if (info != null) event.put("info", info);
        send(conn, "notifyStreamStatusEvent", event);
    }

    private void callStatus(WebSocket conn, Map<String, Object> call, String status) {
        Map<String, Object> event = new HashMap<>(call);
        event.remove("sdp");
        event.put("status", status);
        call.put("status", status);
        send(conn, "notifyCallStatusEvent", event);
    }

    private void send(WebSocket conn, String method, Object... args) {
        Map<String, Object> frame = new HashMap<>();
        frame.put("message", method);
        frame.put("data", Arrays.asList(args));
        try {
            conn.send(JSON.writeValueAsString(frame));
        } catch (Exception e) {
            System.err.println("MediaServer: can not send " + method + ": " + e);
        }
    }

    /**
     * The answer to an offer: same media sections, the server taking the passive DTLS role and
     * the opposite direction for one-way sections.
     */
    static String answer(String offer) {
        if (offer == null) return null;
        StringBuilder sdp = new StringBuilder();
        for (String line : offer.split("\r\n")) {
            if (line.startsWith("o=")) {
                line = "o=- " + Math.abs(UUID.randomUUID().getMostSignificantBits()) + " 2 IN IP4 127.0.0.1";
            } else if (line.equals("a=setup:actpass")) {
                line = "a=setup:passive";
            } else if (line.equals("a=sendonly")) {
                line = "a=recvonly";
            } else if (line.equals("a=recvonly")) {
                line = "a=sendonly";
            }
            sdp.append(line).append("\r\n");
        }
        return sdp.toString();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubs.wcs.port", 8443);
        MediaServer server = new MediaServer(port).startAndWait();
        System.out.println("MediaServer listening on " + server.url());
    }
}
