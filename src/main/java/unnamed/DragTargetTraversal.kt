/*
 * Searches a node tree for the drag-and-drop target under the event position: each visited node is
 * checked for registration with the owner's drag-and-drop manager and hit-tested, and the first
 * match is stored in the shared result ref.
 */
package unnamed

import kotlin.jvm.internal.Ref

// Stops the traversal at the first registered drop target that contains the event position.
class DragTargetTraversal(
    private val result: Ref.ObjectRef<Any?>,
    private val node: DragTargetModifierNode,
    private val event: CanvasWrapper,
) : Function1<DrawScopeHost, TraversalResult> {
    override fun invoke(traversable: DrawScopeHost): TraversalResult {
        // Assumes every visited node is a DragTargetModifierNode; any other type throws
        // ClassCastException.
        val candidate = traversable as DragTargetModifierNode
        val dragNode = node
        if (((dragNode.getCompose() as ComposeOwnerView).dragAndDropManager as OwnerDragAndDropManager)
                .registeredTargets.contains(candidate)
        ) {
            if (HitTestUtil.containsPoint(candidate, packDragPosition(event))) {
                result.element = traversable
                return TraversalResult.CancelTraversal
            }
        }
        return TraversalResult.ContinueTraversal
    }
}
