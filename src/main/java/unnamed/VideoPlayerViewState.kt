/*
 * Mutable playback state: video URL, play-when-ready flag, window index and position.
 */
package unnamed

data class VideoPlayerViewState(
        var videoUrl: String,
        var playWhenReady: Boolean,
        var currentWindow: Int,
        var playbackPosition: Long
)
