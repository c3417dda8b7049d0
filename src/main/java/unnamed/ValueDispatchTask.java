/*
 * Deferred action that, when invoked, passes an event built from the source profile's fanId to the
 * callback and returns Unit; kind 0 sends a FanEvent and any other kind sends a BlockUserEvent.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueDispatchTask implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final FanProfile source;

    public ValueDispatchTask(Function1 callback, FanProfile source, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // The fanId is read when invoke runs, not when the task is constructed.
        switch (this.kind) {
            case 0:
                Function1 dispatch = this.callback;
                FanProfile user = this.source;
                dispatch.invoke(new FanEvent(user.fanId));
                return Unit.INSTANCE;
            default:
                Function1 action = this.callback;
                FanProfile fan = this.source;
                action.invoke(new BlockUserEvent(fan.fanId));
                return Unit.INSTANCE;
        }
    }
}
