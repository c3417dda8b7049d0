/*
 * Suspend body for three coroutine jobs on the posts view model, chosen by `variant`. Variant 0
 * refreshes. Variant 1 waits until the model is ready, then feeds store updates to StateCollector.
 * Any other variant produces a fetch result.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.conflate

class StateCollectorLambda(
    private val viewModel: PostsViewModelCoroutine,
    private val variant: Int
) {

    suspend fun invokeSuspend(): Any? {
        when (variant) {
            0 -> {
                viewModel.refresh()
                return Unit
            }
            1 -> {
                (viewModel.readySignal.deferred as CompletableDeferred<*>).await()
                viewModel.stateStore().updates.conflate().collect(
                    StateCollector(
                        viewModel,
                        6
                    )
                )
                return Unit
            }
            else -> {
                val resultChannel = viewModel.resultChannel
                // An existing error state is returned as-is, without waiting.
                if (resultChannel.getState() is ErrorResult) {
                    return resultChannel.getState()
                }
                try {
                    viewModel.awaitReady()
                } catch (th: Throwable) {
                    // A failed readiness wait is returned as FailedResult with code -1 instead of
                    // being thrown.
                    return FailedResult(-1, th)
                }
                return viewModel.fetchResult(false)
            }
        }
    }

}
