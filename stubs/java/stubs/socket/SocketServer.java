/*
 * Stand-in for the app's Socket.IO server (the real one can't be had): a Socket.IO server from the
 * io.socket:socket.io-server package, its Engine.IO WebSocket transport carried by Java-WebSocket, on
 * this machine. Clients connect with their session token in the query ("token=..."); the backend
 * stand-in pushes the events the app listens for to one user's clients (emitTo) or to all (emit),
 * for example "private-message" when a message arrives in an open conversation.
 */
package stubs.socket;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoWebSocket;
import io.socket.socketio.server.SocketIoNamespace;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SocketServer {

    private final EngineIoServer engineIo = new EngineIoServer();
    private final SocketIoNamespace namespace = new SocketIoServer(engineIo).namespace("/");
    private final Map<WebSocket, Transport> transports = new ConcurrentHashMap<>();
    /** The connected sockets' session tokens. */
    private final Map<SocketIoSocket, String> tokens = new ConcurrentHashMap<>();
    private WebSocketServer server;
    /** The mutes the clients sent: session token + "/" + fan uid -> "mute" or "unmute". */
    public final Map<String, String> mutes = new ConcurrentHashMap<>();
    /** The blocks the clients sent: session token + "/" + fan uid -> "block" or "unblock". */
    public final Map<String, String> blocks = new ConcurrentHashMap<>();
    /** The go-live rooms the clients open (LiveRooms). */
    public final LiveRooms liveRooms = new LiveRooms(this);
    public final VideoCalls videoCalls = new VideoCalls(this);

    /** One client's WebSocket, as Engine.IO's server sees it. */
    private static final class Transport extends EngineIoWebSocket {
        private final WebSocket socket;
        private final Map<String, String> query;
        private final Map<String, List<String>> headers;

        Transport(WebSocket socket, ClientHandshake handshake) {
            this.socket = socket;
            this.query = query(handshake.getResourceDescriptor());
            Map<String, List<String>> headers = new HashMap<>();
            handshake.iterateHttpFields().forEachRemaining(
                    name -> headers.put(name, Collections.singletonList(handshake.getFieldValue(name))));
            this.headers = headers;
        }

        @Override
        public Map<String, String> getQuery() {
            return query;
        }

        @Override
        public Map<String, List<String>> getConnectionHeaders() {
            return headers;
        }

        @Override
        public void write(String message) throws IOException {
            socket.send(message);
        }

        @Override
        public void write(byte[] message) throws IOException {
            socket.send(message);
        }

        @Override
        public void close() {
            socket.close();
        }
    }

    public SocketServer() {
        namespace.on("connection", args -> {
            SocketIoSocket socket = (SocketIoSocket) args[0];
            String token = socket.getInitialQuery().get("token");
            tokens.put(socket, token == null ? "" : token);
            socket.on("disconnect", ignored -> tokens.remove(socket));
            String session = token == null ? "" : token;
            // A creator mutes or unmutes a fan's conversation: the backend keeps it and confirms
            // it to the creator's clients.
            socket.on("private-mute", data -> {
                JsonObject event = JsonParser.parseString(String.valueOf(data[0])).getAsJsonObject();
                event.remove("token");
                mutes.put(session + "/" + event.get("to_user_id").getAsString(), event.get("type").getAsString());
                emitTo(session, "private-mute", event.toString());
            });
            // A creator blocks or unblocks a fan's messages: kept and confirmed the same way.
            socket.on("private-block", data -> {
                JsonObject event = JsonParser.parseString(String.valueOf(data[0])).getAsJsonObject();
                event.remove("token");
                blocks.put(session + "/" + event.get("to_user_id").getAsString(), event.get("type").getAsString());
                emitTo(session, "private-block", event.toString());
            });
            liveRooms.attach(socket, token == null ? "" : token);
            videoCalls.attach(socket, token == null ? "" : token);
        });
    }

    /** Starts on a free port of the loopback address. */
    public SocketServer start() throws InterruptedException {
        server = new WebSocketServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
                Transport transport = new Transport(conn, handshake);
                transports.put(conn, transport);
                engineIo.handleWebSocket(transport);
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
                Transport transport = transports.remove(conn);
                if (transport != null) transport.emit("close");
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
                Transport transport = transports.get(conn);
                if (transport != null) transport.emit("message", message);
            }

            @Override
            public void onMessage(WebSocket conn, ByteBuffer message) {
                Transport transport = transports.get(conn);
                if (transport != null) {
                    byte[] bytes = new byte[message.remaining()];
                    message.get(bytes);
                    transport.emit("message", (Object) bytes);
                }
            }

            public void onStart() {
                // Nothing to prepare: the port is read once bound.
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
                Transport transport = conn == null ? null : transports.get(conn);
                if (transport != null) transport.emit("error", "transport error", ex.getMessage());
            }
        };
        server.start();
        // The port is bound on the server's own thread.
        for (int i = 0; i < 500 && server.getPort() <= 0; i++) Thread.sleep(10);
        return this;
    }

    public int port() {
        return server.getPort();
    }

    /** The origin the app's socket client takes ("http://127.0.0.1:PORT/"). */
    public String origin() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The number of clients connected with this session token. */
    public int connected(String token) {
        int count = 0;
        for (String value : tokens.values()) if (value.equals(token)) count++;
        return count;
    }

    /** Sends the event to every client of the session token. */
    public void emitTo(String token, String event, Object... args) {
        for (Map.Entry<SocketIoSocket, String> entry : tokens.entrySet()) {
            if (entry.getValue().equals(token)) entry.getKey().send(event, args);
        }
    }

    /** Sends the event to every connected client. */
    public void emit(String event, Object... args) {
        namespace.broadcast((String) null, event, args);
    }

    public void stop() throws InterruptedException {
        if (server != null) server.stop(1000);
        engineIo.shutdown();
    }

    private static Map<String, String> query(String resource) {
        Map<String, String> query = new HashMap<>();
        int start = resource.indexOf('?');
        if (start < 0) return query;
        for (String pair : resource.substring(start + 1).split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }
}
