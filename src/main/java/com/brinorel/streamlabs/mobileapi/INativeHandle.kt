package com.brinorel.streamlabs.mobileapi

/**
 * Owns a native resource that is freed by release.
 */
interface INativeHandle {
    fun release()
}

/**
 * Runs fn on the receiver, then releases it and returns fn's value. Release happens whether fn
 * returns normally or throws.
 */
inline fun <R, T : INativeHandle> T.using(fn: (T) -> R): R {
    try {
        return fn(this)
    } finally {
        this.release()
    }
}
