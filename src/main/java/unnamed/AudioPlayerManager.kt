/*
 * Keeps one MediaPlayer per media item id, where the id doubles as the URI string, and registers
 * it as soon as prepareSource or prepareFromUri starts asynchronous preparation. Playback, seeking
 * and position queries then look the player up by that id, and per-id PlaybackCallbacks receive
 * completion, stop and a delayed progress notice. play pauses every other playing item before
 * starting its own. A separate map holds the looping call ringtone, which switches the
 * AudioManager to ringtone mode with speakerphone until stopCallRingtone restores the mode
 * captured at construction. One-shot sounds are never stored and release themselves on completion.
 */
package unnamed

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.valvodor.loyalfanscreator.R

/**
 * handles playback of media items
 *
 * play/pause audio tracks
 * provides UI feedback for progress
 * EXPLICITLY SETS AUDIO MODE FOR CALLS
 */
class AudioPlayerManager(val context: Context, val audioManager: AudioManager) {

    /**
     * An entry is added as soon as preparation starts, so a player found here may not have
     * finished preparing yet.
     */
    val players = mutableMapOf<String, MediaPlayer>()
    /**
     * Keyed by the same id as players; filled by setCompletionCallback and cleared by release or
     * removeCompletionCallback.
     */
    val callbacks = mutableMapOf<String, PlaybackCallback>()

    // ringtone mapping: resourceId -> player
    val ringtonePlayers = mutableMapOf<Int, MediaPlayer>()

    /**
     * Runs on the main looper; play() clears every pending message on it, so only the most recent
     * play schedules onPlaybackProgress.
     */
    val handler = Handler(Looper.getMainLooper())

    // previous audio mode for restoration
    val originalAudioMode = audioManager.mode
    /**
     * Both values are read once at construction, so stopCallRingtone restores the state from when
     * this manager was built, not from just before each ringtone.
     */
    val originalSpeakerphoneOn = audioManager.isSpeakerphoneOn

    /**
     * A missing id makes every step a no-op; after removal, prepareSource for the same id builds a
     * fresh player.
     */
    fun release(mediaItemId: String) {
        players[mediaItemId]?.stop()
        players[mediaItemId]?.release()
        players.remove(mediaItemId)
        callbacks.remove(mediaItemId)
    }

    /**
     * MediaPlayer reports duration in milliseconds; the sentinel id and an unknown id both give 0.
     */
    fun getDuration(mediaItemId: String): Int {
        return when (mediaItemId) {
            "UNKNOWN_MEDIA_SOURCE" -> 0
            else -> players[mediaItemId]?.duration ?: 0
        }
    }

    /**
     * progress in percent of the duration, 0 when the source is unknown,
     * not prepared or not started yet
     */
    fun getProgressPercent(mediaItemId: String): Int {
        return when (mediaItemId) {
            "UNKNOWN_MEDIA_SOURCE" -> 0
            else -> {
                players[mediaItemId]?.let {
                    val duration = it.duration
                    val progress = it.currentPosition
                    // Example: position 30000 ms of a 120000 ms duration gives 30000 / 120000 *
                    // 100 = 25.
                    if (progress != 0) {
                        (progress.toFloat() / duration.toFloat() * 100F).toInt()
                    } else {
                        0
                    }
                } ?: 0
            }
        }
    }

    /**
     * Integer division truncates, so 1999 ms reports 1 second.
     */
    fun getPositionSeconds(mediaItemId: String): Int {
        return when (mediaItemId) {
            "UNKNOWN_MEDIA_SOURCE" -> 0
            else -> players[mediaItemId]?.let { it.currentPosition / 1000 } ?: 0
        }
    }

    fun isPlaying(mediaItemId: String): Boolean {
        return players[mediaItemId]?.isPlaying ?: false
    }

    /**
     * Unlike pause, this notifies onPlaybackStopped, but only for items it actually paused.
     */
    fun pauseAll() {
        players.keys.forEach {
            if (players[it]?.isPlaying == true) {
                players[it]?.pause()
                callbacks[it]?.onPlaybackStopped(it)
            }
        }
    }

    /**
     * Does not call onPlaybackStopped; the caller must update its own state.
     */
    fun pause(mediaItemId: String) {
        if (players[mediaItemId]?.isPlaying == true) {
            players[mediaItemId]?.pause()
        }
    }

    /**
     * explicitly set the audio mode and play the looping call ringtone on the speaker
     */
    fun startCallRingtone() {
        val resourceId = R.raw.call
        // check if we already have a ringtone player for this resource
        if (ringtonePlayers[resourceId] == null) {
            // Mode and speakerphone change only when no ringtone player exists, so a repeated call
            // while ringing neither restarts the sound nor touches audio state.
            audioManager.mode = AudioManager.MODE_RINGTONE
            audioManager.isSpeakerphoneOn = true
            val player = MediaPlayer.create(context, resourceId)
            player.isLooping = true
            player.start()
            ringtonePlayers[resourceId] = player
        }
    }

    /**
     * plays a sound resource once (non-looping)
     */
    fun playOneShot(resourceId: Int) {
        // The player is not kept in any map, so it cannot be paused or stopped through this class.
        val player = MediaPlayer.create(context, resourceId)
        player.isLooping = false
        player.setOnCompletionListener { it.release() }
        player.start()
    }

