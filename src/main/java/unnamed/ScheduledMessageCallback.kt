package unnamed

import com.valvodor.loyalfanscreator.viewmodel.calendar.ScheduledMessageDetailsUIState
import com.valvodor.loyalfanscreator.viewmodel.calendar.ScheduledMessageDetailsViewModel

class ScheduledMessageCallback(val model: ScheduledMessageDetailsViewModel, val secondary: Int) : (Any?) -> Unit {

    /**
     * result is ignored; secondary 0 republishes the details as a one-item list, any other value
     * asks the calendar to reload and pauses the playing media.
     */
    override fun invoke(result: Any?) {
        val viewModel = model
        when (secondary) {
            0 -> {
                viewModel._detailsState.value =
                    ScheduledMessageDetailsUIState(false, listOfNotNull(viewModel.messageItem))
            }
            else -> {
                viewModel.sessionProvider.session.onNext(CalendarRefreshEvent)
                viewModel.isPaused.value = true
            }
        }
    }

}
