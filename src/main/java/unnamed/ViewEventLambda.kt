/*
 * A one-argument callback whose kind picks the behaviour. Kind 0 passes an AccessibilityEvent to
 * the owner view's parent and returns the parent's result. Any other kind observes an ObservedNode
 * again through the view's snapshot observer, and does so only while the node's group still
 * contains it.
 */
package unnamed

import android.view.accessibility.AccessibilityEvent
import kotlin.jvm.internal.Lambda

class ViewEventLambda(
    val owner: OwnerHost,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val event = value as AccessibilityEvent
                val view = owner.view
                return view.parent.requestSendAccessibilityEvent(view, event)
            }

            else -> {
                val node = value as ObservedNode
                if (node.group.contains(node)) {
                    val observer = owner.view.snapshotObserver
                    val op = owner.readCallback
                    val lambda = DispatchLambda2(2, node, owner)
                    observer.observe(node, op, lambda)
                }
                return Unit
            }
        }
    }
}
