/*
 * Serves as a no-argument callback with two behaviours chosen by kind. Kinds 0 and 1 launch a
 * ProcessingSuspendLambda on the scope for the current sheet controller, if there is one, and
 * differ only in its last argument, 2 or 3. They then run block if the second flag is true and set
 * that flag to false. Kind 2, set only by the first constructor, hands block, properties and
 * layout direction to the dialog's updateParameters. Fields are typed Any so each constructor can
 * store its own objects in them.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FlagToggleLambda : Lambda<Unit>, Function0<Unit> {
    val kind: Int
    val block: () -> Unit
    val flagRef: Any
    val scope: Any
    val flagRef2: Any

    constructor(dialog: SheetDialog, block: () -> Unit, properties: DialogProperties, layoutDirection: LayoutDirection) : super(0) {
        kind = 2
        flagRef = dialog
        this.block = block
        flagRef2 = properties
        scope = layoutDirection
    }

    constructor(block: () -> Unit, flagRef: BooleanState, scope: CoroutineScope, flagRef2: BooleanState, kind: Int) : super(0) {
        this.kind = kind
        this.block = block
        this.flagRef = flagRef
        this.scope = scope
        this.flagRef2 = flagRef2
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val g = flagRef2 as BooleanState
                val value = (flagRef as BooleanState).value as SheetController?
                if (value != null) {
                    (scope as CoroutineScope).launch(block = ProcessingSuspendLambda(value, null, 2))
                }
                if (g.value as Boolean) {
                    block()
                }
                // Because the flag is cleared after the check, block runs once for each time the
                // flag is set true.
                g.value = false
            }

            1 -> {
                val g = flagRef2 as BooleanState
                val value = (flagRef as BooleanState).value as SheetController?
                if (value != null) {
                    (scope as CoroutineScope).launch(block = ProcessingSuspendLambda(value, null, 3))
                }
                if (g.value as Boolean) {
                    block()
                }
                g.value = false
            }

            else -> {
                (flagRef as SheetDialog).updateParameters(block, flagRef2 as DialogProperties, scope as LayoutDirection)
            }
        }
    }
}
