/*
 * A video-store action asking to confirm deletion of one video. Two events are equal, and hash
 * alike, exactly when their videoId strings match.
 */
package unnamed

class ConfirmDeleteVideoEvent(
    val videoId: String,
) : VideoStoreAction {
    override fun equals(other: Any?): Boolean {
        var isEqual: Boolean
        if (this !== other) {
            if (other !is ConfirmDeleteVideoEvent) {
                return false
            }
            isEqual = videoId == other.videoId
        } else {
            isEqual = true
        }
        return isEqual
    }

    override fun hashCode(): Int = videoId.hashCode()

    override fun toString(): String = "ConfirmDeleteVideo(videoId=$videoId)"
}
