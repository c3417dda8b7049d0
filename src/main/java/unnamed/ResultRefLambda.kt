/*
 * Moves focus on the given key by index, returning the result and also storing it in resultRef.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ResultRefLambda(val index: Int, val resultRef: Ref.ObjectRef<Boolean?>) :
    Function1<FocusKey, Boolean?> {
    override fun invoke(p1: FocusKey): Boolean? {
        return p1.moveFocus(index).also {
            resultRef.element = it
        }
    }
}
