package unnamed

/**
 * Runs once the covers list has taken a new list: [kind] 1 lets the add-to-story sheet go on
 * only when the selected media has a chosen cover.
 */
class CoversCommitCallback(
    private val kind: Int,
    private val binding: FragmentAddToStoryBinding,
    private val state: AddToStoryDialogViewState,
) : Runnable {

    override fun run() {
        if (kind == 1) {
            binding.scheduleButton.isEnabled = state.selectedMedia?.coverUrl != null
        }
    }
}
