/*
 * Routes one value observed by ScheduledMessageDetailsFragment into its views, choosing by caseId:
 * a message list, a navigator refresh, the adapter highlight flag, a profile picture and name, or
 * a user-name subtitle.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView
import com.valvodor.loyalfanscreator.viewmodel.calendar.ScheduledMessageDetailsViewModel

class EventDetailsUiLambda(
    private val fragment: ScheduledMessageDetailsFragment,
    private val caseId: Int
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (caseId) {
            1 -> {
                (fragment.viewModel as ScheduledMessageDetailsViewModel).navigator.refresh()
            }
            3 -> {
                // Only the Pair type is checked here. The first element may be null and is passed
                // as the picture URL, and the second sets both the profile name and the name text.
                val profile = data as Pair<String?, String>
                with(fragment.binding) {
                    (profileView as LFUserProfilePictureView).updateProfile(
                        url = profile.first, name = profile.second,
                        animate = false, updateSize = false
                    )
                    (nameText as AppCompatTextView).text = profile.second
                }
            }
            0 -> {
                val list = data as List<MessageItem>
                fragment.eventDetailsAdapter.submitList(list)
                // The loading flag is cleared only after the list has been handed to the adapter.
                fragment.isLoadingDetails = false
            }

            2 -> {
                (fragment.eventDetailsAdapter as MessagesAdapter).isHighlighted = data as Boolean
            }
            else -> {
                (fragment.binding.subtitleText as AppCompatTextView).text =
                    fragment.getString(R.string.user_name_slug, data as String?)
            }
        }
    }
}
