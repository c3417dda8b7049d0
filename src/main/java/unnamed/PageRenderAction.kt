/*
 * A deferred render step that, when invoked, finds the node matching the holder's mask from the
 * anchor and renders it.
 */
package unnamed

import androidx.compose.ui.Modifier

class PageRenderAction(
    val renderer: NodeOwner,
    val anchor: Modifier.Node,
    val holder: Scheduler3,
    val timeMillis: Long,
    val listener: Flags,
    val index: Int,
    val animated: Boolean,
    val offset: Float
) : () -> Unit {

    override fun invoke() {
        val mask = holder.nodeMask()
        val findNodeWithMask = ComposeEmptyStates.findNodeWithMask(anchor, mask)
        // Every captured value is passed on unchanged, and the last argument is always false.
        renderer.renderNode(findNodeWithMask, holder, timeMillis, listener, index, animated, offset, false)
    }
}
