/*
 * Renders a shared-link preview in one of two modes chosen by crawlData.type. The video mode shows
 * a video card with a thumbnail and an embedded YouTube player, and the link mode shows a link
 * card with title, description, host and an optional image. The layout is inflated and its
 * children are looked up once during construction, and bindData then switches visibility and fills
 * content. The YouTube player view is created on a video bind while youtubePlayer is null, and a
 * non-null youtubePlayer is reused to cue later videos. release tears this down and clears
 * youtubePlayer, so the next video bind builds a new player view.
 */
package com.valvodor.loyalfanscreator.timeline.ui.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import unnamed.AppLogger
import unnamed.CrawlClickListener
import unnamed.ErrorReporter2
import unnamed.CrawlLayoutBinding
import unnamed.ImageLoader
import androidx.viewbinding.ViewBindings
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class LFCrawlView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {
    /**
     * Set only when bindData creates a player view, and release calls release on it.
     */
    private var youtubePlayerView: YouTubePlayerView? = null
    /**
     * Public, so it can be assigned from outside. A null value makes the next video bind create a
     * player view, and a non-null one makes it cue the video instead.
     */
    var youtubePlayer: YouTubePlayer? = null
    private var youtubeListener: YouTubeListener? = null

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so the returned root
     * can be cast to ConstraintLayout. Each child goes through requireChild, so a missing id is
     * reported by resource name while the view is being constructed.
     */
    private val binding = run {
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_crawl_layout, this, false
        )
        addView(view)
        CrawlLayoutBinding(
            view as ConstraintLayout,
            view.requireChild(R.id.changeToLeft),
            view.requireChild(R.id.changeToRight),
            view.requireChild(R.id.crawlDescription),
            view.requireChild(R.id.crawlLinkUrl),
            view.requireChild(R.id.crawlTitle),
            view.requireChild(R.id.imagesLayout),
            view.requireChild(R.id.linkCrawlLayout),
            view.requireChild(R.id.removeCrawlButton),
            view.requireChild(R.id.removeImagesCrawlButton),
            view.requireChild(R.id.selectedCrawlImage),
            view.requireChild(R.id.videoCrawlImageView),
            view.requireChild(R.id.videoCrawlLayout),
            view.requireChild(R.id.videoCrawlLink),
            view.requireChild(R.id.youtubePlayerContainer)
        )
    }

    /**
     * Binds crawl data to the view.
     * Assumes that the caller always provides a non-null [CrawlData] instance.
     */
    fun bindData(crawlData: CrawlData, listener: Function1<*, *>) {
        val videoLayout = binding.videoCrawlLayout
        val linkLayout = binding.linkCrawlLayout
        val ytContainer = binding.youtubePlayerContainer

        with(binding) {
            // The remove and swap controls are hidden on every bind, in both modes.
            removeCrawlButton.visibility = View.GONE
            removeImagesCrawlButton.visibility = View.GONE
            changeToLeft.visibility = View.GONE
            changeToRight.visibility = View.GONE
        }

        // Only the exact string video selects the video card, and any other value shows the link
        // card.
        if (crawlData.type == "video") {
            videoLayout.visibility = View.VISIBLE
            ytContainer.visibility = View.GONE
            linkLayout.visibility = View.GONE

            ImageLoader.loadImage(binding.videoCrawlImageView, crawlData.image, null)
            binding.videoCrawlLink.text = crawlData.hostUrl

            // The click listener gets mode 0 here and 1 for the link card.
            videoLayout.setOnClickListener(CrawlClickListener(listener, crawlData, 0))

            // The id comes from the v query parameter, so a url whose query is v=abc gives abc. A
            // url without v gives null, and then no player is created or cued.
            val videoId = Uri.parse(crawlData.url)?.run {
                getQueryParameter("v")
            }
            val logger = AppLogger.tree
            logger.debug("load youtube video Id: $videoId :: ${youtubePlayer == null}")

            // With no player yet, a full-size player view is added to the container and a
            // YouTubeListener is attached to it. In this branch the container keeps the GONE set
            // above.
            if (youtubePlayer == null) {
                videoId?.let {
                    val youtubePlayerView = YouTubePlayerView(context!!).apply {
                        layoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT
                        )
                    }
                    ytContainer.addView(youtubePlayerView)
                    this.youtubePlayerView = youtubePlayerView

                    youtubeListener = YouTubeListener(it, binding, this@LFCrawlView, it)

                    youtubePlayerView.addYouTubePlayerListener(youtubeListener!!)
                }

            } else {
                // With a player already present, the container is shown and the new id is cued
                // from 0 seconds, which loads it without starting playback.
                videoId?.let {
                    ytContainer.visibility = View.VISIBLE
                    logger.debug("youtube player already for id: $it")
                    youtubePlayer?.cueVideo(it, 0f)
                }
            }

        } else {
            videoLayout.visibility = View.GONE
            ytContainer.visibility = View.GONE
            linkLayout.visibility = View.VISIBLE
            linkLayout.setOnClickListener(CrawlClickListener(listener, crawlData, 1))
            with(binding) {
                crawlTitle.text = crawlData.title
                crawlDescription.text = crawlData.description
                crawlLinkUrl.text = crawlData.hostUrl
            }

            val imageUrl = crawlData.image
            // A null image hides the image area; otherwise the area is shown and the image is
            // loaded into it.
            if (imageUrl == null) {
                binding.imagesLayout.visibility = View.GONE
            } else {
                binding.imagesLayout.visibility = View.VISIBLE
                ImageLoader.loadImage(binding.selectedCrawlImage, crawlData.image, null)
            }
        }
    }

    /**
     * Returns the child with this id, or falls back to ErrorReporter2.report with the id's
     * resource name.
     */
    private fun<T: View> View.requireChild(id: Int): T {
        return ViewBindings.findChildViewById(this, id) ?: ErrorReporter2.report(
            "Missing required view with ID: ${resources.getResourceName(id)}"
        )
    }

    /**
     * Empties the container, releases the player view and pauses the player, then forgets the
     * player so the next video bind takes the create branch again.
     */
    fun release() {
        binding.youtubePlayerContainer.removeAllViews()
        youtubePlayerView?.release()

        youtubePlayer?.pause()

        youtubeListener?.let {
            youtubePlayerView?.removeYouTubePlayerListener(it)
        }
        youtubePlayer = null
    }

    companion object {
        const val DEFAULT_INT = 0
    }

}
