/*
 * Builds four 64-bit seeds: two ints joined, then three derived by a multiplicative recurrence.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class SeedExpander {
    public static long[] expandSeed(int seedHigh, int seedLow) {
        long[] seeds = new long[4];

        // Masking with 0xffffffffL stops sign extension: seedLow = -1 fills only the low 32 bits.
        seeds[0] = (seedLow & 0xffffffffL) | ((seedHigh & 0xffffffffL) << 32);
        for (int i = 1; i < 4; i++) {
            // The signed >> shifts ones into a negative previous seed, and the product wraps
            // modulo 2^64 on overflow.
            seeds[i] = i + 1812433253L * (seeds[i - 1] ^ (seeds[i - 1] >> 30));
        }
        return seeds;
    }
}
