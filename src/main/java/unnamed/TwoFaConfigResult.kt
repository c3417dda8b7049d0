/*
 * Two-factor settings: default method, email, SMS and TOTP flags, phone, email and key.
 */
package unnamed

data class TwoFaConfigResult(
    val defaultMethod: String,
    val hasEmail: Boolean,
    val hasSms: Boolean,
    val hasTotp: Boolean,
    val phoneNumber: String,
    val email: String,
    val key: String,
)
