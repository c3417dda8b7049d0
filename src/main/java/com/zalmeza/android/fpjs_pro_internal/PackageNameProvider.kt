/*
 * Returns the package name stored in the held Context's ApplicationInfo; invoke only forwards to
 * getPackageName, and the proContext argument is never read.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context

import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

/**
 * The provider retrieves and provides the app package name.
 */
internal class PackageNameProvider(private val context: Context) : (SafeWithTimeoutProContext) -> String {

    override operator fun invoke(proContext: SafeWithTimeoutProContext): String {
        return getPackageName(proContext)
    }

    fun getPackageName(proContext: SafeWithTimeoutProContext): String {
        return context.applicationInfo.packageName
    }
}
