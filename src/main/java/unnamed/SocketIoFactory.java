package unnamed;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;

/**
 * Creates SocketManager's socket.io client for the socket host, whose REST side ServiceProvider
 * reaches under "/api/". The setting ApiHost reads ("loyalfans.backend.url") points it elsewhere:
 * the client then connects to that address's origin.
 */
public final class SocketIoFactory {
    private static final String API_URL = "https://socket.creator-platform.example/api/";

    private SocketIoFactory() {
    }

    public static Socket create(IO.Options options) throws URISyntaxException {
        String api = ApiHost.url(API_URL);
        return IO.socket(api.substring(0, api.length() - "api/".length()), options);
    }
}
