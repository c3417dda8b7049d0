/*
 * Picks one reactive source of the view model by mode, turns it into a Flow and collects it into
 * an AudioDetailsStateCollector built with the same number as its kind. Mode 0 reads the event bus
 * events and mode 1 observes the details params. Any other mode reads the purchase manager
 * updates. The call suspends for as long as the chosen collect runs.
 */
package unnamed

import com.valvodor.loyalfanscreator.audiostoredetails.viewmodel.AudioDetailsComposeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.reactive.asFlow

// Collects one of the view model's reactive sources, chosen by mode, into a state collector for the same mode.
class AudioDetailsFlowCollector(private val viewModel: AudioDetailsComposeViewModel, private val mode: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only 0 and 1 have their own branches, so 2, a negative mode or any larger value all
        // collect purchase updates with kind 2.
        when (mode) {
            0 -> {
                // The event bus source and the purchase updates source are both wrapped in
                // ApiService with the argument 2 before asFlow; the details params source is
                // observed directly.
                ApiService(viewModel.eventBus.events, 2).asFlow().collect(
                    AudioDetailsStateCollector(
                        viewModel = viewModel,
                        kind = 0
                    )
                )
            }
            1 -> {
                viewModel.detailsParams.observe().asFlow().collect(
                    AudioDetailsStateCollector(
                        viewModel = viewModel,
                        kind = 1
                    )
                )
            }
            else -> {
                ApiService(viewModel.purchaseManager.updates, 2).asFlow().collect(
                    AudioDetailsStateCollector(
                        viewModel = viewModel,
                        kind = 2
                    )
                )
            }
        }
    }
}
