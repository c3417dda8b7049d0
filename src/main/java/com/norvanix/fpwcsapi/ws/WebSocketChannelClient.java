/*
 * Runs one WebSocket connection whose connect, send and disconnect steps, and the handling of the
 * socket callbacks, are queued onto a LooperExecutor, so state changes and WebSocketChannelEvents
 * calls come from that executor. Outgoing actions become WSMessage objects, are serialized to JSON
 * with a shared Jackson mapper and are sent only while CONNECTED; incoming text is parsed back
 * into WSMessage and passed on. The state moves from NEW to CONNECTED and then CLOSED, or to ERROR
 * on a connect or serialization failure, and a client that has left NEW cannot connect again.
 */
package com.norvanix.fpwcsapi.ws;

import android.util.Log;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.norvanix.fpwcsapi.session.SessionOptions;
import com.norvanix.fpwcsapi.util.LooperExecutor;

import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ServerHandshake;

/**
 * WebSocket client implementation.
 *
 * <p> Connecting, sending and disconnecting are dispatched to the looper executor
 * passed in a constructor.
 */
public class WebSocketChannelClient {

    private static final String TAG = "WebSocketChannelClient";
    private static final int CLOSE_TIMEOUT = 1000;
    /**
     * Shared by all instances; the static block makes it omit null fields when writing and ignore
     * unknown JSON properties when reading, so extra server fields do not turn a message into
     * null.
     */
    private static final ObjectMapper objectMapper = new ObjectMapper();

