package unnamed

import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource

import com.valvodor.loyalfanscreator.videoplayer.ui.viewmodel.VideoPlayerViewModel

import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.jvm.internal.Ref

@AndroidEntryPoint
class VideoPlayerFragment : HiltBaseFragment7<FragmentVideoPlayerBinding, VideoPlayerViewState>(FragmentVideoPlayerBinding::inflate) {

    private var player: ExoPlayer? = null

    @Inject
    lateinit var videoMediaSourceFactory: DataSource.Factory

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // What Hilt injects: the app's media data source (its http factory carries the session's headers).
        val component = EntryPoints.get(context.applicationContext, AppComponent::class.java)
        videoMediaSourceFactory = component.mediaHttpFactory()
    }

    override fun createViewModel(): VideoPlayerViewModel =
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[VideoPlayerViewModel::class]

    /**
     * Load video uri as is from the bundle.
     */
    override fun onBindingCreated(binding: FragmentVideoPlayerBinding, savedInstanceState: Bundle?) = with(binding) {
        // Closes the player.
        ibCancel.setOnClickListener { parentFragmentManager.popBackStack() }

        val context = requireContext()
        // A new player is created for each view. It is released and cleared in onDestroyView.
        val newPlayer = ExoPlayer.Builder(context).build()
        playerView.player = newPlayer
        player = newPlayer

        val uriString = requireArguments().getString("vpf.videoUrl.key")
        val uri = Uri.parse(uriString)
        val mediaItem = MediaItem.fromUri(uri)
        // Remote http and https URLs go through the injected data source factory. Other schemes
        // use the player's default source through setMediaItem.
        if (uri.scheme == "http" || uri.scheme == "https") {
            val newMediaSource = ProgressiveMediaSource.Factory(videoMediaSourceFactory).createMediaSource(mediaItem)
            newPlayer.setMediaSource(newMediaSource)
        } else {
            newPlayer.setMediaItem(mediaItem)
        }
        // Prepares loading only. Playback starts when playWhenReady is applied from the view
        // state.
        newPlayer.prepare()
    }


    override fun bindState(binding: FragmentVideoPlayerBinding, state: VideoPlayerViewState) {
        player?.playWhenReady = state.playWhenReady
        // Restores the saved media item index and position in milliseconds.
        player?.seekTo(state.currentWindow, state.playbackPosition)
    }

    override fun onStart() {
        super.onStart()
        FragmentNavigator.restoreWindow(this@VideoPlayerFragment)
    }

    override fun onResume() {
        super.onResume()
        // The binding is null once the view is gone, so the window is only adjusted while
        // playerView exists.
        binding?.let {
            FragmentNavigator.adjustWindow(this@VideoPlayerFragment, it.playerView)
        }
    }

    override fun onPause() {
        super.onPause()
        /* comes in with GestureTouchListener (left out: it and RawSchemeLoader stand in no file, nor FragmentAction's kind 0 for this screen, and nothing says what the gesture does; SwitchLambda's kind 17 would read savedStateHandle, the built view model's name for savedState)
        viewModel.observeViewState(SwitchLambda(viewModel, 17))

        binding?.touchArea?.apply {
            isClickable = true
            isFocusable = true
            // The multiplier by density converts 10 dp into pixels for the current screen.
            setOnTouchListener(
                GestureTouchListener(
                    RawSchemeLoader(20),
                    FloatRef(),
                    FloatRef(),
                    FloatRef(),
                    this,
                    Ref.a(0),
                    10 * resources.displayMetrics.density,
                    FragmentAction(this@VideoPlayerFragment, 0),
                )
            )
        }
        */
    }

    override fun onStop() {
        super.onStop()
        // If there is no player, the defaults are: play when ready, position 0, and the first
        // media item.
        val playWhenReady = player?.playWhenReady ?: true
        val playbackPosition = player?.currentPosition ?: 0L
        val currentWindow = player?.currentMediaItemIndex ?: 0
        (viewModel as VideoPlayerViewModel).observeViewState {
            this.playbackPosition = playbackPosition
            this.currentWindow = currentWindow
        }

        // Captured in onStop, before onDestroyView releases the player and these values become
        // unreadable.
        (viewModel as VideoPlayerViewModel).savedStateHandle.apply {
            set("vpf.playWhenReady.key", playWhenReady)
            set("vpf.playbackPosition.key", playbackPosition)
            set("vpf.currentWindow.key", currentWindow)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The field is nulled so later callbacks using player? skip the released instance.
        player?.release()
        player = null
    }

}
