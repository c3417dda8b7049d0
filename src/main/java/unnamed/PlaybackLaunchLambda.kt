package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Waits for a press and for the slop to be passed, then follows the drag and calls
 * [onFinished] or [onCancelled] depending on how the drag ended.
 */
suspend fun playbackLaunch(
    pointerScope: CoroutineOwner,
    onDrag: SelectionCallback,
    onFinished: DispatchingFunction0,
    onCancelled: SuspendProvider
) {
    val down = TapGestures.awaitDown(pointerScope, null, 2) as fb7
    val slopRef = xu7()
    val downId = down.a
    val downType = down.i
    val slopCallback = SelectionCallback(slopRef, 11)
    // A null result means the gesture ended before the slop was passed; then the function returns
    // and neither onFinished nor onCancelled runs.
    val dragStart = DragGestures.awaitSlop(pointerScope, downId, downType, slopCallback) as fb7?
    if (dragStart == null) return
    // The start change is reported before the drag is followed, together with the value the slop
    // callback left in slopRef.
    onDrag.invoke(dragStart, slopRef.e)
    val dragId = dragStart.a
    val dragCallback = ViewClickHandler(onDrag, 27)
    val playing = DragGestures.drag(pointerScope, dragId, dragCallback) as Boolean
    if (playing) {
        onFinished.invoke()
    } else {
        onCancelled.invoke()
    }
}

/**
 * Handles one press: resets the press state, reports the press, and on release
 * reports the tap position.
 */
suspend fun playbackScope(
    scope: CoroutineScope,
    pointerScope: CoroutineOwner,
    onPress: Function3<Any?, Any?, Any?, Any?>,
    onTap: Function1<DurationValue, Unit>,
    pressState: LockedDensity
) {
    // UNDISPATCHED runs the reset right away, up to its first suspension, so the press state is
    // cleared before the down is awaited.
    val job = scope.launch(start = CoroutineStart.UNDISPATCHED, block = SuspendActionLambda(pressState, null, 0))
    val down = TapGestures.awaitDown(pointerScope, null, 3) as fb7
    down.a()
    // The press action is launched only for a caller-supplied handler, never for the noPress
    // default.
    if (onPress !== TapGestures.noPress) {
        TapGestures.launchAfter(scope, job, PressAction(onPress, pressState, down, null, 0))
    }
    // A null up means the gesture ended without a release: the state is still reset, but onTap
    // never runs.
    val up = TapGestures.awaitUp(pointerScope, CoroutineDispatcherType.Main) as fb7?
    if (up == null) {
        TapGestures.launchAfter(scope, job, ResetSuspendLambda(pressState, null, 0))
    } else {
        up.a()
        TapGestures.launchAfter(scope, job, ResetSuspendLambda(pressState, null, 1))
        val position = up.c
        onTap.invoke(DurationValue(position))
    }
}
