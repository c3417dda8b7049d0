package unnamed

import java.time.LocalDateTime

/** A screen that takes the time picked in a time picker sheet (the create-bundle screen's schedule). */
interface TimePickerBottomSheetListener {
    fun onTimeSelected(time: LocalDateTime)
}
