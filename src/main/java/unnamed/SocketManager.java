/*
 * Manages one Socket.IO client for the app, shared by reference-counted start and stop calls.
 * connect creates the client with the access token in its query. It registers fixed listeners for
 * connection events and a new SocketEventListener2 for each named server event. It also registers
 * a local broadcast receiver for token refresh intents. disconnect unregisters the receiver,
 * removes the handlers, runs a main-thread callback and drops the client. emit sends JSON payloads
 * that always carry the current token. connectionState starts at DISCONNECTED, and
 * connectionStateFlow replays its latest value to new subscribers.
 */
package unnamed;

import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;

import java.net.URISyntaxException;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import org.json.JSONObject;

public final class SocketManager {

    public final Gson gson;
    public final AppInfo receiverRegistrar;
    public final TokenProvider tokenStore;
    public final EventBusRegistry eventBus;
    /**
     * Changed only by start and stop; it is the number of active start calls not yet matched by a
     * stop.
     */
    public int subscriberCount;
    /**
     * Null until initSocket succeeds, and set back to null by disconnect.
     */
    public Socket socket;
    /**
     * Must be CONNECTED, together with a connected client, for isConnected to return true.
     */
    public ConnectionState connectionState;
    public final BehaviorSubject<ConnectionState> connectionStateFlow;
    public final AppBroadcastReceiver tokenRefreshReceiver;
    public final TransportListener transportListener;
    /**
     * The fixed listeners are kept as fields so that disconnect can pass the same instances to
     * off().
     */
    public final SocketEventListener connectListener;
    public final SocketEventListener disconnectListener;
    public final SocketEventListener connectErrorListener;
    public final SocketEventListener videoCallListener;
    public final SocketEventListener notificationsListener;

    /**
     * The integer passed to each listener marks its role, from 0 to 4, and the receiver gets 5.
     */
    public SocketManager(TokenProvider tokenProvider, EventBusRegistry eventBusRegistry, AppInfo appInfo, Gson gson) {
        this.tokenStore = tokenProvider;
        this.eventBus = eventBusRegistry;
        this.receiverRegistrar = appInfo;
        this.gson = gson;
        ConnectionState disconnected = ConnectionState.DISCONNECTED;
        this.connectionState = disconnected;
        // createDefault makes the subject emit DISCONNECTED to a subscriber that arrives before
        // any state change.
        this.connectionStateFlow = BehaviorSubject.createDefault(disconnected);
        this.tokenRefreshReceiver = new AppBroadcastReceiver(this, 5);
        this.transportListener = new TransportListener(0);
        this.connectListener = new SocketEventListener(this, 0);
        this.disconnectListener = new SocketEventListener(this, 1);
        this.connectErrorListener = new SocketEventListener(this, 2);
        this.videoCallListener = new SocketEventListener(this, 3);
        this.notificationsListener = new SocketEventListener(this, 4);
    }

