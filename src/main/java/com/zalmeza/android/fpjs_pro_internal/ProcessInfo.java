package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

/**
 * Holds a title with a millisecond timestamp, and offers a process id lookup that caches
 * android.os.Process.myPid() in a public static field. The instance getters step private static
 * counters the same way the label getters do.
 */
public final class ProcessInfo {
    private static int guard;
    public static int xlCounter;
    private static int tag = 1;
    public static int sPidCache;
    @NotNull
    private final String title;
    private final long millis;

    public ProcessInfo(@NotNull String title, long millis) {
        this.title = title;
        this.millis = millis;
    }

    // Queries the process id again only once every 7548467 calls.
    public static int getPid() {
        int count = ProcessInfo.xlCounter;
        // Count 0 triggers the query, counts 1 to 7548466 return the cached value, and count
        // 7548467 queries again; both statics are public, so outside writes shift when that
        // happens.
        int remainder = count % 7548467;
        ProcessInfo.xlCounter = count + 1;
        if (remainder != 0) {
            return sPidCache;
        }
        return sPidCache = android.os.Process.myPid();
    }

    public final long getTimestamp() {
        int current = guard;
        // tag becomes (guard + 83) % 128 and guard then (tag + 53) % 128, with no parity check.
        int next = tag = (((current | 0x53) << 1) - (current ^ 0x53)) % 128;
        long millis = this.millis;
        guard = (next + 53) % 128;
        return millis;
    }

    @NotNull
    public final String getLabel() {
        int current = guard;
        // Adds 81 to guard and throws on an even sum; tag then becomes (guard + 57) % 128, and an
        // even unreduced sum divides by zero. From guard 0 the sums are 81 and 57, so the title is
        // returned.
        int next = ((current | 0x51) << 1) - (current ^ 0x51);
        tag = next % 128;
        int parity = next % 2;
        String title = this.title;
        if (parity == 0) {
            throw null;
        }
        current += 57;
        tag = current % 128;
        if (current % 2 == 0) {
            int trap = 46 / 0;
        }
        return title;
    }
}
