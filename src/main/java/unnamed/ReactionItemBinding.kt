package unnamed

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameView
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView

/**
 * View binding of a user row with a remove button; kind 0 is list_item_selected_follower_for_send
 * (a fan chosen for a mass message).
 */
class ReactionItemBinding(
    val rootView: ConstraintLayout,
    val removeButton: AppCompatImageView,
    val userImageView: LFUserProfilePictureView,
    val userNameTextView: LFUserNameView,
    val kind: Int
) : ViewBinding {
    override fun getRoot() = rootView
}
