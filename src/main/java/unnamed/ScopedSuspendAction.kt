/*
 * Holds a suspend block and runs it on a ScopedState built from the target and the calling scope's
 * context; mode is not read here.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class ScopedSuspendAction(
    private val block: suspend ScopedState.() -> Unit,
    private val target: BooleanState,
    val mode: Int
) {
    suspend fun invoke(scope: CoroutineScope) {
        ScopedState(
            target,
            scope.coroutineContext
        ).block()
    }
}
