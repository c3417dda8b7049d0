package unnamed

/**
 * The video attached to a sticker (by view id) before and after a change; null is none.
 */
data class VideoSelectionAction(
    val viewId: Int,
    val currentVideoId: String?,
    val newVideoId: String?,
) : StoryAction()
