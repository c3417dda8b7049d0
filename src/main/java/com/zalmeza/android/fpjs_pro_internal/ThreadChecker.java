/*
 * Offers a cached lookup of the current thread id and a check of whether a list holds
 * MarkerType.ProcessMarker.INSTANCE.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

public final class ThreadChecker {
    public static int cachedTid;
    private static int flowSeed = 1;
    public static int tidCounter;

    /**
     * The cache is static, so every thread shares one value: the first call (counter 0) stores the
     * calling thread's id, and calls 1 to 9759117 return it whatever thread asks.
     */
    public static int currentTid() {
        int counterValue = ThreadChecker.tidCounter;
        int remainder = counterValue % 9759118;
        ThreadChecker.tidCounter = counterValue + 1;

        // The cached thread id is refreshed once every 9759118 calls
        if (remainder != 0) {
            return ThreadChecker.cachedTid;
        }
        return ThreadChecker.cachedTid = android.os.Process.myTid();
    }

    private static int pos;

    /**
     * Returns 0 when the list holds the process marker and 1 otherwise; the raw List is handed to
     * matchesTarget without an element type check.
     */
    public static final int checkList(List list) {
        pos = (flowSeed + 123) % 128;
        int resultValue = matchesTarget(list);

        int seed = flowSeed;
        int finalResult = ((seed | 35) << 1) - (seed ^ 35);
        pos = finalResult % 128;
        if (finalResult % 2 != 0) {
            int i1 = 18 / 0;
        }

        return resultValue;
    }

    private final static int matchesTarget(List<? extends MarkerType> list) {
        int processCheck = pos;
        flowSeed = ((processCheck & 101) + (processCheck | 101)) % 128;
        // contains matches by equals, so only an element equal to the ProcessMarker singleton
        // counts; an empty list gives 1.
        if (list.contains(MarkerType.ProcessMarker.INSTANCE)) {
            int seed = flowSeed;
            int i = ((seed & 99) + (seed | 99)) % 128;
            pos = i;
            flowSeed = (((i | 47) << 1) - (i ^ 47)) % 128;
            return 0;
        }
        return 1;
    }

}
