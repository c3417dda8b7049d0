/*
 * Plays a post's video inline with ExoPlayer, under a cover image, with a duration label and a
 * mute toggle. Property initializers and the init block run in textual order: the binding
 * initializer fills the two injected fields from the app's Hilt entry point and inflates the
 * layout, and then init builds the player and attaches it to the player view. bindPost points that
 * player at the post's video, starts it muted and subscribes to app-wide media state events,
 * pausing when an event names this post's id. The subscription lives in disposables, which is
 * cleared on detach and on rebind and restored on reattach.
 */
package com.valvodor.loyalfanscreator.timeline.ui.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import androidx.viewbinding.ViewBindings
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.managers.ViewComponentManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import io.reactivex.rxjava3.core.BackpressureStrategy as BackpressureMode
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber
import unnamed.MediaStateListener
import unnamed.PlayerStateListener
import unnamed.observeOnMainThread
import unnamed.AppComponent
import unnamed.CampaignOffersBinding
import unnamed.ErrorReporter2
import unnamed.GeneratedComponentHolder
import unnamed.ImageLoader
import unnamed.setVisible

class LFVideoView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0), GeneratedComponentHolder {

    /**
     * Created on the first generatedComponent call and reused after that, so each view makes only
     * one manager.
     */
    private var componentManager: ViewComponentManager? = null
    /**
     * Declared above binding so its false initializer runs first. Declared below it, this line
     * would reset the flag to false after binding had set it.
     */
    private var injected = false
    val disposables = CompositeDisposable()
    var player: ExoPlayer? = null
    @Inject lateinit var videoMediaSourceFactory: DataSource.Factory
    @Inject lateinit var mediaStateChangedListener: MediaStateListener
    var postId: String? = null
    /**
     * The volume to restore when the mute toggle is unchecked; 0 means nothing is saved.
     */
    private var savedVolume = 0f

    /**
     * Injection is skipped in the layout editor's edit mode, where the lateinit fields stay unset,
     * and otherwise it happens at most once per instance.
     */
    val binding = run {
        if (!isInEditMode && !injected) {
            injected = true
            // What Hilt injects: the app's media data source (its http factory carries the session's headers).
            val singletonComponent = EntryPoints.get(context.applicationContext, AppComponent::class.java) as AppComponent
            mediaStateChangedListener = singletonComponent.mediaStateListenerProvider.get() as MediaStateListener
            videoMediaSourceFactory = singletonComponent.mediaHttpFactory()
        }

        val view = LayoutInflater.from(context).inflate(
            R.layout.list_item_video_view, this, false
        )
        addView(view)

        CampaignOffersBinding(
            view as RelativeLayout,
            view.requireChild(R.id.coverVideo),
            view.requireChild(R.id.videoDurationTextView),
            view.requireChild(R.id.videoPlayerView),
            view.requireChild(R.id.volumeButton),
            17
        )
    }

    /**
     * Returns the child with this id, or falls back to ErrorReporter2.report with the id's
     * resource name.
     */
    private fun<T: View> View.requireChild(id: Int): T {
        return ViewBindings.findChildViewById<T>(this, id) ?: ErrorReporter2.report(
            "Missing required view with ID: ${resources.getResourceName(id)}"
        )
    }

