package com.zalmeza.android.fpjs_pro_internal

import android.os.SystemClock
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.jvm.functions.Function0

/**
 * Gives a cached reading of SystemClock.elapsedRealtime truncated to Int through invoke.
 * readConfig passes ConfigFileLoader to a method obtained through ReflectionCache and returns that
 * method's ErrorReporter. The flow fields are used only by readConfig.
 */
object ElapsedClock {
    private var flowCounter = 1
    private var flowState = 0
    var cacheCounter = 0
    var cachedTime = 0

    // Refreshes the cached time only once every 6681882 calls.
    operator fun invoke(): Int {
        val counter = cacheCounter
        cacheCounter = counter + 1
        if (counter % 6681882 != 0) {
            return cachedTime
        }
        // toInt keeps the low 32 bits of the millisecond count, so the value wraps negative after
        // about 24.8 days of uptime.
        cachedTime = SystemClock.elapsedRealtime().toInt()
        return cachedTime
    }

    fun readConfig(): ErrorReporter<String, Throwable> {
        val state = flowState
        // The expression equals flowState + 0xb. flowState is never assigned in this object, so it
        // stays 0 and flowCounter becomes 11.
        flowCounter = ((state and 0xb) + (state or 0xb)) % 128
        val loader = ConfigFileLoader
        // The arguments 0L, loader, 1 and null match, in order, the four parameter types given to
        // resolve.
        val d = try {
            val method = ReflectionCache.lookup(-754466100)
                ?: ReflectionCache.resolve(
                    848 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                    52 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    1520639912, false, "setPivotYN16904",
                    arrayOf<Class<*>>(Long::class.java, Function0::class.java, Int::class.java, Any::class.java)
                )
            // A ClassCastException from this cast is caught by the same handler below as the
            // invocation's own failures.
            @Suppress("UNCHECKED_CAST")
            (method as Method).invoke(null, 0L, loader, 1, null) as ErrorReporter<String, Throwable>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val counter = flowState
        // The expression equals counter + 0x79, which is 121 because flowState stays 0. That is
        // odd, so this check never throws.
        val i = (counter xor 0x79) + ((counter and 0x79) shl 1)
        flowCounter = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return d
    }
}
