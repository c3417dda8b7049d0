package unnamed

import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel

/**
 * The lock badge's tap on a picked medium of a priced message (MessageMediaClickListener): the medium
 * with [id] turns free, or locked again; the others keep theirs. The message's price stays.
 */
class MediaItemActionHandler(
    private val viewModel: MessageComposerViewModel,
    private val id: Int,
) : (MessageComposerViewState) -> Unit {
    override fun invoke(state: MessageComposerViewState) {
        state.selectedMedias = ArrayList(state.selectedMedias.map { if (it.id == id) it.copy(isLocked = !it.isLocked) else it })
    }
}
