package com.valvodor.loyalfanscreator.timeline.ui.view

import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import unnamed.AppLogger
import unnamed.CrawlLayoutBinding

/**
 * The crawl card's YouTube player listener: once the player is ready, the card keeps it (so the
 * next bind cues on it), shows the player's container and cues [videoId] from its start.
 */
class YouTubeListener(
    private val videoId: String,
    private val binding: CrawlLayoutBinding,
    private val crawlView: LFCrawlView,
    private val loggedId: String
) : AbstractYouTubePlayerListener() {

    override fun onReady(youTubePlayer: YouTubePlayer) {
        AppLogger.tree.debug("youtube player ready for id: $loggedId")
        crawlView.youtubePlayer = youTubePlayer
        binding.youtubePlayerContainer.visibility = View.VISIBLE
        youTubePlayer.cueVideo(videoId, 0f)
    }
}
