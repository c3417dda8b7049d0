package unnamed

import com.valvodor.loyalfanscreator.blockuser.ui.BlockUserDialogViewModel

/**
 * Kind 7: the messages block was sent to the chat (as a "private-block" event); the dialog's
 * messages switch and the app's block bus follow it.
 */
class MultiActionLambda(
    private val previous: BlockUserDialogState,
    private val viewModel: BlockUserDialogViewModel,
    private val userId: String,
    private val kind: Int,
) : (BlockUserDialogState) -> Unit {

    override fun invoke(state: BlockUserDialogState) {
        val blocked = !previous.isMessagingBlocked
        state.isMessagingBlocked = blocked
        viewModel.eventBus.blockStateUpdates.onNext(BlockedUser(userId, blocked))
    }
}
