package unnamed;

import io.socket.client.Socket;

/**
 * Posted by SocketManager on the main thread: kind 0 opens the socket client's connection, any
 * other kind closes it.
 */
public final class SocketCallback implements Runnable {
    public final Socket socket;
    public final int kind;

    public SocketCallback(Socket socket, int kind) {
        this.socket = socket;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            this.socket.connect();
        } else {
            this.socket.disconnect();
        }
    }
}
