/*
 * A no-argument action over a bottom sheet, its coroutine scope and a follow-up action. Which
 * constructor is called fixes the kind, because both take the same three types in a different
 * order. Kind 0 launches a hide job and passes the follow-up to a completion handler. Kind 1
 * branches on the sheet's current value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind 0 hides the sheet and then runs the action; kind 1 reacts to the sheet's current value
class SheetStateAction : Function0<Unit> {
    val kind: Int
    val sheetState: BottomSheetState
    val action: Function0<Unit>
    val scope: CoroutineScope

    /**
     * The argument order (state, action, scope) selects kind 1, so swapping the last two arguments
     * switches the behavior.
     */
    constructor(sheetState: BottomSheetState, action: Function0<Unit>, scope: CoroutineScope) {
        kind = 1
        this.sheetState = sheetState
        this.action = action
        this.scope = scope
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                // only animate away when the sheet accepts the hidden value
                if ((sheetState.draggableState.confirmValueChange as (SheetValue) -> Boolean).invoke(SheetValue.Hidden)) {
                    val hideJob = SheetStateJob(sheetState, null, 3)
                    // invokeOnCompletion fires when the hide job ends, whether it finishes or is
                    // cancelled.
                    scope.launch(block = hideJob).invokeOnCompletion(SheetCompletionHandler(sheetState, action, 0))
                }
            }
            else -> {
                val value = (sheetState.draggableState.currentValueState as SnapshotState<*>).value as SheetValue
                // Ordinals follow SheetValue's declaration order, so reordering that enum changes
                // which branch runs; only ordinal 1 runs the action directly.
                when (value.ordinal) {
                    1 -> action.invoke()
                    2 -> scope.launch(block = SheetStateJob(sheetState, null, 4))
                    else -> scope.launch(block = SheetStateJob(sheetState, null, 5))
                }
            }
        }
    }

    /**
     * The argument order (state, scope, action) selects kind 0.
     */
    constructor(sheetState: BottomSheetState, scope: CoroutineScope, action: Function0<Unit>) {
        kind = 0
        this.sheetState = sheetState
        this.scope = scope
        this.action = action
    }
}
