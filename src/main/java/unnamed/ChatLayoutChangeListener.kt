package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The go-live chat's list ([kind] 0): when it grows shorter (the keyboard opens) the newest message
 * stays in view.
 */
class ChatLayoutChangeListener(
    @JvmField val list: RecyclerView,
    @JvmField val fragment: GoLiveChatFragment,
    @JvmField val kind: Int
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val count = fragment.messagesAdapter.itemCount
        if (bottom < oldBottom && count > 0) {
            list.post { list.scrollToPosition(count - 1) }
        }
    }
}
