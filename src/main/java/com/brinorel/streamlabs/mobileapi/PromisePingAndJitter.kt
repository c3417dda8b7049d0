/*
 * Wraps a native promise of ping and jitter figures: the handle goes to native construct, and
 * continueWith delivers the outcome as a Result.
 */
package com.brinorel.streamlabs.mobileapi

class PromisePingAndJitter(handle: Long) : NGSHandle(handle), IPromise<PingAndJitter?> {

    init {
        construct(handle)
    }

    external fun construct(handle: Long)
    external override fun release()
    external override fun cancel()

    external override fun continueWith(fn: (Result<PingAndJitter?>) -> Unit)
}
