/*
 * Device-category error; the integer value of its code becomes the NGSError code used in the
 * identifier.
 */
package com.brinorel.streamlabs.mobileapi.error

import com.brinorel.streamlabs.mobileapi.DeviceErrorCode
import com.brinorel.streamlabs.mobileapi.ErrorCategoryCode

class DeviceError(
        message: String,
        val code: DeviceErrorCode
) : NGSError(message, ErrorCategoryCode.Device, ngsCode = code.value)
