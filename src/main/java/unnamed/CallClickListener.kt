package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.data.database.entity.Message

/**
 * A call row's tap (MessageListAdapter: kind 0 a video call, 1 a missed call): the message options
 * popup on the call's details, without the reactions button (call rows show no reactions); its
 * actions button opens the call's options, which offer reply only.
 */
class CallClickListener(
    private val holder: CallViewHolder,
    private val message: Message,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.adapter.scheduleScrollAfterKeyboard(
            holder.binding.detailsTextView,
            message,
            { holder.listener.showMessageOptions(message) },
            withTertiaryActions = true
        )
    }
}
