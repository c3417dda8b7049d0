/*
 * Wraps a video id as a filter value.
 */
package unnamed

data class PinVideoId(val videoId: String) : FilterInterface {
    /**
     * Prints as PinVideo, not the class name.
     */
    override fun toString(): String = "PinVideo(videoId=$videoId)"
}
