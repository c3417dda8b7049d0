package unnamed

import android.net.Uri

/**
 * One medium picked for a story (MultiTaskCallable case 4): its uri, its kind ("image", "gif" or
 * "video") and, for a video, its length in seconds. EMPTY stands for a pick that can't be used.
 */
data class AddToStoryState(
    val uri: Uri? = null,
    val type: String = "",
    val videoDuration: Double? = null
) {
    companion object {
        @JvmField
        val EMPTY = AddToStoryState()
    }
}
