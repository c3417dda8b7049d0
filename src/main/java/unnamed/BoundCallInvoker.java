package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds seven arguments and forwards them to target each time it is invoked with a Composer and a
 * changed int.
 */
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
    public final Object invoke(Object obj, Object obj1)
    {
        Composer composer = (Composer)obj;
        ((Integer)obj1).getClass();
        // The lowest bit is ORed in after updateChangedFlags, so it is set on every call whatever
        // flags holds.
        int i = RecomposeScopeImplKt.updateChangedFlags(flags) | 1;
        target.invoke(first, second, third, fourth, fifth, sixth, seventh, composer, i);
        return Unit.INSTANCE;
    }

    public BoundCallInvoker(ComposableLambda target, Object f1, Object f2, Object f3, Object f4, Object f5, Object f6, Object f7, 
            int flags)
    {
        this.target = target;
        first = f1;
        second = f2;
        third = f3;
        fourth = f4;
        fifth = f5;
        sixth = f6;
        seventh = f7;
        this.flags = flags;
    }
}
