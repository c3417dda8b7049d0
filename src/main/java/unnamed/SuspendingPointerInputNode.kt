/*
 * Bridges pointer events to suspended handler coroutines. onPointerEvent records the event and
 * timeout, lazily launches the node's job, then passes the event through dispatchToHandlers.
 * dispatchToHandlers copies the registered PointerTimeoutScope handlers under the lock and resumes
 * each one waiting on the matching pass. awaitPointerEventScope registers a handler and starts its
 * block. Density change, detach and reset cancel the job, and onCancelPointerInput replays a
 * pending pressed event as released through all three passes.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputResetException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.createCoroutine
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class SuspendingPointerInputNode(
    var key1: Any?,
    var key2: Any?,
    var pointerInputHandler: PointerInputEventHandler
) : AnchorImpl(), ContentListener, MeasureScope2, Node {
    /**
     * Null means no job is running; cancelJob nulls it so the next onPointerEvent launches a fresh
     * one.
     */
    var job: Job? = null

    override fun getFontScale(): Float {
        return NodeUtils.requireLayoutNode(this).density.getFontScale()
    }

    override fun getDensity(): Float {
        return NodeUtils.requireLayoutNode(this).density.getDensity()
    }

    /**
     * Holds the last dispatched event while some pointer was still down, or null; only
     * onCancelPointerInput reads it.
     */
    var pendingEvent: FetchResult? = null

    /**
     * Replaced only on the Initial pass or by a synthesized cancel event.
     */
    var lastEvent: FetchResult = FetchResultDefaults.EMPTY
    val pointerHandlers = Buffer2(arrayOfNulls<PointerTimeoutScope>(16))

    // The handler list doubles as the lock guarding it.
    val handlersLock = pointerHandlers
    /**
     * Scratch snapshot filled under the lock and emptied after each dispatch, so handlers can
     * change pointerHandlers while being resumed without disturbing the iteration.
     */
    val awaitingHandlers = Buffer2(arrayOfNulls<PointerTimeoutScope>(16))
    /**
     * Timeout passed with the most recent onPointerEvent call.
     */
    var pendingPointerTimeout: Long = 0

    override
    fun onDensityChanged() {
        cancelJob()
    }

    override
    fun onCancelPointerInput() {
        // Nothing to cancel if no event is pending or none of its changes is down.
        val fetchResult = this.pendingEvent ?: return
        val list = fetchResult.changes
        var found = false
        for (j in list.indices) {
            if (!list[j].down) continue
            found = true
            break
        }
        if (!found) {
            return
        }
        // Re-emit every pending change as released so that waiting handlers see the cancellation.
        val mappedCancelResult = ArrayList<PointerInputChange>(fetchResult.changes.size)
        val list2 = fetchResult.changes
        var j = 0
        while (j < list2.size) {
            val pointerInputChange = list2[j]
            // The fourth argument is false, and uptime and position are each passed twice, so
            // every copy reads as a release at the same time and place.
            mappedCancelResult.add(
                PointerInputChange(
                    pointerInputChange.id,
                    pointerInputChange.uptime,
                    pointerInputChange.position,
                    false,
                    pointerInputChange.pressure,
                    pointerInputChange.uptime,
                    pointerInputChange.position,
                    pointerInputChange.down,
                    pointerInputChange.down,
                    pointerInputChange.type,
                    0L
                )
            )
            j++
        }
        val cancelledEvent = FetchResult(mappedCancelResult, null);


        this.lastEvent = cancelledEvent

        // Passes run in Initial, Main, Final order; clearing pendingEvent afterwards makes a
        // repeated cancel return early.
        this.dispatchToHandlers(cancelledEvent, FetchMode.Initial)
        this.dispatchToHandlers(cancelledEvent, FetchMode.Main)
        this.dispatchToHandlers(cancelledEvent, FetchMode.Final)
        this.pendingEvent = null
    }

    override
    fun onDetach() {
        this.cancelJob()

    }

    /**
     * The handler is the block's receiver and its completion; the block starts synchronously
     * inside the lock and runs until its first suspension.
     */
    suspend fun <R> awaitPointerEventScope(block: suspend PointerTimeoutScope.() -> R): R =
        suspendCancellableCoroutine { continuation ->
            val handler = PointerTimeoutScope(this, continuation)
            synchronized(handlersLock) {
                pointerHandlers.add(handler)
                block.createCoroutine(handler, handler).resume(Unit)
            }
            // Registers a cancellation callback built from the handler.
            continuation.invokeOnCancellation(CancelHandler(handler, 1))
        }

    fun dispatchToHandlers(
        event: FetchResult,
        pass: FetchMode
    ) {
        synchronized(handlersLock) {
            // Appends a copy of the current handlers, taken under the lock.
            awaitingHandlers.insertBuffer(awaitingHandlers.size, pointerHandlers)
        }
        try {
            when (pass) {
                FetchMode.Initial, FetchMode.Final -> {
                    val content = awaitingHandlers.content
                    val size = awaitingHandlers.size
                    for (i in 0 until size) {
                        val pointerTimeoutScope = content[i] as PointerTimeoutScope
                        if (pass == pointerTimeoutScope.pass) {
                            // The waiter is cleared before resuming, so one suspension is resumed
                            // at most once.
                            pointerTimeoutScope.deferredCompletable?.let {
                                pointerTimeoutScope.deferredCompletable = null
                                it.resume(event)
                            }
                        }
                    }
                }

                FetchMode.Main -> {
                    // Main pass is delivered in reverse order.
                    var i = awaitingHandlers.size - 1
                    val content = awaitingHandlers.content
                    // With no handlers i is -1, so the loop is skipped.
                    if (i < content.size) {
                        while (i >= 0) {
                            val pointerTimeoutScope = content[i] as PointerTimeoutScope
                            if (pass == pointerTimeoutScope.pass) {
                                pointerTimeoutScope.deferredCompletable?.let {
                                    pointerTimeoutScope.deferredCompletable = null
                                    it.resume(event)
                                }
                            }
                            i--
                        }
                    }
                }

            }
        } finally {
            // Runs even if a resume throws, keeping the snapshot empty for the next dispatch.
            awaitingHandlers.clear()
        }
    }

    fun cancelJob() {
        val job = this.job
        if (job != null) {
            val pointerInputCancellationException = PointerInputResetException()
            // The job is cancelled with PointerInputResetException as its cause.
            job.cancel(pointerInputCancellationException)
            this.job = null as Job?
        }
    }

    override
    fun onReset() {
        cancelJob()
    }

    override
    fun onPointerEvent(event: FetchResult, pass: FetchMode, pointerTimeout: Long) {
        this.pendingPointerTimeout = pointerTimeout
        if (pass == FetchMode.Initial) {
            this.lastEvent = event
        }
        // CoroutineStart.UNDISPATCHED makes the new job start running within this call, before the
        // dispatch below.
        if (this.job == null) {
            @Suppress("UNCHECKED_CAST")
            this.job =
                coroutineScope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = SuspendBlock(this, null, 18) as suspend CoroutineScope.() -> Unit
                )
        }

        dispatchToHandlers(event, pass)

        val pressed = event.changes
        // Kept unless every change satisfies isChangedToUp; with two pointers, one released and
        // one still down, the event is kept, and an empty change list gives null.
        this.pendingEvent =
            if (!pressed.all(Ac4Util::isChangedToUp)) event else null

    }

}
