/*
 * Launches two rendering jobs in the given scope around a suspending cancellation check on the
 * refreshed data. The first job gets the mentions count, and the second gets the check's result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RefreshLauncher(private val scope: CoroutineScope,
                      private val state: BooleanState,
                      private val callback: EventEmitter2)
{
    suspend fun run(refreshedData: ReactionState, mentionsCount: Long)
    {
        scope.launch { ComposeHelpers2.renderWithLocalView(state, mentionsCount, callback) }

        // The cast throws unless the data is a LockedDensity. The second job is launched only
        // after this call returns.
        val isStateCancelled = (refreshedData as LockedDensity).isCancelledAsync()

        scope.launch { ComposeHelpers2.renderAfterRelease(state, isStateCancelled, callback) }
    }
}
