/*
 * A callback that stores owner's computeFocusResult() in the shared ref, so the caller can read it
 * after invoking.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.internal.Ref

class ResultAssignLambda(
    val result: Ref.ObjectRef<FocusResult?>,
    val owner: FocusKey,
) : () -> Unit {
    override fun invoke() {
        result.element = owner.computeFocusResult()
    }
}
