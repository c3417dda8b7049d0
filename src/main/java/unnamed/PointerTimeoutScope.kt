/*
 * Gives a suspended pointer-input handler a scope that can wait for a pointer pass, enforce
 * timeouts and convert units. awaitPass parks the caller's continuation, and withTimeout launches
 * a delayed job on the owner's coroutine scope that fails that parked continuation if it is still
 * waiting. As a Continuation, the scope removes itself from the owner's handler list under the
 * owner's lock, then passes the final result to completion. Every density and unit conversion goes
 * through the owner node.
 */
package unnamed

import androidx.compose.ui.input.pointer.CancelTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class PointerTimeoutScope(
    private val owner: SuspendingPointerInputNode,
    private val completion: CancellableContinuation<Any?>
) : PointerEventScope,
    Continuation<Any?> {
    /**
     * The same object as owner, kept under a second name for the unit conversions.
     */
    private val density: SuspendingPointerInputNode = owner

    /**
     * No dispatcher or job of its own; the timeout timer runs on the owner's coroutine scope
     * instead.
     */
    override val context: CoroutineContext = EmptyCoroutineContext

    // Continuation suspended in awaitPass, resumed with a failure on timeout
    private var pointerAwaiter: CancellableContinuation<Any?>? = null
    /**
     * Last pass requested through awaitPass, starting at Main.
     */
    private var pass = FetchMode.Main

    /**
     * Suspends the caller and stores its continuation together with the requested [pass].
     */
    suspend fun awaitPass(pass: FetchMode): Any? {
        // The lambda only stores the continuation and never resumes it; resumption has to come
        // from elsewhere, such as the timeout job.
        return suspendCancellableCoroutine<Any?> {
            val requestedPass = this@PointerTimeoutScope
            requestedPass.pass = pass
            requestedPass.pointerAwaiter = it
        }
    }

    /**
     * Half of the amount by which the minimum touch target size exceeds the node's size on each
     * axis, packed as two floats.
     */
    fun centerOffset(): Long {
        val owner = this.owner
        val touchTargetSize = owner.dpSizeToSize(
            DelegatableNodeUtils.requireLayoutNode(owner).viewConfiguration.minimumTouchTargetSize()
        )
        val boundsSize = owner.boundsSize
        // The touch target size holds float bits, while boundsSize holds integer halves, so only
        // one side uses fromBits. A 48x48 target over 40x30 bounds gives 4.0 and 9.0, and a side
        // of 60 clamps to 0.
        val widthVisible = max(0.0f, Float.fromBits((touchTargetSize shr 32).toInt()) - (boundsSize shr 32).toInt()) / 2.0f
        val heightVisible = max(0.0f, Float.fromBits((touchTargetSize and 0xffffffffL).toInt()) - (boundsSize and 0xffffffffL).toInt()) / 2.0f
        // Width goes in the high 32 bits and height in the low 32, matching how the inputs are
        // unpacked.
        return (widthVisible.toRawBits().toLong() shl 32) or
                (heightVisible.toRawBits().toLong() and 0xffffffffL)
    }

    fun getViewConfiguration(): ViewConfigurationHolder {
        val node = this.owner
        return DelegatableNodeUtils.requireLayoutNode(node).viewConfiguration
    }

    /**
     * The removal happens under the owner's lock so the handler list is not changed during another
     * locked access; completion is resumed after the lock is released.
     */
    override fun resumeWith(result: Result<Any?>) {
        synchronized(this.owner.pointerHandlersLock) {
            this.owner.pointerHandlers.remove(this)
        }
        completion.resumeWith(result)
    }

    /**
     * Pixels to dp divides by density: 30 px at density 3.0 gives 10.
     */
    override fun floatToDp(value: Float): Float {
        return value / density.density()
    }

    override fun fontScale(): Float {
        return this.density.fontScale()
    }

    override fun dpToPx(value: Float): Float {
        return this.density.density() * value
    }

    override fun sizeToDpSize(size: Long): Long {
        return this.density.sizeToDpSize(size)
    }

    override fun dpToSp(value: Float): Long {
        return this.density.dpToSp(value)
    }

    override fun dpRoundToPx(value: Float): Int {
        return this.density.dpRoundToPx(value)
    }

    override fun textUnitToPx(value: Long): Float {
        return this.density.textUnitToPx(value)
    }

    override fun textUnitToDp(value: Long): Float {
        return this.density.textUnitToDp(value)
    }

    override fun intToDp(value: Int): Float {
        return this.density.intToDp(value)
    }

    override fun floatToSp(value: Float): Long {
        return this.density.floatToSp(value)
    }

    override fun dpSizeToSize(size: Long): Long {
        return this.density.dpSizeToSize(size)
    }

    override fun textUnitRoundToPx(value: Long): Int {
        return this.density.textUnitRoundToPx(value)
    }

    override fun density(): Float {
        return this.density.density()
    }

    /**
     * Runs [block]; after [timeMillis] a pending [awaitPass] fails with
     * [PointerEventTimeoutCancellationException]. A non-positive timeout fails it immediately.
     */
    suspend fun <T> withTimeout(
        timeMillis: Long, block: suspend PointerTimeoutScope.() -> T
    ): T {
        // With a zero or negative timeout, the parked awaiter fails before block even starts.
        if (timeMillis <= 0L) {
            pointerAwaiter?.resumeWith(Result.failure(PointerEventTimeoutCancellationException(timeMillis)))
        }
        // The timer reads pointerAwaiter only after the delay, so it fails whichever awaitPass is
        // pending at that moment.
        val job = owner.coroutineScope().launch {
            delay(timeMillis)
            pointerAwaiter?.resumeWith(Result.failure(PointerEventTimeoutCancellationException(timeMillis)))
        }
        try {
            return block()
        } finally {
            // Cancelling in finally stops the timer whether block returns or throws, so it cannot
            // fail a later awaitPass.
            job.cancel(CancelTimeoutCancellationException)
        }
    }

    /**
     * Like [withTimeout], but returns null when the timeout elapses.
     */
    suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend PointerTimeoutScope.() -> T): T? {
        // Only the timeout exception is turned into null; any other exception still propagates.
        return try {
            withTimeout(timeMillis, block)
        } catch (e: PointerEventTimeoutCancellationException) {
            null
        }
    }
}
