package unnamed

import com.valvodor.loyalfanscreator.data.model.response.GetPostResponse
import com.valvodor.loyalfanscreator.model.view.notification.DisplayableNotification
import com.valvodor.loyalfanscreator.viewmodel.notifications.NotificationsViewModel

/**
 * Takes the answers of the notifications view model's requests; kind picks which:
 * 0 a loaded list, which replaces the shown one, is the list's content and ends the loading;
 * 1 a failed load of an audio store item a notification names, told like a failed read mark;
 * 2 a failed load, whose message is kept and shown and which ends the loading;
 * 3 a refreshed list, which replaces the shown one and tells the screen the refresh is done;
 * 8 the audio store item a notification names, loaded, for the screen to open.
 */
class NotificationsRefreshHandler(
    private val viewModel: NotificationsViewModel,
    private val kind: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                viewModel.mutableNotifications.setValue(result as List<DisplayableNotification>)
                viewModel.setLoading(false)
                viewModel.state.setValue(NotificationsViewModel.NotificationContentState.Content)
                viewModel.mutableLoading.setValue(false)
            }
            1 -> viewModel.mutableActionError.setValue(Unit)
            8 -> viewModel.audio.setValue(ResultWrapper((result as GetPostResponse).post))
            2 -> {
                viewModel.errorMessage = (result as Throwable).message
                viewModel.setLoading(false)
                viewModel.mutableLoading.setValue(false)
                viewModel.mutableError.setValue(viewModel.errorMessage)
            }
            else -> {
                viewModel.mutableNotifications.setValue(result as List<DisplayableNotification>)
                viewModel.mutableRefreshEvent.setValue(Unit)
            }
        }
    }
}
