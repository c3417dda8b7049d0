/*
 * Holds two lists of float lists, returned by getFirst and getSecond, and offers readTime, a
 * static cache of SystemClock.elapsedRealtime shared by every caller.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.os.SystemClock;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class FloatListPair {
    public static int cachedTime;
    private static int flowSeed = 1;
    private static int flowState;
    public static int timeCounter;

    /**
     * The counter starts at 0, so the first call reads the clock and calls 1 to 7605325 return
     * that same value; the millisecond count is narrowed to int, which overflows after about 24.8
     * days of uptime.
     */
    public static int readTime() {
        int count = timeCounter;
        int remainder = count % 7605326;
        timeCounter = count + 1;
        // The cached time is refreshed once every 7605326 calls
        if (remainder != 0) {
            return cachedTime;
        }
        return cachedTime = (int) SystemClock.elapsedRealtime();
    }

    @NotNull
    private final List<List<Float>> first;
    @NotNull
    private final List<List<Float>> second;

    public FloatListPair(@NotNull List<? extends List<Float>> first, @NotNull List<? extends List<Float>> second) {
        // The caller's lists are stored as given, with no copy, so later changes to them show
        // through both getters.
        this.first = (List<List<Float>>) (List) first;
        this.second = (List<List<Float>>) (List) second;
    }

    @NotNull
    public final List<List<Float>> getSecond() {
        int seed = flowSeed;
        int i = flowState = (((seed | 41) << 1) - (seed ^ 41)) % 128;
        List<List<Float>> second = this.second;
        flowSeed = (i + 9) % 128;
        return second;
    }

    @NotNull
    public final List<List<Float>> getFirst() {
        int seed = flowSeed;
        List<List<Float>> first = this.first;
        int i = (seed & 49) + (seed | 49);
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return first;
    }


}
