/*
 * Links nodes into a chain through one parent and one child reference, and forwards calls carrying
 * a CanvasWrapper along that chain. findNode, detachFromChild and attachToChild each go to one
 * neighbour, while detachFromParent goes to both. updateLinks picks this node's parent: it keeps
 * the old one while it contains the packed drag position, otherwise searches the tree if the node
 * is attached, and otherwise has none. It then tells the parents and the child according to
 * whether a parent was gained, lost, changed or kept.
 */
package unnamed

import androidx.compose.ui.Modifier

import kotlin.jvm.internal.Ref

internal class LinkedTreeNode : Modifier.Node(), DrawScopeHost, TreeChild, PlayerListener {
    /**
     * Replaced only at the end of updateLinks and cleared by detachFromParent or clearLinks.
     */
    private var parent: LinkedTreeNode? = null
    var child: TreeChild? = null
    private var stamp: Long = 0

    override fun clearLinks() {
        parent = null
        child = null
    }

    /**
     * Asks the parent when there is one, otherwise the child, and answers false when there is
     * neither.
     */
    fun findNode(oz: CanvasWrapper): Boolean {
        return parent?.findNode(oz) ?: ((child as LinkedTreeNode?)?.findNode(oz) ?: false)
    }

    /**
     * Goes down to the child when there is one, and up to the parent only at the bottom of the
     * chain.
     */
    fun detachFromChild(oz: CanvasWrapper) {
        val child = child
        if (child == null) {
            parent?.detachFromChild(oz)
        } else {
            (child as LinkedTreeNode).detachFromChild(oz)
        }
    }

    /**
     * Tells the child and the parent before dropping the parent link, so nodes on both sides hear
     * the call.
     */
    fun detachFromParent(oz: CanvasWrapper) {
        (child as LinkedTreeNode?)?.detachFromParent(oz)
        parent?.detachFromParent(oz)
        parent = null
    }

    fun updateLinks(oz: CanvasWrapper) {
        val oldParent = parent
        val newParent: LinkedTreeNode? = if (oldParent != null && oldParent.containsPosition(
                oz.packDragPosition()
            )
        ) {
            oldParent
        } else if (node.isAttached) {
            // Traverses the tree to find a new parent node for this event
            val newParent: LinkedTreeNode? = traverseTreeToFindNewParent(oz)
            newParent
        } else {
            null
        }

        if (newParent != null && oldParent == null) {
            newParent.detachFromChild(oz)
            newParent.updateLinks(oz)

            (child as LinkedTreeNode?)?.detachFromParent(oz)
        } else if (newParent == null && oldParent != null) {
            // There is no longer a parent, so the event goes to the child
            (child as LinkedTreeNode?)?.let {
                it.detachFromChild(oz)
                it.updateLinks(oz)
            }

            oldParent.detachFromParent(oz)
        } else if (newParent != oldParent) {
            // The parent has changed: notify the new one first, then the old one
            newParent?.detachFromChild(oz)
            newParent?.updateLinks(oz)

            oldParent?.detachFromParent(oz)
        } else {
            // Otherwise continue to update links in the tree
            if (newParent != null) {
                newParent.updateLinks(oz)
            } else {
                (child as LinkedTreeNode?)?.updateLinks(oz)
            }
        }

        // Stored last so that every branch above still compares against the old parent.
        parent = newParent
    }

    /**
     * traverseTree drives DragTargetTraversal, which may store a host in the ref; the result is
     * null when nothing was stored.
     */
    private fun traverseTreeToFindNewParent(oz: CanvasWrapper): LinkedTreeNode? {
        val foundNode = Ref.ObjectRef<DrawScopeHost>()
        this.traverseTree(DragTargetTraversal(foundNode, this, oz))
        return foundNode.element as LinkedTreeNode?
    }

    /**
     * The parent is asked only when there is no child, because the child's call yields Unit and so
     * never falls through the elvis.
     */
    fun attachToChild(oz: CanvasWrapper) {
        (child as LinkedTreeNode?)?.attachToChild(oz) ?: (parent?.attachToChild(oz))
    }

    override fun getDefaultValue(): Any {
        return ErrorMapper.defaultValue
    }

    override fun onPositionChanged(stamp: Long) {
        this.stamp = stamp
    }
}
