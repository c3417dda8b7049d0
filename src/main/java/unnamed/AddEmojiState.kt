package unnamed

/**
 * The story editor's emoji step: an emoji picked in the emoji sheet (origin 1, no view yet) or an
 * emoji sticker already on the story selected again (origin 2, with its view id).
 */
data class AddEmojiState(val origin: Int, val emoji: String?, val viewId: Int?) : StoryState
