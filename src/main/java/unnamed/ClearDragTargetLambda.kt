/*
 * Traversal callback run when a drag and drop session starts: it skips the subtree of each
 * inactive node and clears each active node's target, reporting an error first if a target was
 * still set.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ClearDragTargetLambda(val sessionRef: Ref.a) : ( DragTargetNode   ) -> TraversalResult {
    override fun invoke(node: DragTargetNode): TraversalResult {
        if (!node.isActive) {
            return TraversalResult.SkipSubtreeAndContinueTraversal
        }
        if (node.target != null) {
            ErrorLogger.report("DragAndDropTarget self reference must be null at the start of a drag and drop session")
        }
        node.target = null
        sessionRef.e = sessionRef.e
        return TraversalResult.ContinueTraversal
    }
}
