package unnamed

import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.data.database.entity.Message

/**
 * The delete dialog's buttons of the conversation screen: 1 deletes [message] for everyone, 0 and 2
 * for the creator only.
 */
class DeleteMessageAction(
    private val fragment: PrivateConversationDetailsFragment,
    private val message: Message,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel.deleteMessage(kind == 1, message)
    }
}

/** The discard dialog's button: the message being written is dropped and the conversation closes. */
class DiscardMessageAction(
    private val fragment: PrivateConversationDetailsFragment,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel.activityProvider.goBack()
    }
}

/**
 * The messages list's layout changes: when it gets shorter (the keyboard opens) while the newest
 * messages are in view, it scrolls back to the newest.
 */
class ListLayoutChangeListener(
    private val fragment: PrivateConversationDetailsFragment,
    private val kind: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (bottom < oldBottom && fragment.isNearTop()) fragment.scrollToBottomDelayed()
    }
}

/**
 * The messages list's scrolling: the scroll-to-bottom button shows once the newest messages are out
 * of view (the list is laid out newest first, from the bottom), and hides with its new-message note
 * when they are back.
 */
class ScrollPositionListener(
    private val fragment: PrivateConversationDetailsFragment,
    private val layoutManager: RecyclerView.LayoutManager?
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val first = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val nearNewest = first in 0..2
        fragment.binding.scrollToBottomButton.visibility = if (nearNewest) View.GONE else View.VISIBLE
        if (nearNewest) fragment.binding.scrollToBottomNotification.visibility = View.GONE
    }
}

/**
 * Runs after a page of messages is shown: the first page (kind 0) starts at the newest message,
 * a later one (kind 1) follows the newest only while it is in view.
 */
class SubmitCallback(private val kind: Int, private val fragment: PrivateConversationDetailsFragment) : Runnable {
    override fun run() {
        if (kind == 0) {
            fragment.binding.messagesRecyclerView.scrollToPosition(0)
        } else if (fragment.isNearTop()) {
            fragment.scrollToBottomDelayed()
        }
    }
}

/**
 * The messages list's paging: once its oldest message is in view (the list is laid out newest first,
 * from the bottom, so the oldest are at its top), the page of messages before it is loaded, as long
 * as the last page named one (the view model's pendingSlug, the page token). The token is taken
 * before the request, so a page is asked for once; the loaded page brings the next token.
 */
class ConversationScrollListener(private val fragment: PrivateConversationDetailsFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val viewModel = fragment.viewModel
        val token = viewModel.pendingSlug
        if (token == null || recyclerView.canScrollVertically(-1) || recyclerView.adapter?.itemCount == 0) return
        viewModel.pendingSlug = null
        viewModel.disposables.add(
            viewModel.loadConversation(fragment.userSlug, token).observeOnMainThread()
                .subscribe(ConversationDetailsConsumer(viewModel, 0)) { AppLogger.instance.error(it) }
        )
    }
}
