/*
 * Places the owner's inner coordinator at a packed offset, inside a placement scope taken from the
 * outer coordinator when available, otherwise from the scope provider.
 */
package unnamed

class PlaceContentLambda(
    val owner: LayoutNodeMeasure,
    val scopeProvider: LayoutNodeRef,
    val offset: Long,
) : () -> Unit {
    override fun invoke() {
        // Prefer the coordinator's placement scope, falling back to the owner's one.
        val scope = owner.getLookaheadState().run {
            // Non-root content outside lookahead uses the scope of the coordinator returned by the
            // outer coordinator.
            if (!isRootContent(node) && !isLookahead) {
                layoutNode().outerCoordinator?.getCoordinator()?.onInvalidate
            } else {
                layoutNode().outerCoordinator?.onInvalidate
            }
        } ?: (scopeProvider as PlacementOwner).getPlacementScope()

        with(scope) {
            owner.getLookaheadState().layoutNode().innerCoordinator.place(offset)
        }
    }
}
