/*
 * Runs one websocket session with the media server and routes its traffic. connect creates a
 * channel client that shares the session's executor; once the socket opens, the connection
 * parameters go out, and "established" returns the server's version. Streams and calls are kept in
 * maps keyed by their media or call id, and their requests go out through send. Incoming messages
 * are dispatched by name to the matching object or to the listeners. A close or error releases
 * every stream, call and the data communicator once.
 */
package com.norvanix.fpwcsapi.session;

import android.content.Context;
import android.util.Log;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.norvanix.fpwcsapi.bean.Connection;
import com.norvanix.fpwcsapi.bean.Data;
import com.norvanix.fpwcsapi.bean.WebRTCMetricsServerDescription;
import com.norvanix.fpwcsapi.util.LooperExecutor;
import com.norvanix.fpwcsapi.ws.CallArguments;
import com.norvanix.fpwcsapi.ws.WSMessage;
import com.norvanix.fpwcsapi.ws.WebSocketChannelClient;
import com.norvanix.fpwcsapi.ws.WebSocketChannelEvents;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A websocket session with the media server. connect sends the connection parameters; the server
 * confirms with "established". Streams and calls made from the session send their requests over
 * it, and the server's answers ("setRemoteSDP", status events) are routed back to them by id.
 */
public class Session implements WebSocketChannelEvents {
    private static final String TAG = "Session";
    /**
     * Unknown properties in server messages are ignored instead of failing the conversion, so
     * extra fields do not break convert.
     */
    private static final ObjectMapper objectMapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private final Context context;
    private final SessionOptions options;
    private final LooperExecutor executor = new LooperExecutor();
    private final List<SessionEvent> listeners = new CopyOnWriteArrayList<>();
    /**
     * Keyed by media session id and call id; they are concurrent maps, so they may be iterated
     * while stop and release remove entries from them.
     */
    private final Map<String, Stream> streams = new ConcurrentHashMap<>();
    private final Map<String, Call> calls = new ConcurrentHashMap<>();
    private final RestAppCommunicator restAppCommunicator = new RestAppCommunicator(this);
    private WebSocketChannelClient wsClient;
    private Connection connection;
    private WebRTCMetricsServerDescription metricsServerDescription;
    /**
     * Set by the first disconnect report and reset by connect, so each connection reports its loss
     * once.
     */
    private boolean closed;

    public Session(Context context, SessionOptions options) {
        this.context = context;
        this.options = options;
    }

    public void on(SessionEvent sessionEvent) {
        listeners.add(sessionEvent);
    }

    /** Opens the websocket to the options' URL and introduces this client with the given connection. */
    public void connect(Connection connection) {
        this.connection = connection;
        closed = false;
        wsClient = new WebSocketChannelClient(this, executor);
        wsClient.connect(options);
    }

    /** Stops every stream and call of the session and closes the websocket. */
    public void disconnect() {
        // Each stop sends the unpublish or stop request and removes its stream from the map while
        // the map is being iterated, which ConcurrentHashMap permits.
        for (Stream stream : streams.values()) {
            stream.stop();
        }
        for (Call call : calls.values()) {
            // hangup only asks the server; release follows at once instead of waiting for a FINISH
            // event.
            call.hangup();
            call.release();
        }
        if (wsClient != null) {
            wsClient.disconnect(false);
        }
    }

    public Stream createStream(StreamOptions streamOptions) {
        Stream stream = new Stream(this, streamOptions);
        // Registered under its media session id so that setRemoteSDP and status events can find
        // it; the stream removes itself on release.
        streams.put(stream.getId(), stream);
        return stream;
    }

    public Call createCall(CallOptions callOptions) {
        Call call = new Call(this, callOptions);
        calls.put(call.getCallId(), call);
        return call;
    }

    /** Sends a request to the server; dropped unless the websocket is connected. */
    public void send(String method, Object payload) {
        if (wsClient != null) {
            wsClient.execute(method, payload);
        }
    }

    public Connection getConnection() {
        return connection;
    }

    public Context getContext() {
        return context;
    }

    public WebRTCMetricsServerDescription getMetricsServerDescription() {
        return metricsServerDescription;
    }

    public SessionOptions getOptions() {
        return options;
    }

