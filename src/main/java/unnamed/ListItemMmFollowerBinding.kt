/*
 * Inflates a mass message fan row and wraps its checkbox, picture and name views. If an id is
 * missing, inflate passes the resource name to ErrorReporter2.report, and whatever that call
 * returns takes the view's place.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameView
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView

/** View binding of res/layout/list_item_mm_follower.xml (MultiItemViewHolder's fan row of a mass message). */
class ListItemMmFollowerBinding(
    private val rootView: ConstraintLayout,
    val selectedCheckBox: CheckBox,
    val userImageView: LFUserProfilePictureView,
    val userNameTextView: LFUserNameView
) : RootViewProvider {
    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ListItemMmFollowerBinding {
            // When attachToParent is true but parent is null, the safe call skips addView
            // silently, and the root is returned unattached.
            val root = inflater.inflate(R.layout.list_item_mm_follower, parent, false)
            if (attachToParent) parent?.addView(root)
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            // findViewById also matches the root itself, not only its children.
            return ListItemMmFollowerBinding(
                root as ConstraintLayout,
                root.findViewById(R.id.selectedCheckBox) ?: ErrorReporter2.report("Missing required view with ID: " + root.resources.getResourceName(R.id.selectedCheckBox)),
                root.findViewById(R.id.userImageView) ?: ErrorReporter2.report("Missing required view with ID: " + root.resources.getResourceName(R.id.userImageView)),
                root.findViewById(R.id.userNameTextView) ?: ErrorReporter2.report("Missing required view with ID: " + root.resources.getResourceName(R.id.userNameTextView))
            )
        }
    }
}
