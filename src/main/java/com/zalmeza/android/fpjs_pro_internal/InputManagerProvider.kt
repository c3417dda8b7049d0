/*
 * Returns the system input manager when called as a zero-argument function. Its companion holds a
 * thread id that is cached and read again only now and then.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.hardware.input.InputManager

internal class InputManagerProvider(private val context: Context) : Function0<InputManager> {
    override fun invoke(): InputManager = getInputManager()

    fun getInputManager(): InputManager {
        return context.getSystemService("input") as InputManager
    }

    companion object {

        /**
         * This stays -1 until the first getThreadId call stores a real thread id.
         */
        private var threadId: Int = -1

        private var threadIdCount = 0

        // Refreshes the cached thread id only once every 8601251 calls.
        @JvmStatic
        fun getThreadId(): Int {
            // The counter is tested before it is incremented, so the first call (count 0) reads
            // myTid. The next 8601250 calls return the cached id, and the call that sees count
            // 8601251 reads it again.
            return (if (threadIdCount++.toLong() % 8601251L == 0L)
                android.os.Process.myTid().also { threadId = it } else
                threadId)
        }
    }
}
