package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R

/**
 * Observer callbacks of [GoLiveChatFragment]; [kind] 0 shows the chat's items (the newest in view),
 * kind 1 the member the creator whispers to (none hides the whisper row).
 */
class ChatStateHandler(
    @JvmField val fragment: GoLiveChatFragment,
    @JvmField val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The view model posts the same list object each time: the adapter gets a copy, or it
                // would see no change.
                val items = ArrayList<Any>((value as List<*>?).orEmpty().filterNotNull())
                fragment.messagesAdapter.submitList(items) {
                    if (items.isNotEmpty()) (fragment.binding.secondaryView as RecyclerView).scrollToPosition(items.size - 1)
                }
            }
            else -> {
                val member = value as DisplayableMember?
                val whisper = member != null && member != DisplayableMember.EMPTY
                fragment.binding.cancelView.visibility = if (whisper) View.VISIBLE else View.GONE
                if (whisper) {
                    (fragment.binding.timeView as AppCompatTextView).text =
                        fragment.getString(R.string.go_live_chat_whisper_to, member!!.name)
                }
            }
        }
    }
}
