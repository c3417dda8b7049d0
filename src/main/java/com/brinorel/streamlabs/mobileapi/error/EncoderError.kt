/*
 * Encoder-category error; the integer value of its code becomes the NGSError code used in the
 * identifier.
 */
package com.brinorel.streamlabs.mobileapi.error

import com.brinorel.streamlabs.mobileapi.EncoderErrorCode
import com.brinorel.streamlabs.mobileapi.ErrorCategoryCode

class EncoderError(
        message: String,
        val code: EncoderErrorCode
) : NGSError(message, ErrorCategoryCode.Encoder, ngsCode = code.value)
