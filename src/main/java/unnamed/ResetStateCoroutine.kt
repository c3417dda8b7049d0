/*
 * Variant 0 waits 200 ms, clears the navigating-to-child flag if it is still set, and nulls
 * pendingJob. Any other variant collects the view model's events into a StateCollector.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun resetStateCoroutine(fragment: CreatePostFragment, variant: Int) {
    when (variant) {
        0 -> {
            kotlinx.coroutines.delay(200)
            if (fragment.viewModel.uiState.value.isNavigatingToChildScreen) {
                fragment.viewModel.mutableUiState.update { it.copy(isNavigatingToChildScreen = false) }
            }
            fragment.pendingJob = null
        }
        else -> {
            // collect suspends until the flow ends or the coroutine is cancelled.
            fragment.viewModel.events.collect(StateCollector(fragment, 5))
        }
    }
}
