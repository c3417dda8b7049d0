/*
 * Wraps a nullable string and a callback as a base response keyed by the uptime response config
 * value. It also samples system uptime through a static call counter.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.os.SystemClock;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UptimeResponse extends BaseResponse {
    public static int cacheTime;
    public static int timeCounter;

    public UptimeResponse(@Nullable String str, @NotNull Callback callback) {
        super(AppConfig.UptimeResponseKey.INSTANCE.getConfigValue(), str, callback);
    }

    // Refreshes the cached uptime only once every 7995436 calls.
    public static int systemUptime() {
        int calls = timeCounter;
        int remainder = calls % 7995436;
        timeCounter = calls + 1;
        if (remainder != 0) {
            return cacheTime;
        }
        // uptimeMillis returns milliseconds since boot as a long. The int cast keeps only its low
        // 32 bits.
        return cacheTime = (int) SystemClock.uptimeMillis();
    }
}
