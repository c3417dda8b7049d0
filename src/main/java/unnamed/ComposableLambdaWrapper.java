/*
 * Captures a fixed set of arguments and replays them into TabRowHost.render each time this
 * two-argument callback is invoked with a Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final public class ComposableLambdaWrapper implements Function2 {
    public final ComposableLambda first;
    public final long startValue;
    public final long endValue;
    public final ComposableLambda second;
    public final int changedFlags;
    public final Function2 block;
    public final Modifier content;

    public ComposableLambdaWrapper(final Modifier content, final long startValue, final long endValue, final ComposableLambda first, final Function2 block, final ComposableLambda second, final int changedFlags) {
        this.content = content;
        this.startValue = startValue;
        this.endValue = endValue;
        this.first = first;
        this.block = block;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be a Composer. The second is only null-checked through getClass
        // and is otherwise ignored.
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // Every call passes the same captured values. The stored flags get bit 0x1 set and go
        // through RecomposeScopeImplKt.updateChangedFlags before they are passed on.
        TabRowHost.render(this.content, this.startValue, this.endValue, this.first, this.block, this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
        return Unit.INSTANCE;
    }

}
