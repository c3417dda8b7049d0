/*
 * Builds file-system statistics for the app's external cache directory, or returns null. It
 * returns null if storage is not mounted, if the directory cannot be read or found, or if StatFs
 * cannot be built.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.os.Environment
import android.os.StatFs

internal class ExternalStatFsProvider(private val context: Context): Function0<StatFs?> {
    override fun invoke(): StatFs?  = getExternalStatFs()

    fun getExternalStatFs(): StatFs? {
        // Read-only media still counts as available, because only statistics are read.
        val isExternalStorageAvailable =
            Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED ||
                    Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED_READ_ONLY
        if (!isExternalStorageAvailable) {
            return null
        }
        // Reading the external cache directory may throw; the catch treats that the same as having
        // no directory.
        val externalCacheDir = try {
            context.externalCacheDir
        } catch (e: Throwable) {
            null
        }
        val dirCondition = externalCacheDir.let { it != null && it.exists() && it.canRead() }

        // The repeated null check lets the compiler smart-cast externalCacheDir for the StatFs
        // call.
        return if (externalCacheDir != null && dirCondition) {
            // runCatching turns a StatFs constructor failure into null.
            runCatching { StatFs(externalCacheDir.absolutePath) }.getOrNull()
        } else {
            null
        }
    }
}
