package unnamed

import com.valvodor.loyalfanscreator.viewmodel.calendar.ScheduledMessageDetailsViewModel

class ScheduledMessageCallback(val model: ScheduledMessageDetailsViewModel, val secondary: Int) : (Any?) -> Unit {

    /**
     * result is ignored; secondary 0 republishes details as a one-item list, any other value marks
     * the session active and sets messageTitle true.
     */
    override fun invoke(result: Any?) {
        val viewModel = model
        when (secondary) {
            0 -> {
                viewModel.detailsState.value =
                    singletonListComp(viewModel.messageDetails)
            }
            1 -> {
                SessionHelper.markActive(viewModel.sessionProvider)
                viewModel.messageTitle.value = true
            }
            else -> {
                SessionHelper.markActive(viewModel.sessionProvider)
                viewModel.messageTitle.value = true
            }
        }
    }

}
