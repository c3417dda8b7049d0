/*
 * Runs one drag gesture for each press inside awaitEachGesture: it waits for a press, lets
 * onFlingStart decide whether touch slop must be crossed first, then reports the start through
 * onDrag and onDragBy and forwards later movement through onDragBy. Slop is found by feeding each
 * PointerChange to a SlopDetector, and when the tracked pointer lifts, tracking moves to another
 * pressed pointer. overSlop carries the offset found at that moment into both start callbacks. The
 * gesture ends with onStopDrag when the last pressed pointer lifts, with onFlingCancel when
 * tracking stops any other way, and with no callback at all if no drag ever starts.
 */
package unnamed

/**
 * Waits for a press, optionally for touch slop, then reports the drag until the pointer
 * is lifted or the gesture is cancelled.
 */
suspend fun PointerTimeoutScope.fling(
    onFlingStart: () -> Boolean,
    orientation: Axis?,
    onDrag: (PointerChange, PointerChange, PackedOffset) -> Unit,
    onDragBy: (PointerChange, PackedOffset) -> Unit,
    onFlingCancel: () -> Unit,
    onStopDrag: (PointerChange) -> Unit
) {
    var overSlop = 0L

    awaitEachGesture {
        val initialDown = awaitDown(false, EventPass.Initial)
        // When this returns false the drag starts without waiting for touch slop
        val awaitTouchSlop = onFlingStart()

        // Without a slop wait, the drag claims the down at once by consuming it, and that down
        // becomes the drag change.
        if (!awaitTouchSlop) initialDown.consume()

        val down = awaitPress()
        // overSlop lives outside awaitEachGesture, so it is reset here or the previous gesture's
        // offset would reach onDrag.
        overSlop = 0L

        var drag: PointerChange?
        if (awaitTouchSlop) {
            do {
                drag = null
                // If the pressed pointer is already up, this pass leaves drag null and control
                // falls to the multi-pointer loop below.
                if (!pointerIsUp(node.lastEvent, down.id)) {
                    val touchSlop = touchSlopFor(viewConfig(), down.type)
                    var pointer = down.id
                    val detector = SlopDetector(orientation, 0L)
                    while (true) {
                        val event = awaitEvent(EventPass.Main)
                        val change = event.changes.firstOrNull { samePointer(it.id, pointer) }
                        // A missing or already consumed change ends the search with drag still
                        // null.
                        if (change == null || change.isConsumed) break
                        if (changedToUp(change)) {
                            val pressed = event.changes.firstOrNull { it.pressed } ?: break
                            pointer = pressed.id
                        } else {
                            // addChange returns a packed offset; any result other than the masked
                            // marker means slop was crossed on this change.
                            val slop = detector.addChange(change, touchSlop)
                            // A packed offset with both halves NaN marks an unspecified result
                            if ((slop and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                                change.consume()
                                overSlop = slop
                                // A change that does not report consumed after consume() is not
                                // taken as the drag; the detector restarts from zero so the next
                                // crossing is measured afresh.
                                if (change.isConsumed) {
                                    drag = change
                                    break
                                }
                                detector.accumulated = 0L
                            } else {
                                // Below slop, the same change is checked again after the Final
                                // pass, and the search stops if another handler consumed it.
                                awaitEvent(EventPass.Final)
                                if (change.isConsumed) break
                            }
                        }
                    }
                }
            } while (drag != null && !drag.isConsumed)
        } else {
            drag = initialDown
        }

        // Another pointer may still be down; wait for it to pass touch slop
        while (drag == null && node.lastEvent.changes.any { it.pressed }) {
            var event = awaitEvent(EventPass.Final)
            // Events where some change is consumed while pointers are still pressed are skipped.
            while (event.changes.any { it.isConsumed } && event.changes.any { it.pressed }) {
                event = awaitEvent(EventPass.Final)
            }
            if (event.changes.any { it.pressed }) {
                val first = event.changes.firstOrNull()
                // The detector starts from the first change's offset from the original down, or
                // from 0L when the event has no changes.
                val initial = PackedOffset.minus(first?.position ?: 0L, down.position)
                if (!pointerIsUp(node.lastEvent, down.id)) {
                    val touchSlop = touchSlopFor(viewConfig(), down.type)
                    var pointer = down.id
                    val detector = SlopDetector(orientation, initial)
                    while (true) {
                        val next = awaitEvent(EventPass.Main)
                        val change = next.changes.firstOrNull { samePointer(it.id, pointer) }
                        if (change == null || change.isConsumed) break
                        if (changedToUp(change)) {
                            val pressed = next.changes.firstOrNull { it.pressed } ?: break
                            pointer = pressed.id
                        } else if ((detector.addChange(change, touchSlop) and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                            change.consume()
                            // Unlike the first search, overSlop here is the change's position
                            // delta, not the detector's result.
                            overSlop = positionDelta(change, false)
                            if (change.isConsumed) {
                                drag = change
                                break
                            }
                            detector.accumulated = 0L
                        } else {
                            awaitEvent(EventPass.Final)
                            if (change.isConsumed) break
                        }
                    }
                }
            }
        }

        if (drag == null) return@awaitEachGesture

        // onDrag and the first onDragBy both receive the same overSlop offset.
        onDrag(down, drag, PackedOffset(overSlop))
        onDragBy(drag, PackedOffset(overSlop))

        var up: PointerChange? = null
        // If the drag pointer is already up, up stays null and the gesture ends in onFlingCancel.
        if (!pointerIsUp(node.lastEvent, drag.id)) {
            val dragAxis: Axis? = null
            var pointer = drag.id
            while (true) {
                val event = awaitEvent(EventPass.Main)
                val change = event.changes.firstOrNull { samePointer(it.id, pointer) } ?: break
                // When the tracked pointer lifts while another is pressed, tracking moves there;
                // with none pressed, control falls through and the lift is reported as up.
                if (changedToUp(change)) {
                    val pressed = event.changes.firstOrNull { it.pressed }
                    if (pressed != null) {
                        pointer = pressed.id
                        continue
                    }
                } else {
                    val delta = positionDelta(change, true)
                    val motion = if (dragAxis == null) {
                        PackedOffset.distance(delta)
                    } else {
                        Float.fromBits((if (dragAxis == Axis.Vertical) delta and 0xffffffffL else delta shr 32).toInt())
                    }
                    // Events with zero movement are neither reported nor consumed.
                    if (motion == 0.0f) continue
                }
                // A change consumed by another handler ends the drag with up null, which leads to
                // onFlingCancel.
                if (change.isConsumed) break
                if (changedToUp(change)) {
                    up = change
                    break
                }
                // Each movement is reported before being consumed, so later handlers see it as
                // handled.
                onDragBy(change, PackedOffset(positionDelta(change, false)))
                change.consume()
                pointer = change.id
            }
        }

        if (up == null) {
            onFlingCancel()
        } else {
            onStopDrag(up)
        }
    }
}
