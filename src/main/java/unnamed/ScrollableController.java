/*
 * Contract for a scrollable target. Both scroll directions default to allowed. Implementors supply
 * isEnabled, a suspending drag driven from an InputSource, and fling dispatch that returns a
 * float.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface ScrollableController
{
    default boolean canScrollForward() {
        return true;
    }

    default boolean canScrollBackward() {
        return true;
    }

    boolean isEnabled();

    Object dragSuspend(final InputSource p0, final Function2 p1, final Continuation p2);

    float dispatchFling(final float p0);
}