    public final void connect() {
        AppLogger.instance.info("---> connect to socket events: is connected: " + isConnected());
        // All setup runs only when not connected. initSocket keeps an existing client, so this
        // path can run against a client created earlier.
        if (!isConnected()) {
            initSocket();
            IntentFilter intentFilter = new IntentFilter("trigger.loyal.fans.refresh.access.token.intent");
            // The receiver listens only for the token refresh action, and only through the local
            // broadcast manager, not system-wide broadcasts.
            LocalBroadcastManager.getInstance(this.receiverRegistrar.context).registerReceiver(this.tokenRefreshReceiver, intentFilter);
            Socket socket = this.socket;
            if (socket != null) {
                // The transport listener is attached to the client's io() manager, not to the
                // socket's own events.
                Emitter eventEmitter = socket.io();
                if (eventEmitter != null) {
                    eventEmitter.on("transport", this.transportListener);
                }
            }
            // Each registration is null-checked because initSocket leaves socket null on
            // URISyntaxException. In that case nothing is registered and no callback is posted.
            Emitter eventEmitter2 = this.socket;
            if (eventEmitter2 != null) {
                eventEmitter2.on("connect", this.connectListener);
            }
            Emitter eventEmitter3 = this.socket;
            if (eventEmitter3 != null) {
                eventEmitter3.on("disconnect", this.disconnectListener);
            }
            Emitter eventEmitter4 = this.socket;
            if (eventEmitter4 != null) {
                eventEmitter4.on("connect_error", this.connectErrorListener);
            }
            Socket socket2 = this.socket;
            if (socket2 != null) {
                // Named server events each get a new SocketEventListener2 that carries the event
                // name.
                socket2.on("private-message", new SocketEventListener2("private-message", this));
            }
            Socket socket3 = this.socket;
            if (socket3 != null) {
                socket3.on("private-mute", new SocketEventListener2("private-mute", this));
            }
            Socket socket4 = this.socket;
            if (socket4 != null) {
                socket4.on("private-live-typing", new SocketEventListener2("private-live-typing", this));
            }
            Socket socket5 = this.socket;
            if (socket5 != null) {
                socket5.on("private-message-seen", new SocketEventListener2("private-message-seen", this));
            }
            Emitter eventEmitter5 = this.socket;
            if (eventEmitter5 != null) {
                eventEmitter5.on("notifications", this.notificationsListener);
            }
            Socket socket6 = this.socket;
            if (socket6 != null) {
                socket6.on("private-delete-message", new SocketEventListener2("private-delete-message", this));
            }
            Socket socket7 = this.socket;
            if (socket7 != null) {
                socket7.on("private-edit-message", new SocketEventListener2("private-edit-message", this));
            }
            Socket socket8 = this.socket;
            if (socket8 != null) {
                socket8.on("private-block", new SocketEventListener2("private-block", this));
            }
            Socket socket9 = this.socket;
            if (socket9 != null) {
                socket9.on("friend-connected", new SocketEventListener2("friend-connected", this));
            }
            Socket socket10 = this.socket;
            if (socket10 != null) {
                socket10.on("friend-disconnected", new SocketEventListener2("friend-disconnected", this));
            }
            Emitter eventEmitter6 = this.socket;
            if (eventEmitter6 != null) {
                eventEmitter6.on("video-call", this.videoCallListener);
            }
            Socket socket11 = this.socket;
            if (socket11 != null) {
                socket11.on("stream-url", new SocketEventListener2("stream-url", this));
            }
            Socket socket12 = this.socket;
            if (socket12 != null) {
                socket12.on("session-videocall-end", new SocketEventListener2("session-videocall-end", this));
            }
            Socket socket13 = this.socket;
            if (socket13 != null) {
                socket13.on("vc-event", new SocketEventListener2("vc-event", this));
            }
            Socket socket14 = this.socket;
            if (socket14 != null) {
                socket14.on("room-chat-privacy", new SocketEventListener2("room-chat-privacy", this));
            }
            Socket socket15 = this.socket;
            if (socket15 != null) {
                socket15.on("set-cdn-url", new SocketEventListener2("set-cdn-url", this));
            }
            Socket socket16 = this.socket;
            if (socket16 != null) {
                socket16.on("load-token", new SocketEventListener2("load-token", this));
            }
            Socket socket17 = this.socket;
            if (socket17 != null) {
                socket17.on("room-new-message", new SocketEventListener2("room-new-message", this));
            }
            Socket socket18 = this.socket;
            if (socket18 != null) {
                socket18.on("room-messages", new SocketEventListener2("room-messages", this));
            }
            Socket socket19 = this.socket;
            if (socket19 != null) {
                socket19.on("remote-disconnect", new SocketEventListener2("remote-disconnect", this));
            }
            Socket socket20 = this.socket;
            if (socket20 != null) {
                socket20.on("stream-status", new SocketEventListener2("stream-status", this));
            }
            Socket socket21 = this.socket;
            if (socket21 != null) {
                socket21.on("room-mute-unmute-guest-status", new SocketEventListener2("room-mute-unmute-guest-status", this));
            }
            Socket socket22 = this.socket;
            if (socket22 != null) {
                socket22.on("room-private-invitation", new SocketEventListener2("room-private-invitation", this));
            }
            Socket socket23 = this.socket;
            if (socket23 != null) {
                socket23.on("empty_room", new SocketEventListener2("empty_room", this));
            }
            Socket socket24 = this.socket;
            if (socket24 != null) {
                socket24.on("room-error", new SocketEventListener2("room-error", this));
            }
            Socket socket25 = this.socket;
            if (socket25 != null) {
                socket25.on("room-member-joined-model", new SocketEventListener2("room-member-joined-model", this));
            }
            Socket socket26 = this.socket;
            if (socket26 != null) {
                socket26.on("room-member-left", new SocketEventListener2("room-member-left", this));
            }
            Socket socket27 = this.socket;
            if (socket27 != null) {
                socket27.on("room-list", new SocketEventListener2("room-list", this));
            }
            Socket socket28 = this.socket;
            if (socket28 != null) {
                socket28.on("room-mute-update", new SocketEventListener2("room-mute-update", this));
            }
            Socket socket29 = this.socket;
            if (socket29 != null) {
                socket29.on("room-goal", new SocketEventListener2("room-goal", this));
            }
            Socket socket30 = this.socket;
            if (socket30 != null) {
                socket30.on("battle-cam-response", new SocketEventListener2("battle-cam-response", this));
            }
            Socket socket31 = this.socket;
            if (socket31 != null) {
                socket31.on("room-live", new SocketEventListener2("room-live", this));
            }
            Socket socket32 = this.socket;
            if (socket32 != null) {
                socket32.on("battle-cam-invite", new SocketEventListener2("battle-cam-invite", this));
            }
            Socket socket33 = this.socket;
            if (socket33 != null) {
                socket33.on("battle-cams-status", new SocketEventListener2("battle-cams-status", this));
            }
            Socket socket34 = this.socket;
            if (socket34 != null) {
                socket34.on("battle-cam-host", new SocketEventListener2("battle-cam-host", this));
            }
            Socket socket35 = this.socket;
            if (socket35 != null) {
                socket35.on("battle-cam-topic", new SocketEventListener2("battle-cam-topic", this));
            }
            Socket socket36 = this.socket;
            if (socket36 != null) {
                socket36.on("battle-cam-notification", new SocketEventListener2("battle-cam-notification", this));
            }
            Socket socket37 = this.socket;
            if (socket37 != null) {
                socket37.on("battle-cam-game", new SocketEventListener2("battle-cam-game", this));
            }
            Socket socket38 = this.socket;
            if (socket38 != null) {
                socket38.on("battle-cam-start", new SocketEventListener2("battle-cam-start", this));
            }
            Socket socket39 = this.socket;
            if (socket39 != null) {
                socket39.on("battle-cam-winner", new SocketEventListener2("battle-cam-winner", this));
            }
            Socket socket40 = this.socket;
            if (socket40 != null) {
                socket40.on("battle-cam-tip", new SocketEventListener2("battle-cam-tip", this));
            }
            Socket socket41 = this.socket;
            if (socket41 != null) {
                socket41.on("battle-cam-list", new SocketEventListener2("battle-cam-list", this));
            }
            Socket socket42 = this.socket;
            if (socket42 != null) {
                socket42.on("room-update-topic", new SocketEventListener2("room-update-topic", this));
            }
            Socket socket43 = this.socket;
            if (socket43 != null) {
                socket43.on("private-message-reaction", new SocketEventListener2("private-message-reaction", this));
            }
            Socket socket44 = this.socket;
            if (socket44 != null) {
                // Callback tag 0 runs on the main thread after all handlers are registered;
                // disconnect uses tag 1.
                postOrRun(new SocketCallback(socket44, 0));
            }
        }
    }

