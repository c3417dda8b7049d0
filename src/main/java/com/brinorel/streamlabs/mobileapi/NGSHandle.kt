/*
 * Base for native-backed objects: finalize calls release when garbage collection reclaims the
 * object.
 */
package com.brinorel.streamlabs.mobileapi

abstract class NGSHandle(var handle: Long = 0L) : INativeHandle {
    @Suppress("UNUSED")
    fun finalize() {
        release()
    }
}
