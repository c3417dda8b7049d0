package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Usable as a coroutine block; the scope argument is never read.
 */
class SuspendActionLambda(
    val source: LockedDensity,
    // Tells apart the call sites that share this class; each of them runs the same action.
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.lockAndReset()
    }
}
