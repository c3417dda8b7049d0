package unnamed

import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UserBlockDialogViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx3.await
import kotlin.coroutines.Continuation
import com.valvodor.loyalfanscreator.socketcomlib.events.BlockEvent as SocketBlockEvent

/**
 * Kind 14 (UserBlockDialogViewModel's messages switch, event a LiveBlockEvent): the messages block
 * has no REST call; like the block-user dialog's, it goes out to the chat as a "private-block"
 * event (block or unblock) through the dialog's FlowWrapper. The outcome is only logged.
 */
class ViewModelCoroutine2(
    private val event: Any?,
    private val userId: String,
    private val viewModel: Any?,
    @Suppress("unused") private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            else -> {
                try {
                    val blocked = (event as LiveBlockEvent).blocked
                    val type = if (blocked) SocketBlockEvent.TYPE_BLOCK else SocketBlockEvent.TYPE_UN_BLOCK
                    val request = ChatTopicRequest(SocketBlockEvent::class.java, SocketBlockEvent("", userId, type), "private-block")
                    (viewModel as UserBlockDialogViewModel).flowWrapper.wrapAsFlow(request).await()
                    AppLogger.info("User $userId messages blocked/unblocked: $blocked")
                } catch (err: Exception) {
                    AppLogger.error(err, "Failed to messages block/unblock user $userId")
                }
            }
        }
    }
}
