/*
 * Outcome of a login attempt; the defaults mean no two-factor step and no error.
 */
package unnamed

data class LoginResult(
    val success: Boolean,
    val twoFaRequired: Boolean = false,
    val error: String = "",
    val twoFaConfig: TwoFaConfigResult = TwoFaConfigResult("", false, false, false, "", "", ""),
    val twoFaInvalidCode: Boolean = false
)
