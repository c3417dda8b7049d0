package unnamed;

import android.content.IntentFilter;

import com.google.gson.Gson;

import java.net.URISyntaxException;

import org.json.JSONObject;

/**
 * Reference-counted owner of one socket client: the first start connects and the stop that brings
 * the count back to zero disconnects.
 */
public final class SocketManager {

    public final Gson gson;
    public final AppInfo receiverRegistrar;
    public final TokenProvider tokenStore;
    public final EventBusRegistry eventBus;
    /**
     * Counts start calls not yet matched by stop. It is read and written without a lock.
     */
    public int subscriberCount;
    public SocketClient socket;
    public ConnectionState connectionState;
    public final ListSubject connectionStateFlow;
    public final AppBroadcastReceiver tokenRefreshReceiver;
    public final TransportListener transportListener;
    public final SocketEventListener connectListener;
    public final SocketEventListener disconnectListener;
    public final SocketEventListener connectErrorListener;
    public final SocketEventListener videoCallListener;
    public final SocketEventListener notificationsListener;

    public SocketManager(TokenProvider tokenProvider, EventBusRegistry eventBusRegistry, AppInfo appInfo, Gson gson) {
        this.tokenStore = tokenProvider;
        this.eventBus = eventBusRegistry;
        this.receiverRegistrar = appInfo;
        this.gson = gson;
        ConnectionState disconnected = ConnectionState.DISCONNECTED;
        this.connectionState = disconnected;
        this.connectionStateFlow = ListSubject.of(disconnected);
        // The listeners are created once and kept in fields so that disconnect can pass off() the
        // same instances that connect registered.
        this.tokenRefreshReceiver = new AppBroadcastReceiver(this, 5);
        this.transportListener = new TransportListener(0);
        this.connectListener = new SocketEventListener(this, 0);
        this.disconnectListener = new SocketEventListener(this, 1);
        this.connectErrorListener = new SocketEventListener(this, 2);
        this.videoCallListener = new SocketEventListener(this, 3);
        this.notificationsListener = new SocketEventListener(this, 4);
    }

