package com.zalmeza.android.fpjs_pro_internal

import android.content.Context

import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

/**
 * The provider retrieves and provides the path for app cache directory
 */
internal class CacheDirPathProvider(private val context: Context) : (SafeWithTimeoutProContext) -> String {

    override operator fun invoke(proContext: SafeWithTimeoutProContext): String {
        return getCacheDirPath(proContext)
    }

    fun getCacheDirPath(proContext: SafeWithTimeoutProContext): String {
        return context.cacheDir.absolutePath
    }
}
