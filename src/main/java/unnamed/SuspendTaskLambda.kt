package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive
import kotlin.coroutines.CoroutineContext

/**
 * Restricted suspend tasks run on a [TouchScope] or a [YieldSuspendingChannel].
 */
object SuspendTaskLambda {
    /**
     * Runs [task] again and again while [context] is active, waiting for all pointers
     * to be up after each run or after a cancelled run.
     */
    fun eachGesture(
        context: CoroutineContext,
        task: suspend TouchScope.() -> Unit
    ): suspend TouchScope.() -> Unit = {
        while (context.isActive) {
            try {
                task.invoke(this)
                awaitAllUp(TouchPass.Final)
            } catch (ex: CancellationException) {
                // A run cancelled while the context is still active waits for every pointer to
                // lift before the next run; once the context is inactive the cancellation is
                // rethrown and the loop ends.
                if (context.isActive) {
                    awaitAllUp(TouchPass.Final)
                } else {
                    throw ex
                }
            }
        }
    }

    /**
     * Notifies [handler] when a pointer goes down and again once that pointer is no longer pressed.
     */
    fun pressTask(handler: PressHandler): suspend TouchScope.() -> Unit = {
        val down = awaitDown()
        handler.onPress()
        do {
            // Only the first pointer's state counts; lifting other pointers does not end the
            // press.
            val event = awaitEvent(TouchPass.Main)
        } while (event.changes.any { it.id == down.id && it.pressed })
        handler.onRelease()
    }

    /**
     * Sends every value of [supplier] until it returns null.
     */
    fun generateTask(supplier: ValueSupplier): suspend YieldSuspendingChannel.() -> Unit = {
        while (true) {
            // Null ends the sequence and is never sent.
            val next = supplier.invoke() ?: break
            send(next)
        }
    }
}
