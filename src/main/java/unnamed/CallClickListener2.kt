package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.data.database.entity.Message

/**
 * The actions button of a fan's message that holds media alone (MessageListAdapter, kind 15): its
 * bubble has no text to tap, so the button opens the message's options (reply, report, delete).
 */
class CallClickListener2(
    private val kind: Int,
    private val holder: MediaBundleViewHolder,
    private val message: Message
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.listener.showMessageOptions(message)
    }
}
