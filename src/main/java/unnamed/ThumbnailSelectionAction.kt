/*
 * Callback for the video thumbnail dialog that reports the chosen thumbnail to the create-post
 * view model. Action 0 reports false as the second flag and closes the dialog. Any other action
 * reports true and calls finishSelection.
 */
package unnamed

class ThumbnailSelectionAction(
        val dialogFragment: PickVideoThumbnailDialogFragment,
        val action: Int
) : () -> Unit {
    override fun invoke(): Unit {
        when (action) {
            0 -> {
                val callback = dialogFragment.callback
                // A missing arguments bundle or missing key counts as the first selection.
                val isFirstSelection =
                        dialogFragment.arguments?.getBoolean(
                                "thumbnail.first.selection.key",
                                true
                        ) ?: true
                (callback as CreatePostFragment).createPostViewModel().onThumbnailSelected(isFirstSelection, false)
                dialogFragment.closeDialog(false, false)
            }
            else -> {
                val callback = dialogFragment.callback
                // The dialog's callback must be a CreatePostFragment, or the cast below fails.
                val isFirstSelection =
                        dialogFragment.arguments?.getBoolean(
                                "thumbnail.first.selection.key",
                                true
                        ) ?: true
                (callback as CreatePostFragment).createPostViewModel().onThumbnailSelected(isFirstSelection, true)
                dialogFragment.finishSelection()
            }
        }
    }
}
