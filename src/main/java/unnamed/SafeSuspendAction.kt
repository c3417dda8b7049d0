/*
 * Runs one long-press-then-drag gesture on a pointer: it reports where the long press landed,
 * passes each drag change with its position delta to block, then calls onSuccess if the pointer
 * lifted or onCancel if the drag was cancelled or the coroutine was cancelled.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.positionChange
import java.util.concurrent.CancellationException

suspend fun AwaitPointerEventScope.safeSuspendAction(
    onResult: (Offset) -> Unit,
    onSuccess: () -> Unit,
    onCancel: () -> Unit,
    block: (PointerInputChange, Offset) -> Unit
) {
    try {
        val down = awaitFirstDown()
        // nothing happens when the long press is cancelled
        val existingPointer = awaitLongPressOrCancellation(down.id) ?: return
        onResult(existingPointer.position)
        // drag returns true when the pointer lifts normally and false when the gesture is
        // cancelled.
        val successful = drag(existingPointer.id) { change ->
            block(change, change.positionChange())
        }
        if (successful) {
            // Consuming the up changes stops other handlers from treating the release as a click.
            currentEvent.changes.forEach { change -> if (change.changedToUp()) change.consume() }
            onSuccess()
        } else {
            onCancel()
        }
    } catch (e: CancellationException) {
        onCancel()
        // Rethrowing keeps coroutine cancellation propagating after onCancel runs.
        throw e
    }
}
