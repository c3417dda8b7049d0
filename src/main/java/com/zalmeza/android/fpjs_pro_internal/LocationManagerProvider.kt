package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.location.LocationManager
import android.os.Process

import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

/**
 * The provider retrieves and provides [LocationManager], or null if it is not available.
 */
internal class LocationManagerProvider(private val context: Context) :
    (SafeWithTimeoutProContext) -> LocationManager? {

    override operator fun invoke(proContext: SafeWithTimeoutProContext): LocationManager? {
        return getLocationManager(proContext)
    }

    fun getLocationManager(proContext: SafeWithTimeoutProContext): LocationManager? {
        return context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    }

    companion object {
        @JvmField
        var cachedTid = 0
        @JvmField
        var callCount = 0

        // Refreshes the cached thread id once every 5365894 calls
        @JvmStatic
        fun getTid(): Int {
            if (callCount++ % 5365894 == 0) cachedTid = Process.myTid()
            return cachedTid
        }
    }
}