    fun bindPost(postModel: PostModel, onPlayerClicked: () -> Unit) {
        // Clearing first drops the previous post's subscription when the view is reused. A post
        // without a videoObject returns right after postId is updated, leaving the player and the
        // other views as they were.
        disposables.clear()
        this.postId = postModel.id
        val videoObject = postModel.videoObject ?: return

        ImageLoader.load(
            image = binding.coverVideo,
            resource = videoObject.poster,
            loadingDrawable = null
        )

        val exoControls = binding.videoPlayerView.findViewById<View>(R.id.exo_controller)!!
        val videoUrl = videoObject.videoUrl

        // The controls and the mute button are hidden when the url is null or empty.
        exoControls.setVisible(!videoUrl.isNullOrEmpty())

        binding.volumeButton.setVisible(!videoObject.videoUrl.isNullOrEmpty())

        // duration is in seconds, and formatting its milliseconds as a UTC time keeps any
        // time-zone offset out. For example, 95 becomes 95000 ms and shows as 01:35.
        binding.videoDurationTextView.text = SimpleDateFormat(
            "mm:ss", Locale.getDefault()
        ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(
            Date((videoObject.duration * 1000).toLong())
        )

        videoObject.videoUrl?.let { url ->
            val mediaItem = MediaItem.fromUri(Uri.parse(url))
            val dataSourceFactory = videoMediaSourceFactory

            // The factory's defaults: the default extractors, DRM only when the item carries a DRM
            // configuration, the default load error policy and a 1 MiB loading check interval.
            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)

            // prepare loads the media without starting playback, because playWhenReady is not set
            // here.
            player?.setMediaSource(mediaSource)
            player?.prepare()
            // The current volume is saved and the player is muted, so a checked toggle means
            // muted. The volume is already 0 when isChecked is set, so a listener left from an
            // earlier bind that fires then cannot overwrite savedVolume.
            savedVolume = player?.volume ?: 0.0f
            player?.volume = 0.0f
            binding.volumeButton.isChecked = true

            // For example, a volume of 0.6 at bind is saved and the player muted. Unchecking
            // restores 0.6 and resets the saved value, and checking saves 0.6 again. If the volume
            // was already 0 at bind, nothing is saved and unchecking sets full volume, 1.0.
            binding.volumeButton.setOnCheckedChangeListener { _ , isChecked ->
                player?.let { player ->
                    if (isChecked) {
                        if (player.volume != 0.0f) savedVolume = player.volume
                        player.volume = 0.0f
                    } else {
                        if (savedVolume != 0.0f) {
                            player.volume = savedVolume
                            savedVolume = 0.0f
                        } else player.volume = 1.0f
                    }
                }
            }

            // Player communication callbacks
            binding.videoPlayerView.setOnClickListener {
                onPlayerClicked.invoke()
            }

            exoControls.findViewById<View>(R.id.exo_fullscreen)!!.setOnClickListener {
                onPlayerClicked.invoke()
            }

            // LATEST keeps only the newest event while the main thread is behind.
            val mediaStateChanges = mediaStateChangedListener.changes.toFlowable(
                BackpressureMode.LATEST
            ).observeOnMainThread()
            // postId is read as each event arrives, so matching follows the current bind, and a
            // match shows the cover and stops playback. RequestMax asks for every event, and
            // errors go to the default RxJava error consumer.
            val mediaStateChangedListenerDisposable = LambdaSubscriber<Pair<String, String>>({ event ->
                if (event is Pair<*, *> && postId == event.first) {
                    binding.coverVideo.visibility = View.VISIBLE
                    player?.playWhenReady = false
                }
            }, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
            mediaStateChanges.subscribe(mediaStateChangedListenerDisposable)
            // Adding the subscriber lets disposables.clear cancel it on rebind or detach.
            disposables.add(mediaStateChangedListenerDisposable)
        }
    }

    /**
     * Pauses by clearing playWhenReady, which keeps the prepared media so playback can resume, and
     * shows the cover over the player.
     */
    fun pausePlayback() {
        binding.coverVideo.visibility = View.VISIBLE
        player?.playWhenReady = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A bound view put back without a rebind (a list's cached row) listens again.
        if (player?.currentMediaItem != null && disposables.size() == 0) {
            val subscriber = LambdaSubscriber<Pair<String, String>>({ event ->
                if (postId == event.first) pausePlayback()
            }, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
            mediaStateChangedListener.changes.toFlowable(BackpressureMode.LATEST).observeOnMainThread().subscribe(subscriber)
            disposables.add(subscriber)
        }
    }

    override fun onDetachedFromWindow() {
        // The app-wide listener would otherwise keep this view, and its screen, alive.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    init {
        // Runs after the binding initializer, so videoPlayerView already exists, and the player is
        // ready before any bindPost call.
        val playerBuilder = ExoPlayer.Builder(context)
        val playerInstance = playerBuilder.build()
        binding.videoPlayerView.setPlayer(playerInstance)

        // Listen for player state changes
        playerInstance.addListener(PlayerStateListener(this@LFVideoView))

        this.player = playerInstance
    }

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            componentManager = ViewComponentManager(this, false)
        }
        return componentManager!!.generatedComponent()
    }
}
