package unnamed

import androidx.recyclerview.widget.RecyclerView

/** The go-live chat's list: scrolling it by hand puts the keyboard away. */
class ChatScrollListener(@JvmField val fragment: GoLiveChatFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            recyclerView.hideKeyboard()
        }
    }
}
