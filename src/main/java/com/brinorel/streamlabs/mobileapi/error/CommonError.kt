/*
 * Common-category error; the integer value of its code becomes the NGSError code used in the
 * identifier.
 */
package com.brinorel.streamlabs.mobileapi.error

import com.brinorel.streamlabs.mobileapi.CommonErrorCode
import com.brinorel.streamlabs.mobileapi.ErrorCategoryCode

class CommonError(
        message: String,
        val code: CommonErrorCode
) : NGSError(message, ErrorCategoryCode.Common, ngsCode = code.value)
