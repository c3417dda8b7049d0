/*
 * Finds the trusted CA certificate that issued a certificate by reflectively calling a supplied
 * method on an X509TrustManager and unwrapping the TrustAnchor it returns. Equality, hashing and
 * toString depend only on the trust manager and method pair.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate

import javax.net.ssl.X509TrustManager

class CustomTrustRootIndex(val trustManager: X509TrustManager, val findByIssuerAndSignatureMethod: Method) : TrustRootIndex {

	/**
	 * Returns the trusted CA certificate that signed [cert].
	 */
	override fun findByIssuer(cert: X509Certificate): X509Certificate? {
		return try {
			val trustAnchor =
				findByIssuerAndSignatureMethod.invoke(trustManager, cert)!! as TrustAnchor
			trustAnchor.trustedCert
		} catch (e: IllegalAccessException) {
			// Reflective access is expected to work, so an access failure is raised as an
			// AssertionError rather than returned.
			throw AssertionError("unable to get issues and signature", e)
		} catch (e: InvocationTargetException) {
			// An exception thrown inside the invoked method means no trusted issuer was found, so
			// the lookup returns null.
			null
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CustomTrustRootIndex) return false

		return trustManager == other.trustManager && findByIssuerAndSignatureMethod == other.findByIssuerAndSignatureMethod
	}

	override fun hashCode(): Int {
		var result = trustManager.hashCode()
		result = 31 * result + findByIssuerAndSignatureMethod.hashCode()
		return result
	}

	override fun toString(): String {
		return "CustomTrustRootIndex(trustManager=$trustManager, findByIssuerAndSignatureMethod=$findByIssuerAndSignatureMethod)"
	}
}
