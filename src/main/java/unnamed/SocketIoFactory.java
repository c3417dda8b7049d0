package unnamed;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Creates SocketManager's socket.io client for the socket host, whose REST side ServiceProvider
 * reaches under "/api/". The setting ApiHost reads ("loyalfans.backend.url") points it elsewhere:
 * the client then connects to that address's origin, or to the origin the setting
 * "loyalfans.socket.url" names when that is set (a socket server on a port of its own).
 */
public final class SocketIoFactory {
    private static final String API_URL = "https://socket.creator-platform.example/api/";
    public static final String PROPERTY = "loyalfans.socket.url";

    private SocketIoFactory() {
    }

    public static Socket create(IO.Options options) throws URISyntaxException {
        String socketUrl = System.getProperty(PROPERTY);
        if (socketUrl != null && !socketUrl.isEmpty()) {
            return IO.socket(socketUrl, options);
        }
        String api = ApiHost.url(API_URL);
        URI uri = new URI(api);
        return IO.socket(new URI(uri.getScheme(), uri.getAuthority(), "/", null, null).toString(), options);
    }
}