    fun play(mediaItemId: String): Boolean {
        // The sentinel id returns false without logging, unlike an id with no player.
        if (mediaItemId == "UNKNOWN_MEDIA_SOURCE") return false

        // Cancels any pending onPlaybackProgress, including one for a different item.
        players[mediaItemId]?.let { player ->
            handler.removeCallbacksAndMessages(null)

            // pause all other players
            players.keys.forEach {
                // Each other item that was playing gets its own onPlaybackStopped.
                if (it != mediaItemId && players[it]?.isPlaying == true) {
                    players[it]?.pause()
                    callbacks[it]?.onPlaybackStopped(it)
                }
            }

            player.start()
            // onPlaybackProgress fires once, a second after start, and only if the item is still playing.
            callbacks[mediaItemId]?.let { callback ->
                handler.postDelayed(
                    {
                        if (players[mediaItemId]?.isPlaying == true) {
                            callback.onPlaybackProgress(mediaItemId)
                        }
                    },
                    1000
                )
            }
            return true
        }
        // Reached only when no player exists for this id.
        AppLogger.instance.warn("Audio player for $mediaItemId is not prepared")
        return false
    }

    fun prepareFromUri(
        uri: Uri,
        callback: (() -> Unit)? = null,
    ) {
        // The key is uri.toString(), so play, seekToPercent and prepareSource with that same
        // string reach this player instead of creating another.
        if (players[uri.toString()] == null) {
            var player: MediaPlayer? = null
            try {
                MediaPlayer().apply {
                    // Captured first so the catch block can release a player whose setup threw
                    // part-way.
                    player = this
                    setOnCompletionListener {
                        callbacks[uri.toString()]?.onPlaybackComplete(uri.toString())
                    }
                    setDataSource(
                        context,
                        uri,
                        mapOf(
                            "Referer" to "https://www.fansite.example/",
                        ),
                    )
                    prepareAsync()
                    setOnPreparedListener {
                        callback?.invoke()
                    }
                    // Stored only after setDataSource and prepareAsync return, so a failure leaves
                    // no entry and a later call can retry.
                    players[uri.toString()] = this
                }
            } catch (e: Exception) {
                player?.release()
                AppLogger.logException(e)
            }
        }
    }

    /**
     * Same flow as prepareFromUri, but the id string is parsed as the URI and the start of
     * preparation is logged.
     */
    fun prepareSource(
        mediaItemId: String,
        callback: (() -> Unit)? = null,
    ) {
        if (players[mediaItemId] == null) {
            var player: MediaPlayer? = null
            try {
                MediaPlayer().apply {
                    player = this
                    setOnCompletionListener {
                        callbacks[mediaItemId]?.onPlaybackComplete(mediaItemId)
                    }
                    setDataSource(
                        context,
                        Uri.parse(mediaItemId),
                        mapOf(
                            "Referer" to "https://www.fansite.example/",
                        ),
                    )
                    prepareAsync()
                    AppLogger.instance.info("prepare source: $mediaItemId")
                    setOnPreparedListener {
                        callback?.invoke()
                    }
                    players[mediaItemId] = this
                }
            } catch (e: Exception) {
                player?.release()
                AppLogger.logException(e)
            }
        }
    }

    fun seekToPercent(
        percent: Int,
        mediaItemId: String,
    ): Boolean {
        if (mediaItemId == "UNKNOWN_MEDIA_SOURCE") return false

        players[mediaItemId]?.let {
            // Example: percent 40 with a duration of 250000 ms seeks to 0.4 * 250000 = 100000 ms.
            val position = ((percent / 100F) * (it.duration ?: 0)).toInt()
            it.seekTo(position)
            return true
        }
        AppLogger.instance.warn("Audio player for $mediaItemId is not prepared")
        return false
    }

    /**
     * restore audio mode explicitly
     */
    fun stopCallRingtone() {
        val resourceId = R.raw.call
        // With no ringtone playing these calls do nothing; the map is then empty, so the captured
        // mode and speaker state are still written back.
        ringtonePlayers[resourceId]?.stop()
        ringtonePlayers[resourceId]?.release()
        ringtonePlayers.remove(resourceId)

        // restore the previous audio mode once no ringtone is left
        if (ringtonePlayers.isEmpty()) {
             audioManager.mode = originalAudioMode
             audioManager.isSpeakerphoneOn = originalSpeakerphoneOn
        }
    }

    fun setCompletionCallback(
        mediaItemId: String,
        callback: PlaybackCallback,
    ) {
        callbacks[mediaItemId] = callback
    }

    /**
     * Only the first matching key in insertion order is removed, so a callback registered for
     * several ids stays attached to the rest.
     */
    fun removeCompletionCallback(callback: PlaybackCallback) {
        var keyToRemove: String? = null
        callbacks.keys.forEach {
            if (keyToRemove == null && callbacks[it] == callback) {
                keyToRemove = it
            }
        }
        keyToRemove?.let { callbacks.remove(it) }
    }

    companion object {
        fun prepareSourceWithoutCallback(
            r: AudioPlayerManager,
            mediaItemId: String,
        ) {
            // Prepares with no prepared-listener callback.
            r.prepareSource(mediaItemId)
        }
    }
}
