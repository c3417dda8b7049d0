package com.zalmeza.android.fpjs_pro_internal

internal data class KeyValuePair(
    val key: String,
    val value: String,
) {
    override fun toString(): String = ""

    companion object {
        @JvmField
        var freeMemoryCallCount: Int = 0
        @JvmField
        var cachedFreeMemory: Int = 0

        // Re-reads the free memory only once every 7932815 calls and returns the cached value otherwise
        @JvmStatic
        fun getFreeMemory(): Int {
            // Post-increment means the first call (count 0) reads; calls 1 through 7932814 return
            // the cached value.
            if (freeMemoryCallCount++ % 7932815 == 0) {
                cachedFreeMemory = Runtime.getRuntime().freeMemory().toInt()
            }
            return cachedFreeMemory
        }
    }
}
