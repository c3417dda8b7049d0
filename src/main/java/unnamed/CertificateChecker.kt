package unnamed

import androidx.compose.runtime.Composer

import javax.net.ssl.SSLPeerUnverifiedException

abstract class CertificateChecker {
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun check(hostname: String, certs: List<Any?>): List<Any?>

    companion object {
        const val NONE = 0

        // skips the update when the flag is off and the stored value is unchanged
        @JvmStatic
        fun updateValue(composer: Composer, value: Any?, block: (Any?, Any?) -> Unit) {
            // composer must be a de1, or these casts throw. The call returns early only when S is
            // false and O() already equals value.
            if (!(composer as de1).S && (composer as de1).O() == value) {
                return
            }
            val impl = composer as de1
            impl.k0(value)
            impl.b(value, block)
        }
    }
}
