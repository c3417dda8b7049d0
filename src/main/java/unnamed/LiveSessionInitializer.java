package unnamed;

import com.norvanix.fpwcsapi.FPSurfaceViewRenderer;
import com.norvanix.fpwcsapi.session.Session;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveSessionInitializer implements Function1 {

    public final String sessionId;

    public final VideoRenderHolder state;

    public final String streamName;

    public final String token;

    public final int width;

    public final int height;

    public final boolean audioEnabled;

    public LiveSessionInitializer(String str, VideoRenderHolder videoRenderHolder, String str2, String str3, int i, int i2, boolean z) {
        this.sessionId = str;
        this.state = videoRenderHolder;
        this.streamName = str2;
        this.token = str3;
        this.width = i;
        this.height = i2;
        this.audioEnabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((Session) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Session session) {
        session.getClass();
        Logger2 logger2 = AppLogger.instance;
        logger2.info(Strings.concatAll("videoCall: init live session ", sessionId,
            " :: publish stream"));
        state.liveSession = session;
        String concat = "".concat(sessionId);
        VideoRenderHolder videoRenderHolder = state;
        FPSurfaceViewRenderer fPSurfaceViewRenderer = videoRenderHolder.useAltRenderer ? videoRenderHolder.secondaryRenderer : videoRenderHolder.primaryRenderer;
        DeferredAction deferredAction = new DeferredAction(sessionId, videoRenderHolder, audioEnabled);
        SessionStatusAction statusAction = new SessionStatusAction(sessionId, 2);
        videoRenderHolder.publishHandle = videoRenderHolder.startPublish(
            session,
            streamName,
            concat,
            token,
            fPSurfaceViewRenderer,
            width,
            height,
            deferredAction,
            statusAction);
        videoRenderHolder.starting = false;

        VideoRenderHolder.post(new RenderPostAction(videoRenderHolder, 1));
    }
}
