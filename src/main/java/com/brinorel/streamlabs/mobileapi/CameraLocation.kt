/*
 * Pairs Unknown, Back and Front with CameraLocationValues integers; fromInt returns the constant
 * whose value matches.
 */
package com.brinorel.streamlabs.mobileapi

enum class CameraLocation constructor(val value: Int) {
    Unknown(CameraLocationValues.Unknown()),
    Back(CameraLocationValues.Back()),
    Front(CameraLocationValues.Front());

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = CameraLocation.values().first { it.value == value }
    }
}
