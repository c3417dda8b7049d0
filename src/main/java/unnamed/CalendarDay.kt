package unnamed

import java.io.Serializable
import java.time.LocalDate

data class CalendarDay(
    val date: LocalDate,
    val position: DayPosition,
    val isPostEvent: Boolean,
    val isMessageEvent: Boolean,
    val isVideoEvent: Boolean,
    val isAudioStoreEvent: Boolean,
    val isImageBundle: Boolean
) : Serializable {
    /**
     * Days with the same date are equal whatever their event flags. Hash-based sets and maps keep
     * one entry per date.
     */
    override fun equals(other: Any?): Boolean {
        if (other === null || other !is CalendarDay) {
            return false
        }

        return (this.date == other.date)
    }

    // Equality depends only on the date, so the hash code must too.
    override fun hashCode(): Int = date.hashCode()
}
