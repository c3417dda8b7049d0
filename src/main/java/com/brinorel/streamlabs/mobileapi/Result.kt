/*
 * Carries an optional value and an optional NGSError; hasError looks only at error, so a null
 * value alone is not an error.
 */
package com.brinorel.streamlabs.mobileapi

import com.brinorel.streamlabs.mobileapi.error.NGSError

data class Result<R>(val value: R? = null, val error: NGSError? = null) {

    fun hasError(): Boolean {
        return error != null
    }
}
