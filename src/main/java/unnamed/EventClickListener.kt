package unnamed

import android.view.View

/**
 * A row's tap, picked by [case]: 9 a scheduled text message, 15 a scheduled text post (TransactionsAdapter's
 * screen 9); each hands its event to the row's callback, ScheduledEventsHandler mode 1, which opens its details.
 */
class EventClickListener(
    private val case: Int,
    private val holder: Any,
    private val item: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            9 -> (holder as MessageTextViewHolder).callback.invoke(item)
            15 -> (holder as PostTextViewHolder).callback.invoke(item)
        }
    }
}
