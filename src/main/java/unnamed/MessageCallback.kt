package unnamed

import com.valvodor.loyalfanscreator.data.database.entity.Message

/** A fan's message row's follow-up action: kind 7 opens the message's options (reply, report ...). */
class MessageCallback(
    private val kind: Int,
    private val holder: MediaBundleViewHolder,
    private val message: Message
) : () -> Unit {
    override fun invoke() {
        holder.listener.showMessageOptions(message)
    }
}
