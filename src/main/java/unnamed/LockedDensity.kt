package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * [DensityScope] that forwards to [delegate] and keeps a [cancelled] flag together with a
 * mutex gate that callers can wait on.
 */
class LockedDensity(
    @JvmField val delegate: DensityScope
) : DensityScope by delegate, ReactionState {

    @JvmField
    var cancelled: Boolean = false

    @JvmField
    var pending: Boolean = false

    @JvmField
    val gate = Mutex()

    /**
     * Marks this as cancelled and releases the gate if it is held.
     */
    fun cancel() {
        cancelled = true
        // Unlocking a Mutex that is not locked throws, so the isLocked check lets cancel run more
        // than once.
        if (gate.isLocked) gate.unlock()
    }

    /**
     * Locks the gate and resets the [cancelled] and [pending] state.
     */
    suspend fun lockAndReset() {
        gate.lock()
        cancelled = false
        pending = false
    }

    /**
     * If neither [cancelled] nor [pending] is set, suspends until the gate is unlocked.
     *
     * @return the [cancelled] state afterwards.
     */
    suspend fun isCancelledAsync(): Boolean {
        // The empty withLock only waits until the gate is free. If either flag is set, the method
        // returns at once.
        if (!cancelled && !pending) gate.withLock { /* do nothing */ }
        return cancelled
    }
}
