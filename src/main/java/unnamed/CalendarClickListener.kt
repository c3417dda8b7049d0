/*
 * Handles the calendar screen's clicks in one listener class, where an integer action code picks
 * the behaviour. Code 0 goes back, codes 1 to 6 switch the event-type filter, 7 opens the new
 * scheduled event dialog, 8 moves one month forward and any other code moves one month back. It
 * reads and writes the host fragment's binding views and selectedMonth. After each filter or month
 * change it asks the host's view model, cast to CalendarViewModel, to refetch events.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.valvodor.loyalfanscreator.calendar.ui.CalendarViewModel
import java.time.LocalDateTime

class CalendarClickListener(val host: CalendarFragment, val action: Int):
    View.OnClickListener {

    /**
     * The view argument is not read, so the result depends only on action and the host's current
     * state.
     */
    override fun onClick(view: View?) {
        when(action){
            // Action 0 only navigates back through the view model's navigator and touches no
            // views.
            0 -> (host.viewModel as CalendarViewModel).navigator.navigateBack()
            1 -> {
                // Filter branches 1 to 6 share one pattern: mark the tapped chip selected, mark
                // the other five unselected, store the filter key in bundleType, then refetch the
                // selected month, which itself stays unchanged.
                host.setSelectedStyle(host.binding.filterAll)
                host.setUnselectedStyle(host.binding.filterMessages)
                host.setUnselectedStyle(host.binding.filterPosts)
                host.setUnselectedStyle(host.binding.filterVideoStore)
                host.setUnselectedStyle(host.binding.filterAudioStore)
                host.setUnselectedStyle(host.binding.filterImageStore)
                (host.viewModel as CalendarViewModel).bundleType = "all"
                (host.viewModel as CalendarViewModel).fetchEvents( host.selectedMonth .monthValue,host.selectedMonth .year)
            }
            2 -> {
                host.setSelectedStyle(host.binding.filterMessages)
                host.setUnselectedStyle(host.binding.filterAll)
                host.setUnselectedStyle(host.binding.filterPosts)
                host.setUnselectedStyle(host.binding.filterVideoStore)
                host.setUnselectedStyle(host.binding.filterAudioStore)
                host.setUnselectedStyle(host.binding.filterImageStore)
                (host.viewModel as CalendarViewModel).bundleType = "message"
                (host.viewModel as CalendarViewModel).fetchEvents( host.selectedMonth .monthValue,host.selectedMonth .year)
            }
            3 -> {
                host.setSelectedStyle(host.binding.filterPosts)
                host.setUnselectedStyle(host.binding.filterAll)
                host.setUnselectedStyle(host.binding.filterMessages)
                host.setUnselectedStyle(host.binding.filterVideoStore)
                host.setUnselectedStyle(host.binding.filterAudioStore)
                host.setUnselectedStyle(host.binding.filterImageStore)
                (host.viewModel as CalendarViewModel).bundleType = "post"
                (host.viewModel as CalendarViewModel).fetchEvents( host.selectedMonth .monthValue,host.selectedMonth .year)
            }
            4 -> {
                host.setSelectedStyle(host.binding.filterVideoStore)
                host.setUnselectedStyle(host.binding.filterAll)
                host.setUnselectedStyle(host.binding.filterMessages)
                host.setUnselectedStyle(host.binding.filterPosts)
                host.setUnselectedStyle(host.binding.filterAudioStore)
                host.setUnselectedStyle(host.binding.filterImageStore)
                (host.viewModel as CalendarViewModel).bundleType = "videostore"
                (host.viewModel as CalendarViewModel).fetchEvents( host.selectedMonth .monthValue,host.selectedMonth .year)
            }
            5 -> {
                host.setSelectedStyle(host.binding.filterAudioStore)
                host.setUnselectedStyle(host.binding.filterAll)
                host.setUnselectedStyle(host.binding.filterMessages)
                host.setUnselectedStyle(host.binding.filterPosts)
                host.setUnselectedStyle(host.binding.filterVideoStore)
                host.setUnselectedStyle(host.binding.filterImageStore)
                (host.viewModel as CalendarViewModel).bundleType = "audiostore"
                (host.viewModel as CalendarViewModel).fetchEvents( host.selectedMonth .monthValue,host.selectedMonth .year)
            }
            6 -> {
                host.setSelectedStyle(host.binding.filterImageStore)
                host.setUnselectedStyle(host.binding.filterAll)
                host.setUnselectedStyle(host.binding.filterMessages)
                host.setUnselectedStyle(host.binding.filterPosts)
                host.setUnselectedStyle(host.binding.filterVideoStore)
                host.setUnselectedStyle(host.binding.filterAudioStore)
                (host.viewModel as CalendarViewModel).bundleType = "imagestore_bundle"
                (host.viewModel as CalendarViewModel).fetchEvents( host.selectedMonth .monthValue,host.selectedMonth .year)
            }
            7 -> {
                // Opens the new scheduled event dialog, preset to one hour from now
                val navigator = (host.viewModel as CalendarViewModel).navigator
                // The time is taken at the moment of the click, so a tap at 14:20 gives 15:20, and
                // a tap at 23:30 gives 00:30 on the next day.
                val time = LocalDateTime.now().plusHours(1)
                val dialog = NewScheduledEventDialog()
                val bundle = Bundle()
                // The LocalDateTime is passed as a Serializable argument under this key, so the
                // dialog must read it back with the same key string.
                bundle.putSerializable(".scheduledDate.key", time)
                dialog.arguments = bundle
                val fragmentManager = navigator.activity?.supportFragmentManager
                // If the navigator has no activity, the dialog is built but never shown, and the
                // click has no visible effect.
                if (fragmentManager != null) {
                    dialog.show(fragmentManager, "calendar.new.scheduled.event.dialog.tag")
                }
            }
            8 -> {
                // nextMonth is applied to the old selectedMonth for the title, the calendar and
                // the assignment, so all three get the same month; assigning first would make the
                // title and calendar skip a month.
                host.binding.monthTitle.text  = formatMonth(nextMonth(host.selectedMonth))
                host.binding.calendarView.setMonth(nextMonth(host.selectedMonth))
                host.selectedMonth  = nextMonth(host.selectedMonth)
                host.binding.previousMonthButton.isEnabled = true
                // Previous is always enabled after stepping forward; next is disabled once
                // selectedMonth equals endMonth.
                host.binding.nextMonthButton.isEnabled  = host.selectedMonth  != host.endMonth

                (host.viewModel as CalendarViewModel).fetchEvents( host.selectedMonth .monthValue,host.selectedMonth .year)
            }
            else -> {
                // Reached for any action other than 0 to 8; mirrors action 8 with previousMonth,
                // again reading the old selectedMonth three times before replacing it.
                host.binding.monthTitle.text  = formatMonth(previousMonth(host.selectedMonth))
                host.binding.calendarView.setMonth(previousMonth(host.selectedMonth))
                host.selectedMonth  = previousMonth(host.selectedMonth)
                // Previous is disabled once startMonth is reached, and next is re-enabled because
                // a later month now exists.
                host.binding.previousMonthButton.isEnabled  = host.selectedMonth  != host.startMonth
                host.binding.nextMonthButton.isEnabled = true
                (host.viewModel as CalendarViewModel).fetchEvents( host.selectedMonth .monthValue,host.selectedMonth .year)
            }
        }
    }
}
