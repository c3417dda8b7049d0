package unnamed

/**
 * After a medium failed ([kind] 1 a gif, 2 a video not processed, 3 an unsupported medium, 4 an
 * upload), the add-to-story sheet shows its media sources again, with no medium.
 */
class SheetDismissAction(val kind: Int) : (AddToStoryDialogViewState) -> Unit {

    override fun invoke(state: AddToStoryDialogViewState) {
        state.state = AddToStoryDialogState.SELECTION
        state.selectedMedia = null
    }
}
