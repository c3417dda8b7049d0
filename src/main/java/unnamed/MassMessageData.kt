/*
 * Carries a mass message's audience, included and excluded users, and optional schedule time.
 */
package unnamed

import java.time.LocalDateTime

data class MassMessageData(
    val audience: String,
    val excludedUsers: List<String>?,
    val includedUsers: List<String>?,
    val scheduledAt: LocalDateTime?
)
