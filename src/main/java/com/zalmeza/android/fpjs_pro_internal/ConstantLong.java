/*
 * Wraps one long fixed at construction and hands it out as a boxed Long through get2, which reads
 * it via boxedValue. Both methods also advance two static counters that every instance shares.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class ConstantLong extends ValueHolder {
    private static int stateA = 0;
    private static int stateB = 1;
    private final long value;

    public ConstantLong(long value) {
        // The superclass receives null; get2 reads the number from this class's own field, not
        // from the superclass.
        super(null);
        this.value = value;
    }

    @NotNull
    private Long boxedValue() {
        int nextValue = stateA + 91;
        stateB = nextValue % 128;
        boolean isOdd = (nextValue % 2 != 0);
        Long result = value;

        if (!isOdd) {
            int div = 22 / 0;
        }
        return result;
    }

    @Override
    public final Object get2() {
        int id1 = stateA;
        stateB = ((id1 & 77) + (id1 | 77)) % 128;

        Long result = boxedValue();
        int id2 = stateB;
        int computedA = ((id2 & 35) + (id2 | 35));
        stateA = computedA % 128;

        if (computedA % 2 != 0) {
            throw null;
        }

        return result;
    }
}
