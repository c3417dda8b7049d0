package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.data.database.entity.Message

/**
 * A message options popup's reactions button (ActionClickListener3 kind 26). kind 6 opens the
 * message's reactions reel at [anchor] and keeps its closer as the list's pending callback.
 */
class CompletionCallback(
    val host: MessageListAdapter,
    val anchor: View,
    val message: Message,
    val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        host.pendingCallback = host.actionListener.createReactionsPopup(anchor, message) as () -> Unit
    }
}
