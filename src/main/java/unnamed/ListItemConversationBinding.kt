/*
 * Holds the fourteen views of a conversation row as read-only properties and implements
 * ViewBinding, so generic code can get the root through getRoot. It looks nothing up. Many
 * parameters share a type, so argument order alone decides which view ends up in which property.
 */
package unnamed

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameView
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView

/** View binding of res/layout/list_item_conversation.xml, as ConversationAdapter.onCreateViewHolder builds it. */
class ListItemConversationBinding(
    val rootView: ConstraintLayout,
    val hasMediaImageView: AppCompatImageView,
    val isNewMessageStatusImageView: AppCompatImageView,
    val lastMessageTextView: AppCompatTextView,
    val messageDateTextView: AppCompatTextView,
    val messageSeenImageView: AppCompatImageView,
    val messagesLayout: ConstraintLayout,
    val newMessageBackground: AppCompatImageView,
    val onlineStatusImageView: AppCompatImageView,
    val separator: View,
    val userBadgeImageView: AppCompatImageView,
    val userImageLayout: RelativeLayout,
    val userNameTextView: LFUserNameView,
    val userProfilePictureView: LFUserProfilePictureView
) : ViewBinding {
    /**
     * The root is returned typed as View. Callers that need ConstraintLayout methods read
     * rootView.
     */
    override fun getRoot(): View = rootView
}
