package unnamed

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.valvodor.loyalfanscreator.R
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class MediaBundleFragment : Fragment() {
	@Inject
	lateinit var mediaStateChangedListener: MediaStateListener

	@Inject
	lateinit var videoMediaSourceFactory: DataSource.Factory

	@Inject
	lateinit var playbackBehavior: MediaPlaybackBehavior
	lateinit var binding: CampaignOffersBinding
	private val disposables = CompositeDisposable()
	var player: ExoPlayer? = null

	/** What Hilt injects, from the app's singleton component. */
	override fun onAttach(context: Context) {
		super.onAttach(context)
		val component = EntryPoints.get(context.applicationContext, AppComponent::class.java) as AppComponent
		mediaStateChangedListener = component.mediaStateListenerProvider.get()
		videoMediaSourceFactory = component.mediaHttpFactory()
		playbackBehavior = component.mediaPlaybackBehavior()
	}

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
					binding = CampaignOffersBinding(layout, layout, coverImageView, playerView, playButton, 4)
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
		disposables.add(
			playbackBehavior.observe().subscribe {
				player?.playWhenReady = false
			},
		)
	}

	/**
	 * Clears subscriptions and pauses playback.
	 *
	 */
	override fun onPause() {
		super.onPause()
		disposables.clear()
		player?.playWhenReady = false
	}

	override fun onDestroyView() {
		(binding.videoPlayerView as PlayerView).setPlayer(null)
		player?.release()
		player = null
		super.onDestroyView()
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
		// A click plays the medium's player (set up in onViewCreated) over the cover.
		playerButton.setOnClickListener(ClickDispatcher5(this, 10))

		// With no arguments or no stored item, nothing is shown; the button listener stays set.
		val item = getMediaBundleItem()
		if (item != null) {
			// url is the media itself; coverUrl is the still shown for video and audio.
			val thumbnailUrl = item.url
			val thumbnailPlayUrl = item.coverUrl

			// Set before the type switch so audio without a cover can override it.
			rootView.setBackgroundColor(
				ContextCompat.getColor(requireContext(), R.color.black_lf),
			)

			// Matching is exact and case-sensitive; any other type is only logged.
			when (item.userType) {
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
					ImageLoader.loadImage(imageView, thumbnailUrl)
				}

				"audio" -> {
					playerButton.setVisibility(View.VISIBLE)
					if (thumbnailPlayUrl.isNullOrEmpty()) {
						imageView.setImageResource(R.drawable.media_audio_placeholder)
						rootView.setBackgroundColor(
							ContextCompat.getColor(requireContext(), R.color.media_audio_background_color),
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
	private fun getMediaBundleItem(): MediaBundle? {
		return arguments?.let { BundleCompat.getParcelable(it, "mediaBundleItem.key", MediaBundle::class.java) }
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
			val player = ExoPlayer.Builder(requireContext())
				.build()
			(binding.videoPlayerView as PlayerView).setPlayer(player)

			val eventListener =
				PlayerEventListener(item, this, 0)
			player.addListener(eventListener)

			this.player = player

			val mediaItem = MediaItem.fromUri(Uri.parse(httpVideoSourceUrl))

			// Only urls starting with "content" or "file" take the direct path.
			if (httpVideoSourceUrl.startsWith("content") || httpVideoSourceUrl.startsWith("file")) {
				// Local media is set directly on the player
				this.player?.setMediaItem(mediaItem)
			} else {
				// Remote media is wrapped in a media source built from the injected data source factory,
				// with the factory's defaults: the default extractors, DRM only when the item carries a
				// DRM configuration, the default load error policy and a 1 MiB loading check interval.
				val mediaSource = ProgressiveMediaSource.Factory(videoMediaSourceFactory).createMediaSource(mediaItem)
				this.player?.setMediaSource(mediaSource)
			}

			// Called on both paths, after the media is set.
			this.player?.prepare()
		}
	}
}
