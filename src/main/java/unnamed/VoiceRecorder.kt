/*
 * Records microphone audio to a file in the external cache directory, named by a timestamp, and
 * publishes the elapsed time as mm:ss through timeSubject. startRecording configures and starts a
 * MediaRecorder and begins a once-per-second tick on handler. stopRecording cancels the tick,
 * stops the recorder and returns the file's Uri.
 */
package unnamed

import android.content.Context
import android.media.MediaRecorder
import android.net.Uri
import android.os.Handler
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class VoiceRecorder(
    val context: Context,
    val contextHolder: MediaFileHelper,
    val handler: Handler
) {
    var recorder: MediaRecorder? = null
    lateinit var recordedUri: Uri
    var elapasedtime = 0
    val timeSubject = PlaybackSubject()

    val tickRunnable = Runnable { updateTimer() }

    fun startRecording(){
        val path = contextHolder.context.externalCacheDir?.absolutePath
        recordedUri = Uri.fromFile(File("$path/${System.currentTimeMillis()}.mp3"))
        // The Context constructor is used on S or later; older levels use the constructor with no
        // arguments.
        val newRecorder = if (PlatformUtilsKt.isSOrLater()) {
            MediaRecorder(context)
        } else {
            MediaRecorder()
        }
        newRecorder.apply {
            setOutputFile(recordedUri.path)
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioEncodingBitRate(705600)
            setAudioSamplingRate(44100)
            // On failure the recorder is released and never stored, so recorder keeps its earlier
            // value and no tick starts.
            try {
                prepare()
                start()
                elapasedtime = 0
                updateTimer()
            }catch (error: Exception){
                AppLogger.error(error, "Record prepare() or start() failed")
                release()
                return
            }
        }
        recorder = newRecorder
    }

    fun stopRecording(): Uri {
        // Clears every pending callback and message on handler, not only the tick.
        handler.removeCallbacksAndMessages(null)

        recorder?.apply {
            stop()
            release()
        }
        recorder = null
        return recordedUri
    }

    fun updateTimer(){

        // Elapsed seconds are turned into milliseconds; for example, 75 formats as 01:15. The
        // first call after start emits 00:00.
        val cal = Date((elapasedtime * 1000.0).toLong())
        val formatter =  SimpleDateFormat("mm:ss", Locale.getDefault())
        // elapsed time, not a wall-clock time: keep the zone offset out
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        val timeStr = formatter.format(cal)
        timeSubject.onNext(timeStr)
        elapasedtime += 1
        // Clearing first means at most one tick is ever pending.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(tickRunnable, 1000)
    }
}
