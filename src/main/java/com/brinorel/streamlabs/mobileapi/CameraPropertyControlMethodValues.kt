/*
 * Exposes each camera property control method's integer code, as supplied by native code.
 */
package com.brinorel.streamlabs.mobileapi

object CameraPropertyControlMethodValues {
    external fun Unknown(): Int
    external fun Guard_(): Int
    external fun  Auto(): Int
    external fun Manual(): Int
}
