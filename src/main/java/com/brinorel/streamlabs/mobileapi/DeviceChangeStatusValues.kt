/*
 * Supplies native integer codes for a device being attached, detached or in an unknown state.
 */
package com.brinorel.streamlabs.mobileapi

object DeviceChangeStatusValues {
    external fun Unknown(): Int
    external fun  Attached(): Int
    external fun  Detached(): Int
}
