/*
 * Recognizes SSL sockets that Conscrypt backs while Conscrypt is available, and gives each one a
 * new ConscryptSocketAdapter.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapterFactory implements SocketAdapterFactory {
    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        // Conscrypt.isConscrypt is only called when the availability flag is set.
        return ConscryptProvider.conscryptAvailable && Conscrypt.isConscrypt(socket);
    }

    @Override
    public final SocketAdapter createSocketAdapter(SSLSocket socket) {
        return new ConscryptSocketAdapter();
    }
}
