/*
 * Supplies native integer codes for camera timing states such as Lagging or NoFrame.
 */
package com.brinorel.streamlabs.mobileapi

object CameraTimingStateValues {
    external fun Unknown(): Int
    external fun  Ok(): Int
    external fun  Lagging(): Int
    external fun  NoFrame(): Int
}
