package unnamed;

import io.socket.emitter.Emitter;

/**
 * SocketManager attaches this to the socket.io manager's "transport" event and removes it on
 * disconnect. The code names no work for kind 0, so the listener only logs the transport it is
 * handed.
 */
public final class TransportListener implements Emitter.Listener {
    public final int kind;

    public TransportListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void call(Object... args) {
        AppLogger.instance.debug("---> socket transport: " + (args.length > 0 ? args[0] : null));
    }
}
