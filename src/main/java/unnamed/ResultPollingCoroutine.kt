/*
 * Polls pointer events until an outcome is known and writes it to result.element. The checks run
 * in order: FetchStateError with the first change once every change is finished, FetchState for an
 * event of kind 2, and FetchStateIdle when a change is consumed or out of range.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend fun PointerTimeoutScope.ResultPollingCoroutine(
    source: FetchMode,
    result: Ref.ObjectRef<Any?>
) {
    var event = awaitPass(source)

    while (true) {
        val changes = event.items
        val unresolved = changes.firstOrNull { !EventChecks.isFinished(it) }

        if (unresolved == null) {
            result.element = FetchStateError(changes[0])
            break
        }

        if (event.kind == 2) {
            result.element = FetchState
            break
        }

        for (change in changes) {
            if (change.isConsumed() ||
                EventChecks.isOutOfRange(change, owner.viewSize, centerOffset())
            ) {
                result.element = FetchStateIdle
                return
            }
        }

        // A change consumed in the Final pass also ends the loop as idle.
        for (change in awaitPass(FetchMode.Final).items) {
            if (change.isConsumed()) {
                result.element = FetchStateIdle
                return
            }
        }

        event = awaitPass(source)
    }
}
