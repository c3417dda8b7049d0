/*
 * Defers a callback: invoking it passes one wrapped value to the held LauncherCallback and returns
 * Unit. Mode 1 wraps NoneHolder.INSTANCE. Every other mode, including unknown ones, wraps
 * Unit2.INSTANCE, so the mode only matters when it is 1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int mode;
    public final LauncherCallback target;
    public ActionRunner(LauncherCallback holder, int type) {
        this.mode = type;
        this.target = holder;
    }
    @Override
    public Object invoke() {
        // Used by cases 0, 2, 3 and default, which behave identically.
        Unit2 value = Unit2.INSTANCE;
        LauncherCallback launcherCallback = this.target;
        switch (this.mode) {
            case 0:
                launcherCallback.onResult(OffsetModifierHelper.wrap(value));
                return Unit.INSTANCE;
            case 1:
                launcherCallback.onResult(OffsetModifierHelper.wrap(NoneHolder.INSTANCE));
                return Unit.INSTANCE;
            case 2:
                launcherCallback.onResult(OffsetModifierHelper.wrap(value));
                return Unit.INSTANCE;
            case 3:
                launcherCallback.onResult(OffsetModifierHelper.wrap(value));
                return Unit.INSTANCE;
            default:
                launcherCallback.onResult(OffsetModifierHelper.wrap(value));
                return Unit.INSTANCE;
        }
    }
}
