/*
 * Gives each emitted value a fresh id from a shared atomic counter, records it in idCounter, then
 * emits the value. When inline emission is on, it also posts the value, its hash (0 for null) and
 * that id as an event.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

suspend fun emitWithId(
    collector: ValueCollector,
    idCounter: Ref.IntRef,
    mutex: MutexOwner,
    value: Any?,
    inlineEventEmission: Boolean,
) {
    val idSource = mutex.idGenerator()
    val nextId = (idSource.counterHolder.counter as AtomicInteger).incrementAndGet()
    idCounter.element =
        nextId

    collector.emit(value)

    if (inlineEventEmission) {
        val snapshot = DataSnapshot(value, value?.hashCode() ?: 0, idCounter.element)
        mutex.events.post(snapshot)
    }
}
