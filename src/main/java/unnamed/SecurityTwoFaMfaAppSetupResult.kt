/*
 * Pairs a provisioning URI with a secret key as one immutable value.
 */
package unnamed

data class SecurityTwoFaMfaAppSetupResult(
    @JvmField val provisioningUri: String,
    @JvmField val secretKey: String
)
