/*
 * Pairs a property's current value with its control method, which defaults to Unknown.
 */
package com.brinorel.streamlabs.mobileapi

data class CameraPropertyValue(val currentValue: Int,
                          val method: CameraPropertyControlMethod = CameraPropertyControlMethod.Unknown)
