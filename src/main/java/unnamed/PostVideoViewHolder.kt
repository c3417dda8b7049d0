/*
 * Binds a timeline post with a video either as a compact grid tile, showing the poster and
 * duration, or as a full item whose LFVideoView shows the post. Every bind subscribes to the view
 * model's observable, and each emission pauses playback. releaseCrawl drops that subscription and
 * stops the player, and showPlayer hides the cover and starts playback.
 */
package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.timeline.ui.view.LFVideoView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class PostVideoViewHolder(
    val binding: ListItemTimelineBinding,
    val viewModel: MediaPlaybackBehavior,
) : PostViewHolder(binding) {

    val disposables = CompositeDisposable()

    override fun bind(
        model: PostModel?,
        listener: PostActionListener,
        showLoadPrev: Boolean,
        isScheduled: Boolean,
        showDivider: Boolean,
        showTags: Boolean,
        isCompact: Boolean
    ) {
        // Clear previous subscriptions to prevent duplicates on rebind
        disposables.clear()
        super.bind(model, listener, showLoadPrev, isScheduled, showDivider, showTags, isCompact)

        // A new subscription is made on each bind and goes into disposables, so the clear above
        // drops the previous one. The screen's playback requests ask its videos to pause.
        val observable = viewModel.observe()
        disposables.add(observable.subscribe { binding.videoLayoutRoot.pausePlayback() })

        // With a null model only the subscription is set, and visibility and click listeners keep
        // what the previous bind left.
        if (model != null) {
            if (isCompact) {
                val gridImage = binding.gridPreview
                gridImage.visibility = View.VISIBLE
                binding.videoPreviewElementsContainer.visibility = View.VISIBLE
                binding.timelineItemContainer.visibility = View.GONE

                ImageLoader.load(gridImage, model.videoObject?.poster, null)
                // Seconds become milliseconds and are formatted in UTC so no local offset is
                // added, e.g. 125.0 → 125000 ms → "02:05"; a missing duration shows "00:00", and
                // hours are not shown, so 3725 s also shows "02:05".
                binding.previewVideoDuration.text =
                    SimpleDateFormat(
                        "mm:ss",
                        Locale.getDefault()
                    ).apply { timeZone = TimeZone.getTimeZone("UTC") }
                        .format(Date(((model.videoObject?.duration ?: 0) * 1000.0).toLong()))

                // In both layouts a click calls onPostShare with the bound model.
                gridImage.setOnClickListener {
                    listener.onPostShare(model)
                }
                // Returning here skips the full-item setup, so videoLayoutRoot gets no bindPost
                // call in compact mode.
                return
            }

            val gridImage = binding.gridPreview
            val mediaContentLayout: LFVideoView = binding.videoLayoutRoot

            gridImage.visibility = View.GONE
            binding.videoPreviewElementsContainer.visibility = View.GONE
            binding.timelineItemContainer.visibility = View.VISIBLE
            mediaContentLayout.visibility = View.VISIBLE
            binding.mediaContentLayout.visibility = View.VISIBLE
            binding.rootLayout.setOnClickListener {
                listener.onPostShare(model)
            }

            // bindPost receives the post and a callback that also calls onPostShare.
            mediaContentLayout.bindPost(model) { listener.onPostShare(model) }
        }
    }

    override fun releaseCrawl() {
        super.releaseCrawl()
        // Clear subscriptions
        disposables.clear()
        // Release player resources
        val mediaContent: LFVideoView = binding.videoLayoutRoot
        // playWhenReady false pauses the player without releasing it; the view also loses its
        // postId and its own subscriptions.
        mediaContent.player?.playWhenReady = false
        mediaContent.postId = null
        mediaContent.disposables.clear()
    }

    fun showPlayer() {
        val mediaContent: LFVideoView = binding.videoLayoutRoot
        // Hides the cover so the video surface shows, then lets the player start once ready.
        mediaContent.binding.coverVideo.visibility = View.GONE
        mediaContent.player?.playWhenReady = true
    }
}
