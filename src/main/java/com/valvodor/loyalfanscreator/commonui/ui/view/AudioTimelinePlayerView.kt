/*
 * A RelativeLayout that controls one audio item through a weakly held AudioPlayerManager and
 * mirrors its state: the play/pause icon, a seek bar, the mm:ss position and the total duration.
 * Construction takes a MediaStateListener from the app's Hilt entry point (outside edit mode),
 * inflates the timeline layout and builds the binding from its required children.
 * setAudioPlayerState must run before playback events have any effect: it stores the id and
 * player, prepares the source, wires the click and seek listeners, and subscribes to media-state
 * changes, pausing when a change names the current id. That subscription lives in disposables,
 * which is emptied on rebind, stopPlayback and detach, and rebuilt on reattach.
 */
package com.valvodor.loyalfanscreator.commonui.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.internal.managers.ViewComponentManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.valvodor.loyalfanscreator.R
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import unnamed.AudioPlayerManager
import unnamed.AudioSeekListener
import io.reactivex.rxjava3.core.BackpressureStrategy as BackpressureMode
import dagger.hilt.EntryPoints
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber
import unnamed.AppComponent
import unnamed.MediaStateListener
import unnamed.observeOnMainThread
import unnamed.CampaignOffersBinding
import unnamed.GeneratedComponentHolder
import unnamed.Logger
import unnamed.PlaybackCallback
import unnamed.ViewClickDispatcher

