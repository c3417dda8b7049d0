/*
 * Function2 whose invoke calls host.content with the stored action, the composer and
 * ComposeFlags.update(7), then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScheduledInvoker implements Function2 {
    public final int kind;
    public final ActionContent host;
    public final Function0 action;

    public ScheduledInvoker(ActionContent host, Function0 action, int flags, int kind) {
        this.kind = kind;
        this.host = host;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        ComposeContext composer = (ComposeContext) composerArg;
        // Both branches do the same thing, so kind has no effect on the result.
        switch (kind) {
            case 0:
                {
                    int changed = ComposeFlags.update(7);
                    host.content(action, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = ComposeFlags.update(7);
                    host.content(action, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
