package unnamed

import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Kind 0 needs a VideoSource2 payload and a MediaBundleFragment host. Other kinds need a StoryItem
 * and a StoryItemFragment. Any other pairing throws ClassCastException.
 */
class PlayerEventListener(
    @JvmField val payload: Parcelable,
    @JvmField val host: androidx.fragment.app.a,
    @JvmField val kind: Int,
) : FlagTarget {

    override fun onPlaybackStateChanged(i: Int) {
        when (kind) {
            0 -> AppLogger.instance.log("onPlaybackStateChanged :: $i")
            else -> AppLogger.instance.log("onPlaybackStateChanged :: $i: ${(payload as StoryItem).storyId}")
        }
    }

    override fun onIsPlayingChanged(z: Boolean) {
        when (kind) {
            0 -> {
                val src = payload as VideoSource2
                val logger = AppLogger.instance
                val url = src.url
                logger.log("video is playing: $z :: $url")
                val frag = host as MediaBundleFragment
                // Playing notifies the listener. Stopping shows the placeholder and hides the
                // player instead.
                if (z) {
                    frag.mediaStateChangedListener.onVideoPlaying(url)
                    return
                } else {
                    (frag.binding.placeholder as AppCompatImageView).visibility = View.VISIBLE
                    (frag.binding.playerView as PlayerView).visibility = View.GONE
                }
            }
            else -> {
                val item = payload as StoryItem
                AppLogger.instance.log("video is playing: $z :: ${item.storyId}")
                // Only the start of playback pauses stories. A null callback is skipped.
                if (z) {
                    (host as StoryItemFragment).callback?.pauseStories()
                }
            }
        }
    }
}
