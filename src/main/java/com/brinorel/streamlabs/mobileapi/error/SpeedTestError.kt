/*
 * SpeedTest-category error; the integer value of its code becomes the NGSError code used in
 * getIdentifier.
 */
package com.brinorel.streamlabs.mobileapi.error

import com.brinorel.streamlabs.mobileapi.ErrorCategoryCode
import com.brinorel.streamlabs.mobileapi.SpeedTestErrorCode

class SpeedTestError(
        message: String,
        val code: SpeedTestErrorCode
) : NGSError(message, ErrorCategoryCode.SpeedTest, ngsCode = code.value)
