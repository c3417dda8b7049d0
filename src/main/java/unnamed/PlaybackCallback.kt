package unnamed

/**
 * A view that AudioPlayerManager tells about one media item's playback (by its id or url): it
 * finished, it was stopped or paused, and a moment after it started (to begin showing progress).
 */
interface PlaybackCallback {
    fun onPlaybackComplete(id: String)

    fun onPlaybackStopped(id: String)

    fun onPlaybackProgress(id: String)
}
