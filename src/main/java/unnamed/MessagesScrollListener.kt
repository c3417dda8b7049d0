package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * The messages list's scrolling: scrolling up shows the scroll-to-top button, scrolling down
 * hides it (ConversationFragmentCallback's last case).
 */
class MessagesScrollListener(val fragment: MessagesListFragment, val layoutManager: RecyclerView.LayoutManager?) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy != 0) {
            ConversationFragmentCallback(fragment, 11).invoke(dy < 0)
        }
    }
}
