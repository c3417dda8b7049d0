package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * A view binding of a layout with a label, a list and a count (kind tells which; 11 is
 * layout_timeline_poll_view: days left, the options list and the votes; 4 is fragment_camera_preview:
 * the game's result frame, the result panel in it and the camera preview).
 */
class LabeledRowBinding(
    val rootView: View,
    val daysLeft: View,
    val options: View,
    val votes: View,
    val kind: Int
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The camera preview's (kind 4) views. */
    val container: View get() = daysLeft
    val content: View get() = options
    val previewView: View get() = votes
}
