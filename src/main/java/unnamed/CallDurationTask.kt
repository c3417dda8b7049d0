/*
 * Each run of this timer task measures the time since startTime and broadcasts it as text through
 * the call service's broadcast manager, under a fixed action and extra key.
 */
package unnamed

import android.content.Intent
import com.valvodor.loyalfanscreator.service.call.VideoCallService
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.TimerTask

class CallDurationTask(
        private val startTime: Long,
        private val callService: VideoCallService
) :
        TimerTask() {
    override fun run() {
        val duration = System.currentTimeMillis() - startTime
        val instant = Instant.ofEpochMilli(duration)
        // The elapsed time is read as a UTC clock value so no zone offset is added
        val localDateTime =
                instant.atZone(ZoneOffset.UTC).toLocalDateTime()
        // Under an hour only minutes and seconds are shown, so 125000 ms elapsed becomes 00:02:05
        // and is formatted as "02:05"; longer calls add the hours.
        val timeInMMSS =
                if (duration > 3600000) DateTimeFormatter.ofPattern("HH:mm:ss")
                        .format(localDateTime) else DateTimeFormatter.ofPattern("mm:ss")
                        .format(
                                localDateTime
                        )

        val intent = Intent("intent.video.call.duration.action")
        intent.putExtra("intent.video.call.duration.extra.key", timeInMMSS)
        callService.broadcastManager.sendBroadcast(intent)
    }
}
