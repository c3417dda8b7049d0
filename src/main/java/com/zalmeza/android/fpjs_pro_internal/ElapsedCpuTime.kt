/*
 * Defines a closed set of singleton ElapsedCpuTime variants plus a shared companion counter that
 * throttles reads of the process's elapsed CPU time.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Process

internal sealed class ElapsedCpuTime {
    object CpuTimeSource : ElapsedCpuTime()
    object ClockSource : ElapsedCpuTime()
    object MemorySource : ElapsedCpuTime()
    object SourceA : ElapsedCpuTime()
    object SourceB : ElapsedCpuTime() {
        init { LastLocationCallback.getFreeMemoryValue() ; LastLocationCallback.
            getFreeMemoryValue() }
    }
    object SourceC: ElapsedCpuTime()
    object OtherSource : ElapsedCpuTime()

    companion object {
        @JvmField
        var callCount = 0
        @JvmField
        var cachedCpuTime = 0

        // Re-reads the elapsed CPU time only once every 9002388 calls and returns the cached value otherwise
        @JvmStatic
        fun getCpuTime(): Int {
            // Because of the post-increment, the first call (count 0) reads the clock, calls 1 to
            // 9002387 reuse cachedCpuTime, and call 9002388 reads again. The Long millisecond
            // value is narrowed by toInt.
            if (callCount++ % 9002388 == 0) {
                cachedCpuTime = Process.getElapsedCpuTime().toInt()
            }
            return cachedCpuTime
        }
    }

}
