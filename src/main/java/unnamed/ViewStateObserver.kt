/*
 * Applies observed view states to GoLiveChatFragment, with type choosing how the value is read: 0
 * treats it as a list of chat messages and any other type as the top member. A null state does
 * nothing in either branch. Messages are copied into a new ArrayList before being submitted to the
 * adapter.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.textfield.TextInputEditText

class ViewStateObserver<T>(
    val owner: GoLiveChatFragment,
    val type: Int) : Function1<T, Unit> {

    override fun invoke(viewState: T) {
        // For the top member, DisplayableMember.EMPTY hides cancelView. Any other member focuses
        // the date field, shows cancelView, and fills in the picture and name.
        when (type) {
            0 -> {
                // Chat messages
                (viewState as List<MediaItemResult>?)?.let { messageList ->
                    owner.messagesAdapter.submitListWithCallback(ArrayList<MediaItemResult>().apply {
                        addAll(messageList.N())
                    }) {
                        // Scrolling runs in the submit callback, so it happens after the adapter
                        // has taken the new list.
                        owner.scrollToLatestItem()
                    }
                }
            }
            else -> {
                // Top Member
                (viewState as DisplayableMember?)?.let { topMember ->
                    if (topMember == DisplayableMember.EMPTY) {
                        (owner.binding.cancelView as LinearLayout).visibility = View.GONE
                    } else {
                        (owner.binding.dateLabelView as TextInputEditText).requestFocus()
                        (owner.binding.dateLabelView as TextInputEditText).hideHelper()
                        (owner.binding.cancelView as LinearLayout).visibility = View.VISIBLE
                        (owner.binding.doneView as AppCompatImageView).loadImage(topMember.pictureUrl, 0)
                        (owner.binding.timeView as AppCompatTextView).text = topMember.name
                    }
                }
            }
        }
    }
}
