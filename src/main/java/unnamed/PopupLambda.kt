/*
 * A single function class whose caseId picks one of three actions on a PopupPositionHolder: apply
 * an anchor offset, store a content size and refresh, or run a completion action.
 */
package unnamed

import android.os.Looper
import kotlin.jvm.internal.Lambda

class PopupLambda(
    val owner: PopupPositionHolder,
    val caseId: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                val position = p1 as AnchorNode2
                owner.updatePosition(position.toOffset())
            }
            1 -> {
                val size = p1 as Size2
                owner.setPopupContentSize(size)
                owner.refresh()
            }
            else -> {
                val completionAction = p1 as () -> Unit
                // Runs inline on the handler's own looper, otherwise posts; with a null handler it
                // runs inline only on a looperless thread.
                if (owner.handler?.looper == Looper.myLooper()) {
                    completionAction()
                } else {
                    owner.handler?.post(ResultCallback3(completionAction, 8))
                }
            }
        }
    }
}
