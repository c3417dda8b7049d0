/*
 * Holds one string and returns it from getValue. It also samples the process's elapsed CPU time
 * through a static call counter. The per-read counters are static and shared by every instance.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class ProcessValue extends ValueHolder {
    public static int cachedTime;
    public static int StateCounter;

    public ProcessValue(@NotNull String str) {
        super(null);
        this.text = str;
    }
    private static int flowState = 1;
    @NotNull
    private final String text;
    private static int flowCounter;

    @NotNull
    private String getText() {
        int counter = flowCounter;
        // sum is flowCounter + 37. With flowCounter 48 it is 85, which is odd, so the text is
        // returned and flowCounter becomes (85 + 35) % 128 = 120.
        int sum = (counter & 37) + (counter | 37);
        int bucket = sum % 128;
        flowState = bucket;
        int parity = sum % 2;
        String str = this.text;
        if (parity == 0) {
            int trap = 84 / 0;
        }
        bucket += 35;
        flowCounter = bucket % 128;
        return str;
    }

    @Override
    public final Object getValue() {
        int state = flowState;
        // (a & 47) + (a | 47) equals a + 47. From flowState 1 the sum is 48, so flowCounter is 48
        // and parity is 0.
        int sum = (state & 47) + (state | 47);
        flowCounter = sum % 128;
        int parity = sum % 2;
        String text = getText();
        if (parity != 0) {
            int trap = 59 / 0;
        }
        int counter = flowCounter;
        flowState = ((counter & 19) + (counter | 19)) % 128;
        return text;
    }

    // Refreshes the cached CPU time only once every 6954374 calls.
    public static int currentThreadId() {
        int calls = StateCounter;
        int remainder = calls % 6954374;
        StateCounter = calls + 1;
        if (remainder != 0) {
            return cachedTime;
        }
        // getElapsedCpuTime returns milliseconds as a long, which is truncated here to int.
        return cachedTime = (int) android.os.Process.getElapsedCpuTime();
    }
}
