/*
 * Declares two marker subtypes, Primary and Fallback, and a companion that caches Process.myPid()
 * behind a call counter.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Process

sealed class ProcessInfo {

    internal object Primary : ProcessInfo()

    internal object Fallback : ProcessInfo()

    companion object {
        @JvmField
        var callCount: Int = 0

        @JvmField
        var cachedPid: Int = 0

        // Re-reads the process id only once every 7843288 calls.
        @JvmStatic
        fun getProcessId(): Int {
            // Call zero reads the pid; the next 7843287 calls return cachedPid, so a pid read
            // earlier is reused until the count comes round again.
            val count = callCount
            val remainder = count % 7843288
            callCount = count + 1
            if (remainder != 0) {
                return cachedPid
            }
            cachedPid = Process.myPid()
            return cachedPid
        }
    }
}
