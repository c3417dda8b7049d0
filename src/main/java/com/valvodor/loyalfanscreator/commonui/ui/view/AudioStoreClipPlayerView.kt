/*
 * A RelativeLayout that inflates an audio clip player and shows the playback state of one clip id.
 * On construction it first takes a MediaStateListener from its generated component, skipped in
 * edit mode. It then inflates the layout, looks up each required child, throws with the resource
 * name if one is missing, and applies up to three styled attributes. The PlaybackCallback methods
 * act only when the reported id equals clipId. Progress updates a bar and an mm:ss label, while a
 * stop or completion restores the play icon.
 */
package com.valvodor.loyalfanscreator.commonui.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import unnamed.AudioPlayerManager
import unnamed.AudioPlayerStyleable
import unnamed.ClipEntryPoint
import unnamed.ClipPlayerLayout
import unnamed.ComponentManager
import unnamed.GeneratedComponentHolder
import unnamed.MediaStateListener
import unnamed.PlaybackCallback
import unnamed.SettingsEventRelay
import unnamed.ViewUtils
import unnamed.ViewUtils2

class AudioStoreClipPlayerView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs, 0),
    PlaybackCallback,
    GeneratedComponentHolder {
    private lateinit var mediaPlayer: WeakReference<AudioPlayerManager>
    private var clipId: String? = null
    private var componentHolder: ComponentManager? = null
    private var injected: Boolean = false
    lateinit var mediaStateChangedListener: MediaStateListener
    private val binding: ClipPlayerLayout
    /**
     * Returns Nothing, so the lookups below can use it after ?: and a layout missing a required
     * child fails during construction, naming the missing id.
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
     * The ComponentManager is created on the first call and reused afterwards, so the init block
     * and any later caller share one holder.
     */
    override fun generatedComponent(): Any {
        if (componentHolder == null) {
            componentHolder = ComponentManager(this)
        }
        return componentHolder!!.generatedComponent()
    }

    /**
     * Completion also unregisters this view from the player. The player is held weakly, so if it
     * is already gone the call is skipped and only the icon changes.
     */
    override fun onPlaybackComplete(id: String) {
        if (id == clipId) {
            mediaPlayer.get()?.removeCompletionCallback(this)
            binding.dateLabelView.setImageResource(R.drawable.ic_play_small)
        }
    }

    override fun onPlaybackStopped(id: String) {
        if (id == clipId) {
            binding.dateLabelView.setImageResource(R.drawable.ic_play_small)
        }
    }

    /**
     * The bar falls back to 0 when the weak player is gone. The position in seconds is turned into
     * milliseconds for a Date and formatted in UTC so no zone offset is added. For example, 75.4 s
     * becomes 75400 ms and shows as 01:15, and because the hours are dropped, 3700 s shows as
     * 01:40.
     */
    override fun onPlaybackProgress(id: String) {
        if (id == clipId) {
            with(binding.secondaryView) {
                progress = mediaPlayer.get()?.getProgressPercent(id) ?: 0
            }
            with(binding.pickerView) {
                val date =
                    Date(
                        ((mediaPlayer.get()?.getPositionSeconds(id)
                            ?: 0.0) * 1000.0).toLong()
                    )
                val simpleDateFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                text = simpleDateFormat.format(date)
            }
        }
    }

    init {
        // The injected flag keeps the lookup to one run, and edit mode skips it entirely.
        if (!this.isInEditMode && !this.injected) {
            this.injected = true
            val delegate = (generatedComponent() as ClipEntryPoint) as SettingsEventRelay
            mediaStateChangedListener =
                (delegate.source.mediaStateListenerProvider.get()) as MediaStateListener
        }
        // The layout is inflated with attachToRoot false and then added, so view is the layout's
        // own root; that root is cast to ConstraintLayout below.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_audio_store_player_view, this, false)
        addView(view)

        val audioMessagePausePlay =
            ViewUtils.findChildViewById(view, R.id.audioMessagePausePlay) as AppCompatImageView?
                ?: fail(R.id.audioMessagePausePlay)
        val audioPlayerSeekBar =
            ViewUtils.findChildViewById(view, R.id.audioPlayerSeekBar) as SeekBar?
                ?: fail(R.id.audioPlayerSeekBar)
        val layout = view as ConstraintLayout
        val audioTimestampTextView =
            ViewUtils.findChildViewById(view, R.id.audioTimestampTextView) as AppCompatTextView?
                ?: fail(R.id.audioTimestampTextView)
        val audioTotalDurationTextView =
            ViewUtils.findChildViewById(view, R.id.audioTotalDurationTextView) as AppCompatTextView?
                ?: fail(R.id.audioTotalDurationTextView)
        val audioUserImageView =
            ViewUtils.findChildViewById(view, R.id.audioUserImageView) as AppCompatImageView?
                ?: fail(R.id.audioUserImageView)
        val closeAudioPlayer =
            ViewUtils.findChildViewById(view, R.id.closeAudioPlayer) as AppCompatImageView?
                ?: fail(R.id.closeAudioPlayer)
        // The root layout fills two constructor slots of the binding.
        binding = ClipPlayerLayout(
            layout,
            audioMessagePausePlay,
            audioPlayerSeekBar,
            layout,
            audioTimestampTextView,
            audioTotalDurationTextView,
            audioUserImageView,
            closeAudioPlayer
        )

        // When the view is built without attrs, no styling is applied and the inflated layout
        // keeps its own defaults. Indexes 0 to 2 are positions in AudioPlayerStyleable.attributes.
        attrs?.let {
            val attrA =
                context.obtainStyledAttributes(
                    it,
                    AudioPlayerStyleable.attributes
                )
            // Without a set value, the background falls back to the app_background_secondary
            // color.
            val background =
                attrA.getColor(
                    2,
                    context.getColor(R.color.app_background_secondary)
                )
            binding.contentView.setBackgroundColor(background)

            val canShowDoneOption =
                attrA.getBoolean(1, false)
            // The done view is shown only when attribute 1 is false or unset.
            ViewUtils2.setVisible(binding.doneView, !canShowDoneOption)

            val hideTimeView = attrA.getBoolean(
                0,
                false
            )
            // INVISIBLE is used rather than GONE, so the time view keeps its space in the layout.
            binding.timeView
                .visibility = if (!hideTimeView) {
                VISIBLE
            } else {
                INVISIBLE
            }
            // Releases the TypedArray; attrA must not be read after this call.
            attrA.recycle()
        }
    }

    companion object {
        const val STATE_IDLE = 0
    }
}
