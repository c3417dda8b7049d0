package unnamed

/**
 * Flips a text overlay between a plain and a filled background.
 */
data class TextBackgroundColorAction(val viewId: Int) : StoryAction()
