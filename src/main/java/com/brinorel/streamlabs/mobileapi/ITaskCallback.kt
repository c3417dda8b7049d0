/*
 * Callback pair an ITask uses to report its value or its NGSError.
 */
package com.brinorel.streamlabs.mobileapi

import com.brinorel.streamlabs.mobileapi.error.NGSError

interface ITaskCallback<T> {
    fun onError(err: NGSError)
    fun onComplete(value: T)
}
