/*
 * Kind 0 cancels target as a coroutine Job; every other kind treats target as a nullable
 * AcquireSession and, when present, drives its state machine into CANCELLED by entering and then
 * finishing that state.
 */
package unnamed

import android.os.CancellationSignal
import kotlinx.coroutines.Job

// Cancellation listener whose action on target is selected by kind.
class CancelDispatcher(val target: Any?, val kind: Int) :
    CancellationSignal.OnCancelListener {
    override fun onCancel() {
        when (kind) {
            0 -> {
                (target as Job).cancel()
            }

            else -> {
                val session = target as AcquireSession?
                if (session != null) {
                    val drawScope: AcquireStateMachine? = session.stateMachine
                    if (drawScope != null) {
                        drawScope.enterState(PackedRange.CANCELLED)
                    }

                    // The state machine is read from the session again rather than reused, so
                    // finishState goes to whatever the session holds after enterState returns.
                    val drawScope2: AcquireStateMachine? = session.stateMachine
                    if (drawScope2 != null) {
                        drawScope2.finishState(PackedRange.CANCELLED)
                    }
                }
                return
            }
        }
    }
}
