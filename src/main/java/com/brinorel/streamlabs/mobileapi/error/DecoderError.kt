/*
 * Decoder-category error; the integer value of its code becomes the NGSError code used in the
 * identifier.
 */
package com.brinorel.streamlabs.mobileapi.error

import com.brinorel.streamlabs.mobileapi.DecoderErrorCode
import com.brinorel.streamlabs.mobileapi.ErrorCategoryCode

class DecoderError(
        message: String,
        val code: DecoderErrorCode
) : NGSError(message, ErrorCategoryCode.Decoder, ngsCode = code.value)
