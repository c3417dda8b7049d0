/*
 * Ingress-category error; the integer value of its code becomes the NGSError code used in the
 * identifier.
 */
package com.brinorel.streamlabs.mobileapi.error

import com.brinorel.streamlabs.mobileapi.ErrorCategoryCode
import com.brinorel.streamlabs.mobileapi.IngressErrorCode

class IngressError(
        message: String,
        val code: IngressErrorCode
) : NGSError(message, ErrorCategoryCode.Ingress, ngsCode = code.value)
