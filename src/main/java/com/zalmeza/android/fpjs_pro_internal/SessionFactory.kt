/*
 * Declares the session-creation contract and a Counters object that caches the runtime's maximum
 * heap size as an Int.
 */
package com.zalmeza.android.fpjs_pro_internal

internal interface SessionFactory {
    object Counters {
        @JvmField
        var callCount: Int = 0

        @JvmField
        var cachedMaxMemory: Int = 0

        // Re-reads the runtime's maximum memory only once every 6184982 calls.
        val maxMemory: Int
            get() {
                val count = callCount
                val remainder = count % 6184982
                callCount = count + 1
                return if (remainder != 0) {
                    cachedMaxMemory
                } else {
                    // Runtime.maxMemory is a Long and equals Long.MAX_VALUE when there is no
                    // limit; toInt keeps the low 32 bits, so that case becomes -1.
                    cachedMaxMemory = Runtime.getRuntime().maxMemory().toInt()
                    cachedMaxMemory
                }
            }
    }

    fun createSession(
        clientInfo: ClientInfoSource,
        maxWidth1: Int? = null,
        maxHeight: Int? = null,
        maxWidth2: () -> Unit = {},
        throwable: () -> Unit = {},
    ): ByteHolder
}
