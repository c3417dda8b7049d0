/*
 * Pairs a scheduled date with its ready-to-show formatted text.
 */
package unnamed

import java.time.LocalDateTime

data class ScheduledDateUiState(
    val date: LocalDateTime,
    val formattedDate: String,
)
