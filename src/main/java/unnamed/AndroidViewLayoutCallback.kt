/*
 * Runs one of three layout steps for a hosted Android view, picked by kind. Kind 0 attaches the
 * holder to its owner: it registers the holder in both maps, adds it as a child, sets up
 * accessibility and makes sure the wrapped view sits inside the holder. Kind 1 only refreshes the
 * holder's layout. Any other kind also handles a placement: it refreshes the layout, flags a
 * pending layout update and re-sends window insets.
 */
package unnamed

import android.view.View

class AndroidViewLayoutCallback(
    val androidView: HostView,
    val layoutNode: LayoutNode,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (kind) {
            // The owner setup runs only when the argument is a ComposeAndroidView, but the parent
            // check below runs in every case.
            0 -> {
                (argument as? ComposeAndroidView)?.let { hostOwner ->
                    hostOwner.androidViewsHandler.holderToLayoutNode[androidView] = layoutNode
                    hostOwner.androidViewsHandler.addView(androidView)
                    hostOwner.androidViewsHandler.layoutNodeToHolder[layoutNode] = androidView
                    androidView.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    AccessibilityDelegates.install(androidView, OwnerAccessibilityDelegate(hostOwner, layoutNode, hostOwner))
                }
                // Compares by reference, so the view is never added to its own holder a second
                // time.
                if (androidView.view.parent !== androidView) {
                    androidView.addView(androidView.view)
                }
            }
            1 -> {
                updateHolderLayout(androidView, layoutNode)
            }
            else -> {
                // A cast with as, so any argument that is not PlacementCoordinates throws
                // ClassCastException.
                val coordinates = argument as PlacementCoordinates
                updateHolderLayout(androidView, layoutNode)
                (androidView.owner as ComposeAndroidView).pendingLayoutUpdate = true
                val location = androidView.locationOnScreen
                // The old coordinates are read before getLocationOnScreen overwrites the same
                // array. For example, (10, 20) becoming (10, 24) counts as a move.
                val previousX = location[0]
                val previousY = location[1]
                androidView.view.getLocationOnScreen(location)
                val previousSize = androidView.lastSize
                val newSize = coordinates.measuredSize()
                androidView.lastSize = newSize
                val insets = androidView.lastInsets
                // Insets are re-dispatched only when the view moved or was resized
                if (insets != null &&
                    (previousX != location[0] || previousY != location[1] || !IntSizes.areEqual(previousSize, newSize))
                ) {
                    val windowInsets = androidView.adjustInsets(insets).toWindowInsets()
                    if (windowInsets != null) {
                        androidView.view.dispatchApplyWindowInsets(windowInsets)
                    }
                }
            }
        }
    }
}
