package unnamed

import javax.net.ssl.SSLSocket

/**
 * Configures ALPN through the application protocol API of Java 9 and later.
 */
class Jdk9Platform : AlpnPlatform() {
    override fun configureAlpnProtocols(
        sslSocket: SSLSocket,
        hostName: String?,
        protocols: List<@JvmSuppressWildcards Protocol>,
    ) {
        // The getter yields a copy, so changes apply only once it is assigned back below.
        val sslParameters = sslSocket.sslParameters
        val names =
            protocols
                .filter { it !== Protocol.HTTP_1_0 }
                .map { it.toString() }
        sslParameters.applicationProtocols = names.toTypedArray()
        sslSocket.sslParameters = sslParameters
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return try {
            val alpnResult = sslSocket.applicationProtocol
            // A missing or empty result means no protocol was negotiated.
            if (alpnResult == null || alpnResult == "") null else alpnResult
        } catch (e: UnsupportedOperationException) {
            null
        }
    }

    companion object {
        @JvmField val supportsAlpn: Boolean

        init {
            val isJava9 =
                System.getProperty("java.specification.version")
                    ?.toIntOrNull()
                    ?.let { it >= 9 }
                // Without a numeric version, probe for the ALPN accessor instead.
                ?: try {
                    SSLSocket::class.java.getMethod("getApplicationProtocol")
                    true
                } catch (e: NoSuchMethodException) {
                    false
                }
            this.supportsAlpn = isJava9
        }
    }
}
