/*
 * Tests one anchor: if its node is active, it stores the anchor in ref and returns false;
 * otherwise it returns true and leaves ref untouched.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class FirstUnfinishedFinder(val ref: Ref.ObjectRef<DrawScopeHost?>) : Lambda<Boolean>(1), Function1<Any, Boolean> {
    override fun invoke(anchor: Any): Boolean {
        val activeHost = anchor as DrawScopeHost
        val isActive = (anchor as AnchorImpl).node.isActive
        if (isActive) {
            ref.element = activeHost
        }
        return !isActive
    }
}