    /**
     * Does nothing while isConnected holds. Otherwise it creates the client if none exists,
     * registers the token-refresh receiver, then attaches every handler. Each step re-reads
     * this.socket and skips when it is null. So if initSocket failed, only the broadcast receiver
     * gets registered.
     */
    public final void connect() {
        AppLogger.logger.info(Strings.concat("---> connect to socket events: is connected: ", isConnected()));
        if (!isConnected()) {
            initSocket();
            IntentFilter intentFilter = new IntentFilter("trigger.loyal.fans.refresh.access.token.intent");
            this.receiverRegistrar.register(this.tokenRefreshReceiver, intentFilter);
            SocketClient socket = this.socket;
            if (socket != null) {
                // "transport" is attached to socket.io rather than to the socket itself.
                // Disconnect removes it from the same object, because the socket-level clear does
                // not reach it.
                EventEmitter eventEmitter = socket.io;
                if (eventEmitter != null) {
                    eventEmitter.on("transport", this.transportListener);
                }
            }
            EventEmitter eventEmitter2 = this.socket;
            if (eventEmitter2 != null) {
                eventEmitter2.on("connect", this.connectListener);
            }
            EventEmitter eventEmitter3 = this.socket;
            if (eventEmitter3 != null) {
                eventEmitter3.on("disconnect", this.disconnectListener);
            }
            EventEmitter eventEmitter4 = this.socket;
            if (eventEmitter4 != null) {
                eventEmitter4.on("connect_error", this.connectErrorListener);
            }
            SocketClient socket2 = this.socket;
            if (socket2 != null) {
                BundleFactory.listen("private-message", this, socket2, "private-message");
            }
            SocketClient socket3 = this.socket;
            if (socket3 != null) {
                BundleFactory.listen("private-mute", this, socket3, "private-mute");
            }
            SocketClient socket4 = this.socket;
            if (socket4 != null) {
                BundleFactory.listen("private-live-typing", this, socket4, "private-live-typing");
            }
            SocketClient socket5 = this.socket;
            if (socket5 != null) {
                BundleFactory.listen("private-message-seen", this, socket5, "private-message-seen");
            }
            EventEmitter eventEmitter5 = this.socket;
            if (eventEmitter5 != null) {
                eventEmitter5.on("notifications", this.notificationsListener);
            }
            SocketClient socket6 = this.socket;
            if (socket6 != null) {
                BundleFactory.listen("private-delete-message", this, socket6, "private-delete-message");
            }
            SocketClient socket7 = this.socket;
            if (socket7 != null) {
                BundleFactory.listen("private-edit-message", this, socket7, "private-edit-message");
            }
            SocketClient socket8 = this.socket;
            if (socket8 != null) {
                BundleFactory.listen("private-block", this, socket8, "private-block");
            }
            SocketClient socket9 = this.socket;
            if (socket9 != null) {
                BundleFactory.listen("friend-connected", this, socket9, "friend-connected");
            }
            SocketClient socket10 = this.socket;
            if (socket10 != null) {
                BundleFactory.listen("friend-disconnected", this, socket10, "friend-disconnected");
            }
            EventEmitter eventEmitter6 = this.socket;
            if (eventEmitter6 != null) {
                eventEmitter6.on("video-call", this.videoCallListener);
            }
            SocketClient socket11 = this.socket;
            if (socket11 != null) {
                BundleFactory.listen("stream-url", this, socket11, "stream-url");
            }
            SocketClient socket12 = this.socket;
            if (socket12 != null) {
                BundleFactory.listen("session-videocall-end", this, socket12, "session-videocall-end");
            }
            SocketClient socket13 = this.socket;
            if (socket13 != null) {
                BundleFactory.listen("vc-event", this, socket13, "vc-event");
            }
            SocketClient socket14 = this.socket;
            if (socket14 != null) {
                BundleFactory.listen("room-chat-privacy", this, socket14, "room-chat-privacy");
            }
            SocketClient socket15 = this.socket;
            if (socket15 != null) {
                BundleFactory.listen("set-cdn-url", this, socket15, "set-cdn-url");
            }
            SocketClient socket16 = this.socket;
            if (socket16 != null) {
                BundleFactory.listen("load-token", this, socket16, "load-token");
            }
            SocketClient socket17 = this.socket;
            if (socket17 != null) {
                BundleFactory.listen("room-new-message", this, socket17, "room-new-message");
            }
            SocketClient socket18 = this.socket;
            if (socket18 != null) {
                BundleFactory.listen("room-messages", this, socket18, "room-messages");
            }
            SocketClient socket19 = this.socket;
            if (socket19 != null) {
                BundleFactory.listen("remote-disconnect", this, socket19, "remote-disconnect");
            }
            SocketClient socket20 = this.socket;
            if (socket20 != null) {
                BundleFactory.listen("stream-status", this, socket20, "stream-status");
            }
            SocketClient socket21 = this.socket;
            if (socket21 != null) {
                BundleFactory.listen("room-mute-unmute-guest-status", this, socket21, "room-mute-unmute-guest-status");
            }
            SocketClient socket22 = this.socket;
            if (socket22 != null) {
                BundleFactory.listen("room-private-invitation", this, socket22, "room-private-invitation");
            }
            SocketClient socket23 = this.socket;
            if (socket23 != null) {
                BundleFactory.listen("empty_room", this, socket23, "empty_room");
            }
            SocketClient socket24 = this.socket;
            if (socket24 != null) {
                BundleFactory.listen("room-error", this, socket24, "room-error");
            }
            SocketClient socket25 = this.socket;
            if (socket25 != null) {
                BundleFactory.listen("room-member-joined-model", this, socket25, "room-member-joined-model");
            }
            SocketClient socket26 = this.socket;
            if (socket26 != null) {
                BundleFactory.listen("room-member-left", this, socket26, "room-member-left");
            }
            SocketClient socket27 = this.socket;
            if (socket27 != null) {
                BundleFactory.listen("room-list", this, socket27, "room-list");
            }
            SocketClient socket28 = this.socket;
            if (socket28 != null) {
                BundleFactory.listen("room-mute-update", this, socket28, "room-mute-update");
            }
            SocketClient socket29 = this.socket;
            if (socket29 != null) {
                BundleFactory.listen("room-goal", this, socket29, "room-goal");
            }
            SocketClient socket30 = this.socket;
            if (socket30 != null) {
                BundleFactory.listen("battle-cam-response", this, socket30, "battle-cam-response");
            }
            SocketClient socket31 = this.socket;
            if (socket31 != null) {
                BundleFactory.listen("room-live", this, socket31, "room-live");
            }
            SocketClient socket32 = this.socket;
            if (socket32 != null) {
                BundleFactory.listen("battle-cam-invite", this, socket32, "battle-cam-invite");
            }
            SocketClient socket33 = this.socket;
            if (socket33 != null) {
                BundleFactory.listen("battle-cams-status", this, socket33, "battle-cams-status");
            }
            SocketClient socket34 = this.socket;
            if (socket34 != null) {
                BundleFactory.listen("battle-cam-host", this, socket34, "battle-cam-host");
            }
            SocketClient socket35 = this.socket;
            if (socket35 != null) {
                BundleFactory.listen("battle-cam-topic", this, socket35, "battle-cam-topic");
            }
            SocketClient socket36 = this.socket;
            if (socket36 != null) {
                BundleFactory.listen("battle-cam-notification", this, socket36, "battle-cam-notification");
            }
            SocketClient socket37 = this.socket;
            if (socket37 != null) {
                BundleFactory.listen("battle-cam-game", this, socket37, "battle-cam-game");
            }
            SocketClient socket38 = this.socket;
            if (socket38 != null) {
                BundleFactory.listen("battle-cam-start", this, socket38, "battle-cam-start");
            }
            SocketClient socket39 = this.socket;
            if (socket39 != null) {
                BundleFactory.listen("battle-cam-winner", this, socket39, "battle-cam-winner");
            }
            SocketClient socket40 = this.socket;
            if (socket40 != null) {
                BundleFactory.listen("battle-cam-tip", this, socket40, "battle-cam-tip");
            }
            SocketClient socket41 = this.socket;
            if (socket41 != null) {
                BundleFactory.listen("battle-cam-list", this, socket41, "battle-cam-list");
            }
            SocketClient socket42 = this.socket;
            if (socket42 != null) {
                BundleFactory.listen("room-update-topic", this, socket42, "room-update-topic");
            }
            SocketClient socket43 = this.socket;
            if (socket43 != null) {
                BundleFactory.listen("private-message-reaction", this, socket43, "private-message-reaction");
            }
            // This is posted last, after every handler is attached. Disconnect posts the same
            // callback with tag 1.
            SocketClient socket44 = this.socket;
            if (socket44 != null) {
                MainScheduler.postOrRun(new SocketCallback(socket44, 0));
            }
        }
    }

