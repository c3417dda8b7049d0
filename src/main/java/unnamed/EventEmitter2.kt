/*
 * Pushes UI events into a shared flow that replays nothing to later collectors and, with 16 events
 * buffered, discards the oldest to make room.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class EventEmitter2 {
    private val events = MutableSharedFlow<UiEvent2>(
        replay = 0,
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    suspend fun emitEvent(event: UiEvent2) {
        events.emit(event)
    }

    fun tryEmitEvent(event: UiEvent2) {
        events.tryEmit(event)
    }
}