    public RestAppCommunicator getRestAppCommunicator() {
        return restAppCommunicator;
    }

    void removeStream(Stream stream) {
        streams.remove(stream.getId());
    }

    void removeCall(Call call) {
        calls.remove(call.getCallId());
    }

    @Override
    public void onWebSocketOpen() {
        // The client introduces itself with the Connection given to connect, and the server
        // answers with "established".
        send("connection", connection);
    }

    @Override
    public void onWebSocketMessage(WSMessage message) {
        if (message == null || message.getMessage() == null) {
            return;
        }
        // Arguments come from the message's data and are read by position: index 0 holds the
        // object or id, and index 1 holds the SDP.
        CallArguments args = new CallArguments(message.getData());
        switch (message.getMessage()) {
            case "established":
                // The server's connection object replaces the one sent, so getConnection
                // afterwards returns what the server confirmed, including the session id that Call
                // uses as caller.
                connection = convert(args.getArgumentAsMap(0), Connection.class);
                for (SessionEvent listener : listeners) {
                    listener.onConnected(connection);
                }
                break;
            case "setRemoteSDP": {
                String mediaId = args.getArgumentAsString(0);
                String sdp = args.getArgumentAsString(1);
                // Stream ids and call ids are looked up in the same way; the stream map is checked
                // first, and an id found in neither map is ignored.
                Stream stream = streams.get(mediaId);
                Call call = calls.get(mediaId);
                if (stream != null) {
                    stream.setRemoteSdp(sdp);
                } else if (call != null) {
                    call.setRemoteSdp(sdp);
                }
                break;
            }
            case "notifyStreamStatusEvent": {
                StreamObject streamObject = convert(args.getArgumentAsMap(0), StreamObject.class);
                Stream stream = streams.get(streamObject.getMediaSessionId());
                if (stream != null) {
                    stream.onStatus(streamObject);
                }
                break;
            }
            case "notifyCallStatusEvent": {
                CallObject callObject = convert(args.getArgumentAsMap(0), CallObject.class);
                Call call = calls.get(callObject.getCallId());
                if (call != null) {
                    call.onStatus(callObject);
                }
                break;
            }
            case "DataStatusEvent":
                // A NullPointerException from resolving is taken to mean that no handler waits for
                // the operation, and it is only logged.
                try {
                    restAppCommunicator.resolveData(convert(args.getArgumentAsMap(0), Data.class));
                } catch (NullPointerException e) {
                    Log.w(TAG, "No handler waits for this operation");
                }
                break;
            case "OnDataEvent": {
                Data data = convert(args.getArgumentAsMap(0), Data.class);
                for (SessionEvent listener : listeners) {
                    listener.onAppData(data);
                }
                break;
            }
            case "webRTCMetricsServerDescription":
                // Stored so that streams reaching PUBLISHING or PLAYING later can start metrics
                // from it, and passed at once to the streams already held.
                metricsServerDescription = convert(args.getArgumentAsMap(0), WebRTCMetricsServerDescription.class);
                for (Stream stream : streams.values()) {
                    stream.onMetricsDescription(metricsServerDescription);
                }
                break;
            default:
                Log.w(TAG, "Unknown method " + message.getMessage());
        }
    }

    @Override
    public void onWebSocketClose(int code) {
        disconnected();
    }

    @Override
    public void onWebSocketError(String description) {
        disconnected();
    }

    /** The channel may report both an error and a close; listeners hear of it once. */
    private void disconnected() {
        if (closed) {
            return;
        }
        closed = true;
        // Streams and calls are only released here; no stop or hangup request is sent.
        for (Stream stream : streams.values()) {
            stream.release();
        }
        for (Call call : calls.values()) {
            call.release();
        }
        restAppCommunicator.release();
        // requestStop is posted as a task to the executor rather than called directly.
        executor.execute(executor::requestStop);
        for (SessionEvent listener : listeners) {
            // Listeners get the last known connection, which is the server's version if
            // "established" arrived.
            listener.onDisconnection(connection);
        }
    }

    /**
     * Jackson maps the argument map onto the bean; fields absent from the map stay at their
     * defaults.
     */
    private static <T> T convert(Map<String, Object> value, Class<T> type) {
        return objectMapper.convertValue(value, type);
    }
}
