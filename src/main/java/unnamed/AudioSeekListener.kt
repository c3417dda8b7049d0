package unnamed

import android.widget.RelativeLayout
import android.widget.SeekBar
import com.valvodor.loyalfanscreator.commonui.ui.view.AudioTimelinePlayerView
/* comes in with AudioMessageView (left out: no built view or layout places an AudioMessageView, so no file makes kind 0; its one placer is the left-out CreateAudioStorePostView, and a conversation shows an audio message as a gallery tile)
import com.valvodor.loyalfanscreator.ui.view.list.AudioMessageView
*/

/**
 * Casts container by viewType. 0 needs an AudioMessageView, and any other value needs an
 * AudioTimelinePlayerView, or the cast throws ClassCastException.
 */
class AudioSeekListener(val container: RelativeLayout, val messageId: String,
                        val viewType: Int) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (viewType) {
            /* comes in with AudioMessageView (left out: no built view or layout places an AudioMessageView, so no file makes kind 0; its one placer is the left-out CreateAudioStorePostView, and a conversation shows an audio message as a gallery tile)
            0 -> {
                val p = container as AudioMessageView
                // this is when actually seekbar has been seeked to a new position
                if (fromUser) {
                    // If get() returns null, the seek is skipped but refreshPlayback still runs.
                    p.mediaPlayer.get().let {
                        it?.seekToPercent(progress, messageId)
                        p.refreshPlayback(messageId)
                    }
                }
            }
            */
            else -> {
                val p = container as AudioTimelinePlayerView
                if (fromUser) {
                    p.mediaPlayer.get().let {
                        it?.seekToPercent(progress, messageId)
                        p.onPlaybackProgress(messageId)
                    }
                }
            }
        }

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        when (viewType) {
            0 -> {

            }
            else -> {

            }
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        when (viewType) {
            0 -> {

            }
            else -> {

            }
        }

    }

    private fun onSeekStopped(seekBar: SeekBar) {

    }

    private fun onSeekStarted(seekBar: SeekBar) {
    }

    private fun onSeekChanged(seekBar: SeekBar) {
    }

    private fun onSeekReset(seekBar: SeekBar) {
    }
}
