/*
 * Holds one string and returns it from getValue. Each read advances two static counters that all
 * StringValue instances share.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class StringValue extends ValueHolder {
    public StringValue(@NotNull String value) {
        super(null);
        this.value = value;
    }
    private static int flowState = 1;
    private static int flowCounter;
    @NotNull
    private final String value;

    @NotNull
    private String getString() {
        int state = flowState;
        // With flowState 99 this gives 160, so flowCounter is 32. Adding 105 gives 204 and
        // flowCounter 76. Both are even, so the string is returned.
        int sum = (state & 61) + (state | 61);
        flowCounter = sum % 128;
        int parity = sum % 2;
        String str = this.value;
        if (parity != 0) {
            int trap = 18 / 0;
        }
        state += 105;
        flowCounter = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return str;
    }

    @Override
    public final Object getValue() {
        int counter = flowCounter;
        // sum is flowCounter + 99. From flowCounter 0 it is 99, which is odd, so getString runs
        // once and its result is returned.
        int sum = ((counter | 99) << 1) - (counter ^ 99);
        flowState = sum % 128;
        if (sum % 2 == 0) {
            getString();
            throw null;
        }
        return getString();
    }
}
