/*
 * Builds file-system statistics for the system root directory, and returns null if StatFs cannot
 * be built.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Environment
import android.os.StatFs

internal class RootStatFsProvider : Function0<StatFs?> {
    override fun invoke(): StatFs? = getRootStatFs()

    fun getRootStatFs(): StatFs? {
        // Any failure while building StatFs becomes null, not an exception.
        return runCatching {
            StatFs(Environment.getRootDirectory().absolutePath)
        }.getOrNull()
    }

    companion object {
        @JvmField
        val instance: RootStatFsProvider = RootStatFsProvider()
    }
}
