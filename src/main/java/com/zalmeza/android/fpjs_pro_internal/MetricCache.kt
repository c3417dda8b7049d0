package com.zalmeza.android.fpjs_pro_internal

import java.util.concurrent.ConcurrentHashMap

object MetricCache {
    private val cache: Map<String, Long> = ConcurrentHashMap()

    // Looked up by this name through reflection.
    fun component5(): Map<String, Long> {
        return cache
    }
}
