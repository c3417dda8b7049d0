/*
 * Tests whether an SSLSocket is supported and builds a SocketAdapter for it.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {

  boolean matchesSocket(SSLSocket sslSocket);

  SocketAdapter createSocketAdapter(SSLSocket sslSocket) throws NoSuchMethodException;
}
