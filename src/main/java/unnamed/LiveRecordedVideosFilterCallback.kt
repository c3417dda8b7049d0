package unnamed

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel

/** The screen that opens the recorded lives filter dialog: the chosen filter goes to its view model. */
interface LiveRecordedVideosFilterCallback {
    val viewModel: BaseViewModel<*>
}
