/*
 * Drives repeated scroll animations on a list. enqueue starts one coroutine running processQueue,
 * which replays the newest action again and again. Each pass calls the action's onScroll and then
 * animates a slice of the allowed distance. The loop ends when it can no longer scroll that way or
 * when stop delivers the DEFAULT sentinel. Actions pass through a conflated channel, so a newer
 * request replaces any unread one.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

 class ThrottledActionRunner(
    state: ListScrollController,
    private val scope: CoroutineScope,
    private val intervalProvider: IntervalProvider
) {

    private val state: ScrollableController = state

    private data class Action(
        val direction: Direction,
        val speedMultiplier: Float,
        val maxScrollDistanceProvider: () -> Number,
        val onScroll: suspend () -> Unit
    ) {
        companion object {
            val DEFAULT = Action(
                direction = Direction.FORWARD,
                speedMultiplier = 0f,
                maxScrollDistanceProvider = { 0 },
                onScroll = {}
            )
        }
    }

    /**
     * CONFLATED keeps only the newest unread action, so trySend does not fail for lack of room.
     */
    private val actionChannel = Channel<Action?>(Channel.CONFLATED)

    fun canScroll(direction: Direction): Boolean {
        return when (direction) {
            Direction.BACKWARD -> state.canFling()
            Direction.FORWARD -> state.canScroll()
        }
    }

    private suspend fun processQueue() {
        var lastAction: Action? = null
        while (true) {
            // Take the newest queued action, otherwise repeat the previous one
            val lastReceivedAction = actionChannel.tryReceive().getOrNull()
            if (lastReceivedAction != null) {
                lastAction = lastReceivedAction
            }

            // Data class equality compares the lambdas by identity, so only the DEFAULT instance
            // that stop sends ends the loop here, and a caller's own action does not.
            if (lastAction == null || lastAction == Action.DEFAULT) {
                break
            }
            val direction = lastAction.direction
            val durationPerAnimation =
                (intervalProvider.invoke() as Number).toFloat() * lastAction.speedMultiplier / 1000f

            lastAction.onScroll()

            if (canScroll(direction)) {
                val maxScrollDistance =
                    lastAction.maxScrollDistanceProvider().toFloat()

                // A zero or negative allowance does not end the loop; it checks again every 100
                // ms.
                if (maxScrollDistance <= 0) {
                    delay(100)
                    continue
                }

                // Example: an interval of 16 with multiplier 1 gives 0.016; a distance of 500
                // gives 31250, which is clamped to 100 steps.
                val steps: Long = (maxScrollDistance / durationPerAnimation)
                    .toLong()
                    .coerceIn(1L, 100L)

                // This works out to steps times durationPerAnimation, so in the example 100 ×
                // 0.016 = 1.6 is animated per pass, not the full 500.
                val animationDistance =
                    steps / (maxScrollDistance / durationPerAnimation) * maxScrollDistance


                when (direction) {
                    Direction.BACKWARD -> state.animate(
                        -animationDistance,
                        create(
                            steps.toInt(), 2, Easings.LINEAR
                        )
                    )

                    Direction.FORWARD -> state.animate(
                        animationDistance,
                        create(
                            steps.toInt(), 2, Easings.LINEAR
                        )
                    )
                }
            } else {
                break
            }
        }
    }

    private var job: Job? = null
    fun enqueue(
        direction: Direction,
        speedMultiplier: Float,
        maxScrollDistanceProvider: () -> Number,
        onScroll: suspend () -> Unit
    ): Boolean {
        // Returns false without queuing anything when that direction is blocked.
        if (canScroll(direction).not()) return false
        // This covers both no job yet and a finished one, so a single loop runs at a time.
        if (job?.isActive != true) {
            job = scope.launch { processQueue() }
        }
        actionChannel.trySend(
            Action(direction, speedMultiplier, maxScrollDistanceProvider, onScroll)
        )
        return true
    }

    suspend fun stop() {
        // The sentinel is queued before cancelling, so a loop that reads the channel again exits
        // by itself; cancelAndJoin then waits until the coroutine has finished.
        actionChannel.send(Action.DEFAULT)
        job?.cancelAndJoin()
        job = null
    }
}
