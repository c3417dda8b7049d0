/*
 * Holds one int and returns it boxed from getValue. Each read also advances two static counters
 * that all IntValue instances share.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class IntValue extends ValueHolder {
    private final int number;
    private static int flowState = 1;
    private static int flowCounter;

    public IntValue(int i) {
        super(null);
        this.number = i;
    }

    @NotNull
    private Integer getInteger() {
        int counter = flowCounter;
        // (a & 47) + (a | 47) equals a + 47. Two lines later flowState is overwritten with
        // flowCounter + 17.
        flowState = ((counter & 47) + (counter | 47)) % 128;
        Integer valueOf = Integer.valueOf(this.number);
        flowState = (flowCounter + 17) % 128;
        return valueOf;
    }

    @Override
    public final Object getValue() {
        int counter = flowCounter;
        // ((a | 57) << 1) - (a ^ 57) equals a + 57, so a flowCounter of 0 gives 57.
        flowState = (((counter | 57) << 1) - (counter ^ 57)) % 128;
        Integer value = getInteger();
        int state = flowState;
        // sum is flowState + 51, and flowState was just set to flowCounter + 17. Starting from
        // flowCounter 0, sum is 68 and flowCounter becomes 68. In single-threaded use flowCounter
        // stays even, so the odd branch is not taken.
        int sum = ((state | 51) << 1) - (state ^ 51);
        flowCounter = sum % 128;
        if (sum % 2 != 0) {
            int trap = 91 / 0;
        }
        return value;
    }
}
