package unnamed

/**
 * A step on the add-to-story state for a tapped cover cell: [kind] 0 makes [cell]'s cover the
 * chosen one of the selected media.
 */
class CoverCellAction(
    private val cell: GeneratedCoverModel,
    private val kind: Int,
) : (AddToStoryDialogViewState) -> Unit {

    override fun invoke(state: AddToStoryDialogViewState) {
        if (kind == 0) {
            state.selectedMedia = state.selectedMedia?.copy(coverUrl = cell.coverUrl)
        }
    }
}
