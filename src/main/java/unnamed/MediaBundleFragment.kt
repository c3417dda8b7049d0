package unnamed

import androidx.viewbinding.ViewBindings

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.valvodor.loyalfanscreator.R
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.exoplayer2.ui.PlayerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MediaBundleFragment : Fragment() {
	@Inject
	lateinit var injectedDependency: MediaStateListener

	@Inject
	lateinit var videoMediaSourceFactory: hb2

	@Inject
	lateinit var playbackBehavior: MediaPlaybackBehavior
	private lateinit var binding: CampaignOffersBinding
	private val disposables = fe1(0)
	private var player: c63? = null

	/**
	 * Inflates the media item layout and binds its views.
	 *
	 * @param inflater inflater
	 * @param container container
	 * @param savedInstanceState savedInstanceState
	 * @return the view
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// attachToRoot is false because the returned view is attached by the fragment framework.
		val view = inflater.inflate(R.layout.fragment_media_bundle_item, container, false)
		val layout = view as ConstraintLayout
		// missingId follows each lookup, so the exception names the first absent view.
		var missingId = R.id.mediaCoverImageView
		val coverImageView = ViewBindings.findChildViewById<View>(view, R.id.mediaCoverImageView) as PhotoView?
		if (coverImageView != null) {
			missingId = R.id.playButton
			val playButton = ViewBindings.findChildViewById<View>(view, R.id.playButton) as AppCompatImageView?
			if (playButton != null) {
				missingId = R.id.videoPlayerView
				val playerView = ViewBindings.findChildViewById<View>(view, R.id.videoPlayerView) as PlayerView?
				if (playerView != null) {
					binding = CampaignOffersBinding(layout, layout, coverImageView, playButton, playerView, 4)
					return layout
				}
			}
		}
		// Reached only when one of the three required views is absent.
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
	}

	/**
	 * Subscribes to playback behavior events.
	 *
	 */
	override fun onResume() {
		super.onResume()
		// Subscribed on resume and cleared in onPause, so it lives only while resumed.
		disposables.a(
			ih3(playbackBehavior.observe()) {
				player?.H(false)
			}.m(),
		)
	}

	/**
	 * Clears subscriptions and pauses playback.
	 *
	 */
	override fun onPause() {
		super.onPause()
		disposables.d()
		player?.H(false)
	}

	/**
	 * Shows the media item according to its type.
	 *
	 * @param view view
	 * @param savedInstanceState savedInstanceState
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val rootView = binding.mediaContainer as ConstraintLayout
		val playerButton = binding.playButton as AppCompatImageView
		val imageView = binding.mediaCoverImageView as PhotoView
		// A click builds another player even if one was set up in onViewCreated.
		playerButton.setOnClickListener { setupVideoPlayer() }

		// With no arguments or no stored item, nothing is shown; the button listener stays set.
		val item = getMediaBundleItem()
		if (item != null) {
			// url is the media itself; coverUrl is the still shown for video and audio.
			val thumbnailUrl = item.url
			val thumbnailPlayUrl = item.coverUrl

			// Set before the type switch so audio without a cover can override it.
			rootView.setBackgroundColor(
				ml1.c(requireContext(), R.color.black_lf),
			)

			// Matching is exact and case-sensitive; any other type is only logged.
			when (item.type) {
				"image" -> {
					playerButton.setVisibility(View.GONE)
					ImageLoader.loadImage(imageView, thumbnailUrl)
					imageView.setZoomable(true)
				}

				"video" -> {
					playerButton.setVisibility(View.VISIBLE)
					ImageLoader.loadImage(imageView, thumbnailPlayUrl)
					imageView.setZoomable(false)
					setupVideoPlayer()
				}

				"gif" -> {
					playerButton.setVisibility(View.GONE)
					imageView.setZoomable(false)
					ImageLoader.loadGif(imageView, thumbnailUrl)
				}

				"audio" -> {
					playerButton.setVisibility(View.VISIBLE)
					if (thumbnailPlayUrl.isNullOrEmpty()) {
						imageView.setImageResource(R.drawable.media_audio_placeholder)
						rootView.setBackgroundColor(
							ml1.c(requireContext(), R.color.media_audio_background_color),
						)
					} else {
						ImageLoader.loadImage(imageView, thumbnailPlayUrl)
					}
					imageView.setZoomable(false)
					setupVideoPlayer()
				}

				else -> AppLogger.instance.log(" Gallery bundle media type unknown!!!")
			}
		}
	}

	/**
	 * Reads the media item from the fragment arguments.
	 *
	 * @return the media bundle item
	 */
	private fun getMediaBundleItem(): VideoSource2? {
		return arguments?.let { dvb.a(it, "mediaBundleItem.key", VideoSource2::class.java) as VideoSource2? }
	}

	/**
	 * Creates a player for the media item and prepares it.
	 *
	 */
	private fun setupVideoPlayer() {
		// Each call creates a new player and replaces the stored reference.
		val item = getMediaBundleItem()
		if (item != null) {
			val httpVideoSourceUrl = item.url
			val player = p53(requireContext())
				.a()
			(binding.videoPlayerView as PlayerView).setPlayer(player)

			val eventListener =
				PlayerEventListener(item, this, 0)
			player.l.a(eventListener)

			this.player = player

			val mediaItem = hq5.a(Uri.parse(httpVideoSourceUrl))

			// Only urls starting with "content" or "file" take the direct path.
			if (httpVideoSourceUrl.startsWith("content") || httpVideoSourceUrl.startsWith("file")) {
				// Local media is set directly on the player
				this.player?.D(mediaItem)
			} else {
				// Remote media is wrapped in a media source built from the injected data source factory
				val dataSourceFactory = videoMediaSourceFactory
				val extractorFactory = cx3(ya2(), 19)
				val drmLock = Any()
				val loadErrorPolicy = vm8(16)
				val drmConfiguration = mediaItem.s!!.W
				val drmSessionManager: cs2
				// Without a DRM configuration, or when w5a.a is below 18, cs2.a is used.
				if (drmConfiguration != null && w5a.a >= 18) {
					drmSessionManager =
						synchronized(drmLock) {
							var manager: cs2? = null
							if (!drmConfiguration.equals(null)) {
								manager = hma.g(drmConfiguration)
							}
							manager!!
						}
				} else {
					drmSessionManager = cs2.a
				}
				val mediaSource = zk7(mediaItem, dataSourceFactory, extractorFactory, drmSessionManager, loadErrorPolicy, 1048576)
				this.player?.E(mediaSource)
			}

			// Called on both paths, after the media is set.
			this.player?.u()
		}
	}
}
