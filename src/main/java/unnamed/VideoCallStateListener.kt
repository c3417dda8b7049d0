/*
 * Reacts to the video call's streaming state. On Online, if no timer exists, it stamps the
 * notification with the current time, promotes the service to the foreground and starts a timer
 * that ticks every second. On Disconnected it cancels and clears the timer, so a later Online
 * starts a new one. Timeout changes nothing, and any other state throws.
 */
package unnamed

import com.valvodor.loyalfanscreator.service.call.VideoCallService
import com.valvodor.loyalfanscreator.streaminglib.model.StreamingState
import io.reactivex.rxjava3.functions.Consumer
import java.util.Timer

class VideoCallStateListener(val service: VideoCallService) : Consumer<StreamingState> {
    override fun accept(state: StreamingState) {
        Logger.debug("service streaming state changed: $state")

        if (state == StreamingState.Online) {
            Logger.debug("start video call timer: ${service.callTimer == null}")
            if (service.callTimer == null) {
                val currentTimeMillis = System.currentTimeMillis()
                val notificationBuilder = service.notificationBuilder
                if (notificationBuilder != null) {
                    notificationBuilder.setWhen(currentTimeMillis)
                }
                service.startForeground(887, notificationBuilder?.build())
                val timer = Timer(false)
                // The first run is immediate, then every 1000 ms, with the duration measured from
                // the captured start time.
                timer.scheduleAtFixedRate(CallDurationTask(currentTimeMillis, service), 0L, 1000L)
                service.callTimer = timer
            }
        } else if (state is StreamingState.Disconnected) {
            Logger.debug("stop video call timer")
            service.callTimer?.cancel()
            service.callTimer?.purge()
            service.callTimer = null
        } else if (state == StreamingState.Timeout) {
            // Nothing
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

}
