/*
 * Immutable login outcome whose error defaults to empty text.
 */
package unnamed

data class LoginResult2(
    val success: Boolean,
    val error: String = "",
) {
    override fun toString() =
        "LoginResult(success=" + success + ", error=" + error + ")"
}
