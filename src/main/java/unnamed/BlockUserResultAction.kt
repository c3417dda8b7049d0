package unnamed

import com.valvodor.loyalfanscreator.blockuser.ui.BlockUserDialogViewModel

/**
 * The general block's answer: kind 0 the fan was unblocked, 1 blocked, on every channel. A refused
 * request (false) leaves the dialog as it was.
 */
class BlockUserResultAction(
    private val viewModel: BlockUserDialogViewModel,
    private val state: BlockUserDialogState,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        if (result != true) return
        val blocked = kind == 1
        viewModel.observeViewState {
            isAlreadyBlocked = blocked
            isGeneralBlocked = blocked
            isMessagingBlocked = blocked
            isLiveBlocked = blocked
            isSocialBlocked = blocked
        }
    }
}
