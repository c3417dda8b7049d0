/*
 * Runs once a live video session is available and starts publishing a stream on it for the held
 * VideoCallManagerImpl. It stores the session on the manager, chooses the renderer and wires a
 * DeferredAction and a status logger into startPublish. It then stores the returned publish handle
 * and clears publishCreating.
 */
package unnamed;

import com.norvanix.fpwcsapi.FPSurfaceViewRenderer;
import com.norvanix.fpwcsapi.session.Session;
import com.norvanix.fpwcsapi.session.StreamStatusEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveSessionInitializer implements Function1<Session, Unit> {

    public final String sessionId;

    public final VideoCallManagerImpl state;

    public final String streamName;

    public final String token;

    public final int width;

    public final int height;

    public final boolean audioEnabled;

    public LiveSessionInitializer(String sessionId, VideoCallManagerImpl videoRenderHolder, String streamName, String token, int width, int height, boolean audioEnabled) {
        this.sessionId = sessionId;
        this.state = videoRenderHolder;
        this.streamName = streamName;
        this.token = token;
        this.width = width;
        this.height = height;
        this.audioEnabled = audioEnabled;
    }

    @Override
    public final Unit invoke(Session session) {
        session.getClass();
        AppLogger logger = AppLogger.instance;
        logger.info("videoCall: init live session " + sessionId + " :: publish stream");
        // Stored before publishing starts, so the manager already holds the session while
        // startPublish runs.
        state.publishSession = session;
        // Gives a string equal to sessionId, and throws if sessionId is null.
        String concat = "".concat(sessionId);
        VideoCallManagerImpl videoRenderHolder = state;
        // Once streaming has been switched, the remote renderer shows the published stream;
        // otherwise the local one does.
        FPSurfaceViewRenderer fPSurfaceViewRenderer = videoRenderHolder.streamingSwitched ? videoRenderHolder.remoteRenderer : videoRenderHolder.localRenderer;
        DeferredAction deferredAction = new DeferredAction(sessionId, videoRenderHolder, audioEnabled);
        // Each status change of the published stream is logged together with the session id.
        StreamStatusEvent statusAction = (stream, status) -> AppLogger.instance.log("videoCall: publish stream " + sessionId + " :: " + status);
        videoRenderHolder.publishStream = videoRenderHolder.startPublish(
            session,
            streamName,
            concat,
            token,
            fPSurfaceViewRenderer,
            width,
            height,
            deferredAction,
            statusAction);
        // Cleared only after startPublish returns, so an exception from it leaves the flag set.
        videoRenderHolder.publishCreating = false;
        return Unit.INSTANCE;
    }
}
