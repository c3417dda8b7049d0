/*
 * Carries a view to lay over a story, with its x and y position.
 */
package unnamed

import android.view.View

internal data class OverlayViewAction(
    val overlayView: View,
    val positionX: Float,
    val positionY: Float,
) : StoryAction()
