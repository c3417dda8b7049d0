package unnamed

import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.data.database.entity.Message

/** The partner-is-typing row of the message list. */
class TypingViewHolder(val binding: ActivityMainBinding) : RecyclerView.ViewHolder(binding.rootView)

/** A missed or a video call row of the message list. */
class CallViewHolder(
    val binding: CallMessageBinding,
    val listener: MessageActionHandler,
    val adapter: MessageListAdapter
) : RecyclerView.ViewHolder(binding.rootLayout)

/** A message the partner sent (text, media, reply preview, link preview). */
class MediaBundleViewHolder(
    val binding: MediaBundleMessageBinding,
    val listener: MessageActionHandler,
    val adapter: MessageListAdapter
) : RecyclerView.ViewHolder(binding.root)

/** A message row's follow-up action: kind 3 opens the message's options (reply, edit, delete ...). */
class MessageViewHolderAction(
    private val kind: Int,
    private val holder: MessageViewHolder,
    private val message: Message
) : () -> Unit {
    override fun invoke() {
        holder.listener.showMessageOptions(message)
    }
}

/** Closes a message's options popup (the message list keeps it as its pending callback). */
class PopupWrapper(private val popup: PopupWindow, private val kind: Int) : () -> Unit {
    override fun invoke() {
        popup.dismiss()
    }
}

/** A tip the partner sent (MessageWithAvatarBinding kind 9). */
class TipsViewHolder(
    val binding: MessageWithAvatarBinding,
    val handler: MessageActionHandler,
    val adapter: MessageListAdapter
) : RecyclerView.ViewHolder(binding.root)

/** A personal subscription discount the creator sent. */
class DiscountViewHolder(
    val binding: SubscriptionDiscountBinding,
    val handler: MessageActionHandler,
    val adapter: MessageListAdapter
) : RecyclerView.ViewHolder(binding.root)

/** A subscription bundle offer the creator sent. */
class BundlesViewHolder(
    val binding: SubscriptionBundlesBinding,
    val handler: MessageActionHandler,
    val adapter: MessageListAdapter
) : RecyclerView.ViewHolder(binding.root)

/** A tip sent on one of the creator's stories. */
class StoryTipsViewHolder(
    val binding: StoryTipsMessageBinding,
    val handler: MessageActionHandler,
    val adapter: MessageListAdapter
) : RecyclerView.ViewHolder(binding.root)

/** The partner's reply to one of the creator's stories (MessageWithAvatarBinding kind 11). */
class StoryViewHolder(
    val binding: MessageWithAvatarBinding,
    val handler: MessageActionHandler,
    val adapter: MessageListAdapter
) : RecyclerView.ViewHolder(binding.root)
