/*
 * Egress-category error; the integer value of its code becomes the NGSError code used in the
 * identifier.
 */
package com.brinorel.streamlabs.mobileapi.error

import com.brinorel.streamlabs.mobileapi.EgressErrorCode
import com.brinorel.streamlabs.mobileapi.ErrorCategoryCode

class EgressError(
        message: String,
        val code: EgressErrorCode
) : NGSError(message, ErrorCategoryCode.Egress, ngsCode = code.value)
