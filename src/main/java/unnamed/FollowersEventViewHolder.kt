package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameView
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView
import com.valvodor.loyalfanscreator.userlib.model.User

/**
 * A fan of the followers list (TransactionsAdapter's screen 0, binding kind 11): the picture shows
 * a blocked or muted fan, the dot an online one, the badge a subscriber; a tap opens the fan
 * (ViewClickDispatcher 24).
 */
class FollowersEventViewHolder(binding: ListItemFollowerBinding) : BaseViewHolder(binding) {

    override fun bind(binding: RootViewProvider, item: Any?) {
        val row = binding as ListItemFollowerBinding
        val user = item as User?
        // A null user leaves the row's views as the previous bind left them. The click listener
        // is still replaced and receives the null user.
        if (user != null) {
            // Blocked means isBlock or isBlocked is true. A null flag counts as false.
            (row.separator as LFUserProfilePictureView).updateProfile(
                user.profilePhoto?.images?.small,
                user.name,
                user.isBlock == true || user.isBlocked == true,
                user.isMute == true,
            )
            (row.title as LFUserNameView).setUserName(user.name, user.slug)
            (row.icon as AppCompatImageView).visibility = if (user.isOnline) View.VISIBLE else View.GONE
            (row.message as AppCompatTextView).setVisible(user.subscriptionStatus?.isSubscribedTo == true)
        }
        itemView.setOnClickListener(ViewClickDispatcher(24, bindingAdapter, user))
    }
}
