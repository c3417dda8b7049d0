/*
 * Holds two nullable strings fixed at construction and returns the one named first; it also has a
 * static helper that caches the runtime's maximum heap size and reads it again only at fixed call
 * intervals.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.Nullable;

public final class StringPair {

    public static int queriedMaxMemory;
    public static int threadCounter;

    private static int maxMemThreadCounter = 1;

    private static int stateCounter = 0;

    @Nullable
    private final String value;
    @Nullable
    private final String first;

    public StringPair(@Nullable String value, @Nullable String first) {
        this.value = value;
        this.first = first;
    }

    @Nullable
    public final String getFirst() {
        int counter = maxMemThreadCounter;
        // The XOR plus the shifted AND adds 0x69 to the counter, so with the counter at 1 this
        // gives 104 + 2 = 106, which is even, and first is returned.
        int sum = (counter ^ 0x69) + ((counter & 0x69) << 1);
        stateCounter = sum % 128;
        int parity = sum % 2;
        String result = first;
        if (parity != 0) {
            throw null;
        }
        return result;
    }

    // Refreshes the cached max memory once every 6128590 calls.
    public static int queryMaxMemory() {
        int count = threadCounter;
        // The first call, with the count at 0, reads the real value, and after that only every
        // 6128590th call reads it again while the rest return the cached value.
        int remainder = count % 6128590;
        threadCounter = count + 1;
        if (remainder != 0) {
            return queriedMaxMemory;
        }
        // maxMemory returns a long that is narrowed to int here, so a limit above 2147483647 bytes
        // wraps.
        return queriedMaxMemory = (int) Runtime.getRuntime().maxMemory();
    }

}
