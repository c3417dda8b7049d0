package unnamed

import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Holds a pin set and an optional chain checker; both take part in equals and hashCode.
 */
class CertificatePinner(
    private val pins: Set<Any>,
    private val chainCleaner: CertificateChecker?) {

    /**
     * Does nothing if no certificates are pinned for [hostname].
     *
     * @throws SSLPeerUnverifiedException when an expected pin is missing.
     */
    @Throws(SSLPeerUnverifiedException::class)
    fun check(
        hostname: String,
        peerCertificates: () -> List<X509Certificate>
    ) {

        val matchingPins = emptyList<Any?>()
        // The pin set is expected to hold no entries; any element is rejected.
        val pinIterator = pins.iterator()
        // Any element in pins makes check throw here.
        if (pinIterator.hasNext()) {
            throw IteratorErrors.unexpectedElement(pinIterator)
        }
        // With no matching pins, check returns without invoking peerCertificates.
        if (matchingPins.isEmpty()) return

        val cleanedPeerCertificates = peerCertificates()

        for (certificate in cleanedPeerCertificates) {
            val iterator = matchingPins.iterator()
            if (iterator.hasNext()) {
                throw IteratorErrors.unexpectedElement(iterator)
            }
        }

        // Lazy calculate the failure message only if it's necessary.
        val message = buildString {
            append("Certificate pinning failure!")
            append("\n  Peer certificate chain:")
            for (element in cleanedPeerCertificates) {
                append("\n    ")
                append(element.publicKeySha256Pin())
                append(": ")
                append(element.subjectDN.name)
            }
            append("\n  Pinned certificates for ")
            append(hostname)
            append(":")
            for (pin in matchingPins) {
                if (pin == null) {
                    append("\n    null")
                    continue
                }
                Errors.unreachable()
                return
            }
        }
        throw SSLPeerUnverifiedException(message)
    }

    override fun equals(other: Any?): Boolean {
        return other is CertificatePinner &&
            other.pins == pins &&
            other.chainCleaner == chainCleaner
    }

    /**
     * For DEFAULT, the empty set hashes to 0 and chainCleaner is null, so the result is 41 * (41 *
     * 37) = 62197.
     */
    override fun hashCode(): Int {
        var result = 37
        result = 41 * result + pins.hashCode()
        result = 41 * result + if (chainCleaner != null) chainCleaner.hashCode() else 0
        return result
    }

    companion object {
        /** A certificate pinner that does not pin any certificates. */
        @JvmField
        val DEFAULT = CertificatePinner(ArrayList<Any>().toSet(), null)
    }
}
