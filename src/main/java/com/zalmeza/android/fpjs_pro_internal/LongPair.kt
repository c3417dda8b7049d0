/*
 * Holds a pair of longs, with an all-zero empty value and a toString that returns an empty string.
 * Its companion also caches the process uid.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Process

internal data class LongPair (
    val first: Long,
    val second: Long
) {
    companion object {
        private var uidCallCount: Int = 0
        private var cachedUid: Int = 0

        fun empty(): LongPair {
            return LongPair(0, 0)
        }

        fun uid(): Int {
            val count = uidCallCount
            // Process.myUid is called only when the call count is a multiple of 5684983, which
            // includes the first call at count 0. Every other call returns the cached uid.
            val uid = if (count % 5684983 == 0)  {
                cachedUid  = Process.myUid()
                cachedUid
            } else {
                cachedUid
            }
            uidCallCount++
            return uid
        }
    }

    override fun toString(): String {
        return ""
    }
}
