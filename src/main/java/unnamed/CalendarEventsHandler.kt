/*
 * Handles calendar signals for a CalendarViewModel, and kind, fixed at construction, picks the
 * branch. Kinds 0 and 1 reload events for the view model's current range. Kind 2 turns an
 * EventsResult into day items and ends loading. Any other kind logs a Throwable and ends loading.
 * Each branch casts its input and throws ClassCastException on any other type.
 */
package unnamed

import com.valvodor.loyalfanscreator.calendar.ui.CalendarViewModel
import com.valvodor.loyalfanscreator.data.model.response.EventsData

class CalendarEventsHandler(private val viewModel: CalendarViewModel, private val kind: Int) : (Any) -> Unit {
    override fun invoke(input: Any) {
        when (kind) {
            0 -> {
                input as CalendarReloadRequest
                viewModel.loadEvents(viewModel.rangeStart, viewModel.rangeEnd)
            }
            1 -> {
                input as ReloadSignal
                viewModel.loadEvents(viewModel.rangeStart, viewModel.rangeEnd)
            }
            2 -> {
                val result = input as EventsResult
                viewModel.setLoading(false)
                val calendarDays = viewModel.calendarDays
                // Each marker is true when its count is above zero, so a day with 3 posts and no
                // videos marks posts but not videos.
                val newDays = result.events.map { data: EventsData ->
                    CalendarDayItem(
                        data.eventDay,
                        CalendarDayType.MonthDate,
                        data.numberOfPosts > 0,
                        data.numberOfMessages > 0,
                        data.numberOfVideos > 0,
                        data.numberOfAudios > 0,
                        data.numberOfImages > 0,
                    )
                }
                // days missing from the new response keep their place but lose their markers
                val staleDays = calendarDays.value
                    ?.filter { day -> !newDays.contains(day) }
                    ?.map { day ->
                        if (!newDays.contains(day)) {
                            // contains uses CalendarDayItem's equals, so an old day that matches
                            // no new item is kept with all five markers false and placed after the
                            // new days.
                            CalendarDayItem(day.date, day.type, false, false, false, false, false)
                        } else {
                            day
                        }
                    }
                // calendarDays must already hold a list here, because the !! needs non-null stale
                // days.
                calendarDays.value = newDays + staleDays!!
            }
            else -> {
                val throwable = input as Throwable
                Logger3.e(throwable)
                viewModel.setLoading(false)
            }
        }
    }
}
