/*
 * Implements AlpnProvider over BouncyCastle JSSE sockets: whether ALPN is enabled comes from
 * AlpnConfig, and the negotiated protocol is read by casting the socket to BCSSLSocket.
 * setApplicationProtocols writes the protocol names into the socket's parameters only when
 * isAlpnUsed reports true for that socket.
 */
package unnamed

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLParameters
import org.bouncycastle.jsse.BCSSLSocket

/**
 * An ALPN provider backed by BouncyCastle's JSSE sockets.
 */
internal class BcAlpnProvider : AlpnProvider {

    override fun isAlpnEnabled(): Boolean {
        return AlpnConfig.enabled
    }

    override fun isAlpnUsed(socket: SSLSocket): Boolean {
        return false
    }

    override fun getApplicationProtocol(socket: SSLSocket): String? {
        // The cast requires a BCSSLSocket; any other SSLSocket throws ClassCastException here.
        val appProtocol = (socket as BCSSLSocket).getApplicationProtocol()
        // Return null instead of the empty string
        return if (appProtocol == null || appProtocol == "") null else appProtocol
    }

    override fun setApplicationProtocols(
        socket: SSLSocket,
        sni: String?,
        protocols: List<Protocol>,
    ) {
        if (isAlpnUsed(socket)) {
            var bcSocket: BCSSLSocket = socket as BCSSLSocket
            // The parameters are read, given the protocol names as an array, and then set back on
            // the socket with setParameters.
            val params:BCSSLParameters = bcSocket.getParameters()
            params.setApplicationProtocols(protocolsToStrings(protocols).toTypedArray<String>())
            bcSocket.setParameters(params)
        }
    }

    companion object {
        val instance = AlpnHelper()
    }
}
