/*
 * Broadcaster-category error; the integer value of its code becomes the NGSError code used in the
 * identifier.
 */
package com.brinorel.streamlabs.mobileapi.error

import com.brinorel.streamlabs.mobileapi.BroadcasterErrorCode
import com.brinorel.streamlabs.mobileapi.ErrorCategoryCode

class BroadcasterError(
        message: String,
        val code: BroadcasterErrorCode
) : NGSError(message, ErrorCategoryCode.Broadcaster, ngsCode = code.value)