    /**
     * Tears down in reverse: it unregisters the receiver, removes the lifecycle listeners, posts
     * the tag-1 callback, then drops the client.
     */
    public final void disconnect() {
        AppLogger.logger.info("---> disconnect from socket events");
        this.receiverRegistrar.unregister(this.tokenRefreshReceiver);
        EventEmitter eventEmitter = this.socket;
        if (eventEmitter != null) {
            eventEmitter.off("connect", this.connectListener);
        }
        EventEmitter eventEmitter2 = this.socket;
        if (eventEmitter2 != null) {
            eventEmitter2.off("disconnect", this.disconnectListener);
        }
        EventEmitter eventEmitter3 = this.socket;
        if (eventEmitter3 != null) {
            eventEmitter3.off("connect_error", this.connectErrorListener);
        }
        SocketClient socket = this.socket;
        if (socket != null) {
            EventEmitter eventEmitter4 = socket.io;
            if (eventEmitter4 != null) {
                eventEmitter4.off("transport", this.transportListener);
            }
        }
        // The clear also removes the event handlers added through BundleFactory.listen, which have
        // no matching off() call here.
        EventEmitter eventEmitter5 = this.socket;
        if (eventEmitter5 != null) {
            eventEmitter5.listeners.clear();
        }
        SocketClient socket2 = this.socket;
        if (socket2 != null) {
            MainScheduler.postOrRun(new SocketCallback(socket2, 1));
        }
        // Dropping the client makes the next initSocket build a new one, so its query carries the
        // token current at that time.
        this.socket = null;
    }

    /**
     * Serializes obj through Gson as type cls and adds "token". A null obj sends an object holding
     * only the token. When no client exists, nothing is sent and no error is raised. Checked
     * exceptions from JSON handling escape unwrapped through rethrow.
     */
    public final void emit(Class cls, Object obj, String str) {
        try {
            JSONObject json;
            if (obj != null) {
                json = new JSONObject(this.gson.toJson(obj, cls));
            } else {
                json = new JSONObject();
            }
            // JSONObject.put replaces any "token" field the serialized object already had.
            json.put("token", this.tokenStore.getToken());
            // The payload carries the access token, so only the event and its data object are logged.
            AppLogger.logger.debug("---> emit socket event: " + str + " :: " + obj);
            SocketClient socket = this.socket;
            if (socket != null) {
                socket.emit(str, json);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Keeps an existing client. Reconnect delays start at 1000 ms and are capped at 5000 ms.
     * "websocket" is listed before "polling".
     */
    public final void initSocket() {
        if (this.socket == null) {
            try {
                SocketOptions socketOptions = new SocketOptions();
                socketOptions.reconnection = true;
                socketOptions.reconnectionDelay = 1000L;
                socketOptions.reconnectionDelayMax = 5000L;
                socketOptions.transports = new String[]{"websocket", "polling"};
                // The token is read only here, at creation. A later token change reaches the
                // server only after the client is rebuilt.
                socketOptions.query = "token=".concat(this.tokenStore.getToken());
                this.socket = SocketIoFactory.create(socketOptions);
                AppLogger.logger.info("---> init socket object");
            } catch (URISyntaxException e) {
                AppLogger.logger.error(e);
                AppLogger.logger.info("---> init socket object with error: " + e);
            }
        }
    }

    /**
     * Both the client's own flag and the tracked state must agree. A client that exists but is not
     * yet CONNECTED counts as disconnected.
     */
    public final boolean isConnected() {
        SocketClient socket = this.socket;
        return socket != null && socket.connected && this.connectionState == ConnectionState.CONNECTED;
    }

    public final void start() {
        AppLogger.logger.info(BundleFactory.describe("---> start socket communication, current subscribers: ", this.subscriberCount));
        if (this.subscriberCount == 0) {
            connect();
        }
        this.subscriberCount++;
    }

    /**
     * Calls must pair with start. An extra stop leaves the count at -1, and the next start then
     * skips connect because the count is not zero.
     */
    public final void stop() {
        AppLogger.logger.info(BundleFactory.describe("---> stop socket communication, current subscribers: ", this.subscriberCount));
        int i = this.subscriberCount - 1;
        this.subscriberCount = i;
        if (i == 0) {
            disconnect();
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
