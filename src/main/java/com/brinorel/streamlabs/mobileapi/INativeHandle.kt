package com.brinorel.streamlabs.mobileapi

/**
 * Owns a native resource that is freed by release.
 */
interface INativeHandle {
    fun release()
}

/**
 * Runs fn on the receiver, then releases it and returns fn's value. Release happens only when fn
 * returns normally; an exception from fn skips it.
 */
inline fun <R, T : INativeHandle> T.using(fn: (T) -> R): R {
    return fn(this).also {
        this.release()
    }
}
