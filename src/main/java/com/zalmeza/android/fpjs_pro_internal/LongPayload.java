/*
 * Wraps a single long as a ValueHolder whose getValue returns it as a boxed Long via readValue,
 * after stepping the static mod-128 counters state and stateIndex; getTotalMemory keeps a
 * counter-gated cache of the runtime's total memory.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class LongPayload extends ValueHolder {

    private static int stateIndex;
    public static int cachedTotalMemory;
    private static int state = 1;
    public static int callCount;

    private final long value;

    public LongPayload(long value) {
        super(null);
        this.value = value;
    }

    @NotNull
    private Long readValue() {
        int next = state + 71;
        stateIndex = next % 128;
        int parity = next % 2;
        long value = this.value;
        if (parity != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Reads Runtime.totalMemory only when callCount is a multiple of 7692902 before the increment,
     * so call 0 reads it and the next 7692901 calls return cachedTotalMemory; the cast keeps only
     * the low 32 bits of the long.
     */
    public static int getTotalMemory() {
        int count = LongPayload.callCount;
        int remainder = count % 7692902;
        LongPayload.callCount = count + 1;
        if (remainder != 0) {
            return cachedTotalMemory;
        }
        return cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
    }

    @Override
    public final Object getValue() {
        int current = LongPayload.state;
        // Equals current + 51, e.g. the initial state of 1 gives 52, whose even parity leads to
        // the plain readValue return.
        int next = (current ^ 0x33) + ((current & 0x33) << 1);
        stateIndex = next % 128;
        if (next % 2 != 0) {
            readValue();
            throw null;
        }
        return readValue();
    }
}
