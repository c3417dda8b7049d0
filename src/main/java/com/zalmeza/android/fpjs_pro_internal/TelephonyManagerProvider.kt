/*
 * Returns the telephony system service from the held Context, or null when the lookup does not
 * yield a TelephonyManager, and keeps in its companion a counter-gated cache of a HashCombiner
 * result.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.telephony.TelephonyManager

import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

import unnamed.HashCombiner

/**
 * The provider retrieves and provides [TelephonyManager], or null if it is not available.
 */
internal class TelephonyManagerProvider(private val context: Context) : (SafeWithTimeoutProContext) -> TelephonyManager? {

    override operator fun invoke(proContext: SafeWithTimeoutProContext): TelephonyManager? {
        return getTelephonyManager(proContext)
    }

    fun getTelephonyManager(proContext: SafeWithTimeoutProContext): TelephonyManager? {
        return context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }

    companion object {
        @JvmField
        var callCount = 0
        @JvmField
        var cachedSimValue = 0

        // Refreshes the cached value once every 7953508 calls
        @JvmStatic
        fun getSimValue(): Int {
            // callCount rises on every call and combine runs only when the count before the
            // increment divides by 7953508, so the first call computes the value and the next
            // 7953507 calls return the cached one.
            if (callCount++ % 7953508 == 0) cachedSimValue = HashCombiner.combine()
            return cachedSimValue
        }
    }
}
