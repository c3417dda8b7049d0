/*
 * A StoryAction holding one Android View; equality uses that View's own equals.
 */
package unnamed

import android.view.View

data class RemoveOverlayViewAction(
    val overlayView: View,
) : StoryAction()
