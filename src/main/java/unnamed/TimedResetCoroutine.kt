/*
 * Runs one of several suspend actions against clearManager, chosen by kind: a timer wait, an
 * offset snap followed by a spring back to zero, a float animation, or a timed timeout. The first
 * constructor always sets kind 3, which is the timeout case.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TimedResetCoroutine : suspend (CoroutineScope) -> Unit {

    val kind: Int
    val duration: Long
    val clearManager: Any

    constructor(duration: Long, clearManager: CoroutineOwner) {
        kind = 3
        this.duration = duration
        this.clearManager = clearManager
    }

    constructor(clearManager: Any, duration: Long, kind: Int) {
        this.kind = kind
        this.clearManager = clearManager
        this.duration = duration
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val context = clearManager as TimerHost
                context.timer.await(duration)
            }
            1 -> {
                val host = clearManager as AnimatedOffsetHost
                host.animatable.snapTo(OffsetValue(duration))

                // packs the offset (0.5, 0.5) into one long
                val x = 0.5f.toRawBits().toLong()
                val threshold = (0.5f.toRawBits().toLong() and 0xffffffffL) or (x shl 32)
                val spec = springSpec(stiffness = 400f, visibilityThreshold = OffsetValue(threshold))
                host.animatable.animateTo(OffsetValue(0L), spec)
                // activeState is cleared only after animateTo returns, so it stays set for the
                // whole spring back.
                host.activeState.value = null

            }
            2 -> (clearManager as AnimatableFloat).animateTo(OffsetValue(duration), AnimationDefaults.defaultSpec)
            else-> {
                // The two delays together wait duration. If duration is below 8, the first delay
                // is non-positive and returns at once, so the wait is 8 ms.
                delay(duration - 8)
                delay(8)

                val continuation = (clearManager as CoroutineOwner).pendingContinuation
                // If no continuation is pending, nothing happens. Otherwise it fails with a
                // timeout exception that carries duration.
                continuation?.resumeWith(Result.failure(PointerEventTimeoutCancellationException(duration)))
            }
        }
    }

}
