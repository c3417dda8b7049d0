package unnamed

/**
 * The story editor while the text overlay with this view id is edited.
 */
data class TextEditingState(val viewId: Int) : StoryState
