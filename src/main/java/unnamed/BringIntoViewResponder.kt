package unnamed

import android.view.ViewGroup

/**
 * Asks [viewGroup] to show a child's bounds, moved to root coordinates, on screen.
 */
class BringIntoViewResponder : ModifierNode(), BringIntoViewHandler {

    /**
     * Must be set before bringChildIntoView runs, or lateinit access throws.
     */
    lateinit var viewGroup: ViewGroup

    override suspend fun bringChildIntoView(
        localRect: LayoutAnchor,
        viewportRect: DispatchLambda2
    ){

        val offset = localRect.toRootOffset(0L)
        val childBounds = viewportRect.invoke() as BoundsRect?
        val rect = childBounds?.translate(offset)
        // Null bounds request nothing. false lets the scroll animate.
        if (rect != null) {
            viewGroup.requestRectangleOnScreen(
                toAndroidRect(rect),
                false)
        }
    }

}
