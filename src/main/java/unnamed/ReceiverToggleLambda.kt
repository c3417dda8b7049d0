/*
 * Runs a suspend Boolean callback whose action depends on kind, casting target to
 * LoadingController or Context. A target of the wrong type for its kind throws ClassCastException,
 * and kind 0 does nothing on true.
 */
package unnamed

import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver

// Kind 0 resets the loading state once disabled; any other kind toggles RescheduleReceiver.
class ReceiverToggleLambda(
    val target: Any,
    val kind: Int,
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(enabled: Boolean) {
        when (kind) {
            0 -> {
                if (!enabled) {
                    (target as LoadingController).resetLoading()
                }
            }

            else -> {
                ReceiverManager.setEnabled(target as Context, RescheduleReceiver::class.java, enabled)
            }
        }
    }
}
