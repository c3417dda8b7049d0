package unnamed

import com.norvanix.fpwcsapi.bean.StreamStatus
import com.norvanix.fpwcsapi.session.Stream
import com.norvanix.fpwcsapi.session.StreamStatusEvent

/**
 * Statuses of one cam jam user's remote stream: a stream that fails leaves the cam jam.
 */
class CamJamStreamListener(
    private val serverUrl: String,
    private val broadcaster: NorvanixBroadcaster,
    private val userId: String
) : StreamStatusEvent {

    override fun onStreamStatus(stream: Stream, status: StreamStatus) {
        AppLogger.instance.info("---> camjam# stream of $userId on $serverUrl: $status")
        if (status == StreamStatus.FAILED) {
            broadcaster.leaveCamJam(userId)
        }
    }
}
