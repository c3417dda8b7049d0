package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The constructor used fixes kind, and that keeps the casts in invoke valid. Kind 0 holds two
 * Function0 callbacks. Kind 1 holds a stream id and a VideoCallManagerImpl.
 */
public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object value;
    public final Object target;
    public final boolean flag;

    public DeferredAction(boolean flag, Function0 onTrue, Function0 onFalse) {
        kind = 0;
        this.flag = flag;
        this.value = onTrue;
        this.target = onFalse;
    }

    public DeferredAction(String streamId, VideoCallManagerImpl holder, boolean flag) {
        kind = 1;
        this.value = streamId;
        this.target = holder;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        boolean flag = this.flag;
        Object target = this.target;
        Object value = this.value;
        switch (kind) {
            case 0:
                Function0 onTrue = (Function0) value;
                Function0 onFalse = (Function0) target;
                // Exactly one of the two callbacks runs, chosen by flag.
                if (flag) {
                    onTrue.invoke();
                } else {
                    onFalse.invoke();
                }
                return Unit.INSTANCE;
            default:
                String streamId = (String) value;
                VideoCallManagerImpl holder = (VideoCallManagerImpl) target;
                AppLogger.instance.log("videoCall: broadcast stream published ".concat(streamId));
                // This is set before dispatch. Swapping these lines would dispatch while
                // streamPublished is still false.
                holder.streamPublished = true;
                // The camera state the call started with is applied to the published stream.
                VideoCallManagerImpl.dispatch(() -> holder.setCameraOn(flag));
                return Unit.INSTANCE;
        }
    }
}
