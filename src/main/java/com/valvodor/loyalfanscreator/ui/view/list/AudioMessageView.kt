/*
 * Shows one audio message row with a play/pause button, seek bar, elapsed and total time, and
 * sender picture, and reacts to playback events from a shared audio player. At construction it
 * injects its media state listener through a lazily built component manager. It then inflates the
 * row layout and builds its binding, failing if any required child view is absent. The owner must
 * assign mediaPlayer before callbacks arrive. Each callback ignores events for other URLs, resets
 * the button to the play icon on stop or completion, and on progress moves the seek bar and
 * timestamp.
 */
package com.valvodor.loyalfanscreator.ui.view.list

import androidx.viewbinding.ViewBindings
import android.view.View

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import unnamed.AudioMessageViewInjector
import unnamed.AudioPlayerBinding
import unnamed.AudioPlayerManager
import unnamed.ComponentManager
import unnamed.ErrorReporter2
import unnamed.GeneratedComponentHolder
import unnamed.MediaStateListener
import unnamed.PlaybackCallback
import unnamed.SettingsEventRelay

class AudioMessageView(
    context: Context,
    attrs: AttributeSet?,
) : RelativeLayout(context, attrs, 0), PlaybackCallback, GeneratedComponentHolder {
    private lateinit var binding: AudioPlayerBinding
    /**
     * Held weakly, so each use goes through get() and either falls back to 0 or skips the call
     * once the player is gone. It is lateinit, so it must be assigned before any playback callback
     * runs.
     */
    lateinit var mediaPlayer: WeakReference<AudioPlayerManager>
    /**
     * Callbacks act only when their url equals this value; while it is null every callback returns
     * early, since url is never null.
     */
    var currentSource: String? = null
    private var componentManager: ComponentManager? = null
    private var injected = false

    lateinit var mediaStateChangedListener: MediaStateListener

    override fun generatedComponent(): Any {
        // Creates the component manager on the first call and returns the same manager's component
        // on every later call.
        if (componentManager == null) {
            componentManager = ComponentManager(this)
        }
        return componentManager!!.generatedComponent()
    }

    init {
        // In the layout editor injection is skipped, leaving mediaStateChangedListener
        // uninitialized, so it must not be read there.
        if (!isInEditMode && !injected) {
            injected = true
            // Field injection through the view's generated component
            mediaStateChangedListener =
                ((generatedComponent() as AudioMessageViewInjector) as SettingsEventRelay)
                    .source.mediaStateListenerProvider.get() as MediaStateListener
        }
        resources.getDimensionPixelSize(R.dimen.full_video_image_height)
        val view = LayoutInflater.from(context).inflate(R.layout.list_item_audio_message, this, false)
        addView(view)
        // missingId is moved forward before each lookup, so on failure it names the first child
        // not found; if the seek bar is absent it holds audioPlayerSeekBar.
        var missingId = R.id.audioMessagePausePlay
        var inflated: AudioPlayerBinding? = null
        val playPauseButton = ViewBindings.findChildViewById<View>(view, R.id.audioMessagePausePlay) as AppCompatImageView?
        if (playPauseButton != null) {
            missingId = R.id.audioPlayerSeekBar
            val seekBar = ViewBindings.findChildViewById<View>(view, R.id.audioPlayerSeekBar) as SeekBar?
            if (seekBar != null) {
                val layout = view as RelativeLayout
                missingId = R.id.audioTimestampTextView
                val timestampTextView =
                    ViewBindings.findChildViewById<View>(view, R.id.audioTimestampTextView) as AppCompatTextView?
                if (timestampTextView != null) {
                    missingId = R.id.audioTotalDurationTextView
                    val totalDurationTextView =
                        ViewBindings.findChildViewById<View>(view, R.id.audioTotalDurationTextView) as AppCompatTextView?
                    if (totalDurationTextView != null) {
                        missingId = R.id.audioUserImageView
                        val userImageView =
                            ViewBindings.findChildViewById<View>(view, R.id.audioUserImageView) as LFUserProfilePictureView?
                        if (userImageView != null) {
                            inflated = AudioPlayerBinding(
                                layout,
                                playPauseButton,
                                seekBar,
                                timestampTextView,
                                totalDurationTextView,
                                userImageView,
                                10
                            )
                        }
                    }
                }
            }
        }
        // binding is assigned only on the else branch, when every child was found.
        if (inflated == null) {
            ErrorReporter2.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        } else {
            binding = inflated
        }
    }

    override fun onPlaybackComplete(url: String) {
        if (url != currentSource) return

        // Unregisters this view before resetting the icon, so it stops receiving completion events
        // from that player.
        mediaPlayer.get()?.removeCompletionCallback(this)
        binding.playPauseButton.setImageResource(R.drawable.ic_play_small)
    }

    override fun onPlaybackStopped(url: String) {
        if (url != currentSource) return

        binding.playPauseButton.setImageResource(R.drawable.ic_play_small)
    }

    override fun onPlaybackProgress(url: String) {
        if (url != currentSource) return

        // Progress and position are read separately; if the weak reference has cleared, the bar
        // goes to 0 and the time to 00:00.
        binding.seekBar.progress = mediaPlayer.get()?.getProgressPercent(url) ?: 0
        val playerTimer = mediaPlayer.get()?.getPositionSeconds(url) ?: 0.0
        // Seconds become milliseconds: 75.4 s gives 75400 ms and shows 01:15. Hours are not in the
        // pattern, so 3725 s shows 02:05.
        val date = Date((playerTimer * 1000).toLong())
        // Elapsed time, so no local time zone offset may apply
        val text = SimpleDateFormat("mm:ss", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(date)
        binding.timestampTextView.text = text
    }
}
