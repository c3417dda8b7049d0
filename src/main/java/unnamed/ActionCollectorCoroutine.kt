/*
 * Emits one event chosen by phase: 0 wraps it in ReplyRemovedEvent, 1 in CommentRemovedEvent,
 * others send it unchanged.
 */
package unnamed

class ActionCollectorCoroutine(
    val event: CommentAddedEvent,
    val eventEmitter: EventEmitter2,
    val phase: Int,
) {
    suspend fun run() {
        when (phase) {
            0 -> eventEmitter.emitEvent(ReplyRemovedEvent(event))
            1 -> eventEmitter.emitEvent(CommentRemovedEvent(event))
            else -> eventEmitter.emitEvent(event)
        }
    }
}
