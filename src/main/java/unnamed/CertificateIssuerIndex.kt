/*
 * Indexes CA certificates by subject name so that findIssuer can take the CA certificates whose
 * subject matches a certificate's issuer and return the first one whose public key verifies that
 * certificate's signature. Equality and hashing follow the contents of the subject map.
 */
package unnamed

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

/**
 * A index of trusted root certificates. The root certificates may have multiple valid certificates
 * with a given subject name.
 */
class CertificateIssuerIndex(vararg caCerts: X509Certificate) : TrustRootIndex {
    val certsBySubject = mutableMapOf<X500Principal, MutableSet<X509Certificate>>()

    init {
        for (caCert in caCerts) {
            certsBySubject.getOrPut(caCert.subjectX500Principal) { mutableSetOf() }.add(caCert)
        }
    }

    override fun findIssuer(cert: X509Certificate): X509Certificate? {
        // Any exception from verify moves on to the next candidate. When no candidate verifies, or
        // none has that subject, the result is null.
        return certsBySubject[cert.issuerX500Principal]?.find { caCert ->
            try {
                cert.verify(caCert.publicKey)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    override fun equals(other: Any?): Boolean = other === this ||
            other is CertificateIssuerIndex && other.certsBySubject == certsBySubject

    override fun hashCode(): Int = certsBySubject.hashCode()
}
