/*
 * Reports whether a Location came from a mock provider by wrapping the flag read in a lambda and
 * running it through a method resolved by MethodCache and invoked reflectively. The runner's
 * Outcome is collapsed to a Boolean, with false standing in for any failure.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import android.os.Build
import android.os.Process
import android.util.TypedValue
import android.view.View
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.lang.reflect.Method

internal fun isMockLocation(location: Location): Boolean {
    // Below API 31 (Build.VERSION_CODES.S) only the deprecated isFromMockProvider exists; from 31
    // on, isMock is read instead.
    val readMockFlag = { _: SafeWithTimeoutProContext ->
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            @Suppress("DEPRECATION")
            location.isFromMockProvider
        } else {
            location.isMock
        }
    }
    val outcome: Outcome<Boolean, *>
    try {
        // The runner is looked up reflectively and cached by id.
        var method: Any? = MethodCache.find(942509419)
        if (method == null) {
            val lookupBase = View.MeasureSpec.getMode(0) + 848
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // lookupMarker is the sign of the fraction converted to a Char, and lookupOffset below
            // is 51 plus the sign of the elapsed CPU time.
            val lookupMarker = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
            val elapsedCpuTime = Process.getElapsedCpuTime()
            val lookupOffset = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 51
            method = MethodCache.resolve(
                lookupBase,
                lookupMarker,
                lookupOffset,
                -1316401137,
                false,
                "setPivotYN16904",
                arrayOf<Class<*>>(
                    java.lang.Long.TYPE,
                    java.lang.Boolean.TYPE,
                    java.lang.Boolean.TYPE,
                    Function1::class.java,
                    java.lang.Integer.TYPE,
                    Any::class.java
                )
            )
        }
        @Suppress("UNCHECKED_CAST")
        outcome = (method as Method).invoke(null, 0L, false, false, readMockFlag, 7, null) as Outcome<Boolean, *>
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    // A failed Outcome reads as false, so callers cannot tell a failed check from a real, non-mock
    // location.
    return outcome.getOrDefault(false)
}
