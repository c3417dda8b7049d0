package unnamed

/**
 * The message composer's media reorder (MessageReorderCallback's composer mode): the picked medium
 * dragged from [from] takes the place [to], and the message sends its media in that order.
 */
class MoveSelectedMedia(
    private val from: Int,
    private val to: Int,
) : Function1<MessageComposerViewState, Unit> {
    override fun invoke(state: MessageComposerViewState) {
        val media = ArrayList(state.selectedMedias)
        media.add(to, media.removeAt(from))
        state.selectedMedias = media
    }
}
