/*
 * Draws each entry in the animator's i that has a layer, moved from the layer's top-left to the
 * entry's target offset, and then draws the node's own content on top. onAttach stores this node
 * in the animator's j, and onDetach calls e() and then sets b to null and c to -1. Equality and
 * hashing depend only on the animator.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.b

class DisplayingDisappearingItemsNode : AnchorImpl(), CompositionLocalMap
{
    lateinit var animator: b

    override fun onAttach()
    {
        animator.j = this
    }

    override fun onDetach()
    {
        animator.e()
        animator.b = null
        animator.c = -1
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is DisplayingDisappearingItemsNode) return false

        if (animator != other.animator) return false

        return true
    }

    override fun hashCode(): Int
    {
        return animator.hashCode()
    }

    /**
     * Draws the layer of every disappearing item shifted to its target offset,
     * then draws the node's own content.
     */
    override fun draw(scope: ChartScope)
    {
        with(scope.canvasScope) {
            animator.i.forEach {
                val layer = it.layer
                if (layer != null) {

                    val targetOffset = it.targetOffset
                    val initialOffset = layer.topLeft

                    // Offsets are packed longs, with x in the upper 32 bits and y in the lower 32.
                    // For example, target (100, 40) against top-left (60, 50) gives dX 40 and dY
                    // -10.
                    val dX = (targetOffset shr 32).toInt().toFloat() - (initialOffset shr 32).toInt()
                    val dY = (targetOffset and 0xffffffffL).toInt().toFloat() - (initialOffset and 0xffffffffL).toInt()

                    drawContext.transform.translate(dX, dY)

                    // Undoing the shift in finally keeps later layers and drawContent unshifted,
                    // even if drawLayer throws.
                    try {
                        scope.drawLayer(layer)
                    } finally {
                        drawContext.transform.translate(-dX, -dY)
                    }
                }
            }
        }
        scope.drawContent()
    }

    override fun toString(): String
    {
        return "DisplayingDisappearingItemsNode(animator=$animator)"
    }
}
