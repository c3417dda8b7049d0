package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * A view binding of a layout with a label, a list and a count (kind tells which; 11 is
 * layout_timeline_poll_view: days left, the options list and the votes).
 */
class LabeledRowBinding(
    val rootView: View,
    val daysLeft: View,
    val options: View,
    val votes: View,
    val kind: Int
) : ViewBinding {
    override fun getRoot(): View = rootView
}