    public final void disconnect() {
        AppLogger.instance.info("---> disconnect from socket events");
        // The receiver is unregistered first, before any client handlers are removed.
        LocalBroadcastManager.getInstance(this.receiverRegistrar.context).unregisterReceiver(this.tokenRefreshReceiver);
        Emitter eventEmitter = this.socket;
        if (eventEmitter != null) {
            // Only the fixed connection listeners are removed one by one, as they are stored in
            // fields.
            eventEmitter.off("connect", this.connectListener);
        }
        Emitter eventEmitter2 = this.socket;
        if (eventEmitter2 != null) {
            eventEmitter2.off("disconnect", this.disconnectListener);
        }
        Emitter eventEmitter3 = this.socket;
        if (eventEmitter3 != null) {
            eventEmitter3.off("connect_error", this.connectErrorListener);
        }
        Socket socket = this.socket;
        if (socket != null) {
            Emitter eventEmitter4 = socket.io();
            if (eventEmitter4 != null) {
                eventEmitter4.off("transport", this.transportListener);
            }
        }
        // off() with no arguments also removes the event handlers added with on() in connect, which have
        // no matching off() call here.
        Emitter eventEmitter5 = this.socket;
        if (eventEmitter5 != null) {
            eventEmitter5.off();
        }
        Socket socket2 = this.socket;
        if (socket2 != null) {
            // The callback runs before socket is cleared, so it receives the old client.
            postOrRun(new SocketCallback(socket2, 1));
        }
        // Clearing socket lets the next initSocket build a new client. connectionState is not
        // changed here.
        this.socket = null;
    }

