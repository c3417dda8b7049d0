/*
 * Supplies a value that the producer computes once, on first read. readValue ignores the given map
 * and returns the cached result.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyValueHolder2 implements ValueSource {
    public final Lazy lazyValue;

    public LazyValueHolder2(Function0 valueProducer) {
        this.lazyValue = LazyKt.lazy(valueProducer);
    }

    @Override
    public final Object readValue(CompositionLocalMap2 values) {
        return this.lazyValue.getValue();
    }
}
