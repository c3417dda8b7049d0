/*
 * Tracks one press from its down change to release or cancellation and turns it into press and
 * release emissions launched on coroutineScope(). In the Main pass, onPointerEvent starts tracking
 * once every pointer is pressed. While a target is held, it waits until all pointers are released,
 * and cancels early if a change is consumed or leaves the touch bounds widened to the minimum
 * touch size. The Final pass and dispatchCancellation cancel by clearing target and calling
 * GestureFilterView(). pendingPress and the job in justify carry the press from down to release.
 */
package unnamed

import android.view.KeyEvent
import kotlin.math.max
import kotlinx.coroutines.launch

open class PointerDragView(
    drawDispatcher: DrawDispatcher,
    offset: InputNode,
    drawDetector: Boolean,
    actionEvent: Boolean,
    event: String,
    paddingTransform: Int16,
    clipType: () -> Unit
) : AndroidOwner(
    drawDispatcher,
    offset,
    drawDetector,
    actionEvent,
    event,
    paddingTransform,
    clipType
) {
    // The down change being tracked until it is released or cancelled.
    var target: PointerChange? = null

    final override fun pointerInputNode(): PointerInputHandler? = null
    final override fun onPreviewKeyEvent(keyEvent: KeyEvent) = false
    final override fun onKeyEvent(keyEvent: KeyEvent) = removeOrRehideSelectionHandles()

    final override fun onPointerEvent(pressTracker: FetchResult, onRetained: FetchMode, type: Long) {
        super.onPointerEvent(pressTracker, onRetained, type)
        // Only the Main and Final passes are handled here; any other pass only reaches the super
        // call.
        if (onRetained == FetchMode.Main) {
            val down = target
            if (down != null) {
                val changes = pressTracker.changes
                for (index in changes.indices) {
                    if (!isReleased(changes[index])) {
                        // Still pressed: cancel if a change was consumed or left the extended touch bounds.
                        val minimumTouchSize = readLocal(LocalTouchSettings).minimumTouchSize
                        val touchSize = requireNode().density.toPackedSize(minimumTouchSize)
                        // type holds the node width in its high 32 bits and its height in its low
                        // 32 bits, read as ints, while touchSize holds floats. With a 48x48
                        // minimum and a 40x60 node, horizontal is (48-40)/2 = 4 and vertical is
                        // max(0, -12)/2 = 0.
                        val horizontalPadding =
                            max(0F, Float.fromBits((touchSize shr 32).toInt()) - (type shr 32).toInt()) / 2F
                        val verticalPadding =
                            max(0F, Float.fromBits((touchSize and 0xffffffffL).toInt()) - (type and 0xffffffffL).toInt()) / 2F
                        // Packs both paddings back into one Long as raw float bits, horizontal
                        // high and vertical low.
                        val padding = (horizontalPadding.toRawBits().toLong() shl 32) or
                            (verticalPadding.toRawBits().toLong() and 0xffffffffL)
                        for (change in changes) {
                            if (change.isConsumed || isOutsideTouchBounds(change, type, padding)) {
                                target = null
                                GestureFilterView()
                                return
                            }
                        }
                        // A pointer is still down and nothing cancelled, so target is kept and the
                        // click waits for a later event.
                        return
                    }
                }
                // Every pointer was released: handle the click.
                changes[0].triggerTouch()
                if (enabled) {
                    val position = down.position
                    val postInvalidate = hitRect
                    if (postInvalidate != null) {
                        val job = justify
                        // A still-active job in justify means the press was never emitted, so
                        // press and release go out together. Otherwise only the release of the
                        // already emitted pendingPress is sent.
                        if (job != null && job.isActive) {
                            coroutineScope().launch {
                                emitPressAndRelease(position, postInvalidate)
                            }
                        } else {
                            val press = pendingPress
                            if (press != null) {
                                coroutineScope().launch {
                                    emitRelease(press, postInvalidate)
                                }
                            }
                        }
                        // Cleared after either branch so a later release cannot emit this press
                        // again.
                        pendingPress = null
                    }
                    removeOrRehideSelectionHandles()
                }
                target = null
                return
            }
            // Consume the down events. The actual processing happens either when it's released,
            // or when we would normally cancel due to movement or for some other reason.
            if (allPointersPressed(pressTracker, true)) {
                val change = pressTracker.changes[0]
                change.triggerTouch()
                target = change
                if (enabled) {
                    val position = change.position
                    val postInvalidate = hitRect
                    if (postInvalidate != null) {
                        val press = PressEvent(position)
                        // On the deferred path pendingPress stays unset; the release path checks
                        // the job stored in justify instead.
                        if (shouldDeferLaunch()) {
                            justify = coroutineScope().launch {
                                emitDelayedPress(postInvalidate, press)
                            }
                            return
                        }
                        pendingPress = press
                        coroutineScope().launch {
                            emitPress(postInvalidate, press)
                        }
                        return
                    }
                }
            }
        } else if (onRetained == FetchMode.Final && target != null) {
            // Cancel when a change of another pointer was consumed.
            for (change in pressTracker.changes) {
                // A consumed change of the tracked pointer itself does not cancel in this pass.
                if (change.isConsumed && change != target) {
                    target = null
                    GestureFilterView()
                    return
                }
            }
        }
    }

    /**
     * With no target held, nothing happens beyond the super call.
     */
    final override fun dispatchCancellation() {
        super.dispatchCancellation()
        if (target != null) {
            target = null
            GestureFilterView()
        }
    }

}
