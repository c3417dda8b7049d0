/*
 * Gesture helpers for a pointer scope that turn raw pointer events into click counts, text
 * selections and cancellable drags. awaitReady waits for an all-down event, and that event is what
 * advanceSelection and runWithCancel take as input. advanceSelection keeps the click count and the
 * previous click in the shared SelectionState across calls. It picks a selection adjustment from
 * that count and runs a drag that keeps updating the selection. runWithCancel starts a drag only
 * within touch slop of the down position, and reports either completion or cancellation to its
 * handler.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref

/** Waits for a main-pass event in which every change satisfies [PointerChecks.changedToDown]. */
suspend fun PointerTimeoutScope.awaitReady(): FetchResult {
    // Keeps reading main-pass events until one has only down changes; an event with no changes
    // also passes.
    var s = awaitPass(FetchMode.Main)
    while (s.changes.any { !PointerChecks.changedToDown(it) }) s = awaitPass(FetchMode.Main)
    return s
}

suspend fun PointerTimeoutScope.advanceSelection(
    s: SelectionSession,
    ls: SelectionState,
    ab: FetchResult,
) {
    val x0 = ResponseMapper5.singleClickAdjustment
    val c0 = ls.config
    val fb = ls.previousClick
    // Only the first change of the event is counted as the click.
    val fb1 = ab.changes[0]
    // Consecutive clicks close enough in time and position raise the click count
    if (fb != null &&
        fb1.uptime - fb.uptime < c0.doubleClickTimeout()
    ) {
        // The slop is chosen by the previous click's pointer type. Within the timeout and the
        // slop, counts go 1, 2, 3; one click outside the slop resets the count to 1.
        val f = XzmlProcessor.touchSlop(c0, fb.type)
        if (DurationValue.distance(DurationValue.minus(fb.position, fb1.position)) < f) {
            ls.clickCount++
        } else {
            ls.clickCount = 1
        }
    } else {
        ls.clickCount = 1
    }
    ls.previousClick = fb1
    val fb2 = ab.changes[0]
    val s1 = ls.clickCount
    // A count of 1 gives the single-click adjustment, 2 gives double-click, and 3 or more give
    // multi-click.
    val jg = when (s1) { 1 -> x0; 2 -> ResponseMapper5.doubleClickAdjustment; else -> ResponseMapper5.multiClickAdjustment }
    val c = fb2.position
    val zg = s.manager
    // If the field is disabled, empty or not laid out, only the click bookkeeping above takes
    // effect.
    if (zg.enabled() && zg.currentValue().annotatedText.text.length != 0 && zg.state?.layoutResult() != null) {
        val l = zg.focusRequester
        if (l != null) { PollCallbacks.requestFocus(l) }
        zg.dragStartPosition = c
        zg.previousOffset = -1
        zg.updateHandleState(true)
        val e1 = s.updateSelection(zg.currentValue(), c, true, jg)
        // Multi-click selections keep their initial range
        if (s1 >= 2) {
            s.hasInitialRange  = true
            s.initialRange  = PackedRange(e1)
        }
        val a1 = Ref.BooleanRef()
        // True for double and multi clicks; it is shared through a Ref with the drag callback, and
        // its value is checked again after the drag.
        a1.element = jg != x0
        val a2 = fb2.id
        val ok = XzmlProcessor.drag(this, a2, ActionDispatcher3(s, jg, a1, 18))
        // Up changes are consumed only when the drag succeeded and the flag is still set.
        if (ok && a1.element) {
            for (fb in node.currentEvent.changes) { if (PointerChecks.changedToUp(fb)) fb.consume() }
        }
        // Runs whenever the selection branch was entered, whether or not the drag succeeded.
        s.finish()
    }
}

suspend fun PointerTimeoutScope.runWithCancel(
    s: CancelHandler,
    ab: FetchResult,
) {
    // On cancellation, onCancel runs and the exception is rethrown so cancellation keeps
    // propagating; the early returns call neither complete nor onCancel.
    try {
        val fb = ab.changes.first()
        val fb1 = XzmlProcessor.awaitDragStart(this, fb.id) ?: return
        val c = fb1.position
        val f = XzmlProcessor.touchSlop(gestureConfig(), fb.type)
        // Gives up if the drag start is at or beyond touch slop from the down position.
        if (!(DurationValue.distance(DurationValue.minus(fb.position, c)) < f)) return
        s.begin(c)
        val a1 = fb1.id
        val we = CallbackAdapter(s, 1)
        val ok = XzmlProcessor.drag(this, a1, we)
        if (ok) {
            for (fb2 in node.currentEvent.changes) { if (PointerChecks.changedToUp(fb2)) fb2.consume() }
            s.complete()
        } else {
            s.onCancel()
        }
    } catch (e: CancellationException) { s.onCancel(); throw e }
}

/**
 * True when every change has type 2, and also for an empty change list.
 */
fun allFinished(ab: FetchResult) = ab.changes.all { it.type == 2 }
