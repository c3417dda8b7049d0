package unnamed

import com.valvodor.loyalfanscreator.massmessagelib.model.MmFilterOption
import com.valvodor.loyalfanscreator.model.view.DisplayableMaintenance
import com.valvodor.loyalfanscreator.model.view.massmessage.DisplayableMassMessageOptions
import com.valvodor.loyalfanscreator.data.model.response.MassMessageAudienceResponse
import com.valvodor.loyalfanscreator.data.model.response.SystemStatus
import com.valvodor.loyalfanscreator.viewmodel.massmessage.MassMessagesViewModel

/**
 * The mass message screen's results, picked by [kind]: 0 the audience filters (the selected one is
 * kept while it is still offered, else the first is selected), 1 the system status (messages can
 * be sent only while both message services run), 2 the audience answer.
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
                viewModel.filterRepo.filters.onNext((value as MassMessageAudienceResponse).mmFilterOptions)
            }
            else -> {
                val status = value as SystemStatus
                viewModel.sentEvents.value = DisplayableMaintenance(status.isHermesRunning && status.isInteractRunning, status.isInteractRunning)
            }
        }
    }
}
