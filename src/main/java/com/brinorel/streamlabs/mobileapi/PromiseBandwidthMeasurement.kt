/*
 * Wraps a native promise of a bandwidth measurement: the handle is passed to native construct, and
 * continueWith delivers the outcome as a Result.
 */
package com.brinorel.streamlabs.mobileapi

class PromiseBandwidthMeasurement(handle: Long) : NGSHandle(), IPromise<BandwidthMeasurement?> {

    init {
        construct(handle)
    }

    external fun construct(handle: Long)
    external override fun release()
    external override fun cancel()

    external override fun continueWith(fn: (Result<BandwidthMeasurement?>) -> Unit)
}
