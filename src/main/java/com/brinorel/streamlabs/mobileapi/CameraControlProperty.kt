/*
 * Pairs each camera control property with its CameraControlPropertyValues integer; fromInt maps an
 * integer back to the first constant holding it.
 */
package com.brinorel.streamlabs.mobileapi

enum class CameraControlProperty constructor(val value: Int) {
    Unknown(CameraControlPropertyValues.Unknown()),
    Zoom(CameraControlPropertyValues.Zoom()),
    Iris(CameraControlPropertyValues.Iris()),
    Exposure(CameraControlPropertyValues.Exposure()),
    Focus(CameraControlPropertyValues.Focus()),
    Guard_(CameraControlPropertyValues.Guard_()),
    Flash(CameraControlPropertyValues.Flash()),
    ISO(CameraControlPropertyValues.ISO());

    companion object {
        /**
         * Guard_ is a constant like the rest, so fromInt can return it.
         */
        @JvmStatic
        fun fromInt(value: Int) = CameraControlProperty.values().first { it.value == value }
    }
}
