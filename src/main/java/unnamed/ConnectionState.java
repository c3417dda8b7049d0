package unnamed;

/**
 * Whether SocketManager's socket client is connected, as its connect, disconnect and connect-error
 * listeners last reported.
 */
public enum ConnectionState {
    CONNECTED,
    DISCONNECTED
}
