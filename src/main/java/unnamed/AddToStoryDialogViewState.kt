package unnamed

/**
 * All fields are mutable, and selectedMedia defaults to null.
 */
data class AddToStoryDialogViewState(var title: String, var state: AddToStoryDialogState, var selectedMedia: SelectedMediaModel? = null)
