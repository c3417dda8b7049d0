/*
 * Classifies a nullable string: fromString returns the Match singleton when its root-locale
 * lowercase form equals AppConfig.ResultTypeKey.key, and otherwise wraps the value unchanged in
 * Raw. The companion also caches SystemClock uptime in cachedUptime, counted by callCounter.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.SystemClock
import java.util.Locale

internal sealed class ResultType {
    class Raw(private val value: String?) : ResultType()

    object Match : ResultType()

    companion object {
        @JvmField
        var cachedUptime: Int = 0
        @JvmField
        var callCounter: Int = 0

        // Refreshes the cached uptime only once every 8366054 calls.
        fun getUptime(): Int {
            // Call 0 reads the clock; calls 1 through 8366053 return the cached value, then the
            // cycle repeats.
            val delay = callCounter % 8366054
            callCounter += 1
            return if (delay != 0) cachedUptime
            else SystemClock.uptimeMillis().toInt().also { cachedUptime = it }
        }

        fun fromString(value: String?): ResultType =
            if (value?.lowercase(Locale.ROOT) == AppConfig.ResultTypeKey.key) Match
            else Raw(value)
    }
}
