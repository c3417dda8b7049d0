package unnamed

import com.valvodor.loyalfanscreator.massmessagelib.model.DisplayableMmFollower
import com.valvodor.loyalfanscreator.massmessagelib.model.MmFilterOption
import com.valvodor.loyalfanscreator.model.view.DisplayableMaintenance
import com.valvodor.loyalfanscreator.model.view.massmessage.DisplayableMassMessageOptions
import com.valvodor.loyalfanscreator.data.model.response.MassMessageAudienceResponse
import com.valvodor.loyalfanscreator.data.model.response.SystemStatus
import com.valvodor.loyalfanscreator.viewmodel.massmessage.MassMessagesViewModel

/**
 * The mass message screen's results, picked by [kind]: 0 the audience filters (the selected one is
 * kept while it is still offered, else the first is selected), 1 the system status (messages can
 * be sent only while both message services run), 2 the audience answer (with the scheduled message being edited).
 */
class MassMessagesConsumer(private val viewModel: MassMessagesViewModel, private val kind: Int) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val filters = value as List<MmFilterOption>
                val selected = viewModel.optionsLiveData.value?.selectedFilter
                val kept = filters.firstOrNull { it.id == selected?.id } ?: filters.firstOrNull()
                viewModel.optionsLiveData.value =
                    (viewModel.optionsLiveData.value ?: DisplayableMassMessageOptions()).copy(filters = filters, selectedFilter = kept)
            }
            2 -> {
                // The audience answer: its filters reach the screen through the filters subject (kind 0).
                // A scheduled message being edited keeps its audience selected and becomes the composer's draft.
                val response = value as MassMessageAudienceResponse
                val scheduled = response.scheduledMessage
                if (scheduled != null) {
                    val audience = response.mmFilterOptions.firstOrNull { it.id == scheduled.messageObject.messagePayload.selectedUserType }
                    if (audience != null) viewModel.optionsLiveData.value = DisplayableMassMessageOptions(selectedFilter = audience)
                    // Its fans (the chosen ones, or the excluded ones) are the screen's selection again.
                    viewModel.selectedRecipients.clear()
                    viewModel.selectedRecipients.addAll(scheduled.users.map { DisplayableMmFollower(it.uid, it.name, it.slug, it.coverPhotoUrl) })
                    viewModel.recipientsLiveData.value = viewModel.selectedRecipients.toList()
                    viewModel.composerState.value = Pair(scheduled.messageId, scheduled)
                }
                viewModel.filterRepo.filters.onNext(response.mmFilterOptions)
            }
            else -> {
                val status = value as SystemStatus
                viewModel.sentEvents.value = DisplayableMaintenance(status.isHermesRunning && status.isInteractRunning, status.isInteractRunning)
            }
        }
    }
}
