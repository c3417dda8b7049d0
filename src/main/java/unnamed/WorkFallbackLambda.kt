/*
 * No-argument lambda whose invoke always throws, with kind choosing the message. The Worker
 * constructor sets kind 0, which gives the expedited-work error. The arity constructor sets kind
 * 1, which reports a missing LocalHapticFeedback and then throws NullPointerException. INSTANCE
 * uses the arity constructor, so it is kind 1.
 */
package unnamed

import androidx.work.Worker
import kotlin.jvm.internal.Lambda

class WorkFallbackLambda : Lambda<Any>, Function0<Any> {
    // Selects which of the two bodies invoke() runs
    @JvmField
    val kind: Int

    constructor(arity: Int) : super(arity) {
        kind = 1
    }

    constructor(worker: Worker) : super(0) {
        kind = 0
    }

        override fun invoke(): Any =
            when (kind) {
                0 -> throw IllegalStateException("Expedited WorkRequests require a Worker to " +
                    "provide an implementation for `getForegroundInfo()`")
                else -> {
                    CompositionLocalErrors.noLocalProvidedFor("LocalHapticFeedback")
                    throw NullPointerException()
                }
            }

    companion object {
        @JvmField
        val INSTANCE = WorkFallbackLambda(0)
    }
}
