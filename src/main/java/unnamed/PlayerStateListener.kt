package unnamed

import android.view.View
import com.google.android.exoplayer2.Player
import com.valvodor.loyalfanscreator.timeline.ui.view.LFVideoView

/**
 * An LFVideoView's player events: a play the viewer starts (the controls' play button) hides the cover
 * and is announced to the app's playback relay, so the medium that was playing before pauses.
 */
class PlayerStateListener(private val view: LFVideoView) : Player.Listener {
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        val postId = view.postId
        if (!playWhenReady || postId == null) return
        view.binding.coverVideo.visibility = View.GONE
        view.mediaStateChangedListener.onPlaybackStarted(postId)
    }
}
