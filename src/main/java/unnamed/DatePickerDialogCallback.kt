package unnamed

import java.time.LocalDateTime

/**
 * The screen that opens [DateTimePickerDialog] (its activity or its parent fragment) gets the picked
 * date and time through this.
 */
interface DatePickerDialogCallback {
    fun updateScheduledDate(date: LocalDateTime)
}
