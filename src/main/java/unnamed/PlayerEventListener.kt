package unnamed

import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Kind 0 needs a MediaBundle payload and a MediaBundleFragment host. Other kinds need a StoryItem
 * and a StoryItemFragment. Any other pairing throws ClassCastException.
 */
class PlayerEventListener(
    @JvmField val payload: Parcelable,
    @JvmField val host: Fragment,
    @JvmField val kind: Int,
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (kind) {
            0 -> AppLogger.instance.log("onPlaybackStateChanged :: $playbackState")
            /* Left out: the story page's kind is created by nothing (StoryItemFragment listens to its player itself).
            else -> AppLogger.instance.log("onPlaybackStateChanged :: $playbackState: ${(payload as StoryItem).storyId}")
            */
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        when (kind) {
            0 -> {
                val src = payload as MediaBundle
                val logger = AppLogger.instance
                val url = src.url
                logger.log("video is playing: $isPlaying :: $url")
                val frag = host as MediaBundleFragment
                // Playing notifies the listener. Stopping shows the placeholder and hides the
                // player instead.
                if (isPlaying) {
                    frag.mediaStateChangedListener.onPlaybackStarted(url)
                    return
                } else {
                    (frag.binding.mediaCoverImageView as AppCompatImageView).visibility = View.VISIBLE
                    (frag.binding.videoPlayerView as PlayerView).visibility = View.GONE
                }
            }
            /* Left out with the story page's kind above.
            else -> {
                val item = payload as StoryItem
                AppLogger.instance.log("video is playing: $isPlaying :: ${item.storyId}")
                // Only the start of playback pauses stories. A null callback is skipped.
                if (isPlaying) {
                    (host as StoryItemFragment).callback?.pauseStories()
                }
            }
            */
        }
    }
}