    /**
     * Serializes data through Gson as dataClass and adds "token". A null data sends an object holding
     * only the token. When no client exists, nothing is sent and no error is raised. Checked
     * exceptions from JSON handling escape unwrapped through rethrow.
     */
    public final void emit(Class dataClass, Object data, String event) {
        try {
            JSONObject json;
            if (data != null) {
                json = new JSONObject(this.gson.toJson(data, dataClass));
            } else {
                json = new JSONObject();
            }
            // JSONObject.put replaces any "token" field that came from the serialized data.
            json.put("token", this.tokenStore.getToken());
            // The payload carries the access token, so only the event and its data object are logged.
            AppLogger.instance.debug("---> emit socket event: " + event + " :: " + data);
            Socket socket = this.socket;
            if (socket != null) {
                // A null client skips sending without error.
                socket.emit(event, json);
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public final void initSocket() {
        // Only creates a client when none exists, so repeated calls keep the first one.
        if (this.socket == null) {
            try {
                IO.Options socketOptions = new IO.Options();
                socketOptions.reconnection = true;
                // Reconnection starts 1000 ms after a drop and waits at most 5000 ms.
                socketOptions.reconnectionDelay = 1000L;
                socketOptions.reconnectionDelayMax = 5000L;
                // WebSocket is tried first, with HTTP polling as the fallback transport.
                socketOptions.transports = new String[]{"websocket", "polling"};
                // The token goes into the connection query. If getToken returns null, concat
                // throws NullPointerException, which is not caught here.
                socketOptions.query = "token=".concat(this.tokenStore.getToken());
                this.socket = SocketIoFactory.create(socketOptions);
                AppLogger.instance.info("---> init socket object");
            } catch (URISyntaxException e) {
                AppLogger.instance.error(e);
                AppLogger.instance.info("---> init socket object with error: " + e);
            }
        }
    }

    public final boolean isConnected() {
        Socket socket = this.socket;
        // All three must hold: a client exists, it reports connected, and the tracked state is
        // CONNECTED.
        return socket != null && socket.connected() && this.connectionState == ConnectionState.CONNECTED;
    }

    public final void start() {
        AppLogger.instance.info("---> start socket communication, current subscribers: " + this.subscriberCount);
        // Only the first subscriber connects. For example, two start calls from 0 connect once and
        // leave the count at 2.
        if (this.subscriberCount == 0) {
            connect();
        }
        this.subscriberCount++;
    }

    public final void stop() {
        AppLogger.instance.info("---> stop socket communication, current subscribers: " + this.subscriberCount);
        // Only a decrement that reaches exactly 0 disconnects. For example, a count of 2 goes to 1
        // and stays connected, then 1 goes to 0 and disconnects.
        int i = this.subscriberCount - 1;
        this.subscriberCount = i;
        if (i == 0) {
            disconnect();
        }
    }

    // Runs r at once on the main thread, else posts it there.
    private static void postOrRun(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