class AudioTimelinePlayerView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs, 0),
    PlaybackCallback,
    GeneratedComponentHolder {
    /**
     * Assigned only in setAudioPlayerState, together with a non-null currentAudioId. Every read
     * below sits behind a match against currentAudioId, so it is never read before assignment.
     */
    lateinit var mediaPlayer: WeakReference<AudioPlayerManager>
    /**
     * Stays null until the first bind with a non-null id; a later bind with a null id keeps the
     * old value.
     */
    private var currentAudioId: String? = null

    private var componentHolder: ViewComponentManager? = null
    private var injected = false
    lateinit var mediaStateChangedListener: MediaStateListener

    /**
     * Holds the state-change subscription. It is cleared on every rebind, on stop and on detach, so at
     * most one is active.
     */
    private val disposables = CompositeDisposable()

    /**
     * Returns Nothing so the lookups in init can use it after ?:, naming the missing resource when
     * a child is absent.
     */
    private fun fail(id: Int): Nothing {
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                resources.getResourceName(
                    id
                )
            )
        )
    }

    /**
     * Created on the first request and cached for later calls.
     */
    override fun generatedComponent(): Any {
        if (componentHolder == null) {
            componentHolder = ViewComponentManager(this, false)
        }
        return componentHolder!!.generatedComponent()
    }

    /**
     * A non-null id can only match after a bind. On completion the view also unregisters itself
     * from the player.
     */
    override fun onPlaybackComplete(id: String) {
        if (id == currentAudioId) {
            mediaPlayer.get()?.removeCompletionCallback(this)
            binding.playPauseView.setImageResource(R.drawable.ic_play_small)
        }
    }

    override fun onPlaybackStopped(id: String) {
        if (id == currentAudioId) {
            binding.playPauseView.setImageResource(R.drawable.ic_play_small)
        }
    }

    /**
     * The bar falls back to 0 when the weak player is gone. The position in seconds becomes
     * milliseconds and is formatted in UTC, so 125.0 s gives 125000 ms and shows 02:05.
     */
    override fun onPlaybackProgress(id: String) {
        if (id == currentAudioId) {
            binding.seekBar.progress = mediaPlayer.get()?.getProgressPercent(id) ?: 0
            binding.timestampView.text = SimpleDateFormat(
                "mm:ss", Locale.getDefault()
            )
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(
                    Date(
                        ((mediaPlayer.get()?.getPositionSeconds(id) ?: 0) * 1000.0).toLong()
                    )
                )
        }
    }

    val binding: CampaignOffersBinding

    /**
     * Clears the previous subscription first, so a reused view never keeps two subscriptions at
     * once.
     */
    fun setAudioPlayerState(audioId: String?, duration: Int?, instance: AudioPlayerManager) {
        disposables.clear()
        with(binding.seekBar) {
            // -1 is MATCH_PARENT. Assigning layoutParams back makes the seek bar apply the new
            // width.
            with(layoutParams as RelativeLayout.LayoutParams) {
                width = -1
                layoutParams = this
            }
        }

        if (audioId != null) {
            Logger.debug("setAudioPlayerState :: $audioId")
            mediaPlayer = WeakReference(instance)
            currentAudioId = audioId
            instance.prepareSource(audioId, null)
            // The icon follows whether the player is already playing this id, so a rebound row
            // keeps showing pause during playback.
            if (instance.isPlaying(audioId)) binding.playPauseView.setImageResource(
                R.drawable.ic_pause
            ) else
                binding.playPauseView.setImageResource(R.drawable.ic_play_small)
            binding.playPauseView.setOnClickListener(
                ViewClickDispatcher(
                    3,
                    this, audioId
                )
            )

            binding.seekBar.setOnSeekBarChangeListener(
                AudioSeekListener(
                    this,
                    audioId,
                    1
                )
            )

            // The label starts from the player's current position for this id.
            binding.timestampView.text = SimpleDateFormat("mm:ss", Locale.getDefault())
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(Date((instance.getPositionSeconds(audioId) * 1000.0).toLong()))
            binding.seekBar.progress = 0
        }
        // The duration is in seconds and applies even when audioId is null; a null duration clears
        // the label. For example, 200 gives 200000 ms and shows 03:20.
        binding.totalDurationView.text =
            if (duration != null) {
                SimpleDateFormat("mm:ss", Locale.getDefault())
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .format(Date((duration * 1000.0).toLong()))
            } else {
                null
            }
        visibility = VISIBLE

        // LATEST keeps only the newest change if the main thread falls behind. The consumer reads
        // currentAudioId when each event arrives, not when it subscribed.
        val stateChanges = mediaStateChangedListener.changes.toFlowable(BackpressureMode.LATEST).observeOnMainThread()
        // The audio that was playing before another medium started pauses.
        val subscriber = LambdaSubscriber(
            Consumer<Pair<String, String>> { if (it.first == currentAudioId) pausePlayback() },
            Functions.ERROR_CONSUMER,
            Functions.EMPTY_ACTION,
            FlowableInternalHelper.RequestMax.INSTANCE
        )
        stateChanges.subscribe(subscriber)
        // Registered so that clear() in rebind, stopPlayback and onDetachedFromWindow disposes it.
        disposables.add(subscriber)
    }

    /**
     * Unlike pausePlayback, this also drops the subscription, so no further pauses arrive until a
     * rebind or a reattach.
     */
    fun stopPlayback() {
        binding.playPauseView.setImageResource(R.drawable.ic_play_small)
        currentAudioId?.let { mediaPlayer.get()?.pause(it) }
        disposables.clear()
    }

    /**
     * Keeps the subscription, since the state-change consumer itself calls this. Does nothing to
     * the player if no id was ever bound.
     */
    fun pausePlayback() {
        binding.playPauseView.setImageResource(R.drawable.ic_play_small)
        currentAudioId?.let { mediaPlayer.get()?.pause(it) }
    }

    /**
     * The size check avoids a second subscription when setAudioPlayerState already subscribed
     * before the view was attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A bound view put back without a rebind (a list's cached row) subscribes again.
        if (currentAudioId != null && disposables.size() == 0) {
            val subscriber = LambdaSubscriber(
                Consumer<Pair<String, String>> { if (it.first == currentAudioId) pausePlayback() },
                Functions.ERROR_CONSUMER,
                Functions.EMPTY_ACTION,
                FlowableInternalHelper.RequestMax.INSTANCE
            )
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
        // The injected flag limits the lookup to one run, and edit mode skips it.
        if (!this.isInEditMode && !this.injected) {
            this.injected = true
            // What Hilt injects, from the app's singleton component.
            val delegate = EntryPoints.get(context.applicationContext, AppComponent::class.java) as AppComponent
            // Assigned only outside edit mode, so in edit mode a later setAudioPlayerState or
            // reattach with an id would read it uninitialised.
            mediaStateChangedListener =
                (delegate.mediaStateListenerProvider.get()) as MediaStateListener

        }
        val height = resources
            .getDimensionPixelSize(R.dimen.BU8)
        val layoutInflater = LayoutInflater.from(context)
        // The layout is inflated unattached and then added, so view is the layout's own root,
        // which is cast to RelativeLayout below.
        val view = layoutInflater.inflate(
            R.layout.layout_audio_timeline_view,
            this, false
        )
        addView(view)

        val audioMessagePausePlay =
            ViewBindings.findChildViewById<View>(view, R.id.audioMessagePausePlay) as AppCompatImageView?
                ?: fail(R.id.audioMessagePausePlay)
        val audioPlayerSeekBar =
            ViewBindings.findChildViewById<View>(view, R.id.audioPlayerSeekBar) as SeekBar?
                ?: fail(R.id.audioPlayerSeekBar)
        val layout = view as RelativeLayout
        val audioTimestampTextView =
            ViewBindings.findChildViewById<View>(view, R.id.audioTimestampTextView) as AppCompatTextView?
                ?: fail(R.id.audioTimestampTextView)
        val audioTotalDurationTextView =
            ViewBindings.findChildViewById<View>(view, R.id.audioTotalDurationTextView) as AppCompatTextView?
                ?: fail(R.id.audioTotalDurationTextView)
        // slash and timeLayout are not passed to the binding; their lookups only require that the
        // layout contains them.
        val slash = ViewBindings.findChildViewById<View>(view, R.id.slash) as AppCompatTextView?
            ?: fail(R.id.slash)
        val timeLayout = ViewBindings.findChildViewById<View>(view, R.id.timeLayout) as LinearLayout?
            ?: fail(R.id.timeLayout)
        val binding = CampaignOffersBinding(
            layout,
            audioMessagePausePlay, audioPlayerSeekBar,
            audioTimestampTextView,
            audioTotalDurationTextView,
            6)
        // binding is assigned only here, at the end of construction, after every required child
        // has been found.
        this.binding = binding
    }


}
