/*
 * Immutable value pairing a user id with whether that user is blocked.
 */
package unnamed

data class BlockedUser(
    val userId: String,
    val blocked: Boolean
)
