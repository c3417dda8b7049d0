/*
 * Defers one placement: when invoked, it finds a node from the anchor using the mask the scheduler
 * returns at that moment, then hands that node and every stored argument to the owner's place.
 */
package unnamed

import androidx.compose.ui.Modifier

class AnchorPlacementAction(
    val owner: NodeOwner,
    val anchor: Modifier.Node?,
    val scheduler: Scheduler3,
    val position: Long,
    val flags: Flags,
    val index: Int,
    val isPrimary: Boolean,
    val distance: Float,
    val isPreferred: Boolean
) : () -> Unit {
    override fun invoke() {
        val rootDelegate = scheduler.mask()
        val parentNode = ComposeEmptyStates.findNodeWithMask(anchor, rootDelegate)

        owner.place(parentNode, scheduler, position, flags, index, isPrimary, distance, isPreferred)
    }
}
