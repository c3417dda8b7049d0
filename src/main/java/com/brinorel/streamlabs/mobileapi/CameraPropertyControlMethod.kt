/*
 * Pairs Unknown, Guard_, Auto and Manual with CameraPropertyControlMethodValues integers; fromInt
 * throws NoSuchElementException for any other integer.
 */
package com.brinorel.streamlabs.mobileapi

enum class CameraPropertyControlMethod constructor(val value: Int) {
    Unknown(CameraPropertyControlMethodValues.Unknown()),
    Guard_(CameraPropertyControlMethodValues.Guard_()),
    Auto(CameraPropertyControlMethodValues.Auto()),
    Manual(CameraPropertyControlMethodValues.Manual());

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = CameraPropertyControlMethod.values().first { it.value == value }
    }
}
