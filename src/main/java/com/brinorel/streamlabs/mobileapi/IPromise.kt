/*
 * Async result: continueWith registers a handler that receives the Result, and cancel requests
 * cancellation.
 */
package com.brinorel.streamlabs.mobileapi

interface IPromise<T> : INativeHandle {
    fun continueWith(fn: (r: Result<T>) -> Unit)
    fun cancel()
}
