/*
 * Starts DragCoroutine as a child job and reads signal0's cancelled flag. A job that is still
 * running is then cancelled and awaited; otherwise owner.pendingEvent is closed with an event
 * chosen by that flag. Both branches clear pendingEvent.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.JobWatchLambda(signal0: ReactionState, delayMillis: Long, collector: EventEmitter2, owner: AndroidOwner) {

    val job =
        launch { DragCoroutine(owner, delayMillis, collector) }

    val isCancelledAsync = signal0.isCancelledAsync()

    if (job.isActive) { // still running: stop it and send both events when needed
        // cancelAndJoin returns only once the job has stopped, so its emissions cannot interleave
        // with the events below.
        job.cancelAndJoin()
        if (isCancelledAsync) {
            val addedEvent = CommentAddedEvent(delayMillis)
            val removeEvent = CommentRemovedEvent(addedEvent)
            collector.emit(addedEvent)
            collector.emit(removeEvent)
        }
        owner.pendingEvent = null
    } else { // already finished: end the pending event
        val pending = owner.pendingEvent
        if (pending != null) {
            val msg = if (isCancelledAsync) CommentRemovedEvent(pending) else ReplyRemovedEvent(pending)
            collector.emit(msg)
        }
        owner.pendingEvent = null
    }

}
