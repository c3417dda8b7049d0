/*
 * Holds an email address and secret key from two-factor email setup.
 */
package unnamed

data class TwoFaEmailSetupResult(
    val email: String,
    val secretKey: String,
) {
    override fun toString(): String =
        "SecurityTwoFaEmailSetupResult(email=$email, secretKey=$secretKey)"
}
