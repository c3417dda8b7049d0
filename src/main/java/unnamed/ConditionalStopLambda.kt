/*
 * Coroutine block that stops the given PollCallbacks controller when enabled is true and does
 * nothing otherwise.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ConditionalStopLambda : suspend (CoroutineScope) -> Unit {
    private val controller: PollCallbacks
    private val enabled: Boolean
    private val mode: Int

    constructor(enabled: Boolean, controller: PollCallbacks, mode: Int) {
        this.enabled = enabled
        this.controller = controller
        this.mode = mode
    }

    override suspend fun invoke(arg0: CoroutineScope) {
        // Mode 0 and every other mode run the same check, so the mode value does not change the
        // outcome.
        when (this.mode) {
            0 -> {
                if (this.enabled) {
                    this.controller.stop()
                }
            }
            else -> {
                if (this.enabled) {
                    this.controller.stop()
                }
            }
        }
    }
}
