/*
 * Reports activity through two boolean flags and runs work through coroutineScope. run wraps a
 * ResetTask inside a GuardedTask and hands it, with the priority and adapter, to an ExclusiveRun.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.coroutineScope

internal class LoadingController(
    val adapter: MarkdownAdapter) : ActivityTracker {

    var continuation: CancellableContinuationImpl<*>? = null
    val flags: ActivityFlags = ActivityFlags(false)

    fun stop() {

        flags.secondary.value = false
    }

    fun isActive(): Boolean {

        val flags = this.flags
        // The controller counts as active when either flag is true; stop clears only the secondary
        // flag, so a set primary flag keeps it active.
        return (flags.primary.value as Boolean) || (flags.secondary.value as Boolean)
    }

    suspend fun run(priority: RunPriority) {

        val reset = ResetTask(this, null, 1)
        val task = GuardedTask(this, reset, priority, null, 1)
        val adapter = this.adapter
        coroutineScope(ExclusiveRun(priority, adapter, task, null))
    }
}
