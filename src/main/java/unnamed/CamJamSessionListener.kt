package unnamed

import com.norvanix.fpwcsapi.bean.Connection
import com.norvanix.fpwcsapi.bean.Data
import com.norvanix.fpwcsapi.session.SessionEvent
import com.valvodor.loyalfanscreator.streaminglib.model.StreamSessionState

/**
 * Events of NorvanixBroadcaster's cam jam session: once connected, every queued request is played;
 * a lost connection tears the cam jam streams down, so the next request opens a new session.
 */
class CamJamSessionListener(
    private val broadcaster: NorvanixBroadcaster,
    private val kind: Int
) : SessionEvent {

    override fun onConnected(connection: Connection) {
        AppLogger.instance.info("---> camjam# session connected ($kind)")
        broadcaster.sessionState = StreamSessionState.CONNECTED
        val waiting = ArrayList(broadcaster.pendingRequests)
        broadcaster.pendingRequests.clear()
        for (request in waiting) {
            broadcaster.playStreamForUser(
                request.streamUrl, request.userSlug, request.userId, request.userName, request.gameId
            )
        }
    }

    override fun onDisconnection(connection: Connection) {
        AppLogger.instance.info("---> camjam# session disconnected")
        broadcaster.pendingRequests.clear()
        broadcaster.onCamJamUnsupported()
    }

    override fun onAppData(data: Data) {
    }
}
