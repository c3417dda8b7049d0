package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * An audio post's row in post details: the post's row with its audio's player (play and pause, the
 * position, the duration) on the app's audio player. The screen's playback requests pause it.
 */
class PostAudioViewHolder(
    val binding: ListItemTimelineBinding,
    val audioPlayer: AudioPlayerManager,
    val playback: MediaPlaybackBehavior,
) : PostViewHolder(binding) {

    val disposables = CompositeDisposable()

    override fun bind(
        post: PostModel?,
        actions: PostActionListener,
        showLoadPrev: Boolean,
        isScheduled: Boolean,
        showDivider: Boolean,
        showTags: Boolean,
        isCompact: Boolean
    ) {
        // One subscription a bind: the clear drops the one of the post this recycled holder showed before.
        disposables.clear()
        super.bind(post, actions, showLoadPrev, isScheduled, showDivider, showTags, isCompact)
        val audio = post?.audioObject ?: return
        binding.mediaContentLayout.visibility = View.VISIBLE
        binding.audioLayoutRoot.setAudioPlayerState(audio.url, audio.duration, audioPlayer)
        disposables.add(playback.observe().subscribe { binding.audioLayoutRoot.pausePlayback() })
    }

    override fun releaseCrawl() {
        super.releaseCrawl()
        disposables.clear()
        binding.audioLayoutRoot.stopPlayback()
    }
}
