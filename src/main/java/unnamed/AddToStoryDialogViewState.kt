package unnamed

/**
 * All fields are mutable; a new state has no title, shows the media selection and no media.
 */
data class AddToStoryDialogViewState(var title: String = "", var state: AddToStoryDialogState = AddToStoryDialogState.SELECTION, var selectedMedia: SelectedMediaModel? = null)
