/*
 * Holds a composable lambda with seven arguments and a flags value, and replays that call when
 * invoked with a Composer and an Integer. The stored flags, not the incoming Integer, are passed
 * to the lambda after updateChangedFlags with the lowest bit set.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoundCallInvoker
    implements Function2
{
    public final ComposableLambda target;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final int flags;

    @Override
    public final Object invoke(Object composerArgument, Object changed)
    {
        Composer composer = (Composer)composerArgument;
        ((Integer)changed).getClass();
        // The incoming Integer is only cast and null-checked by getClass. Its value is ignored.
        // The lowest bit is ORed in after updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags) | 1;
        target.invoke(first, second, third, fourth, fifth, sixth, seventh, composer, changedFlags);
        return Unit.INSTANCE;
    }

    public BoundCallInvoker(ComposableLambda target, Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, 
            int flags)
    {
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.flags = flags;
    }
}
