/*
 * Wraps a nullable Boolean and a status as a base response keyed by the Boolean response config
 * value. It also samples the calling thread's id through a static call counter.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BooleanResponse extends BaseResponse {
    public static int cachedThreadId;
    public static int threadIdCounter;

    public BooleanResponse(@Nullable Boolean bool, @NotNull StatusCode status) {
        super(AppConfig.BooleanResponseKey.INSTANCE.getConfigValue(), bool, status);
    }

    // Refreshes the cached thread id only once every 9222197 calls.
    public static int processHandleId() {
        // The counter is read before it is incremented. The first call (count 0) therefore reads
        // myTid, and calls 1 through 9222196 return the cached value.
        int calls = threadIdCounter;
        int remainder = calls % 9222197;
        threadIdCounter = calls + 1;
        if (remainder != 0) {
            return cachedThreadId;
        }
        return cachedThreadId = android.os.Process.myTid();
    }
}
