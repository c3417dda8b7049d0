/*
 * Resets nodeCoordinator's lookahead delegate. It clears isPlacedDuringLookahead and sets the
 * start and end times from the fields. Then it passes the delegate to the params' update callback,
 * when one exists.
 */
package unnamed

class ResetStateLambda(
    val nodeCoordinator: TimedStateOwner,
    val start: Long,
    val end: Long,
    val layerBlock: LayerDrawer
) : () -> Unit {

    override fun invoke() {
        nodeCoordinator.getLookaheadDelegate().apply {
            isPlacedDuringLookahead = false
            startTime = this@ResetStateLambda.start
            endTime = this@ResetStateLambda.end
            layerBlock.params.updateCallback()?.invoke(nodeCoordinator.getLookaheadDelegate())
        }
    }
}
