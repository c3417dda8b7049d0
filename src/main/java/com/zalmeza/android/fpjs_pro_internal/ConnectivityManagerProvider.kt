/*
 * Looks up the connectivity system service from the held Context and returns it as a
 * ConnectivityManager, or null when the lookup yields null or another type; the proContext
 * argument is accepted but never read.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.net.ConnectivityManager

import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

/**
 * The provider retrieves and provides [ConnectivityManager], or null if it is not available.
 */
internal class ConnectivityManagerProvider(private val context: Context) :
    (SafeWithTimeoutProContext) -> ConnectivityManager? {

    override operator fun invoke(proContext: SafeWithTimeoutProContext): ConnectivityManager? {
        return getConnectivityManager(proContext)
    }

    fun getConnectivityManager(proContext: SafeWithTimeoutProContext): ConnectivityManager? {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }
}
