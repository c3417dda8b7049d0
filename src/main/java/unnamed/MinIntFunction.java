package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Function reference to kotlin.math.min(int, int). Arguments go through intValue, so non-int
 * Numbers are truncated first.
 */
public final class MinIntFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    
    public static final MinIntFunction INSTANCE = new MinIntFunction(2, kotlin.math.MathKt.class, "min", "min(II)I", 1);

    public MinIntFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int firstValue = ((Number) first).intValue();
        int secondValue = ((Number) second).intValue();
        return Math.min(firstValue, secondValue);
    }
}