    static {
        objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    private final WebSocketChannelEvents events;
    private final LooperExecutor executor;
    private WebSocketConnectionState state;
    private final Object closeEventLock = new Object();
    /**
     * Guarded by closeEventLock; set by onClose or onError so a waiting disconnectInternal can
     * stop waiting.
     */
    private boolean closeEvent;
    private String wsServerUrl;
    private WebSocketClient ws;

    // Custom headers passed during socket creation
    private Map<String, String> customHeaders = new HashMap<String, String>();

    /**
     * Merges the given entries into the map handed to each new WebSocketConnection in
     * connectInternal; an existing key is overwritten by the new value.
     */
    public void addCustomHeader(Map<String, String> customHeaders) {
        this.customHeaders.putAll(customHeaders);
    }


    /**
     * Library callbacks arrive on the socket's thread; each forwards its work to the executor so
     * state changes and listener calls line up with connect, send and disconnect tasks.
     */
    public class WebSocketConnection extends WebSocketClient {
        public WebSocketConnection(URI serverUri, Map<String, String> httpHeaders) {
            super(serverUri, new Draft_17(), httpHeaders, 0);
        }

        @Override
        public void onOpen(ServerHandshake handshakedata) {
            Log.d(TAG, "WebSocket connection opened to: " + wsServerUrl);
            executor.execute(new Runnable() {
                @Override
                public void run() {;
                    state = WebSocketConnectionState.CONNECTED;
                    events.onWebSocketOpen();
                }
            });
        }

        @Override
        public void onMessage(final String message) {
            Log.d(TAG, "WSS->C: " + message);
            //noinspection Convert2Lambda
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Messages whose task runs while the state is not CONNECTED, such as after
                    // disconnectInternal has set CLOSED, are dropped without reaching the
                    // listener.
                    if (state == WebSocketConnectionState.CONNECTED) {
                        WSMessage wsMessage;
                        try {
                            wsMessage = objectMapper.readValue(message, WSMessage.class);
                        } catch (IOException e) {
                            Log.e(TAG, e.getMessage());
                            // A parse failure still reaches the listener, as a null message, so
                            // the listener must accept null.
                            wsMessage = null;
                        }
                        events.onWebSocketMessage(wsMessage);
                    }
                }
            });
        }

        @Override
        public void onClose(final int code, final String reason, boolean remote) {
            Log.d(TAG, "WebSocket connection closed. Code: " + code + ". Reason: " + reason + ". State: " + state);
            // The flag is set and notified on this thread, before the state change is queued, so a
            // disconnect waiting with waitForComplete on the executor can return.
            synchronized (closeEventLock) {
                closeEvent = true;
                closeEventLock.notify();
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    state = WebSocketConnectionState.CLOSED;
                    events.onWebSocketClose(code);
                }
            });
        }

        @Override
        public void onError(final Exception ex) {
            //noinspection Convert2Lambda
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // This error is ignored and does not close the channel
                    if ("ssl == null".equals(ex.getMessage())) {
                        return;
                    }
                    // Any other error signals a waiting disconnect, marks the channel CLOSED and
                    // reports close code -1 through onWebSocketClose, so the listener sees -1
                    // instead of a server close code.
                    Log.d(TAG, "WebSocket connection closed. Exception: " + ex + ". State: " + state, ex);
                    synchronized (closeEventLock) {
                        closeEvent = true;
                        closeEventLock.notify();
                    }
                    state = WebSocketConnectionState.CLOSED;
                    events.onWebSocketClose(-1);
                }
            });
        }
    }

    public WebSocketChannelClient(WebSocketChannelEvents events, LooperExecutor executor) {
        this.executor = executor;
        this.events = events;
        state = WebSocketConnectionState.NEW;
    }

    public void connect(SessionOptions options) {
        // The URL is read on the caller's thread, and requestStart is called before the connect
        // task is queued on the executor.
        final String wsUrl = options.getUrlWsServer();
        executor.requestStart();
        //noinspection Convert2Lambda
        executor.execute(new Runnable() {
            @Override
            public void run() {
                connectInternal(wsUrl);
            }
        });
    }

    /**
     * With waitForComplete true, the queued task blocks the executor for up to CLOSE_TIMEOUT while
     * waiting for the close callback.
     */
    public void disconnect(final boolean waitForComplete) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                disconnectInternal(waitForComplete);
            }
        });
    }

    private void connectInternal(String url) {
        // Only a NEW client may connect; once it is CONNECTED, CLOSED or ERROR, later connect
        // calls are refused, so reconnecting needs a new WebSocketChannelClient.
        if (state != WebSocketConnectionState.NEW) {
            Log.e(TAG, "WebSocket is already connected.");
            return;
        }

        wsServerUrl = url;
        closeEvent = false;

        Log.d(TAG, "Connecting WebSocket to: " + url + ".");

        try {
            ws = new WebSocketConnection(new URI(wsServerUrl), customHeaders );
            // For wss URLs a TLS socket is supplied with HTTPS endpoint identification, so the
            // handshake checks the server certificate against the host name; ws URLs use the
            // library's default socket.
            if (wsServerUrl.startsWith("wss://")) {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, null, new SecureRandom());
                SocketFactory factory = sslContext.getSocketFactory();
                SSLSocket socket = (SSLSocket) factory.createSocket();
                SSLParameters sslParameters = socket.getSSLParameters();
                sslParameters.setEndpointIdentificationAlgorithm("HTTPS");
                socket.setSSLParameters(sslParameters);
                ws.setSocket(socket);
            }
            ws.connect();
        } catch (Exception e) {
            // Any failure here, not only a bad URI, moves the state to ERROR and reports the
            // message, which also makes later connect calls be refused.
            reportError("URI error: " + e.getMessage());
        }
    }

    private void disconnectInternal(boolean waitForComplete) {
        Log.d(TAG, "Disconnect WebSocket. State: " + state);
        if (state == WebSocketConnectionState.CONNECTED || state == WebSocketConnectionState.ERROR) {
            if (ws != null)
                ws.close();
            // Set right away rather than in onClose's task, so sends and incoming messages whose
            // tasks run after this point are dropped.
            state = WebSocketConnectionState.CLOSED;
            if (waitForComplete) {
                synchronized (closeEventLock) {
                    // Waits for onClose or onError to set closeEvent, but the loop breaks after
                    // the first wait returns, so it waits at most one CLOSE_TIMEOUT of 1000 ms;
                    // only an interrupt repeats the wait. If no close callback arrives, the
                    // executor resumes after about one second.
                    while (!closeEvent) {
                        try {
                            closeEventLock.wait(CLOSE_TIMEOUT);
                            break;
                        } catch (InterruptedException e) {
                            Log.e(TAG, "Wait error: " + e.toString());
                        }
                    }
                }
            }
        }
        Log.d(TAG, "Disconnecting WebSocket done.");
    }

    public void execute(String action) {
        execute(action, null);
    }

    public void execute(final String action, final Object parms) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                sendInternal(action, parms);
            }
        });
    }

    private void sendInternal(String action, Object parms) {
        // Serialization happens before the state check, so a JSON failure reports an error even
        // when the message would not have been sent.
        WSMessage message = new WSMessage(action, parms);
        String res;
        try {
            res = objectMapper.writeValueAsString(message);
        } catch (final JsonProcessingException e) {
            Log.e(TAG, "Can't send message", e);
            reportError("Can't send message: " + e.getMessage());
            return;
        }
        // Only CONNECTED sends; in every other state the message is logged and discarded, with
        // nothing queued for a later connection.
        switch (state) {
            case NEW:
                Log.d(TAG, "WS NOT CONNECTED: " + message);
                break;
            case CONNECTED:
                Log.d(TAG, "WSS<-C: " + res);
                ws.send(res);
                break;
            case ERROR:
                Log.e(TAG, "WebSocket send() in error or closed state : " + message);
                break;
            case CLOSED:
                Log.d(TAG, "WebSocket send() in closed state : " + message);
                break;

        }
    }

    private void reportError(final String errorMessage) {
        Log.e(TAG, errorMessage);
        // The listener hears only the first error while the state stays ERROR; a repeat error in
        // that state is just logged.
        if (state != WebSocketConnectionState.ERROR) {
            state = WebSocketConnectionState.ERROR;
            events.onWebSocketError(errorMessage);
        }
    }

    public WebSocketConnectionState getState() {
        return state;
    }

    /*
    Класс для хранения информации о состояниях сокета.
     */
    public enum WebSocketConnectionState { NEW, CONNECTED, CLOSED, ERROR }

}
