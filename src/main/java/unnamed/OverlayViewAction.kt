package unnamed

import android.view.View

/**
 * Data-class equality compares the View by reference along with both coordinates.
 */
internal data class AddOverlayViewAction(
    val overlayView: View,
    val positionX: Float,
    val positionY: Float,
) : Action()
